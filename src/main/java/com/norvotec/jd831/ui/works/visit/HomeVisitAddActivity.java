/*
 * Collects a home-visit record on one form and sends it as encrypted JSON to the save or update
 * endpoint. initView reads intent extras, builds the photo and video grids, registers with
 * EventBus and may start a one-shot location request; getData refills the form when an existing
 * record is passed for editing. Pickers, dialogs and child screens write their choices back into
 * shared fields, either directly or through the onEvent handlers. These fields include workID,
 * jfTypeCode, the region names and IDs, and the coordinates. Each photo or video is uploaded as
 * soon as it is chosen, and only the returned server entries stay in the grids, which postData
 * later serializes.
 */
package com.norvotec.jd831.ui.works.visit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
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
import com.norvotec.jd831.databinding.ActivityJiafangAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.ReverseGeocoder;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.MultiTargetCallbackDispatcher;
import unnamed.StringHelper;

/********************************************************************
 * 家访添加：表单填写（含图片/视频上传、地址定位/描述、人员选择、提交保存）
 *
 * 使用方式：
 * - 覆盖 getViewBinding/getData/initView/initListener 实现页面流程（表单初始化/校验/上传/提交）
 * - 配合 EventBus 接收人员/地址/内容输入结果
 *
 * 注意事项：
 * - 图片与视频分别使用 ImageAddUtil；权限需先请求存储/相机/录音
 * - 提交前需通过校验（必选项/长度等），字段丰富用于家访数据录入
 * - 地址选择走 MapPickerActivity，上传依赖 OSS 返回路径
 ********************************************************************/
public class HomeVisitAddActivity extends XBaseLocaActivity<ActivityJiafangAddBinding> {

    // 供监听器类调用的静态入口
    public static void onJfTypeChosen(HomeVisitAddActivity activity, BaseZiDianDialog dialog) {
        // Forwards to the private handler, so code outside this class can apply a chosen type
        // without widening the handler's visibility.
        activity.onJfTypeSelected(dialog);
    }

    /**
     * Same forwarding for a worker picked from BaseWorkDialog.
     */
    public static void onWorkerChosen(HomeVisitAddActivity activity, BaseWorkDialog workDialog) {
        activity.onWorkerSelected(workDialog);
    }

    public static void onLocationResult(HomeVisitAddActivity activity, AMapLocationClient client, AMapLocation location) {
        // Resolves to the private two-argument instance method, not back to this static one,
        // because the argument count differs.
        activity.onLocationResult(client, location);
    }

    // 当前选中行政区域（ID 用于提交，文本用于展示）
    private String sheng, city, qu, zhen;                 // 行政区显示（省/市/区/乡镇）
    /**
     * Each ID is written together with its name by initFirstView, the area picker or getData, so a
     * pair comes from the same source.
     */
    private String shengId, cityId, quId, zhenId;         // 行政区域ID（用于接口提交）

    // 拍照相关：文件与 Uri（用于拍照功能）
    private File cameraPhoto;                             // 拍照生成的临时文件（用于后续读取上传）
    /**
     * Set in onPermissionOpenAll just before the camera starts; result code 119 passes it to
     * XFileUtil.bitmapToFilePath together with cameraPhoto.
     */
    private Uri photoUri;                                 // 拍照输出的 Uri

    // 图片/视频选择工具
    private ImageAddUtil imageAddImg, imageAddVideos;     // 图片/视频列表组件（点击加号触发选择/拍摄）

    private String endTime, startTime;

    /**
     * Defaults to the logged-in user's ID. getData, the worker dialog or onEvent(WorksEntity) can
     * replace it, and postData sends it as gzrybh.
     */
    private String workID;                                // 工作人员编号
    private String yjBh, yjMc;                            // 提交 yjztbh/yjztmc 的编号与名称
    /**
     * Read in onActivityResult for codes 188 and 909: 0 routes each picked item to the photo path,
     * and any other value routes it to the video path.
     */
    private int from = 1;                                 // 选择来源：0=图片，1=视频
    /**
     * Checked in onPermissionOpenAll and not reset afterwards, so a later grant of all permissions
     * repeats the last chosen action.
     */
    private int choiceOpen = 0;                           // 权限通过后的操作：1=拍照，2=录制视频

