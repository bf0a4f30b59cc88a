/*
 * Lets the user create or edit a transport filing record by filling a form, attaching one permit
 * photo and choosing a route, then posts the record encrypted to the server. A photo taken or
 * picked comes back through onActivityResult and is uploaded by uploadFile. Only after a
 * successful upload does ocrFile run, and handleOcrResult then fills in whichever form fields it
 * can read. Route cities arrive from the route page as a sticky RouteSelectedEvent delivered to
 * onRouteSelected, not through onActivityResult. On save, validateInput gates savePermitInfo,
 * which reads the views, routeCities, deletedBhs and the first entry held by imageAddImg, while
 * timeDate1 is shared between both date pickers, loadPermitData and handleOcrResult.
 */
package com.norvotec.jd831.ui.works.transport.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.databinding.ActivityTransportPermitEditBinding;
import com.norvotec.jd831.ui.works.transport.TransportRouteActivity;
import com.norvotec.jd831.ui.works.transport.event.RouteSelectedEvent;
import com.norvotec.jd831.ui.works.transport.model.RouteCity;
import com.norvotec.jd831.ui.works.transport.model.TransportPermitData;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.GlideEngine;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseStringSelectDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * 运输备案信息编辑页面
 */
public class TransportPermitEditActivity extends XBaseActivity<ActivityTransportPermitEditBinding> {

    // 供监听器类调用的静态入口
    public static void onValidTimesChosen(TransportPermitEditActivity activity, BaseStringSelectDialog selectDialog) {
        // Routes a choice confirmed in the valid-times dialog to the private handler, which writes
        // the chosen text into tvValidTimes.
        activity.onValidTimesSelected(selectDialog);
    }

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on this code
     * and hands the outcome to mPermissionCallback.
     */
    private static final int REQUEST_PERMISSION = 100;

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_ROUTE = 2;
    /**
     * The single date pattern used both for the text shown in the date fields and for turning that
     * text into timestamps; jumpJssTime and jumpKssTime spell out the same pattern themselves.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());

    // 运输路线数据
    private ArrayList<RouteCity> routeCities = new ArrayList<>();
    // 已删除的城市编号列表
    private List<String> deletedBhs = new ArrayList<>();

    // 数据
    private TransportPermitData permit;
    /**
     * True only when an extra_permit was passed in; it decides whether bh numbers are sent for the
     * permit and for each city, and which success toast is shown.
     */
    private boolean isEdit; // 是否编辑模式
    /**
     * Bounds used by the date pickers: kssj and jssj are checked only while xjBh is non-empty, and
     * each must parse as yyyy-MM-dd for its bound to block a choice.
     */
    private String xjBh, kssj, jssj;
    /**
     * Midnight timestamp of the current start date, set by the start picker, loadPermitData and
     * OCR; the end picker rejects any end date before it. It stays 0 until one of those sets it,
     * but the end picker will not open while tvKsTime is empty.
     */
    private long timeDate1;
    /**
     * Holds at most one uploaded photo entry; savePermitInfo builds the xkz block from its first
     * entry, and the photo frame previews that same entry.
     */
    private ImageAddUtil imageAddImg;

    /**
     * Callback waiting for the system permission answer; it is stored only when a permission
     * request actually had to be shown.
     */
    private PermissionCallback mPermissionCallback;

