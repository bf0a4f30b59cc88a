/*
 * Records an inspection of one place. It fills in place details from the launching intent and
 * loads the check items for the chosen place type. It then collects photos, videos, responsible
 * persons, a result and notes, and submits them as one SM2-encrypted JSON record. Static helper
 * methods open selection dialogs and apply picks to a given activity, and EventBus events on the
 * main thread update the shared fields that postData later reads, such as typeCode, resultCode,
 * pcmjId and xieYiShiEvent. Permission requests set the from field first, because
 * onPermissionOpenAll uses it to choose between camera, video recorder and a location fix.
 */
package com.norvotec.jd831.ui.works.place;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBase3Activity;
import com.lannelix.base.net.LocationIpEntity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XLocationMagSDKUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PaiChaCodeXmAdapter;
import com.norvotec.jd831.adapter.PlaceUserAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.bean.PlaceTypeXmEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPaiChaPlaceCodeAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoRecordActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.PhotoUtil;
import com.norvotec.jd831.utils.ReverseGeocoder;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.PlaceAreaTypeDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.BundleHelper;
import unnamed.CallbackRouter;
import unnamed.PaiChaPlaceCallback;
import unnamed.PaiChaPlaceCodeDialogListener;
import unnamed.PlaceAreaTypeDataListener;
import unnamed.StringHelper;
import unnamed.SubmitHelper;

// 排查任务 场所排查（新增）
public class PaiChaPlaceCodeAddActivity extends XBase3Activity<ActivityPaiChaPlaceCodeAddBinding> implements View.OnClickListener {
    /**
     * Task id and officer id for a joint inspection. Both stay empty unless the task has sflhpc 1
     * and an officer is picked, and they are only sent in that case.
     */
    private String pcrwId = "";
    private String pcmjId = "";

    /**
     * photoUri is the Uri handed to the camera as EXTRA_OUTPUT. cameraPhoto is the file behind it,
     * recreated empty by createFileMuLu before each capture and read back in onActivityResult.
     */
    private Uri photoUri;
    private File cameraPhoto;

    /**
     * Built by getTypeData each time a type's items load. It is null before that and after an
     * empty reply, and postData then sends an empty item list.
     */
    private PaiChaCodeXmAdapter paiChaCodeXmAdapter;
    /**
     * imageAddImg holds uploaded photos, limited to 4 in initListener, and imageAddVideo holds
     * uploaded videos. postData sends each entry's save path.
     */
    private ImageAddUtil imageAddImg, imageAddVideo;
    /**
     * Image addresses of the place behind ivHead; clicking ivHead opens them in PhotoActivity.
     */
    private List<String> imgList;
    private PlacceAreaListEntity placceAreaList;

    /**
     * Id of the selected place check type. It is sent as cslxId and used by getTypeData as the
     * pclxId query value.
     */
    private String typeCode;
    /**
     * Joint inspection flag as text, so the int 1 becomes "1". It is set only from a task intent;
     * when the screen opens from a place entry it stays null and no joint fields are sent.
     */
    private String sflhpc;
    private String qxId;
    /**
     * Place id sent as csId. getData sets it from the task's csId and initView from the "id"
     * extra.
     */
    private String sdpcId;
    /**
     * Place coordinates taken from the "lon,lat" jwd string. Both must be non-empty and not "0.0"
     * before onClick lets a submission through.
     */
    private String longitude;
    private String latitude;

    /**
     * Latest responsible-person list received through EventBus; postData sends its people as
     * sdcsSyrDTOList.
     */
    private XieYiShiEventEntity xieYiShiEvent;

    /**
     * Dictionary code of the chosen inspection result. applyResult sets it and postData sends it
     * as pcjgJgdm.
     */
    private String resultCode;
    /**
     * Chooses what follows a full permission grant: 1 opens the camera, 2 the video recorder, and
     * any other value starts a location fix. It is never reset, so a later grant reuses the last
     * value.
     */
    private int from = 0;

