/*
 * Shows the detail of one warning record and lets the user either assign a follow-up task or end
 * the warning with a reason and attachments. initView reads the intent extras, and getData then
 * posts them, encrypted, to the detail endpoint; the response fills the header, the two info lists
 * and a disposal section whose layout depends on czzt and on the server's cxyj. The unit, the
 * worker, the deadline and the uploaded files are gathered in fields (dwdm, zrrbh, imageAddImg) by
 * click handlers, EventBus events and uploadFile. postData reads those fields back, checks them
 * and sends a token-encrypted JSON body to one of two endpoints. Each photo or video is uploaded
 * on its own before submission, and only its saved path travels with the form.
 */
package com.norvotec.jd831.ui.works.yujing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowStringAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.YuJingInfoEntity;
import com.norvotec.jd831.databinding.ActivityYzdYuJingInfoBinding;
import com.norvotec.jd831.ui.common.RadioChoiceListActivity;
import com.norvotec.jd831.ui.user.WorkChoiceListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.JkHfVideoActivity;
import com.norvotec.jd831.ui.works.qiye.v2.ZhuaPaiYjVideoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelpers;
import unnamed.UiActionHelpers;

/**
 * The base class is given the view binding through getViewBinding. The activity is its own click
 * listener and radio-group listener, so onClick and onCheckedChanged dispatch on the view id or
 * the checked id.
 */