    /**
     * Starts without an extra_permit, so onCreate treats the page as a new record and shows an
     * empty form.
     */
    public static void startForAdd(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TransportPermitEditActivity.class);
        intent.putExtra("is_edit", false);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes the permit as a Serializable extra; its presence alone turns on edit mode and
     * prefills the form through loadPermitData.
     */
    public static void startForEdit(Activity activity, int requestCode, TransportPermitData permit) {
        Intent intent = new Intent(activity, TransportPermitEditActivity.class);
        intent.putExtra("extra_permit", permit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ActivityTransportPermitEditBinding getViewBinding() {
        return ActivityTransportPermitEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering the sticky route subscriber makes EventBus deliver at once any
        // RouteSelectedEvent that is still sticky.
        EventBus.getDefault().register(this);
        // getSerializableExtra yields null when the page was started through startForAdd, and that
        // null is what selects add mode.
        permit = (TransportPermitData) getIntent().getSerializableExtra("extra_permit");
        isEdit = permit != null;
        setTitle("运输备案信息");
        initViews();
        // loadPermitData calls imageAddImg, which initViews creates, so initViews must run first.
        if (isEdit) {
            loadPermitData(permit);
        }

        rootView = binding.getRoot();

        // 添加滚动视图点击监听，点击非输入区域时收起键盘
        binding.scrollView.setOnTouchListener((v1, event) -> {
            // Only the start of a touch hides the keyboard; returning false leaves the event to
            // the ScrollView, so scrolling and taps on child views still work.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return false;
        });

        // 为所有EditText添加焦点变化监听，确保输入框可见
        addFocusChangeListener(binding.etPermitNumber);
        // Each listed field scrolls itself above the keyboard and the save button when it gains
        // focus; a field added to the layout needs its own call here to get that behaviour.
        addFocusChangeListener(binding.etShipper);
        addFocusChangeListener(binding.etReceiver);
        addFocusChangeListener(binding.etApplicant);
        addFocusChangeListener(binding.etTransportCompany);
        addFocusChangeListener(binding.etTransportPhone);
        addFocusChangeListener(binding.etGoodsName);
        addFocusChangeListener(binding.etTransportQuantity);
        addFocusChangeListener(binding.etPoliceStation);

        // 设置WindowSoftInputMode以确保大屏手机上的键盘处理更好
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    private View rootView;

    private void onValidTimesSelected(BaseStringSelectDialog selectDialog) {
        String data = selectDialog.getData();
        binding.tvValidTimes.setText(data);
    }

    /**
     * Wires every control on the form. It runs once from onCreate, before any data is loaded, and
     * creates imageAddImg, which loadPermitData and the upload callbacks rely on.
     */
    private void initViews() {
        // 设置许可证号输入框不自动获取焦点
        binding.etPermitNumber.setFocusable(false);
        // With both flags off, the field cannot take focus when the page opens, so the keyboard
        // does not pop up on entry; the click listener below turns focus back on when the field is
        // tapped.
        binding.etPermitNumber.setFocusableInTouchMode(false);
        // 添加点击事件，点击时获取焦点并显示键盘
        binding.etPermitNumber.setOnClickListener(v -> {
            binding.etPermitNumber.setFocusable(true);
            binding.etPermitNumber.setFocusableInTouchMode(true);
            binding.etPermitNumber.requestFocus();
            XAppUtil.showSoftInput(this);
        });
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // A limit of one matches the single permit photo; every path that adds a photo cleans the
        // list first, so index 0 is always the photo that will be saved.
        imageAddImg.setMax(1);
        imageAddImg.setOnImageAddListener(() -> {
        });

        // 许可证照片：已上传时预览大图，否则选择上传方式
        binding.flPermitPhoto.setOnClickListener(v -> {
            // A non-null tag marks that a photo is attached; loadPermitData, uploadFile and
            // ocrFile set it and the delete button clears it. When it is set, the preview shows
            // the first entry held by imageAddImg.
            if (binding.ivPermitPhoto.getTag() != null) {
                showBigImage(imageAddImg.getPaths().get(0).getSavePath());
            } else {
                // 显示对话框
                DialogUtils.showPhotoDialog(this, (option, tag) -> {
                    // Option "1" takes a photo once camera and storage permissions are granted;
                    // any other option opens the gallery, limited to one image. The request codes
                    // 909 and 188 are the ones onActivityResult listens for.
                    if (option.equals("1")) {
                        String[] permissions = {
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        };

                        requestPermission(permissions, new PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                // 拍照上传
                                PictureSelector.create(TransportPermitEditActivity.this).openCamera(SelectMimeType.ofImage())
                                        .setCompressEngine(new XImageFileCompressEngine())
                                        .forResultActivity(909);
                            }

                            @Override
                            public void onPermissionDenied() {
                                XToastUtil.showToast(TransportPermitEditActivity.this, "需要相机和存储权限才能拍照上传");
                            }
                        });
                      } else {
                        // 相册上传
                        AppUiHelpers
                                .openImageGallery(PictureSelector.create(this), false)
                                .setImageEngine(XGlideEngine.createGlideEngine())
                                .setCompressEngine(new XImageFileCompressEngine())
                                .setMaxSelectNum(1)
                                .forResult(188);
                    }
                });

            }
        });

        // 删除图片按钮点击事件
        binding.ivDeletePhoto.setOnClickListener(v -> {
            // Resetting the tag and cleaning imageAddImg together means validateInput will again
            // demand a photo, and savePermitInfo will send no xkz block.
            binding.ivPermitPhoto.setImageResource(R.drawable.ic_transport_upload);
            binding.ivPermitPhoto.setTag(null);
            binding.ivDeletePhoto.setVisibility(View.GONE);
            imageAddImg.clean();
            binding.tvUploadHint.setVisibility(View.VISIBLE);
        });
        // 有效次数
        binding.tvValidTimes.setOnClickListener(v -> {
            // Offers 1 to 10 plus 多次有效; savePermitInfo stores the latter as 10000, and
            // loadPermitData turns any stored value of 10000 or more back into that label.
            ArrayList<String> list = new ArrayList<>();
            for (int i = 1; i <= 10; i++) {
                list.add(i + "");
            }
            list.add("多次有效");
            BaseStringSelectDialog selectDialog = new BaseStringSelectDialog(TransportPermitEditActivity.this,"确定", list);
            // The listener writes the confirmed choice into tvValidTimes unchanged, so the field
            // holds either a digit string or 多次有效, the two forms savePermitInfo can convert.
            selectDialog.setOnClickDataListener(() -> onValidTimesSelected(selectDialog));
            selectDialog.show();
        });

        // 开始时间选择
        binding.tvKsTime.setOnClickListener(v -> {
            // A start date is accepted only if it is not before kssj (when xjBh and kssj are set)
            // and not after the end date already shown. Only then are timeDate1 and the text
            // updated, so a rejected pick leaves both unchanged.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(
                    this, (date, v1) -> {
                // 格式化日期
                String dateStr = StringHelper.formatDate(DATE_FORMAT, date);
                // Formatting and re-parsing drops the time of day, so the chosen date is midnight of
                // that day and all date comparisons work in whole days.
                long selectedDate = XDateUtil.getDateByFormat(dateStr, DATE_FORMAT).getTime();
                // 判断选择的开始日期是否大于等于申请的开始时间
                if (!TextUtils.isEmpty(xjBh)) {
                    if (!TextUtils.isEmpty(kssj)) {
                        if (jumpKssTime(kssj, selectedDate)) {
                            XToastUtil.showToast(TransportPermitEditActivity.this, "开始日期须大于(或等于)任务开始日期");
                            return;
                        }
                    }
                }
                // 判断开始日期是否小于等于已选的结束日期
                if (!StringHelper.isTextViewEmpty(binding.tvJsTime) && jumpJssTime(binding.tvJsTime.getText().toString(), selectedDate)) {
                    XToastUtil.showToast(TransportPermitEditActivity.this, "开始日期须小于(或等于)结束日期");
                    return;
                }
                // timeDate1 must stay in step with tvKsTime, because the end picker compares
                // against this number, not the text.
                timeDate1 = selectedDate;
                binding.tvKsTime.setText(dateStr);
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        });

        // 结束时间选择
        binding.tvJsTime.setOnClickListener(v -> {
            // The end picker needs a start date first, since its lower bound is timeDate1.
            if (StringHelper.isTextViewEmpty(binding.tvKsTime)) {
                XToastUtil.showToast(TransportPermitEditActivity.this, "请先选择开始日期");
                return;
            }
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(
                    this, (date, v1) -> {
                // 格式化日期
                String dateStr = StringHelper.formatDate(DATE_FORMAT, date);
                // Uses the same midnight normalisation as the start picker, so an end date on the
                // same day as the start gives an equal timestamp and passes the check below.
                long timeDate2 = XDateUtil.getDateByFormat(dateStr, DATE_FORMAT).getTime();
                // 判断结束日期是否大于等于开始日期
                if (timeDate2 < timeDate1) {
                    XToastUtil.showToast(TransportPermitEditActivity.this, "结束日期须大于(或等于)开始日期");
                    return;
                }
                // 检查结束日期是否小于等于申请的结束时间
                if (!TextUtils.isEmpty(xjBh)) {
                    // The upper bound goes through jumpJssTime, which treats an unparsable jssj as
                    // no limit.
                    if (!TextUtils.isEmpty(jssj)) {
                        if (jumpJssTime(jssj, timeDate2)) {
                            XToastUtil.showToast(TransportPermitEditActivity.this, "结束日期须小于(或等于)任务结束日期");
                            return;
                        }
                    }
                }
                // Nothing besides the text is stored here; savePermitInfo reads the end date
                // straight from tvJsTime.
                binding.tvJsTime.setText(dateStr);
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        });


        // 保存按钮
        binding.btnSave.setOnClickListener(v -> {
            // validateInput runs here and again at the top of savePermitInfo; both runs stop at
            // the same first failing field.
            if (validateInput()) {
                savePermitInfo();
            }
        });


        // 处理运输路线选择
        binding.tvTransportRoute.setOnClickListener(v -> {
            // 如果有已选择的路线数据，传递给路线选择页面
            if (routeCities != null && !routeCities.isEmpty()) {
                // Posting the current route as sticky hands it to the route page. Because this
                // page's own subscriber is sticky too, it receives the event at once, which is why
                // onRouteSelected skips bh numbers it already holds. With no cities, nothing is
                // posted.
                EventBus.getDefault().postSticky(new RouteSelectedEvent(binding.tvTransportRoute.getText().toString(),routeCities, deletedBhs));
            }
            Intent intent = new Intent(this, TransportRouteActivity.class);
            // REQUEST_ROUTE is not handled in onActivityResult; the chosen route comes back only
            // through RouteSelectedEvent.
            startActivityForResult(intent, REQUEST_ROUTE);
        });
    }

    /**
     * Returns true when selectTime is later than the given yyyy-MM-dd date, which means the choice
     * must be rejected. Equal timestamps return false, so the limit day itself is allowed. If the
     * date cannot be parsed, the exception is caught and false lets the choice through.
     */
    private  boolean jumpJssTime(String jssj, long selectTime) {
        try {
            // 将任务结束日期字符串转换为时间戳
            String dateFormat = "yyyy-MM-dd";
            long jssjTime = XDateUtil.getDateByFormat(jssj, dateFormat).getTime();
            // 判断选择的结束日期是否大于申请的结束时间（即是否跳转到更晚的日期）
            return selectTime > jssjTime;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Mirror of jumpJssTime for the lower bound: true only when selectTime is before the parsed
     * date, and a parse failure gives false, so the choice is allowed.
     */
    private  boolean jumpKssTime(String kssj, long selectTime) {
        try {
            // 将任务开始日期字符串转换为时间戳
            String dateFormat = "yyyy-MM-dd";
            long kssjTime = XDateUtil.getDateByFormat(kssj, dateFormat).getTime();
            // 判断选择的开始日期是否早于申请的开始时间
            return selectTime < kssjTime;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 加载运输许可证数据
     */
    private void loadPermitData(TransportPermitData permit) {
        // 编辑模式时加载现有运输备案信息
        if (permit.getXkz() != null && !TextUtils.isEmpty(permit.getXkz().getLj())) {
            // 设置许可证图片
            Glide.with(this).load(permit.getXkz().getLj()).into(binding.ivPermitPhoto);
            // 设置预览图片的tag为原始URL，用于展示大图
            binding.ivPermitPhoto.setTag(permit.getXkz().getLj());
            // 显示删除按钮
            binding.ivDeletePhoto.setVisibility(View.VISIBLE);
            // 隐藏上传提示
            binding.tvUploadHint.setVisibility(View.GONE);

            // Rebuilds an OssFileEntity from the stored xkz fields so imageAddImg holds the path,
            // name and size that savePermitInfo sends back. Without it, a photo left untouched
            // during editing would be saved with no xkz block.
            OssFileEntity ossFileEntity = new OssFileEntity();
            //保存路径
            ossFileEntity.setSavePath(permit.getXkz().getLj());
            //原文件名/原图名
            ossFileEntity.setOriginName(permit.getXkz().getMc());
            //文件大小
            ossFileEntity.setFileSize(permit.getXkz().getDx());
            //添加到ImageAddUtil中
            imageAddImg.addImage(ossFileEntity);
        }
        // 加载已有运输备案信息
        binding.etPermitNumber.setText(permit.getZsbh());

        // 处理有效次数，如果是多次有效则设置为"多次有效"
        String yxcsText = "";
        if (permit.getYxcs() != null) {
            // Using >= rather than == treats any count of 10000 or more as multi-use. A null yxcs
            // leaves the field empty, which validateInput will then reject.
            if (permit.getYxcs() >= 10000) { // 使用>=判断是否为多次有效
                yxcsText = "多次有效";
            } else {
                yxcsText = String.valueOf(permit.getYxcs());
            }
        }
        binding.tvValidTimes.setText(yxcsText);

        binding.tvKsTime.setText(permit.getYxksrq());
        binding.tvJsTime.setText(permit.getYxjsrq());
        
        // 设置输入框文本
        binding.etShipper.setText(permit.getFhdw());
        binding.etReceiver.setText(permit.getShdw());
        binding.etApplicant.setText(permit.getSqdw());
        binding.etTransportCompany.setText(permit.getYsdw());
        binding.etTransportPhone.setText(permit.getYslxdh());
        binding.etGoodsName.setText(permit.getYswp());
        binding.etTransportQuantity.setText(permit.getYssl());

        binding.etPoliceStation.setText(permit.getFzjg());


        // 处理运输路线数据
        if (permit.getBalx() != null && !permit.getBalx().isEmpty()) {
            // 保存路线数据到临时列表
            routeCities = new ArrayList<>(permit.getBalx());
            
            // 构建路线字符串，用于在TextView中显示
            StringBuilder routeString = new StringBuilder();
            // Joins the city names in list order: cities A, B and C give "A → B → C", and a single
            // city shows just its name.
            for (int i = 0; i < permit.getBalx().size(); i++) {
                routeString.append(permit.getBalx().get(i).getCsmc());
                // 如果不是最后一个城市，添加箭头
                if (i < permit.getBalx().size() - 1) {
                    routeString.append(" → ");
                }
            }
            binding.tvTransportRoute.setText(routeString.toString());
        }

        // 设置申请时间
        if (!TextUtils.isEmpty(permit.getYxksrq())) {
            try {
                // Parsing yxksrq gives the end picker its lower bound for a record opened for
                // editing; a parse failure is only logged and leaves timeDate1 as it was.
                timeDate1 = XDateUtil.getDateByFormat(permit.getYxksrq(), DATE_FORMAT).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示大图预览
     */
    private void showBigImage(String localImagePath) {
        // 显示大图预览
        ArrayList<LocalMedia> list = new ArrayList<>();
        // A null path leaves the list empty, so nothing is added for preview.
        if (localImagePath != null) {
            list.add(LocalMedia.generateLocalMedia(this, localImagePath));
        }
        PictureSelector.create(this)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .startActivityPreview(0, false, list);
    }

    /**
     * 上传文件
     * @param localPath 文件路径
     */
    private void uploadFile(String localPath) {
        // 构建上传URL，使用接口地址
        String uploadUrl = StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload");
        // Sends the chosen file as the multipart field "file"; the response lists the stored
        // files, and only its first entry is used.
        RequestParams params = new RequestParams(uploadUrl);
        // 添加文件参数
        File file = new File(localPath);
        params.addBodyParameter("file", file);

        // 上传文件
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // 解析响应结果
                Gson g = new Gson();
                // Parses the body into an XResultData holding a list of OssFileEntity; status 0
                // means success, and any other status shows the server's errorInfo.
                XResultData<List<OssFileEntity>> xResultData = g.fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    // An empty or missing data list ends here with no message and no OCR.
                    if (xResultData.getData() != null && xResultData.getData().size() > 0) {
                        try {
                            File file = new File(localPath);
                            // Cleans the list before the new entry is added, so a replaced photo
                            // never leaves a stale first entry.
                            imageAddImg.clean();
                            // 加载本地图片用于显示，但保存路径引用原图
                            binding.ivPermitPhoto.setImageURI(Uri.fromFile(file));
                            // 设置预览图片的tag为原始URL
                            binding.ivPermitPhoto.setTag(xResultData.getData().get(0).getSavePath());
                            // 显示删除按钮
                            binding.ivDeletePhoto.setVisibility(View.VISIBLE);
                            // 隐藏上传提示
                            binding.tvUploadHint.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The entity is added outside the try, so even if updating the views
                        // fails, the uploaded file is still kept for saving and OCR still runs.
                        imageAddImg.addImage(xResultData.getData().get(0));
                        // Refreshes the image grid; OCR then runs on the same local file, so the
                        // upload and recognition requests happen one after the other, never at the
                        // same time.
                        imageAddImg.notifyData();

                        // 执行OCR识别
                        ocrFile(localPath);
                    }
                } else {
                    XToastUtil.showToast(TransportPermitEditActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorInfo) {
            }

            @Override
            public void onFinished() {
            }
        });
    }    
    /**
     * OCR文件识别
     * @param localPath 文件路径
     */
    private void ocrFile(String localPath) {
        // 构建OCR识别URL
        String ocrUrl = StringHelper.appendHostUrl(new StringBuilder(), "/precursor/zj/sb");
        // Sends the local file with zjlx "1" to the recognition endpoint; a result only fills
        // fields and never blocks saving.
        RequestParams params = new RequestParams(ocrUrl);
        
        try {
            // 添加文件参数
            File file = new File(localPath);
            // A file that no longer exists stops here with a toast; the photo uploaded earlier
            // stays attached.
            if (!file.exists()) {
                XToastUtil.showToast(this, "文件不存在");
                return;
            }
            
            // 添加文件参数
            params.addBodyParameter("file", file, "image/*");
            // 添加证件类型
            params.addBodyParameter("zjlx", "1");
            
            // 执行OCR识别
            XHttpUtils.uploadFileMultipart(this, params, DialogUtils.showLoadDialog(this, "自动识别中"), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // An empty body is ignored silently; text that is not JSON, or a missing
                        // status key, throws and shows the generic recognition-failure toast.
                        if (!TextUtils.isEmpty(result)) {
                            // 解析识别结果
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 0) {
                                // filePath is the data field read as text, and it replaces the tag
                                // set by uploadFile. validateInput only needs the tag to be
                                // non-null, while the saved path comes from imageAddImg.
                                final String filePath = jsonObject.optString("data");
                                // 识别成功，获取OCR数据
                                JSONObject ocrData = jsonObject.optJSONObject("data");
                                // handleOcrResult fills only the fields it finds non-empty, so
                                // anything typed earlier survives when a value is missing.
                                if (ocrData != null) {
                                    // 处理OCR识别结果
                                    handleOcrResult(ocrData);
                                }
                                // 加载本地图片用于显示，但保存路径引用原图
                                binding.ivPermitPhoto.setImageURI(Uri.fromFile(file));
                                // 设置预览图片的tag为原始URL
                                binding.ivPermitPhoto.setTag(filePath);
                                // 显示删除按钮
                                binding.ivDeletePhoto.setVisibility(View.VISIBLE);
                                // 隐藏上传提示
                                binding.tvUploadHint.setVisibility(View.GONE);
                                XToastUtil.showToast(TransportPermitEditActivity.this, "请仔细核对信息，编辑内容和运输许可证一致");
                            } else {
                                // 在OCR识别失败时清空ImageAddUtil中的图片
                                try {
                                    // On a rejected recognition, the uploaded entry is removed
                                    // from imageAddImg, while the preview image and tag set by
                                    // uploadFile are left as they are.
                                    imageAddImg.clean();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String message = jsonObject.optString("errorInfo");
                                XToastUtil.showToast(TransportPermitEditActivity.this, TextUtils.isEmpty(message) ? "识别失败，请重新上传或手动编辑信息。" : message);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(TransportPermitEditActivity.this, "识别失败，请重新上传或手动编辑信息。");
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorInfo) {
                    // A transport failure only shows a toast; the photo uploaded earlier stays
                    // attached.
                    XToastUtil.showToast(TransportPermitEditActivity.this, "服务器错误，请重新上传或手动编辑信息。");
                    // OCR识别失败不影响主流程
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "上传失败");
        }
    }
    /**
     * 处理OCR识别结果
     */
    private void handleOcrResult(JSONObject ocrData) {
        // Each value read through getValidStringFromJson overwrites its field only when non-empty.
        // Everything sits in one try, so an exception from any step stops the remaining fields and
        // shows 数据解析失败.
        try {
            // 填充表单字段

            // 获取OCR识别结果
            String zsbh = getValidStringFromJson(ocrData, "证书号");
            if (!TextUtils.isEmpty(zsbh)){binding.etPermitNumber.setText(zsbh);}

            String yxcs = getValidStringFromJson(ocrData, "有效次数");
            if (!TextUtils.isEmpty(yxcs)) {
                // Accepts only values the valid-times dialog itself offers: 多次有效 or a whole number
                // from 1 to 10. For example "12" or "5次" is dropped and the field keeps its text,
                // while a digit string too long for an int throws into the outer catch.
                if (yxcs.equals("多次有效") || (yxcs.matches("\\d+") && Integer.parseInt(yxcs) >= 1 && Integer.parseInt(yxcs) <= 10)) {
                    binding.tvValidTimes.setText(yxcs);
                }
            }

            String fhdw = getValidStringFromJson(ocrData, "发货单位");
            if (!TextUtils.isEmpty(fhdw)){binding.etShipper.setText(fhdw);}

            String shdw = getValidStringFromJson(ocrData, "收货单位");
            if (!TextUtils.isEmpty(shdw)){binding.etReceiver.setText(shdw);}

            String sqdw = getValidStringFromJson(ocrData, "申请单位");
            if (!TextUtils.isEmpty(sqdw)){ binding.etApplicant.setText(sqdw);}

            String ysdw = getValidStringFromJson(ocrData, "运输单位");
            if (!TextUtils.isEmpty(ysdw)){binding.etTransportCompany.setText(ysdw);}

            String yslxdh = getValidStringFromJson(ocrData, "运输单位联系电话");
            if (!TextUtils.isEmpty(yslxdh)){binding.etTransportPhone.setText(yslxdh);}

            String yswp = getValidStringFromJson(ocrData, "运输物品品名");
            if (!TextUtils.isEmpty(yswp)){binding.etGoodsName.setText(yswp);}

            String yssl = getValidStringFromJson(ocrData, "运输数量");
            if (!TextUtils.isEmpty(yssl)){binding.etTransportQuantity.setText(yssl);}

            String fzjg = getValidStringFromJson(ocrData, "发证机关");
            if (!TextUtils.isEmpty(fzjg)){binding.etPoliceStation.setText(fzjg);}

            // 有效日期格式为"自…至…"，拆分为开始日期和结束日期
            String yxrq = getValidStringFromJson(ocrData, "有效日期");
            if (!TextUtils.isEmpty(yxrq)) {
                try {
                    // 解析日期格式
                    String[] dateParts = yxrq.replace("自", "").replace("至", ",").split(",");
                    // The text is expected as 自<start>至<end>: removing 自 and turning 至 into a
                    // comma gives "<start>,<end>", which splits into two parts. Any other part
                    // count skips both dates.
                    if (dateParts.length == 2) {
                        String yxksrq = dateParts[0].trim();
                        // The raw start text must have at least ten characters, the length of a
                        // full yyyy-MM-dd date, so partial readings are ignored.
                        if (yxksrq.length() >= 10) {
                            String formattedYxksrq = formatDateString(yxksrq);
                            // The start timestamp is refreshed together with the text, so the end
                            // picker's bound matches what OCR filled in. If parsing throws, the
                            // inner catch keeps the text, leaves timeDate1 unchanged and skips the
                            // end date.
                            binding.tvKsTime.setText(formattedYxksrq);
                            // 时间戳使用yyyy-MM-dd格式
                            timeDate1 = XDateUtil.getDateByFormat(formattedYxksrq, DATE_FORMAT).getTime();
                        }

                        // 结束日期
                        String yxjsrq = dateParts[1].trim();
                        if (yxjsrq.length() >= 10) {
                            String formattedYxjsrq = formatDateString(yxjsrq);
                            // The OCR end date is written without the start-date comparison that
                            // the end picker applies.
                            binding.tvJsTime.setText(formattedYxjsrq);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "数据解析失败");
        }
    }

    /**
     * 将日期字符串中的数字转换为yyyy-mm-dd格式
     * @param dateStr 原始日期字符串
     * @return 格式化后的日期字符串
     */
    private String formatDateString(String dateStr) {
        // 移除所有非数字字符
        String cleanDate = dateStr.replaceAll("[^0-9]", "");
        // 确保日期至少有8位数字
        if (cleanDate.length() >= 8) {
            // Works on digits only: text shaped like YYYY年MM月DD日 becomes YYYYMMDD. Digits 0–3 and
            // 4–5 go through AppUiHelpers.appendSubstring with "-", and digits 6–7 are appended
            // directly, so anything past the eighth digit is ignored. With fewer than eight
            // digits, the input is returned unchanged.
            StringBuilder formattedDate = new StringBuilder();
            AppUiHelpers.appendSubstring(cleanDate, 0, 4, formattedDate, "-"); // 年
            AppUiHelpers.appendSubstring(cleanDate, 4, 6, formattedDate, "-"); // 月
            formattedDate.append(cleanDate.substring(6, 8)); // 日
            dateStr = formattedDate.toString();
        }
        return dateStr;
    }

    /**
     * 从JSONObject中获取有效的字符串值，处理默认值情况
     * @param jsonObject JSON对象
     * @param key 字段名
     * @return 有效的字符串值或null
     */
    private String getValidStringFromJson(JSONObject jsonObject, String key) {
        // Returns the trimmed value, or null when the key is absent, holds JSON null, holds the
        // text "null", is blank, or reading it throws. Callers treat null and empty alike through
        // TextUtils.isEmpty.
        try {
            // 检查字段是否存在且不是null
            if (jsonObject.has(key) && !jsonObject.isNull(key)) {
                String value = jsonObject.getString(key);
                // 排除服务器返回的默认值
                if (value != null && !value.equals("null") && !value.trim().isEmpty()) {
                    return value.trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Setup runs from onCreate through initViews, so these base-class hooks are left empty.
     */
    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
    }

    /**
     * Checks only the first three entries of permissions, so the array must hold at least three.
     * If all are granted, the callback runs at once and nothing is stored; otherwise the system
     * dialog is shown and the callback is kept for onRequestPermissionsResult.
     */
    private void requestPermission(String[] permissions, PermissionCallback nominalCallback) {
        if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(permissions[1]) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(permissions[2]) == PackageManager.PERMISSION_GRANTED) {
            nominalCallback.onPermissionGranted();
        } else {
            requestPermissions(permissions, REQUEST_PERMISSION);
            mPermissionCallback = nominalCallback;
        }
    }

    /**
     * Result of requestPermission: granted runs when every checked permission is already held or
     * the dialog grants them all, and denied runs when any requested one is refused.
     */
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * 验证输入
     */
    private boolean validateInput() {
        // 验证许可证号
        if (TextUtils.isEmpty(binding.etPermitNumber.getText())) {
            // Checks the fields top to bottom and stops at the first gap, with a toast naming it;
            // applicant, transport company and phone are not required. The photo check relies on
            // the ivPermitPhoto tag and the route check on routeCities, not on any visible text.
            XToastUtil.showToast(this, "请输入证书号");
            return false;
        }

        // 验证有效次数
        if (TextUtils.isEmpty(binding.tvValidTimes.getText())) {
            XToastUtil.showToast(this, "请输入有效次数");
            return false;
        }

        // 验证开始日期
        if (TextUtils.isEmpty(binding.tvKsTime.getText())) {
            XToastUtil.showToast(this, "请选择开始日期");
            return false;
        }

        // 验证结束日期
        if (TextUtils.isEmpty(binding.tvJsTime.getText())) {
            XToastUtil.showToast(this, "请选择结束日期");
            return false;
        }

        // 验证发货单位
        if (TextUtils.isEmpty(binding.etShipper.getText())) {
            XToastUtil.showToast(this, "请输入发货单位");
            return false;
        }

        // 验证收货单位
        if (TextUtils.isEmpty(binding.etReceiver.getText())) {
            XToastUtil.showToast(this, "请输入收货单位");
            return false;
        }

        // 验证发证机关
        if (TextUtils.isEmpty(binding.etPoliceStation.getText())) {
            XToastUtil.showToast(this, "请输入发证机关");
            return false;
        }

        // 验证运输物品
        if (TextUtils.isEmpty(binding.etGoodsName.getText())) {
            XToastUtil.showToast(this, "请输入运输物品");
            return false;
        }

        // 验证运输数量
        if (TextUtils.isEmpty(binding.etTransportQuantity.getText())) {
            XToastUtil.showToast(this, "请输入运输数量");
            return false;
        }

        // 验证许可证照片
        if (binding.ivPermitPhoto.getTag() == null) {
            XToastUtil.showToast(this, "请上传许可证照片");
            return false;
        }

        // 验证运输路线
        if (routeCities == null || routeCities.isEmpty()) {
            XToastUtil.showToast(this, "请选运输路线");
            return false;
        }
        return true;
    }

    /**
     * 保存
     */
    private void savePermitInfo() {
        // Checked again here, so the request is only built from a form that passes validateInput.
        if (!validateInput()) {
            return;
        }
        try {
            // 构建提交数据
            Map<String, Object> paramsMap = new HashMap<>();
            // 如果是编辑模式，添加编号
            if (isEdit) {
                // bh identifies the record being updated; in add mode no record number is sent.
                paramsMap.put("bh", permit.getBh());
            }

            // 获取表单数据
            paramsMap.put("yxksrq", binding.tvKsTime.getText().toString().trim());
            paramsMap.put("yxjsrq", binding.tvJsTime.getText().toString().trim());
            // Maps the label to a number: 多次有效 gives 10000 and digits give their value. The second
            // parse below then throws for 多次有效 and keeps 10000, and for digits yields the same
            // number. Any other text makes this first parseInt throw into the outer catch, which
            // shows 数据处理失败.
            int yxcs = binding.tvValidTimes.getText().toString().equals("多次有效") ? 10000 : Integer.parseInt(binding.tvValidTimes.getText().toString());
            // 如果有效次数是"多次有效"，则保存为10000，否则保存为具体数字
            try {
                yxcs = Integer.parseInt(binding.tvValidTimes.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            paramsMap.put("yxcs", yxcs);
            paramsMap.put("zsbh", binding.etPermitNumber.getText().toString().trim());
            paramsMap.put("fhdw", binding.etShipper.getText().toString().trim());
            paramsMap.put("shdw", binding.etReceiver.getText().toString().trim());
            paramsMap.put("sqdw", binding.etApplicant.getText().toString().trim());
            paramsMap.put("ysdw", binding.etTransportCompany.getText().toString().trim());
            paramsMap.put("yslxdh", binding.etTransportPhone.getText().toString().trim());
            paramsMap.put("yswp", binding.etGoodsName.getText().toString().trim());
            paramsMap.put("yssl", binding.etTransportQuantity.getText().toString().trim());
            paramsMap.put("fzjg", binding.etPoliceStation.getText().toString().trim());


            // 构建许可证信息
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                Map<String, Object> xkzMap = new HashMap<>();
                // Only the first photo entry is sent: lj is its save path, mc its original name,
                // hz the type StrUtils.getFileType takes from the path, and dx its size.
                xkzMap.put("lj", imageAddImg.getPaths().get(0).getSavePath());
                xkzMap.put("mc", imageAddImg.getPaths().get(0).getOriginName());
                xkzMap.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(0).getSavePath()));
                xkzMap.put("dx", imageAddImg.getPaths().get(0).getFileSize());
                paramsMap.put("xkz", xkzMap);
            }
            // 构建运输路线信息
            if (routeCities != null && !routeCities.isEmpty()) {
                List<Map<String, Object>> balxList = new ArrayList<>();
                for (RouteCity city : routeCities) {
                    Map<String, Object> cityMap = new HashMap<>();
                    // 如果是编辑模式，添加城市编号
                    if (isEdit) {
                        // City bh numbers are sent only in edit mode; xh, cslx, csmc and csqhdm
                        // are copied as they are, in routeCities order.
                        cityMap.put("bh", city.getBh());
                    }
                    cityMap.put("xh", city.getXh());
                    cityMap.put("cslx", city.getCslx());
                    cityMap.put("csmc", city.getCsmc());
                    cityMap.put("csqhdm", city.getCsqhdm());
                    balxList.add(cityMap);
                }
                paramsMap.put("balx", balxList);
            }

            // 添加已删除的城市编号列表
            if (!deletedBhs.isEmpty()) {
                // scbhs carries every city number removed in any route edit during this visit,
                // gathered by onRouteSelected; it is left out when empty.
                paramsMap.put("scbhs", deletedBhs);
            }

            // 构建完整接口地址
            final String url = ApiHostUtils.getHostUrl() + "/precursor/ysgl/baxx/bc";
            // 发送请求
            RequestParams requestParams = new RequestParams(url);

            // The JSON body is encrypted by SM2Utils.encrypt with the params_token value read from
            // XShareCacheUtils before it is posted.
            XHttpUtils.postJson(this, requestParams, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),new Gson().toJson(paramsMap)), DialogUtils.showLoadDialog(this, "保存中"), true, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("status") == 0) {
                            if (isEdit) {
                                XToastUtil.showToast(TransportPermitEditActivity.this, "修改成功");
                            } else {
                                XToastUtil.showToast(TransportPermitEditActivity.this, "保存成功");
                            }
                            // 设置结果并关闭界面
                            setResult(Activity.RESULT_OK);
                            // Besides RESULT_OK for the caller, an InputEntity is posted for any
                            // registered subscriber before the page closes.
                            EventBus.getDefault().post(new InputEntity());
                            finish();
                        } else {
                            // A non-zero status shows the server's errorInfo, or 保存失败 when it is
                            // missing, and the form stays open for another try.
                            String errorMsg = json.optString("errorInfo", "保存失败");
                            XToastUtil.showToast(TransportPermitEditActivity.this, errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(TransportPermitEditActivity.this, "保存失败");
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorInfo) {
                    String errorMsg = TextUtils.isEmpty(errorInfo) ? "保存失败" : errorInfo;
                    XToastUtil.showToast(TransportPermitEditActivity.this, errorMsg);
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtil.showToast(this, "数据处理失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Handles only the gallery (188) and camera (909) results started from the photo
            // dialog; the route page's REQUEST_ROUTE result carries nothing used here.
            if (requestCode == 188 || requestCode == 909) {
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        // 先上传
                        if (media.isCompressed()) {
                            // Prefers the compressed file when compression ran; otherwise the real
                            // path is used, and an item with neither is skipped. Each item starts
                            // its own upload, though the gallery limits selection to one.
                            uploadFile(media.getCompressPath());
                       } else {
                           if (!TextUtils.isEmpty(media.getRealPath())) {
                               uploadFile(media.getRealPath());
                           }
                        }
                   }
                }
          }
        }
    }
    @Override
    public void onDestroy() {
        // After unregistering, the sticky RouteSelectedEvent is removed, so a route chosen here is
        // not delivered to the next subscriber that registers for it.
        super.onDestroy();
        // 取消EventBus注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 清除EventBus粘性事件
        EventBus.getDefault().removeStickyEvent(RouteSelectedEvent.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // A single refusal counts as denied; an empty grantResults array leaves allGranted
            // true.
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            // A callback is present only if requestPermission had to ask; otherwise there is
            // nothing to notify.
            if (mPermissionCallback != null) {
                if (allGranted) {
                    mPermissionCallback.onPermissionGranted();
                } else {
                    mPermissionCallback.onPermissionDenied();
                }
            }
        }
    }

    // EventBus订阅方法，接收路线选择事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRouteSelected(RouteSelectedEvent event) {
        // 更新运输路线TextView
        if (binding.tvTransportRoute != null) {
            // 直接使用事件中传递的字符串
            binding.tvTransportRoute.setText(event.getRouteString());
            // 保存路线城市列表
            routeCities = new ArrayList<>(event.getRouteCities());
            // 保存已删除的城市编号列表
            if (event.getDeletedBhs() != null) {
                // Deleted numbers are appended, not replaced, so removals from several route edits
                // are all sent as scbhs. A number already held (this page's own sticky event, or
                // the route page handing back the numbers it was given) is not added again.
                for (String bh : event.getDeletedBhs()) {
                    if (!deletedBhs.contains(bh)) {
                        deletedBhs.add(bh);
                    }
                }
            }
        }
    }

    /**
     * 为输入框添加焦点变化监听，确保输入框可见
     */
    private void addFocusChangeListener(EditText editText) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Only gaining focus triggers a scroll; losing focus does nothing.
            if (hasFocus) {
                // 使用Handler延迟执行滚动，确保键盘已完全弹出
                new Handler().postDelayed(() -> {
                    // The 300 ms delay gives the keyboard time to open, so the visible frame below
                    // reflects its height; any exception during the calculation is only logged.
                    try {
                        // 获取ScrollView和EditText的位置信息
                        int[] scrollViewLocation = new int[2];
                        binding.scrollView.getLocationInWindow(scrollViewLocation);

                        int[] editTextLocation = new int[2];
                        editText.getLocationInWindow(editTextLocation);

                        // 获取键盘高度
                        Rect r = new Rect();
                        binding.getRoot().getWindowVisibleDisplayFrame(r);
                        int screenHeight = binding.getRoot().getRootView().getHeight();
                        // Keyboard height is the root view's height minus the bottom of the
                        // window's visible frame.
                        int keyboardHeight = screenHeight - r.bottom;

                        // 计算按钮所在位置，确保按钮始终可见
                        int buttonHeight = binding.btnSave.getHeight();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.btnSave.getLayoutParams();
                        int buttonMargin = 0;
                        if (params != null) {
                            buttonMargin = params.topMargin + params.bottomMargin;
                        }
                        // The save button's height plus its vertical margins is reserved, so the
                        // field ends above the button rather than behind it.
                        int buttonSpace = buttonHeight + buttonMargin;

                        // 计算EditText底部相对于ScrollView的位置
                        int editTextBottomRelativeToScrollView = editTextLocation[1] - scrollViewLocation[1] + editText.getHeight();

                        // 计算屏幕可见区域底部（屏幕高度 - 键盘高度 - 按钮空间 - ScrollView顶部）
                        int visibleBottom = screenHeight - keyboardHeight - buttonSpace - scrollViewLocation[1];

                        // 计算需要滚动的距离，确保EditText在可见区域内
                        if (editTextBottomRelativeToScrollView > visibleBottom) {
                            // 计算滚动距离
                            int scrollOffset = editTextBottomRelativeToScrollView - visibleBottom;
                            // 增加额外的滚动偏移，确保输入框完全可见，使用dp单位适配不同屏幕
                            int extraOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()); // 额外偏移80dp
                            // Example: screen 2400 and visible-frame bottom 1500 give a keyboard
                            // of 900; button space 200 and ScrollView top 200 give visibleBottom
                            // 2400−900−200−200 = 1100. A field at window y 1300 with height 100
                            // ends at 1300−200+100 = 1200, so scrollOffset is 100; with 80 dp at
                            // 240 px the target is the current scrollY + 340.
                            int targetScrollY = binding.scrollView.getScrollY() + scrollOffset + extraOffset;

                            // 限制滚动范围，避免滚动到不合理的位置
                            int maxScrollY = binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight();
                            // Caps the target at the content height minus the ScrollView height,
                            // the furthest the content can move, so it never points past the end
                            // of the form.
                            targetScrollY = Math.min(targetScrollY, maxScrollY);

                            // 平滑滚动到目标位置
                            final int finalTargetScrollY = targetScrollY; // 创建final变量
                            // smoothScrollTo animates toward the target; the scrollTo posted 200
                            // ms later sets the same position again without animation, so the view
                            // ends at finalTargetScrollY whatever the animation reached.
                            binding.scrollView.smoothScrollTo(0, targetScrollY);

                            // 在ScrollView中添加一个延迟调整，确保在大屏手机上也正常显示
                            binding.scrollView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // 再次检查并滚动到正确位置
                                    binding.scrollView.scrollTo(0, finalTargetScrollY);
                                }
                            }, 200);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 300); // 延迟300ms，确保键盘已完全弹出
            }
        });
    }
}
