/*
 * Lets a user create a sewage sampling point or edit an existing one, then saves it as a JSON POST
 * to /sewage/cyd/xz or /sewage/cyd/xg. Intent extras set the mode: a non-empty edit extra loads
 * the record from the info extra, and a task number sends the user to a task entry screen after
 * saving. The map picker screens return location and upstream/downstream relations as
 * MapChoiceEntity events; these are kept in lastSelectedMapChoice and drawn on an embedded AMap
 * view whose lifecycle this activity forwards by hand. Photos are taken or picked with
 * PictureSelector and uploaded one by one through FileUploadManager, and postData later reads
 * their stored paths.
 */
package com.norvotec.jd831.ui.works.newsewage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.MapRelationPoint;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.WsDwDetailEntity;
import com.norvotec.jd831.bean.WsDwMagListEntity;
import com.norvotec.jd831.bean.WsRwInfoEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiDwNewAddBinding;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.ui.common.maps.MapMockPickerActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsAddActivity;
import com.norvotec.jd831.ui.works.sewage.TaskWsHhAddActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.FileUploadManager;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.LocationManager;
import com.norvotec.jd831.utils.PermissionManager;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 污水采样点位新增/编辑界面
 */

public class WsDwAddNewActivity extends XBaseActivity<ActivityWuShuiDwNewAddBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void applyDetailTypeName(WsDwAddNewActivity activity, WsDwDetailEntity detailEntity, List list) {
        // Forwards to the private showCydTypeName; the other static methods below likewise forward
        // to the private method of the same name on the given activity, so code outside this class
        // can reach them.
        activity.showCydTypeName(detailEntity, list);
    }

    public static void dismissSampleDialog(WsDwAddNewActivity activity, Dialog dialog, View v) {
        activity.dismissSampleDialog(dialog, v);
    }

    public static void onCydTypeSelected(WsDwAddNewActivity activity, BaseZiDianDialog dialog) {
        activity.onCydTypeSelected(dialog);
    }

    public static void uploadVideoCallback(WsDwAddNewActivity activity, String filePath, Dialog loadDialog, String tag, String path) {
        activity.uploadVideoCallback(filePath, loadDialog, tag, path);
    }
    private static final String TAG = "WsDwAddNew";
    /** 传给地图选点页面的上次选择数据键名 */
    private static final String EXTRA_LAST_CHOICE_JSON = "lastChoiceJson";
    /**
     * Holds the photo grid; setMax(4) in initView and the 4 in onPhotoSourceSelected together cap
     * the photos, and getPaths feeds zpList in postData.
     */
    private ImageAddUtil imageAddImg;
    private ImageAddUtil imageAddVideos;
    private LocationManager locationManager;
    private FileUploadManager fileUploadManager;
    private PermissionManager permissionManager;
    private MapView mapView;
    private AMap aMap;
    /** 采集点类型代码 */
    private String cydTypeCode;
    /**
     * Set to FROM_TYPE_IMAGE or FROM_TYPE_VIDEO just before a source dialog opens;
     * handleMediaResult, isValidFile and onPermissionOpenAll read it later to tell a returned
     * photo from a video, so it must be set before any picker is launched.
     */
    private int from=0;
    /** 文件来源：0-图片 */
    private static final int FROM_TYPE_IMAGE = 0;

    /**
     * Area code sent as xzqhdm; it is filled by onLoginAreaLoaded or onSelectAreaResult, which
     * each keep the last code of their list, or directly by the edit initialisers.
     */
    private String xzqhdm;
    /**
     * Number of the record being edited; it is sent as bh only in edit mode, and it is also used
     * as xzbh on the task path when editing.
     */
    private String cydId;    //采集点ID
    /** 任务编号 */
    private String taskBh;
    /** 编辑标识 */
    private String edit;
    /**
     * Read from the intent; after a successful save on the task path, its value "1", "2" or "3"
     * picks which entry activity opens.
     */
    private String cylx;
    /** 任务抽样方式 */
    private String cyFs;
    /** 当前选择的地图坐标点数据 */
    private MapChoiceEntity lastSelectedMapChoice;
    /** Gson实例 */
    private final Gson gson = new Gson();





    /**
     * Runs setup in an order later steps rely on: EventBus registration so picker results arrive,
     * helper managers and the video launcher before any button can use them, intent extras before
     * the edit title check, and the map last.
     */
    @Override
    public void initView() {
        // Paired with the unregister call at the end of onDestroy; the three onEvent methods
        // receive nothing before this runs.
        EventBus.getDefault().register(this);
        setTitle("新增污水点位");
        
        // 初始化工具类
        locationManager = new LocationManager(this);
        fileUploadManager = new FileUploadManager(this);
        permissionManager = new PermissionManager(this);
        // The launcher is stored in videoRecordLauncher and used by onVideoSourceSelected and
        // onPermissionOpenAll; an OK result goes to the private onActivityResult(ActivityResult),
        // not to the request-code override.
        videoRecordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActivityResult(result));
        
        // 设置定位回调
        locationManager.setLocationCallback(new LocationManager.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
            }

            @Override
            public void onLocationFailed(String errorInfo) {
            }
        });
        
        // 初始化图片添加工具
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Together with the remain check in onPhotoSourceSelected, this limits the grid to four
        // photos, matching the four-direction hint set below.
        imageAddImg.setMax(4);
        // Tapping the add cell calls handleImageAdd, which marks the next picker result as a
        // photo.
        imageAddImg.setOnImageAddListener(this::handleImageAdd);
        
        // 设置图片拍摄提示文本
        binding.tvImgInfo.setText("提示：分别拍摄点位东、南、西、北四个方向的环境照片。");


        // A non-empty edit extra switches the whole screen into edit mode: the title, the xg
        // endpoint, bh in the request body and how getData fills the form.
        edit = getIntent().getStringExtra("edit");
        // A non-empty bh makes the save send rwBh and, on success, open a task entry screen
        // instead of the usual follow-up dialog.
        taskBh = getIntent().getStringExtra("bh");
        cylx = getIntent().getStringExtra("cylx");
        cyFs = getIntent().getStringExtra("cyFs");

        if(!TextUtils.isEmpty(edit)){
            setTitle(getString(R.string.edit_dw));
            binding.tvDwT.setText(getString(R.string.edit_dingwei));
        }
        
        // Installs the watcher that keeps the etPoliceName field, sent as fgrs, to at most seven
        // digits.
        setupPoliceNameInputFilter();
        initMapView();


    }
    
    /** 视频录制回调结果 */
    private ActivityResultLauncher<Intent> videoRecordLauncher;

    /**
     * New points: only a user whose level code is exactly "5" gets their own area filled in
     * automatically, since onClick refuses the area picker to that level. Edit: the info extra may
     * be either entity type and picks the initialiser; any other type leaves the form empty.
     */
    @Override
    public void getData() {
        if(TextUtils.isEmpty(edit)){
            //不是编辑 获取登录人员信息 行政区划等级为5时自动加载其所属辖区
            LoginEntity info = UserInfoUtils.getUserInfo();
            if(info != null && !TextUtils.isEmpty(info.getXzqhdj()) && "5".equals(info.getXzqhdj())){
                // Loads the area chain for the user's own area code; onLoginAreaLoaded keeps the
                // last code and shows the joined names.
                FactoryUtils.getCodeAreaName(this, info.getYhXzqhdm(), list -> onLoginAreaLoaded(list));
            }
        }else{
            // 编辑模式：获取传递的详情数据
            Serializable infoSerializable = getIntent().getSerializableExtra("info");
            // Only the detail entity carries photo sizes and upstream/downstream lists, so only
            // this branch also rebuilds the map relations.
            if (infoSerializable instanceof WsDwDetailEntity) {
                WsDwDetailEntity entity = (WsDwDetailEntity) infoSerializable;
                // 初始化编辑数据（详情数据）
                initEditDataFromDetail(entity);
            } else if (infoSerializable instanceof WsDwMagListEntity) {
                WsDwMagListEntity entity = (WsDwMagListEntity) infoSerializable;
                // 初始化编辑数据（基础数据）
                initEditDataFromBasic(entity);
            }
        }
    }

    /**
     * 登录人员所属辖区加载完成
     *
     * @param list 辖区列表
     */
    private void onLoginAreaLoaded(List<AreaEntity> list) {
        // Precondition: the list is non-empty. The code of its last entry becomes xzqhdm, while
        // the shown text is built from all entries.
        xzqhdm = list.get(list.size() - 1).getXzqhdm();
        binding.tvSsxq.setText(StrUtils.getShowAreaListText(list));
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvSsxq.setOnClickListener(this);
        binding.tvCydType.setOnClickListener(this);
        binding.btDwDz.setOnClickListener(this);
        binding.tvDwDz.setOnClickListener(this);
        // The verification row uses its own lambda instead of going through onClick;
        // openMockPicker needs coordinates to be filled in already.
        binding.llVerifyConfirm.setOnClickListener(v -> openMockPicker(v));
    }

    /**
     * 跳转到模拟选点页面
     *
     * @param view 视图
     */
    private void openMockPicker(View view) {
        // Both latitude and longitude text must be present; otherwise the toast at the end is
        // shown and no screen opens.
        if (!TextUtils.isEmpty(binding.tvDwWd.getText()) && !TextUtils.isEmpty(binding.tvDwJd.getText())) {
            Intent intent = new Intent(this, MapMockPickerActivity.class);
            // A choice already returned from a picker wins; only without one is a fresh entity
            // built from the text fields.
            MapChoiceEntity lastChoice = lastSelectedMapChoice;
            if (lastChoice == null) {
                lastChoice = new MapChoiceEntity();
                // Parse errors are swallowed so the picker still opens, with whatever could not be
                // parsed left unset on the entity.
                try {
                    String latStr = String.valueOf(binding.tvDwWd.getText());
                    String lonStr = String.valueOf(binding.tvDwJd.getText());
                    double lat = TextUtils.isEmpty(latStr) ? 0.0 : Double.parseDouble(latStr);
                    double lon = !TextUtils.isEmpty(lonStr) ? Double.parseDouble(lonStr) : 0.0;
                    lastChoice.setLat(lat);
                    lastChoice.setLon(lon);
                } catch (Throwable ignored) {
                }
                try {
                    lastChoice.setAddress(String.valueOf(binding.tvDwDz.getText()));
                } catch (Throwable ignored) {
                }
            }
            try {
                // The choice travels as a Gson JSON string under lastChoiceJson, the same key the
                // map picker opened from onClick receives.
                intent.putExtra(EXTRA_LAST_CHOICE_JSON, gson.toJson(lastChoice));
            } catch (Throwable ignored) {
            }
            startActivity(intent);
            return;
        }
        XToastUtil.showToast(this, "请先选择采集点详细地址");
    }

    @Override
    public void onClick(View view) {
		// Submission is gated by ButtonUtils.isFastClick; postData runs only when it returns true.
		if(view.getId() == R.id.bt_submit){
            //发布
            if(ButtonUtils.isFastClick()){
                postData();
            }
        } else if(view.getId() == R.id.tv_ssxq){
            //所属辖区
            LoginEntity info = UserInfoUtils.getUserInfo();
            // The area picker opens only for users whose level code is present and not "5"; a
            // missing user, an empty level or level "5" gets the toast instead.
            if(info != null && !TextUtils.isEmpty(info.getXzqhdj()) && !info.getXzqhdj().equals("5")){
                // The picker is rooted at the user's own area code, and its result arrives in
                // onSelectAreaResult.
                AreaPickerViewDialog pickerViewDialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
                pickerViewDialog.show();
                pickerViewDialog.setAreaPickerViewCallback((names, codes) -> onSelectAreaResult(names, codes));
            }else{
                XToastUtil.showToast(this, "您只能查看当前辖区内容");
            }
        } else if(view.getId() == R.id.tv_cyd_type){
			// The ws_cyd_lx dictionary is fetched on every tap and shown by showCydTypeDialog; the
			// chosen code ends up in cydTypeCode.
			FactoryUtils.getBaseDataType(this, "ws_cyd_lx", list -> showCydTypeDialog(list));
		} else if(view.getId() == R.id.bt_dw_dz){
            // 点击选点，跳转到地图选点页面
            Intent intent = new Intent(this, WsMapPickerActivity.class);
            
            // 优先使用已选择的地图数据，如果没有则使用输入框中的数据
            MapChoiceEntity lastChoice = lastSelectedMapChoice;
            // Without an earlier picker result, the current text fields are turned into a starting
            // choice for the picker.
            if (lastChoice == null) {
                try {
                    String latStr = binding.tvDwWd.getText() != null ? binding.tvDwWd.getText().toString().trim() : "";
                    String lonStr = binding.tvDwJd.getText() != null ? binding.tvDwJd.getText().toString().trim() : "";
                    String addrStr = binding.tvDwDz.getText() != null ? binding.tvDwDz.getText().toString().trim() : "";
                    
                    MapChoiceEntity backup = new MapChoiceEntity();
                    // Coordinates are set only when both parts are present, so a single missing
                    // value leaves both unset.
                    if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lonStr)) {
                        // A non-numeric coordinate makes parseDouble throw; the catch below then
                        // drops the whole backup, so no choice extra is sent.
                        double lat = Double.parseDouble(latStr);
                        double lon = Double.parseDouble(lonStr);
                        backup.setLat(lat);
                        backup.setLon(lon);
                    }
                    if (!TextUtils.isEmpty(addrStr)) {
                        backup.setAddress(addrStr);
                    }
                    
                    // 只有当有有效数据时才传递
                    if (backup.getLat() != 0 || backup.getLon() != 0 || !TextUtils.isEmpty(backup.getAddress())) {
                        // Passed on only if something is filled in; for example fields "0", "0"
                        // with an empty address produce no extra, and the picker starts without a
                        // previous choice.
                        lastChoice = backup;
                    }
                } catch (Exception ignored) {
                }
            }
            
            // 传递lastChoice给地图页面
            if (lastChoice != null) {
                try {
                    intent.putExtra(EXTRA_LAST_CHOICE_JSON,
                            gson.toJson(lastChoice));
                } catch (Exception ignored) {
                }
            }
            // Tells the picker whether this screen is editing an existing point.
            intent.putExtra("extra_is_edit_mode", !TextUtils.isEmpty(edit));
            startActivity(intent);
        }
    }


    /**
     * Marks the pending result as a photo before the source dialog opens, since handleMediaResult
     * and isValidFile branch on from.
     */
    private void handleImageAdd() {
        from = FROM_TYPE_IMAGE;
        DialogUtils.showPhotoDialog(this, (code, id) -> onPhotoSourceSelected(code, id));
    }

    /**
     * 图片来源选择：1-拍照，其他-相册
     *
     * @param code 选择项
     * @param id 选择项标识
     */
    private void onPhotoSourceSelected(String code, String id) {
        // Code "1" is the camera; any other code opens the gallery. Camera results come back with
        // request code 909 and gallery results with 188, and onActivityResult treats both the
        // same.
        if (code.equals("1")) {
            permissionManager.checkAndRequestCameraPermission(new PermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    PictureSelector.create(WsDwAddNewActivity.this).openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new ImageFileCompressEngine()).forResultActivity(909);
                }

                @Override
                public void onPermissionDenied(String[] permissions) {
                }
            });
        } else {
            // The gallery may pick only what is left of the four slots: with three photos added,
            // remain is 1 and the selector allows one image; with none left, the toast ends the
            // flow.
            int remain = 4 - imageAddImg.getSize();
            if (remain <= 0) {
                XToastUtil.showToast(this, "最多只能选择4张图片");
                return;
            }
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).isDisplayCamera(false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setMaxSelectNum(remain).setMinSelectNum(1).setCompressEngine(new ImageFileCompressEngine())
                    .forResult(188);
        }
    }

    /**
     * Builds and sends the save request. The endpoint is chosen first, the form is then checked
     * field by field, stopping with a toast at the first empty one, and only then is the JSON body
     * assembled.
     */
    private void postData() {
        String url = "/sewage/cyd/xz";
        if(!TextUtils.isEmpty(edit)){
            url = "/sewage/cyd/xg";
        }
        // Built before validation; an early return simply discards it.
        RequestParams params = new RequestParams(StringHelper.buildRequestUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        
        // Checks run in the order name, area, type, address, so the user is told only about the
        // first missing field.
        if (StringHelper.isEditTextEmpty(binding.etCydName)) {
            XToastUtil.showToast(this, "请输入采样点名称");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvSsxq)) {
            XToastUtil.showToast(this, "请选择所属辖区");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvCydType)) {
            XToastUtil.showToast(this, "请选择采样点类型");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.tvDwDz)) {
            XToastUtil.showToast(this, "请选择采样点详细地址");
            return;
        }





        
        JSONObject object = new JSONObject();
        try {
            // bh identifies the record to update and is added only in edit mode.
            if(!TextUtils.isEmpty(edit)){
                object.put("bh", cydId);
            }
            object.put("mc", binding.etCydName.getText().toString());
            object.put("lx", cydTypeCode);
            // Sent as the fixed value "3" on every save from this screen.
            object.put("sjLy", "3");
            object.put("dz", binding.tvDwDz.getText().toString());
            // Coordinates go through parseCoordinate, so an empty or non-numeric field is sent as
            // "0.0" and a number is cut to six decimals.
            object.put("jd", parseCoordinate(binding.tvDwJd));
            object.put("wd", parseCoordinate(binding.tvDwWd));
            object.put("xzqhdm", xzqhdm);
            // fgrs is sent only when the population field has text; otherwise the key is absent.
            if(!TextUtils.isEmpty(binding.etPoliceName.getText().toString())){
                object.put("fgrs", binding.etPoliceName.getText().toString());
            }
            JSONArray array = new JSONArray();
            // Each uploaded photo becomes one zpList entry with its path, original name, a type
            // derived from the path, and its size; zpList is left out when there are no photos.
            if(imageAddImg != null && imageAddImg.getPaths() != null && !imageAddImg.getPaths().isEmpty()){
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject object1 = new JSONObject();
                    object1.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    object1.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    object1.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    object1.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    array.put(object1);
                }
                object.put("zpList", array);
            }


            // 处理地图上下游点位数据
            if (lastSelectedMapChoice != null && lastSelectedMapChoice.getRelationPoints() != null) {
                // Relations come from the last picker result or from the edit data. Only numbered
                // points whose type is exactly "上游" or "下游" are sent, a stricter match than the
                // one updateRelationCounts uses for display.
                List<MapRelationPoint> relationPoints = lastSelectedMapChoice.getRelationPoints();
                JSONArray upstreamArray = new JSONArray();
                JSONArray downstreamArray = new JSONArray();
                
                for (MapRelationPoint point : relationPoints) {
                    // 只处理有编号的点位
                    if (point.getBh() != null && !point.getBh().trim().isEmpty()) {
                        String relationType = point.getRelationType();
                        
                        if ("上游".equals(relationType)) {
                            try {
                                // Numbers are sent as longs; a number such as "12a" fails to parse
                                // and that point is dropped without a message.
                                upstreamArray.put(Long.parseLong(point.getBh()));
                            } catch (NumberFormatException e) {
                                // 编号格式错误时跳过
                            }
                        } else if ("下游".equals(relationType)) {
                            try {
                                downstreamArray.put(Long.parseLong(point.getBh()));
                            } catch (NumberFormatException e) {
                                // 编号格式错误时跳过
                            }
                        }
                    }
                }
                
                // 添加上下游数组到请求参数
                if (upstreamArray.length() > 0) {
                    // Empty arrays are not sent, so a choice with no valid numbered points adds
                    // neither key.
                    object.put("syCydBhs", upstreamArray);
                }
                if (downstreamArray.length() > 0) {
                    object.put("xyCydBhs", downstreamArray);
                }
            }

            // 任务编号参数（任务录入页创建点位）
            if (!TextUtils.isEmpty(taskBh)) {
                // rwBh links the new point to the task whose number was passed in.
                object.put("rwBh", taskBh);
            }
        } catch (JSONException e) {

        }
        
        // The JSON text is passed to SM2Utils.encrypt together with the value ProviderHelpers
        // returns for the submit button and "params_token"; the result is the body handed to
        // postJson. The submit button is set enabled again in both onFailed and onFinished.
        String signParams = SM2Utils.encrypt(ProviderHelpers.setEnabledAndGetValue(binding.btSubmit, false, "params_token"), object.toString());
        XHttpUtils.postJson(this, params, signParams, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData result = gson.fromJson(data, new TypeToken<XResultData>(){}.getType());
                // Status 0 means success; any other status shows the server's error text and keeps
                // the screen open for another try.
                if(result.getStatus() == 0){
                    // 任务录入页场景：创建成功后直接带着参数跳转到录入页
                    if (!TextUtils.isEmpty(taskBh)) {
                        // With a task number, the user goes straight to task entry carrying the
                        // point's name, address, area and number.
                        Bundle bundle = new Bundle();
                        bundle.putString("bh", taskBh);
                        bundle.putString("tag", "tag");
                        bundle.putString("dz", binding.tvDwDz.getText().toString());
                        bundle.putString("mc",binding.etCydName.getText().toString());
                        bundle.putString("xzqhdm", xzqhdm);
                        // A new point's id is the answer's data, which Gson reads as a number.
                        String xzbh = cydId;
                        // For a new point the number comes from the response; for example, a
                        // Double 1024.0 becomes "1024" through longValue instead of "1024.0". When
                        // editing, the existing cydId is used.
                        if (TextUtils.isEmpty(edit) && result.getData() != null) {
                            xzbh = result.getData() instanceof Number ? String.valueOf(((Number) result.getData()).longValue()) : result.getData().toString();
                        }
                        bundle.putString("xzbh", xzbh);
                        bundle.putString("from", getIntent().getStringExtra("from"));
                        // cylx picks the entry screen: "1" also forwards qybh, qyKssj and qyJssj
                        // to TaskWsAddActivity, "2" opens TaskWsHhAddActivity, and "3" opens
                        // TaskWsAddActivity without those extras. Any other value opens nothing,
                        // but finish below still closes this screen.
                        if(cylx.equals("1")){
                            bundle.putString("qybh",getIntent().getStringExtra("qybh"));
                            bundle.putString("qyKssj",getIntent().getStringExtra("qyKssj"));
                            bundle.putString("qyJssj",getIntent().getStringExtra("qyJssj"));
                            XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class,bundle);
                        }else if(cylx.equals("2")){
                            XIntentUtil.redirectToNextActivity(mContext, TaskWsHhAddActivity.class,bundle);
                        }else if(cylx.equals("3")){
                            XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class,bundle);
                        }
                    } else {
                        if(!TextUtils.isEmpty(edit)){
                            XToastUtil.showToast(WsDwAddNewActivity.this, getString(R.string.edit_sucess));
                            // An edit save posts the list event, then falls through to finish.
                            StringHelper.postTalkList(EventBus.getDefault());
                        }else{
                            StringHelper.postTalkList(EventBus.getDefault());
                            // The new point's number is read again from the raw JSON with getLong,
                            // giving a plain integer string; if data is missing or null it stays
                            // empty.
                            String cydNewId = "";
                            try {
                                JSONObject response = new JSONObject(data);
                                if (response.has("data") && !response.isNull("data")) {
                                    cydNewId = String.valueOf(response.getLong("data"));
                                }
                            } catch (JSONException ignored) {
                            }
                            // The follow-up dialog decides between sampling and closing, so this
                            // path returns without calling finish.
                            showGoSampleDialog(cydNewId);
                            return;
                        }
                    }
                    // Reached after the task redirect and after an edit; a new point without a
                    // task has already returned.
                    finish();
                }else{
                    XToastUtil.showToast(WsDwAddNewActivity.this, result.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int type, String errorMessage) {
                // Re-enables submit so the user can retry after a failed request.
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
                binding.btSubmit.setEnabled(true);
            }
        });
    }







    @Override
    public ActivityWuShuiDwNewAddBinding getViewBinding() {
        return ActivityWuShuiDwNewAddBinding.inflate(getLayoutInflater());
    }



    /**
     * Marks the pending result as a video (FROM_TYPE_VIDEO, 2) before the source dialog opens;
     * gallery videos share request code 188 with gallery photos, so from is what tells the results
     * apart.
     */
    private void handleVideoAdd() {
        from = FROM_TYPE_VIDEO;
        DialogUtils.showPhotoDialog(this, (code, id) -> onVideoSourceSelected(code, id));
    }

    /**
     * 视频来源选择：1-录制，其他-相册
     *
     * @param code 选择项
     * @param id 选择项标识
     */
    private void onVideoSourceSelected(String code, String id) {
        // Code "1" records through videoRecordLauncher once permission is granted, passing tag 5;
        // other codes open the gallery for exactly one video.
        if (code.equals("1")) {
            permissionManager.checkAndRequestVideoPermission(new PermissionManager.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(WsDwAddNewActivity.this, VideoRecordActivity.class);
                    intent.putExtra("tag", 5);
                    videoRecordLauncher.launch(intent);
                }

                @Override
                public void onPermissionDenied(String[] permissions) {
                }
            });
        } else {
            PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).isDisplayCamera(false)
                    .setImageEngine(XGlideEngine.createGlideEngine()).setMaxSelectNum(1).setMinSelectNum(1)
                    .forResult(188);
        }
    }
    
    /** 文件来源：2-视频 */
    private static final int FROM_TYPE_VIDEO = 2;
    
    /** 视频最大文件大小（MB） */
    private static final long MAX_VIDEO_SIZE_MB = 20L;

    /**
     * 检查文件是否有效
     * 
     * @param filePath 文件路径
     * @return 是否有效
     */
    private boolean isValidFile(String filePath) {
        // A file counts as usable only if it exists and is non-empty; on failure the toast names a
        // photo when from is 0 and a video for any other value.
        File file = new File(filePath);
        if (file.exists() && file.length() > 0) {
            return true;
        } else {
            String fileType = (from == 0 ? "图片" : "视频");
            XToastUtil.showToast(this, fileType + "文件异常，请重新" + (from == 0 ? "拍照" : "录制"));
            return false;
        }
    }
    
    /**
     * 获取最优文件路径
     * 
     * @param media 媒体文件
     * @return 文件路径，如果没有可用路径则返回null
     */
    private String getOptimalFilePath(LocalMedia media) {
        // Prefers the compressed copy, then the real path, then the raw path; for example, an
        // uncompressed gallery pick with a real path returns that path, and null means no usable
        // path, which handleMediaResult skips.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        } else if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        } else if (!TextUtils.isEmpty(media.getPath())) {
            return media.getPath();
        }
        return null;
    }
    
    /**
     * Receives only the video recorder's result; any result other than RESULT_OK, such as backing
     * out, is ignored.
     */
    private void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            handleVideoRecordResult(result.getData());
        }
    }

    /**
     * 处理视频录制结果
     *
     * @param data Intent数据
     */
    private void handleVideoRecordResult(Intent data) {
        if (data != null) {
            String path = data.getStringExtra("path");
            // The recorder returns the file path in the path extra; an empty path is ignored and
            // no loading dialog is shown.
            if (!TextUtils.isEmpty(path)) {
                handleVideoUpload(path, DialogUtils.showLoadDialog(this, getString(R.string.uploading)));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PictureSelector request codes 188 and 909 are handled, and only once
        // fileUploadManager exists.
        if(resultCode == Activity.RESULT_OK && fileUploadManager != null) {
            if (requestCode == 188 || requestCode == 909) {
                handleMediaResult(data);
            }
        }
    }

    /**
     * 处理媒体文件结果
     * 
     * @param data Intent数据
     */
    private void handleMediaResult(Intent data) {
        // Each selected file is checked and uploaded on its own with its own loading dialog, so
        // picking three photos starts three uploads.
        ArrayList<LocalMedia> resultList = PictureSelector.obtainSelectorList(data);
        if (resultList != null && !resultList.isEmpty()) {
            for (LocalMedia media : resultList) {
                String filePath = getOptimalFilePath(media);
                if (!TextUtils.isEmpty(filePath) && isValidFile(filePath)) {
                    Dialog loadDialog = DialogUtils.showLoadDialog(this, getString(R.string.uploading));
                    // from decides the route: photos go into imageAddImg, and any other value goes
                    // through the video size check.
                    if (from == FROM_TYPE_IMAGE) {
                        fileUploadManager.uploadImage(filePath, loadDialog, imageAddImg);
                    } else {
                        handleVideoUpload(filePath, loadDialog);
                    }
                }
            }
        }
    }


    /**
     * 处理视频上传
     * 
     * @param filePath 文件路径
     * @param loadDialog 加载对话框
     */
    private void handleVideoUpload(String filePath, Dialog loadDialog) {
        // Only .mp4 files are size-checked against MAX_VIDEO_SIZE_MB: a size of 25,000,000 divided
        // by 1,000,000 gives 25, which reaches 20 and shows the warning dialog, while 12,000,000
        // gives 12 and uploads directly.
        if (XFileUtil.getFileSize(filePath) / 1000000 >= MAX_VIDEO_SIZE_MB && filePath.endsWith(".mp4")) {
            DialogUtils.showVideoError(this, getString(R.string.tishi), 
                getString(R.string.video_big_info), 
                (tag, path) -> uploadVideoCallback(filePath, loadDialog, tag, path));
        } else {
            fileUploadManager.uploadVideo(filePath, loadDialog, imageAddVideos);
        }
    }
    
    /**
     * 上传视频
     * 
     * @param filePath 文件路径
     * @param loadDialog 加载对话框
     * @param tag 标签
     * @param path 路径
     */
    private void uploadVideoCallback(String filePath, Dialog loadDialog, String tag, String path) {
        // Uploads the original file through the same route small videos take.
        fileUploadManager.uploadVideo(filePath, loadDialog, imageAddVideos);
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // After the base class handles the permission result, a pending video choice starts the
        // recorder directly, without the tag extra that onVideoSourceSelected adds.
        if(from==FROM_TYPE_VIDEO) {
            videoRecordLauncher.launch(new Intent(this, VideoRecordActivity.class));
        }
    }

    /**
     * 初始化定位按钮点击事件
     */
    private void initLocationButton() {
        // Bound each time the map is rendered; setting the listener again replaces the earlier
        // one.
        binding.btnLocation.setOnClickListener(v -> onLocationButtonClick(v));
    }

    /**
     * 定位按钮点击：地图回到采样点
     *
     * @param view 视图
     */
    private void onLocationButtonClick(View view) {
        // The camera target comes from the text fields, not from lastSelectedMapChoice; when both
        // are empty or parse to 0.0, nothing moves and the user is asked to pick an address.
        String latStr = null;
        String lonStr = null;
        if (binding.tvDwWd.getText() != null) {
            latStr = binding.tvDwWd.getText().toString().trim();
        }
        if (binding.tvDwJd.getText() != null) {
            lonStr = binding.tvDwJd.getText().toString().trim();
        }
        double lat = !TextUtils.isEmpty(latStr) ? Double.parseDouble(latStr) : 0.0;
        double lon = !TextUtils.isEmpty(lonStr) ? Double.parseDouble(lonStr) : 0.0;
        if (lat == 0.0 && lon == 0.0) {
            XToastUtil.showToast(this, "请先选择采集点详细地址");
            return;
        }
        LatLng target = new LatLng(lat, lon);
        if (aMap != null) {
            // Zoom 16 matches the view adjustMapCamera uses when there are no relation points.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 16f));
            XToastUtil.showToast(this, "已回到采样点");
        } else {
            XToastUtil.showToast(this, "暂无采样点位置信息");
        }
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        // Errors during map setup are swallowed so the form still works without a map.
        try {
            // MapView needs its lifecycle forwarded by hand: onCreate here, then onResume,
            // onPause, onSaveInstanceState and onDestroy below.
            mapView = binding.mapView;
            if (mapView == null) {
                return;
            }

            // 调用地图的onCreate方法
            mapView.onCreate(null);

            // 设置地图触摸事件监听器
            this.setupMapTouchListener();

            // 获取AMap对象并进行设置
            this.initAMapSettings();

        } catch (Throwable e) {
        }
    }



	
	/**
	 * Picker results arrive here on the main thread; every result, mock or not, replaces
	 * lastSelectedMapChoice and redraws the counts and the map.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)  
    public void onEvent(MapChoiceEntity link) {  
        if (link != null) {
            lastSelectedMapChoice = link;
            
            // 如果是模拟数据，不更新地址和坐标，只更新地图
            if (!"mock_picker".equals(link.getSource())) {
                // 非模拟数据，更新地址和坐标
                binding.tvDwDz.setText(link.getAddress());
                // Coordinates are written as Double text such as "30.1234567", which
                // parseCoordinate later cuts to six decimals; a result whose source is
                // "mock_picker" leaves all three fields unchanged.
                binding.tvDwWd.setText(link.getLat()+"");
                binding.tvDwJd.setText(link.getLon()+"");
            }
            
            // 更新上游和下游点位数量显示
            updateRelationCounts(link.getRelationPoints());
            // 在地图上显示上下游关系
            renderRelationOnMap(link);
            
            // 显示地图预览和点位信息
            if (binding.llMapPreview.getVisibility() != View.VISIBLE) {
                // The map preview and the point info are made visible together the first time a
                // result arrives.
                binding.llMapPreview.setVisibility(View.VISIBLE);
                binding.llPointInfo.setVisibility(View.VISIBLE);
            }
        }  
    } 

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity link) {
        // Any non-null TaskSpListEntity event closes this screen; the WsRwInfoEntity handler below
        // does the same.
        if (link != null) {
            finish();
        }
    }  
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WsRwInfoEntity link) {
        if (link != null) {
            finish();
        }
    }
    @Override
    public void onDestroy() {
        // The map is destroyed before super.onDestroy, and EventBus is unregistered last, after
        // which no event reaches this screen.
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (Throwable ignored) {
            }
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

	@Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            try {
                mapView.onResume();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onPause() {
        // The map pauses before super.onPause, the reverse of onResume, where it resumes after
        // super.
        if (mapView != null) {
            try {
                mapView.onPause();
            } catch (Throwable ignored) {
            }
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is saved into the same bundle after the base class writes its own.
        if (mapView != null) {
            try {
                mapView.onSaveInstanceState(outState);
            } catch (Throwable ignored) {
            }
        }
    }
    
	/**
     * 更新上游和下游点位数量显示
	 *
     * @param pointList 点位列表
     */
    private void updateRelationCounts(List<MapRelationPoint> pointList) {
        // Counting is loose: a type containing "上" or "up" in any case counts as upstream,
        // otherwise one containing "下" or "down" counts as downstream, and a null type counts as
        // neither. With two upstream and no downstream points the labels read 上游点位(2) and 下游点位
        // with no number.
        int upstreamCount = 0, downstreamCount = 0;
        if (pointList != null) {
            for (MapRelationPoint p : pointList) {
                String type = p.getRelationType();
                if (type != null) {
                    if (type.contains("上") || type.toLowerCase().contains("up")) {
                        upstreamCount++;
                    } else if (type.contains("下") || type.toLowerCase().contains("down")) {
                        downstreamCount++;
                    }
                }
            }
        }
                    


        binding.tvUpstreamLabel.setText("上游点位" + (upstreamCount > 0 ? "(" + upstreamCount + ")" : ""));
        binding.tvDownstreamLabel.setText("下游点位" + (downstreamCount > 0 ? "(" + downstreamCount + ")" : ""));
    }
    
    /**
     * 在地图上渲染上下游关系
     *
     * @param entity 地图数据实体
     */
    private void renderRelationOnMap(MapChoiceEntity entity) {
        // aMap may still be null if initAMapSettings did not get it, so it is fetched again here;
        // without it nothing is drawn.
        if (mapView == null) return;
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (aMap == null) return;

        // 清除地图上的所有标记和覆盖物
        aMap.clear();

        // 获取地图中心点坐标
        LatLng centerLatLng = getCenterLatLng(entity);
        // Clearing has already happened, so a missing centre leaves an empty map as well as the
        // toast.
        if (centerLatLng == null) {
            XToastUtil.showToast(this, "请先选择采样点作为地图中心");
            return;
        }

        // 初始化定位按钮
        this.initLocationButton();

        // 获取地址信息（优先使用输入框中的地址）
        String addressText = getTextOrDefault(binding.tvDwDz, entity != null ? entity.getAddress() : null);

        // 获取关联点位列表
        List<MapRelationPoint> relationPoints = entity != null ? entity.getRelationPoints() : null;

        // 计算地图视野范围和渲染关联点位（使用Builder来计算包含所有点位的边界）
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // The bounds always include the centre, so the fitted view keeps the sampling point
        // visible along with any relation points.
        boundsBuilder.include(centerLatLng); // 包含中心点
        // Returns true for any non-empty list, even if every point was skipped as overlapping; the
        // camera then fits bounds around the centre alone.
        boolean hasRelationPoints = renderRelationPoints(relationPoints, centerLatLng, boundsBuilder);

        // 添加中心点标记，显示采样点信息
        addCenterMarker(centerLatLng, addressText);

        // 调整地图视野范围，有关联点位时使用边界，无关联点位时使用中心缩放
        adjustMapCamera(centerLatLng, boundsBuilder, hasRelationPoints);
    }

    /**
     * 获取地图中心点坐标
     *
     * @param entity 地图数据实体
     * @return 中心点坐标，如果无法获取则返回null
     */
    private LatLng getCenterLatLng(MapChoiceEntity entity) {
        // 首先尝试从输入框获取坐标
        try {

            // Text fields win over the entity: both must parse and both must be non-zero, so a
            // pair like "0" and "120.1" falls back to the entity's coordinates, and a non-numeric
            // field is caught and does the same.
            String latText = getTextValue(binding.tvDwWd);
            String lonText = getTextValue(binding.tvDwJd);

            if (!TextUtils.isEmpty(latText) && !TextUtils.isEmpty(lonText)) {
                double lat = Double.parseDouble(latText);
                double lon = Double.parseDouble(lonText);
                if (lat != 0 && lon != 0) {
                    return new LatLng(lat, lon);
                }
            }
        } catch (Exception ignored) {
        }

        // 如果输入框没有有效坐标，使用实体中的坐标
        if (entity != null && entity.getLat() != 0 && entity.getLon() != 0) {
            double lat = entity.getLat();
            double lon = entity.getLon();
            return new LatLng(lat, lon);
        }
        // null makes renderRelationOnMap show its toast and stop.
        return null;
    }

    /**
     * 渲染关联点位标记和连线
     *
     * @param relationPoints 关联点位列表
     * @param centerLatLng 中心点坐标
     * @param boundsBuilder 边界构建器
     * @return 是否有有效的关联点位
     */
    private boolean renderRelationPoints(List<MapRelationPoint> relationPoints, LatLng centerLatLng, LatLngBounds.Builder boundsBuilder) {
        if (relationPoints == null || relationPoints.isEmpty()) {
            return false;
        }

        // Points within 0.0001 degrees of the centre on both axes are skipped, so they get no
        // marker and do not widen the bounds.
        for (MapRelationPoint point : relationPoints) {
            // 检查点位是否与采样点重叠
            if (isOverlapping(point, centerLatLng)) {
                continue;
            }

            // 创建点位坐标
            LatLng pointLatLng = new LatLng(point.getLat(), point.getLon());

            // 根据关系类型选择图标
            boolean isUpstream = isUpstreamPoint(point.getRelationType());
            // Anything not recognised as upstream, including a null or empty type, is drawn as
            // downstream.
            int iconRes = isUpstream ? R.drawable.point_upstream : R.drawable.point_downstream;

            // 添加点位标记
            aMap.addMarker(new MarkerOptions().position(pointLatLng).title(point.getName()).snippet(point.getAddress()).icon(BitmapDescriptorFactory.fromResource(iconRes)));
            // 绘制连线，上游点位线从点位到采样点，下游点位线从采样点到点位
            LatLng startPoint = isUpstream ? pointLatLng : centerLatLng;
            // Lines follow the direction of flow: from an upstream point to the centre, and from
            // the centre to a downstream point; each direction gets its own line colour.
            LatLng endPoint = isUpstream ? centerLatLng : pointLatLng;
            int lineColor = Color.parseColor(isUpstream ? "#165DFF" : "#F8791F");

            aMap.addPolyline(new PolylineOptions().add(startPoint, endPoint).color(lineColor).width(6.f));


            // 扩展边界包含当前点位
            boundsBuilder.include(pointLatLng);
        }

        return true;
    }

    /**
     * 检查点位是否与采样点位置重叠
     *
     * @param point 关联点位
     * @param centerLatLng 中心点坐标
     * @return 是否重叠
     */
    private boolean isOverlapping(MapRelationPoint point, LatLng centerLatLng) {
        // Example: a point at 30.00005, 120.00003 against a centre of 30.0, 120.0 differs by
        // 0.00005 and 0.00003, both under 0.0001, so it counts as overlapping.
        double latDiff = Math.abs(point.getLat() - centerLatLng.latitude);
        double lonDiff = Math.abs(point.getLon() - centerLatLng.longitude);
        return latDiff < 0.0001 && lonDiff < 0.0001; // 约10米精度
    }

    /**
     * 判断是否为上游点位
     *
     * @param relationType 关系类型
     * @return 是否为上游点位
     */
    private boolean isUpstreamPoint(String relationType) {
        if (TextUtils.isEmpty(relationType)) {
            return false;
        }

        // Matches the same way as updateRelationCounts, so counts and icons agree; "Upstream",
        // "up" and "上游" all return true.
        String lowerType = relationType.toLowerCase();
        return relationType.contains("上") || lowerType.contains("up");
    }

    /**
     * 添加中心点标记
     *
     * @param centerLatLng 中心点坐标
     * @param addressText 地址文本
     */
    private void addCenterMarker(LatLng centerLatLng, String addressText) {
        // zIndex 1.0 raises the centre marker's drawing order over markers at a lower z-index.
        double mapLat = centerLatLng.latitude;
        aMap.addMarker(new MarkerOptions()
                .position(centerLatLng)
                .title("采样点(中心)")
                .snippet(addressText)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.point_current))
                .zIndex(1.0f)
        );
    }

    /**
     * 调整地图视野范围
     *
     * @param centerLatLng 中心点坐标
     * @param boundsBuilder 边界构建器
     * @param hasRelationPoints 是否有关联点位
     */
    private void adjustMapCamera(LatLng centerLatLng, LatLngBounds.Builder boundsBuilder, boolean hasRelationPoints) {
        // Padding 80 leaves room around the outermost points; if building or applying the bounds
        // throws, the camera stays where it was.
        if (hasRelationPoints) {
            try {
                LatLngBounds bounds = boundsBuilder.build();
                // 添加边距，确保中心点和所有点位都完全显示
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 80));
            } catch (Exception ignored) {
            }
        } else {
            // 没有关联点位时，以中心点为中心进行缩放
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 16f));
        }
    }

    /**
     * 初始化地图触摸事件处理
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupMapTouchListener() {
        // The map and its parent both ask every ancestor not to intercept while a gesture is in
        // progress and release on UP or CANCEL, so an intercepting ancestor such as a scrolling
        // container does not take map drags. Returning false still lets the MapView handle the
        // event.
        mapView.setOnTouchListener((v, event) -> {
            // 手指抬起或取消前，禁止父容器拦截触摸事件
            boolean disallow = event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL;
            requestParentDisallowInterceptTouchEvent(mapView, disallow);
            // 允许事件继续传递到地图
            return false;
        });
        // 也为父容器添加事件监听
        android.view.ViewGroup parent = (android.view.ViewGroup) mapView.getParent();
        if (parent != null) {
            parent.setOnTouchListener((v, event) -> {
                // Masking with ACTION_MASK drops the pointer index bits, giving the same value
                // getActionMasked returns above.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                boolean disallow = (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
                requestParentDisallowInterceptTouchEvent(parent, disallow);
                // 返回false让触摸事件继续传递
                return false;
            });
        }
    }
    
    /**
     * 请求父视图不拦截触摸事件
     *
     * @param view 起始视图
     * @param disallow 是否禁止拦截
     */
    private void requestParentDisallowInterceptTouchEvent(View view, boolean disallow) {
        // Walks up from the view's parent, passing the same flag to each ViewParent, and stops at
        // the first parent that is not a View, where the chain ends.
        ViewParent parent = view.getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
            if (parent instanceof View) {
                parent = ((View) parent).getParent();
            } else {
                break;
            }
        }
    }
    
	/**
     * 初始化地图设置
     */
    private void initAMapSettings() {
        // Stores the AMap used by renderRelationOnMap and onLocationButtonClick; if getMap returns
        // null, the settings and the map touch callback are skipped.
        aMap = mapView.getMap();
        if (aMap == null) return;
        UiSettings s = aMap.getUiSettings();
        s.setZoomControlsEnabled(true);
        s.setMyLocationButtonEnabled(false);
        s.setAllGesturesEnabled(true);
        // Touches the map itself reports also go to onAMapTouched, which applies the same
        // parent-intercept rule.
        aMap.setOnMapTouchListener(motionEvent -> onAMapTouched(motionEvent));
    }
    
    /**
     * 获取TextView的文本值
     *
     * @param textView 文本视图
     * @return 文本值
     */
    private String getTextValue(TextView textView) {
        // Returns null rather than an empty string for a missing view or text; text is trimmed, so
        // "  " becomes empty.
        return (textView != null && textView.getText() != null) ? 
            textView.getText().toString().trim() : null;
    }
    
    /**
     * 获取文本值，如果为空则返回默认值
     *
     * @param textView 文本视图
     * @param defaultValue 默认值
     * @return 文本值或默认值
     */
    private String getTextOrDefault(TextView textView, String defaultValue) {
        String text = getTextValue(textView);
        // An empty field falls back to the default, which may itself be null.
        return !TextUtils.isEmpty(text) ? text : defaultValue;
    }


    /**
     * Keeps only the last code of the chosen chain as xzqhdm while the shown text joins all names;
     * codes must be non-empty.
     */
    private void onSelectAreaResult(List<String> names, List<String> codes) {
        this.xzqhdm = codes.get(codes.size() - 1);
         // 显示数据
        binding.tvSsxq.setText(StrUtils.listToStringText(names));
    }
    private void showCydTypeDialog(List<ZiDianEntity> entities) {
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) entities);
        // The selection callback reads the choice from the dialog itself, which is why the dialog
        // is captured.
        dialog.setOnClickDataListener(() -> onCydTypeSelected(dialog));
        dialog.show();
    }
    private void onCydTypeSelected(BaseZiDianDialog dialog) {
        // The value returned by applySelection becomes cydTypeCode, which postData sends as lx.
        cydTypeCode = StringHelper.applySelection(dialog, binding.tvCydType);
    }

    /**
     * 编辑模式初始化图片数据（用于WsDwDetailEntity）
     *
     * @param picList 图片列表
     */
    private void initEditPhotos(List<WsDwDetailEntity.PicInfo> picList) {
        // Photos without a path are skipped; the grid is refreshed once after all are added, and
        // an exception is printed, leaving whatever was added up to that point.
        try {
            for (WsDwDetailEntity.PicInfo pic : picList) {
                if (!TextUtils.isEmpty(pic.getLj())) {
                    OssFileEntity fileEntity = new OssFileEntity();
                    fileEntity.setMc(pic.getMc());
                    fileEntity.setSavePath(pic.getLj());
                    fileEntity.setFileSize(pic.getDx());
                    fileEntity.setOriginName(pic.getMc());
                    imageAddImg.addImage(fileEntity);
                }
            }
            imageAddImg.notifyData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑模式初始化图片数据（用于WsDwMagListEntity）
     *
     * @param picList 图片列表
     */
    private void initEditPhotosFromBasic(List<WsDwMagListEntity.PicInfo> picList) {
        try {
            for (WsDwMagListEntity.PicInfo pic : picList) {
                if (!TextUtils.isEmpty(pic.getLj())) {
                    OssFileEntity fileEntity = new OssFileEntity();
                    fileEntity.setSavePath(pic.getLj());
                    // The basic entity supplies only the path here, so a fixed display name is
                    // used as the original name.
                    fileEntity.setOriginName("图片");
                    imageAddImg.addImage(fileEntity);
                }
            }
            imageAddImg.notifyData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * DOWN, POINTER_DOWN and MOVE keep parents from intercepting; any other action, such as UP or
     * POINTER_UP, releases them.
     */
    private void onAMapTouched(MotionEvent ev) {
        int action = ev.getActionMasked();
        boolean disallowParent = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_MOVE;
        requestParentDisallowInterceptTouchEvent(mapView, disallowParent);
    }

    /**
     * 显示前往采样确认对话框
     *
     * @param cydId 采样点ID
     */
    private void showGoSampleDialog(String cydId) {
        // The dialog cannot be cancelled, so back presses and outside taps do nothing and one of
        // the two buttons must close it; both buttons also close this screen.
        Dialog dialog = new Dialog(this, com.norvotec.work831.R.style.dialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sure_optios2, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Width is 80% of the screen; for example, a 1080-pixel-wide display gives 864 pixels.
        p.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(p);
        dialog.show();
        
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_info);
        TextView btnConfirm = view.findViewById(R.id.bt_sure);
        TextView btnCancel = view.findViewById(R.id.bt_cancel);
        
        title.setText("提示");
        content.setText("点位创建成功，是否立即去采样？");
        btnConfirm.setText("去采样");
        btnCancel.setText("暂不采样");
        
        // The number captured here is the one parsed in onSuccess and is passed on as xzbh.
        btnConfirm.setOnClickListener(v -> goToSample(dialog, cydId, v));
        btnCancel.setOnClickListener(v -> dismissSampleDialog(dialog, v));
    }

    /**
     * 跳转到采样页面
     *
     * @param dialog 对话框
     * @param cydId 采样点ID
     * @param v 视图
     */
    private void goToSample(Dialog dialog, String cydId, View v) {
        // Unlike the task path in onSuccess, no bh or from extras are sent, and TaskWsAddActivity
        // opens whatever cylx holds.
        dialog.dismiss();
        
        Bundle bundle = new Bundle();
        bundle.putString("tag", "tag");
        bundle.putString("dz", binding.tvDwDz.getText().toString());
        bundle.putString("mc", binding.etCydName.getText().toString());
        bundle.putString("xzqhdm", xzqhdm);
        bundle.putString("xzbh", cydId);
        XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class, bundle);
        
        finish();
    }

    /**
     * 取消采样确认对话框
     *
     * @param dialog 对话框
     * @param v 视图
     */
    private void dismissSampleDialog(Dialog dialog, View v) {
        // The point is already saved at this stage, so declining also closes the screen.
        dialog.dismiss();
        finish();
    }

    /**
     * 解析坐标值（支持选点数据和手动输入）
     *
     * @param textView 坐标输入框
     * @return 解析后的坐标字符串
     */
    private String parseCoordinate(TextView textView) {
        // Empty text or text that is not a number yields "0.0"; otherwise the trimmed number is
        // cut, not rounded, to six decimals.
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return "0.0";
        }
        
        // 解析手动输入的值
        String inputText = textView.getText().toString().trim();
        try {
            double value = Double.parseDouble(inputText);
            return truncateTo6Decimals(value);
        } catch (NumberFormatException e) {
            // 解析失败，使用默认值
            return "0.0";
        }
    }
    
    /**
     * 截断到6位小数
     *
     * @param value 原始值
     * @return 截断后的值
     */
    private static String truncateTo6Decimals(double value) {
        // Example: 116.3974129 × 1,000,000 = 116397412.9, the long cast drops the fraction to
        // 116397412, and dividing back gives 116.397412. The cast moves toward zero, so
        // -12.3456789 becomes -12.345678.
        final double PRECISION = 1000000L; // 6位小数的精度
        long truncated = (long)(value * PRECISION);
        return String.valueOf(truncated / PRECISION);
    }
    
    /**
     * 设置覆盖人口数输入框过滤器
     */
    private void setupPoliceNameInputFilter() {
        // Each correction removes the watcher, rewrites the text and adds the watcher back, so the
        // setText call does not re-enter afterTextChanged; the cursor is moved to the end each
        // time.
        binding.etPoliceName.addTextChangedListener(new TextWatcher() {
            private String previousText = "";
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A snapshot taken before every edit, restored when the new text contains a
                // non-digit.
                previousText = s.toString();
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不需要处理
            }
            
            @Override
            public void afterTextChanged(android.text.Editable s) {
                String input = s.toString();
                
                // 如果输入为空，允许删除
                if (TextUtils.isEmpty(input)) {
                    // Clearing the field is always allowed, and postData then leaves fgrs out.
                    return;
                }
                
                // 检查是否以0开头（但不是单独的0）
                if (input.length() > 1 && input.startsWith("0")) {
                    // 移除开头的0，但保留单独的0
                    input = input.replaceFirst("^0+", "");
                    // Leading zeros are stripped, so "007" becomes "7"; "000" strips to empty and
                    // is reset to a single "0". A lone "0" is left alone by the length check
                    // above.
                    if (TextUtils.isEmpty(input)) {
                        // 如果全是0，则保留一个0
                        binding.etPoliceName.removeTextChangedListener(this);
                        binding.etPoliceName.setText("0");
                        binding.etPoliceName.setSelection(1);
                        binding.etPoliceName.addTextChangedListener(this);
                        return;
                    } else {
                        binding.etPoliceName.removeTextChangedListener(this);
                        binding.etPoliceName.setText(input);
                        binding.etPoliceName.setSelection(input.length());
                        binding.etPoliceName.addTextChangedListener(this);
                        return;
                    }
                }
                
                // 检查是否只包含数字
                if (!input.matches("\\d+")) {
                    // 如果包含非数字字符，恢复到之前的文本
                    binding.etPoliceName.removeTextChangedListener(this);
                    // Example: typing "a" after "12" gives "12a", which is replaced by the
                    // snapshot "12" and a toast.
                    binding.etPoliceName.setText(previousText);
                    binding.etPoliceName.setSelection(previousText.length());
                    binding.etPoliceName.addTextChangedListener(this);
                    XToastUtil.showToast(WsDwAddNewActivity.this, "只能输入正整数");
                    return;
                }
                
                // 检查是否超过7位数
                if (input.length() > 7) {
                    // 截取前7位
                    String truncated = input.substring(0, 7);
                    // More than seven digits are cut to the first seven, so "12345678" becomes
                    // "1234567".
                    binding.etPoliceName.removeTextChangedListener(this);
                    binding.etPoliceName.setText(truncated);
                    binding.etPoliceName.setSelection(truncated.length());
                    binding.etPoliceName.addTextChangedListener(this);
                    XToastUtil.showToast(WsDwAddNewActivity.this, "覆盖人口数不能超过7位数");
                }
            }
        });
    }

    /**
     * 从详情数据初始化编辑数据（用于WsDwDetailEntity）
     *
     * @param detailEntity 详情实体
     */
    private void initEditDataFromDetail(WsDwDetailEntity detailEntity) {
        // Fills every field straight from the detail entity, then refines the type name from the
        // dictionary and loads photos and relations; xzqhdm comes from the entity whether or not
        // the area text is present.
        cydId = detailEntity.getBh();
        binding.tvCyNum.setText(detailEntity.getBh());
        xzqhdm = detailEntity.getXzqhdm();
        binding.tvCydType.setText(detailEntity.getLxs());
        cydTypeCode = detailEntity.getLx();
        binding.tvDwDz.setText(detailEntity.getDz());
        binding.tvDwJd.setText(detailEntity.getJd());
        binding.tvDwWd.setText(detailEntity.getWd());
        binding.etCydName.setText(detailEntity.getMc());
        
        // 设置覆盖人口数
        if (detailEntity.getFgrs() != null) {
            binding.etPoliceName.setText(String.valueOf(detailEntity.getFgrs()));
        }
        
        // 设置所属辖区
        if (!TextUtils.isEmpty(detailEntity.getQxXzSq())) {
            this.xzqhdm = detailEntity.getXzqhdm();
            binding.tvSsxq.setText(detailEntity.getQxXzSq());
        }
        
        // 获取字典值设置采样点类型
        if (!TextUtils.isEmpty(detailEntity.getLx())) {
            // Once the dictionary loads, the name for the same lx code replaces the lxs text set
            // above.
            FactoryUtils.getBaseDataType(this, "ws_cyd_lx", list -> showCydTypeName(detailEntity, list));
        }
        
        // 初始化图片数据
        if (detailEntity.getPicList() != null && !detailEntity.getPicList().isEmpty()) {
            initEditPhotos(detailEntity.getPicList());
        }
        
        // 初始化地图上下游数据
        initEditUpstreamDownstreamData(detailEntity);
        
    }

    /**
     * 根据字典数据显示采样点类型名称
     *
     * @param detailEntity 详情实体
     * @param list 字典列表
     */
    private void showCydTypeName(WsDwDetailEntity detailEntity, List<ZiDianEntity> list) {
        // Stops at the first entry whose dm equals lx; if none matches, the text set from lxs
        // stays.
        for (ZiDianEntity ziDian : list) {
            if (ziDian.getDm().equals(detailEntity.getLx())) {
                binding.tvCydType.setText(ziDian.getMc());
                break;
            }
        }
    }
    
    /**
     * 从基础数据初始化编辑数据（用于WsDwMagListEntity）
     *
     * @param magListEntity 基础实体
     */
    private void initEditDataFromBasic(WsDwMagListEntity magListEntity) {
        // The basic entity has no area names, so the area text is looked up from its code.
        // Relations are not loaded here, so lastSelectedMapChoice stays unset and no relation
        // numbers are sent unless the user picks on the map again.
        cydId = magListEntity.getBh();
        binding.tvCyNum.setText(magListEntity.getBh());
        xzqhdm = magListEntity.getXzqhdm();
        binding.tvCydType.setText(magListEntity.getLxs());
        cydTypeCode = magListEntity.getLx();
        binding.tvDwDz.setText(magListEntity.getDz());
        binding.tvDwJd.setText(magListEntity.getJd());
        binding.tvDwWd.setText(magListEntity.getWd());
        binding.etCydName.setText(magListEntity.getMc());
        FactoryUtils.getCodeAreaName(this, magListEntity.getXzqhdm(), list -> binding.tvSsxq.setText(StrUtils.getShowAreaListText(list)));
        if (magListEntity.getPicList() != null && !magListEntity.getPicList().isEmpty()) {
            initEditPhotosFromBasic(magListEntity.getPicList());
        }
    }
    
    /**
     * 编辑模式初始化地图上下游数据
     *
     * @param detailEntity 详情实体
     */
    private void initEditUpstreamDownstreamData(WsDwDetailEntity detailEntity) {
        // Rebuilds a MapChoiceEntity from the saved record so the map, the counts and a later save
        // see the same relations as a fresh pick; any exception, such as an unparseable
        // coordinate, silently abandons the whole step.
        try {
            // 获取坐标数据，如果为空则使用默认值
            double lat = 0.0;
            double lon = 0.0;
            
            // Without both coordinates the entity keeps 0.0, 0.0, and getCenterLatLng then relies
            // on the text fields for the centre.
            if (!TextUtils.isEmpty(detailEntity.getWd()) && !TextUtils.isEmpty(detailEntity.getJd())) {
                lat = Double.parseDouble(detailEntity.getWd());
                lon = Double.parseDouble(detailEntity.getJd());
            }
            
            // 创建地图数据实体
            MapChoiceEntity mapEntity = new MapChoiceEntity();
            mapEntity.setLat(lat);
            mapEntity.setLon(lon);
            mapEntity.setAddress(detailEntity.getDz());
            
            // 解析上下游数据
            ArrayList<MapRelationPoint> relationPoints = new ArrayList<>();
            
            // 处理上游采样点
            if (detailEntity.getSyCydList() != null && !detailEntity.getSyCydList().isEmpty()) {
                // syCydList and syCydBhs are both read as upstream and xyCydBhs as downstream;
                // each entry goes through createRelationPoint, and null results are skipped.
                for (WsDwDetailEntity.RelatedPointInfo syCyd : detailEntity.getSyCydList()) {
                    MapRelationPoint point = createRelationPoint(syCyd, "上游");
                    if (point != null) {
                        relationPoints.add(point);
                    }
                }
            }
            
            // 处理上游采样点编号
            if (detailEntity.getSyCydBhs() != null && !detailEntity.getSyCydBhs().isEmpty()) {
                for (WsDwDetailEntity.RelatedPointInfo syCyd : detailEntity.getSyCydBhs()) {
                    MapRelationPoint point = createRelationPoint(syCyd, "上游");
                    if (point != null) {
                        relationPoints.add(point);
                    }
                }
            }
            
            // 处理下游采样点编号
            if (detailEntity.getXyCydBhs() != null && !detailEntity.getXyCydBhs().isEmpty()) {
                for (WsDwDetailEntity.RelatedPointInfo xyCyd : detailEntity.getXyCydBhs()) {
                    MapRelationPoint point = createRelationPoint(xyCyd, "下游");
                    if (point != null) {
                        relationPoints.add(point);
                    }
                }
            }
            
            // 设置关联点位数据
            mapEntity.setRelationPoints(relationPoints);
            // Stored even when no relations were found, so both pickers start from the saved
            // position.
            this.lastSelectedMapChoice = mapEntity;
            
            // 更新上游和下游点位数量显示
            updateRelationCounts(relationPoints);
            
            // 如果有关联点位数据，则渲染地图
            if (!relationPoints.isEmpty()) {
                // The map is drawn only when at least one relation exists; otherwise the preview
                // keeps its current visibility.
                renderRelationOnMap(mapEntity);
                
                // 显示地图预览区域
                if (binding.llMapPreview.getVisibility() != View.VISIBLE) {
                    binding.llMapPreview.setVisibility(View.VISIBLE);
                    binding.llPointInfo.setVisibility(View.VISIBLE);
                }
            }
            
        } catch (Exception e) {
        }
    }
    
    /**
     * 创建关联点位对象
     *
     * @param syCyd 上下游采样点信息
     * @param relationType 关联关系类型（上游/下游）
     * @return MapRelationPoint对象
     */
    private MapRelationPoint createRelationPoint(WsDwDetailEntity.RelatedPointInfo syCyd, String relationType) {
        // Returns null when the input is null, when either coordinate is empty or when one fails
        // to parse; the caller drops such entries.
        if (syCyd == null) return null;
        
        try {
            // 检查坐标数据是否有效
            if (TextUtils.isEmpty(syCyd.getWd()) || TextUtils.isEmpty(syCyd.getJd())) {
				syCyd.getMc();
                return null;
            }
            
            double lat = Double.parseDouble(syCyd.getWd());
            double lon = Double.parseDouble(syCyd.getJd());
            
            MapRelationPoint point = new MapRelationPoint();
            point.setBh(syCyd.getBh());
            point.setName(syCyd.getMc());
            point.setLat(lat);
            point.setLon(lon);
            point.setAddress(syCyd.getDz());
            // The relation type passed in decides the icon, the line direction and which array
            // postData sends the number in.
            point.setRelationType(relationType);
            
            return point;
        } catch (NumberFormatException e) {
			syCyd.getMc();
            return null;
        }
    }
}
