/*
 * Runs a form screen for creating or editing a visit-education record for one person, then submits
 * it as an encrypted JSON body to a save or update endpoint. Initial values come from intent
 * extras: an existing record under "msg" (edit mode), a person under "info", or a lookup by person
 * id when "tag" is set. Other screens return the worker, content and map address through EventBus
 * events, so the activity registers in initView and unregisters in onDestroy. Photos and videos
 * are uploaded as soon as they are picked or recorded, and the returned file entries collect in
 * two ImageAddUtil grids that postData later reads. For the camera paths, choiceOpen is set before
 * requestPermission, onPermissionOpenAll launches the camera or recorder, and onActivityResult
 * uploads the file.
 */
package com.norvotec.jd831.ui.works.visit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.databinding.ActivityZoufangAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 走访教育
 */
public class VisitEduAddActivity extends XBaseLocaActivity<ActivityZoufangAddBinding> {

    // 供监听器类调用的静态入口
    public static void onWorkerChosen(VisitEduAddActivity activity, BaseWorkDialog dialog) {
        // Forwards to the private onWorkerSelected, so code outside this class can apply a worker
        // dialog's choice to this screen.
        activity.onWorkerSelected(dialog);
    }

    /**
     * Person id from the "id" extra; postData sends it as xyrbh, and it is the key for the person
     * lookup in initView.
     */
    private String peoId;
    /**
     * Photo grid and video grid; postData builds the zp and sp arrays from their entries, and each
     * needs at least one entry.
     */
    private ImageAddUtil imageAddImg, imageAddVideos;
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * Set to 0 by the photo add button and 1 by the video add button; onActivityResult uses it to
     * choose which grid gallery results go to.
     */
    private int from = 1;
    /**
     * Only getData fills this, from an existing record's dzqm entry; postData sends it as dzqm
     * only when non-null.
     */
    private SendFileEntity sendFileEntity;//走访签名
    /**
     * When non-empty, postData uses the update URL unless renWu is "2", and sends it as bh unless
     * pro is set.
     */
    String visitBh;//办件编号，如果有则调用办件修改接口
    private String yjBh, yjMc;
    private PeopleInfoEntity peopleListEntity;
    private String mLatitude;
    private String mLongitude;
    /**
     * Dictionary code of the chosen visit type, sent as lx; the button shows only the matching
     * name.
     */
    private String jfTypeCode;
    /**
     * Area codes and names, four levels deep; the area picker callback and getData write them, and
     * postData sends all eight.
     */
    private String shengId;
    private String sheng;
    private String cityId;
    private String city;
    private String quId;
    private String qu;
    private String zhenId;
    private String zhen;
    /**
     * Worker id sent as gzrybh; the "info" extra, the person lookup, the worker dialog, the
     * WorksEntity event or the edit record can each set it.
     */
    private String workID;
    /**
     * renWu holds the "tag" extra and pro the "pro" extra; renWu "2" forces the save URL and
     * triggers TaskApprovalFactory.sendGiveUp with pro after a successful submit.
     */
    String renWu, pro;
    /**
     * Copied from the record being edited and sent back unchanged as approval; it stays null for
     * new records.
     */
    private String approval;