    /**
     * Requested on opening the screen while from is still 0, so granting them leads
     * onPermissionOpenAll to start a location fix.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    /**
     * Fills the header from a "task" extra when one is present. A non-empty place type loads its
     * check items at once. A task with sflhpc 1 shows the joint-officer row and keeps the task id
     * and district id used for the joint submission and the officer picker.
     */
    @Override
    public void getData() {
        PlaceTaskListEntity data = (PlaceTaskListEntity) getIntent().getSerializableExtra("task");
        if (data != null) {
            binding.tvTopTitle.setText(StrUtils.getDev(data.getRwmc(), "场所信息"));
            binding.tvPlaceName.setText(data.getCsmc());
            binding.tvPlaceAddress.setText(data.getCsdz());
            binding.tvKssj.setText(data.getRwkssj());
            binding.tvJssj.setText(data.getRwjssj());
            binding.linJssj.setVisibility(View.VISIBLE);
            binding.linKssj.setVisibility(View.VISIBLE);
            binding.tvTaskDec.setText(data.getRwms());
            if (!TextUtils.isEmpty(data.getRwms())) {
                binding.linDec.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getCslxId())) {
                binding.tvPlaceType.setText(data.getCslxLxmc());
                typeCode = data.getCslxId();
                getTypeData();
            }
            sflhpc = "" + data.getSflhpc();
            sdpcId = data.getCsId();
            if (data.getSflhpc() == 1) {
                pcrwId = data.getRwId();
                binding.linMj.setVisibility(View.VISIBLE);
                qxId = data.getCsszqx();
            }
            // jwd holds "longitude,latitude": "104.06,30.67" gives longitude "104.06" and latitude
            // "30.67". With no comma, latitude is not set here and submission is later refused.
            if (!TextUtils.isEmpty(data.getJwd())) {
                String[] split = data.getJwd().split(",");
                if (split != null && split.length > 0) {
                    longitude = split[0];
                    if (split.length > 1) {
                        latitude = split[1];
                    }
                }
            }
            // Only the first tp entry is read. If it is comma-joined, ivHead shows the last
            // address and imgList gets every part; otherwise that single address is both shown and
            // listed.
            if (data.getTp() != null && !data.getTp().isEmpty()) {
                if (data.getTp().get(0).contains(",")) {
                    String[] split = data.getTp().get(0).split(",");
                    if (split != null && split.length > 0) {
                        XImageUtils.load(mContext, split[split.length - 1], binding.ivHead);
                        // Arrays.asList returns a fixed-size list backed by the split array.
                        imgList = Arrays.asList(split);
                    } else {
                        imgList = new ArrayList<>();
                    }
                } else {
                    imgList = new ArrayList<>();
                    XImageUtils.load(mContext, data.getTp().get(0), binding.ivHead);
                    imgList.add(data.getTp().get(0));
                }
            }
        }
    }

    /**
     * Same dialog as showAreaTypeDialog; only the mode given to PlaceAreaTypeDataListener differs,
     * 0 here and 1 there.
     */
    public static void showAreaTypeDialogAlt(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, List list) {
        // 场所检测类型选择
        PlaceAreaTypeDialog placeAreaTypeDialog = new PlaceAreaTypeDialog(paiChaPlaceCodeAddActivity, (ArrayList) list);
        placeAreaTypeDialog.setOnClickDataListener(new PlaceAreaTypeDataListener(paiChaPlaceCodeAddActivity, placeAreaTypeDialog, 0));
        placeAreaTypeDialog.show();
    }

    public static void showAreaTypeDialog(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, List list) {
        // 场所检测类型选择
        PlaceAreaTypeDialog placeAreaTypeDialog = new PlaceAreaTypeDialog(paiChaPlaceCodeAddActivity, (ArrayList) list);
        placeAreaTypeDialog.setOnClickDataListener(new PlaceAreaTypeDataListener(paiChaPlaceCodeAddActivity, placeAreaTypeDialog, 1));
        placeAreaTypeDialog.show();
    }

    /**
     * Result picker over the given dictionary list. PaiChaPlaceCodeDialogListener gets mode 1
     * here, while showNextZiDianDialog uses mode 0.
     */
    public static void showZiDianDialog(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, List list) {
        // 排查结果选择
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(paiChaPlaceCodeAddActivity, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(new PaiChaPlaceCodeDialogListener(paiChaPlaceCodeAddActivity, baseZiDianDialog, 1));
        baseZiDianDialog.show();
    }

    /**
     * Loads place check types filtered by the dictionary code picked in the dialog; the reply goes
     * to PaiChaPlaceCallback mode 6.
     */
    public static void loadPlaceAreaType(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, BaseZiDianDialog baseZiDianDialog) {
        // 按所选分类获取场所检测类型
        FactoryUtils.getPlaceAreaType(paiChaPlaceCodeAddActivity, baseZiDianDialog.getData().getDm(), new PaiChaPlaceCallback(paiChaPlaceCodeAddActivity, 6));
    }

    /**
     * Navigation uses the address text shown on screen, not the stored coordinates. Type "1" opens
     * Gaode and any other value opens Baidu; a null type throws.
     */
    public static void openMapApp(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, String type, String name) {
        // 地图
        if (type.equals("1")) {
            MapUtils.openGaoDe(paiChaPlaceCodeAddActivity.mContext,
                    paiChaPlaceCodeAddActivity.binding.tvPlaceAddress.getText().toString());
        } else {
            MapUtils.goToBaiduMap(paiChaPlaceCodeAddActivity.mContext,
                    paiChaPlaceCodeAddActivity.binding.tvPlaceAddress.getText().toString());
        }
    }

    /**
     * Stores the code returned by StringHelper.applyDictSelection, which is also given tvResult.
     * postData sends this code together with the text of tvResult.
     */
    public static void applyResult(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, BaseZiDianDialog baseZiDianDialog) {
        // 排查结果
        paiChaPlaceCodeAddActivity.resultCode = StringHelper.applyDictSelection(baseZiDianDialog, paiChaPlaceCodeAddActivity.binding.tvResult);
    }

    /**
     * Classification step whose dialog shows a next button; its listener gets mode 0.
     */
    public static void showNextZiDianDialog(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, List list) {
        // 分类选择（下一步）
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(paiChaPlaceCodeAddActivity, paiChaPlaceCodeAddActivity.getString(R.string.next), (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(new PaiChaPlaceCodeDialogListener(paiChaPlaceCodeAddActivity, baseZiDianDialog, 0));
        baseZiDianDialog.show();
    }

    /**
     * from must be set before requesting, because onPermissionOpenAll reads it to open
     * VideoRecordActivity. Audio is requested alongside the camera for recording.
     */
    public static void requestVideoPermission(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity) {
        paiChaPlaceCodeAddActivity.from = 2;
        paiChaPlaceCodeAddActivity.requestPermission(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Sets from to 1 so that a full grant recreates the photo file and opens the system camera.
     */
    public static void requestCameraPermission(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity) {
        paiChaPlaceCodeAddActivity.from = 1;
        paiChaPlaceCodeAddActivity.requestPermission(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Shows the picked type and stores its id, then reloads the check items. The new adapter
     * replaces the old one, so earlier answers in the item list are lost.
     */
    public static void onAreaTypePicked(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, PlaceAreaTypeDialog placeAreaTypeDialog) {
        // 类型回调
        paiChaPlaceCodeAddActivity.binding.tvPlaceType.setText(placeAreaTypeDialog.getData().getCslxLxmc());
        paiChaPlaceCodeAddActivity.typeCode = placeAreaTypeDialog.getData().getCslxId();
        paiChaPlaceCodeAddActivity.getTypeData();
    }

    /**
     * The whole event, with every listed person, is passed for editing. The position is not used.
     */
    public static void openPlaceUserAdd(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, XieYiShiEventEntity xieYiShiEventEntity, int position) {
        // 编辑责任人
        Bundle bundle = new Bundle();
        // PlaceUserAddActivity receives the event under "info", the same key used when tvUserName
        // is clicked.
        bundle.putSerializable("info", xieYiShiEventEntity);
        XIntentUtil.redirectToNextActivity(paiChaPlaceCodeAddActivity, PlaceUserAddActivity.class, bundle);
    }

    /**
     * Same steps as onAreaTypePicked: set the label, store the id, then load the items again.
     */
    public static void onPlaceTypeSelected(PaiChaPlaceCodeAddActivity paiChaPlaceCodeAddActivity, PlaceAreaTypeDialog placeAreaTypeDialog) {
        // 类型回调
        paiChaPlaceCodeAddActivity.binding.tvPlaceType.setText(placeAreaTypeDialog.getData().getCslxLxmc());
        paiChaPlaceCodeAddActivity.typeCode = placeAreaTypeDialog.getData().getCslxId();
        paiChaPlaceCodeAddActivity.getTypeData();
    }

    /**
     * Caches the formatted address from an IP lookup as "city", but only when a regeocode part
     * exists; cached lon and lat are left untouched.
     */
    public static void saveCityFromIp(LocationIpEntity locationIpEntity) {
        if (locationIpEntity.getRegeocode() != null) {
            XShareCacheUtils.getInstance().putString("city", locationIpEntity.getRegeocode().getFormatted_address());
        }
    }

    // 保存数据
    private void postData() {
        // Validation runs in this order: type, check items, photos, video, result, joint officer.
        // The first failure shows a toast and returns before btSure is touched or anything is
        // sent.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sdpc/pcjl/xzpcjl"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        if (StringHelper.isTextViewEmpty(binding.tvPlaceType)) {
            XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "请选择场所检测类型");
            return;
        }
        // sjLy "3" and sflx 0 are fixed values in every record.
        JSONObject body = new JSONObject();
        try {
            body.put("sjLy", "3");
            body.put("sflx", 0);
            body.put("csId", sdpcId);
            body.put("cslxId", typeCode);
            body.put("cslxMc", binding.tvPlaceType.getText().toString());

            if (!TextUtils.isEmpty(sflhpc)) {
                body.put("sflhpc", sflhpc);
            }

            // 排查内容
            JSONArray itemArray = new JSONArray();
            JSONArray optionArray;
            // Only chosen options are sent for each check item. An option with sftx "1" needs
            // typed text, which is sent as pcnr in place of the option's own text.
            if (paiChaCodeXmAdapter != null && paiChaCodeXmAdapter.getList() != null && paiChaCodeXmAdapter.getList().size() > 0) {
                optionArray = null;
                for (int i = 0; i < paiChaCodeXmAdapter.getList().size(); i++) {
                    PlaceTypeXmEntity placeTypeXmEntity = paiChaCodeXmAdapter.getList().get(i);
                    JSONObject json1 = new JSONObject();
                    json1.put("pcxmId", placeTypeXmEntity.getId());
                    json1.put("pcxm", placeTypeXmEntity.getPcxm());

                    if (placeTypeXmEntity.getPcnrVOS() != null && placeTypeXmEntity.getPcnrVOS().size() > 0) {
                        optionArray = new JSONArray();
                        for (int j = 0; j < placeTypeXmEntity.getPcnrVOS().size(); j++) {
                            PlaceTypeXmEntity.PcnrVOSBean pcnrVOSBean = placeTypeXmEntity.getPcnrVOS().get(j);
                            JSONObject json2 = new JSONObject();
                            if (pcnrVOSBean.isChoice()) {
                                if (pcnrVOSBean.getSftx().equals("1")) {
                                    if (TextUtils.isEmpty(pcnrVOSBean.getEditString())) {
                                        XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "请补充完整选项信息");
                                        return;
                                    } else {
                                        json2.put("pcnrId", pcnrVOSBean.getId());
                                        json2.put("pcnr", pcnrVOSBean.getEditString());
                                    }
                                } else {
                                    json2.put("pcnrId", pcnrVOSBean.getId());
                                    json2.put("pcnr", pcnrVOSBean.getPcnr());
                                }
                                optionArray.put(json2);
                            }
                        }
                        json1.put("pcjlPcnrDTOList", optionArray);
                    }
                    itemArray.put(json1);
                }

                // Every item that has options must end up with at least one chosen option. With
                // two items of three options each, ticking nothing in the second item fails here.
                for (int j = 0; j < itemArray.length(); j++) {
                    JSONObject contact2 = itemArray.getJSONObject(j);
                    if (contact2.has("pcjlPcnrDTOList")) {
                        JSONArray knowledgeBaseListDTOList = contact2.getJSONArray("pcjlPcnrDTOList");
                        if (knowledgeBaseListDTOList.length() <= 0) {
                            XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "请补充完整选项信息");
                            return;
                        }
                    }
                }

                if (paiChaCodeXmAdapter != null && paiChaCodeXmAdapter.getList() != null && paiChaCodeXmAdapter.getList().size() > 0) {
                    if (itemArray.length() > 0 && itemArray.length() != paiChaCodeXmAdapter.getList().size()
                            || (optionArray != null && optionArray.length() <= 0)) {
                        XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "请完善排查内容");
                        return;
                    }
                }
            }

            // Sent even when empty, as when no items are loaded.
            body.put("list", itemArray);

            // 拍摄图片
            JSONArray jsonArray = new JSONArray();
            // Two to four photos are required. Only the lower bound is checked here; the upper
            // bound comes from setMax(4) on imageAddImg. One photo is therefore rejected.
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    OssFileEntity bean = imageAddImg.getPaths().get(i);
                    jsonArray.put(bean.getSavePath());
                }
                body.put("tpdz", jsonArray);
            }
            if (jsonArray.length() <= 0) {
                XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "请上传现场照片");
                return;
            }

            if (jsonArray.length() < 2) {
                XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "请至少拍摄两张照片，最多可上传四张照片");
                return;
            }

            // 视频
            JSONArray jsonArray2 = new JSONArray();
            if (imageAddVideo != null && imageAddVideo.getPaths() != null && !imageAddVideo.getPaths().isEmpty()) {
                for (int i = 0; i < imageAddVideo.getPaths().size(); i++) {
                    OssFileEntity bean = imageAddVideo.getPaths().get(i);
                    jsonArray2.put(bean.getSavePath());
                }
            }
            body.put("spdz", jsonArray2);

            // Video is required unless the user's region code starts with "5114". Any exception
            // while reading the code, such as missing user info, skips this requirement.
            // initListener uses the same prefix for the video label's icon.
            try {
                if (!UserInfoUtils.getUserInfo().getYhXzqhdm().startsWith("5114")) {
                    if (jsonArray2.length() <= 0) {
                        XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "请上传现场视频");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 场所人员
            JSONArray personArray = new JSONArray();
            if (xieYiShiEvent != null && xieYiShiEvent.getPlaceUserEntityList() != null && !xieYiShiEvent.getPlaceUserEntityList().isEmpty()) {
                for (int i = 0; i < xieYiShiEvent.getPlaceUserEntityList().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("syrXm", xieYiShiEvent.getPlaceUserEntityList().get(i).getSyrXm());
                    json.put("syrSfhm", xieYiShiEvent.getPlaceUserEntityList().get(i).getSyrSfhm());
                    json.put("syrLxdh", xieYiShiEvent.getPlaceUserEntityList().get(i).getSyrLxdh());
                    personArray.put(json);
                }
            }
            // Always sent; it is empty when no persons came back from PlaceUserAddActivity.
            body.put("sdcsSyrDTOList", personArray);

            // sfzzys is left out of the body when neither radio button is checked.
            int checkedRadioButtonId = binding.rgZys.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rb_zys_yes) {
                body.put("sfzzys", 1);
            } else if (checkedRadioButtonId == R.id.rb_zys_no) {
                body.put("sfzzys", 0);
            }

            if (TextUtils.isEmpty(binding.tvResult.getText().toString())) {
                XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "请选择排查结果");
                return;
            }
            body.put("pcjgJgdm", resultCode);
            body.put("pcjgJgmc", binding.tvResult.getText().toString());
            // 联合民警
            if (!TextUtils.isEmpty(sflhpc) && sflhpc.equals("1")) {
                if (TextUtils.isEmpty(binding.tvLhMl.getText().toString())) {
                    XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "请选择联合民警");
                    return;
                }
            }
            if (!TextUtils.isEmpty(sflhpc) && sflhpc.equals("1")) {
                body.put("pcrwId", pcrwId);
                body.put("pcmjId", pcmjId);
                body.put("pcmjXm", binding.tvLhMl.getText().toString());
            }

            // Notes are optional and added only when tvGai has text.
            if (!TextUtils.isEmpty(binding.tvGai.getText().toString())) {
                body.put("bz", binding.tvGai.getText().toString());
            }
        } catch (JSONException e) {
        }

        // The body is SM2-encrypted with the value SubmitHelper.setEnabledGetString returns for
        // "params_token". The ciphertext is posted as the JSON payload while a loading dialog
        // shows.
        String cipherText = SM2Utils.encrypt(SubmitHelper.setEnabledGetString(binding.btSure, false, "params_token"), body.toString());
        XHttpUtils.postJsonNoCan(this, requestParams, cipherText,
                DialogUtils.showLoadDialog(PaiChaPlaceCodeAddActivity.this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<Object> res = new Gson().fromJson(result, new TypeToken<XResultData<Object>>() {
                }.getType());
                // Status 0 means the record was saved: an empty PlaceTaskListEntity is posted on
                // EventBus and the screen closes. Other statuses and network failures re-enable
                // btSure so the user can retry.
                if (res.getStatus() == 0) {
                    XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, getString(R.string.add_sucess));
                    EventBus.getDefault().post(new PlaceTaskListEntity());

                    finish();
                } else {
                    XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, res.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errorCode, String exception) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 上传文件
    private void uploadFile(String path) {
        // Uploads one photo file and adds only the first returned OssFileEntity to the photo grid;
        // postData later sends that entry's save path. Network failures show nothing.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(PaiChaPlaceCodeAddActivity.this, params,
                DialogUtils.showLoadDialog(PaiChaPlaceCodeAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddImg.addImage(resultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String exception) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 上传视频
    private void uploadFileVideo(String path) {
        // Same upload endpoint as uploadFile, but the result goes to the video grid.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(PaiChaPlaceCodeAddActivity.this, params,
                DialogUtils.showLoadDialog(PaiChaPlaceCodeAddActivity.this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        imageAddVideo.addImage(resultData.getData().get(0));
                        imageAddVideo.notifyData();
                    }
                } else {
                    XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String exception) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Loads the check items for typeCode. The pclxId parameter is encrypted with the cached
     * params_token and appended after query=. No loading dialog is shown.
     */
    public void getTypeData() {
        String string = XShareCacheUtils.getInstance().getString("params_token");
        String appendEncrypted = StringHelper.appendEncrypted(new StringBuilder("pclxId="), typeCode, string);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(),
                "/sdpc/pcxm/list?query=", appendEncrypted));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // 待检查项目
                XResultData<List<PlaceTypeXmEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<PlaceTypeXmEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        // Only items with sfyx 1 are kept. If none qualify, the old adapter is
                        // still replaced by one with an empty list, and postData then adds no
                        // items.
                        ArrayList<PlaceTypeXmEntity> placeTypeXmEntities = new ArrayList<>();
                        for (int i = 0; i < resultData.getData().size(); i++) {
                            if (resultData.getData().get(i).getSfyx() == 1) {
                                placeTypeXmEntities.add(resultData.getData().get(i));
                            }
                        }
                        paiChaCodeXmAdapter = new PaiChaCodeXmAdapter(PaiChaPlaceCodeAddActivity.this, placeTypeXmEntities);
                        binding.recycle.setAdapter(paiChaCodeXmAdapter);
                        binding.recycle.setVisibility(View.VISIBLE);
                    } else {
                        // An empty response hides the list and drops the previous adapter, so
                        // postData sends no check items.
                        paiChaCodeXmAdapter = null;
                        binding.recycle.setVisibility(View.GONE);
                    }
                } else {
                    // On an error status the previous adapter and its answers stay in place.
                    XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String exception) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Region prefix "5114" removes the left icon from the video label, matching postData, which
     * lets those users submit without video. If reading the region code throws, the error is only
     * logged.
     */
    @Override
    public void initListener() {
        try {
            if (UserInfoUtils.getUserInfo().getYhXzqhdm().startsWith("5114")) {
                binding.videoUpload.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                binding.videoUpload.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_start), null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.tvPlaceType.setOnClickListener(this);
        binding.tvUserName.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvResult.setOnClickListener(this);
        binding.tvLhMl.setOnClickListener(this);
        binding.tvPlaceAddress.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
        binding.tvGai.setOnClickListener(this);
        binding.tvLocation.setOnClickListener(this);

        // 图片
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setMax(4);
        // The add action of each ImageAddUtil goes to PaiChaPlaceCallback, mode 0 for photos and
        // mode 1 for videos.
        imageAddImg.setOnImageAddListener(new PaiChaPlaceCallback(this, 0));

        imageAddVideo = new ImageAddUtil(this, binding.gridVideo);
        imageAddVideo.setOnImageAddListener(new PaiChaPlaceCallback(this, 1));
    }

    @Override
    public void initView() {
        // Requested while from is 0, so a full grant here starts a location fix rather than the
        // camera.
        requestPermission(permissions);

        // Reads a place entry from the "info" extra. Like getData, it fills the header, loads
        // items for a preset type and parses jwd and tp the same way, but it sets no joint
        // inspection fields.
        sdpcId = getIntent().getStringExtra("id");
        placceAreaList = (PlacceAreaListEntity) getIntent().getSerializableExtra("info");
        if (placceAreaList != null) {
            binding.tvPlaceName.setText(placceAreaList.getCsmc());
            binding.tvPlaceAddress.setText(placceAreaList.getCsdz());
            binding.linKssj.setVisibility(View.VISIBLE);
            binding.tvKssj.setText(placceAreaList.getXcrwKsrq());
            binding.tvJssj.setText(placceAreaList.getXcrwJsrq());
            if (!TextUtils.isEmpty(placceAreaList.getCslxId())) {
                binding.tvPlaceType.setText(placceAreaList.getCslxLxmc());
                typeCode = placceAreaList.getCslxId();
                getTypeData();
            }
            if (!TextUtils.isEmpty(placceAreaList.getJwd())) {
                String[] split = placceAreaList.getJwd().split(",");
                if (split != null && split.length > 0) {
                    longitude = split[0];
                    if (split.length > 1) {
                        latitude = split[1];
                    }
                }
            }
            if (placceAreaList.getTp() != null && !placceAreaList.getTp().isEmpty()) {
                if (placceAreaList.getTp().get(0).contains(",")) {
                    String[] split = placceAreaList.getTp().get(0).split(",");
                    if (split != null && split.length > 0) {
                        XImageUtils.load(mContext, split[split.length - 1], binding.ivHead);
                        imgList = Arrays.asList(split);
                    } else {
                        imgList = new ArrayList<>();
                    }
                } else {
                    imgList = new ArrayList<>();
                    XImageUtils.load(mContext, placceAreaList.getTp().get(0), binding.ivHead);
                    imgList.add(placceAreaList.getTp().get(0));
                }
            }
        }

        // Registered here and unregistered in onDestroy. The handlers below receive the notes,
        // person lists and picked officer.
        EventBus.getDefault().register(this);
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));

        // Prepares the camera file now if storage read permission is already granted.
        createFileMuLu();

        // 场所责任人
        binding.recycleUser.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Recreates the camera output file at PhotoUtil.createPath. Without read permission it only
     * requests storage permissions and leaves cameraPhoto unchanged, possibly null, in which case
     * onPermissionOpenAll does not open the camera.
     */
    private void createFileMuLu() {
        // 检测是否有 读写内存卡的权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                if (cameraPhoto.exists()) {
                    // Deleting and then creating gives the camera an empty file to write into.
                    cameraPhoto.delete();
                }
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // 如果没有读写内存卡的权限  就请求内存卡权限
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * Request code 1 is the camera started in onPermissionOpenAll and 211 is the video recorder.
     * Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == RESULT_OK) {
            switch (i) {
                case 1:
                    try {
                        // The camera writes the full-size image into cameraPhoto through
                        // EXTRA_OUTPUT. XFileUtil.bitmapToFilePath must succeed before upload. Any
                        // exception, such as an undecodable file, drops the photo with a message.
                        if (XFileUtil.bitmapToFilePath(this, BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath()), photoUri, cameraPhoto)) {
                            uploadFile(cameraPhoto.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtil.showToast(this, "图片处理失败，请重试");
                    }
                    break;
                case 211:
                    if (intent != null) {
                        // The recorder returns the video file path in the "path" extra; an empty
                        // path uploads nothing.
                        String path = intent.getStringExtra("path");
                        if (!TextUtils.isEmpty(path)) {
                            uploadFileVideo(path);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Region codes starting with "510121" first pick a classification from the sdcslx_yjfl
        // dictionary through callback mode 2. Other users load all place types at once through
        // mode 3.
        if (view.getId() == R.id.tv_place_type) {
            // 场所检测类型
            String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(xzqhdm) && xzqhdm.startsWith("510121")) {
                FactoryUtils.getBaseDataType(PaiChaPlaceCodeAddActivity.this, "sdcslx_yjfl", new PaiChaPlaceCallback(this, 2));
            } else {
                FactoryUtils.getPlaceAreaType(PaiChaPlaceCodeAddActivity.this, "", new PaiChaPlaceCallback(this, 3));
            }
        } else if (view.getId() == R.id.tv_user_name) {
            // 责任人
            Bundle bundle2 = new Bundle();
            // Passes the current person list, if any, so PlaceUserAddActivity starts from it.
            if (xieYiShiEvent != null) {
                bundle2.putSerializable("info", xieYiShiEvent);
            }
            XIntentUtil.redirectToNextActivity(this, PlaceUserAddActivity.class, bundle2);
        } else if (view.getId() == R.id.tv_result) {
            // Loads the sdpc_pcjg result dictionary through callback mode 4.
            FactoryUtils.getBaseDataType(PaiChaPlaceCodeAddActivity.this, "sdpc_pcjg", new PaiChaPlaceCallback(this, 4));
        } else if (view.getId() == R.id.bt_sure) {
            // Submission goes on only when ButtonUtils.isFastClick returns true and the place
            // coordinates are set and not "0.0".
            if (ButtonUtils.isFastClick()) {
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                    XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "场所地址异常，请重新编辑场所地址");
                    return;
                }
                if ("0.0".equals(latitude) || "0.0".equals(longitude)) {
                    XToastUtil.showToast(PaiChaPlaceCodeAddActivity.this, "场所地址异常，请重新编辑场所地址");
                    return;
                }
                // StrUtils.jumpMapJL gives the distance from the device to the place. Above 2000,
                // a dialog shows the distance and submission stops: 3500 blocks, 1800 lets
                // postData run.
                double lat = Double.parseDouble(StrUtils.getDev(latitude, "0"));
                double lon = Double.parseDouble(StrUtils.getDev(longitude, "0"));
                double distance = StrUtils.jumpMapJL(lat, lon);
                if (distance > 2000) {
                    if (distance < 1000) { // 米
                        DialogUtils.showJuLi(PaiChaPlaceCodeAddActivity.this, "当前您距离场所" + new DecimalFormat("#.##").format(distance) + "m，请前往场所现场排查");
                    } else { // 公里
                        DialogUtils.showJuLi(PaiChaPlaceCodeAddActivity.this, "当前您距离场所" + StrUtils.metersToKilometers(distance) + "km，请前往场所现场排查");
                    }
                    return;
                }
                postData();
            }
        } else if (view.getId() == R.id.tv_lh_ml) {
            // The officer list is filtered by the task's district id; the pick comes back as a
            // ZiDianEntity event.
            XIntentUtil.redirectToNextActivity(this, PaiPlaceMinJListActivity.class, "qxId", qxId);
        } else if (view.getId() == R.id.tv_place_address) {
            // The map dialog's choice goes to PaiChaPlaceCallback mode 5.
            DialogUtils.mapDialog(mContext, new PaiChaPlaceCallback(this, 5));
        } else if (view.getId() == R.id.iv_head) {
            // Opens the place images, starting at the first one.
            if (imgList != null && !imgList.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", (Serializable) imgList);
                bundle.putInt("pos", 0);
                XIntentUtil.redirectToNextActivity(mContext, PhotoActivity.class, bundle);
            }
        } else if (view.getId() == R.id.tv_gai) {
            // The note is edited in InputInfoActivity and comes back as an InputEntity event.
            Bundle bundle = BundleHelper.makeBundle("title", "备注",
                    "hint", "请描述现场情况");
            AppUiHelpers.putBundleTextInt(binding.tvGai, bundle, "info", "tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_location) {
            // The current position is fetched on demand; a toast shows while waiting.
            if (ButtonUtils.isFastClick()) {
                XToastUtil.showToast(this, "正在获取当前位置信息");
                location();
            }
        }
    }

    /**
     * Single-shot, high-accuracy options with address lookup, a 30 s HTTP timeout and no cached
     * fix, so each call gets a fresh position. setLocationProtocol is a static call and is not
     * tied to this option object.
     */
    public static AMapLocationClientOption getPaiChaDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000L);
        option.setInterval(3000L);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        option.setSensorEnable(true);
        option.setWifiScan(true);
        option.setLocationCacheEnable(false);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * Each call creates a new client, which is stopped and destroyed once the first result arrives.
     */
    private void location() {
        AMapLocationClient client;
        try {
            // If the client cannot be built, a toast is shown and no fix is attempted.
            client = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            XToastUtil.showToast(this, "定位初始化失败");
            return;
        }
        client.setLocationOption(getPaiChaDefaultOption());
        // The listener receives the client so onLocationResult can stop and destroy it.
        client.setLocationListener(aMapLocation -> onLocationResult(client, aMapLocation));
        client.startLocation();
    }

    // 单次定位结果：缓存位置、显示与场所的距离和当前地址
    private void onLocationResult(AMapLocationClient client, AMapLocation location) {
        // Only error code 0 counts as a fix, and only then are the cached lon, lat and city
        // overwritten.
        if (location != null && location.getErrorCode() == 0) {
            XShareCacheUtils.getInstance().putString("lon", "" + location.getLongitude());
            XShareCacheUtils.getInstance().putString("lat", "" + location.getLatitude());
            XShareCacheUtils.getInstance().putString("city", location.getAddress());
            // Missing place coordinates fall back to "0", so the distance is then measured to 0,0.
            double distance = StrUtils.jumpMapJL(Double.parseDouble(StrUtils.getDev(latitude, "0")),
                    Double.parseDouble(StrUtils.getDev(longitude, "0")));
            if (location.getLongitude() > 0.0 && location.getLatitude() > 0.0) {
                // Under 1000 the distance is shown in meters with at most two decimals: 523.456
                // becomes "523.46m". Otherwise it is shown in kilometers.
                if (distance < 1000.0) {
                    NumberFormat format = new DecimalFormat("#.##");
                    binding.tvLocationTitle.setText("当前定位（距离该场所" + format.format(distance) + "m）");
                } else {
                    binding.tvLocationTitle.setText("当前定位（距离该场所" + StrUtils.metersToKilometers(distance) + "km）");
                }
            }
            // Address order: the SDK's own address first, then reverse geocoding through
            // ReverseGeocoder, then a fixed message when the coordinates are not positive.
            if (!TextUtils.isEmpty(location.getAddress())) {
                binding.tvLocation.setText(location.getAddress());
            } else if (location.getLongitude() > 0.0 && location.getLatitude() > 0.0) {
                try {
                    getLocation(location.getLongitude(), location.getLatitude());
                } catch (Exception e) {
                    binding.tvLocation.setText("当前位置无地图地址");
                    e.printStackTrace();
                }
            } else {
                binding.tvLocation.setText("当前位置无地图地址");
            }
            // When the fix has positive coordinates but no address, XLocationMagSDKUtil is also
            // queried with "lon,lat", in addition to ReverseGeocoder.
            if (location.getLongitude() > 0.0 && location.getLatitude() > 0.0
                    && TextUtils.isEmpty(location.getAddress())) {
                XLocationMagSDKUtil.getLocationByLonLat(location.getLongitude() + "," + location.getLatitude(),
                        new CallbackRouter(27));
            } else if (!(location.getLongitude() < 1.0) && !(location.getLatitude() < 1.0)) {
                TextUtils.isEmpty(location.getAddress());
            }
        }
        // Runs for failed fixes too, so each client from location() is released after one result.
        client.stopLocation();
        client.onDestroy();
    }

    private void gpsLocation() {
    }

    /**
     * Both outcomes write into tvLocation: the address on success or the error text on failure.
     */
    private void getLocation(double lon, double lat) throws Exception {
        // 使用高德API获取地址
        new ReverseGeocoder(this).getLocationFromAmap(lon, lat, new ReverseGeocoder.OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String address) {
                binding.tvLocation.setText(address);
            }

            @Override
            public void onError(String error) {
                binding.tvLocation.setText(error);
            }
        });
    }

    /**
     * With from 1 it recreates the camera file and starts the camera writing into it through a Uri
     * from XFileUtil. With 2 it opens VideoRecordActivity with tag 10 and max 20. Any other value
     * starts a location fix.
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        if (from == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // photoUri is kept so onActivityResult can pass it to bitmapToFilePath.
                photoUri = XFileUtil.getUriFromFile(PaiChaPlaceCodeAddActivity.this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        } else if (from == 2) {
            Intent intent = new Intent(this, VideoRecordActivity.class);
            intent.putExtra("tag", 10);
            intent.putExtra("max", 20);
            startActivityForResult(intent, 211);
        } else {
            location();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Note text returned from InputInfoActivity replaces the text of tvGai.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            binding.tvGai.setText(event.getInfo());
        }
    }

    @Override
    public ActivityPaiChaPlaceCodeAddBinding getViewBinding() {
        return ActivityPaiChaPlaceCodeAddBinding.inflate(getLayoutInflater());
    }

    /**
     * A non-empty list replaces the placeholder label with the person list, and an empty one shows
     * the label again. Either way xieYiShiEvent is replaced, so after an empty list postData sends
     * no persons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XieYiShiEventEntity event) {
        if (event != null) {
            xieYiShiEvent = event;
            if (event.getPlaceUserEntityList() != null && !event.getPlaceUserEntityList().isEmpty()) {
                binding.recycleUser.setVisibility(View.VISIBLE);
                binding.tvUserName.setVisibility(View.GONE);
                PlaceUserAdapter placeUserAdapter = new PlaceUserAdapter(PaiChaPlaceCodeAddActivity.this, event.getPlaceUserEntityList());
                binding.recycleUser.setAdapter(placeUserAdapter);
                placeUserAdapter.setOnItemClickListener(new MultiTargetListener(3, PaiChaPlaceCodeAddActivity.this, event));
            } else {
                binding.recycleUser.setVisibility(View.GONE);
                binding.tvUserName.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The picked joint officer: the id goes to pcmjId and the name is shown, and postData sends
     * both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEntity event) {
        if (event != null) {
            pcmjId = event.getId();
            binding.tvLhMl.setText(event.getYhXm());
        }
    }
}
