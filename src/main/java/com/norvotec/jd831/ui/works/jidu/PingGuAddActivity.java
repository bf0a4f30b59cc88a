/*
 * Builds and submits a quarterly drug-user assessment, either as a new record or as an edit of one
 * passed in under the "msg" extra. Input comes from the form's own fields and from child screens.
 * Those screens return their results as EventBus events, which the onEvent handlers copy into
 * shared fields: section texts, risk codes, score strings and item lists. The risk-level event
 * triggers a fetch of the base score, and the quantified-result event then adds that base score
 * into the total, so the two results must arrive in that order. Photos come from the camera or the
 * album and are watermarked where needed, then uploaded one at a time into imageAddImg. postData
 * validates the form, builds one JSON body from all of this state, encrypts it with SM2Utils and
 * posts it to the save or update endpoint.
 */
package com.norvotec.jd831.ui.works.jidu;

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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XGlideEngine;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.LiangHuaEntity;
import com.norvotec.jd831.bean.LiangHuaFenEntity;
import com.norvotec.jd831.bean.LiangHuaPostEntity;
import com.norvotec.jd831.bean.LveEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PgChuBuEntity;
import com.norvotec.jd831.bean.PgLowLvlEntity;
import com.norvotec.jd831.bean.PingGuInfoEntity;
import com.norvotec.jd831.bean.PingGuInputEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPingguAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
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
import com.luck.picture.lib.basic.PictureSelector;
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

import unnamed.BundleHelper;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 季度评估新增
 */
public class PingGuAddActivity extends XBaseLocaActivity<ActivityPingguAddBinding> implements View.OnClickListener {

    /**
     * Text, signer name and date of the three signed sections: work group, next-step plan and
     * street office. They are filled from edit data or from PingGuInputEntity events and sent as
     * the gzxz*, xybgzjh* and xzjdb* fields.
     */
    private String peoId = "", group = "", groupName = "", groupTime = "", next = "", nextName = "", nextTime = "", jdbXz = "", jdbXzName = "", jdbXzTime = "";
    /**
     * Scores are held as strings and combined through StrUtils.add. cbpgPoint, pgFz and lhFz start
     * at "0", so a sum works before any result has arrived. fxdjListString holds the selected risk
     * codes joined by StrUtils.listToString. It is sent as fxdj and also passed to
     * PingGuLvlActivity and to getFirstRiskInfo. approval is set only from edit data and is put
     * into the payload as read.
     */
    private String yjBh = "", yjMc = "", fxdjListString = "", cbpgPoint = "0", pgFz = "0", lhFz = "0", sfTg = "", approval, hjdQxQhdm;
    /**
     * choiceOpen becomes 1 when the camera is picked in the photo dialog. onPermissionOpenAll
     * checks it to decide whether to launch the camera once permissions are granted.
     */
    private int from = 1, choiceOpen = 0;
    /**
     * Collects uploaded attachments for the grid. Its getPaths entries become fjList on submit. It
     * is created in initView.
     */
    private ImageAddUtil imageAddImg;
    private PeopleInfoEntity peopleListEntity;
    /**
     * pro and renWu come from the "pro" and "tag" extras, and pingBh is set only in edit mode. A
     * renWu of "2" forces the save endpoint and, after success, a sendGiveUp call with pro. A
     * non-empty pro keeps bh out of the payload.
     */
    String pro, renWu, pingBh;
    /**
     * File the camera writes into. photoUri is the Uri handed to the camera as EXTRA_OUTPUT, and
     * both are read again when request code 1 returns.
     */
    private File cameraPhoto;
    private Uri photoUri;
    /**
     * Risk codes from the level screen, or rebuilt from edit data. postData refuses to submit
     * unless this holds at least one code.
     */
    private LveEntity lveEntity;
    private String khl;
    /**
     * Lists from a quantified result. listChoiceBean holds the chosen items, whose option fz
     * values are summed. listNoBean holds the other items, ffxList the scored entries matched to
     * their options by bh, and fxList the entries summed into fxXwFz.
     */
    private List<LiangHuaEntity> listChoiceBean;
    private List<LiangHuaEntity> listNoBean;
    private List<LiangHuaFenEntity> fxList;
    private List<LiangHuaFenEntity> ffxList;
    /**
     * fxXwFz is the sum of df over fxList. cbPgJg is the firstRiskStr text returned together with
     * the base score.
     */
    private String fxXwFz = "0", cbPgJg = "";
    /**
     * Flat list of low-level sub-items. Each one becomes an entry of subItemList on submit, sent
     * together with sfTg.
     */
    private List<PgLowLvlEntity.SubItemListBean> subItemListBeanList;