    @Override
    public void getData() {
        // Runs only in edit mode. It adds to imageAddImg and imageAddVideos, which initView
        // creates, so it needs initView to have run first.
        VisitInfoEntity msg = (VisitInfoEntity) getIntent().getSerializableExtra("msg");
        if (msg != null) {
            setTitle("走访教育编辑");
            // Concatenating with "" turns each value into a String; a null value becomes the text
            // "null" here.
            visitBh = "" + msg.getBh();
            workID = "" + msg.getGzrybh();
            yjBh = "" + msg.getYjztbh();
            yjMc = msg.getYjztmc();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvWorkName.setText(msg.getGzryxm());
            binding.tvJfDate.setText(msg.getZfsj());
            binding.etAddress.setText(msg.getDz());
            binding.tvDec.setText(msg.getZfnr());
            jfTypeCode = msg.getLx().getCode();
            binding.btJfType.setText(msg.getLx().getName());
            shengId = msg.getShengQhdm();
            sheng = msg.getShengQhmc();
            cityId = msg.getShiQhdm();
            city = msg.getShiQhmc();
            quId = msg.getQuQhdm();
            qu = msg.getQuQhmc();
            zhenId = msg.getXzQhdm();
            zhen = msg.getXzQhmc();
            approval = msg.getApproval();
            binding.tvJfArea.setText(sheng + city + qu + zhen);
            // Existing attachments use lj, mc and dx fields. They are copied into OssFileEntity
            // objects so they sit in the grid like fresh uploads and are sent again by postData.
            if (msg.getZp() != null && msg.getZp().size() > 0) {
                for (int i = 0; i < msg.getZp().size(); i++) {
                    OssFileEntity entity = new OssFileEntity();
                    entity.setSavePath(msg.getZp().get(i).getLj());
                    entity.setOriginName(msg.getZp().get(i).getMc());
                    entity.setFileSize(msg.getZp().get(i).getDx());
                    imageAddImg.addImage(entity);
                    imageAddImg.notifyData();
                }
            }
            if (msg.getSp() != null && msg.getSp().size() > 0) {
                for (int i = 0; i < msg.getSp().size(); i++) {
                    OssFileEntity entity = new OssFileEntity();
                    entity.setSavePath(msg.getSp().get(i).getLj());
                    entity.setOriginName(msg.getSp().get(i).getMc());
                    entity.setFileSize(msg.getSp().get(i).getDx());
                    imageAddVideos.addImage(entity);
                    imageAddVideos.notifyData();
                }
            }
            // The signature area is handled only for users whose region code does not start with
            // "43". A stored signature is shown as an image with the prompts hidden; otherwise the
            // prompts are shown. For "43" users initView hides the prompts instead.
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(yhXzqhdm) && !yhXzqhdm.startsWith("43")) {
                if (msg.getDzqm() != null && !TextUtils.isEmpty(msg.getDzqm().getLj())) {
                    binding.linSignTop.setVisibility(View.VISIBLE);
                    sendFileEntity = msg.getDzqm();
                    binding.ivSign.setVisibility(View.VISIBLE);
                    binding.tvSign.setVisibility(View.GONE);
                    binding.tvSign1.setVisibility(View.GONE);
                    binding.tvq.setVisibility(View.GONE);
                    binding.viewSign.setVisibility(View.GONE);
                    XImageUtils.loadFit(this, msg.getDzqm().getLj(), binding.ivSign);
                } else {
                    binding.tvSign.setVisibility(View.VISIBLE);
                    binding.tvSign1.setVisibility(View.VISIBLE);
                    binding.tvq.setVisibility(View.VISIBLE);
                    binding.viewSign.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void initListener() {
        // 走访类型
        binding.btJfType.setOnClickListener(v -> FactoryUtils.getBaseDataType(this, "lg_xdry_zfjy_lx", list -> {
            BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList) list);
            dialog.setOnClickDataListener(new BaseZiDianDialog.OnClickDataListener() {
                @Override
                public void onSuccess() {
                    binding.btJfType.setText(dialog.getData().getMc());
                    jfTypeCode = dialog.getData().getDm();
                }
            });
            dialog.show();
        }));
        // 日期
        binding.tvJfDate.setOnClickListener(v -> {
            // The picker allows dates from 1 January 1900 up to today, opens on today, and shows
            // only year, month and day columns. The picked date is written as yyyy-MM-dd text,
            // which postData sends as zfsj.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder builder = new TimePickerBuilder(this, (date, view) -> binding.tvJfDate.setText(StringHelper.formatDate("yyyy-MM-dd", date)))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(startDate, endDate).setDate(endDate);
            AppUiHelpers.showPickerCancelSubmit(builder, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        });
        // 提交
        binding.btSure.setOnClickListener(v -> {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick())
                postData();
        });
        // 地址
        binding.tvJfArea.setOnClickListener(v -> {
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999", 4);
            dialog.show();
            // Each level is overwritten when the picker returns it. If fewer than four codes
            // come back, the deeper fields are cleared so that no earlier values are shown or sent.
            dialog.setAreaPickerViewCallback((names, codes) -> {
                // For example, if two levels come back, province and city are set while district
                // and town become null ids with "" names. If nothing comes back, the province
                // keeps its earlier values.
                if (codes.size() >= 1) {
                    shengId = codes.get(0);
                    sheng = names.get(0);
                }
                if (codes.size() >= 2) {
                    cityId = codes.get(1);
                    city = names.get(1);
                } else {
                    cityId = null;
                    city = "";
                }
                if (codes.size() >= 3) {
                    quId = codes.get(2);
                    qu = names.get(2);
                } else {
                    quId = null;
                    qu = "";
                }
                if (codes.size() >= 4) {
                    zhenId = codes.get(3);
                    zhen = names.get(3);
                } else {
                    zhenId = null;
                    zhen = "";
                }
                // The cleared names are "", so they add no text to the label built from the four
                // names.
                CommonHelper.appendToView(new StringBuilder().append(sheng).append(city).append(qu), zhen, binding.tvJfArea);
            });
        });
        // 走访内容
        binding.tvDec.setOnClickListener(v -> XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, CommonHelper.makeBundle("title", "走访内容", "hint", "请输入走访内容")));
        // 所属工作人员姓名
        binding.tvWorkName.setOnClickListener(v -> {
            // Users whose region code starts with "43" pick from a dialog of workers loaded by
            // getWorkList. Everyone else is sent to WorkChoiceListActivity, and
            // onEvent(WorksEntity) fills the same name and workID here.
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("43")) {
                FactoryUtils.getWorkList(VisitEduAddActivity.this, list -> {
                    BaseWorkDialog dialog = new BaseWorkDialog(this, (ArrayList) list);
                    dialog.setOnClickDataListener(() -> onWorkerSelected(dialog));
                    dialog.show();
                });
            } else XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class);
        });
        // The address is picked in MapPickerActivity; onEvent(MapChoiceEntity) then fills the text
        // and the coordinates.
        binding.etAddress.setOnClickListener(v -> XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class));
    }

    /**
     * Shared by the worker dialog listener and the static entry point; the name is only displayed,
     * while workID is what postData sends as gzrybh.
     */
    private void onWorkerSelected(BaseWorkDialog dialog) {
        binding.tvWorkName.setText(dialog.getData().getYhXm());
        workID = dialog.getData().getId();
    }

    @Override
    public void initView() {
        // Asks for storage permissions when the screen opens.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        // Prefills from the "info" person: responsible worker and, only from the first
        // warning-status entry, its number and name. Each level is null-checked, so a missing list
        // or entry leaves yjBh and yjMc unset.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        if (peopleListEntity != null) {
            workID = peopleListEntity.getFzrbh();
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                    yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(peopleListEntity.getFzrxm());
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo, binding.tvVideoInfo);//获取图片视频拍摄说明
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Option "1" from the dialog is the camera path. It records choiceOpen = 1 and asks for
        // permissions, and onPermissionOpenAll continues once they are granted. Any other option
        // opens the image gallery with request code 188.
        imageAddImg.setOnImageAddListener(() -> {
            from = 0;
            DialogUtils.showPhotoDialog(this, (code, text) -> {
                if (code.equals("1")) {
                    choiceOpen = 1;
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(VisitEduAddActivity.this), false).setImageEngine(XGlideEngine.createGlideEngine()), 188);
                }
            });
        });
        imageAddVideos = new ImageAddUtil(this, binding.gridVideo);
        // The camera path for video also needs RECORD_AUDIO and leads to VideoRecordNoActivity.
        // The gallery path allows exactly one video (min and max of 1), again with request code
        // 188.
        imageAddVideos.setOnImageAddListener(() -> {
            from = 1;
            DialogUtils.showPhotoDialog(this, (code, text) -> {
                if (code.equals("1")) {
                    choiceOpen = 2;
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    AppUiHelpers.compressAndForResult(PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false).setImageEngine(XGlideEngine.createGlideEngine()).setMaxSelectNum(1).setMinSelectNum(1), 188);
                }
            });
        });
        // Needed for the three onEvent handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // When "tag" is set, the person is fetched by peoId. The callback writes the same fields
        // as the "info" block above, so when it runs its values replace those.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(VisitEduAddActivity.this, peoId, entity -> {
                workID = entity.getFzrbh();
                if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null) {
                    yjBh = entity.getYjztbhList().get(0).getYjztbh();
                    if (entity.getYjztbhList().get(0).getRyyjzt() != null) {
                        yjMc = entity.getYjztbhList().get(0).getRyyjzt().getName();
                    }
                }
                binding.tvName.setText(entity.getXm());
                binding.tvWorkName.setText(entity.getFzrxm());
            });
        }
        // For region codes starting with "43" the signature prompts are hidden, matching the check
        // in getData.
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("43")) {
            binding.tvq.setVisibility(View.GONE);
            binding.tvSign.setVisibility(View.GONE);
            binding.tvSign1.setVisibility(View.GONE);
            binding.viewSign.setVisibility(View.GONE);
        }
    }

    @Override
    public ActivityZoufangAddBinding getViewBinding() {
        return ActivityZoufangAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any request code are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        // Reads the photo the camera wrote to cameraPhoto and writes it back
                        // through XFileUtil. The file is uploaded only if that write reports
                        // success. Otherwise, or on any exception, a message is shown.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean result = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (result) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "拍照失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "拍照失败");
                    }
                    break;
                // Gallery results for photos and videos share this branch; the from field decides
                // which grid and upload method each item goes to.
                case 188:
                case 909:
                    ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    if (result != null) {
                        for (LocalMedia media : result) {
                            if (from == 0) {
                                // Photos use the compressed path when media.isCompressed() is
                                // true, otherwise the real path; an item with an empty real path
                                // is skipped.
                                if (media.isCompressed()) {
                                    uploadFile(media.getCompressPath());
                                } else {
                                    if (!TextUtils.isEmpty(media.getRealPath())) {
                                        uploadFile(media.getRealPath());
                                    }
                                }
                            } else {
                                // Videos try the compressed path, then the real path, then the
                                // plain path, and only the last two are size-checked.
                                if (!TextUtils.isEmpty(media.getCompressPath())) {// 压缩后的路径
                                    uploadVideoFile(media.getCompressPath());
                                } else {
                                    if (!TextUtils.isEmpty(media.getRealPath())) {
                                        long fileSize = XFileUtil.getFileSize(media.getRealPath());
                                        // Size is in whole megabytes by integer division by
                                        // 1,000,000. For example, 19,999,999 bytes gives 19 and
                                        // uploads at once, while 20,000,000 gives 20 and shows a
                                        // warning dialog whose callback does the upload.
                                        long mb = fileSize / 1000000;
                                        if (mb >= 20) {
                                            DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (code, text) -> uploadVideoFile(media.getRealPath()));
                                            // Leaves onActivityResult at once, so the upload
                                            // happens only from the dialog callback.
                                            return;
                                        } else {
                                            uploadVideoFile(media.getRealPath());
                                        }
                                    } else if (!TextUtils.isEmpty(media.getPath())) {
                                        long fileSize = XFileUtil.getFileSize(media.getPath());
                                        long mb = fileSize / 1000000;
                                        if (mb >= 20) {
                                            DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (code, text) -> uploadVideoFile(media.getPath()));
                                            return;
                                        } else {
                                            uploadVideoFile(media.getPath());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Request code 211 is the VideoRecordNoActivity launch in onPermissionOpenAll; its
                // "path" extra is uploaded as a video.
                case 211:
                    String path = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(path)) {
                        uploadVideoFile(path);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 1 means the photo camera and 2 the video recorder. It is set before requestPermission and
     * read in onPermissionOpenAll.
     */
    private int choiceOpen = 0;

    // 权限开启成功
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // createFileMuLu may only request permissions and leave cameraPhoto unchanged, so the
        // camera starts only when a file exists. The camera writes to photoUri, and case 1 in
        // onActivityResult reads the same cameraPhoto file.
        if (choiceOpen == 1) {// 打开相机
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent imageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                // 指定一个路径保存图片 不指定返回的是byte数组
                imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // 调用系统相机 跳转到系统相机界面
                startActivityForResult(imageCapture, 1);
            }
        } else if (choiceOpen == 2) {
            // The recorder's result comes back under request code 211.
            Intent intent = new Intent(this, VideoRecordNoActivity.class);
            startActivityForResult(intent, 211);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity event) {
        if (event != null) {
            binding.tvWorkName.setText(event.getYhXm());
            workID = event.getId() + "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            binding.tvDec.setText(event.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity event) {
        if (event != null) {
            binding.etAddress.setText(event.getAddress());
            mLatitude = "" + event.getLat();
            mLongitude = "" + event.getLon();
        }
    }

    /**
     * 图片上传
     */
    private void uploadFile(String picFile) {
        // Sends the file as the multipart field "file" to the upload endpoint. On status 0, only
        // the first returned entry is appended to the photo grid; any other status shows the
        // server's error text.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));//服务器接口
        File file = new File(picFile);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> entity = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Status 0 counts as success; only then is data read.
                if (entity.getStatus() == 0) {
                    if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                        imageAddImg.addImage(entity.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(VisitEduAddActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 视频上传
     */
    private void uploadVideoFile(String picFile) {
        // Same endpoint and response handling as uploadFile, except that the returned entry goes
        // to the video grid.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));//服务器接口
        File file = new File(picFile);
        params.addBodyParameter("file", file);
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> entity = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (entity.getStatus() == 0) {
                    if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                        imageAddVideos.addImage(entity.getData().get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(VisitEduAddActivity.this, entity.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 提交信息
     */
    private void postData() {
        // The update URL is chosen when visitBh is non-empty and renWu is not "2"; otherwise the
        // save URL. For example, editing from a task with renWu "2" still calls save.
        String urlStr = "";
        if (!TextUtils.isEmpty(visitBh) && (TextUtils.isEmpty(renWu) || !renWu.equals("2"))) {
            urlStr = "/homevisiting/app/zfjy/updateByBh";
        } else {
            urlStr = "/homevisiting/app/zfjy/save";
        }
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), urlStr));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Fields are checked in on-screen order, and the first empty one shows its message and
        // stops. No request is made and the submit button is left as it was.
        if (StringHelper.isTextViewEmpty(binding.tvJfDate)) {
            XToastUtil.showToast(this, "请选择走访日期");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.btJfType)) {
            XToastUtil.showToast(this, "请选择走访类型");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvJfArea)) {
            XToastUtil.showToast(this, "请选择走访地址");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.etAddress)) {
            XToastUtil.showToast(this, "请输入走访详细地址");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvDec)) {
            XToastUtil.showToast(this, "请输入走访内容");
            return;
        }
        JSONObject paramsBody = new JSONObject();
        try {
            // bh is sent only when visitBh is set and pro is empty, so a record opened with pro is
            // sent without it.
            if (!TextUtils.isEmpty(visitBh) && TextUtils.isEmpty(pro)) {
                paramsBody.put("bh", visitBh);
            }
            paramsBody.put("xyrxm", binding.tvName.getText().toString());
            paramsBody.put("xyrbh", peoId);// 重点人员编号
            paramsBody.put("gzrybh", workID);
            paramsBody.put("gzryxm", binding.tvWorkName.getText().toString());
            paramsBody.put("zfsj", binding.tvJfDate.getText().toString());
            paramsBody.put("dz", binding.etAddress.getText().toString());
            paramsBody.put("zfnr", binding.tvDec.getText().toString());
            paramsBody.put("lx", jfTypeCode);// 走访类型
            paramsBody.put("yjztbh", yjBh);// 人员预警状态编号
            paramsBody.put("yjztmc", yjMc);// 预警状态名称
            // 地址
            paramsBody.put("shengQhdm", shengId);
            paramsBody.put("shengQhmc", sheng);
            paramsBody.put("shiQhdm", cityId);
            paramsBody.put("shiQhmc", city);
            paramsBody.put("quQhdm", quId);
            paramsBody.put("quQhmc", qu);
            paramsBody.put("xzQhdm", zhenId);
            paramsBody.put("xzQhmc", zhen);
            paramsBody.put("sjLy", "3");//数据来源
            paramsBody.put("approval", approval);
            paramsBody.put("lng", mLongitude);
            paramsBody.put("lat", mLatitude);
            // Each file entry carries lj (save path), mc (original name), hz (file type derived
            // from the save path) and dx (size).
            JSONArray caseJsonArray = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject jc = new JSONObject();
                    jc.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    jc.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    jc.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    jc.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    caseJsonArray.put(jc);
                }
            }
            // At least one photo is required; the return stops the submit before any request.
            if (caseJsonArray == null || caseJsonArray.length() <= 0) {
                XToastUtil.showToast(this, "请上传图片");
                return;
            } else paramsBody.put("zp", caseJsonArray);
            JSONArray caseJsonArray2 = new JSONArray();
            if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject jc = new JSONObject();
                    jc.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                    jc.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                    jc.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(i).getSavePath()));
                    jc.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                    caseJsonArray2.put(jc);
                }
            }
            // At least one video is required, checked only after the photos pass.
            if (caseJsonArray2 == null || caseJsonArray2.length() <= 0) {
                XToastUtil.showToast(this, "请上传视频");
                return;
            } else paramsBody.put("sp", caseJsonArray2);
            // The signature is attached only when one was loaded from the edited record.
            if (sendFileEntity != null) {
                JSONObject jx = new JSONObject();
                jx.put("lj", sendFileEntity.getLj());
                jx.put("mc", sendFileEntity.getMc());
                jx.put("hz", sendFileEntity.getHz());
                jx.put("dx", sendFileEntity.getDx());
                jx.put("sjLy", "3");
                paramsBody.put("dzqm", jx);//附件
            }
        } catch (JSONException e) {
        }
        // ProviderHelpers.setEnabledGetString gets the submit button, false and "params_token",
        // and its result is the first argument to SM2Utils.encrypt with the JSON text. The failure
        // branches below re-enable the button.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), paramsBody.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData entity = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // On status 0 with renWu "2", sendGiveUp runs first, and the toast, the
                // VisitListEntity post and finish happen only in its callback. Otherwise the toast
                // says edit success when visitBh is set and add success if not, then the same
                // event is posted and the screen closes.
                if (entity.getStatus() == 0) {
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        TaskApprovalFactory.sendGiveUp(VisitEduAddActivity.this, pro, giveUpResult -> {
                            XToastUtil.showToast(VisitEduAddActivity.this, VisitEduAddActivity.this.getString(R.string.add_sucess));
                            EventBus.getDefault().post(new VisitListEntity());
                            finish();
                        });
                    } else {
                        String msg = VisitEduAddActivity.this.getString(R.string.add_sucess);
                        if (!TextUtils.isEmpty(visitBh)) {
                            msg = VisitEduAddActivity.this.getString(R.string.edit_sucess);
                        }
                        XToastUtil.showToast(VisitEduAddActivity.this, msg);
                        EventBus.getDefault().post(new VisitListEntity());
                        finish();
                    }
                } else {// 失败
                    XToastUtil.showToast(VisitEduAddActivity.this, entity.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 创建拍照保存文件，无存储权限时申请权限
     */
    private void createFileMuLu() {
        // If either storage permission is missing, it only requests them and creates no file.
        // Otherwise it deletes any file at PhotoUtil.createPath and creates a new empty one. An
        // IOException is printed, but cameraPhoto stays assigned.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists())
                    cameraPhoto.delete();
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
