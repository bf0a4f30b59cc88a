/*
 * Collects one sewage sample record on an Android screen and submits it, either as a new sample
 * through postData to /sewage/app/yb/save or, when a "postbh" extra is present, as an update
 * through postReData to /sewage/app/yb/rejectUpdate. initView reads the Intent extras into fields.
 * getData then either loads a task by its "bh" extra from /sewage/rwxf/getRwxq or, with no task,
 * fills the current date and time as fixed values; both paths ask for a system sample number
 * unless the screen was opened for a rejected sample. Photos and videos are captured after a
 * permission request, with onPermissionOpenAll dispatching on the from field, then uploaded to
 * /certificat/upload and kept in ImageAddUtil grids that the submit methods read. A GPS position
 * plus a reverse-geocoded address must be present before either submit sends anything, and the
 * JSON body is encrypted with SM2Utils, with the submit button re-enabled only when a request
 * fails or the server rejects it.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.QysjdBean;
import com.norvotec.jd831.bean.WsRwInfoEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiJcNewAddBinding;
import com.norvotec.jd831.ui.common.QrCodeActivity;
import com.norvotec.jd831.ui.common.VideoRecordNoActivity;
import com.norvotec.jd831.ui.works.newsewage.samplemanagement.SampleManagementActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.GpsLocationService;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.ReverseGeocoder;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.StringHelpers;
import unnamed.ProviderHelpers;
import unnamed.TaskWsAddCallback;

/**
 * Implements the click and radio-change listeners itself, so the views registered with this in
 * initListener all route into onClick, which branches on view id, and into onCheckedChanged.
 */
