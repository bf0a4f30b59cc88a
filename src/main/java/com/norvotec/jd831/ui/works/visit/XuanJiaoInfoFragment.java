/*
 * Shows one activity record fetched by its bh and lets the user add on-site photos, a video,
 * content, a participant count and participating units, then submits them as SM2-encrypted JSON.
 * loadData fills the form and uses the fs code and the start and end dates to decide whether
 * submission is open; it also sets cgCode, which later picks the save endpoint. Media from the
 * camera, the gallery or the video recorder pass through onActivityResult, optional compression,
 * watermarking and size or duration checks into uploadFile or uploadFileVideo. Their results build
 * up in the two ImageAddUtil grids that are read at submit time. The from, choiceOpen and
 * cameraMode fields carry the pending action across requestPermission into onPermissionOpenAll,
 * and EventBus events from the input and unit-selection screens write back into the form.
 */
package com.norvotec.jd831.ui.works.visit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.XBaseApp;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.LocationIpEntity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XLocationMagSDKUtil;
import com.lannelix.base.utils.XLocationMagUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.XuanJiaoAllFileAdapter;
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.XuanJiaoInfoEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.XzqhEventEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.ThreeLevelChoiceActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.ImageFileCompressEngine;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.VideoCompressUtil;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.XGridViewForScrollView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

import unnamed.AppUiHelpers;
import unnamed.CacheHelpers;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

@ContentView(R.layout.fragment_xuan_jiao_info)
public class XuanJiaoInfoFragment extends XBaseFragment {

    // 供监听器类调用的静态入口
    public static void onLxChosen(XuanJiaoInfoFragment fragment, BaseZiDianDialog dgzdDialog) {
        fragment.onLxSelected(dgzdDialog);
    }

    /**
     * Follows the same forwarding pattern as onLxChosen, so code that holds only a fragment
     * reference can deliver an AMap result to the private handler. On a successful fix that
     * handler also stops the given client.
     */
    public static void handleAmapLocation(XuanJiaoInfoFragment fragment, AMapLocationClient client, AMapLocation aMapLocation) {
        fragment.handleAmapLocation(client, aMapLocation);
    }

    @ViewInject(R.id.recycle_all)
    private RecyclerView recycleAll;
    @ViewInject(R.id.tv_time)
    private TextView mTvTime;
    @ViewInject(R.id.tv_nr)
    private TextView mTvNr;
    @ViewInject(R.id.tv_lx)
    private TextView mTvLx;
    @ViewInject(R.id.tv_cyrs)
    private TextView tvCyrs;
    @ViewInject(R.id.tv_cydw)
    private TextView tvCydw;
    @ViewInject(R.id.lin_cydw)
    private LinearLayout linCydw;
    @ViewInject(R.id.tv_fs)
    private TextView mTvFs;
    @ViewInject(R.id.tv_dd)
    private TextView mTvDd;
    @ViewInject(R.id.tv_hd_lb)
    private TextView tvHdLb;
    @ViewInject(R.id.grid_video)
    private XGridViewForScrollView mGridVideo;
    @ViewInject(R.id.grid_img)
    private XGridViewForScrollView mGridImg;
    @ViewInject(R.id.lin_address)
    private LinearLayout linaddress;
    @ViewInject(R.id.lin_hdlx)
    private LinearLayout linHdlx;
    @ViewInject(R.id.lin_hdnr)
    private LinearLayout linHdnr;
    @ViewInject(R.id.lin_xcrs)
    private LinearLayout linXcrs;
    @ViewInject(R.id.bt_sure)
    private Button btSure;
    @ViewInject(R.id.re_file)
    private RelativeLayout reFile;
    @ViewInject(R.id.re_show)
    private RelativeLayout reShow;
    @ViewInject(R.id.title_img)
    private TextView titleImg;
    @ViewInject(R.id.title_video)
    private TextView titleVideo;
    @ViewInject(R.id.iv1)
    private ImageView iv1;
    @ViewInject(R.id.iv2)
    private ImageView iv2;
    @ViewInject(R.id.iv3)
    private ImageView iv3;
    @ViewInject(R.id.iv5)
    private ImageView iv5;

    /**
     * Target file for camera capture. createFileMuLu recreates it empty, the capture intent writes
     * into it through photoUri, and compressAndProcessImage reads it on request 119.
     */
    private File cameraPhoto;
    /**
     * Content URI built from cameraPhoto in onPermissionOpenAll and passed as EXTRA_OUTPUT; both
     * image processing paths hand it back to XFileUtil.bitmapToFilePath.
     */
    private Uri photoUri;

    /**
     * Two grids that hold uploaded OssFileEntity results. onViewCreated caps imageAddImg at 8
     * photos and imageAddVideos at 1 video, and onClick builds the zp and sp arrays from their
     * paths.
     */
    private ImageAddUtil imageAddImg, imageAddVideos;
    /**
     * from records which launcher asked for permissions: 0 for photo, 2 for video, and any other
     * value for location. choiceOpen marks a camera request (1 for photo, 2 for video). cameraMode
     * chooses direct camera (1) or a camera-or-gallery dialog (0). Because from starts at 1,
     * permission grants that arrive before any media launcher runs go to location().
     */
    private int from = 1, choiceOpen = 0, cameraMode = 1;
    /**
     * lxCode is the selected activity-type code sent as lx. cgCode is the fs code from loadData
     * and selects the save endpoint. bh is the record key read from the fragment arguments.
     */
    private String lxCode, cgCode, bh;
    /**
     * Current participating-unit selection, tagged with from 3. loadData seeds it, the two onEvent
     * handlers replace or update it, onClick hands it to ThreeLevelChoiceActivity as the previous
     * selection, and submit turns it into cydwdms.
     */
    private ZiDianEventEntity ziDianEventCydw;