    /**
     * 配置创建相机拍照的图片目录
     */
    private void createFileMuLu() {
        // Both storage permissions must already be granted. Otherwise they are requested and
        // cameraPhoto keeps its earlier value, which is null on the first attempt, so
        // onPermissionOpenAll skips launching the camera in that pass.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            cameraPhoto = new File(PhotoUtil.createPath(this));
            try {
                // Deleting and recreating leaves an empty file at the path from
                // PhotoUtil.createPath for the camera to fill. An IOException is only printed, and
                // the File object stays in place.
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
     * Loads the person's latest risk codes into fxdjListString, so the level screen receives them
     * as its info extra. The query carries xyrbh and the token. A failed request, a non-zero
     * status or an empty list leaves fxdjListString unchanged.
     */
    private void getLastRisk() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String url = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);
        RequestParams postData = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/assess/app/drugAssess/lastRisk?query=", url));
        postData.addHeader("Content-Type", "application/x-www-form-urlencoded");
        postData.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, postData, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Only each entry's dm code is kept, and the codes are joined by
                // StrUtils.listToString.
                XResultData<List<ZiDianEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<ZiDianEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        List<String> listString = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++) {
                            listString.add(data.getData().get(i).getDm());
                        }
                        fxdjListString = StrUtils.listToString(listString);
                    }
                }
            }

            @Override
            public void onFailed(int status, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Defaults for a new assessment: the unit comes from the logged-in user's info and the date is
     * today as yyyy-MM-dd. Any exception is printed, and the fields keep whatever they already
     * hold.
     */
    private void initFirstView() {
        try {
            binding.etPgUnit.setText(UserInfoUtils.getUserInfo().getYhssdw());
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = simpleDateFormat.format(calendar.getTime());
            binding.tvPgTime.setText(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edit mode: when the intent carries a PingGuInfoEntity under "msg", form fields, signed
     * sections, risk codes, attachments, scores and selections are restored from it so postData
     * can resend the record. Without that extra the screen stays in create mode.
     */
    @Override
    public void getData() {
        PingGuInfoEntity pingGuInfoEntity = (PingGuInfoEntity) getIntent().getSerializableExtra("msg");
        if (pingGuInfoEntity != null) {
            if (StrUtils.isHuNan()) {
                setTitle("社会面吸毒人员风险评估编辑");
            } else {
                setTitle("季度评估编辑");
            }
            // A non-empty pingBh later selects updateAssess and the edit success message.
            pingBh = "" + pingGuInfoEntity.getBh();
            yjBh = "" + pingGuInfoEntity.getYjztbh();
            yjMc = pingGuInfoEntity.getYjztmc();
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvWorkName.setText(getIntent().getStringExtra("wkname"));
            // A record without a start date is shown as a non-periodic assessment instead of a
            // "start 至 end" range.
            if (!TextUtils.isEmpty(pingGuInfoEntity.getPgQsrq())) {
                binding.tvPgDate.setText(pingGuInfoEntity.getPgQsrq() + "至" + pingGuInfoEntity.getPgZzrq());
            } else {
                binding.tvPgDate.setText("非周期评估");
            }
            binding.tvKsTime.setText(pingGuInfoEntity.getPgQsrq());
            binding.tvJsTime.setText(pingGuInfoEntity.getPgZzrq());
            binding.etPgUnit.setText(pingGuInfoEntity.getPgdw());
            binding.tvPgTime.setText(pingGuInfoEntity.getPgsj());
            binding.tvChengSu.setText(pingGuInfoEntity.getBrcs());
            binding.tvLxrSu.setText(pingGuInfoEntity.getZylxrcs());
            binding.tvPgGroup.setText(pingGuInfoEntity.getGzxzPg());
            group = pingGuInfoEntity.getGzxzPg();
            groupName = pingGuInfoEntity.getGzxzQm();
            groupTime = pingGuInfoEntity.getGzxzPgrq();
            // Each signed section hides its single-line view and shows the detail row with text,
            // signer and date. The PingGuInputEntity handler performs the same swap.
            binding.tvPgGroup.setVisibility(View.GONE);
            binding.linGz.setVisibility(View.VISIBLE);
            binding.tvPgQk.setText(pingGuInfoEntity.getGzxzPg());
            binding.tvGzQm.setText(pingGuInfoEntity.getGzxzQm());
            binding.tvGzTime.setText(pingGuInfoEntity.getGzxzPgrq());
            binding.tvNext.setText(pingGuInfoEntity.getXybgzjh());
            binding.tvNext.setVisibility(View.GONE);
            next = pingGuInfoEntity.getXybgzjh();
            nextName = pingGuInfoEntity.getXybgzjhQm();
            nextTime = pingGuInfoEntity.getXybgzjhRq();
            binding.linGzJh.setVisibility(View.VISIBLE);
            binding.tvXybJh.setText(pingGuInfoEntity.getXybgzjh());
            binding.tvXybQm.setText(pingGuInfoEntity.getXybgzjhQm());
            binding.tvXybTime.setText(pingGuInfoEntity.getXybgzjhRq());
            binding.tvJdb.setText(pingGuInfoEntity.getXzjdbPg());
            binding.tvJdb.setVisibility(View.GONE);
            jdbXz = pingGuInfoEntity.getXzjdbPg();
            jdbXzName = pingGuInfoEntity.getXzjdbQm();
            jdbXzTime = pingGuInfoEntity.getXzjdbPgrq();
            binding.linJdb.setVisibility(View.VISIBLE);
            binding.tvJdNr.setText(pingGuInfoEntity.getXzjdbPg());
            binding.tvJdQm.setText(pingGuInfoEntity.getXzjdbQm());
            binding.tvJdTime.setText(pingGuInfoEntity.getXzjdbPgrq());
            binding.input.etPcsMj.setText(pingGuInfoEntity.getPcszrmj());
            binding.input.etPcsZrld.setText(pingGuInfoEntity.getPcszrld());
            binding.input.etZrPcs.setText(pingGuInfoEntity.getZrPcs());
            binding.input.etWangGe.setText(pingGuInfoEntity.getSswg());
            binding.input.etWangGeyuan.setText(pingGuInfoEntity.getWgy());
            binding.input.etCunSheGb.setText(pingGuInfoEntity.getCsgb());
            binding.input.etZhenJieGb.setText(pingGuInfoEntity.getZjpagb());
            approval = pingGuInfoEntity.getApproval();
            // Restored codes mark the level as done and rebuild lveEntity. This lets postData find
            // a non-empty fxList without the user reopening the level screen.
            if (pingGuInfoEntity.getFxdjList() != null && pingGuInfoEntity.getFxdjList().size() > 0) {
                List<String> listString = new ArrayList<>();
                for (int m = 0; m < pingGuInfoEntity.getFxdjList().size(); m++) {
                    listString.add(pingGuInfoEntity.getFxdjList().get(m).getDm());
                }
                binding.tvLvl.setText("已完成");
                fxdjListString = StrUtils.listToString(listString);
                lveEntity = new LveEntity();
                lveEntity.setDm(listString);
            }
            // imageAddImg is created in initView, so this step needs initView to have run first.
            // Each restored attachment is rebuilt as an OssFileEntity from its lj, mc and dx
            // values and added to the grid.
            if (pingGuInfoEntity.getFjList() != null && pingGuInfoEntity.getFjList().size() > 0) {
                for (int n = 0; n < pingGuInfoEntity.getFjList().size(); n++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(pingGuInfoEntity.getFjList().get(n).getLj());
                    ossFileEntity.setOriginName(pingGuInfoEntity.getFjList().get(n).getMc());
                    ossFileEntity.setFileSize(pingGuInfoEntity.getFjList().get(n).getDx());
                    imageAddImg.addImage(ossFileEntity);
                    imageAddImg.notifyData();
                }
            }
            binding.tvRemark.setText(pingGuInfoEntity.getBz());
            // In edit mode both assessment entries are disabled, so the scores restored below are
            // submitted as they were read.
            binding.tvLvl.setEnabled(false);
            binding.tvLowLvl.setEnabled(false);
            pgFz = pingGuInfoEntity.getPgFz();
            lhFz = pingGuInfoEntity.getLhFz();
            cbPgJg = pingGuInfoEntity.getCbPgJg();
            cbpgPoint = pingGuInfoEntity.getJcFz();
            fxXwFz = pingGuInfoEntity.getFxXwFz();
            sfTg = "" + pingGuInfoEntity.getSfTg();
            // Sub-items of every non-null group are flattened into one list. This matches the flat
            // list that a low-level result event supplies.
            if (pingGuInfoEntity.getSubItemList() != null && pingGuInfoEntity.getSubItemList().size() > 0) {
                subItemListBeanList = new ArrayList<>();
                for (int q = 0; q < pingGuInfoEntity.getSubItemList().size(); q++) {
                    PgLowLvlEntity pgLowLvlEntity = pingGuInfoEntity.getSubItemList().get(q);
                    if (pgLowLvlEntity != null) {
                        subItemListBeanList.addAll(pgLowLvlEntity.getSubItemList());
                    }
                }
            }
            // Only the chosen items are restored here; listNoBean, ffxList and fxList stay null.
            // As a result, postData's lhpgTmXzList then holds only these items.
            if (pingGuInfoEntity.getLhpgTmXzList() != null && pingGuInfoEntity.getLhpgTmXzList().size() > 0) {
                listChoiceBean = pingGuInfoEntity.getLhpgTmXzList();
            }
        }
    }

    @Override
    public void initListener() {
        // Single-line views and their detail rows share a handler, so either one opens the same
        // input screen.
        binding.tvPgDate.setOnClickListener(this);
        binding.tvKsTime.setOnClickListener(this);
        binding.tvJsTime.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvPgTime.setOnClickListener(this);
        binding.tvLxrSu.setOnClickListener(this);
        binding.tvChengSu.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.tvPgGroup.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvJdb.setOnClickListener(this);
        binding.tvLvl.setOnClickListener(this);
        binding.tvLowLvl.setOnClickListener(this);
        binding.linGzJh.setOnClickListener(this);
        binding.linGz.setOnClickListener(this);
        binding.linJdb.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Storage permissions are requested when the screen opens. The camera path requests them
        // again together with CAMERA and continues in onPermissionOpenAll.
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        renWu = getIntent().getStringExtra("tag");
        pro = getIntent().getStringExtra("pro");
        // A yjztbh extra takes priority. The fallbacks below only fill yjBh when it is still
        // empty.
        yjBh = getIntent().getStringExtra("yjztbh");
        khl = getIntent().getStringExtra("khl");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        //默认评估单位和评估日期
        initFirstView();
        // A passed PeopleInfoEntity fills the header immediately. The first yjztbhList entry
        // supplies yjBh only when it is still empty, but its status name always replaces yjMc when
        // present.
        if (peopleListEntity != null) {
            hjdQxQhdm = peopleListEntity.getHjdQxQhdm();
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0 && peopleListEntity.getYjztbhList().get(0) != null) {
                if (TextUtils.isEmpty(yjBh)) {
                    yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
                }
                if (peopleListEntity.getYjztbhList().get(0).getRyyjzt() != null) {
                    yjMc = peopleListEntity.getYjztbhList().get(0).getRyyjzt().getName();
                }
            }
            //吸毒人员姓名
            binding.tvName.setText(peopleListEntity.getXm());
            //负责人
            binding.tvWorkName.setText(peopleListEntity.getFzrxm());
            //责任派出所
            binding.input.etZrPcs.setText(peopleListEntity.getHjdpcs());
        }

        StrUtils.getPhotoVideoText(binding.tvImgInfo, null);
        //预览图片
        imageAddImg = new ImageAddUtil(this, binding.gridImg);
        // Adding an image offers the camera or the album. Choice "1" requests permissions and
        // continues in onPermissionOpenAll. Any other choice opens PictureSelector with request
        // code 188, which onActivityResult handles.
        imageAddImg.setOnImageAddListener(() -> {
            from = 0;
            //弹窗选择
            DialogUtils.showPhotoDialog(PingGuAddActivity.this, (choice, extra) -> {
                if (choice.equals("1")) {
                    //拍照
                    choiceOpen = 1;
                    requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                } else {
                    //相册
                    CommonHelper.startForResult(CommonHelper.openGallery(PictureSelector.create(PingGuAddActivity.this), false).setImageEngine(XGlideEngine.createGlideEngine()), 188);
                }
            });
        });

        // Registration must happen before any child screen opens, because InputEntity,
        // PingGuInputEntity, LveEntity and LiangHuaPostEntity results come back only as events. It
        // is undone in onDestroy.
        EventBus.getDefault().register(this);
        // With a task tag the person is fetched again by peoId. The callback overwrites hjdQxQhdm,
        // the name, the responsible person and the police station, and fills yjBh only if it is
        // still empty.
        if (!TextUtils.isEmpty(renWu)) {
            FactoryUtils.getUserData(PingGuAddActivity.this, peoId, entity -> {
                hjdQxQhdm = entity.getHjdQxQhdm();
                if (entity.getYjztbhList() != null && entity.getYjztbhList().size() > 0 && entity.getYjztbhList().get(0) != null && TextUtils.isEmpty(yjBh)) {
                    yjBh = entity.getYjztbhList().get(0).getYjztbh();
                }
                if (entity.getRyyjzt() != null) {
                    yjMc = entity.getRyyjzt().getName();
                }
                binding.tvName.setText(entity.getXm());
                binding.tvWorkName.setText(entity.getFzrxm());
                binding.input.etZrPcs.setText(entity.getHjdpcs());
            });
        }
        // Runs in both modes. Whenever its reply brings a non-empty list, it replaces
        // fxdjListString, including codes restored from edit data.
        getLastRisk();

        // Only when StrUtils.isHuNan holds does the create title change and the hint view appear.
        // Edit mode sets its own title in getData.
        if (StrUtils.isHuNan()) {
            setTitle("社会面吸毒人员风险评估新建");
            binding.tvTiShi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. A cancelled camera shot therefore leaves the
        // empty file from createFileMuLu unused.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //相机返回
                    try {
                        // The camera writes into cameraPhoto through EXTRA_OUTPUT. The file is
                        // re-saved through photoUri and then uploaded. Any exception drops the
                        // photo and shows a message.
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraPhoto.getAbsolutePath());
                        boolean saveSuccess = XFileUtil.bitmapToFilePath(this, bitmap, photoUri, cameraPhoto);
                        if (saveSuccess) {
                            //上传文件
                            uploadFile(cameraPhoto.getAbsolutePath());
                        } else {
                            XToastUtil.showToast(this, "图片处理失败");
                        }
                    } catch (Exception e) {
                        XToastUtil.showToast(this, "图片处理失败");
                    }
                    break;
                // Album results under code 188, the code used in this file, and under 909 are
                // handled alike. Each selected item is watermarked into private storage and
                // uploaded separately, so three selected photos start three uploads, each with its
                // own loading dialog.
                case 188:
                case 909:
                    //相册返回，加水印后上传
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null) {
                        for (LocalMedia localMedia : selectList) {
                            // Compressed items always go to the watermark step. Other items need a
                            // non-empty real path and are skipped silently without one. An empty
                            // path back from the watermark step also skips the upload.
                            if (localMedia.isCompressed()) {
                                String albumPath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, localMedia);
                                if (!TextUtils.isEmpty(albumPath)) {
                                    //上传文件
                                    uploadFile(albumPath);
                                }
                            } else {
                                if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                                    String albumPath = XFileUtil.saveAlbumWithWatermarkToPrivate(this, localMedia);
                                    if (!TextUtils.isEmpty(albumPath)) {
                                        //上传文件
                                        uploadFile(albumPath);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Start date: the picker shows only year, month and day (the flag array). The range runs
        // from the first day of 1900, since Calendar months count from 0, up to now, and now is
        // also the initial date.
        if (view.getId() == R.id.tv_ks_time) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(1900, 0, 1);
            Calendar calendar1 = Calendar.getInstance();
            TimePickerBuilder builder = new TimePickerBuilder(this, (Date date, View v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.tvKsTime.setText(time);
            });
            CommonHelper.showPickerCancelSubmit(CommonHelper.setTypeRangeDate(builder, new boolean[]{true, true, true, false, false, false}, calendar, calendar1, calendar1), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_js_time) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(1900, 0, 1);
            Calendar calendar1 = Calendar.getInstance();
            TimePickerBuilder builder = new TimePickerBuilder(this, (Date date, View v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.tvJsTime.setText(time);
            });
            CommonHelper.showPickerDate(CommonHelper.setTypeColorRange(builder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), calendar, calendar1), calendar1, getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.bt_sure) {
            // Only taps that ButtonUtils.isFastClick lets through reach postData, so rapid
            // repeated taps do not start several submissions.
            if (ButtonUtils.isFastClick()) {
                //提交数据
                postData();
            }
        } else if (view.getId() == R.id.tv_pg_time) {
            // The assessment date is stored as yyyy-MM-dd text, and dealTime appends the time part
            // when it is submitted.
            Calendar calendar = Calendar.getInstance();
            calendar.set(1900, 0, 1);
            Calendar calendar1 = Calendar.getInstance();
            TimePickerBuilder builder = new TimePickerBuilder(PingGuAddActivity.this, (Date date, View v) -> {
                String time = StringHelper.formatDate("yyyy-MM-dd", date);
                binding.tvPgTime.setText(time);
            });
            CommonHelper.showPickerCancelSubmit(CommonHelper.setTypeRangeDate(builder, new boolean[]{true, true, true, false, false, false}, calendar, calendar1, calendar1), getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == R.id.tv_cheng_su) {
            //本人陈述
            Bundle bundle = BundleHelper.makeBundle("title", "本人陈述", "hint", "请输入本人陈述");
            // Tabs 1 and 2 tell onEvent(InputEntity) which field the returned text belongs to. Tab
            // 1 fills the personal statement and tab 2 the main contact statement.
            CommonHelper.putTextAndTab(binding.tvChengSu, bundle, "info", "tab", 1);
            XIntentUtil.redirectToNextActivity(PingGuAddActivity.this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_lxr_su) {
            //主要联系人陈述
            Bundle bundle = BundleHelper.makeBundle("title", "主要联系人陈述", "hint", "请输入主要联系人陈述");
            CommonHelper.putTextAndTab(binding.tvLxrSu, bundle, "info", "tab", 2);
            XIntentUtil.redirectToNextActivity(PingGuAddActivity.this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_remark) {
            //跳转备注
            Bundle bundle = BundleHelper.makeBundle("title", "备注", "hint", "请输入备注");
            // onEvent(InputEntity) sends every tab other than 1 or 2 to the remark field.
            StringHelper.putTextIntoBundle(binding.tvRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(PingGuAddActivity.this, InputInfoActivity.class, bundle);
        } else if (view.getId() == R.id.tv_pg_group || view.getId() == R.id.lin_gz) {
            //工作小组
            Bundle bundle = new Bundle();
            bundle.putString("title", "工作小组评估情况");
            bundle.putInt("tab", 1);
            // Text, signer and date go over as one comma-joined string, so a section with nothing
            // entered yet sends ",,". Tab 1 comes back through onEvent(PingGuInputEntity).
            bundle.putString("info", group + "," + groupName + "," + groupTime);
            XIntentUtil.redirectToNextActivity(PingGuAddActivity.this, PingGuInputActivity.class, bundle);
        } else if (view.getId() == R.id.tv_next || view.getId() == R.id.lin_gz_jh) {
            //下一步工作计划
            Bundle bundle = new Bundle();
            bundle.putString("title", "下一步工作计划");
            bundle.putInt("tab", 2);
            bundle.putString("info", next + "," + nextName + "," + nextTime);
            XIntentUtil.redirectToNextActivity(PingGuAddActivity.this, PingGuInputActivity.class, bundle);
        } else if (view.getId() == R.id.tv_jdb || view.getId() == R.id.lin_jdb) {
            //街道（乡镇）禁毒办评估情况
            Bundle bundle = StringHelper.createStringBundle("title", "街道（乡镇）禁毒办评估情况");
            // Tab 3 identifies the street office section when the result returns.
            bundle.putString("info", jdbXz + "," + jdbXzName + "," + jdbXzTime);
            bundle.putInt("tab", 3);
            XIntentUtil.redirectToNextActivity(PingGuAddActivity.this, PingGuInputActivity.class, bundle);
        } else if (view.getId() == R.id.tv_lvl) {
            // The level screen receives the current codes as info, the area code hjdQxQhdm, the
            // person id and the status id. Its choice comes back as a LveEntity event.
            Bundle bundle = new Bundle();
            bundle.putString("info", fxdjListString);
            bundle.putString("qxdm", hjdQxQhdm);
            bundle.putString("xyrbh", peoId);
            bundle.putString("ryyjzt", yjBh);
            XIntentUtil.redirectToNextActivity(PingGuAddActivity.this, PingGuLvlActivity.class, bundle);
        } else if (view.getId() == R.id.tv_low_lvl) {
            XIntentUtil.redirectToNextActivity(PingGuAddActivity.this, PingLowLvlActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity info) {
        if (info != null) {
            if (info.getTab() == 1) {
                binding.tvChengSu.setText(info.getInfo());
            } else if (info.getTab() == 2) {
                binding.tvLxrSu.setText(info.getInfo());
            } else {
                binding.tvRemark.setText(info.getInfo());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuInputEntity info) {
        if (info != null) {
            if (info.getTab() == 1) {
                binding.tvPgGroup.setText(info.getInfo());
                binding.tvPgGroup.setVisibility(View.GONE);
                group = info.getInfo();
                groupName = info.getName();
                groupTime = info.getTime();
                binding.linGz.setVisibility(View.VISIBLE);
                binding.tvPgQk.setText(info.getInfo());
                binding.tvGzQm.setText(info.getName());
                binding.tvGzTime.setText(info.getTime());
            } else if (info.getTab() == 2) {
                binding.tvNext.setText(info.getInfo());
                binding.tvNext.setVisibility(View.GONE);
                next = info.getInfo();
                nextName = info.getName();
                nextTime = info.getTime();
                binding.linGzJh.setVisibility(View.VISIBLE);
                binding.tvXybJh.setText(info.getInfo());
                binding.tvXybQm.setText(info.getName());
                binding.tvXybTime.setText(info.getTime());
            } else if (info.getTab() == 3) {
                binding.tvJdb.setText(info.getInfo());
                binding.tvJdb.setVisibility(View.GONE);
                jdbXz = info.getInfo();
                jdbXzName = info.getName();
                jdbXzTime = info.getTime();
                binding.linJdb.setVisibility(View.VISIBLE);
                binding.tvJdNr.setText(info.getInfo());
                binding.tvJdQm.setText(info.getName());
                binding.tvJdTime.setText(info.getTime());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, the finished activity would still
        // receive events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LveEntity entity) {
        if (entity != null) {
            this.lveEntity = entity;
            fxdjListString = StrUtils.listToString(entity.getDm());
            getCbPgPoint();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiangHuaPostEntity entity) {
        if (entity != null) {
            if (entity.getFrom() == 1) {
                // Totals are reset first, so a repeated result replaces the earlier scores instead
                // of adding to them.
                fxXwFz = "0";
                pgFz = "0";
                lhFz = "0";
                String lhFz1 = "0";
                String lhFz2 = "0";

                // lhFz1 sums fz over every option of every chosen item. Null items or null option
                // lists add nothing.
                if (entity.getListChoiceBean() != null) {
                    listChoiceBean = entity.getListChoiceBean();
                    for (int i = 0; i < entity.getListChoiceBean().size(); i++) {
                        LiangHuaEntity choiceBean = entity.getListChoiceBean().get(i);
                        if (choiceBean != null && choiceBean.getLhpgXxList() != null) {
                            for (int j = 0; j < choiceBean.getLhpgXxList().size(); j++) {
                                lhFz1 = StrUtils.add(lhFz1, choiceBean.getLhpgXxList().get(j).getFz());
                            }
                        }
                    }
                }

                // ffxList is replaced only when the event carries one; otherwise the list from an
                // earlier event stays in use.
                if (entity.getFfxList() != null) {
                    ffxList = entity.getFfxList();
                }

                // lhFz2 sums df over the ffxList entries whose bh equals an option bh in the
                // unchosen items, so an option that matches two entries counts twice. This loop
                // reads ffxList, so it must be non-null whenever listNoBean is.
                if (entity.getListNoBean() != null) {
                    listNoBean = entity.getListNoBean();
                    for (int i = 0; i < entity.getListNoBean().size(); i++) {
                        LiangHuaEntity choiceBean = entity.getListNoBean().get(i);
                        if (choiceBean != null && choiceBean.getLhpgXxList() != null) {
                            for (int j = 0; j < choiceBean.getLhpgXxList().size(); j++) {
                                for (int k = 0; k < ffxList.size(); k++) {
                                    if (choiceBean.getLhpgXxList().get(j).getBh().equals(ffxList.get(k).getBh())) {
                                        lhFz2 = StrUtils.add(lhFz2, ffxList.get(k).getDf());
                                    }
                                }
                            }
                        }
                    }
                }

                // fxXwFz sums df over every fxList entry.
                if (entity.getFxList() != null) {
                    fxList = entity.getFxList();
                    for (int i = 0; i < entity.getFxList().size(); i++) {
                        fxXwFz = StrUtils.add(fxXwFz, entity.getFxList().get(i).getDf());
                    }
                }

                // Total = lhFz1 + lhFz2 + cbpgPoint + fxXwFz. For example, 20 + 5 gives lhFz 25,
                // and adding a base of 30 and 10 gives pgFz 65, in the 30–69 band. cbpgPoint is
                // whatever the last getFirstRiskInfo reply set, or "0" if none has arrived yet.
                lhFz = StrUtils.add(lhFz1, lhFz2);
                pgFz = StrUtils.add(lhFz, cbpgPoint);
                pgFz = StrUtils.add(pgFz, fxXwFz);
                // parseInt needs pgFz to be an integer string. The bands are 70 and up, 30–69,
                // 1–29, and everything else, including zero and negative totals.
                int zongf = Integer.parseInt(pgFz);
                // Every band sets the same view state: the level is marked done, the low-level
                // section is hidden and the level entry is disabled.
                if (zongf >= 70) {
                    //高
                    binding.tvLvl.setText("已完成");
                    binding.linLow.setVisibility(View.GONE);
                    binding.tvLvl.setEnabled(false);
                } else {
                    if (zongf >= 30 && zongf <= 69) {
                        //中
                        binding.tvLvl.setText("已完成");
                        binding.linLow.setVisibility(View.GONE);
                        binding.tvLvl.setEnabled(false);
                    } else if (zongf >= 1 && zongf <= 29) {
                        //低
                        binding.tvLvl.setText("已完成");
                        binding.linLow.setVisibility(View.GONE);
                        binding.tvLvl.setEnabled(false);
                    } else {
                        binding.tvLvl.setText("已完成");
                        binding.linLow.setVisibility(View.GONE);
                        binding.tvLvl.setEnabled(false);
                    }
                }
            } else {
                // sfTg becomes "1" as soon as any item's choiceSFtg is "1", and "2" only when none
                // is. A null or empty list leaves sfTg and the label as they were. getChoiceSFtg
                // must not return null here.
                if (entity.getPgLowLvlEntityList() != null && entity.getPgLowLvlEntityList().size() > 0) {
                    subItemListBeanList = entity.getPgLowLvlEntityList();
                    String sfTgFlag = "";
                    for (int i = 0; i < entity.getPgLowLvlEntityList().size(); i++) {
                        if (entity.getPgLowLvlEntityList().get(i).getChoiceSFtg().equals("1")) {
                            sfTgFlag = "1";
                            break;
                        }
                    }

                    if (TextUtils.isEmpty(sfTgFlag)) {
                        sfTg = "2";
                        binding.tvLowLvl.setText("通过");
                    } else {
                        binding.tvLowLvl.setText("未通过");
                        sfTg = "1";
                    }
                }
            }
        }
    }

    //初步评估分数
    private void getCbPgPoint() {
        // Requests the base score for the area code and the current risk codes, without a loading
        // dialog. On success, cbpgPoint takes the score through StrUtils.getDev with "0" as the
        // default argument, and cbPgJg takes the result text. A non-zero status shows the server
        // message, and network failures keep the old values.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String url = StringHelper.buildQuery(new StringBuilder("xzqhdm=").append(hjdQxQhdm).append("&fxdj="), fxdjListString, token);
        RequestParams postData = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/assess/app/lhpg/getFirstRiskInfo?query=", url));
        postData.addHeader("Content-Type", "application/x-www-form-urlencoded");
        postData.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, postData, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PgChuBuEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<PgChuBuEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    cbpgPoint = StrUtils.getDev(data.getData().getScore(), "0");
                    cbPgJg = data.getData().getFirstRiskStr();
                } else {
                    XToastUtil.showToast(PingGuAddActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 拍照权限回调
     */
    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        //相机权限已打开
        if (choiceOpen == 1) {
            createFileMuLu();
            if (cameraPhoto != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 1);
            }
        }
    }

    private void postData() {
        // Checks run in screen order and stop at the first problem with a toast.
        if (StringHelper.isEditTextEmpty(binding.etPgUnit)) {
            XToastUtil.showToast(this, "请输入评估单位");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvPgTime)) {
            XToastUtil.showToast(this, "请选择评估日期");
            return;
        }

        if (StringHelper.isEditTextEmpty(binding.input.etPcsMj)) {
            XToastUtil.showToast(this, "请输入派出所责任民警");
            return;
        } else {
            // Officer names must have at least two characters after trimming. A single character
            // fails, and surrounding spaces do not count.
            if (TextUtils.isEmpty(binding.input.etPcsMj.getText().toString().trim()) || binding.input.etPcsMj.getText().toString().trim().length() < 2) {
                XToastUtil.showToast(this, "所输入的派出所责任民警要求不少于2个字");
                return;
            }
        }

        if (StringHelper.isEditTextEmpty(binding.input.etPcsZrld)) {
            XToastUtil.showToast(this, "请输入派出所责任领导");
            return;
        } else {
            if (TextUtils.isEmpty(binding.input.etPcsZrld.getText().toString().trim()) || binding.input.etPcsZrld.getText().toString().trim().length() < 2) {
                XToastUtil.showToast(this, "所输入的派出所责任领导要求不少于2个字");
                return;
            }
        }

        if (StringHelper.isEditTextEmpty(binding.input.etZrPcs)) {
            XToastUtil.showToast(this, "请输入责任派出所");
            return;
        }

        if (StringHelper.isEditTextEmpty(binding.input.etWangGe)) {
            XToastUtil.showToast(this, "请输入所属网格");
            return;
        }

        if (StringHelper.isEditTextEmpty(binding.input.etWangGeyuan)) {
            XToastUtil.showToast(this, "请输入网格员");
            return;
        } else {
            if (TextUtils.isEmpty(binding.input.etWangGeyuan.getText().toString().trim()) || binding.input.etWangGeyuan.getText().toString().trim().length() < 2) {
                XToastUtil.showToast(this, "所输入的网格员要求不少于2个字");
                return;
            }
        }

        if (StringHelper.isEditTextEmpty(binding.input.etCunSheGb)) {
            XToastUtil.showToast(this, "请输入村(社)干部");
            return;
        } else {
            if (TextUtils.isEmpty(binding.input.etCunSheGb.getText().toString().trim()) || binding.input.etCunSheGb.getText().toString().trim().length() < 2) {
                XToastUtil.showToast(this, "所输入的村(社)干部要求不少于2个字");
                return;
            }
        }

        if (StringHelper.isEditTextEmpty(binding.input.etZhenJieGb)) {
            XToastUtil.showToast(this, "请输入镇街干部");
            return;
        } else {
            if (TextUtils.isEmpty(binding.input.etZhenJieGb.getText().toString().trim()) || binding.input.etZhenJieGb.getText().toString().trim().length() < 2) {
                XToastUtil.showToast(this, "所输入的镇街干部要求不少于2个字");
                return;
            }
        }

        if (StringHelper.isTextViewEmpty(binding.tvChengSu)) {
            XToastUtil.showToast(this, "请输入本人陈述");
            return;
        }

        // These checks read the hidden single-line views, which getData and
        // onEvent(PingGuInputEntity) fill with the section text.
        if (StringHelper.isTextViewEmpty(binding.tvPgGroup)) {
            XToastUtil.showToast(this, "请输入工作小组评估情况");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvNext)) {
            XToastUtil.showToast(this, "请输入下一步工作计划");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvJdb)) {
            XToastUtil.showToast(this, "请输入街道（乡镇）禁毒办评估情况");
            return;
        }

        if (StringHelper.isTextViewEmpty(binding.tvLvl)) {
            XToastUtil.showToast(this, "请选择风险评估");
            return;
        }

        String postUrl;
        // pingBh selects update and a renWu of "2" overrides it. For example, an edit opened from
        // a task with tag "2" still posts to saveAssess, while an edit without a tag posts to
        // updateAssess.
        if (!TextUtils.isEmpty(pingBh) && (TextUtils.isEmpty(renWu) || !renWu.equals("2"))) {
            postUrl = "/assess/app/drugAssess/updateAssess";
        } else {
            postUrl = "/assess/app/drugAssess/saveAssess";
        }
        RequestParams postData = new RequestParams(StringHelper.buildUrl(new StringBuilder(), postUrl));
        JSONObject jsonObject = StringHelper.addTwoHeaders(postData, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // bh is sent only when editing and no pro extra was passed, so the server receives it
            // only on that path.
            if (!TextUtils.isEmpty(pingBh) && TextUtils.isEmpty(pro)) {
                jsonObject.put("bh", pingBh);
            }

            // sjLy is always "3". Each date passes through dealTime, so a date-only value gains a
            // midnight time.
            jsonObject.put("sjLy", "3");
            jsonObject.put("xyrxm", binding.tvName.getText().toString());
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("yjztbh", yjBh);
            jsonObject.put("yjztmc", yjMc);
            jsonObject.put("pgdw", binding.etPgUnit.getText().toString());
            jsonObject.put("pgsj", dealTime(binding.tvPgTime.getText().toString()));
            jsonObject.put("brcs", binding.tvChengSu.getText().toString());
            jsonObject.put("zylxrcs", binding.tvLxrSu.getText().toString());
            jsonObject.put("gzxzPg", group);
            jsonObject.put("gzxzQm", groupName);
            jsonObject.put("gzxzPgrq", dealTime(groupTime));
            jsonObject.put("xybgzjh", next);
            jsonObject.put("xybgzjhQm", nextName);
            jsonObject.put("xybgzjhRq", dealTime(nextTime));
            jsonObject.put("xzjdbPg", jdbXz);
            jsonObject.put("xzjdbQm", jdbXzName);
            jsonObject.put("xzjdbPgrq", dealTime(jdbXzTime));
            jsonObject.put("zrPcs", binding.input.etZrPcs.getText().toString());
            jsonObject.put("pcszrmj", binding.input.etPcsMj.getText().toString());
            jsonObject.put("pcszrld", binding.input.etPcsZrld.getText().toString());
            jsonObject.put("sswg", binding.input.etWangGe.getText().toString());
            jsonObject.put("wgy", binding.input.etWangGeyuan.getText().toString());
            jsonObject.put("csgb", binding.input.etCunSheGb.getText().toString());
            jsonObject.put("zjpagb", binding.input.etZhenJieGb.getText().toString());
            jsonObject.put("bz", binding.tvRemark.getText().toString());
            jsonObject.put("fxdj", fxdjListString);
            jsonObject.put("approval", approval);
            // Coordinates are read from the shared cache under the "lon" and "lat" keys.
            jsonObject.put("lng", XShareCacheUtils.getInstance().getString("lon"));
            jsonObject.put("lat", XShareCacheUtils.getInstance().getString("lat"));

            // Each risk code becomes an object {dm: code} in fxList.
            JSONArray array1 = new JSONArray();
            if (lveEntity != null && (lveEntity.getDm() != null && lveEntity.getDm().size() > 0)) {
                for (int i = 0; i < lveEntity.getDm().size(); i++) {
                    JSONObject lveObj = new JSONObject();
                    lveObj.put("dm", lveEntity.getDm().get(i));
                    array1.put(lveObj);
                }
            }

            // This return happens before the submit button is handed to the helper below, so the
            // button stays as it was.
            if (array1.length() <= 0) {
                XToastUtil.showToast(this, "请进行风险评估");
                return;
            }

            jsonObject.put("fxList", array1);
            jsonObject.put("pgFz", pgFz);
            // Quantified details and the lhFz, cbPgJg, jcFz and fxXwFz fields are sent only when
            // chosen items exist. Otherwise pgFz alone carries the total.
            if (listChoiceBean != null && listChoiceBean.size() > 0) {
                JSONArray array2 = new JSONArray();
                for (int choiceIndex = 0; choiceIndex < listChoiceBean.size(); choiceIndex++) {
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("yjLx", listChoiceBean.get(choiceIndex).getYjLx());
                    itemJson.put("ejLx", listChoiceBean.get(choiceIndex).getEjLx());
                    itemJson.put("sjLx", listChoiceBean.get(choiceIndex).getSjLx());
                    // Each option is sent with its bh, ms, fz and df, under lhpgXxXzList.
                    if (listChoiceBean.get(choiceIndex) != null && listChoiceBean.get(choiceIndex).getLhpgXxList() != null) {
                        JSONArray array3 = new JSONArray();
                        for (int a = 0; a < listChoiceBean.get(choiceIndex).getLhpgXxList().size(); a++) {
                            LiangHuaEntity.LhpgXxListBean lhpgXxListBean = listChoiceBean.get(choiceIndex).getLhpgXxList().get(a);
                            JSONObject scoreJson = new JSONObject();
                            scoreJson.put("bh", lhpgXxListBean.getBh());
                            scoreJson.put("ms", lhpgXxListBean.getMs());
                            scoreJson.put("fz", lhpgXxListBean.getFz());
                            scoreJson.put("df", lhpgXxListBean.getDf());
                            array3.put(scoreJson);
                        }
                        itemJson.put("lhpgXxXzList", array3);
                    }
                    array2.put(itemJson);
                }

                // Each fxList entry becomes its own item whose lhpgXxXzList holds exactly one
                // option built from the entry itself.
                if (fxList != null && fxList.size() > 0) {
                    for (int q = 0; q < fxList.size(); q++) {
                        JSONObject itemJson = new JSONObject();
                        itemJson.put("yjLx", fxList.get(q).getYjLx());
                        itemJson.put("ejLx", fxList.get(q).getEjLx());
                        itemJson.put("sjLx", fxList.get(q).getSjLx());
                        JSONArray array3 = new JSONArray();
                        JSONObject scoreJson = new JSONObject();
                        scoreJson.put("bh", fxList.get(q).getBh());
                        scoreJson.put("ms", fxList.get(q).getMs());
                        scoreJson.put("fz", fxList.get(q).getFz());
                        scoreJson.put("df", fxList.get(q).getDf());
                        array3.put(scoreJson);
                        itemJson.put("lhpgXxXzList", array3);
                        array2.put(itemJson);
                    }
                }

                // Unchosen items keep only the options whose bh matches an ffxList entry. An item
                // with no matches is still sent, with an empty lhpgXxXzList.
                if (listNoBean != null && listNoBean.size() > 0) {
                    for (int r = 0; r < listNoBean.size(); r++) {
                        JSONObject itemJson = new JSONObject();
                        itemJson.put("yjLx", listNoBean.get(r).getYjLx());
                        itemJson.put("ejLx", listNoBean.get(r).getEjLx());
                        itemJson.put("sjLx", listNoBean.get(r).getSjLx());
                        if (listNoBean.get(r) != null && listNoBean.get(r).getLhpgXxList() != null) {
                            JSONArray array4 = new JSONArray();
                            for (int s = 0; s < listNoBean.get(r).getLhpgXxList().size(); s++) {
                                LiangHuaEntity.LhpgXxListBean lhpgXxListBean = listNoBean.get(r).getLhpgXxList().get(s);
                                for (int j = 0; j < ffxList.size(); j++) {
                                    if (lhpgXxListBean.getBh().equals(ffxList.get(j).getBh())) {
                                        JSONObject scoreJson = new JSONObject();
                                        scoreJson.put("bh", lhpgXxListBean.getBh());
                                        scoreJson.put("ms", lhpgXxListBean.getMs());
                                        scoreJson.put("fz", lhpgXxListBean.getFz());
                                        scoreJson.put("df", lhpgXxListBean.getDf());
                                        array4.put(scoreJson);
                                    }
                                }
                            }
                            itemJson.put("lhpgXxXzList", array4);
                        }
                        array2.put(itemJson);
                    }
                }

                jsonObject.put("lhpgTmXzList", array2);
                jsonObject.put("lhFz", lhFz);
                jsonObject.put("cbPgJg", cbPgJg);
                jsonObject.put("jcFz", cbpgPoint);
                jsonObject.put("fxXwFz", fxXwFz);
            }

            // Sub-items and the overall sfTg are sent only when the list is non-empty.
            if (subItemListBeanList != null && subItemListBeanList.size() > 0) {
                JSONArray array0 = new JSONArray();
                for (int p = 0; p < subItemListBeanList.size(); p++) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("mc", subItemListBeanList.get(p).getMc());
                    jsonObject1.put("sfTg", subItemListBeanList.get(p).getSfTg());
                    jsonObject1.put("zddmDm", subItemListBeanList.get(p).getZddmDm());
                    jsonObject1.put("lx", subItemListBeanList.get(p).getLx());
                    array0.put(jsonObject1);
                }
                jsonObject.put("subItemList", array0);
                jsonObject.put("sfTg", sfTg);
            }

            // fjList is always sent, possibly empty. hz is derived by StrUtils.getFileType from
            // each saved path.
            JSONArray array = new JSONArray();
            if (imageAddImg != null && (imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0)) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    array.put(json);
                }
            }
            jsonObject.put("fjList", array);
        } catch (JSONException e) {

        }

        // The whole JSON body is encrypted with SM2Utils before posting. The helper here receives
        // the submit button, false and the token key, and the button is enabled again after a
        // non-zero status or a failed request.
        String jsonStr = SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token"), jsonObject.toString());

        //提交数据
        XHttpUtils.postJson(PingGuAddActivity.this, postData, jsonStr, DialogUtils.showLoadDialog(PingGuAddActivity.this, getString(R.string.submiting)), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // With renWu "2", the task is passed to sendGiveUp with pro, and the screen
                    // closes from that callback. Otherwise a message is chosen by pingBh, edit or
                    // add, and the screen closes at once.
                    if (!TextUtils.isEmpty(renWu) && renWu.equals("2")) {
                        TaskApprovalFactory.sendGiveUp(PingGuAddActivity.this, pro, giveUpResult -> onSaveFinished(giveUpResult));
                    } else {
                        if (!TextUtils.isEmpty(pingBh)) {
                            XToastUtil.showToast(PingGuAddActivity.this, PingGuAddActivity.this.getString(R.string.edit_sucess));
                        } else {
                            XToastUtil.showToast(PingGuAddActivity.this, PingGuAddActivity.this.getString(R.string.add_sucess));
                        }
                        onSaveFinished(result);
                    }
                } else {
                    XToastUtil.showToast(PingGuAddActivity.this, data.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int status, String errorMsg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Turns a date into a date-time string. A ten-character yyyy-MM-dd value gains " 00:00:00", a
     * value already ending in ":00" passes through as is, and null or empty becomes "".
     */
    private String dealTime(String time) {
        String dateStr;
        if (TextUtils.isEmpty(time)) {
            dateStr = "";
        } else {
            if (time.endsWith(":00")) {
                dateStr = time;
            } else {
                dateStr = time + " 00:00:00";
            }
        }
        return dateStr;
    }

    /**
     * Posts an empty PingGuListEntity for subscribed screens, then closes this one.
     */
    private void onSaveFinished(String result) {
        EventBus.getDefault().post(new PingGuListEntity());
        PingGuAddActivity.this.finish();
    }

    private void uploadFile(String path) {
        // Sends the file as the multipart "file" part, with a loading dialog per upload.
        RequestParams postData = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/upload"));
        postData.addBodyParameter("file", new File(path));
        XHttpUtils.uploadFile(this, postData, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        // Only the first returned file is added, and the grid is refreshed. A
                        // failed request adds nothing and shows no message.
                        imageAddImg.addImage(resultData.getData().get(0));
                        imageAddImg.notifyData();
                    }
                } else {
                    XToastUtil.showToast(PingGuAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String errorMsg) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public ActivityPingguAddBinding getViewBinding() {
        return ActivityPingguAddBinding.inflate(getLayoutInflater());
    }

}