    /**
     * When non-empty, postData leaves bh out of the body even while editing. After a successful
     * save with tag "2", this value is passed to TaskApprovalFactory.sendGiveUp.
     */
    String pro;                                           // 传入的 pro 参数，影响编号提交和放弃任务处理
    private PeopleInfoEntity peopleListEntity;            // 被访人员信息（户籍等）
    private String peoId;                                 // 被访人员编号
    /**
     * Also forces the save endpoint, and when non-empty it makes initView fetch the person again
     * through FactoryUtils.getUserData.
     */
    String renWu;                                         // 任务跳转标识：为 2 时提交后调用 sendGiveUp
    /**
     * A non-empty value switches postData to the updateByBh endpoint unless renWu is "2".
     */
    String visitBh;                                       // 家访编号（编辑时存在）
    private String approval;                              // 家访审批结果
    /**
     * Filled only by onEvent(MapChoiceEntity). If no point is picked it stays null, and the lat
     * and lng keys are then absent, because JSONObject.put with a null value removes the key.
     */
    private String mLatitude;                             // 选点纬度
    private String mLongitude;                            // 选点经度
    /**
     * Starts as "0" from initFirstView; "1" is the one type that skips the video requirement and
     * hides ivTag.
     */
    private String jfTypeCode;                            // 家访类型编码
    private String khl;

    // 签名对象：提交时填充 dzqm
    private SendFileEntity sendFileEntity;

    // 定位客户端：页面销毁时停止并释放
    private AMapLocationClient locationClient;

    /**
     * 获取当前Activity的ViewBinding对象
     * 用于访问布局中的UI组件，取代传统findViewById方式
     *
     * @return 返回ActivityJiafangAddBinding实例，包含所有布局组件的引用
     */
    @Override
    public ActivityJiafangAddBinding getViewBinding() {
        return ActivityJiafangAddBinding.inflate(getLayoutInflater());
    }