public class YzdYjInfoActivity extends XBaseActivity<ActivityYzdYuJingInfoBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * File that the camera writes into. It is created fresh by createFileMuLu and read back in
     * onActivityResult for request code 1.
     */
    private File cameraPhoto;
    /**
     * Uri for cameraPhoto, built in onPermissionOpenAll. It is passed to the camera as
     * EXTRA_OUTPUT and later to XFileUtil.bitmapToFilePath.
     */
    private Uri photoUri;
    /**
     * Set to 2 when the add-image slot is tapped. onPermissionOpenAll launches the camera only
     * when it holds 2.
     */
    private int from = 0;
    /**
     * yjlx, yjdx and yjdxBh come from the intent and are sent unchanged in the getData request
     * body.
     */
    private String yjlx;
    private String yjdx;
    private String yjdxBh;

    /**
     * Attachment grid helper bound to gridSmwj. uploadFile appends each uploaded file to it, and
     * postData reads the save paths back into cxfj.
     */
    private ImageAddUtil imageAddImg;
    /**
     * Filled only when czzt is "3". It is passed as "bh" to YjChuZhiInfoActivity from the
     * completion-time row.
     */
    String rwbh;
    private String bh; //预警编号
    String czzt;//处置状态
    /**
     * The choice that is submitted: "0" takes the task branch of postData and "1" takes the
     * end-with-reason branch. onCheckedChanged rewrites it, and until then the default "0"
     * applies.
     */
    private String cxyj = "0";
    String dwdm;//单位代码
    /**
     * Id of the chosen executor. It is set from the response, a worker dialog or a WorksEntity
     * event, cleared when the unit changes, and sent as zrrbh.
     */
    String zrrbh;//责任人编号
    String tscz;
    /**
     * gbtdh and gbxlh come from the camera info in the response; the playback button needs at
     * least one of them to be non-empty.
     */
    String gbtdh;
    String gbxlh;//序列号
    /**
     * Raw "cxyj" intent extra. It is used only in initView to decide whether attachments can be
     * added, and it is separate from the cxyj field that postData sends.
     */
    private String cxyjs;
    String videoUrl;

    /**
     * Warning time from the intent. It is shown in the risk list and, trimmed by
     * StrUtils.jieQuTime, it is used as the playback day and as the snapshot viewer time.
     */
    String yjsj;
    /**
     * Planned entry and leave times from the response. When both are non-empty they become the
     * playback window instead of the whole warning day.
     */
    String jieQuTime;
    String endTime;

    String yjlxCode;
    /**
     * The bh of the disposal record in the response, which postData submits as "bh". The request
     * in getData uses the bh intent extra instead.
     */
    String yjBh;


    @Override
    public ActivityYzdYuJingInfoBinding getViewBinding() {
        return ActivityYzdYuJingInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // Builds the detail request from the intent fields. This relies on initView having filled
        // bh, yjdx, yjdxBh and yjlx first.
        String url = "/personinfo/app/yj/yjxqnew";
        RequestParams params = new RequestParams(AppUiHelpers.appendHostUrl(new StringBuilder(), url));
        // The helper sets both JSON headers on params and returns the map that becomes the request
        // body.
        HashMap bodyParams = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        bodyParams.put("bh", bh);
        bodyParams.put("yjdx", yjdx);
        bodyParams.put("yjdxBh", yjdxBh);
        // yjlx is added to the body inside the helper call, which is also handed the
        // "params_token" cache key. The encrypted string it returns is the posted body.
        String yjUrl = CommonHelper.encryptMapAsJson(bodyParams, CommonHelper.putAndGetCached(bodyParams, "yjlx", yjlx, "params_token"));
        XHttpUtils.postJson(this, params, yjUrl, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorNo, String strMsg) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                // The raw generic TypeToken makes getData() a YuJingInfoEntity, which is why every
                // access below casts. Only status 0 with non-null data fills the page.
                XResultData bean = new Gson().fromJson(result, new TypeToken<XResultData<YuJingInfoEntity>>() {
                }.getType());
                // 0(成功)
                if (bean.getStatus() == 0 && bean.getData() != null) {
                    // The header, both info lists and the playback fields all come from
                    // getYzdyjxx(). When it is null only the disposal section below is filled.
                    if (((YuJingInfoEntity) bean.getData()).getYzdyjxx() != null) {
                        if (((YuJingInfoEntity) bean.getData()).getYzdyjxx().getZps() != null && ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getZps().size() > 0) {
                            // Only the first snapshot's getZpRlUrl() is used for the head image.
                            // An empty or null snapshot list leaves the image as laid out.
                            XImageUtils.load(YzdYjInfoActivity.this, ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getZps().get(0).getZpRlUrl(), binding.info.ivHead);
                        }
                        binding.info.tvName.setText(((YuJingInfoEntity) bean.getData()).getYzdyjxx().getQymc());
                        binding.info.tvTybh.setText(((YuJingInfoEntity) bean.getData()).getYzdyjxx().getQybh());

                        ArrayList<CodeNameEntity> list = new ArrayList<>();
                        list.add(new CodeNameEntity("仓库名称：　　", ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getCkmc()));
                        list.add(new CodeNameEntity("所属地区：　　", ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getQyssdq()));
                        list.add(new CodeNameEntity("信息员：　　　", ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getXxyxm()));
                        // The trailing "1" is the only thing that sets this phone row apart from
                        // the other three when it reaches CodeNameComListAdapter.
                        list.add(new CodeNameEntity("电话：　　　　", ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getXxysj(), "1"));
                        CodeNameComListAdapter adapter = new CodeNameComListAdapter(YzdYjInfoActivity.this, list);
                        binding.info.mRecycleInfo.setAdapter(adapter);

                        // A non-empty value gets the red outline and text color; an empty one
                        // shows "-" in the default style.
                        if (!TextUtils.isEmpty(((YuJingInfoEntity) bean.getData()).getYzdyjxx().getQyzxdj())) {
                            binding.info.tvGsdh.setText(((YuJingInfoEntity) bean.getData()).getYzdyjxx().getQyzxdj());
                            binding.info.tvGsdh.setBackgroundResource(R.drawable.bg_red_solid_line);
                            binding.info.tvGsdh.setTextColor(Color.parseColor("#F5554E"));
                        } else {
                            binding.info.tvGsdh.setText("-");
                        }
                        ArrayList<CodeNameEntity> list1Data = new ArrayList<>();
                        list1Data.add(new CodeNameEntity("预警时间：　　", yjsj));

                        // The default text is kept when getBbqk() is null. When the code is not
                        // "0", the planned times are appended, so name N with jrsj A and lksj B
                        // gives N + "，计划进出时间：\n" + A + "至" + B.
                        String bbqkName = "无报备";
                        if (((YuJingInfoEntity) bean.getData()).getYzdyjxx().getBbqk() != null) {
                            bbqkName = ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getBbqk().getName();
                            if (!TextUtils.equals("0", ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getBbqk().getCode())) {
                                bbqkName = AppUiHelpers.concatToBuilder(bbqkName, "，计划进出时间：\n").append(((YuJingInfoEntity) bean.getData()).getYzdyjxx().getJrsj()).append("至").append(((YuJingInfoEntity) bean.getData()).getYzdyjxx().getLksj()).toString();
                            }
                        }
                        list1Data.add(new CodeNameEntity("报备情况：　　", bbqkName));


                        // Stays empty when there are no snapshots, so the row then shows only the
                        // unit suffix. With 3 snapshots it becomes "3".
                        String zpsCount = "";
                        if (((YuJingInfoEntity) bean.getData()).getYzdyjxx().getZps() != null && ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getZps().size() > 0) {
                            zpsCount = zpsCount + ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getZps().size();
                        }
                        list1Data.add(new CodeNameEntity("抓拍照片：　　", StringHelpers.concatTwo(zpsCount, "张"), "4"));
                        CodeNameComListAdapter adapter1 = new CodeNameComListAdapter(YzdYjInfoActivity.this, list1Data);
                        binding.fxxx.mRecycleFxxx.setAdapter(adapter1);
                        // The listener ignores position, so tapping any row of this list opens the
                        // snapshot viewer with the full snapshot list as JSON.
                        adapter1.setOnItemClickListener(position -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("list", new Gson().toJson(((YuJingInfoEntity) bean.getData()).getYzdyjxx().getZps()));
                            bundle.putString("time", StrUtils.jieQuTime(yjsj));
                            XIntentUtil.redirectToNextActivity(YzdYjInfoActivity.this, ZhuaPaiYjVideoActivity.class, bundle);
                        });

                        // Without camera info, gbtdh and gbxlh stay null and the play button only
                        // shows its no-playback toast.
                        if (((YuJingInfoEntity) bean.getData()).getYzdyjxx().getSxtxx() != null) {
                            videoUrl = ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getSxtxx().getBfdz();
                            gbtdh = ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getSxtxx().getGbTdh();
                            gbxlh = ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getSxtxx().getGbXlh();
                        }

                        jieQuTime = ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getJrsj();
                        endTime = ((YuJingInfoEntity) bean.getData()).getYzdyjxx().getLksj();
                    }
                    // The disposal section is filled only when getFxczxxVO() and its getYjlx() are
                    // both present. Otherwise the form keeps its layout defaults.
                    if (((YuJingInfoEntity) bean.getData()).getFxczxxVO() != null) {
                        tscz = ((YuJingInfoEntity) bean.getData()).getFxczxxVO().getTscz();
                        yjBh = ((YuJingInfoEntity) bean.getData()).getFxczxxVO().getBh();
                        dwdm = ((YuJingInfoEntity) bean.getData()).getFxczxxVO().getDwdm();
                        binding.tvUnit.setText(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getDwmc());
                        if (((YuJingInfoEntity) bean.getData()).getFxczxxVO().getYjlx() != null) {
                            binding.fxxx.fxxTitle.setText("风险信息（" + ((YuJingInfoEntity) bean.getData()).getFxczxxVO().getYjlx().getName() + ")");
                            yjlxCode = ((YuJingInfoEntity) bean.getData()).getFxczxxVO().getYjlx().getCode();
                            // czzt comes from the intent, not from the response. "2" shows the
                            // dispatch rows; "3" also shows the completion row and stores rwbh for
                            // its click.
                            if (czzt.equals("2")) {
                                binding.tvCzTitle.setText("处理信息-处置中");
                                binding.czxx.lin.setVisibility(View.VISIBLE);
                                binding.czxx.tvXfTime.setText(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCzsj());
                                binding.czxx.tvXfr.setText(StrUtils.getDev(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCzrXm(), "暂无"));
                                binding.czxx.tvLxdh.setText(StrUtils.getDev(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCzrDh(), "暂无"));
                            } else if (czzt.equals("3")) {
                                binding.tvCzTitle.setText("处理信息-已处置");
                                binding.czxx.lin.setVisibility(View.VISIBLE);
                                binding.czxx.linWcsj.setVisibility(View.VISIBLE);
                                binding.czxx.tvXfTime.setText(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCzsj());
                                binding.czxx.tvXfr.setText(StrUtils.getDev(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCzrXm(), "暂无"));
                                binding.czxx.tvLxdh.setText(StrUtils.getDev(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCzrDh(), "暂无"));
                                binding.czxx.tvFinTime.setText(StrUtils.getDev(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getWcsj(), "暂无"));
                                rwbh = ((YuJingInfoEntity) bean.getData()).getFxczxxVO().getRwbh();
                            }

                            // For every status other than "1", the server's int cxyj picks the
                            // layout: 0 shows the assigned task and 1 shows the ended state. Any
                            // other value leaves the form as laid out.
                            if (!czzt.equals("1")) {
                                if (((YuJingInfoEntity) bean.getData()).getFxczxxVO() != null) {
                                    int cxyj = ((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCxyj();
                                    if (cxyj == 0) {
                                        binding.radioGroup.check(R.id.rb_yes);
                                        // For "3" both radio buttons and the description are
                                        // locked and the person row shows the executor (getZxrXm).
                                        // In any other status it shows the responsible person
                                        // (getZrrxm).
                                        if (czzt.equals("3")) {
                                            binding.radioGroup.getChildAt(1).setEnabled(false);
                                            binding.radioGroup.getChildAt(0).setEnabled(false);

                                            binding.etRwMs.setEnabled(false);
                                            binding.tvZrrTitle.setText("执行人");
                                            binding.tvZxr.setText(StrUtils.getDev(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getZxrXm(), "暂无"));
                                        } else {
                                            binding.tvZxr.setText(StrUtils.getDev(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getZrrxm(), "暂无"));
                                        }
                                        binding.etTaskName.setText(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getRwmc());
                                        // The task name stays editable only in status "2", which
                                        // is the case where postData posts to the update endpoint.
                                        if ("2".equals(czzt)) {
                                            binding.etTaskName.setEnabled(true);
                                        } else {
                                            binding.etTaskName.setEnabled(false);
                                        }
                                        binding.etRwMs.setText(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getRwms());
                                        // The unit and person rows are disabled once a task
                                        // exists, but zrrbh is still copied so that a status "2"
                                        // resubmission sends it.
                                        binding.tvUnit.setEnabled(false);
                                        zrrbh = ((YuJingInfoEntity) bean.getData()).getFxczxxVO().getZrrbh();
                                        binding.tvZxr.setEnabled(false);
                                        binding.tvJzTime.setText(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getRwjzsj());
                                    } else if (cxyj == 1) {
                                        // The ended layout shows the reason read-only, swaps linYd
                                        // for linNoDx, relabels the dispatch rows and hides the
                                        // completion row.
                                        binding.radioGroup.check(R.id.rb_no);
                                        if (czzt.equals("3")) {
                                            binding.radioGroup.getChildAt(0).setEnabled(false);
                                            binding.radioGroup.getChildAt(1).setEnabled(false);
                                        }
                                        if (((YuJingInfoEntity) bean.getData()).getFxczxxVO() != null)
                                            binding.etCxCase.setText(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCxyy());
                                        binding.etCxCase.setEnabled(false);
                                        binding.linYd.setVisibility(View.GONE);
                                        binding.linNoDx.setVisibility(View.VISIBLE);
                                        binding.czxx.tvXfCxPeoTitle.setText("撤销人：　　　");
                                        binding.czxx.tvXfCxTimeTitle.setText("撤销时间：　　");
                                        binding.czxx.linWcsj.setVisibility(View.GONE);

                                        // cxfj is a comma-separated list. "a.jpg,b.mp4" gives two
                                        // items, shown in gridSmwj through
                                        // ImaVideoShowStringAdapter.
                                        if (((YuJingInfoEntity) bean.getData()).getFxczxxVO() != null && !TextUtils.isEmpty(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCxfj())) {
                                            List<String> fjList = Arrays.asList(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getCxfj().split(","));
                                            ImaVideoShowStringAdapter stringAdapter = new ImaVideoShowStringAdapter(fjList);
                                            binding.gridSmwj.setAdapter(stringAdapter);
                                        }
                                    }
                                }
                            } else {
                                // Status "1" only pre-fills the task name and person. These views
                                // keep their listeners from initListener, so the user can still
                                // change them.
                                if (((YuJingInfoEntity) bean.getData()).getFxczxxVO() != null) {
                                    binding.etTaskName.setText(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getRwmc());
                                    zrrbh = ((YuJingInfoEntity) bean.getData()).getFxczxxVO().getZrrbh();
                                    binding.tvZxr.setText(((YuJingInfoEntity) bean.getData()).getFxczxxVO().getZrrxm());
                                }
                            }
                        }


                    }
                }

            }
        });
    }


    @Override
    public void initView() {
        // All later requests and branches read these extras. A missing "czzt" leaves czzt null.
        bh = getIntent().getStringExtra("bh");
        yjdx = getIntent().getStringExtra("yjdx");
        yjdxBh = getIntent().getStringExtra("yjdxBh");
        yjlx = getIntent().getStringExtra("yjlx");
        czzt = getIntent().getStringExtra("czzt");
        cxyjs = getIntent().getStringExtra("cxyj");
        yjsj = getIntent().getStringExtra("yjsj");
        binding.info.mRecycleInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.fxxx.mRecycleFxxx.setLayoutManager(new LinearLayoutManager(this));

        imageAddImg = new ImageAddUtil(this, binding.gridSmwj);
        // && binds tighter than ||, so adding attachments is enabled when czzt is "1", or when
        // cxyjs is non-empty and not "1". For example, czzt "2" with cxyjs "0" enables it, and
        // czzt "3" with cxyjs "1" does not.
        if (!TextUtils.isEmpty(czzt) && czzt.equals("1") || !TextUtils.isEmpty(cxyjs) && !cxyjs.equals("1")) {
            imageAddImg.setMax(4);
            // Dialog code "1" goes through the permission request to onPermissionOpenAll and the
            // camera. Any other code opens the gallery, capped at 4, under request code 188.
            imageAddImg.setOnImageAddListener(() -> {
                from = 2;
                DialogUtils.showPhotoDialog(this, (code, id) -> {
                    if (code.equals("1")) {
                        // 拍照
                        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                    } else {
                        // 相册
                        PictureSelectionModel selectionModel = UiActionHelpers.openImageGallery(PictureSelector.create(this), false).setImageEngine(XGlideEngine.createGlideEngine());
                        UiActionHelpers.forResult(UiActionHelpers.applyMaxSelect(imageAddImg, 4, selectionModel), 188);
                    }
                });
            });
        }
        // Registration is paired with unregister in onDestroy. The two onEvent methods are how
        // unit and worker choices reach this screen.
        EventBus.getDefault().register(this);
        // Status "3" is read-only, so there is nothing to submit.
        if (!TextUtils.isEmpty(czzt) && czzt.equals("3")) {
            binding.btSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // In status "3" the radio group, submit and deadline picker get no listeners. Unit and
        // worker pickers are wired only in status "1"; the last four listeners are attached in
        // every status.
        if (!czzt.equals("3")) {
            binding.radioGroup.setOnCheckedChangeListener(this);

            binding.btSubmit.setOnClickListener(this);
            if (czzt.equals("1")) {
                binding.tvUnit.setOnClickListener(this);
                binding.tvZxr.setOnClickListener(this);
            }
            binding.tvJzTime.setOnClickListener(this);
        }
        binding.czxx.linWcsj.setOnClickListener(this);
        binding.fxxx.btFxInfo.setOnClickListener(this);
        binding.czxx.tvLxdh.setOnClickListener(this);
        binding.info.btPlay.setOnClickListener(this);
    }

    private void createFileMuLu() {
        // Creates the capture file only when both storage permissions are already granted.
        // Otherwise it requests them and leaves cameraPhoto as it was, possibly null, which
        // onPermissionOpenAll checks.
        if (ContextCompat.checkSelfPermission(YzdYjInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(YzdYjInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Deleting first means createNewFile makes a new empty file, because createNewFile
                // does nothing and returns false when the file already exists.
                if (cameraPhoto.exists()) {
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Request code 1 is the camera, 188 is the
        // gallery and 211 carries a "path" string extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    try {
                        // The camera result goes through XFileUtil.bitmapToFilePath before upload.
                        // A failed capture uploads nothing and shows a message.
                        String path = cameraPhoto.getAbsolutePath();
                        Bitmap photo = BitmapFactory.decodeFile(path);
                        boolean bitmapToFilePath = XFileUtil.bitmapToFilePath(this, photo, photoUri, cameraPhoto);
                        if (bitmapToFilePath) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "照片处理失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "照片处理失败");
                    }
                }
                break;
                case 188:
                    if (data != null) {
                        List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                        if (localMedia != null) {
                            for (LocalMedia media : localMedia) {
                                // A compressed path is preferred and uploaded with no size check.
                                // Otherwise the real path, then the plain path, is size-checked
                                // first.
                                if (!TextUtils.isEmpty(media.getCompressPath())) {
                                    uploadFile(media.getCompressPath());
                                } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                    long fileSize = XFileUtil.getFileSize(media.getRealPath());
                                    // Integer division by 1,000,000, so 25,000,000 bytes gives 25
                                    // and asks for confirmation, while 19,999,999 gives 19 and
                                    // uploads at once.
                                    if (fileSize / 1000000 >= 20) {
                                        // continue skips the direct upload; the dialog callback
                                        // uploads the same path if the user confirms. Other items
                                        // in the loop are not held up by this dialog.
                                        DialogUtils.showVideoError(YzdYjInfoActivity.this, getString(R.string.tishi), getString(R.string.video_big_info), (code, id) -> uploadFile(media.getRealPath()));
                                        continue;
                                    }
                                    uploadFile(media.getRealPath());
                                } else if (!TextUtils.isEmpty(media.getPath())) {
                                    long fileSize = XFileUtil.getFileSize(media.getPath());
                                    if (fileSize / 1000000 >= 20) {
                                        DialogUtils.showVideoError(YzdYjInfoActivity.this, getString(R.string.tishi), getString(R.string.video_big_info), (code, id) -> uploadFile(media.getPath()));
                                        continue;
                                    }
                                    uploadFile(media.getPath());
                                }
                            }
                        }
                    }
                    break;
                case 211:
                    if (data != null) {
                        // An empty or missing path uploads nothing.
                        String path = data.getStringExtra("path");
                        if (!TextUtils.isEmpty(path)) {
                            uploadFile(path);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Keeps cxyj and the visible layout in step: rb_yes shows the task fields with "0", and
        // rb_no shows the reason and attachments with "1".
        switch (i) {
            case R.id.rb_yes:
                binding.linYd.setVisibility(View.VISIBLE);
                binding.linNoDx.setVisibility(View.GONE);
                cxyj = "0";
                break;
            case R.id.rb_no:
                binding.linYd.setVisibility(View.GONE);
                binding.linNoDx.setVisibility(View.VISIBLE);
                cxyj = "1";
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            // postData runs only when ButtonUtils.isFastClick() returns true, so repeated taps are
            // filtered before the form is checked.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (view.getId() == R.id.tv_unit) {
            // Starts the unit list with the current dwdm and unit name. No result is read here;
            // the unit changes only through onEvent(UnitEntity).
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("title", "执行单位");
            bundle.putString("val", dwdm);
            AppUiHelpers.putTextIntoBundle(binding.tvUnit, bundle, "dwmc");
            XIntentUtil.redirectToNextActivity(this, RadioChoiceListActivity.class, bundle);
        } else if (view.getId() == R.id.tv_zxr) {
            // A worker list needs a unit code, so dwdm must be set first.
            if (TextUtils.isEmpty(dwdm)) {
                XToastUtil.showToast(this, "请选择执行单位");
                return;
            }
            String xzqh = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // When the user's region code starts with "43", workers are loaded by
            // FactoryUtils.getWorkList1 and picked in a dialog handled by onWorkerChosen.
            // Otherwise WorkChoiceListActivity opens and the choice arrives as a WorksEntity
            // event.
            if (!TextUtils.isEmpty(xzqh) && xzqh.startsWith("43")) {
                FactoryUtils.getWorkList1(this, dwdm, list -> {
                    BaseWorkDialog workDialog = new BaseWorkDialog(this, (ArrayList) list);
                    workDialog.setOnClickDataListener(() -> onWorkerChosen(workDialog));
                    workDialog.show();
                });
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("val", dwdm);
                bundle.putString("from", "yjxq");
                XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class, bundle);
            }

        } else if (view.getId() == R.id.tv_jz_time) {
            // 选择截止时间
            TimePickerBuilder pvCustomTime = new TimePickerBuilder(YzdYjInfoActivity.this, (date, v) -> {
                // Only the date is kept, in yyyy-MM-dd form. postData sends this text as rwjzsj.
                String time = AppUiHelpers.formatDate("yyyy-MM-dd", date);
                binding.tvJzTime.setText(time);
            });
            // The flags show year, month and day columns and hide the hour, minute and second
            // columns.
            UiActionHelpers.showPickerTypeCancelSubmit(pvCustomTime, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.lin_wcsj) {
            // rwbh is set only when the loaded status is "3", the only status in which getData
            // makes this row visible.
            Bundle bundle = new Bundle();
            bundle.putString("bh", rwbh);
            AppUiHelpers.putTextIntoBundle(binding.fxxx.fxxTitle, bundle, "title");
            XIntentUtil.redirectToNextActivity(this, YjChuZhiInfoActivity.class, bundle);
        } else if (view.getId() == R.id.bt_fx_info) {

        } else if (view.getId() == R.id.tv_lxdh) {
            // The call dialog opens only when the phone text is non-empty, and it dials whatever
            // that text is.
            if (!AppUiHelpers.isTextViewEmpty(binding.czxx.tvLxdh)) {
                DialogUtils.showCallDialog(YzdYjInfoActivity.this, binding.czxx.tvLxdh.getText().toString(), (code, id) -> XTelUtils.callPhone(this, binding.czxx.tvLxdh.getText().toString()));
            } else {
                XToastUtil.showToast(this, "暂无联系电话");
            }
        } else if (view.getId() == R.id.bt_play) {
            // Playback needs at least one camera id. Either may be empty as long as the other is
            // set.
            if (TextUtils.isEmpty(gbxlh) && TextUtils.isEmpty(gbtdh)) {
                XToastUtil.showToast(this, "暂无回放");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("gbtdh", gbtdh);
            bundle.putString("gbxlh", gbxlh);
            // The planned entry and leave times are used when both exist. Otherwise the window is
            // the whole warning day, from the date given by StrUtils.jieQuTime(yjsj) plus " 00:00"
            // to the same date plus " 23:59".
            if (!TextUtils.isEmpty(jieQuTime) && !TextUtils.isEmpty(endTime)) {
                bundle.putString("startDate", jieQuTime);
                bundle.putString("endTime", endTime);
            } else {
                bundle.putString("startDate", StrUtils.jieQuTime(yjsj) + " 00:00");
                bundle.putString("endTime", StrUtils.jieQuTime(yjsj) + " 23:59");
            }
            bundle.putString("yjsj", StrUtils.jieQuTime(yjsj));
            XIntentUtil.redirectToNextActivity(mContext, JkHfVideoActivity.class, bundle);
        }
    }

    /**
     * Static entry point that applies a dialog selection to a given activity through the same path
     * the in-page dialog uses.
     */
    public static void applyWorkerSelection(YzdYjInfoActivity activity, BaseWorkDialog workDialog) {
        activity.onWorkerChosen(workDialog);
    }

    /**
     * Copies the selected worker's name into the person row and their id into zrrbh, the pair that
     * postData sends as zrrxm and zrrbh.
     */
    private void onWorkerChosen(BaseWorkDialog workDialog) {
        binding.tvZxr.setText(workDialog.getData().getZrrxm());
        zrrbh = workDialog.getData().getZrrId();
    }

    /**
     * Builds the JSON body from cxyj. Each failed check shows a toast and returns before any
     * request is made, with the submit button left enabled.
     */
    private void postData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bh", yjBh);
            jsonObject.put("cxyj", cxyj);
            // The ended branch needs a reason. cxfj is added only when at least one file has been
            // uploaded, built from each entry's save path joined by StrUtils.listToString.
            if (cxyj.equals("1")) {
                if (TextUtils.isEmpty(binding.etCxCase.getText().toString())) {
                    XToastUtil.showToast(this, "请输入结束原因");
                    return;
                }
                jsonObject.put("cxyy", binding.etCxCase.getText().toString());
                if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                        paths.add(imageAddImg.getPaths().get(i).getSavePath());
                    }
                    jsonObject.put("cxfj", StrUtils.listToString(paths));
                }
            } else {
                // The checks run in order and stop at the first empty field: task name,
                // description, unit, person, deadline.
                if (TextUtils.isEmpty(binding.etTaskName.getText().toString())) {
                    XToastUtil.showToast(this, "请输入任务名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.etRwMs.getText().toString())) {
                    XToastUtil.showToast(this, "请描述任务执行要求，注意事项");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvUnit.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行单位");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvZxr.getText().toString())) {
                    XToastUtil.showToast(this, "请选择执行人");
                    return;
                }
                if (TextUtils.isEmpty(binding.tvJzTime.getText().toString())) {
                    XToastUtil.showToast(this, "请选择截止时间");
                    return;
                }
                jsonObject.put("rwmc", binding.etTaskName.getText().toString());
                jsonObject.put("rwms", binding.etRwMs.getText().toString());
                // Status "2" omits dwdm and dwmc, matching getData, which locks the unit row for
                // an existing task.
                if (!czzt.equals("2")) {
                    jsonObject.put("dwdm", dwdm);
                    jsonObject.put("dwmc", binding.tvUnit.getText().toString());
                }
                jsonObject.put("rwjzsj", binding.tvJzTime.getText().toString());
                jsonObject.put("zrrxm", binding.tvZxr.getText().toString());
                jsonObject.put("zrrbh", zrrbh);
            }

        } catch (JSONException e) {
            // JSONObject.put throws only for invalid numbers or a null key, neither of which these
            // string puts use, so this is wrapped unchecked.
            throw new RuntimeException(e);
        }
        String submitUrl = "/personinfo/app/yj/dealFxczxx";
        // Status "2" posts to the update endpoint; all other statuses post to the deal endpoint.
        if (czzt.equals("2")) {
            submitUrl = "/personinfo/web/yj/updatateFxczxx";
        }
        RequestParams params = new RequestParams(AppUiHelpers.appendHostUrl(new StringBuilder(), submitUrl));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // The body is the JSON text encrypted with SM2Utils using the token cached under
        // "params_token".
        String tokenStr = XShareCacheUtils.getInstance().getString("params_token");
        String postData = SM2Utils.encrypt(tokenStr, jsonObject.toString());

        // Disabled for the length of the request and re-enabled in both onFailed and onFinished,
        // so a second submit cannot start while one is pending.
        binding.btSubmit.setEnabled(false);
        XHttpUtils.postJson(this, params, postData, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorNo, String strMsg) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // On status 0 it posts the task event through UiActionHelpers.postTaskEntity and
                // closes the screen. Any other status shows the server's error text and keeps the
                // form.
                if (resultData.getStatus() == 0) {
                    //请求成功
                    XToastUtil.showToast(YzdYjInfoActivity.this, getString(R.string.sub_sucess));
                    UiActionHelpers.postTaskEntity(EventBus.getDefault());
                    finish();
                } else {
                    XToastUtil.showToast(YzdYjInfoActivity.this, resultData.getErrorInfo());
                }
            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadFile(String path) {
        String url = "/certificat/upload";
        RequestParams params = new RequestParams(AppUiHelpers.appendHostUrl(new StringBuilder(), url));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorNo, String strMsg) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    //请求成功
                    if (resultData.getData() != null && ((List<OssFileEntity>) resultData.getData()).size() > 0) {
                        imageAddImg.addImage(((List<OssFileEntity>) resultData.getData()).get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(YzdYjInfoActivity.this, resultData.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in initView, so no further unit or worker
        // events reach this activity after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnitEntity baseEntity) {
        if (baseEntity != null) {
            dwdm = baseEntity.getDwdm();

            binding.tvUnit.setText(baseEntity.getDwmc());

            binding.tvZxr.setText("");
            zrrbh = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity baseEntity) {
        if (baseEntity != null) {
            binding.tvZxr.setText(baseEntity.getZrrxm());
            zrrbh = baseEntity.getZrrId();
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 2) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(camera, 1);
            }
        }
    }

}
