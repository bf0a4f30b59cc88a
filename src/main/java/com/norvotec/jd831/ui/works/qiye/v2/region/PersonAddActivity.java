/*
 * Runs a form screen where the user enters a warehouse name, picks a chemical-storage entry, a
 * warehouse status and a region, adds photos to two image grids, and posts the form as JSON
 * encrypted by SM2Utils. Photos come from the camera (request 119, reached through a permission
 * request) or from a picture selector (request 188). Each chosen file is uploaded right away, and
 * the returned file entity goes into the grid named by choiceImg. Results from other screens
 * arrive as EventBus events, registered in initView and unregistered in onDestroy, and as the
 * "info" intent extra read on create and on new intents. Static helpers at the end let callback
 * classes elsewhere reach the private pickers, setters and submit.
 */
package com.norvotec.jd831.ui.works.qiye.v2.region;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XImageFileCompressEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BottleEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityLabPersonAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.PersonAddTask;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.InventoryAddActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseInventoryEntity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.entity.BottleEventEntity;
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
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * @ClassName: PersonAddActivity
 * @Description: 人员管理
 */

public class PersonAddActivity extends XBaseActivity<ActivityLabPersonAddBinding> implements View.OnClickListener {

    /**
     * kssj and jssj are yyyy-MM-dd strings that bound the start and end date pickers, and are
     * checked only when xjBh is non-empty; lxCode and fangShiCode hold the dm code of the last
     * choice in their dictionary dialogs.
     */
    private String kssj, jssj, lxCode, fangShiCode, xjBh;

    /**
     * Holds the dm code from the warehouse_status dialog and is sent on submit; it stays null
     * until a choice is made, and org.json then drops the key from the request.
     */
    private String warehouseStatus;


    /**
     * First photo grid; uploads land here when choiceImg is 1.
     */
    private ImageAddUtil imageAddImg;

    /**
     * Holds the picked start day as midnight milliseconds; it stays 0 until a start date is
     * chosen, so until then the end-before-start check passes any real date.
     */
    private long timeDate1;
    /**
     * Keeps the last selection event whose from is 1, and it is handed back as "val" when the
     * executor list is reopened.
     */
    private ZiDianEventEntity ziDianEvent;
    private String hdLbCode = "";
    /**
     * Sets the image limit for each grid; the gallery allows imgNum minus the images already in
     * the grid, so with 1 slot filled the selector opens with 0.
     */
    private int imgNum = 1;
    // 拍照图片地址
    private File cameraPhoto;
    /**
     * Chooses the grid for the next upload: 1 means imageAddImg and 2 means imageAddImgNo. The
     * picker methods set it before the camera or gallery opens.
     */
    private int choiceImg = 1;
    // 拍照图片
    private Uri photoUri;
    /**
     * Second photo grid; uploads land here when choiceImg is 2.
     */
    private ImageAddUtil imageAddImgNo;

    /**
     * Holds the "info" extra. The name of its first inventory entry is shown in the chemical
     * storage field, and the event is passed back to InventoryAddActivity when that field is
     * tapped.
     */
    private XieYiShiEventEntity xieYiShiEvent;

    /**
     * Set from the intent in initView, then overwritten with "1" by both photo pickers so that
     * onPermissionOpenAll goes on to the camera; it is also forwarded to InventoryAddActivity.
     */
    private String from;