    /**
     * 读取传入的家访记录并回填表单（编辑时）
     */
    public void getData() {
        // Only the "msg" extra turns on edit mode; without it the defaults from initView stay as
        // they are. The grids created in initView must already exist, since stored photos and
        // videos are added to them here.
        VisitInfoEntity entity = (VisitInfoEntity) getIntent().getSerializableExtra("msg");
        if (entity != null) {
            setTitle("家访记录编辑");
            // Concatenating with an empty string gives the text form that postData later sends.
            visitBh = entity.getBh() + "";
            workID = entity.getGzrybh() + "";
            // Overrides any yjztbh value taken from the intent in initView.
            yjBh = entity.getYjztbh() + "";
            yjMc = entity.getYjztmc();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvWorkName.setText(entity.getGzryxm());
            binding.tvJfDate.setText(entity.getJfsj());
            binding.etAddress.setText(entity.getDz());
            binding.tvDec.setText(entity.getJfnr());
            // Reads the code from the record's type object; code "1" hides ivTag, as
            // onJfTypeSelected does.
            jfTypeCode = entity.getLx().getCode();
            if (jfTypeCode.equals("1")) {
                binding.ivTag.setVisibility(View.GONE);
            }
            binding.btJfType.setText(entity.getLx().getName());
            shengId = entity.getShengQhdm();
            sheng = entity.getShengQhmc();
            cityId = entity.getShiQhdm();
            city = entity.getShiQhmc();
            quId = entity.getQuQhdm();
            qu = entity.getQuQhmc();
            zhenId = entity.getXzQhdm();
            zhen = entity.getXzQhmc();
            approval = entity.getApproval();
            // The four names are joined with no separator; for example, names A, B, C and D show
            // as ABCD.
            binding.tvJfArea.setText(sheng + city + qu + zhen);
            // Stored files become OssFileEntity items with the server path, name and size, the
            // same shape that uploadFile adds. This way postData serializes old and new items
            // alike.
            if (entity.getZp() != null && entity.getZp().size() > 0) {
                for (int i = 0; i < entity.getZp().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(entity.getZp().get(i).getLj());
                    ossFileEntity.setOriginName(entity.getZp().get(i).getMc());
                    ossFileEntity.setFileSize(entity.getZp().get(i).getDx());
                    imageAddImg.addImage(ossFileEntity);
                    imageAddImg.notifyData();
                }
            }
            if (entity.getSp() != null && entity.getSp().size() > 0) {
                for (int i = 0; i < entity.getSp().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(entity.getSp().get(i).getLj());
                    ossFileEntity.setOriginName(entity.getSp().get(i).getMc());
                    ossFileEntity.setFileSize(entity.getSp().get(i).getDx());
                    imageAddVideos.addImage(ossFileEntity);
                    imageAddVideos.notifyData();
                }
            }
            // 新签名
            String tYhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // The signature block applies only when the user's region code is non-empty and does
            // not start with "43", the same prefix initView uses to hide the signature entry.
            if (!TextUtils.isEmpty(tYhXzqhdm) && !tYhXzqhdm.startsWith("43")) {
                // With a stored signature path, the image replaces the prompt views, and
                // sendFileEntity is kept so postData resends it as dzqm. Otherwise the prompt
                // views are shown.
                if (entity.getDzqm() != null && !TextUtils.isEmpty(entity.getDzqm().getLj())) {
                    binding.linSignTop.setVisibility(View.VISIBLE);
                    sendFileEntity = entity.getDzqm();
                    binding.tvSign.setVisibility(View.GONE);
                    binding.tvSign1.setVisibility(View.GONE);
                    binding.ivSign.setVisibility(View.VISIBLE);
                    binding.tvq.setVisibility(View.GONE);
                    binding.viewSign.setVisibility(View.GONE);
                    XImageUtils.loadFit(HomeVisitAddActivity.this, entity.getDzqm().getLj(), binding.ivSign);
                } else {
                    binding.tvSign.setVisibility(View.VISIBLE);
                    binding.tvSign1.setVisibility(View.VISIBLE);
                    binding.tvq.setVisibility(View.VISIBLE);
                    binding.viewSign.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 初始化Activity的视图和数据
     * 设置权限请求，获取人员信息，配置图片添加工具，加载用户数据等
     */
    public void initView() {
        // Asks for storage access early; createFileMuLu below checks the read permission again and
        // asks once more if it is still missing.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        // 接受传递过来的数据
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        yjBh = getIntent().getStringExtra("yjztbh");
        khl = getIntent().getStringExtra("khl");
        // Serializable person record. When it is absent, initFirstView throws on its first area
        // lookup and only the date and type defaults remain.
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        String tYhXzqhdm = "";
        // If reading the user info fails, the code stays empty, which falls into the visible
        // branch below.
        try {
            tYhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        } catch (Exception e) {

        }
        // ivTag is hidden for the "511403" prefix, the same prefix for which postData drops the
        // video requirement.
        if (!TextUtils.isEmpty(tYhXzqhdm) && tYhXzqhdm.startsWith("511403")) {
            binding.ivTag.setVisibility(View.GONE);
        } else {
            binding.ivTag.setVisibility(View.VISIBLE);
        }
        // Runs before peopleListEntity is checked for null; initFirstView handles that case inside
        // its own try block.
        initFirstView();
        if (peopleListEntity != null) {
            // 首先设置默认的登录用户
            workID = UserInfoUtils.getUserInfo().getUserId();
            // Only the first entry of the status list is read. An empty list or a null first entry
            // leaves yjBh and yjMc unchanged.
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                // 优先取传入的 yjztbh，否则取人员信息中的
                if (TextUtils.isEmpty(yjBh)) {
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                }
                // The name always comes from the first list entry, even when yjBh came from the
                // intent, unless that entry has no status.
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                    yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
        }
        StrUtils.getPhotoVideoText(binding.tvImgInfo, binding.tvVideoInfo, getString(R.string.jf_zp_sm), getString(R.string.jf_video_sm));
        // Prepares the empty photo file early, so a later camera capture has a target.
        createFileMuLu();
        imageAddImg = new ImageAddUtil(HomeVisitAddActivity.this, binding.gridImg);
        // In the photo grid's add action, dialog choice "1" goes to the camera once permissions
        // are granted. Any other choice opens the album under request code 188.
        imageAddImg.setOnImageAddListener(() -> {
            // Set before the dialog opens, so onActivityResult knows which grid a picked item
            // belongs to.
            from = 0;
            DialogUtils.showPhotoDialog(HomeVisitAddActivity.this, (type1, typeName1) -> {
                if (type1.equals("1")) {
                    choiceOpen = 1;
                    // The camera is not started here; onPermissionOpenAll starts it once all
                    // listed permissions are granted, based on choiceOpen.
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    // The album picker is built through AppUiHelpers with false passed, and its
                    // result returns under code 188, the same code the video picker uses.
                    AppUiHelpers.compressAndForResult(AppUiHelpers.openImageGallery(PictureSelector.create(HomeVisitAddActivity.this), false)
                            .setImageEngine(XGlideEngine.createGlideEngine()), 188);
                }
            });
        });
        imageAddVideos = new ImageAddUtil(HomeVisitAddActivity.this, binding.gridVideo);
        // The video grid follows the same flow, but its camera choice also needs RECORD_AUDIO and
        // leads to VideoRecordNoActivity. Its album choice allows exactly one video.
        imageAddVideos.setOnImageAddListener(() -> {
            from = 1;
            DialogUtils.showPhotoDialog(HomeVisitAddActivity.this, (type1, typeName1) -> {
                if (type1.equals("1")) {
                    choiceOpen = 2;
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    AppUiHelpers.compressAndForResult(PictureSelector.create(HomeVisitAddActivity.this).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false)
                            .setImageEngine(XGlideEngine.createGlideEngine())
                            // 设置最大数量
                            .setMaxSelectNum(1)
                            // 设置最小数量
                            .setMinSelectNum(1), 188);
                }
            });
        });
        // 注册挂载到eventbus
        EventBus.getDefault().register(this);
        // With a task tag, the person is fetched again by peoId and the logged-in user becomes the
        // worker. The callback runs later, so it overwrites what initView set above, while a yjBh
        // taken from the intent is kept.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(this, peoId, entity -> {
                workID = UserInfoUtils.getUserInfo().getUserId();
                binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
                if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null) {
                    if (TextUtils.isEmpty(yjBh)) {
                        yjBh = entity.getYjztbhList().get(0).getYjztbh();
                    }
                    if (entity.getYjztbhList().get(0).getRyyjzt() != null) {
                        yjMc = entity.getYjztbhList().get(0).getRyyjzt().getName();
                    }
                }
                binding.tvName.setText(entity.getXm());
            });
        }
        // 43 开头的行政区划隐藏签名入口
        String tYhXzqhdm2 = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // Hides the signature prompts for the "43" prefix; getData applies the opposite check when
        // editing.
        if (!TextUtils.isEmpty(tYhXzqhdm2) && tYhXzqhdm2.startsWith("43")) {
            binding.tvq.setVisibility(View.GONE);
            binding.tvSign.setVisibility(View.GONE);
            binding.tvSign1.setVisibility(View.GONE);
            binding.viewSign.setVisibility(View.GONE);
        }