public class TaskWsAddActivity extends XBaseActivity<ActivityWuShuiJcNewAddBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Grid of uploaded sample photos, capped at 4 in initView; its getPaths() entries become the
     * zpList array, and an empty list stops both submit paths before any request.
     */
    private ImageAddUtil imageAddImg;
    private ImageAddUtil imageAddVideo;
    /**
     * Single-slot grid (max 1) that receives the file uploaded after a system video capture with
     * request code 120.
     */
    private ImageAddUtil imageAddVideoTs;
    private String taskBh;// 任务编号
    private String fromJg;// 不为空时采样对象为1，并隐藏送样信息
    /**
     * Read from the "qybh" extra and sent as sjdBh only when the loaded task's WsCyLx code is "1".
     */
    private String qybh;
    private String qyKssj;// 取样开始时间
    private String qyJssj;// 取样结束时间
    /**
     * A non-empty value switches the title to the edit wording and makes the submit button call
     * postReData instead of postData.
     */
    private String postBh;// 提交编号 编辑数据来这个页面才赋值
    /**
     * Empty file created by createFileMuLu that the camera app writes into through photoUri; it is
     * read back in onActivityResult for request code 1.
     */
    private File cameraPhoto;
    /**
     * Target file for system video capture; its path is saved in onSaveInstanceState so request
     * code 120 can still find it if the activity is recreated while the camera is open.
     */
    private File cameraVideo;
    private Uri photoUri;
    private Uri videoUri;
    /**
     * Set just before a permission request so that onPermissionOpenAll knows which capture to
     * start once permissions come back.
     */
    private int from = 0;// 1 拍摄照片 2 录制视频 3 拍摄视频
    /**
     * postData reads the sample number from tvXtNum when this is "1" and from etQrcode otherwise;
     * onCheckedChanged and handleRejectSample switch it.
     */
    private String xTSm = "1";// 1 系统编号 2 扫码或输入
    private String cydBh;// 采样点编号
    private String tag;// 是否来自点位 点位来的直接显示单位名
    /**
     * Sent as wsCyDx on save; initView changes it to "1" when the "from" extra is non-empty.
     */
    private String wsCyDx = "2";// 采样对象
    /**
     * Longitude and latitude arrive together from one GPS callback; both must be non-empty to
     * submit, and appendSampleLocationParams joins them as "lng,lat" into cyjwd.
     */
    private String sampleLongitude;// 采样经度
    private String sampleLatitude;// 采样纬度
    private String sampleAddress;// 采样地址
    /**
     * Task detail from getRwxq; it stays null when no task number was passed, which makes postData
     * send the local cydBh, the shown name and ybLx "1" instead.
     */
    private WsRwInfoEntity wsRwInfoEntity;
    private String fromReject;// 1 拒收样本编号过来
    private String rejectedYbBh;// 被拒收的样本编号

    /**
     * Depends on taskBh, tag, fromReject and cydBh having been read from the Intent. Without a
     * task it fixes the current date and time and asks for a sample number at once; with a task it
     * first loads the task detail and asks for the number only after cydBh may have been filled
     * from that detail.
     */
    @Override
    public void getData() {
        if (TextUtils.isEmpty(taskBh)) {// 无任务过来
            setupDefaultValuesForPointEntry();
            // A rejected sample keeps its old number, which handleRejectSample puts into tvXtNum,
            // so no new number is requested in that mode; the same guard sits at every getYbBh
            // call.
            if (TextUtils.isEmpty(fromReject) || !"1".equals(fromReject))
                getYbBh();
        } else {//任务来
            // The query value is built by StringHelper.appendEncrypted from the "bh=" prefix,
            // taskBh and the cached params_token, and is then appended after "?query=" on the
            // detail path.
            String queryParams = StringHelper.appendEncrypted(new StringBuilder("bh="), taskBh, XShareCacheUtils.getInstance().getString(
                    "params_token"));
            String urlWithQuery = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/rwxf/getRwxq?query=", queryParams);
            RequestParams params = new RequestParams(urlWithQuery);
            // Form-encoded Content-Type with a JSON Origin-Content-Type, the same header pair
            // getYbBh sends.
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.get(TaskWsAddActivity.this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
                /**
                 * 成功的回调
                 *
                 * @param result 服务器返回结果
                 */
                @Override
                public void onSuccess(String result) {
                    // Parsed as XResultData carrying a WsRwInfoEntity; status 0 means success, and
                    // a null payload leaves every view and field untouched.
                    XResultData<WsRwInfoEntity> resultData = new Gson().fromJson(result, new TypeToken<XResultData<WsRwInfoEntity>>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        if (resultData.getData() == null) return;
                        wsRwInfoEntity = resultData.getData();
                        // When opened from a point (tag set), initView already showed the passed
                        // mc and dz, so the task's names apply only without a tag; a task with a
                        // CydBh shows the point's name and address, otherwise the Cs fields.
                        if (TextUtils.isEmpty(tag)) {
                            if (!TextUtils.isEmpty(resultData.getData().getCydBh())) {
                                // 单位：测点 地址：测点
                                binding.top.tvDwMc.setText(resultData.getData().getCydMc());
                                binding.top.tvDwDz.setText(resultData.getData().getCydDz());
                            } else {
                                binding.top.tvDwMc.setText(resultData.getData().getCsMc());
                                binding.top.tvDwDz.setText(resultData.getData().getCsDz());
                            }
                        }
                        if (resultData.getData().getWsCyLx() != null) {
                            // Code "1" shows one time span from the first qysjd entry, code "2"
                            // one line per entry, code "3" a single day with "-" as the span, and
                            // any other code only the "-" span; a null WsCyLx leaves both views as
                            // the layout set them.
                            if (resultData.getData().getWsCyLx().getCode().equals("1")) {
                                // 时间段
                                if (resultData.getData().getQysjd() != null && resultData.getData().getQysjd().size() > 0) {
                                    // KsSj and JsSj are split on a space and element 1 is kept, so
                                    // a value of the form "<date> 08:00:00" contributes just
                                    // 08:00:00 to the span text.
                                    String[] split = resultData.getData().getQysjd().get(0).getKsSj().split(" ");
                                    String[] split2 = resultData.getData().getQysjd().get(0).getJsSj().split(" ");
                                    CommonHelper.appendToView(new StringBuilder().append(split[1]).append(" 至 "), split2[1], binding.top.tvQySd);
                                }
                                if (!TextUtils.isEmpty(resultData.getData().getCyRqJssj())) {
                                    binding.top.tvQyRq.setText(resultData.getData().getCyRqKssj() + " 至 " + resultData.getData().getCyRqJssj());
                                } else {
                                    binding.top.tvQyRq.setText(resultData.getData().getCyRqKssj());
                                }
                            } else if (resultData.getData().getWsCyLx().getCode().equals("2")) {
                                // 多时间段
                                if (resultData.getData().getQysjd() != null && resultData.getData().getQysjd().size() > 0) {
                                    // Two entries 08:00:00–10:00:00 and 14:00:00–16:00:00 build
                                    // "08:00:00 至 10:00:00\n14:00:00 至 16:00:00\n", and the
                                    // substring below drops the trailing newline.
                                    StringBuffer string = new StringBuffer();
                                    for (int i = 0; i < resultData.getData().getQysjd().size(); i++) {
                                        String[] split = resultData.getData().getQysjd().get(i).getKsSj().split(" ");
                                        String[] split2 = resultData.getData().getQysjd().get(i).getJsSj().split(" ");
                                        string.append(split[1] + " 至 " + split2[1] + "\n");
                                    }
                                    if (string.length() > 0) {
                                        binding.top.tvQySd.setText(string.substring(0, string.length() - 1));
                                    } else {
                                        binding.top.tvQySd.setText("-");
                                    }
                                }
                                if (!TextUtils.isEmpty(resultData.getData().getCyRqJssj())) {
                                    binding.top.tvQyRq.setText(resultData.getData().getCyRqKssj() + " 至 " + resultData.getData().getCyRqJssj());
                                } else {
                                    binding.top.tvQyRq.setText(resultData.getData().getCyRqKssj());
                                }
                            } else if (resultData.getData().getWsCyLx().getCode().equals("3")) {
                                binding.top.tvQySd.setText("-");// 采样时段
                                // 单天
                                binding.top.tvQyRq.setText(resultData.getData().getCyRqKssj());
                            } else {
                                binding.top.tvQySd.setText("-");// 采样时段
                            }
                        }
                        // 送样人员相关信息
                        binding.tvSyrName.setText(resultData.getData().getSyXm());
                        binding.tvSyrDh.setText(resultData.getData().getSyDh());
                        binding.tvSyDzz.setText(resultData.getData().getSyDz());
                        // A task fixes the sampling span, so the read-only span view is shown, the
                        // editable start/end row is hidden, and the date view loses its
                        // background, icons and padding so it no longer looks editable.
                        binding.top.tvQySd.setVisibility(View.VISIBLE);// 取样时段
                        binding.top.llQySdEdit.setVisibility(View.GONE);// 取样时间
                        // 采样日期不可编辑样式
                        binding.top.tvQyRq.setBackground(null);
                        binding.top.tvQyRq.setCompoundDrawables(null, null, null, null);
                        binding.top.tvQyRq.setPadding(0, 0, 0, 0);
                        // An xzbh extra already held in cydBh wins; the task's CydBh is used only
                        // when none was passed. This runs before getYbBh so that the number
                        // request carries the chosen value.
                        if (TextUtils.isEmpty(cydBh) && !TextUtils.isEmpty(resultData.getData().getCydBh())) {
                            cydBh = resultData.getData().getCydBh();
                        }
                        if (TextUtils.isEmpty(fromReject) || !"1".equals(fromReject))
                            getYbBh();

                    }
                }

                // Failure and finish callbacks are empty, so a failed detail load leaves the
                // layout defaults in place and no system sample number is requested.
                @Override
                public void onFinished() {

                }

                @Override
                public void onFailed(int errorCode, String message) {

                }
            });
        }
    }

    /**
     * ivRefreshYbbh and tvRelocate reach private methods through lambdas; the other views route to
     * onClick and onCheckedChanged.
     */
    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.ivQrcode.setOnClickListener(this);
        binding.tvVideoTsInfo.setOnClickListener(this);
        binding.tvSfDrsd.setOnClickListener(this);
        binding.ivRefreshYbbh.setOnClickListener(v -> refreshYbBh(v));// 刷新样本编号
        binding.tvRelocate.setOnClickListener(v -> relocateSample(v));// 采样地点-重新定位
        // Repeats the xzbh read done at the end of initView, so cydBh holds that extra whenever it
        // is non-empty, whichever of the two runs last.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("xzbh")))
            cydBh = getIntent().getStringExtra("xzbh");

    }

    /**
     * Manual refresh button; in reject mode it does nothing because the rejected number must stay.
     */
    private void refreshYbBh(View v) {
        if (TextUtils.isEmpty(fromReject) || !"1".equals(fromReject))
            getYbBh();
    }

    /**
     * Passes true so the user sees a progress toast and any failure message, unlike the silent
     * automatic location request started by initView.
     */
    private void relocateSample(View v) {
        requestSampleLocation(true);
    }

    /**
     * Requests a sample number for the current cydBh from /sewage/app/yb/getNumberCode and writes
     * it into tvXtNum, which postData submits when xTSm is "1". cydBh is encrypted into the query
     * with the cached params_token the same way as in getData; no loading dialog is shown, and a
     * failed or non-zero response leaves tvXtNum unchanged.
     */
    private void getYbBh() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String str = StringHelper.appendEncrypted(new StringBuilder("cydBh="), cydBh, token);
        String urlWithQuery = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/app/yb/getNumberCode?query=", str);
        RequestParams params = new RequestParams(urlWithQuery);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, (Dialog) null, new XHttpResponseCallBack() {
            /**
             * 成功的回调
             *
             * @param result 服务器返回结果
             */
            @Override
            public void onSuccess(String result) {
                XResultData<String> resultData = new Gson().fromJson(result, new TypeToken<XResultData<String>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    binding.tvXtNum.setText(resultData.getData());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String message) {

            }
        });
    }


    /**
     * Public static forwarders like this one and those below take the activity as host and call
     * its private handlers, so code outside the class can trigger them given only the activity.
     */
    public static void onDialogCancelClicked(final TaskWsAddActivity host, Dialog alertDialog, View view) {
        host.stayOnThisPage(alertDialog, view);
    }

    public static void onDialogGoClicked(final TaskWsAddActivity host, Dialog alertDialog, View view) {
        host.goToSampleManagement(alertDialog, view);
    }

    /**
     * Forwards to onStartTimePicked, which writes HH:mm:ss text into tvQySdStart.
     */
    public static void onStartTimeSelect(final TaskWsAddActivity host, Date date, View view) {
        host.onStartTimePicked(date, view);
    }

    /**
     * Forwards to onEndTimePicked, so the picked time lands in tvQySdEnd.
     */
    public static void onTaskTimeSelect(final TaskWsAddActivity host, Date date, View view) {
        host.onEndTimePicked(date, view);
    }

    /**
     * Forwards to onDatePicked, which writes yyyy-MM-dd text into tvQyRq.
     */
    public static void onEndTimeSelect(final TaskWsAddActivity host, Date date, View view) {
        host.onDatePicked(date, view);
    }

    /**
     * Sets from to 1 and asks for camera and storage permissions; the photo capture itself starts
     * in onPermissionOpenAll.
     */
    public static void onImageAdd(final TaskWsAddActivity host) {
        host.requestCameraPermissionInternal();
    }

    /**
     * Sets from to 3 and adds RECORD_AUDIO to the request; the system video capture starts in
     * onPermissionOpenAll.
     */
    public static void onVideoAdd(final TaskWsAddActivity host) {
        host.requestVideoCapturePermissionInternal();
    }

    public static void onRelocateClicked(final TaskWsAddActivity host, View view) {
        host.relocateSample(view);
    }

    public static void onRefreshYbBhClicked(final TaskWsAddActivity host, View view) {
        host.refreshYbBh(view);
    }

    /**
     * In reject mode with a rejected number, locks the sample number to that value: the source
     * radio is set to rbNo and hidden, the number fills both tvXtNum and etQrcode, editing and
     * scanning are disabled, and xTSm becomes "2" so postData reads etQrcode. Reject mode without
     * a number changes nothing, while outside reject mode the source radio group is shown.
     */
    private void handleRejectSample() {
        if (!TextUtils.isEmpty(fromReject) && "1".equals(fromReject)) {
            if (!TextUtils.isEmpty(rejectedYbBh)) {
                // 被拒收的样本自动带入 自动填写扫描的样本编号 样本来源 自动选择 不可再操作 并不能删除这个样本编号
                binding.rbNo.setChecked(true);
                binding.radioGroup.setVisibility(View.GONE);
                binding.tvXtNum.setText(rejectedYbBh);
                binding.etQrcode.setText(rejectedYbBh);
                binding.etQrcode.setEnabled(false);
                binding.etQrcode.setFocusable(false);
                binding.etQrcode.setFocusableInTouchMode(false);
                binding.ivQrcode.setVisibility(View.GONE);
                binding.radioGroup.setEnabled(false);
                binding.rbYes.setEnabled(false);
                binding.rbNo.setEnabled(false);
                binding.etQrcode.setHint("拒收样本编号（不可修改）");
                xTSm = "2";
            }
        } else {
            binding.radioGroup.setVisibility(View.VISIBLE);// 样本来源
        }
    }

    /**
     * Asks GpsLocationService for one reading; element 0 is stored as longitude and element 1 as
     * latitude, then the pair is reverse-geocoded into sampleAddress and tvCyAddress. The
     * coordinates are kept even if the address lookup fails, but submit still needs the address,
     * so the user must relocate.
     */
    private void requestSampleLocation(final boolean isManualRefresh) {
        if (isManualRefresh) {
            XToastUtil.showToast(this, "正在重新定位...");
        }

        GpsLocationService.getInstance(this).requestSingleLocation(new GpsLocationService.LocationCallback() {
            @Override
            public void onLocationReceived(String[] gpsCoordinate) {
                if (gpsCoordinate != null && gpsCoordinate.length >= 2) {
                    sampleLongitude = gpsCoordinate[0];
                    sampleLatitude = gpsCoordinate[1];

                    // 获取地址信息
                    try {
                        ReverseGeocoder.getInstance(TaskWsAddActivity.this).getLocationFromAmapAndCache(
                                Double.parseDouble(sampleLongitude),
                                Double.parseDouble(sampleLatitude),
                                new ReverseGeocoder.OnReverseGeocodeListener() {
                                    @Override
                                    public void onSuccess(String address) {
                                        sampleAddress = address;
                                        binding.tvCyAddress.setText(address);
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        handleSampleLocationError(isManualRefresh, errorMessage);
                                    }
                                });
                    } catch (Exception e) {
                        handleSampleLocationError(isManualRefresh, "定位失败，请重试");
                    }
                } else {
                    handleSampleLocationError(isManualRefresh, "定位失败，请重试");
                }
            }

            @Override
            public void onLocationFailed(String errorMessage) {
                handleSampleLocationError(isManualRefresh, errorMessage);
            }
        });
    }

    /**
     * Only manual refresh shows messages; the automatic request from initView fails silently and
     * leaves the address empty, which validateSampleLocationBeforeSubmit then reports when the
     * user submits.
     */
    private void handleSampleLocationError(boolean isManualRefresh, String message) {
        if (isManualRefresh && !TextUtils.isEmpty(message)) {
            XToastUtil.showToast(this, message);
        }
    }

    /**
     * Used when no task number was passed. Date and time are taken once from the same Date, so
     * they agree to the second and stay fixed however long the screen stays open; postData and
     * postReData read them back from tvQyRq and tvQySk.
     */
    private void setupDefaultValuesForPointEntry() {
        Date currentDate = new Date();

        // 采样日期 - 使用当前日期，不可编辑
        String currentDateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(currentDate);
        binding.top.tvQyRq.setText(currentDateStr);
        binding.top.tvQyRq.setOnClickListener(null); // 移除点击事件
        binding.top.tvQyRq.setClickable(false);
        binding.top.tvQyRq.setBackground(null); // 移除背景样式
        binding.top.tvQyRq.setPadding(0, 0, 0, 0); // 移除内边距

        // 采样时刻 - 使用当前时间，不可编辑
        String currentTimeStr = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(currentDate);
        // llQySdEdit是编辑状态，tvQySd是只读状态，tvQySk是采样时刻显示
        binding.top.llQySdEdit.setVisibility(View.GONE);
        binding.top.tvQySd.setVisibility(View.GONE); // 隐藏采样时段
        binding.top.tvQySk.setVisibility(View.VISIBLE); // 显示采样时刻
        binding.top.tvQySk.setText(currentTimeStr);
        binding.top.tvQySdLabel.setText("取样时刻：　　"); // 更改标签文本

        // 送样人信息 - 直接隐藏
        binding.linSy.setVisibility(View.GONE);
    }

    /**
     * Pre-selects the time already in tvQySdEnd; text that is not three colon-separated integers
     * falls back to 23:59:59. For "10:15" the split yields two parts, timeParts[2] throws, and the
     * catch overwrites the hour and minute already set.
     */
    private void showEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        String currentTime = binding.top.tvQySdEnd.getText().toString();
        try {
            String[] timeParts = currentTime.split(":");
            selectedDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
            selectedDate.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
            selectedDate.set(Calendar.SECOND, Integer.parseInt(timeParts[2]));
        } catch (Exception e) {
            // 如果解析失败，设置为晚上23:59:59
            selectedDate.set(Calendar.HOUR_OF_DAY, 23);
            selectedDate.set(Calendar.MINUTE, 59);
            selectedDate.set(Calendar.SECOND, 59);
        }

        // The end picker's TaskWsAddCallback is built with 4, the start picker's with 2 and the
        // date picker's with 3, while initView builds the grid listeners with 0 and 1.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new TaskWsAddCallback(this, 4));
        // The type array enables only the hour, minute and second columns, and the labels leave
        // the three date columns blank to match.
        TimePickerView pvTime = timePickerBuilder
                .setType(new boolean[]{false, false, false, true, true, true})
                .setDate(selectedDate)
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black))
                .setLabel("", "", "", "时", "分", "秒")
                .build();
        pvTime.show();
    }

    /**
     * Same parsing as the end picker but on tvQySdStart, with 00:00:00 as the fallback; empty text
     * splits to one empty part and parseInt throws.
     */
    private void showStartTimePicker() {
        // 创建时间选择器
        Calendar selectedDate = Calendar.getInstance();
        String currentTime = binding.top.tvQySdStart.getText().toString();
        try {
            String[] timeParts = currentTime.split(":");
            selectedDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
            selectedDate.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
            selectedDate.set(Calendar.SECOND, Integer.parseInt(timeParts[2]));
        } catch (Exception e) {
            // 如果解析失败，设置为00:00:00
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
        }

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new TaskWsAddCallback(this, 2));
        TimePickerView pvTime = timePickerBuilder
                .setType(new boolean[]{false, false, false, true, true, true})
                .setDate(selectedDate)
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black))
                .setLabel("", "", "", "时", "分", "秒")
                .build();
        pvTime.show();
    }

    /**
     * Shows only year, month and day columns; startDate and endDate (the current moment) go to
     * AppUiHelpers.configureTimePickerRange, with endDate passed twice.
     */
    private void showDatePicker() {
        // 创建日期选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1); // 设置开始日期

        Calendar endDate = Calendar.getInstance(); // 当前日期

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new TaskWsAddCallback(this, 3));
        AppUiHelpers.showPickerCancelSubmit(AppUiHelpers.configureTimePickerRange(timePickerBuilder,
                        new boolean[]{true, true, true, false, false, false}, startDate, endDate, endDate)
                , getResources().getColor(R.color.black), getResources().getColor(R.color.black));
    }

    /**
     * Formats with HH:mm:ss, so only the time of day reaches tvQySdStart and the date part of the
     * picked Date is dropped.
     */
    private void onStartTimePicked(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String time = sdf.format(date);
        binding.top.tvQySdStart.setText(time);
    }

    private void onEndTimePicked(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String time = sdf.format(date);
        binding.top.tvQySdEnd.setText(time);
    }

    /**
     * Drops the time of day, so tvQyRq holds only yyyy-MM-dd text.
     */
    private void onDatePicked(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateStr = sdf.format(date);
        binding.top.tvQyRq.setText(dateStr);
    }

    /**
     * Shown after a successful save only when tag is set. The dialog cannot be closed by back or
     * an outside tap, so the user must pick a button, and both buttons finish this activity.
     */
    private void showGoSampleManagementDialog() {
        Dialog dialog = new Dialog(this, com.norvotec.work831.R.style.dialogStyle);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_sure_optios2, null);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView title = layout.findViewById(R.id.tv_title);
        TextView info = layout.findViewById(R.id.tv_info);
        TextView btSure = layout.findViewById(R.id.bt_sure);
        TextView btCancel = layout.findViewById(R.id.bt_cancel);

        title.setText("提示");
        info.setText("新增成功，是否前往样本管理查看记录？");
        btSure.setText("前往查看");
        btCancel.setText("返回上一页");

        dialog.show();

        // 前往查看按钮
        btSure.setOnClickListener(v -> goToSampleManagement(dialog,v));

        // 返回上一页按钮
        btCancel.setOnClickListener(v -> stayOnThisPage(dialog,v));
    }

    /**
     * Dismisses the dialog before finishing and opens SampleManagementActivity; the save has
     * already posted its EventBus event by this point.
     */
    private void goToSampleManagement(Dialog dialog, View v ) {
        dialog.dismiss();
        startActivity(new Intent(this, SampleManagementActivity.class));
        finish();
    }

    /**
     * Closes the dialog and finishes, returning to whichever screen opened this one.
     */
    private void stayOnThisPage(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Each field is added only when present: an address gives cydz, and both coordinates together
     * give cyjwd, so longitude 120.15 and latitude 30.28 become "120.15,30.28".
     */
    private void appendSampleLocationParams(JSONObject root) throws JSONException {
        if (!TextUtils.isEmpty(sampleAddress)) {
            root.put("cydz", sampleAddress);
        }
        if (!TextUtils.isEmpty(sampleLongitude) && !TextUtils.isEmpty(sampleLatitude)) {
            root.put("cyjwd", sampleLongitude + "," + sampleLatitude);
        }
    }

    /**
     * Returns "" when the date is empty; otherwise the date, a space and the primary time, or the
     * fallback when primary is empty. With tvQyRq in yyyy-MM-dd form and tvQySk "10:15:30", the
     * result is that date followed by " 10:15:30".
     */
    private String buildDateTime(String fallbackDate, String primaryValue, String fallbackValue) {
        if (TextUtils.isEmpty(fallbackDate)) {
            return "";
        }
        return StringHelpers.concatThree(fallbackDate, " ", TextUtils.isEmpty(primaryValue) ? fallbackValue : primaryValue);
    }

    /**
     * Checks run in this order: sample location, then a typed or scanned number when xTSm is "2",
     * then at least one photo; each failure shows a toast and returns before the request is sent.
     * The JSON body is then encrypted with SM2Utils and posted, and the submit button is enabled
     * again only after a failed or non-zero response.
     */
    private void postData() {
        if (!validateSampleLocationBeforeSubmit()) return;
        RequestParams params = new RequestParams(
                StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/save"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        if (xTSm.equals("2") && StringHelper.isEditTextEmpty(binding.etQrcode)) {
            XToastUtil.showToast(this, "请输入或扫码获取样本编号");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // xTSm "1" sends the system number from getYbBh; any other value sends the etQrcode
            // text.
            jsonObject.put("ybBh", xTSm.equals("1") ? binding.tvXtNum.getText().toString() : binding.etQrcode.getText().toString());
            // sjLy is fixed at "3" for this screen in both the save and the update body.
            jsonObject.put("sjLy", "3");
            jsonObject.put("wsCyDx", wsCyDx);
            // With task detail, each of cydBh, cydMc and cydQhdm passes the task value and a local
            // one (cydBh, the shown name, the xzqhdm extra) to StrUtils.getDev.
            if (wsRwInfoEntity != null) {
                jsonObject.put("cydBh", StrUtils.getDev(wsRwInfoEntity.getCydBh(), cydBh));
                jsonObject.put("cydMc", StrUtils.getDev(wsRwInfoEntity.getCydMc(), binding.top.tvDwMc.getText().toString()));
                jsonObject.put("cydQhdm", StrUtils.getDev(wsRwInfoEntity.getCydQhdm(), getIntent().getStringExtra("xzqhdm")));
                jsonObject.put("rwzBh", wsRwInfoEntity.getRwzBh());
                jsonObject.put("rwzMc", wsRwInfoEntity.getRwzMc());
                if (wsRwInfoEntity.getWsCyLx() != null) {
                    jsonObject.put("ybLx", wsRwInfoEntity.getWsCyLx().getCode());
                    // Only a task with WsCyLx code "1" sends the qybh extra as sjdBh.
                    if (wsRwInfoEntity.getWsCyLx().getCode().equals("1")) {
                        jsonObject.put("sjdBh", qybh);
                    }
                }
            } else {
                // Without task detail, the local cydBh, the shown unit name and the xzqhdm extra
                // are sent, and ybLx is fixed at "1".
                jsonObject.put("cydBh", cydBh);
                jsonObject.put("cydMc", binding.top.tvDwMc.getText().toString());
                jsonObject.put("cydQhdm", getIntent().getStringExtra("xzqhdm"));
                jsonObject.put("ybLx", "1");
            }
            // 新增采样日期和采样时刻 - 从UI上获取值
            if (TextUtils.isEmpty(taskBh)) {
                // 采样日期
                String selectedDate = binding.top.tvQyRq.getText().toString();
                // 采样时刻
                String selectedTime = binding.top.tvQySk.getText().toString();
                // 如果采样时刻为空，则使用00:00:00
                if (TextUtils.isEmpty(selectedTime)) {
                    selectedTime = "00:00:00"; // 默认时间
                }
                // Start and end receive the same instant, one date and one time from
                // setupDefaultValuesForPointEntry, so qyKssj equals qyJssj.
                jsonObject.put("qyKssj", buildDateTime(selectedDate, selectedTime, "00:00:00"));// 开始时间
                jsonObject.put("qyJssj", buildDateTime(selectedDate, selectedTime, "00:00:00"));// 结束时间
            } else {
                // A task supplies its own time window, so only rwBh is sent in place of qyKssj and
                // qyJssj.
                jsonObject.put("rwBh", taskBh);
            }
            appendSampleLocationParams(jsonObject);


            //样本图片
            JSONArray jsonArrayImg = new JSONArray();
            // Each uploaded photo becomes an object with lj, mc, hz and dx: save path, origin
            // name, the type StrUtils.getFileType derives from that name, and file size.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                    json.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArrayImg.put(json);
                }
            }
            // At least one photo is required; this return comes before
            // ProviderHelpers.setEnabledGetString is reached, so the submit button is left as it
            // was.
            if (jsonArrayImg.length() <= 0) {
                XToastUtil.showToast(this, "请上传采样样本照片");
                return;
            }
            jsonObject.put("zpList", jsonArrayImg);
        } catch (JSONException e) {
        }

        // The key for SM2Utils.encrypt comes from ProviderHelpers.setEnabledGetString, which is
        // given the submit button, false and the "params_token" key.
        XHttpUtils.postJson(
                this,
                params,
                SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"),
                        jsonObject.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)),
                true,
                true,
                new XHttpResponseCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        // Parsed with a raw XResultData type, since only status and errorInfo are
                        // read from the reply.
                        XResultData<Object> resultData = new Gson()
                                .fromJson(result, new TypeToken<XResultData>() {
                                }.getType());
                        if (resultData.getStatus() == 0) {
                            XToastUtil.showToast(TaskWsAddActivity.this,
                                    getString(R.string.sub_sucess));
                            // AppUiHelpers.postTaskEntity receives the default EventBus after a
                            // successful save, before the dialog opens or the screen finishes.
                            AppUiHelpers.postTaskEntity(EventBus.getDefault());
                            // Entries opened from a point (tag set) offer the sample management
                            // dialog; other entries just finish.
                            if (!TextUtils.isEmpty(tag)) {
                                // 新增成功后询问是否前往样本管理
                                showGoSampleManagementDialog();
                            } else {
                                finish();
                            }
                        } else {
                            // A rejected save keeps the screen open, shows the server's errorInfo
                            // and re-enables submit so the user can retry.
                            XToastUtil.showToast(TaskWsAddActivity.this, resultData.getErrorInfo());
                            binding.btSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        binding.btSubmit.setEnabled(true);
                    }
                });
    }

    /**
     * Both submit paths call this first; it needs the reverse-geocoded address and both
     * coordinates, and since the GPS callback fills the coordinates before the lookup, a failed
     * address lookup alone still blocks submit.
     */
    private boolean validateSampleLocationBeforeSubmit() {
        if (TextUtils.isEmpty(sampleAddress)) {
            XToastUtil.showToast(this, "请先获取采样地址");
            return false;
        }
        if (TextUtils.isEmpty(sampleLongitude) || TextUtils.isEmpty(sampleLatitude)) {
            XToastUtil.showToast(this, "请先获取采样经纬度");
            return false;
        }
        return true;
    }


    /**
     * Updates the record named by postBh at /sewage/app/yb/rejectUpdate. Only bh, sjLy, the fixed
     * date and time when there is no task, the location and the photo list are sent, with no
     * sample number or point fields. On success it returns RESULT_OK to the caller and finishes,
     * with no EventBus event or dialog.
     */
    private void postReData() {
        if (!validateSampleLocationBeforeSubmit()) return;
        RequestParams params = new RequestParams(
                StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/rejectUpdate"));

        // The body JSONObject is returned by StringHelper.addTwoHeaders, which is given the params
        // and both header pairs.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("bh", postBh);
            jsonObject.put("sjLy", "3");
            // As in postData a task entry sends no times, and here it sends no rwBh either.
            if (TextUtils.isEmpty(taskBh)) {
                // 采样日期
                String selectedDate = binding.top.tvQyRq.getText().toString();
                // 采样时刻
                String selectedTime = binding.top.tvQySk.getText().toString();
                if (TextUtils.isEmpty(selectedTime)) {
                    selectedTime = "00:00:00"; // 默认时间
                }
                jsonObject.put("qyKssj", buildDateTime(selectedDate, selectedTime, "00:00:00"));// 开始时间
                jsonObject.put("qyJssj", buildDateTime(selectedDate, selectedTime, "00:00:00"));// 结束时间
            }
            appendSampleLocationParams(jsonObject);

            //样本图片
            JSONArray jsonArrayImg = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                    json.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jsonArrayImg.put(json);
                }
            }
            if (jsonArrayImg.length() <= 0) {
                XToastUtil.showToast(this, "请上传采样样本照片");
                return;
            }
            jsonObject.put("zpList", jsonArrayImg);
        } catch (JSONException e) {
        }

        XHttpUtils.postJson(
                this,
                params,
                SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token"),
                        jsonObject.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)),
                true,
                true,
                new XHttpResponseCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        XResultData<Object> resultData = new Gson()
                                .fromJson(result, new TypeToken<XResultData>() {
                                }.getType());
                        if (resultData.getStatus() == 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            XToastUtil.showToast(TaskWsAddActivity.this, resultData.getErrorInfo());
                            binding.btSubmit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        binding.btSubmit.setEnabled(true);
                    }
                });
    }


    /**
     * Reads the extras that handleRejectSample and the location request rely on before calling
     * them, so fromReject, rejectedYbBh and tag are already set when those run.
     */
    @Override
    public void initView() {
        StrUtils.getPhotoText(binding.tvImgInfo);
        StrUtils.getTsSlVideoText(binding.tvVideoTsInfo);
        taskBh = getIntent().getStringExtra("bh");
        qybh = getIntent().getStringExtra("qybh");
        qyKssj = getIntent().getStringExtra("qyKssj");
        qyJssj = getIntent().getStringExtra("qyJssj");
        tag = getIntent().getStringExtra("tag");
        fromReject = getIntent().getStringExtra("fromReject");
        // 获取被拒收的样本编号
        rejectedYbBh = getIntent().getStringExtra("ybBh");
        postBh = getIntent().getStringExtra("postbh");
        // A non-empty postbh marks an edit, and onClick then routes submit to postReData.
        if (!TextUtils.isEmpty(postBh)) {
            setTitle("编辑污水检测");
        } else {
            setTitle("新增污水检测");
        }
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Four photos at most; this grid's listener is a TaskWsAddCallback built with 0, and the
        // video grid's below is built with 1.
        imageAddImg.setMax(4);
        imageAddImg.setOnImageAddListener(new TaskWsAddCallback(this, 0));

        // 如果来自点位，单位名称和地址使用传进来的值
        if (!TextUtils.isEmpty(tag)) {
            binding.top.tvDwMc.setText(getIntent().getStringExtra("mc"));
            binding.top.tvDwDz.setText(getIntent().getStringExtra("dz"));
        }

        fromJg = getIntent().getStringExtra("from");
        // A non-empty from extra switches wsCyDx to "1" and hides linSy; otherwise a video file is
        // created in advance, which requests storage permissions if they are missing.
        if (!TextUtils.isEmpty(fromJg)) {
            wsCyDx = "1";
            binding.linSy.setVisibility(View.GONE);// 隐藏送样信息
        } else {
            createVideo();
        }
        // Pairs with the unregister in onDestroy, so onEvent receives String events only while
        // this screen lives.
        EventBus.getDefault().register(this);
        // 初始化视频处理
        imageAddVideoTs = new ImageAddUtil(this, binding.gridVideoTs);
        imageAddVideoTs.setMax(1);
        imageAddVideoTs.setOnImageAddListener(new TaskWsAddCallback(this, 1));
        handleRejectSample();
        // Starts the silent first location request; the user can retry with tvRelocate.
        requestSampleLocation(false);
        // 采样点编号
        if (!TextUtils.isEmpty(getIntent().getStringExtra("xzbh")))
            cydBh = getIntent().getStringExtra("xzbh");
    }

    /**
     * In reject mode any change is undone by re-checking rbNo; otherwise rb_no shows the
     * scan/input row and sets xTSm to "2", and rb_yes shows the system number row and sets "1".
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!TextUtils.isEmpty(fromReject) && "1".equals(fromReject)) {
            binding.rbNo.setChecked(true);
            return;
        }
        switch (checkedId) {
            case R.id.rb_no:
                binding.linQrcode.setVisibility(View.VISIBLE);
                binding.linXtNum.setVisibility(View.GONE);
                xTSm = "2";
                break;
            case R.id.rb_yes:
                binding.linXtNum.setVisibility(View.VISIBLE);
                binding.linQrcode.setVisibility(View.GONE);
                xTSm = "1";
                break;
        }
    }

    /**
     * Dispatches on from: 1 launches the camera app writing to cameraPhoto with request code 1, 2
     * opens VideoRecordNoActivity with 211, and 3 launches system video capture into a new
     * cameraVideo with 120. If storage permission is still missing, the file helper requests it
     * instead of creating a file, and nothing is launched while the file field is null.
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                // 打开相机
                Intent intentFromCapture = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app receives a Uri from XFileUtil.getUriFromFile, and photoUri is
                // kept so onActivityResult can write the decoded bitmap back through it.
                photoUri = XFileUtil.getUriFromFile(TaskWsAddActivity.this, cameraPhoto);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intentFromCapture, 1);
            }
        } else if (from == 2) {
            Intent intent = new Intent(this, VideoRecordNoActivity.class);
            startActivityForResult(intent, 211);
        } else if (from == 3) {
            createVideo();
            if (cameraVideo != null) {
                Intent intencamera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                videoUri = XFileUtil.getUriFromFile(TaskWsAddActivity.this, cameraVideo);
                //动态设置拍摄的视频名称
                intencamera.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                startActivityForResult(intencamera, 120);
            }
        }
    }

    /**
     * Only cameraVideo is saved, under the "cameraVideo" key that onRestoreInstanceState reads
     * back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraVideo != null) {
            outState.putString("cameraVideo", cameraVideo.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String savedVideo = savedInstanceState.getString("cameraVideo");
        if (savedVideo != null) {
            cameraVideo = new File(savedVideo);
        }
    }

    /**
     * Ignores every non-OK result. Request code 1 re-encodes the captured photo and uploads it
     * into the photo grid, 120 uploads the system-captured video into the single video grid, and
     * 211 uploads the path returned by VideoRecordNoActivity in its "path" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {//从摄像头获取
                try {
                    // The photo is decoded and written back through XFileUtil.bitmapToFilePath. It
                    // is uploaded only when that returns true, and any exception skips the
                    // upload and tells the user.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    if (XFileUtil.bitmapToFilePath(TaskWsAddActivity.this, bitmap, photoUri, cameraPhoto)) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(this, "照片处理失败，请重新拍摄");
                }
            } else if (requestCode == 120) {// 拍摄视频
                if (!TextUtils.isEmpty(cameraVideo.getAbsolutePath()))
                    uploadFileVideoTs(cameraVideo.getAbsolutePath());
            } else if (requestCode == 211) {// 视频拍摄结果
                // A missing result Intent or an empty path skips the upload without telling the
                // user.
                if (data == null) return;
                String compressPath = data.getStringExtra("path");
                if (!TextUtils.isEmpty(compressPath)) uploadFileVideo(compressPath);
            }
        }
    }


    /**
     * Unregisters from EventBus to match the register in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Submit goes to postReData when editing and to postData otherwise, but only when
     * ButtonUtils.isFastClick() returns true. The scan button opens QrCodeActivity except in
     * reject mode; other ids, such as tvVideoTsInfo and tvSfDrsd registered in initListener, do
     * nothing here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {//提交
            if (ButtonUtils.isFastClick()) {
                if (!TextUtils.isEmpty(postBh)) {
                    postReData();
                } else {
                    postData();
                }
            }
        } else if (v.getId() == R.id.iv_qrcode) {//扫码新增
            if (!TextUtils.isEmpty(fromReject) && "1".equals(fromReject)) {
                XToastUtil.showToast(this, "拒收样本编号不可修改");
                return;
            }
            XIntentUtil.redirectToNextActivity(this, QrCodeActivity.class);
        } else {
            v.getId();
        }
    }

    /**
     * Main-thread subscriber for String events on the default bus; any non-empty String replaces
     * the etQrcode text, which postData submits when xTSm is "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String id) {
        if (!TextUtils.isEmpty(id)) {
            binding.etQrcode.setText(id);
        }
    }

    /**
     * With both storage permissions, replaces any file at PhotoUtil.createPath with a new empty
     * one for the camera to fill; otherwise it only requests the permissions and leaves
     * cameraPhoto as it was. An IOException is printed, and cameraPhoto still points at that path.
     */
    private void createFileMuLu() {
        // 检查读写权限
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) cameraPhoto.delete();
                cameraPhoto.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else {
            requestPermission(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    private void createVideo() {
        // 检查读写权限
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            // Named by the current milliseconds under the app's external "video" directory, so
            // each call targets a new name; any existing file with that name is deleted first.
            cameraVideo = new File(getExternalFilesDir("video"), System.currentTimeMillis() + ".mp4");
            try {
                if (cameraVideo.exists()) cameraVideo.delete();
                cameraVideo.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else {
            requestPermission(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }


    /**
     * createFileMuLu checks the storage permissions again and requests them only if they are still
     * missing.
     */
    private void requestCameraPermissionInternal() {
        from = 1;
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void requestVideoCapturePermissionInternal() {
        from = 3;
        requestPermission(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    /**
     * Posts the photo as the multipart "file" field to /certificat/upload; on status 0 the first
     * returned OssFileEntity is added to imageAddImg and the grid refreshed, and any further
     * entries are ignored. onFailed is empty, so a failed upload just leaves the grid unchanged.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(
                StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(
                this,
                params,
                DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        XResultData<List<OssFileEntity>> resultData = new Gson()
                                .fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                                }.getType());
                        if (resultData.getStatus() == 0) {
                            if (resultData.getData() != null && resultData.getData().size() > 0) {
                                imageAddImg.addImage(resultData.getData().get(0));
                                imageAddImg.notifyData();
                            }
                        } else {
                            XToastUtil.showToast(TaskWsAddActivity.this, resultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                    }
                });
    }

    /**
     * Uploads the VideoRecordNoActivity result to the same endpoint; the reply is parsed, no grid
     * receives the file, and a non-zero status shows errorInfo.
     */
    private void uploadFileVideo(String path) {
        RequestParams params = new RequestParams(
                StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(
                this,
                params,
                DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        XResultData<List<OssFileEntity>> resultData = new Gson()
                                .fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                                }.getType());
                        if (resultData.getStatus() == 0) {
                            if (resultData.getData() != null) {
                                resultData.getData().size();
                            }
                        } else {
                            XToastUtil.showToast(TaskWsAddActivity.this, resultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                    }
                });
    }

    /**
     * Same upload for the system-captured video; the first returned entry goes into the one-slot
     * imageAddVideoTs grid.
     */
    private void uploadFileVideoTs(String path) {
        RequestParams params = new RequestParams(
                StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(
                this,
                params,
                DialogUtils.showLoadDialog(this, getString(R.string.uploading)),
                new XHttpResponseCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        XResultData<List<OssFileEntity>> resultData = new Gson()
                                .fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                                }.getType());
                        if (resultData.getStatus() == 0) {
                            if (resultData.getData() != null && resultData.getData().size() > 0) {
                                imageAddVideoTs.addImage(resultData.getData().get(0));
                                imageAddVideoTs.notifyData();
                            }
                        } else {
                            XToastUtil.showToast(TaskWsAddActivity.this, resultData.getErrorInfo());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                    }
                });
    }


    /**
     * Supplies the view binding for this layout; every binding reference in this class reads views
     * from it.
     */
    @Override
    public ActivityWuShuiJcNewAddBinding getViewBinding() {
        return ActivityWuShuiJcNewAddBinding.inflate(getLayoutInflater());
    }
}