    /**
     * 检测权限
     */
    private void createFileMuLu() {

        // Only the read-storage permission is checked here; if it is missing, both storage
        // permissions are requested and cameraPhoto is left as it was.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 创建相机拍照图片保存路径
            cameraPhoto = new File(PhotoUtil.createPath(this));
            // Any earlier capture at this path is removed and an empty file is made in its place,
            // so the camera has a fresh target.
            if (cameraPhoto.exists()) {
                cameraPhoto.delete();
            }

            try {
                cameraPhoto.createNewFile();
            } catch (IOException e) {
                // A failed createNewFile is only logged; cameraPhoto is still non-null, so the
                // caller still launches the camera.
                e.printStackTrace();
            }
        } else {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }


    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // This branch is reached after pickPhotoSource or pickPhotoSourceNoImage has assigned the
        // literal "1" to from.
        if(from == "1") {
            // 拍照
            createFileMuLu();
            // 创建拍照文件
            if (cameraPhoto != null) {
                // EXTRA_OUTPUT makes the camera write the full image into cameraPhoto through
                // photoUri, and the result comes back to onActivityResult as request 119.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 119);
            }
        }
    }

    @Override
    public ActivityLabPersonAddBinding getViewBinding() {
        return ActivityLabPersonAddBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation, the info extra is applied here as well as in initView.
        handleIntent(getIntent());

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Important: save the new intent
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {

        // The field is updated so the storage screen receives the latest data.
        xieYiShiEvent = (XieYiShiEventEntity) intent.getSerializableExtra("info");
        // The field is replaced even with null when the extra is absent, but the shown name
        // changes only when an event has at least one inventory entry.
        if (xieYiShiEvent != null) {
            // Like initView, this shows the first entry's name.
            int size = xieYiShiEvent.getInventoryInitListAll().size();
            if (size > 0) {
                binding.tvChemicalStorage.setText(((WareHouseInventoryEntity) xieYiShiEvent.getInventoryInitListAll().get(0)).getHxpmc());
            }
        }

    }

    @Override
    public void getData() {
    }


    @Override
    public void initListener() {
        // Taps on these views all go to onClick, which dispatches by view id.
        binding.btSure.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvChemicalStorage.setOnClickListener(this);
        binding.tvRegional.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; while registered, the onEvent methods receive
        // their event types on the main thread.
        EventBus.getDefault().register(this);
        setTitle("人员管理");
        // Each grid is capped at imgNum, and its add button opens a photo dialog that sends
        // uploads into that same grid.
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        imageAddImg.setMax(imgNum);
        imageAddImg.setOnImageAddListener(() -> {
            showPhotoDialog();
        });

        imageAddImgNo = new ImageAddUtil(this, binding.gridImgNo);
        imageAddImgNo.setMax(imgNum);
        imageAddImgNo.setOnImageAddListener(() -> {
            showPhotoDialogNoImage();
        });

        from = getIntent().getStringExtra("from");
        xieYiShiEvent = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if(xieYiShiEvent!= null) {
            // Any failure from the list or the cast is swallowed, so a malformed event leaves the
            // field unchanged.
            try {
                int size = xieYiShiEvent.getInventoryInitListAll().size();
                if (size > 0) {
                    binding.tvChemicalStorage.setText(((WareHouseInventoryEntity) xieYiShiEvent.getInventoryInitListAll().get(0)).getHxpmc());
                }
            } catch (Exception e) {

            }
        }

    }


    /*文件路径*/
    private void uploadFile(String filePath) {
        // Posts the file as the multipart part "file". The target grid is fixed from choiceImg at
        // call time, so a later picker change does not move this pending upload.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        final ImageAddUtil targetGrid = choiceImg == 2 ? imageAddImgNo : imageAddImg;
        File file = new File(filePath);
        params.addBodyParameter("file", file);

        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

                // The response is read as XResultData holding a list of OssFileEntity; status 0
                // means success, and any other status shows the server's errorInfo.
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());

                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        List<OssFileEntity> ossFileEntities = (List<OssFileEntity>) xResultData.getData();
                        // Only the first returned entity is added, and then the grid is redrawn
                        // with notifyData.
                        if (ossFileEntities.size() > 0) {
                            targetGrid.addImage(ossFileEntities.get(0));
                            targetGrid.notifyData();
                        }
                    }

                } else {
                    XToastUtil.showToast(PersonAddActivity.this, xResultData.getErrorInfo());
                }
            }


            @Override
            public void onFailed(int status,String errorInfo) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results do nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case 119:
                    // The captured file is decoded and XFileUtil writes the bitmap back through
                    // photoUri into cameraPhoto; the upload runs only if that returns true.
                    Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                    if (XFileUtil.bitmapToFilePath(PersonAddActivity.this, bitmap, photoUri, cameraPhoto)) {
                        uploadFile(cameraPhoto.getAbsolutePath());
                    } else {
                        XToastUtil.showToast(PersonAddActivity.this, "图片处理失败");
                    }
                    break;
                // Both gallery pickers use 188, and 909 is handled the same way. Each selected
                // item is uploaded on its own, using the compressed path when there is one and
                // skipping items with an empty real path.
                case 188:
                case 909:
                    List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                    if (null != list) {
                        for (LocalMedia localMedia : list) {
                            if (localMedia.isCompressed()) {
                                uploadFile(localMedia.getCompressPath());
                            } else {
                                if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                    uploadFile(localMedia.getRealPath());
                                }
                            }

                        }
                    }
                    break;
            }

        }

    }

    // 选择区域
    private void showRegionSelection() {
        // Opens LabRegionActivity with a fixed list of two regions, the first preselected, and a
        // slot count of 12; onEvent(BottleEventEntity) shows the ids that come back.
        Bundle bundle = new Bundle();
        bundle.putString("title", "区域选择");
        bundle.putLong("slotNum", 12);
        BottleEventEntity bottleEventEntity = new BottleEventEntity();
        ArrayList<BottleEntity> bottleEntities = new ArrayList<>();
        bottleEntities.add(new BottleEntity("区域A", true));
        bottleEntities.add(new BottleEntity("区域B", false));
        bottleEventEntity.setBottleEntityList(bottleEntities);
        bundle.putSerializable("bottleEvent", bottleEventEntity);
        XIntentUtil.redirectToNextActivity(this, LabRegionActivity.class, bundle);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_regional) {  //区域
            showRegionSelection();
        } else if (v.getId() == R.id.tv_hd_type) {//活动类型

            FactoryUtils.getBaseDataType(this, StrUtils.qfXJLxFromQgOrDt(), beans -> {
                showBaseDialog(beans);
            });


        } else if (v.getId() == R.id.tv_hd_fang) {  //方式
            FactoryUtils.getBaseDataType(this, "lg_jdxj_xjhd_fs", beans -> {

                showFilteredDialog(beans);
            });
        } else if (v.getId() == R.id.tv_ks_time) {   //开始时间
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, v1) -> {
                // Formatting to yyyy-MM-dd and parsing back drops the time of day, so a date
                // picked at 15:30 becomes midnight of that day.
                timeDate1 = XDateUtil.getDateByFormat(new SimpleDateFormat("yyyy-MM-dd").format(date), "yyyy-MM-dd").getTime();
                if (!TextUtils.isEmpty(xjBh)) {
                    // jumpKssTime returns true when the picked start is strictly before kssj; a
                    // start on the same day as kssj is allowed.
                    if (!TextUtils.isEmpty(kssj) && jumpKssTime(kssj, timeDate1)) {
                        XToastUtil.showToast(PersonAddActivity.this, "开始日期须大于(或等于)任务开始日期");
                        return;
                    }
                }
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_js_time) {   //结束时间
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, (date, v1) -> {
                long timeDate2 = XDateUtil.getDateByFormat(new SimpleDateFormat("yyyy-MM-dd").format(date), "yyyy-MM-dd").getTime();
                // An end before the start is rejected and an equal day passes, so with timeDate1
                // at midnight of day D, midnight of D passes and midnight of D-1 fails.
                if (timeDate2 < timeDate1) {
                    XToastUtil.showToast(PersonAddActivity.this, "结束日期须大于(或等于)开始日期");
                    return;
                }
                if (!TextUtils.isEmpty(xjBh)) {
                    // jumpJssTime returns true when the picked end is strictly after jssj.
                    if (!TextUtils.isEmpty(jssj) && jumpJssTime(jssj, timeDate2)) {
                        XToastUtil.showToast(PersonAddActivity.this, "结束日期须小于(或等于)任务结束日期");
                        return;
                    }
                }
            }), new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.tv_info) {   //活动内容
            Bundle bundle = new Bundle();
            bundle.putString("title", "活动内容");
            bundle.putInt("tab", 2);
            bundle.putString("yy", "yy");
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // When the user's yhXzqhdm begins with this prefix, the input screen gets the range
            // "200-500" and a matching hint; otherwise it gets only "500".
            if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("510121")) {
                bundle.putString("len", "200-500");
                bundle.putString("hint", "请输入活动内容，字数要求200-500");
            } else {
                bundle.putString("len", "500");
                bundle.putString("hint", "请输入活动内容");
            }
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.bt_sure) {//确定
            // Submit runs only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                submitWarehouseData();
            }
        } else if (v.getId() == R.id.tv_zxr_name) {  //指定执行人

            if (ButtonUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                bundle.putString("param", "xjzxr");
                bundle.putString("title", "指定执行人");
                // The earlier selection is passed back so the list screen can show it.
                if (ziDianEvent != null) {
                    bundle.putSerializable("val", ziDianEvent);
                }
                XIntentUtil.redirectToNextActivity(this, MulChoiceList1Activity.class, bundle);
            }
        } else if (v.getId() == R.id.tv_hd_lb) {   //活动类别
            FactoryUtils.getXjhdList(this, beans -> {
                showCodeNameList(beans);
            });
        } else if (v.getId() == R.id.tv_warehouse_status) {
            showWarehouseStatusDialog();
        } else if (v.getId() == R.id.tv_chemical_storage) {
            showChemicalStorageDialog();
        } else if (v.getId() == R.id.tv_operation_machine) {
            showOperationMachineDialog();
        } else if (v.getId() == R.id.tv_operation_type) {
            showOperationTypeDialog();
        }
    }

    private void showOperationMachineDialog() {

    }

    private void showOperationTypeDialog() {
        //选择操作类型
    }

    private void showChemicalStorageDialog() {
        Bundle bundle = new Bundle();
        // from and info are sent only when an event exists; otherwise InventoryAddActivity opens
        // with an empty bundle.
        if(xieYiShiEvent!= null) {
            bundle.putString("from", from);
            bundle.putSerializable("info", xieYiShiEvent);
        }
        XIntentUtil.redirectToNextActivity(this, InventoryAddActivity.class, bundle);
    }

    private void showWarehouseStatusDialog() {
        FactoryUtils.getBaseDataType(this, "warehouse_status", beans -> {
            showWarehouseStatusList(beans);
        });
    }

    private void showWarehouseStatusList(List<ZiDianEntity> beans) {
        // The list is cast to ArrayList, so callers must pass an ArrayList.
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(PersonAddActivity.this, (ArrayList<ZiDianEntity>) beans);
        baseZiDianDialog.setOnClickDataListener(() -> {
            setWarehouseStatus(baseZiDianDialog);
        });
        baseZiDianDialog.show();
    }

    private void setWarehouseStatus(BaseZiDianDialog baseZiDianDialog) {
        warehouseStatus = baseZiDianDialog.getData().getDm();
    }

    private boolean jumpJssTime(String date, long timeDate2) {
        // kssj/jssj-style strings are parsed as yyyy-MM-dd, so a string in another form cannot be
        // compared here.
        long time = XDateUtil.getDateByFormat(date, "yyyy-MM-dd").getTime();
        // Returns true only for an end strictly after the bound; an end on the bound day returns
        // false.
        if (timeDate2 > time) {
            return true;
        }
        return false;
    }

    private boolean jumpKssTime(String date, long timeDate1) {
        long time = XDateUtil.getDateByFormat(date, "yyyy-MM-dd").getTime();
        // Returns true only for a start strictly before the bound; a start on the bound day
        // returns false.
        if (timeDate1 < time) {
            return true;
        }
        return false;
    }

    private void showBaseDialog(List<ZiDianEntity> beans) {
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(PersonAddActivity.this, (ArrayList<ZiDianEntity>) beans);
        baseZiDianDialog.setOnClickDataListener(() -> {
            setLxCode(baseZiDianDialog);
        });
        baseZiDianDialog.show();
    }

    private void setLxCode(BaseZiDianDialog baseZiDianDialog) {
        lxCode = baseZiDianDialog.getData().getDm();
    }

    private void setFangShiCode(BaseZiDianDialog baseZiDianDialog) {
        fangShiCode = baseZiDianDialog.getData().getDm();
        if (baseZiDianDialog.getData().getDm().equals("2")) {
        }
    }

    // 筛选
    private void showFilteredDialog(List<ZiDianEntity> beans) {

        // Drops entries whose dm is "1" and keeps the rest in order, so codes 1, 2, 3 give a
        // dialog of 2 and 3; every entry must have a non-null dm.
        ArrayList<ZiDianEntity> fengEntityList = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            if (!beans.get(i).getDm().equals("1")) {
                fengEntityList.add(beans.get(i));
            }
        }
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(PersonAddActivity.this, fengEntityList);
        baseZiDianDialog.setOnClickDataListener(() -> {
            setFangShiCode(baseZiDianDialog);
        });
        baseZiDianDialog.show();
    }


    private void showCodeNameList(List beans) {
        // The raw list is cast to ArrayList, so callers must pass an ArrayList.
        CodeNameDialog baseZiDianDialog = new CodeNameDialog(PersonAddActivity.this, (ArrayList) beans);
        baseZiDianDialog.setOnClickDataListener(() -> {
            setHdLbCode(baseZiDianDialog);
        });
        baseZiDianDialog.show();
    }

    private void setHdLbCode(CodeNameDialog baseZiDianDialog) {
        hdLbCode = baseZiDianDialog.getCode().getCode();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity inputEntity) {

    }


    // 区域选择结果，选中项的 id 以逗号拼接显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottleEventEntity bottleEventEntity) {
        if (bottleEventEntity != null) {
            List<BottleEntity> bottleEntityList = bottleEventEntity.getBottleEntityList();
            StringBuilder builder = new StringBuilder();
            // A null or empty list leaves the region text unchanged; a list with nothing chosen
            // sets it to empty text.
            if (bottleEntityList != null && bottleEntityList.size() > 0) {
                for (int i = 0; i < bottleEntityList.size(); i++) {
                    if (bottleEntityList.get(i).isChoice()) {
                        builder.append(bottleEntityList.get(i).getId());
                        builder.append(",");
                    }
                }
                // Removes the trailing comma, so chosen ids 3 and 5 give "3,5," and then "3,5".
                if (builder.length() > 0) {
                    builder.replace(builder.length() - 1, builder.length(), "");
                }
                binding.tvRegional.setText(builder);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity ziDianEvent) {
        if (ziDianEvent != null) {
            // Only events with from 1 are kept; that matches the from value of 1 sent to
            // MulChoiceList1Activity.
            if (ziDianEvent.getFrom() == 1) {
                this.ziDianEvent = ziDianEvent;
                return;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void showPhotoDialog() {
        DialogUtils.showPhotoDialog(this, (type, name) -> {
            pickPhotoSource(type);
        });

    }



    private void pickPhotoSource(String type) {
        // from and choiceImg are set before either source is opened, because the camera path reads
        // them later in onPermissionOpenAll and uploadFile.
        from = "1";
        choiceImg = 1;
        if (type.equals("1")) {// 拍照
            // Choosing the camera only requests permissions here; the capture starts from
            // onPermissionOpenAll.
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else { // 从相册
            // The gallery allows imgNum minus the images already in the first grid, and it returns
            // as request 188.
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(imgNum - imageAddImg.getPaths().size())
                    .forResult(188);
        }
    }


    private void showPhotoDialogNoImage() {
        DialogUtils.showPhotoDialog(this, (type, name) -> pickPhotoSourceNoImage(type));

    }

    private void pickPhotoSourceNoImage(String type) {
        // Same flow as pickPhotoSource, but choiceImg 2 sends the upload to the second grid.
        from = "1";
        choiceImg = 2;
        if (type.equals("1")) {// 拍照
            requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else { // 从相册
            // The limit here counts the images in the second grid.
            AppUiHelpers.openImageGallery(PictureSelector.create(this), false)
                    .setImageEngine(XGlideEngine.createGlideEngine())
                    .setCompressEngine(new XImageFileCompressEngine())
                    .setMaxSelectNum(imgNum - imageAddImgNo.getPaths().size())
                    .forResult(188);
        }
    }



    private void submitWarehouseData() {
        if (!validateInput()) return;

        // StringHelper.addTwoHeaders sets both content-type headers on params and returns the
        // JSONObject that becomes the body.
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/device/getVideoURL");
        RequestParams params = new RequestParams(url);
        JSONObject json = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        try {
            json.put("warehouseName", binding.etWarehouseName.getText().toString());
            // Sends the field's displayed text, which is the first inventory entry's name when one
            // was applied.
            json.put("chemicalStorage", binding.tvChemicalStorage.getText().toString());
            json.put("warehouseStatus", warehouseStatus);
        } catch (JSONException e) {
            // A JSONException is only logged, and the request still goes out with the keys already
            // put.
            e.printStackTrace();
        }

        // The JSON text is encrypted with SM2Utils using the value read under "params_token", and
        // the result is posted as the body.
        String postString = SM2Utils.encrypt(ProviderHelpers.getSpString(binding.btSure, false, "params_token"), json.toString());
        XHttpUtils.postJsonNoCan(this, params, postString, DialogUtils.showLoadDialog(this, getString(R.string.submiting)),
                new XHttpResponseCallBack() {
                    @Override
                    public void onFinished() {


                    }

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        XResultData xResultData = gson.fromJson(result, new TypeToken<XResultData>() {}.getType());

                        // On status 0 the screen shows a toast and finishes; otherwise the error
                        // is shown and the submit button is enabled again, and a failed request
                        // enables it as well.
                        if (xResultData.getStatus() == 0) {
                            XToastUtil.showToast(PersonAddActivity.this, PersonAddActivity.this.getString(R.string.add_sucess));
                            finish();
                        } else {
                            XToastUtil.showToast(PersonAddActivity.this, xResultData.getErrorInfo());
                            binding.btSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(int status, String errorInfo) {
                        binding.btSure.setEnabled(true);
                    }
                });
    }

    private boolean validateInput() {
        // Only the warehouse name is required; status and storage may be empty.
        if (StringHelper.isEditTextEmpty(binding.etWarehouseName)) {
            XToastUtil.showToast(this, "请输入仓库名称");
            return false;
        }

        return true;
    }

    // ==================== 监听器回调入口（供 unnamed / lab 包中的回调类调用） ====================

    public static void showMaskPhotoDialog(PersonAddActivity activity) {
        // These static forwarders need a non-null activity and run its private methods directly,
        // on the caller's thread.
        activity.showPhotoDialog();
    }

    public static void showNoMaskPhotoDialog(PersonAddActivity activity) {
        activity.showPhotoDialogNoImage();
    }

    public static void onMaskImageChoice(PersonAddActivity activity, String type, String name) {
        activity.pickPhotoSource(type);
    }

    public static void onNoMaskImageChoice(PersonAddActivity activity, String type, String name) {
        activity.pickPhotoSourceNoImage(type);
    }

    public static void showWarehouseStatusList(PersonAddActivity activity, List list) {
        activity.showWarehouseStatusList(list);
    }

    public static void onWarehouseStatusSelected(PersonAddActivity activity, BaseZiDianDialog dialog) {
        activity.setWarehouseStatus(dialog);
    }

    public static void onCodeSelected(PersonAddActivity activity, CodeNameDialog dialog) {
        activity.setHdLbCode(dialog);
    }

    public static void submitAfterVerify(PersonAddActivity activity) {
        activity.submitWarehouseData();
    }

    /**
     * 稍后提交（等待照片处理完成）
     */
    public static void scheduleSubmitDelayed(PersonAddActivity activity) {
        // The task built with 2 runs about 500 ms later on the main thread, through the button's
        // view queue.
        activity.binding.btSure.postDelayed(new PersonAddTask(activity, 2), 500);
    }

    public static void postSubmitToUiThread(PersonAddActivity activity) {
        // The task built with 0 runs on the UI thread, at once if the caller is already on it.
        activity.runOnUiThread(new PersonAddTask(activity, 0));
    }

    /**
     * 照片处理完成：关闭等待框后上传
     */
    public static void compressAndProcessImage(Dialog dialog, PersonAddActivity activity, String path) {
        // The dialog is closed before the upload starts; the upload goes to the grid named by
        // choiceImg at this moment.
        dialog.dismiss();
        activity.uploadFile(path);
    }

    public static void dismissAndShowError(Dialog dialog, PersonAddActivity activity, String message) {
        dialog.dismiss();
        XToastUtil.showToast(activity, message);
    }

    /**
     * Holds what a photo check reports to: the screen, and the action that runs once the check
     * has passed.
     */
    public static class FaceVerificationManager {
        /**
         * The screen that toasts are shown on.
         */
        private final PersonAddActivity activity;
        /**
         * Runs only through runSuccessCallback.
         */
        private final Runnable onVerified;

        public FaceVerificationManager(PersonAddActivity activity, Runnable onVerified) {
            this.activity = activity;
            this.onVerified = onVerified;
        }

        public static void runSuccessCallback(FaceVerificationManager manager) {
            // Runs the stored action on the caller's thread.
            manager.onVerified.run();
        }

        public static void showPhotoError(FaceVerificationManager manager, String title, String message) {
            // Shows the title alone when the message is null or empty; otherwise it shows the
            // title, a full-width colon and the message.
            XToastUtil.showToast(manager.activity, TextUtils.isEmpty(message) ? title : title + "：" + message);
        }
    }

    // 供 PersonAddSelectListener 调用

    public static void setLxCodeFromDialog(PersonAddActivity activity, BaseZiDianDialog dialog) {
        // Stores the dialog's dm code as lxCode.
        activity.setLxCode(dialog);
    }

    public static void setFangShiCodeFromDialog(PersonAddActivity activity, BaseZiDianDialog dialog) {
        // Stores the dialog's dm code as fangShiCode.
        activity.setFangShiCode(dialog);
    }

    public static void setWarehouseStatusFromDialog(PersonAddActivity activity, BaseZiDianDialog dialog) {
        // Stores the dialog's dm code as warehouseStatus, as onWarehouseStatusSelected does.
        activity.setWarehouseStatus(dialog);
    }
}