        // Location starts unless the cached value under "ZHANG_HA0" equals "shenhe". The result
        // only feeds ReverseGeocoder's cache, not the form.
        if (!"shenhe".equals(XShareCacheUtils.getInstance().getString("ZHANG_HA0"))) {
            initLocation();
        }
    }

    /**
     * 设置页面初始的默认显示状态
     * 包括设置当前日期、默认家访类型，以及根据户籍区划代码填充行政区划名称
     */
    private void initFirstView() {
        // Everything here sits in one try block. If peopleListEntity is null, the first area
        // lookup throws, the remaining lookups are skipped, and only the date and type set above
        // remain.
        try {
            Calendar calendar = Calendar.getInstance();
            Date curDate = calendar.getTime();
            // 设置现在的时间
            binding.tvJfDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(curDate));
            binding.btJfType.setText("入户家访");
            // The code "0" goes with the label set on the line above; postData requires a video
            // for it unless the region prefix is "511403".
            jfTypeCode = "0";
            // 根据区划代码获取名称
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdShenQhdm(), list -> {
                sheng = StrUtils.getShowAreaListLastText(list);
                shengId = peopleListEntity.getHjdShenQhdm();
            });
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdShiQhdm(), list -> {
                city = StrUtils.getShowAreaListLastText(list);
                cityId = peopleListEntity.getHjdShiQhdm();
            });
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdQxQhdm(), list -> {
                qu = StrUtils.getShowAreaListLastText(list);
                quId = peopleListEntity.getHjdQxQhdm();
            });
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdXzQhdm(), list -> {
                zhen = StrUtils.getShowAreaListLastText(list);
                zhenId = peopleListEntity.getHjdXzQhdm();
            });
            // A second lookup on the township code supplies the full display text through
            // StrUtils.getShowAreaListText. The lookups above keep only the last name of each
            // list.
            FactoryUtils.getCodeAreaName(this, peopleListEntity.getHjdXzQhdm(), list -> {
                binding.tvJfArea.setText(StrUtils.getShowAreaListText(list));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册事件监听器
     * 设置各种按钮的点击事件处理
     */
    public void initListener() {
        // 家访类型选择
        binding.btJfType.setOnClickListener(v -> {
            // Type options are fetched on every click under the dictionary key "lg_xdry_jf_lx" and
            // shown by showTypeDialog.
            FactoryUtils.getBaseDataType(this, "lg_xdry_jf_lx", list -> {
                showTypeDialog(list);
            });
        });
        // 日期选择
        binding.tvJfDate.setOnClickListener(v -> {
            Calendar startDate = Calendar.getInstance();
            // Calendar months start at 0, so set(1900, 0, 1) is the first day of 1900, the
            // earliest selectable day. The latest day is the moment the picker opens, which is
            // also the day it opens on.
            startDate.set(1900, 0, 1);
            Calendar endData = Calendar.getInstance();
            TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v1) -> {
                // Uses the same pattern as initFirstView, so a picked date and the default look
                // alike.
                String dateString = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.tvJfDate.setText(dateString);
            })
                    .setType(new boolean[]{true, true, true, false, false, false}) // 只包含年、月、日
                    .setRangDate(startDate, endData)
                    .setDate(endData);// 默认展示系统的时间
            AppUiHelpers.showPickerCancelSubmit(pvTime, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        });
        // 提交按钮
        binding.btSure.setOnClickListener(v -> {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick())
                postData();
        });
        // 地址选择
        binding.tvJfArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(HomeVisitAddActivity.this, "999999", 4);
                areaPickerViewDialog.show();
                areaPickerViewDialog.setAreaPickerViewCallback((serverCodeTitleList, serverCodeList) -> {
                    // Only as many levels are updated as codes came back. For example, two codes
                    // set the province and city pairs, while district and township keep their
                    // earlier values, which still appear in the joined text.
                    if (serverCodeList.size() >= 1) {
                        shengId = serverCodeList.get(0);
                        sheng = serverCodeTitleList.get(0);
                    }
                    if (serverCodeList.size() >= 2) {
                        cityId = serverCodeList.get(1);
                        city = serverCodeTitleList.get(1);
                    }
                    if (serverCodeList.size() >= 3) {
                        quId = serverCodeList.get(2);
                        qu = serverCodeTitleList.get(2);
                    }
                    if (serverCodeList.size() >= 4) {
                        zhenId = serverCodeList.get(3);
                        zhen = serverCodeTitleList.get(3);
                    }
                    binding.tvJfArea.setText(sheng + city + qu + zhen);
                });
            }
        });
        // 家访内容信息内容
        binding.tvDec.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The bundle carries the current text, so InputInfoActivity opens prefilled. The "len"
            // value "10-max" matches the 10-character minimum in postData, and
            // onEvent(InputEntity) is the handler that writes tvDec.
            bundle.putString("title", "家访内容");
            bundle.putString("hint", "请输入家访内容");
            bundle.putString("info", binding.tvDec.getText().toString());
            bundle.putString("yy", "yy");
            bundle.putString("len", "10-max");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        });
        // 家访人员名称编号
        binding.tvWorkName.setOnClickListener(v -> {
            // 43 开头的行政区划从列表弹窗选择
            String tYhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // Users under the "43" prefix pick from a dialog fed by FactoryUtils.getWorkList;
            // others go to WorkChoiceListActivity, and onEvent(WorksEntity) handles a worker
            // event.
            if (!TextUtils.isEmpty(tYhXzqhdm) && tYhXzqhdm.startsWith("43")) {
                FactoryUtils.getWorkList(this, list -> {
                    showWorkDialog(list);
                });
            } else {
                XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class);
            }
        });
        // 获取地址的信息
        binding.etAddress.setOnClickListener(v -> {
            // Address and coordinates are not read back here; onEvent(MapChoiceEntity) sets them.
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        });
    }

    /**
     * 提交表单数据
     * 根据是否编辑决定使用新增还是编辑接口，并构造JSON数据发送到服务器
     */
    private void postData() {
        // Tag "2" always uses the save endpoint. Otherwise a non-empty visitBh selects the update
        // by number, and everything else saves a new record.
        RequestParams params = null;
        if (renWu != null && renWu.equals("2")) {
            params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/homevisiting/app/jf/save"));
        } else if (!TextUtils.isEmpty(visitBh)) {
            if (TextUtils.isEmpty(renWu) || !renWu.equals("2")) {
                params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/homevisiting/app/jf/updateByBh"));
            } else {
                params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/homevisiting/app/jf/save"));
            }
        } else {
            params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/homevisiting/app/jf/save"));
        }
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Checks stop at the first failure with a toast, in this order: date, type, area, detailed
        // address, content, content length, photos, then video.
        if (StringHelper.isTextViewEmpty(binding.tvJfDate)) {
            XToastUtil.showToast(this, "请选择家访日期");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.btJfType)) {
            XToastUtil.showToast(this, "请选择家访类型");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvJfArea)) {
            XToastUtil.showToast(this, "请选择家访地址");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.etAddress)) {
            XToastUtil.showToast(this, "请输入家访详细地址");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvDec)) {
            XToastUtil.showToast(this, "请输入家访内容");
            return;
        }
        // Length is counted after trimming; for example, three letters padded with spaces count as
        // 3 and fail the 10-character minimum.
        if (TextUtils.isEmpty(binding.tvDec.getText().toString().trim()) || binding.tvDec.getText().toString().trim().length() < 10) {
            XToastUtil.showToast(this, "家访内容不能小于10个字");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // 编辑的处理
            if (!TextUtils.isEmpty(visitBh)) {
                if (TextUtils.isEmpty(pro)) {
                    jsonObject.put("bh", visitBh);
                }
            }
            jsonObject.put("xyrxm", binding.tvName.getText().toString());
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("gzrybh", workID);
            jsonObject.put("gzryxm", binding.tvWorkName.getText().toString());
            jsonObject.put("jfsj", binding.tvJfDate.getText().toString());
            jsonObject.put("dz", binding.etAddress.getText().toString());
            jsonObject.put("jfnr", binding.tvDec.getText().toString());
            jsonObject.put("lx", jfTypeCode);
            jsonObject.put("yjztbh", yjBh);
            jsonObject.put("yjztmc", yjMc);
            jsonObject.put("shengQhdm", shengId);
            jsonObject.put("shengQhmc", sheng);
            jsonObject.put("shiQhdm", cityId);
            jsonObject.put("shiQhmc", city);
            jsonObject.put("quQhdm", quId);
            jsonObject.put("quQhmc", qu);
            jsonObject.put("xzQhdm", zhenId);
            jsonObject.put("xzQhmc", zhen);
            // sjLy is always "3" in this body, and the signature object below carries the same
            // value.
            jsonObject.put("sjLy", "3");
            jsonObject.put("approval", approval);
            jsonObject.put("lng", mLongitude);
            jsonObject.put("lat", mLatitude);
            JSONArray arrayFile = new JSONArray();
            // Every photo grid entry becomes an lj/mc/hz/dx object, with hz derived from the saved
            // path by StrUtils.getFileType.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject imgObj = new JSONObject();
                    imgObj.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    imgObj.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    imgObj.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    imgObj.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    arrayFile.put(imgObj);
                }
            }
            // At least one photo is required. Returning here happens before any request is built
            // or sent, so nothing reaches the server.
            if (arrayFile.length() > 0) {
                jsonObject.put("zp", arrayFile);
            } else {
                XToastUtil.showToast(this, "请上传图片");
                return;
            }
            JSONArray videoFile = new JSONArray();
            if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                    JSONObject imgObj = new JSONObject();
                    imgObj.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                    imgObj.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                    imgObj.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(i).getSavePath()));
                    imgObj.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                    videoFile.put(imgObj);
                }
            }
            // 511403 开头的行政区划不要求上传视频
            String tYhXzqhdm = "";
            try {
                tYhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            } catch (Exception e) {

            }
            // A video is required unless the user code starts with "511403", the type code is
            // empty, or the type code is "1". For the default code "0" with no video, submission
            // stops here.
            if (TextUtils.isEmpty(tYhXzqhdm) || !tYhXzqhdm.startsWith("511403")) {
                // 如果是入户家访要求必须上传视频
                if (!TextUtils.isEmpty(jfTypeCode) && !jfTypeCode.equals("1") && videoFile.length() <= 0) {
                    XToastUtil.showToast(this, "请上传视频");
                    return;
                }
            }
            // sp is always sent, as an empty array when there is no video.
            jsonObject.put("sp", videoFile);
            // 签名对象
            if (sendFileEntity != null) {
                JSONObject userSign = new JSONObject();
                userSign.put("lj", sendFileEntity.getLj());
                userSign.put("mc", sendFileEntity.getMc());
                userSign.put("hz", sendFileEntity.getHz());
                userSign.put("dx", sendFileEntity.getDx());
                userSign.put("sjLy", "3");
                jsonObject.put("dzqm", userSign);
            }
        } catch (JSONException e) {
        }
        // The JSON text goes to SM2Utils.encrypt, with the string returned by
        // ProviderHelpers.setEnabledGetString as its first argument; that call also receives the
        // submit button and false. The button is enabled again only on an error status or a
        // failure, since success closes the screen.
        XHttpUtils.postJsonNoCan(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData resultEntity = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success: a posted VisitListEntity tells listeners to refresh and
                // the screen closes. With tag "2", this happens only after
                // TaskApprovalFactory.sendGiveUp calls back.
                if (resultEntity.getStatus() == 0) {
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        TaskApprovalFactory.sendGiveUp(HomeVisitAddActivity.this, pro, info -> {
                            XToastUtil.showToast(HomeVisitAddActivity.this, getString(R.string.add_sucess));
                            EventBus.getDefault().post(new VisitListEntity());
                            finish();
                        });
                    } else {
                        if (!TextUtils.isEmpty(visitBh)) {
                            XToastUtil.showToast(HomeVisitAddActivity.this, getString(R.string.edit_sucess));
                        } else {
                            XToastUtil.showToast(HomeVisitAddActivity.this, getString(R.string.add_sucess));
                        }
                        EventBus.getDefault().post(new VisitListEntity());
                        finish();
                    }
                } else {
                    // Any other status shows the server's message and lets the user try again.
                    XToastUtil.showToast(HomeVisitAddActivity.this, resultEntity.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A transport failure re-enables the button without showing a message.
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 注册EventBus事件监听
     * 接收地图选择结果事件
     *
     * @param event 地图选择事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity event) {
        // Coordinates are kept as text, so a latitude of 28.5 becomes "28.5"; postData sends them
        // as lat and lng.
        if (event != null) {
            binding.etAddress.setText(event.getAddress());
            mLatitude = "" + event.getLat();
            mLongitude = "" + event.getLon();
        }
    }

    /**
     * 处理权限全部开放后的回调
     * 在权限被授予后重新触发之前的操作
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // choiceOpen decides which capture starts. With 0, as after the early storage request from
        // createFileMuLu, nothing starts.
        if (choiceOpen == 1) {
            // A fresh empty file is made for each shot, replacing any earlier file at the same
            // path. The camera starts only when cameraPhoto is set.
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri1 = XFileUtil.getUriFromFile(this, cameraPhoto);
                photoUri = uri1;
                // The camera writes the full picture to photoUri instead of returning a thumbnail;
                // result code 119 reads it back from cameraPhoto.
                intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
                startActivityForResult(intent1, 119);
            }
        } else if (choiceOpen == 2) {
            // The recording screen returns its file path in the "path" extra under code 211.
            Intent intent = new Intent(this, VideoRecordNoActivity.class);
            startActivityForResult(intent, 211);
        }
    }

    /**
     * 处理 onActivityResult 回调
     * 处理从相册、相机、录制视频等Activity返回的结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case 119:
                    try {
                        // The camera wrote into cameraPhoto through photoUri. The file is
                        // rewritten compressed and uploaded only if that save succeeds. Any
                        // exception drops the photo with a message.
                        Bitmap photo = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        // 写到本地进行压缩
                        boolean saveState = XFileUtil.bitmapToFilePath(this, photo, photoUri, cameraPhoto);
                        if (saveState) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "图片处理失败，请重试");
                    }
                    break;
                case 188:
                case 909:
                    ArrayList<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data); // 多选/单选取决于上面
                    if (mediaList != null) {
                        for (LocalMedia media : mediaList) {
                            // from was set by the grid that opened the picker; a non-zero value
                            // means video.
                            if (from != 0) {
                                // A compressed video path is uploaded without a size check.
                                if (!TextUtils.isEmpty(media.getCompressPath())) {
                                    uploadVideoFile(media.getCompressPath());
                                } else {
                                    if (!TextUtils.isEmpty(media.getRealPath())) {
                                        // 判断视频的大小问题
                                        long videoSize = XFileUtil.getFileSize(media.getRealPath()) / 1000000;
                                        if (videoSize < 20) {
                                            uploadVideoFile(media.getRealPath());
                                        } else {
                                            DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (code, msg) -> {
                                                uploadVideoFile(media.getRealPath());
                                            });
                                            // return leaves onActivityResult, so any later items
                                            // in the list are not handled; the video picker allows
                                            // only one item.
                                            return;
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(media.getPath())) {
                                            // 判断视频的大小问题
                                            long videoSize = XFileUtil.getFileSize(media.getPath()) / 1000000;
                                            if (videoSize < 20) {
                                                uploadVideoFile(media.getPath());
                                            } else {
                                                DialogUtils.showVideoError(this, getString(R.string.tishi), getString(R.string.video_big_info), (code, msg) -> {
                                                    uploadVideoFile(media.getPath());
                                                });
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Both photo branches copy the media through
                                // XFileUtil.saveAlbumWithWatermarkToPrivate and upload the new
                                // file. An uncompressed item without a real path is skipped.
                                if (media.isCompressed()) {
                                    // 用的是上面得到的path路径，不是原图的路径
                                    path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                    if (!TextUtils.isEmpty(path)) {
                                        // cameraPhoto now points at the copy; the next camera shot
                                        // recreates its own file in createFileMuLu.
                                        cameraPhoto = new File(path);
                                        uploadFile(cameraPhoto.getAbsolutePath());
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(media.getRealPath())) {
                                        // 用的是上面得到的path路径，不是原图的路径
                                        path = XFileUtil.saveAlbumWithWatermarkToPrivate(this, media);
                                        if (!TextUtils.isEmpty(path)) {
                                            cameraPhoto = new File(path);
                                            uploadFile(cameraPhoto.getAbsolutePath());
                                        }
                                    }
                                }
                            }

                        }
                    }
                    break;
                case 211:
                    // 获取视频的路径
                    String videoPath = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(videoPath)) {
                        // 上传视频
                        uploadVideoFile(videoPath);
                    }
                    break;
            }
        }
    }

    /**
     * 显示工作人员选择对话框
     *
     * @param listData 工作人员列表数据
     */
    private void showWorkDialog(List<WorksEntity> listData) {
        // listData must be an ArrayList at runtime because of this cast; the listener is built
        // from code 15, this activity and the dialog.
        BaseWorkDialog workDialog = new BaseWorkDialog(this, (ArrayList<WorksEntity>) listData);
        workDialog.setOnClickDataListener(new MultiTargetCallbackDispatcher(15, this, workDialog));
        workDialog.show();
    }

    private void onWorkerSelected(BaseWorkDialog workDialog) {
        // Takes the dialog's current selection. The ID is stored as returned, while
        // onEvent(WorksEntity) converts its ID to text.
        binding.tvWorkName.setText(workDialog.getData().getYhXm());
        workID = workDialog.getData().getId();
    }

    /**
     * 显示类型选择对话框
     *
     * @param listData 字典类型数据列表
     */
    private void showTypeDialog(List listData) {
        // The dictionary list is cast to a raw ArrayList and handed to the dialog unchecked; the
        // listener is built from code 14.
        BaseZiDianDialog mBaseZiDialog = new BaseZiDianDialog(this, (ArrayList) listData);
        mBaseZiDialog.setOnClickDataListener(new MultiTargetCallbackDispatcher(14, this, mBaseZiDialog));
        mBaseZiDialog.show();
    }

    private void onJfTypeSelected(BaseZiDianDialog mBaseZiDialog) {
        // The chosen code drives both ivTag here and the video rule in postData.
        jfTypeCode = mBaseZiDialog.getData().getCode();
        binding.btJfType.setText(mBaseZiDialog.getData().getName());
        // ivTag is hidden for type "1" or the "511403" prefix, the two cases where postData does
        // not demand a video; an empty code leaves it visible.
        if (!TextUtils.isEmpty(jfTypeCode) && jfTypeCode.equals("1")) {
            binding.ivTag.setVisibility(View.GONE);
        } else {
            String tYhXzqhdm = "";
            try {
                tYhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            } catch (Exception e) {

            }
            if (!TextUtils.isEmpty(tYhXzqhdm) && tYhXzqhdm.startsWith("511403")) {
                binding.ivTag.setVisibility(View.GONE);
            } else {
                binding.ivTag.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 创建文件存储路径
     * 用于保存拍照生成的文件
     */
    private void createFileMuLu() {
        // Only the read permission is checked. Without it, permissions are requested and
        // cameraPhoto keeps its previous value, which may be null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    // Deleting first gives the camera an empty file. An IOException on create is
                    // dropped, and the path is still used.
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
            }
        } else { // 没有权限
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * 上传照片文件
     *
     * @param filePath 文件路径
     */
    private void uploadFile(String filePath) {
        // Sends the file as the multipart field "file". The reply is parsed as a list of
        // OssFileEntity, and only its first entry is added to the photo grid.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(filePath));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> resultEntity = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultEntity.getStatus() == 0) {
                    if (resultEntity.getData() != null && resultEntity.getData().size() > 0) {
                        imageAddImg.addImage(resultEntity.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(HomeVisitAddActivity.this, resultEntity.getErrorInfo());
                }
            }

            // Transport failures add nothing and show no message.
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传视频文件
     *
     * @param filePath 文件路径
     */
    private void uploadVideoFile(String filePath) {
        // Same upload as uploadFile, except the first returned entry goes to the video grid.
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(filePath));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<OssFileEntity>> resultEntity = gson.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultEntity.getStatus() == 0) {
                    if (resultEntity.getData() != null && resultEntity.getData().size() > 0) {
                        imageAddVideos.addImage(resultEntity.getData().get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(HomeVisitAddActivity.this, resultEntity.getErrorInfo());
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
     * 完成EventBus注册清理
     * 取消事件监听器的注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. The location client, if one exists, is
        // stopped, released and cleared.
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 注册EventBus事件监听
     * 接收InputEntity事件，设置家访内容文本
     *
     * @param event 输入实体事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            // Replaces the content with the returned text; postData checks its length later.
            binding.tvDec.setText(event.getInfo());
        }
    }

    /**
     * 注册EventBus事件监听
     * 接收WorksEntity事件，设置工作人员信息
     *
     * @param event 工作人员实体事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity event) {
        if (event != null) {
            binding.tvWorkName.setText(event.getYhXm());
            // The ID is converted to text before it is stored, since postData sends it as gzrybh.
            workID = event.getId() + "";
        }
    }

    /**
     * Creates a client on each call and stores it for onDestroy. If construction throws, a toast
     * is shown and no location is requested.
     */
    public void initLocation() {
        AMapLocationClient client;
        try {
            client = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            XToastUtil.showToast(this, "定位初始化失败");
            return;
        }
        client.setLocationOption(MapUtils.getDefaultOption());
        // The lambda passes the client along, so the handler can stop it after the first usable
        // result.
        client.setLocationListener(location -> onLocationResult(client, location));
        locationClient = client;
        // 开始定位
        client.startLocation();
    }

    private void onLocationResult(AMapLocationClient client, AMapLocation location) {
        // A null or failed result returns early and leaves the client running.
        if (location == null || location.getErrorCode() != 0) { // 定位失败
            return;
        }
        String address = location.getAddress();
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        // A returned address is cached with its coordinates. With no address but both coordinates
        // above zero, ReverseGeocoder looks the address up. Otherwise the empty address is cached
        // as is, for example with "0.0" and "0.0".
        if (!TextUtils.isEmpty(address)) {
            ReverseGeocoder.updateLocationCache(address, String.valueOf(longitude), String.valueOf(latitude));
        } else if (longitude > 0 && latitude > 0) {
            ReverseGeocoder.getInstance(HomeVisitAddActivity.this).getLocationFromAmapAndCache(longitude, latitude);
        } else {
            ReverseGeocoder.updateLocationCache(address, String.valueOf(longitude), String.valueOf(latitude));
        }
        // Stops after the first usable result.
        client.stopLocation();
    }
}