    /**
     * Creates the fragment with bh in its arguments; onCreate copies it into the bh field before
     * onViewCreated calls loadData with it.
     */
    public static XuanJiaoInfoFragment newInstance(String bh) {
        XuanJiaoInfoFragment fragment = new XuanJiaoInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bh", bh);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * One handler serves the five clickable rows. lin_address has an empty branch, so the address
     * text changes only through the location callbacks or an InputEntity with tab 1.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.lin_address, R.id.bt_sure, R.id.lin_cydw, R.id.lin_hdlx, R.id.lin_hdnr})
    private void onClick(View view) {
        // Submit path: validates the type, picks an endpoint from cgCode, builds the JSON body,
        // checks the media counts and posts the body encrypted. Each validation failure returns
        // before any request is sent.
        if (view.getId() == R.id.bt_sure) {
            if (StringHelper.isTextViewEmpty(mTvLx)) {
                XToastUtil.showToast(getActivity(), "请选择活动类型");
                return;
            }
            // The body is built and posted only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                String urlStr = "";
                // Endpoint choice from cgCode: 0, 1 and 3 each map to their own save path. A null
                // or empty cgCode, which is what loadData leaves when fs is null on a first load,
                // uses saveKbxx. Any other non-empty code leaves urlStr empty.
                if (!TextUtils.isEmpty(cgCode)) {
                    if (cgCode.equals("0")) {
                        urlStr = "/propaganda/app/xjhd/xchd/save";
                    } else if (cgCode.equals("1")) {
                        urlStr = "/propaganda/app/xjhd/cgcg/sc/save";
                    } else if (cgCode.equals("3")) {
                        urlStr = "/propaganda/app/xjhd/xsxc/save";
                    }
                } else {
                    urlStr = "/propaganda/app/xjhd/xsxc/saveKbxx";
                }

                RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), urlStr));
                // The returned JSONObject receives every field below, and its string form is what
                // gets encrypted at the end.
                JSONObject jsonObject = StringHelper.addTwoHeaders(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
                try {
                    // The address falls back to the cached city when the label is empty. lng and
                    // lat always come from the cache written by the location handlers, never from
                    // the label.
                    jsonObject.put("dz", TextUtils.isEmpty(mTvDd.getText().toString()) ? XShareCacheUtils.getInstance().getString("city") : mTvDd.getText().toString());
                    jsonObject.put("lng", XShareCacheUtils.getInstance().getString("lon"));
                    jsonObject.put("lat", XShareCacheUtils.getInstance().getString("lat"));
                    jsonObject.put("xjhdBh", bh);
                    jsonObject.put("sjLy", "3");
                    jsonObject.put("lx", lxCode);
                    jsonObject.put("nr", mTvNr.getText().toString());
                    // jhcyrs is copied only when the label holds a real value. A blank label or
                    // the dash placeholder is replaced by 0 further down, so the key is always
                    // present. Example: a label showing - sends jhcyrs as 0.
                    if (!TextUtils.isEmpty(tvCyrs.getText().toString())) {
                        try {
                            if (!tvCyrs.getText().toString().equals("-")) {
                                jsonObject.put("jhcyrs", tvCyrs.getText().toString());
                            }
                        } catch (Exception ignored) { }
                    }

                    // Only units with a non-empty dwdm reach cydwdms. An absent or empty selection
                    // sends an empty array, and both branches apply the same jhcyrs default.
                    if (ziDianEventCydw != null && ziDianEventCydw.getZiDianEntityList() != null && ziDianEventCydw.getZiDianEntityList().size() > 0) {
                        // 添加参与单位编码数组
                        org.json.JSONArray cydwdmsArray = new org.json.JSONArray();
                        // 添加参与单位名称数组
                        org.json.JSONArray cydwmcsArray = new org.json.JSONArray();
                        for (ZiDianEntity zidian : ziDianEventCydw.getZiDianEntityList()) {
                            if (zidian.getDwdm() != null && !zidian.getDwdm().isEmpty()) {
                                cydwdmsArray.put(zidian.getDwdm());
                            }

                            if (zidian.getDwmc() != null && !zidian.getDwmc().isEmpty()) {
                                cydwmcsArray.put(zidian.getDwmc());
                            }
                        }
                        jsonObject.put("cydwdms", cydwdmsArray);

                        // 检查jhcyrs字段，如果为空则设为0
                        String cyrs = tvCyrs.getText().toString();
                        if (TextUtils.isEmpty(cyrs) || "-".equals(cyrs)) {
                            jsonObject.put("jhcyrs", "0");
                        }
                    } else {
                        // 如果没有选择单位，设置空数组
                        jsonObject.put("cydwdms", new org.json.JSONArray());

                        // 检查jhcyrs字段，如果为空则设为0
                        String cyrs = tvCyrs.getText().toString();
                        if (TextUtils.isEmpty(cyrs) || "-".equals(cyrs)) {
                            jsonObject.put("jhcyrs", "0");
                        }
                    }
                    // 添加图片数组
                    org.json.JSONArray zpArray = new org.json.JSONArray();
                    if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                        for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                            org.json.JSONObject imgObj = new org.json.JSONObject();
                            imgObj.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                            imgObj.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                            imgObj.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getOriginName()));
                            imgObj.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                            zpArray.put(imgObj);
                        }
                    }
                    // At least two photos are required. Zero and one photo each get their own
                    // message, and both return without posting. With the grid cap of 8, the
                    // accepted range is 2 to 8.
                    if (zpArray.length() <= 0) {
                        XToastUtil.showToast(getActivity(), "请上传现场照片");
                        return;
                    } else if (zpArray.length() < 2) {
                        XToastUtil.showToast(getActivity(), "请上传至少2张现场照片");
                        return;
                    }
                    jsonObject.put("zp", zpArray);

                    // 添加视频数组
                    org.json.JSONArray spArray = new org.json.JSONArray();
                    if (imageAddVideos != null && imageAddVideos.getPaths() != null && imageAddVideos.getPaths().size() > 0) {
                        for (int i = 0; i < imageAddVideos.getPaths().size(); i++) {
                            org.json.JSONObject videoObj = new org.json.JSONObject();
                            videoObj.put("lj", imageAddVideos.getPaths().get(i).getSavePath());
                            videoObj.put("mc", imageAddVideos.getPaths().get(i).getOriginName());
                            videoObj.put("hz", StrUtils.getFileType(imageAddVideos.getPaths().get(i).getOriginName()));
                            videoObj.put("dx", imageAddVideos.getPaths().get(i).getFileSize());
                            spArray.put(videoObj);
                        }
                    }
                    if (spArray.length() <= 0) {
                        XToastUtil.showToast(getActivity(), "请上传现场视频");
                        return;
                    }
                    jsonObject.put("sp", spArray);

                } catch (JSONException ignored) {
                }


                // The whole JSON body is SM2-encrypted with the string returned by
                // ProviderHelpers.setEnabledGetString, which receives btSure, false and the
                // params_token key. The callbacks below re-enable btSure on a server error and on
                // failure, while success leaves the screen.
                String entryText = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(btSure, false, "params_token"), jsonObject.toString());
                XHttpUtils.postJsonNoCan(getActivity(), requestParams, entryText, DialogUtils.showLoadDialog(getActivity(), getString(R.string.uploading)), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        // Status 0 means the record was saved. An empty XuanJiaoListEntity is
                        // posted on EventBus for its subscribers, and then the host activity is
                        // finished.
                        if (data.getStatus() == 0) {
                            XToastUtil.showToast(getActivity(), getString(R.string.add_sucess));
                            EventBus.getDefault().post(new XuanJiaoListEntity());
                            getActivity().finish();
                        } else {
                            XToastUtil.showToast(getActivity(), data.getErrorInfo());
                            btSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errInfo) {
                        btSure.setEnabled(true);
                    }

                    @Override
                    public void onFinished() {

                    }


                });
            }
        } else if (view.getId() == R.id.lin_hdlx) {
            // Loads the type dictionary lg_jdxj_xjhd_lx and shows it in a BaseZiDianDialog; the
            // dialog's data callback stores the chosen code through onLxSelected.
            FactoryUtils.getBaseDataType(getActivity(), "lg_jdxj_xjhd_lx", list -> {
                BaseZiDianDialog dgzdDialog = new BaseZiDianDialog(getActivity(), (ArrayList<ZiDianEntity>) list);
                dgzdDialog.setOnClickDataListener(() -> onLxSelected(dgzdDialog));
                dgzdDialog.show();
            });
        } else if (view.getId() == R.id.lin_hdnr) {
            // Opens InputInfoActivity with tab 2. Its result comes back as an InputEntity with tab
            // 2, which onEvent writes into mTvNr.
            Bundle bundle = StringHelper.createStringBundle("title", "活动内容");
            bundle.putString("info", mTvNr.getText().toString());
            bundle.putString("hint", "请输入活动内容");
            bundle.putInt("tab", 2);
            // 根据用户区域代码设置不同的长度限制
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // Users whose region code starts with 510121 get the len value 200-500, and all others
            // get 500. onViewCreated uses the same prefix test to show the linXcrs row.
            if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("510121")) {
                bundle.putString("len", "200-500");
            } else {
                bundle.putString("len", "500");
            }
            XIntentUtil.redirectToNextActivity(getActivity(), InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.lin_address) {

        } else if (view.getId() == R.id.lin_cydw) {
            // 参与单位选择
            if (ButtonUtils.isFastClick()) {
                // 设置已选择的单位信息
                ThreeLevelChoiceActivity.setPreviousSelection(ziDianEventCydw);

                // setPreviousSelection receives the current selection before the chooser starts,
                // and its results come back through the from-3 onEvent handlers.
                Bundle bundle = new Bundle();
                bundle.putInt("from", 3);  // 参与单位选择模式
                bundle.putString("title", "参与单位");
                XIntentUtil.redirectToNextActivity(getActivity(), ThreeLevelChoiceActivity.class, bundle);
            }
        }
    }


    /**
     * Sets the camera-or-gallery mode directly. loadData also overwrites cameraMode from sfxc when
     * the record response arrives.
     */
    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    /**
     * Fetches the record by bh and fills the form. The query string is bh= followed by what
     * StringHelper.appendEncrypted builds from bh and the cached params_token, appended to the
     * getByBh path. The failure callbacks do nothing, so a failed load leaves the layout defaults
     * in place.
     */
    public void loadData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, token);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/propaganda/app/xjhd/getByBh?query=", query));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), requestParams, DialogUtils.showLoadDialog(getActivity(), ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XuanJiaoInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<XuanJiaoInfoEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        // The time is shown as start 至 end, using the same kssj and jssj strings
                        // that are later parsed for the submission window.
                        mTvTime.setText(data.getData().getKssj() + " 至 " + data.getData().getJssj());
                        mTvNr.setText(data.getData().getNr());
                        // lxCode is seeded from the record, so a submit that never reopens the
                        // type dialog still sends lx.
                        if (data.getData().getLx() != null) {
                            mTvLx.setText(data.getData().getLx().getName());
                            lxCode = data.getData().getLx().getCode();
                        }
                        if (data.getData().getHdlb() != null) {
                            tvHdLb.setText(data.getData().getHdlb().getName());
                        } else {
                            tvHdLb.setText("-");
                        }
                        if (data.getData().getJhcyrs() != null) {
                            tvCyrs.setText(data.getData().getJhcyrs());
                        }
                        // 设置cameraMode
                        try {
                            // sfxc equal to 1 sets cameraMode to 0, which makes the photo and
                            // video launchers show the camera-or-gallery dialog. Any other value,
                            // including null, keeps camera-only mode 1, and the titles change to
                            // match.
                            cameraMode = "1".equals(data.getData().getSfxc()) ? 0 : 1;
                            titleImg.setText(cameraMode == 0 ? "现场照片" : "现场拍照");
                            titleVideo.setText(cameraMode == 0 ? "现场视频（至少选择20秒视频）" : "视频上传");
                        } catch (Exception e) {
                            cameraMode = 1;
                        }

                        // 参与单位回显
                        if (data.getData().getCydws() != null && !data.getData().getCydws().isEmpty()) {
                            StringBuilder dwNames = new StringBuilder();
                            ArrayList<ZiDianEntity> ziDianEntityList = new ArrayList<>();
                            for (int i = 0; i < data.getData().getCydws().size(); i++) {
                                DwEntity dwEntity = data.getData().getCydws().get(i);
                                if (dwEntity.getDwmc() != null && !dwEntity.getDwmc().isEmpty()) {
                                    if (dwNames.length() > 0) dwNames.append(",");
                                    dwNames.append(dwEntity.getDwmc());

                                    ZiDianEntity entity = new ZiDianEntity();
                                    entity.setDwdm(dwEntity.getDwdm());
                                    entity.setDwmc(dwEntity.getDwmc());
                                    entity.setMc(dwEntity.getDwmc());
                                    entity.setDm(dwEntity.getDwdm());
                                    ziDianEntityList.add(entity);
                                }
                            }
                            tvCydw.setText(dwNames.toString());

                            // A new holder is tagged from 3 to match the event handlers and
                            // ThreeLevelChoiceActivity. An existing holder keeps its identity and
                            // only its list is replaced.
                            if (ziDianEventCydw == null) {
                                ziDianEventCydw = new ZiDianEventEntity();
                                ziDianEventCydw.setFrom(3);
                            }
                            ziDianEventCydw.setZiDianEntityList(ziDianEntityList);
                        }
                        // With a non-null fs, codes 0, 1 and 3 open editing only inside the date
                        // window and list that code's earlier uploads. Any other code locks the
                        // form outright.
                        if (data.getData().getFs() != null) {
                            mTvFs.setText(data.getData().getFs().getName());
                            cgCode = data.getData().getFs().getCode();
                            if (cgCode.equals("0") || cgCode.equals("1") || cgCode.equals("3")) {
                                // All three dates are parsed with yyyy-MM-dd, so today is compared
                                // at day granularity and both ends of the window are inclusive.
                                // Example: a record whose start and end fall on the same day stays
                                // open for that whole day.
                                long kssj = XDateUtil.getDateByFormat(data.getData().getKssj(), "yyyy-MM-dd").getTime();
                                long jssj = XDateUtil.getDateByFormat(data.getData().getJssj(), "yyyy-MM-dd").getTime();
                                long currentDay = XDateUtil.getDateByFormat(XDateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd").getTime();
                                if (currentDay >= kssj && currentDay <= jssj) {
                                    btSure.setVisibility(View.VISIBLE);
                                    reFile.setVisibility(View.VISIBLE);

                                } else {
                                    // 只在当天开始日期到结束日期前可以显示参与单位字段
                                    btSure.setVisibility(View.GONE);
                                    reFile.setVisibility(View.GONE);
                                    // Disabled rows stop reaching onClick, and hiding iv1, iv2,
                                    // iv3 and iv5 removes their row arrows along with the submit
                                    // button and file area.
                                    linHdlx.setEnabled(false);
                                    linHdnr.setEnabled(false);
                                    linaddress.setEnabled(false);
                                    tvCyrs.setEnabled(false);
                                    linCydw.setEnabled(false);

                                    iv1.setVisibility(View.GONE);
                                    iv2.setVisibility(View.GONE);
                                    iv3.setVisibility(View.GONE);
                                    iv5.setVisibility(View.GONE);
                                }
                                // Earlier uploads for the matching code fill recycleAll and reveal
                                // reShow. An empty or null list leaves reShow as laid out.
                                if (cgCode.equals("0") && data.getData().getXchdList() != null && data.getData().getXchdList().size() > 0) {
                                    reShow.setVisibility(View.VISIBLE);
                                    recycleAll.setAdapter(new XuanJiaoAllFileAdapter(getActivity(), data.getData().getXchdList()));
                                } else if (cgCode.equals("1") && data.getData().getCgcgScList() != null && data.getData().getCgcgScList().size() > 0) {
                                    reShow.setVisibility(View.VISIBLE);
                                    recycleAll.setAdapter(new XuanJiaoAllFileAdapter(getActivity(), data.getData().getCgcgScList()));
                                } else if (cgCode.equals("3") && data.getData().getXsxcList() != null && data.getData().getXsxcList().size() > 0) {
                                    reShow.setVisibility(View.VISIBLE);
                                    recycleAll.setAdapter(new XuanJiaoAllFileAdapter(getActivity(), data.getData().getXsxcList()));
                                }
                            } else {
                                // Locking path for any other fs code: the address shows -, the
                                // rows stop responding, and the submit button and file area are
                                // hidden.
                                mTvDd.setText("-");
                                linHdlx.setEnabled(false);
                                linHdnr.setEnabled(false);
                                linaddress.setEnabled(false);
                                tvCyrs.setEnabled(false);
                                linCydw.setEnabled(false);
                                iv1.setVisibility(View.GONE);
                                iv2.setVisibility(View.GONE);
                                iv3.setVisibility(View.GONE);
                                iv5.setVisibility(View.GONE);
                                reFile.setVisibility(View.GONE);
                                btSure.setVisibility(View.GONE);
                            }
                        } else {
                            // Reached when fs is null, so the label shows - and cgCode keeps its
                            // prior value. On a first load that value is null, which sends
                            // submissions to saveKbxx.
                            if (data.getData().getFs() == null) {
                                mTvFs.setText("-");
                            } else {
                                mTvFs.setText(data.getData().getFs().getName());
                            }
                            // When both dates are present, a day inside the window enables the
                            // participant count and the unit row and shows submission. A day
                            // outside it disables the rows and hides submission. Missing dates
                            // take the full lock below.
                            if (data.getData().getKssj() != null && data.getData().getJssj() != null) {
                                long kssj = XDateUtil.getDateByFormat(data.getData().getKssj(), "yyyy-MM-dd").getTime();
                                long jssj = XDateUtil.getDateByFormat(data.getData().getJssj(), "yyyy-MM-dd").getTime();
                                long currentDay = XDateUtil.getDateByFormat(XDateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd").getTime();
                                if (currentDay >= kssj && currentDay <= jssj) {
                                    // 启用参与单位字段
                                    tvCyrs.setEnabled(true);
                                    linCydw.setEnabled(true);
                                    btSure.setVisibility(View.VISIBLE);
                                    reFile.setVisibility(View.VISIBLE);
                                } else {
                                    // 只在当天开始日期到结束日期前可以显示参与单位字段
                                    btSure.setVisibility(View.GONE);
                                    reFile.setVisibility(View.GONE);
                                    linHdlx.setEnabled(false);
                                    linHdnr.setEnabled(false);
                                    linaddress.setEnabled(false);
                                    linCydw.setEnabled(false);

                                    iv1.setVisibility(View.GONE);
                                    iv2.setVisibility(View.GONE);
                                    iv3.setVisibility(View.GONE);
                                    iv5.setVisibility(View.GONE);
                                }


                                if (data.getData().getFs() != null) {
                                    if (data.getData().getFs().getCode() != null) {
                                        cgCode = data.getData().getFs().getCode();
                                        if (cgCode.equals("0") && data.getData().getXchdList() != null && data.getData().getXchdList().size() > 0) {
                                            reShow.setVisibility(View.VISIBLE);
                                            recycleAll.setAdapter(new XuanJiaoAllFileAdapter(getActivity(), data.getData().getXchdList()));
                                        } else if (cgCode.equals("1") && data.getData().getCgcgScList() != null && data.getData().getCgcgScList().size() > 0) {
                                            reShow.setVisibility(View.VISIBLE);
                                            recycleAll.setAdapter(new XuanJiaoAllFileAdapter(getActivity(), data.getData().getCgcgScList()));
                                        } else if (cgCode.equals("3") && data.getData().getXsxcList() != null && data.getData().getXsxcList().size() > 0) {
                                            reShow.setVisibility(View.VISIBLE);
                                            recycleAll.setAdapter(new XuanJiaoAllFileAdapter(getActivity(), data.getData().getXsxcList()));
                                        }
                                    }
                                } else {
                                    // In this case, earlier uploads come from kbxxList.
                                    if (data.getData().getKbxxList() != null && data.getData().getKbxxList().size() > 0) {
                                        reShow.setVisibility(View.VISIBLE);
                                        recycleAll.setAdapter(new XuanJiaoAllFileAdapter(getActivity(), data.getData().getKbxxList()));
                                    }
                                }
                            } else {
                                mTvDd.setText("-");
                                linHdlx.setEnabled(false);
                                linHdnr.setEnabled(false);
                                linaddress.setEnabled(false);
                                tvCyrs.setEnabled(false);
                                linCydw.setEnabled(false);
                                iv1.setVisibility(View.GONE);
                                iv2.setVisibility(View.GONE);
                                iv3.setVisibility(View.GONE);
                                iv5.setVisibility(View.GONE);
                                reFile.setVisibility(View.GONE);
                                btSure.setVisibility(View.GONE);
                            }

                        }
                    }
                } else {
                    // A non-zero status only shows the server's error text and leaves the form
                    // untouched.
                    XToastUtil.showToast(getActivity(), data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Returns true only for videos of at least 20 whole seconds. duration is divided by 1000 with
     * integer division, so 19,999 ms becomes 19 and is rejected, while 20,000 ms passes. Missing
     * video info or any exception also returns false, and each case shows its own toast only while
     * the fragment is attached.
     */
    private boolean checkVideoDuration(String videoPath) {
        try {
            VideoCompressUtil.VideoInfo videoInfo = VideoCompressUtil.getVideoInfo(videoPath);
            if (videoInfo == null) {
                if (getActivity() != null) {
                    XToastUtil.showToast(getActivity(), "无法获取视频信息");
                }
                return false;
            }

            long durationSeconds = videoInfo.duration / 1000;
            if (durationSeconds < 20) {
                if (getActivity() != null) {
                    XToastUtil.showToast(getActivity(), "视频时长不能少于20秒，当前时长：" + durationSeconds + "秒");
                }
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                XToastUtil.showToast(getActivity(), "检查视频时长失败");
            }
            return false;
        }
    }

    /**
     * This is the fallback that handles the uncompressed cameraPhoto. It does nothing when the
     * file is null, missing or the fragment is detached, and it uploads only if the write-back
     * succeeds (otherwise it shows a message).
     */
    private void processImageDirectly() {
        try {
            if (cameraPhoto != null && cameraPhoto.exists() && getActivity() != null) {
                // Decodes the capture and writes it back through bitmapToFilePath with photoUri;
                // only a true result leads to an upload into the photo grid.
                Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                if (XFileUtil.bitmapToFilePath(getActivity(), bitmap, photoUri, cameraPhoto)) {
                    uploadFile(cameraPhoto.getAbsolutePath());
                } else {
                    XToastUtil.showToast(getActivity(), "图片处理失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                XToastUtil.showToast(getActivity(), "图片处理失败，请重试");
            }
        }
    }

    /**
     * Entry point for request 119. A missing capture file goes straight to processImageDirectly,
     * whose own file check then stops it, and a detached or finishing host aborts. Otherwise Luban
     * compresses the file asynchronously, and its success or error callback decides between the
     * compressed and the original file.
     */
    private void compressAndProcessImage() {
        if (cameraPhoto == null || !cameraPhoto.exists()) {
            processImageDirectly();
            return;
        }

        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            Luban.with(getActivity())
                    .load(cameraPhoto)
                    .ignoreBy(2048)
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            processImageWithFile(compressFile);
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            processImageDirectly();
                        }
                    }).launch();

        } catch (Exception e) {
            e.printStackTrace();
            processImageDirectly();
        }
    }

    /**
     * Tries the compressed file first. A missing file, a false write-back or an exception falls
     * back to processing the original cameraPhoto through processImageDirectly.
     */
    private void processImageWithFile(File compressFile) {
        try {
            if (compressFile != null && compressFile.exists() && getActivity() != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(compressFile.getAbsolutePath());
                if (XFileUtil.bitmapToFilePath(getActivity(), bitmap, photoUri, compressFile)) {
                    uploadFile(compressFile.getAbsolutePath());
                } else {
                    processImageDirectly();
                }
            } else {
                processImageDirectly();
            }
        } catch (Exception e) {
            e.printStackTrace();
            processImageDirectly();
        }
    }

    /**
     * Request 188 serves both the photo gallery and the video gallery, so each selected item is
     * routed by its file extension, not by the launcher that opened the picker.
     */
    private void handleGalleryResult(Intent data) {
        try {
            ArrayList<LocalMedia> selectedList = PictureSelector.obtainSelectorList(data);
            if (selectedList == null || selectedList.isEmpty()) {
                return;
            }

            for (LocalMedia localMedia : selectedList) {
                String mediaPath = getMediaPath(localMedia);
                if (!TextUtils.isEmpty(mediaPath)) {
                    if (isVideoFile(mediaPath)) {
                        processGalleryVideo(mediaPath);
                    } else {
                        processGalleryImage(mediaPath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                XToastUtil.showToast(getActivity(), "处理相册文件失败");
            }
        }
    }

    /**
     * Prefers the compressed path when the item was compressed, then the real path, then the raw
     * path. Returns null when all three are empty or reading them throws, and handleGalleryResult
     * skips such items.
     */
    private String getMediaPath(LocalMedia localMedia) {
        try {
            if (localMedia.isCompressed() && !TextUtils.isEmpty(localMedia.getCompressPath())) {
                return localMedia.getCompressPath();
            }
            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                return localMedia.getRealPath();
            }
            if (!TextUtils.isEmpty(localMedia.getPath())) {
                return localMedia.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Case-insensitive extension test: clip.MP4 lowercases to clip.mp4 and counts as video, while
     * a path with none of the six endings is treated as an image.
     */
    private boolean isVideoFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lowerCasePath = path.toLowerCase();
        return lowerCasePath.endsWith(".mp4") ||
                lowerCasePath.endsWith(".avi") ||
                lowerCasePath.endsWith(".mov") ||
                lowerCasePath.endsWith(".3gp") ||
                lowerCasePath.endsWith(".mkv") ||
                lowerCasePath.endsWith(".flv");
    }

    /**
     * Gallery photos are watermarked into private storage and the copy is uploaded; an empty
     * result or an exception uploads the original path instead. A missing file shows a toast, and
     * a detached or finishing host stops before watermarking.
     */
    private void processGalleryImage(String imagePath) {
        try {
            if (TextUtils.isEmpty(imagePath) || !new File(imagePath).exists()) {
                if (getActivity() != null) {
                    XToastUtil.showToast(getActivity(), "图片文件不存在");
                }
                return;
            }

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            String watermarkedPath = XFileUtil.saveAlbumWithWatermarkToPrivate(getActivity(), imagePath);
            if (!TextUtils.isEmpty(watermarkedPath)) {
                // cameraPhoto now points at the watermarked copy. A later capture still gets a
                // fresh file because onPermissionOpenAll calls createFileMuLu before launching the
                // camera.
                cameraPhoto = new File(watermarkedPath);
                uploadFile(watermarkedPath);
            } else {
                uploadFile(imagePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(imagePath)) {
                uploadFile(imagePath);
            }
        }
    }

    /**
     * Gallery videos must exist and pass the 20-second check before compression. The recorder
     * result on request 211 gets the same duration check in onActivityResult.
     */
    private void processGalleryVideo(String videoPath) {
        try {
            if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
                if (getActivity() != null) {
                    XToastUtil.showToast(getActivity(), "视频文件不存在");
                }
                return;
            }

            if (!checkVideoDuration(videoPath)) {
                return;
            }

            compressAndProcessVideo(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                XToastUtil.showToast(getActivity(), "处理视频失败");
            }
        }
    }

    /**
     * Videos that VideoCompressUtil.needCompress rejects skip compression and go straight to the
     * size check. A successful compression sends the compressed file to the size check, and a
     * compression error falls back to the original through processVideoDirectly. Both callbacks
     * act only while the fragment is attached.
     */
    private void compressAndProcessVideo(String videoPath) {
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            processVideoDirectly(videoPath);
            return;
        }

        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (!VideoCompressUtil.needCompress(videoPath)) {
                processVideoWithSizeCheck(videoPath);
                return;
            }

            VideoCompressUtil.compressVideo(getActivity(), videoPath, new VideoCompressUtil.OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(File compressedFile) {
                    if (getActivity() != null) {
                        processVideoWithSizeCheck(compressedFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String error) {
                    if (getActivity() != null) {
                        processVideoDirectly(videoPath);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            processVideoDirectly(videoPath);
        }
    }

    /**
     * Size gate for a video: the byte count is divided by 1,000,000 with integer division. So
     * 19,999,999 bytes gives 19 and uploads at once, while 20,000,000 gives 20 and first shows the
     * big-file dialog, whose callback uploads the same path. A missing file or a detached host
     * does nothing.
     */
    private void processVideoDirectly(String videoPath) {
        try {
            if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists() && getActivity() != null) {
                long videoSize = XFileUtil.getFileSize(videoPath);
                if (videoSize / 1000000 >= 20) {
                    DialogUtils.showVideoError(getActivity(), getString(R.string.tishi),
                            StrUtils.getBigFileTypeInfo(videoPath),
                            (code, info) -> uploadFileVideo(videoPath));
                } else {
                    uploadFileVideo(videoPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (getActivity() != null) {
                XToastUtil.showToast(getActivity(), "视频处理失败，请重试");
            }
        }
    }

    /**
     * Applies the same 20 MB gate as processVideoDirectly, except that a missing file shows a
     * toast and an exception retries through processVideoDirectly.
     */
    private void processVideoWithSizeCheck(String videoPath) {
        try {
            if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
                if (getActivity() != null) {
                    XToastUtil.showToast(getActivity(), "视频文件不存在");
                }
                return;
            }

            long videoSize = XFileUtil.getFileSize(videoPath);
            if (videoSize / 1000000 >= 20) {
                DialogUtils.showVideoError(getActivity(), getString(R.string.tishi),
                        StrUtils.getBigFileTypeInfo(videoPath),
                        (code, info) -> uploadFileVideo(videoPath));
            } else {
                uploadFileVideo(videoPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            processVideoDirectly(videoPath);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The add buttons of the photo and video grids start launchCameraChoice and
        // launchVideoCapture, which set from before asking for permissions.
        recycleAll.setLayoutManager(new LinearLayoutManager(getActivity()));
        imageAddImg = new ImageAddUtil(getActivity(), mGridImg);
        imageAddImg.setMax(8);
        imageAddImg.setOnImageAddListener(() -> launchCameraChoice());
        imageAddVideos = new ImageAddUtil(getActivity(), mGridVideo);
        imageAddVideos.setMax(1);
        imageAddVideos.setOnImageAddListener(() -> launchVideoCapture());
        loadData();
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("510121")) {
            linXcrs.setVisibility(View.VISIBLE);
        }
        // Prepares the empty cameraPhoto file up front, or requests storage permissions when
        // reading storage is not yet granted.
        createFileMuLu();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bh must be read here, before onViewCreated runs loadData with it.
        if (getArguments() != null) {
            bh = getArguments().getString("bh");
        }
        // The isRegistered check prevents a second register call for this instance if onCreate
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // With from still at 1, the permission callback for this request runs location() to fill
        // the address.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, then stops and destroys the AMap client when location() has
        // created one.
        EventBus.getDefault().unregister(this);
        if (mapLocationClient != null) {
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled captures or picks change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The capture was written to cameraPhoto through EXTRA_OUTPUT, so the returned
                // Intent is not read.
                case 119://拍
                    compressAndProcessImage();
                    break;

                case 188: //选
                    if (data != null) {
                        handleGalleryResult(data);
                    }
                    break;

                case 211: //拍视频
                    if (data != null) {
                        // VideoRecordActivity returns the file in the path extra. Recordings
                        // shorter than 20 seconds are dropped before compression.
                        String path = data.getStringExtra("path");
                        if (!TextUtils.isEmpty(path) && checkVideoDuration(path)) {
                            compressAndProcessVideo(path);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Dispatches on from, which the launcher that asked for permissions sets. 0 starts image
        // capture only when choiceOpen is 1, 2 opens VideoRecordActivity with tag 20 for request
        // 211, and every other value runs location().
        switch (from) {
            case 0://拍照
                if (choiceOpen == 1) {//图片
                    // Each capture gets a fresh empty file and URI, so the result on request 119
                    // reads only this capture.
                    createFileMuLu();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    photoUri = XFileUtil.getUriFromFile(getActivity(), cameraPhoto);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, 119);
                }
                break;
            case 2://拍视频
                Intent intentx = new Intent(getActivity(), VideoRecordActivity.class);
                intentx.putExtra("tag", 20);
                startActivityForResult(intentx, 211);
                break;
            default://根据当前位置
                location();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            if (event.getTab() == 2) {
                mTvNr.setText(event.getInfo());
            } else if (event.getTab() == 1) {
                mTvDd.setText(event.getInfo());
            }
        }
    }

    /**
     * Fallback locator using XLocationMagUtil. On success, a non-empty altitude argument is shown
     * as the address and cached as city, and longitudex and latitudex are cached as lon and lat
     * for the next submit. Failures show the message as a toast, and exceptions are swallowed.
     */
    private void gpsLocation() {
        try {
            XLocationMagUtil.getInstance().startSingleLocation(new XLocationMagUtil.LocationManagerListener() {
                @Override
                public void onFailureLocationListener(String str) {
                    XToastUtil.showToast(getActivity(), str);
                }

                @Override
                public void onSuccessLocationListener(LocationManager locationManager, Location location,
                                                      double latitude, double longitude, String address,
                                                      double longitudex, double latitudex, String altitude) {
                    if (!TextUtils.isEmpty(altitude)) {
                        mTvDd.setText(altitude);
                        XShareCacheUtils.getInstance().putString("city", altitude);
                        XShareCacheUtils.getInstance().putString("lon", longitudex + "");
                        XShareCacheUtils.getInstance().putString("lat", latitudex + "");
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Created anew by each location() call and released in onDestroy.
     */
    private AMapLocationClient mapLocationClient;

    /**
     * Starts an AMap fix with MapUtils.getDefaultOption() and routes results to
     * handleAmapLocation. If the client constructor throws, a toast is shown and the field keeps
     * its previous value.
     */
    private void location() {
        try {
            mapLocationClient = new AMapLocationClient(XBaseApp.instance());
        } catch (Exception e) {
            XToastUtil.showToast(XBaseApp.instance(), "定位初始化失败");
            return;
        }
        mapLocationClient.setLocationOption(MapUtils.getDefaultOption());
        mapLocationClient.setLocationListener(aMapLocation -> handleAmapLocation(mapLocationClient, aMapLocation));
        mapLocationClient.startLocation();
    }

    /**
     * StringHelper.applyDictSelection receives the dialog and mTvLx, and its return value becomes
     * lxCode for the lx field.
     */
    private void onLxSelected(BaseZiDianDialog dgzdDialog) {
        lxCode = StringHelper.applyDictSelection(dgzdDialog, mTvLx);
    }

    /**
     * Error code 0 counts as a fix. The address and coordinates are cached under city, lon and lat
     * for onClick, and the client is then stopped. A failed fix shows the cached city, or runs
     * gpsLocation when no city is cached.
     */
    private void handleAmapLocation(AMapLocationClient mapLocationClient, AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mTvDd.setText(aMapLocation.getAddress());
            XShareCacheUtils.getInstance().putString("lon", "" + aMapLocation.getLongitude());
            XShareCacheUtils.getInstance().putString("lat", "" + aMapLocation.getLatitude());
            XShareCacheUtils.getInstance().putString("city", aMapLocation.getAddress());
            // Positive coordinates with no address trigger reverse geocoding of lon,lat.
            // Otherwise, coordinates below 1 or an empty address fall back to gpsLocation.
            // Example: a fix at 0.0, 0.0 skips geocoding and runs gpsLocation.
            if (aMapLocation.getLongitude() > 0.0 && aMapLocation.getLatitude() > 0.0
                    && TextUtils.isEmpty(aMapLocation.getAddress())) {
                // 有经纬度但无地址时，按经纬度反查地址
                XLocationMagSDKUtil.getLocationByLonLat(aMapLocation.getLongitude() + "," + aMapLocation.getLatitude(),
                        (LocationIpEntity ipEntity) -> {
                            if (ipEntity.getRegeocode() != null) {
                                XShareCacheUtils.getInstance().putString("city", ipEntity.getRegeocode().getFormatted_address());
                                mTvDd.setText(ipEntity.getRegeocode().getFormatted_address());
                            }
                        });
            } else if (aMapLocation.getLongitude() < 1.0 || aMapLocation.getLatitude() < 1.0
                    || TextUtils.isEmpty(aMapLocation.getAddress())) {
                gpsLocation();
            }
            mapLocationClient.stopLocation();
        } else if (!CacheHelpers.isCacheEmpty("city")) {
            mTvDd.setText(XShareCacheUtils.getInstance().getString("city"));
        } else {
            gpsLocation();
        }
    }

    /**
     * Uploads one photo as a multipart file to /certificat/upload and adds only the first returned
     * OssFileEntity to the photo grid, whose savePath, originName and fileSize later fill zp.
     * Failures are silent, apart from the server error text on a non-zero status.
     */
    private void uploadFile(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddImg.addImage(data.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(getActivity(), data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Performs the same upload as uploadFile, but adds the result to the video grid that fills sp.
     */
    private void uploadFileVideo(String path) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        imageAddVideos.addImage(data.getData().get(0));
                        imageAddVideos.notifyData();
                    }
                } else {
                    XToastUtil.showToast(getActivity(), data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errInfo) {

            }

            @Override
            public void onFinished() {

            }


        });

    }

    /**
     * Needs READ_EXTERNAL_STORAGE. With it, a new path from PhotoUtil.createPath replaces any
     * existing file with an empty one. Without it, storage permissions are requested and
     * cameraPhoto stays as it was. An IOException is only printed.
     */
    private void createFileMuLu() {
        boolean p1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (p1) {
            // 创建拍照保存的图片文件
            cameraPhoto = new File(PhotoUtil.createPath(getActivity()));
            try {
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

    /**
     * Type 1 asks for camera permissions with choiceOpen 1, which leads to capture in
     * onPermissionOpenAll because launchCameraChoice already set from to 0. Other types open the
     * gallery for the remaining slots. Example: with 3 photos uploaded, up to 5 more can be
     * picked.
     */
    private void pickImageChoice(String type, String name) {
        if (type.equals("1")) {
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new ImageFileCompressEngine())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(8 - imageAddImg.getPaths().size())
                    .forResult(188);
        }
    }

    /**
     * cameraMode 1 goes straight to the camera, while 0 lets the user choose camera or gallery
     * through the photo dialog.
     */
    private void launchCameraChoice() {
        from = 0;
        if (cameraMode == 1) {
            choiceOpen = 1;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            DialogUtils.showPhotoDialog(getActivity(), (type, name) -> pickImageChoice(type, name));
        }
    }

    /**
     * Type 1 requests camera and audio permissions, after which from 2 opens VideoRecordActivity.
     * Otherwise the gallery picks one video, which returns on the shared request 188 and is routed
     * to the video path by its extension.
     */
    private void launchVideoChoice(String type, String name) {
        if (type.equals("1")) {
            choiceOpen = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofVideo())
                    .isDisplayCamera(false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .setMinSelectNum(1)
                    .forResult(188);
        }
    }

    private void launchVideoCapture() {
        // from is set to 2 before any permission request, so onPermissionOpenAll opens the
        // recorder whatever choiceOpen holds.
        from = 2;
        if (cameraMode == 1) {
            choiceOpen = 2;
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            DialogUtils.showPhotoDialog(getActivity(), (type, name) -> launchVideoChoice(type, name));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity entity) {
        // Only from-3 results are taken. The entity replaces the whole selection, and the label
        // comes from StrUtils.listToCydwNames or is cleared for an empty list.
        if (entity != null && entity.getFrom() == 3) {
            ziDianEventCydw = entity;
            if (entity.getZiDianEntityList() != null && entity.getZiDianEntityList().size() > 0) {
                tvCydw.setText(StrUtils.listToCydwNames(entity.getZiDianEntityList()));
            } else {
                tvCydw.setText("");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XzqhEventEntity event) {
        // Handles the unit chooser's DwEntity form of the result. Names are comma-joined for the
        // label, and each unit becomes a ZiDianEntity with dm and mc mirroring dwdm and dwmc, kept
        // in the from-3 holder. An empty or null selection clears the label and the list, so the
        // next submit sends an empty cydwdms.
        if (event != null && event.getFrom() == 3) {
            // 处理参与单位选择结果
            if (event.getSelectedUnits() != null && event.getSelectedUnits().size() > 0) {
                // 拼接选中的单位名称
                StringBuilder dwNames = new StringBuilder();
                for (int i = 0; i < event.getSelectedUnits().size(); i++) {
                    if (i > 0) dwNames.append(",");
                    dwNames.append(event.getSelectedUnits().get(i).getDwmc());
                }
                // 统一更新到参与单位标签
                tvCydw.setText(dwNames.toString());

                // 转换为ZiDianEntityList格式并更新到ZiDianEventEntity
                if (ziDianEventCydw == null) {
                    ziDianEventCydw = new ZiDianEventEntity();
                    ziDianEventCydw.setFrom(3);
                }

                ArrayList<ZiDianEntity> ziDianEntityList = new ArrayList<>();
                for (DwEntity dwEntity : event.getSelectedUnits()) {
                    ZiDianEntity entity = new ZiDianEntity();
                    entity.setDwmc(dwEntity.getDwmc());
                    entity.setDwdm(dwEntity.getDwdm());
                    entity.setMc(dwEntity.getDwmc());
                    entity.setDm(dwEntity.getDwdm());
                    ziDianEntityList.add(entity);
                }
                ziDianEventCydw.setZiDianEntityList(ziDianEntityList);
            } else {
                tvCydw.setText("");
                if (ziDianEventCydw != null) {
                    ziDianEventCydw.setZiDianEntityList(new ArrayList<>());
                }
            }
        }
    }
}
