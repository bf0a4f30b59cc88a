/*
 * Drives a three-step enterprise registration form: company details with a business-licence image,
 * then an informant photo, then a list of warehouses, all submitted together to the server. The
 * page field selects the visible step, and selectTabJian validates the current step before
 * advancing or, on step three, calling addInfo. Photos come from PictureSelector or CameraActivity
 * through onActivityResult. The from field decides whether an image is uploaded directly as the
 * licence or first checked by faceZc, and uploadFile stores the returned file record in yyZzUrl or
 * headUrl. Typing a credit code triggers a delayed searchQyXx lookup that pre-fills the company
 * fields, and a successful submit calls getQiYeCangKuInit to route to the next screen.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CangKuAddListAdapter;
import com.norvotec.jd831.adapter.CangKuYiCunZaiListAdapter;
import com.norvotec.jd831.bean.CanKuMsgEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.bean.QiYeInitEntity;
import com.norvotec.jd831.bean.QyXxBean;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityMsgerRegOneBinding;
import com.norvotec.jd831.ui.MainActivity;
import com.norvotec.jd831.ui.common.CameraActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.QiYeXxRegCallbacks;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

//企业信息登记
public class QiYeXxRegActivity extends XBaseActivity<ActivityMsgerRegOneBinding> implements View.OnClickListener {

    /**
     * Current wizard step, 1 to 3. Only selectTabJian increases it, and onClick clamps it to 3
     * before each call, so on step 3 every accepted click runs addInfo again instead of advancing.
     */
    private int page = 1;
    /**
     * Starts at 2, which matches neither picker, and onClick sets it before a photo dialog opens.
     * It is read again when the picked image reaches onActivityResult and when uploadFile's
     * response arrives, so it must still hold the source that started the pick.
     */
    private int from = 2;//0营业执照 1人脸头像
    /**
     * File record returned by uploadFile for the licence image; selectTabJian requires it before
     * leaving step 1, and addInfo sends it as yyzz.
     */
    private OssFileEntity yyZzUrl;
    /**
     * File record for the informant photo, filled by uploadFile after faceZc has accepted the
     * image; step 2 cannot be left while it is null, and addInfo sends it as ryzp.
     */
    private OssFileEntity headUrl;
    /**
     * Coordinates are kept as strings. They are filled by the map event or by searchQyXx, cleared
     * to empty when a lookup misses, and sent as lng and lat.
     */
    private String mLongitude, mLatitude;
    /**
     * Area code sent as xzqhdm. It is set by handleAreaChoice or searchQyXx and is not cleared
     * when a lookup misses.
     */
    private String areaId;
    /**
     * Ensures onRequestPermissionsResult asks a second time at most once per activity instance.
     */
    private boolean permissionsRequestedAgain = false;
    /**
     * Number of warehouses the server already lists for this credit code, set by
     * getYiYouCangKuList. When it is 0, addInfo demands at least one new warehouse; otherwise an
     * empty new list is accepted.
     */
    private int oldNum=0;
    private CangKuAddListAdapter listAdapter;
    /**
     * Rows for new warehouses, handed to listAdapter and read by addInfo; code here only adds to
     * this list and never reassigns it.
     */
    private List<CanKuMsgEntity> canKuMsgEntityList=new ArrayList<>();
    /**
     * Bound to the main looper so searchQyXx can update views. Message 1 is the only kind handled,
     * and onDestroy removes any still pending.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                searchQyXx();
            }
        }
    };

    @Override
    public ActivityMsgerRegOneBinding getViewBinding() {
        return ActivityMsgerRegOneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.btNext.setOnClickListener(this);
        binding.one.ivHead.setOnClickListener(this);
        binding.one.tvJyDz.setOnClickListener(this);
        binding.one.tvSsXzQy.setOnClickListener(this);
        binding.two.ivTwoHead.setOnClickListener(this);
        binding.btAddCk.setOnClickListener(this);
        binding.one.etShtyDm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit posts its own message two seconds ahead. searchQyXx reads
                // the field when it runs rather than message.obj, so every lookup uses the code as
                // it stands at that moment. Clearing the field schedules nothing.
                if (!TextUtils.isEmpty(editable.toString())) {
                    android.os.Message message = android.os.Message.obtain();
                    message.what = 1;
                    message.obj = editable.toString();
                    mHandler.sendMessageDelayed(message, 2000);
                }
            }
        });
    }

    /**
     * Registering here pairs with the unregister in onDestroy, so both onEvent handlers stay
     * active for the activity's life. recycleOldCk gets only a layout manager now; its adapter is
     * set once getYiYouCangKuList returns data.
     */
    @Override
    public void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // 设置RecyclerView为列表显示方式
        binding.three.recycleCk.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives canKuMsgEntityList itself, so adding to that list and calling
        // notifyDataSetChanged is enough to show a new row.
        listAdapter=new CangKuAddListAdapter(this,canKuMsgEntityList);
        // 初始化Adapter并设置到RecyclerView
        binding.three.recycleCk.setAdapter(listAdapter);
        binding.two.tvZpTitle.setText("信息员照片上传");
        // 设置RecyclerView为列表显示方式
        binding.three.recycleOldCk.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Left empty; the first request comes from the credit-code watcher or from a step change.
     */
    @Override
    public void getData() {
    }


    /**
     * Static entry points take the activity explicitly and forward to the private handlers.
     * onFirstSelected duplicates onPhotoTypeChosen and onSecondSelected duplicates
     * onPhotoSourceChosen, so either name reaches the same code.
     */
    public static void onPhotoTypeChosen(QiYeXxRegActivity activity, String choice, String extra) { activity.handlePhotoChoice(choice, extra); }
    public static void onPhotoSourceChosen(QiYeXxRegActivity activity, String choice, String extra) { activity.handlePermissionChoice(choice, extra); }
    /**
     * Passes the picker's labels and codes through to handleAreaChoice unchanged.
     */
    public static void onAreaPicked(QiYeXxRegActivity activity, List values, List codes) { activity.handleAreaChoice(values, codes); }
    public static void onFirstSelected(QiYeXxRegActivity activity, String choice, String extra) { activity.handlePhotoChoice(choice, extra); }
    public static void onSecondSelected(QiYeXxRegActivity activity, String choice, String extra) { activity.handlePermissionChoice(choice, extra); }

    @Override
    public void onClick(View v) {
        // Licence picker: from is set before the dialog so the later upload lands in yyZzUrl and
        // previews in ivHead.
        if (v.getId() == R.id.iv_head) {
            from = 0;
            DialogUtils.showPhotoDialog(this, new QiYeXxRegCallbacks(this, 0));
        } else if (v.getId() == R.id.tv_jy_dz) {
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (v.getId() == R.id.tv_ss_xz_qy) {
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999", 4);
            dialog.show();
            dialog.setAreaPickerViewCallback(new QiYeXxRegCallbacks(this, 1));
        } else if (v.getId() == R.id.iv_two_head) {
            // Informant photo: from = 1 sends the picked image through faceZc before upload and
            // lets onPermissionOpenAll open CameraActivity.
            from = 1;
            DialogUtils.showPhotoDialog(this, new QiYeXxRegCallbacks(this, 2));
        } else if (v.getId() == R.id.bt_next) {
            if (ButtonUtils.isFastClick()) {
                // Keeps page at most 3, so once on step 3 every accepted click re-runs the submit
                // path.
                if (page > 3){
                    page = 3;
                }
               selectTabJian();
            }
        } else if (v.getId() == R.id.bt_add_ck) {
            // A new row starts with an empty name and sfSxt 0, so addInfo rejects it until a name
            // is entered. oldNum is copied at creation, so rows added before getYiYouCangKuList
            // responds carry 0.
            CanKuMsgEntity entity=new CanKuMsgEntity();
            entity.setMc("");
            entity.setSfSxt(0);
            entity.setOldNum(oldNum);
            canKuMsgEntityList.add(entity);
            listAdapter.notifyDataSetChanged();
        }
    }

    //所属行政区划选择
    private void handleAreaChoice(List values, List key) {
        // areaId is the code addInfo later sends; the joined labels are only displayed.
        areaId=(String) ProviderHelpers.getWithOffset(key, -1);
        binding.one.tvSsXzQy.setText(StrUtils.listToStringText(values));
    }

    /**
     * Only the informant-photo path opens CameraActivity here. Request code 1 returns the image
     * path in the extra path, which onActivityResult passes to faceZc. For from 0 nothing further
     * happens.
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 1) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("info", "info");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Shows the chosen address and turns the coordinates into strings by concatenation, replacing
     * any values searchQyXx filled in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity entity) {
        if (entity != null) {
            binding.one.tvJyDz.setText(entity.getAddress());
            mLatitude = entity.getLat() + "";
            mLongitude = entity.getLon() + "";
        }
    }

    /**
     * Any non-null ZiDianEventEntity closes this screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity entity) {
        if (entity != null) {
            finish();
        }
    }

    /**
     * Choice "1" opens the PictureSelector camera with request 909; any other value opens the
     * gallery for exactly one image with request 188. Both routes compress, and onActivityResult
     * treats 909 and 188 alike.
     */
    private void handlePhotoChoice(String choice, String unusedParam) {
        if (choice.equals("1")) {
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .forResultActivity(909);
        } else {
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())//创建图片加载引擎
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(1)// 最大选图数量
                    .setMinSelectNum(1)// 最小选择数量
                    .forResult(188);
        }
    }

    /**
     * Unlike handlePhotoChoice, choice "1" here only requests camera and storage permissions; the
     * camera itself is opened from onPermissionOpenAll, which requires from == 1. Other choices
     * open the same single-image gallery.
     */
    private void handlePermissionChoice(String choice, String unusedParam) {
        if (choice.equals("1")) {
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())//创建图片加载引擎
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(1)// 最大选图数量
                    .setMinSelectNum(1)// 最小选择数量
                    .forResult(188);
        }
    }

    private void location() {}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is set before re-requesting, so a second denial does not start yet another
        // request.
        if (!permissionsRequestedAgain) {
            // If any of the four is still not granted, all four are requested again once, location
            // included.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsRequestedAgain = true;
                XPermissionUtil.initPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from CameraActivity with the file path in
        // "path". 188 (gallery) and 909 (PictureSelector camera) share the same handling.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                String imgUrl = data.getStringExtra("path");
                //发给后台验证
                faceZc(imgUrl);
            } else if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        // For each picked image, from picks the route: informant photos go through
                        // faceZc, which uploads only if accepted, while licence images upload
                        // directly.
                        if (from == 1) {
                            //将图片上传到服务器进行验证
                            if (media.isCompressed()) {
                                faceZc(media.getCompressPath());
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                faceZc(media.getRealPath());
                            }
                        } else {
                            //上传图片
                            if (media.isCompressed()) {
                                uploadFile(media.getCompressPath());
                            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                                uploadFile(media.getRealPath());
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends the image as Base64 to the face endpoint, with the map encrypted using the cached
     * params_token. Only status 0 with data true leads to uploadFile on the same local path; any
     * other answer shows the server's error text, so a rejected face never reaches uploadFile from
     * here. Network failures are ignored.
     */
    private void faceZc(String imgPath) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/face/library/qdzc"));
        // 添加请求头
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // 添加参数
        map.put("image", XFileUtil.imageToBase64(imgPath));
        map.put("image_type", "BASE64");
        // 发送POST请求
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                // 解析服务器返回的JSON数据
                XResultData<Boolean> loginResult = new Gson().fromJson(result, new TypeToken<XResultData<Boolean>>() {
                }.getType());
                if (loginResult.getStatus() == 0 && loginResult.getData()) {
                    uploadFile(imgPath);
                } else {
                    XToastUtil.showToast(QiYeXxRegActivity.this, loginResult.getErrorInfo());
                }
            }
        });
    }

    //企业信息初始化
    private void getQiYeCangKuInit() {
        // Asks the server for the registration state and leaves this screen to match. zc "2" opens
        // QiYeSpActivity; zc "1" with csh "0" opens ChuShiCkActivity; zc "1" with csh "1" opens
        // MainActivity with the extra from. Each match finishes this activity, and any other
        // combination, a non-zero status or a failure leaves the user here.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzdqy/getSfZcCsh"));
        // 添加请求头
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // 发送GET请求
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                // 解析服务器返回的JSON数据
                XResultData<QiYeInitEntity> loginResult = new Gson().fromJson(result, new TypeToken<XResultData<QiYeInitEntity>>() {
                }.getType());
                if (loginResult.getStatus() == 0) {
                    if (loginResult.getData() != null) {
                        if (loginResult.getData().getZc().equals("2")) {
                            XIntentUtil.redirectToNextActivity(QiYeXxRegActivity.this, QiYeSpActivity.class);
                            QiYeXxRegActivity.this.finish();
                        }
                        if (loginResult.getData().getZc().equals("1") && loginResult.getData().getCsh().equals("0")) {
                            XIntentUtil.redirectToNextActivity(QiYeXxRegActivity.this, ChuShiCkActivity.class);
                            QiYeXxRegActivity.this.finish();
                        }
                        if (loginResult.getData().getZc().equals("1") && loginResult.getData().getCsh().equals("1")){
                            XIntentUtil.redirectToNextActivity(QiYeXxRegActivity.this, MainActivity.class,"from","from");
                            QiYeXxRegActivity.this.finish();
                        }
                    }
                }
            }
        });
    }

    //选择tab页
    private void selectTabJian() {
        // Resets the indicator to the step-1 look before validating, so a failed check leaves step
        // 1 shown. Checks run in this order: credit code, unit name, address, area, licence; the
        // first gap shows its toast and stops.
        if (page == 1) {
            binding.one.linOne.setVisibility(View.VISIBLE);
            binding.two.linTwo.setVisibility(View.GONE);
            binding.three.linThree.setVisibility(View.GONE);
            binding.btNext.setText(getString(R.string.next));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_gray_yuan);
            binding.tvThree.setBackgroundResource(R.drawable.bg_gray_yuan);
            if (StringHelper.isEditTextEmpty(binding.one.etShtyDm)){
                XToastUtil.showToast(this, "请输入统一社会信用代码");
                return;
            }
            if (StringHelper.isEditTextEmpty(binding.one.etUnit)){
                XToastUtil.showToast(this, "请输入单位名称");
                return;
            }
            if (StringHelper.isTextViewEmpty(binding.one.tvJyDz)){
                XToastUtil.showToast(this, "请填写实际经营地址");
                return;
            }
            if (StringHelper.isTextViewEmpty(binding.one.tvSsXzQy)) {
                XToastUtil.showToast(this, "请选择所属行政区划");
                return;
            }
            if (yyZzUrl == null) {
                XToastUtil.showToast(this, "请上传营业执照");
                return;
            }
            // All step-1 fields are present, so move to step 2 and mark the first connector and
            // the second circle as reached.
            page += 1;
            binding.one.linOne.setVisibility(View.GONE);
            binding.two.linTwo.setVisibility(View.VISIBLE);
            binding.three.linThree.setVisibility(View.GONE);
            binding.btNext.setText(getString(R.string.next));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_line));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_blue_yuan);
            binding.tvThree.setBackgroundResource(R.drawable.bg_gray_yuan);
        } else if (page == 2) {
            // Step 2 needs only the uploaded informant photo.
            if (headUrl == null) {
                XToastUtil.showToast(this, "请上传照片");
                return;
            }
            page += 1;
            binding.one.linOne.setVisibility(View.GONE);
            binding.two.linTwo.setVisibility(View.GONE);
            binding.three.linThree.setVisibility(View.VISIBLE);
            // The add-warehouse button appears only from step 3. The existing-warehouse request is
            // sent once, on this transition, because page never goes back to 2.
            binding.btAddCk.setVisibility(View.VISIBLE);
            getYiYouCangKuList();
            binding.btNext.setText(getString(R.string.submit));
            binding.viewOne.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.viewTwo.setBackgroundColor(getResources().getColor(R.color.color_main));
            binding.tvTwo.setBackgroundResource(R.drawable.bg_blue_yuan);
            binding.tvThree.setBackgroundResource(R.drawable.bg_blue_yuan);
        } else if (page == 3) {
            // Step 3 does not advance; it submits, and page stays 3 for retries.
            addInfo();//提交信息
        }
    }

    //提交信息
    private void addInfo() {
        // Builds one submission JSON from all three steps and posts it encrypted. Warehouse rows
        // are validated while building, and any failed check shows a toast and returns before a
        // request is sent.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/yzdqy/saveYzdQy"));
        // 添加请求头
        JSONObject map = StringHelper.addHeadersAndNewJson(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // 添加参数
        try {
            map.put("mc", binding.one.etUnit.getText().toString());
            map.put("tyshxydm", binding.one.etShtyDm.getText().toString().trim());
            map.put("jydz", binding.one.tvJyDz.getText().toString().trim());
            map.put("lng", mLongitude);
            map.put("lat", mLatitude);
            map.put("xzqhdm", areaId);
            // Each uploaded file is sent as a one-element array holding path, name, extension,
            // size and sjLy "3". User ids are added only when UserInfoUtils has a user.
            if (yyZzUrl != null) {
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("lj", yyZzUrl.getSavePath());
                object.put("mc", yyZzUrl.getOriginName());
                object.put("hz", StrUtils.getFileType(yyZzUrl.getSavePath()));
                object.put("dx", yyZzUrl.getFileSize());
                object.put("sjLy", "3");
                if (UserInfoUtils.getUserInfo()!=null){
                    object.put("lrrbh", UserInfoUtils.getUserInfo().getUserId());
                    object.put("bjrbh", UserInfoUtils.getUserInfo().getUserId());
                }
                array.put(object);
                map.put("yyzz", array);
            }
            if (headUrl != null) {
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                object.put("lj", headUrl.getSavePath());
                object.put("mc", headUrl.getOriginName());
                object.put("hz", StrUtils.getFileType(headUrl.getSavePath()));
                object.put("dx", headUrl.getFileSize());
                object.put("sjLy", "3");
                if (UserInfoUtils.getUserInfo()!=null){
                    object.put("lrrbh", UserInfoUtils.getUserInfo().getUserId());
                    object.put("bjrbh", UserInfoUtils.getUserInfo().getUserId());
                }
                array.put(object);
                map.put("ryzp", array);
            }
            //仓库信息
            JSONArray array=new JSONArray();
            // Rows are checked in list order, and the first bad one stops submission. Toasts
            // number rows from 1, so the third row is reported as 仓库3.
            if (canKuMsgEntityList!=null&&canKuMsgEntityList.size()>0){
                for (int i=0;i<canKuMsgEntityList.size();i++){
                    if (TextUtils.isEmpty(canKuMsgEntityList.get(i).getMc())){
                        XToastUtil.showToast(this, "请填写仓库"+(i+1)+"中仓库名称");
                        return;
                    }
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("mc",canKuMsgEntityList.get(i).getMc());
                    jsonObject.put("sfSxt",canKuMsgEntityList.get(i).getSfSxt());
                    jsonObject.put("sxtMc",canKuMsgEntityList.get(i).getSxtMc());
                    jsonObject.put("sxtXlh",canKuMsgEntityList.get(i).getSxtXlh());
                    jsonObject.put("sxtYzm",canKuMsgEntityList.get(i).getSxtYzm());
                    // The camera serial is required only when sfSxt is 1. This check runs after
                    // the row object is built, so a failing row is never added to the array before
                    // returning.
                    if (canKuMsgEntityList.get(i).getSfSxt()==1&&TextUtils.isEmpty(canKuMsgEntityList.get(i).getSxtXlh())){
                        XToastUtil.showToast(this, "请填写仓库"+(i+1)+"中摄像头信息");
                        return;
                    }
                    array.put(jsonObject);
                    array.toString();
                }
            }
            // With no existing warehouses, at least one new row is required; with existing ones,
            // ckXx may be an empty array. Example: oldNum 2 and no new rows sends ckXx as [];
            // oldNum 0 and no rows stops here with a toast.
            if (oldNum==0&&array.length()<=0){
                XToastUtil.showToast(this, "请填写仓库信息");
                return;
            }else if (oldNum==0){
                if (canKuMsgEntityList!=null&&canKuMsgEntityList.size()>0&&canKuMsgEntityList.size()!=array.length()){
                    XToastUtil.showToast(this, "请填写仓库信息");
                    return;
                }
                map.put("ckXx", array);
            }else{
                map.put("ckXx", array);
            }
        } catch (JSONException e) {
        }
        // 发送POST请求
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btNext, false, "params_token"), map.toString()), DialogUtils.showLoadDialog(this, ""), true, true, new XHttpResponseCallBack() {
            // Both onFailed and onFinished re-enable btNext, so submit can be tried again once the
            // request ends.
            @Override
            public void onFailed(int code, String msg) {
                binding.btNext.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btNext.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                // 解析服务器返回的JSON数据
                XResultData loginResult = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // On success a PeoTypeListEntity is posted on EventBus, and getQiYeCangKuInit
                // decides where to go next; this screen stays open until that routing finishes it.
                if (loginResult.getStatus() == 0) {
                    XToastUtil.showToast(QiYeXxRegActivity.this, QiYeXxRegActivity.this.getString(R.string.save_sucess));
                    EventBus.getDefault().post(new PeoTypeListEntity());
                    getQiYeCangKuInit();
                } else {
                    XToastUtil.showToast(QiYeXxRegActivity.this, loginResult.getErrorInfo());
                }
            }
        });
    }

    //查询企业信息
    private void searchQyXx() {
        // Looks up a company by credit code, sending "tyshxydm=<code>" encrypted with params_token
        // as the query value. The code is not trimmed here, unlike in getYiYouCangKuList. This
        // runs from mHandler two seconds after an edit.
        String encryString = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "tyshxydm=" + binding.one.etShtyDm.getText().toString());
        RequestParams params = new RequestParams(StringHelper.appendEncodedUri(new StringBuilder(), "/precursor/app/yzdqy/qyxx/tyshxydm?query=", encryString));
        // 添加请求头
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // 发送GET请求
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                // 解析服务器返回的JSON数据
                XResultData<QyXxBean> loginResult = new Gson().fromJson(result, new TypeToken<XResultData<QyXxBean>>() {
                }.getType());
                // A hit fills unit name, address and coordinates. areaId becomes the value
                // getWithOffset picks from the codes StrUtils.getXzqhDmList builds, while the area
                // label comes straight from getXzqhdz.
                if (loginResult.getStatus() == 0 && loginResult.getData() != null) {
                    binding.one.etUnit.setText( loginResult.getData().getMc());
                    binding.one.tvJyDz.setText(loginResult.getData().getJydz());
                    mLongitude=loginResult.getData().getLng();
                    mLatitude=loginResult.getData().getLat();
                    List<String> listXzqh= StrUtils.getXzqhDmList(loginResult.getData().getShenXzqhdm(),  loginResult.getData().getShiXzqhdm(),
                            loginResult.getData().getQxXzqhdm(),  loginResult.getData().getXzXzqhdm(), "");
                    if (listXzqh!=null&&listXzqh.size()>0){
                        areaId= (String) ProviderHelpers.getWithOffset(listXzqh, -1);
                    }
                    binding.one.tvSsXzQy.setText(loginResult.getData().getXzqhdz());
                } else {
                    // A miss or error status clears name, address and coordinates but keeps the
                    // chosen area and areaId; network failures change nothing.
                    binding.one.etUnit.setText("");
                    binding.one.tvJyDz.setText("");
                    mLongitude="";
                    mLatitude="";
                }
            }
        });
    }

    //获取现有仓库信息
    private void getYiYouCangKuList() {
        // Fetches the warehouses already recorded for the trimmed credit code, showing a loading
        // dialog while it waits.
        String encryString = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "tyshxydm=" +binding.one.etShtyDm.getText().toString().trim());
        RequestParams params = new RequestParams(StringHelper.appendEncodedUri(new StringBuilder(), "/precursor/app/yzdqy/listCkxx?query=", encryString));
        // 添加请求头
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // 发送GET请求
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                // 解析服务器返回的JSON数据
                XResultData<List<CanKuMsgEntity>> loginResult = new Gson().fromJson(result, new TypeToken<XResultData<List<CanKuMsgEntity>>>() {
                }.getType());
                if (loginResult.getStatus() == 0) {
                    // 初始化Adapter并设置到RecyclerView
                    if (loginResult.getData()!=null&&loginResult.getData().size()>0) {
                        CangKuYiCunZaiListAdapter oldAdapter = new CangKuYiCunZaiListAdapter(QiYeXxRegActivity.this, loginResult.getData());
                        binding.three.recycleOldCk.setAdapter(oldAdapter);
                        oldNum=loginResult.getData().size();
                    }else{
                        // With none on record, one blank row is added so there is a form to fill,
                        // and addInfo will then demand a name for it.
                        CanKuMsgEntity entity=new CanKuMsgEntity();
                        entity.setMc("");
                        entity.setSfSxt(0);
                        entity.setOldNum(0);
                        canKuMsgEntityList.add(entity);
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Uploads the file as the multipart field file and keeps the first returned record. The target
     * is chosen by from when the response arrives: 0 stores yyZzUrl and previews in ivHead, and
     * any other value stores headUrl and previews in ivTwoHead. An empty result list leaves both
     * unchanged.
     */
    private void uploadFile(String imgPath) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(imgPath));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> loginResult = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (loginResult.getStatus() == 0) {
                    if (loginResult.getData() != null&&loginResult.getData().size()>0) {
                        if (from == 0) {
                            yyZzUrl = loginResult.getData().get(0);
                            XImageUtils.load(QiYeXxRegActivity.this, loginResult.getData().get(0).getSavePath(), binding.one.ivHead);
                        } else {
                            headUrl = loginResult.getData().get(0);
                            XImageUtils.load(QiYeXxRegActivity.this, loginResult.getData().get(0).getSavePath(), binding.two.ivTwoHead);
                        }
                    }
                } else {
                    XToastUtil.showToast(QiYeXxRegActivity.this, loginResult.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the registration in initView, and removing message 1 stops a
        // pending lookup from running after the activity is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler!=null){
            mHandler.removeMessages(1);
        }
    }
}
