/*
 * Screen for creating or editing a one-person care plan record with three panels (plan, materials,
 * help outcome) that the radio group switches between. initView reads the person header and, when
 * a `bh` extra is present, locks the form into a pre-filled help state; getData then fills every
 * panel from an OnePeoCeInfoEntity passed as `msg` when editing. Dictionary dialogs, date pickers,
 * sub-screens and EventBus events write their picks into code fields such as bfLx, sfBfjh,
 * zlSPCode and sfWcbfCode, while three ImageAddUtil grids collect attachments uploaded one file at
 * a time. postData checks those fields in panel order, builds one JSON body, posts it encrypted
 * and, on success, posts a list-refresh event and closes.
 */
package com.norvotec.jd831.ui.works.care;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.norvotec.jd831.adapter.AssistanceTeamAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.OnePeoCeInfoEntity;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.bean.TrainingInfoEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.bean.assistance.AssistanceNrBean;
import com.norvotec.jd831.bean.assistance.AssistanceXieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityOnePeoCeAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceListActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.ImageAddUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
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

import unnamed.CommonHelper;
import unnamed.PictureSelectorHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * Acts as the click listener for every view wired in initListener and as the radio group listener,
 * so onClick dispatches on view id and onCheckedChanged on the checked button id.
 */
public class CareOnePeoCeAddActivity extends XBaseActivity<ActivityOnePeoCeAddBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Person id sent as xyrbh and used by getUserData; taken from the `id` extra, then replaced by
     * getXyrbh() when an edit record arrives in getData.
     */
    private String peoId;
    /**
     * from records which attachment grid the next upload lands in (0 plan, 1 materials, any other
     * value help); size only picks which refresh event is posted after a successful save,
     * TaskCenListEntity when it equals 1.
     */
    private int from = 0, size = 0;
    /**
     * Attachment grids for the plan, materials and help panels; postData turns each entry of
     * getPaths() into an lj, mc, hz, dx object.
     */
    private ImageAddUtil imageAddImg, imageAddZiFj, imageAddHelpFj;
    private String sfBfjh = "0"; //是否启用帮扶计划
    private String pagaLbCode; // 平安关爱类别
    private String zlSPCode = "0"; //是否提交资料审核
    private String zlGaCode; //平安关爱类别
    private String sfWcbfCode = "0"; //是否已经完成帮扶
    /**
     * Keeps every listed outcome with its choice flag; postData sends only the chosen ones, and
     * setHelpType clears it when the help type changes.
     */
    private ZiDianEventEntity helpCxEntity; //帮扶成效
    private String jyqkCode; //就业情况
    private String sfTj = "0"; //是否是人员采集提交过来的数据
    /**
     * careBh comes from the `bh` extra or the record's getTjBh() and, when non-empty, is sent back
     * as tjBh. bfLx is the help-type code that gates the care-type pickers and the training
     * section; bfLxName is only its label.
     */
    private String careBh, bfLx, bfLxName;
    /**
     * Record number from an edit record, sent as the top-level bh; onePeoCeBh goes inside bfjdXz
     * and also decides whether the success toast says edited or added.
     */
    private String jlBh;
    private String onePeoCeBh;
    /**
     * Filled from an edit record or from the training sub-screen result (request 1001); only sent
     * when bfLx is "1".
     */
    private TrainingInfoEntity trainingInfoEntity;
    /**
     * Taken from the first element of getYjztbhList() and sent as yjztbh; getUserData may
     * overwrite it when its response arrives.
     */
    private String yjBh;
    /**
     * Person passed as `info`; it is also forwarded to the training sub-screen.
     */
    private PeopleInfoEntity peopleListEntity;
    /**
     * Current responsible-person list, either rebuilt from the edit record or received on the bus;
     * serialised as bfxzList.
     */
    private AssistanceXieYiShiEventEntity xieYiShiEvent;

    @Override
    public ActivityOnePeoCeAddBinding getViewBinding() {
        return ActivityOnePeoCeAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        // Only views registered here reach onClick; the two assistance-group ids share one branch
        // there, as do the two training ids.
        binding.tvYrycType.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.plan.tvOnePfjh.setOnClickListener(this);
        binding.plan.tvOnePlanTime.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.plan.tvGaType.setOnClickListener(this);
        binding.zl.tvSpzl.setOnClickListener(this);
        binding.zl.tvPagaType.setOnClickListener(this);
        binding.zl.tvZlscTime.setOnClickListener(this);
        binding.help.tvSfHelp.setOnClickListener(this);
        binding.help.tvCxTime.setOnClickListener(this);
        binding.help.tvRemark.setOnClickListener(this);
        binding.help.tvHelpCx.setOnClickListener(this);
        binding.help.etOtherHelpCx.setOnClickListener(this);
        binding.help.tvAssistanceGroup.setOnClickListener(this);
        binding.help.tipsAssistanceGroup.setOnClickListener(this);
        binding.help.etOtherHelpTrain.setOnClickListener(this);
        binding.help.trainingInfo.getRoot().setOnClickListener(this);
        binding.help.etOtherHelpEmployment.setOnClickListener(this);
    }

    @Override
    public void initView() {
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        // Every extra is optional. A missing string leaves its field null, and size defaults to 0,
        // so a save posts OnePeoCeListEntity unless the caller passed 1.
        peoId = getIntent().getStringExtra("id");
        bfLxName = getIntent().getStringExtra("bf");
        bfLx = getIntent().getStringExtra("bfCode");
        careBh = getIntent().getStringExtra("bh");
        size = getIntent().getIntExtra("size", 0);
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // The header comes from a PeopleInfoEntity in `info` or, when that is absent, from the
        // separate `yjBh`, `name`, `work` and `card` string extras; in the first case the work
        // name is the entity's getFzrxm().
        if (peopleListEntity != null) {
            // yjBh is read only when the list exists, has an element and that element is non-null,
            // so an empty list leaves yjBh null.
            if (peopleListEntity.getYjztbhList() != null
                    && peopleListEntity.getYjztbhList().size() > 0
                    && peopleListEntity.getYjztbhList().get(0) != null) {
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
            }
            binding.tvName.setText(peopleListEntity.getXm());
            binding.tvWorkName.setText(peopleListEntity.getFzrxm());
            StringHelpers.showHiddenIdCard(peopleListEntity, binding.tvIdCard);
        } else {
            yjBh = getIntent().getStringExtra("yjBh");
            binding.tvName.setText(getIntent().getStringExtra("name"));
            binding.tvWorkName.setText(getIntent().getStringExtra("work"));
            binding.tvIdCard.setText(StrUtils.hideIdCard(getIntent().getStringExtra("card")));
        }

        StrUtils.getPhotoVideoText2(binding.plan.tvPhotoInfo, null);
        StrUtils.getPhotoVideoText2(binding.zl.tvPhotoInfo, null);
        StrUtils.getPhotoVideoText2(binding.help.tvPhotoInfo, null);
        binding.help.assistanceGroupRecycleNr.setLayoutManager(new LinearLayoutManager(this));
        // Each grid's add button opens a photo dialog that also sets from, which is how a later
        // upload finds its grid.
        imageAddImg = new ImageAddUtil(this, binding.plan.gridImg);
        imageAddImg.setOnImageAddListener(() -> showPlanPhotoDialog());

        imageAddZiFj = new ImageAddUtil(this, binding.zl.gridImg);
        imageAddZiFj.setOnImageAddListener(() -> showZlPhotoDialog());

        imageAddHelpFj = new ImageAddUtil(this, binding.help.gridImg);
        imageAddHelpFj.setOnImageAddListener(() -> showHelpPhotoDialog());
        // Registered here and unregistered in onDestroy; the three onEvent methods only receive
        // posts between those two points.
        EventBus.getDefault().register(this);

        //人员采集提交过来的
        if (!TextUtils.isEmpty(careBh)) {
            // A non-empty `bh` extra puts the form into the collected-data mode. The help type is
            // fixed to the passed label and its drop-down icon removed, sfTj becomes "1", the help
            // panel is shown with completion forced to "1" and locked, and getUserData refetches
            // the person.
            binding.tvYrycType.setText(bfLxName);
            binding.tvYrycType.setEnabled(false);
            binding.tvYrycType.setCompoundDrawables(null, null, null, null);
            sfTj = "1";
            getUserData();
            binding.radioGroup.check(R.id.rb_help);
            sfWcbfCode = "1";
            binding.help.tvSfHelp.setText(StrUtils.getIsWanChengText("1"));
            binding.help.tvSfHelp.setEnabled(false);
            // Panel visibility is set directly here to match the checked rb_help and the forced
            // completion value "1".
            binding.plan.linOne.setVisibility(View.GONE);
            binding.help.linIs.setVisibility(View.VISIBLE);
            binding.help.linThree.setVisibility(View.VISIBLE);
            // The `bfcx` extra seeds helpCxEntity with a single chosen entry, so postData sends
            // its code without the user opening the multi-choice screen; one passed outcome yields
            // bfcxs = [its getBfCx()].
            ZiDianEntity entity2 = (ZiDianEntity) getIntent().getSerializableExtra("bfcx");
            if (entity2 != null) {
                binding.help.tvHelpCx.setText(entity2.getBfCxMc());
                ArrayList<ZiDianEntity> list = new ArrayList<>();
                ZiDianEntity entity = new ZiDianEntity();
                entity.setBfCxMc(entity2.getBfCxMc());
                entity.setBfCx(entity2.getBfCx());
                entity.setBfLx(entity2.getBfLx());
                entity.setBfLxMc(entity2.getBfLxMc());
                entity.setChoice(true);
                list.add(entity);
                helpCxEntity = new ZiDianEventEntity();
                helpCxEntity.setZiDianEntityList(list);
            }

        }

        // Default training display: the summary card is hidden and the placeholder shown. getData
        // and the 1001 result swap them once training data exists.
        binding.help.trainingInfo.getRoot().setVisibility(View.GONE);
        binding.help.etOtherHelpTrain.setVisibility(View.VISIBLE);
    }

    @Override
    public void getData() {
        // Only the edit path does anything; with no `msg` extra, every field keeps the defaults
        // from its declaration and initView. This method fills views and the ImageAddUtil fields
        // created in initView, so it needs initView to have run first.
        OnePeoCeInfoEntity entity = (OnePeoCeInfoEntity) getIntent().getSerializableExtra("msg");
        if (entity != null) {
            // Identifiers from the record replace those from the extras: sfTj, careBh, onePeoCeBh,
            // jlBh and peoId all come from it, and getUserData then refetches the header for the
            // new peoId.
            sfTj = entity.getSfTj();
            careBh = entity.getTjBh();
            onePeoCeBh = entity.getBh();
            jlBh = entity.getJlBh();
            peoId = entity.getXyrbh();
            getUserData();
            // bfLx is only taken from the record when getBfLx() is non-null; otherwise the
            // `bfCode` extra value, if any, stays.
            if (entity.getBfLx() != null) {
                bfLx = entity.getBfLx().getCode();
                binding.tvYrycType.setText(entity.getBfLx().getName());
            }

            // Training and employment data apply only to help type "1". For any other or missing
            // type the section is hidden and the record's training fields are ignored.
            if (TextUtils.isEmpty(bfLx) || !bfLx.equals("1")) {
                binding.help.llTrainingSituation.setVisibility(View.GONE);
            } else {
                binding.help.llTrainingSituation.setVisibility(View.VISIBLE);
                // A non-null getPxbh() means the record already has training. Each text field
                // falls back to an empty string, so neither the card nor the later payload carries
                // null for them.
                if (entity.getPxbh() != null) {
                    trainingInfoEntity = new TrainingInfoEntity();
                    trainingInfoEntity.setPxbh(String.valueOf(entity.getPxbh()));
                    trainingInfoEntity.setTrainingContent((entity.getPxnr() != null ? entity.getPxnr() : ""));
                    trainingInfoEntity.setTrainingTime((entity.getPxsj() != null ? entity.getPxsj() : ""));
                    trainingInfoEntity.setTrainingAddress((entity.getPxdz() != null ? entity.getPxdz() : ""));
                    trainingInfoEntity.setJd((entity.getJd() != null ? entity.getJd() : ""));
                    trainingInfoEntity.setWd((entity.getWd() != null ? entity.getWd() : ""));
                    binding.help.trainingInfo.getRoot().setVisibility(View.VISIBLE);
                    binding.help.etOtherHelpTrain.setVisibility(View.GONE);
                    binding.help.trainingInfo.tvTrainingContent.setText(entity.getPxnr() != null ? entity.getPxnr() : "");
                    binding.help.trainingInfo.tvTrainingTime.setText(entity.getPxsj() != null ? entity.getPxsj() : "");
                    binding.help.trainingInfo.tvTrainingLocation.setText(entity.getPxdz() != null ? entity.getPxdz() : "");
                }
                // jyqk codes map to the same two labels the employment dialog in onClick offers;
                // any other non-empty code is stored but leaves the label unchanged.
                if (!TextUtils.isEmpty(entity.getJyqk())) {
                    jyqkCode = entity.getJyqk();
                    if ("1".equals(jyqkCode)) {
                        binding.help.etOtherHelpEmployment.setText("已就业");
                    } else if ("2".equals(jyqkCode)) {
                        binding.help.etOtherHelpEmployment.setText("未就业");
                    }
                }
            }

            //帮扶计划
            if (!TextUtils.isEmpty(entity.getSfBfjh())) {
                // sfBfjh keeps its default "0" when the record has none. "0" hides the plan
                // details and removes the left icon of tvAssistanceGroup; any other value shows
                // the details and sets ic_start, the same branching as onPlanHelpSelected.
                sfBfjh = entity.getSfBfjh();
                binding.plan.tvOnePfjh.setText(StrUtils.getIsQiYongText(entity.getSfBfjh()));
                if (entity.getSfBfjh().equals("0")) {
                    binding.help.tvAssistanceGroup.setCompoundDrawables(null, null, null, null);
                    binding.plan.linIs.setVisibility(View.GONE);
                } else {
                    binding.help.tvAssistanceGroup.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_start, 0, 0, 0);
                    binding.plan.linIs.setVisibility(View.VISIBLE);
                }
            }
            binding.plan.etPlanDec.setText(entity.getBfjhsm());
            binding.plan.etPlanName.setText(entity.getCyry());

            // The plan care type code and label come from getJhBfCx(); postData requires
            // pagaLbCode when the plan is enabled or when materials are submitted.
            if (entity.getJhBfCx() != null) {
                pagaLbCode = entity.getJhBfCx().getBfCx();
                binding.plan.tvGaType.setText(entity.getJhBfCx().getBfCxMc());
            }

            binding.plan.tvOnePlanTime.setText(entity.getJhwcsj());
            // Server attachments become OssFileEntity with lj as save path, mc as name and dx as
            // size, the same keys postData writes back, so saving without changes sends them again
            // as they were.
            if (entity.getJhzdFj() != null && entity.getJhzdFj().size() > 0) {
                for (int i = 0; i < entity.getJhzdFj().size(); i++) {
                    OssFileEntity file = new OssFileEntity();
                    file.setSavePath(entity.getJhzdFj().get(i).getLj());
                    file.setOriginName(entity.getJhzdFj().get(i).getMc());
                    file.setFileSize(entity.getJhzdFj().get(i).getDx());
                    imageAddImg.addImage(file);
                    imageAddImg.notifyData();
                }
            }

            //资料管理
            zlSPCode = entity.getSfTjzl();
            // zlSPCode is taken as is. "0" hides the materials details and any other value shows
            // them; getSfTjzl() is dereferenced here, so an edit record is expected to carry it.
            binding.zl.tvSpzl.setText(StrUtils.getIsXuYaoText(entity.getSfTjzl()));
            if (entity.getSfTjzl().equals("0")) {
                binding.zl.linIs.setVisibility(View.GONE);
            } else {
                binding.zl.linIs.setVisibility(View.VISIBLE);
            }
            binding.zl.etUnit.setText(entity.getSpdw());
            if (entity.getZlBfCx() != null) {
                zlGaCode = entity.getZlBfCx().getBfCx();
                binding.zl.tvPagaType.setText(entity.getZlBfCx().getBfCxMc());
            }
            binding.zl.etZlDec.setText(entity.getZlsm());
            binding.zl.tvZlscTime.setText(entity.getTjsj());
            if (entity.getZltjFj() != null && entity.getZltjFj().size() > 0) {
                for (int i = 0; i < entity.getZltjFj().size(); i++) {
                    OssFileEntity file = new OssFileEntity();
                    file.setSavePath(entity.getZltjFj().get(i).getLj());
                    file.setOriginName(entity.getZltjFj().get(i).getMc());
                    file.setFileSize(entity.getZltjFj().get(i).getDx());
                    imageAddZiFj.addImage(file);
                    imageAddZiFj.notifyData();
                }
            }

            //帮扶完成
            sfWcbfCode = entity.getSfWcbf();
            // Same pattern for completion: sfWcbfCode "0" hides the help detail block. getSfWcbf()
            // is also dereferenced without a null check.
            binding.help.tvSfHelp.setText(StrUtils.getIsWanChengText(entity.getSfWcbf()));
            if (entity.getSfWcbf().equals("0")) {
                binding.help.linIs.setVisibility(View.GONE);
            } else {
                binding.help.linIs.setVisibility(View.VISIBLE);
            }
            binding.help.tvCxTime.setText(entity.getCxsxsj());
            binding.help.tvRemark.setText(entity.getBfcgbz());
            // Each stored outcome becomes a chosen ZiDianEntity in helpCxEntity, so an unchanged
            // edit resends all of them; two outcomes on the record give a bfcxs with both codes.
            if (entity.getBfcxs() != null && entity.getBfcxs().size() > 0) {
                binding.help.tvHelpCx.setText(StrUtils.listToZiDianText(entity.getBfcxs()));
                ArrayList<ZiDianEntity> list = new ArrayList<>();
                for (int i = 0; i < entity.getBfcxs().size(); i++) {
                    ZiDianEntity entity2 = new ZiDianEntity();
                    entity2.setBfCxMc(entity.getBfcxs().get(i).getBfCxMc());
                    entity2.setBfCx(entity.getBfcxs().get(i).getBfCx());
                    entity2.setBfLx(entity.getBfcxs().get(i).getBfLx());
                    entity2.setBfLxMc(entity.getBfcxs().get(i).getBfLxMc());
                    entity2.setChoice(true);
                    list.add(entity2);
                }
                helpCxEntity = new ZiDianEventEntity();
                helpCxEntity.setZiDianEntityList(list);
            }

            if (entity.getBfcgFj() != null && entity.getBfcgFj().size() > 0) {
                for (int i = 0; i < entity.getBfcgFj().size(); i++) {
                    OssFileEntity file = new OssFileEntity();
                    file.setSavePath(entity.getBfcgFj().get(i).getLj());
                    file.setOriginName(entity.getBfcgFj().get(i).getMc());
                    file.setFileSize(entity.getBfcgFj().get(i).getDx());
                    imageAddHelpFj.addImage(file);
                    imageAddHelpFj.notifyData();
                }
            }

            //关爱帮扶责任人协议书
            if (entity.getBfxzList() != null && !entity.getBfxzList().isEmpty()) {
                // A non-empty responsible-person list is rebuilt into AssistanceNrBean objects,
                // with nulls turned into empty strings and bh values stringified, then shown in
                // the recycler with the empty-state tip hidden. An empty or missing list shows the
                // tip instead.
                xieYiShiEvent = new AssistanceXieYiShiEventEntity();
                ArrayList<AssistanceNrBean> nrBeanList = new ArrayList<>();
                for (OnePeoCeInfoEntity.BfxzBean bfxzBean : entity.getBfxzList()) {
                    AssistanceNrBean nrBean = new AssistanceNrBean();
                    nrBean.setBh(String.valueOf(bfxzBean.getBh()));
                    nrBean.setLgYrycJlBh(String.valueOf(bfxzBean.getLgYrycJlBh()));
                    nrBean.setXm(bfxzBean.getXm() != null ? bfxzBean.getXm() : "");
                    nrBean.setLxdh(bfxzBean.getLxdh() != null ? bfxzBean.getLxdh() : "");
                    nrBean.setZw(bfxzBean.getZw() != null ? bfxzBean.getZw() : "");
                    nrBean.setBz(bfxzBean.getBz() != null ? bfxzBean.getBz() : "");
                    nrBeanList.add(nrBean);
                }
                xieYiShiEvent.setNrBeanList(nrBeanList);
                binding.help.assistanceGroupRecycleNr.setVisibility(View.VISIBLE);
                binding.help.tipsAssistanceGroup.setVisibility(View.GONE);
                AssistanceTeamAdapter adapter = new AssistanceTeamAdapter(this, nrBeanList, "");
                binding.help.assistanceGroupRecycleNr.setAdapter(adapter);
                // Tapping any row opens AssistanceTeamActivity with the whole current list.
                adapter.setOnItemClickListener(position -> startAssistanceTeamFromEvent(position));
            } else {
                binding.help.assistanceGroupRecycleNr.setVisibility(View.GONE);
                binding.help.tipsAssistanceGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Submission passes through ButtonUtils.isFastClick, and postData runs only when that
        // returns true.
        if (v.getId() == R.id.bt_sure) {
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.et_other_help_employment) {
            // The employment dialog always offers the fixed codes "1" and "2", built with
            // anonymous-subclass initialisers; setEmploymentChoice stores the picked code in
            // jyqkCode.
            ArrayList<ZiDianEntity> list = new ArrayList<ZiDianEntity>() {{
                add(new ZiDianEntity() {{
                    setDm("1");
                    setMc("已就业");
                }});
                add(new ZiDianEntity() {{
                    setDm("2");
                    setMc("未就业");
                }});
            }};
            BaseZiDianDialog codeDialog = new BaseZiDianDialog(this, list);
            codeDialog.setOnClickDataListener(() -> setEmploymentChoice(codeDialog));
            codeDialog.show();
        } else if (v.getId() == R.id.tv_yryc_type) {
            //帮扶类型
            FactoryUtils.getBaseDataType(this, "bf_lx", list -> showHelpTypeDialog(list));
        } else if (v.getId() == R.id.tv_one_pfjh) {
            //是否启用帮扶计划
            CodeNameDialog codeDialog = new CodeNameDialog(this, StrUtils.getIsQiYongList());
            // The yes/no list comes from StrUtils.getIsQiYongList(); onPlanHelpSelected applies
            // the pick once the dialog reports a selection.
            codeDialog.setOnClickDataListener(() -> onPlanHelpSelected(codeDialog));
            codeDialog.show();
        } else if (v.getId() == R.id.tv_one_plan_time) {
            //计划完成时间
            Calendar timeTsBegin = Calendar.getInstance();
            // Calendar months start at 0, so this is 1 January 1900. The planned completion date
            // may lie in the future up to 31 December 2100; the picker opens at today.
            timeTsBegin.set(1900, 0, 1);
            // With the start set above, the plan date picker reaches 31 December 2100 (month index
            // 11), so a future completion date such as 2030-06-30 is accepted.
            Calendar timeTsEnd = Calendar.getInstance();
            timeTsEnd.set(2100, 12 - 1, 31);
            // The type array enables year, month and day only; onPlanDateSelected formats the
            // result as yyyy-MM-dd.
            TimePickerView customTime = new TimePickerBuilder(this, (date, v1) -> onPlanDateSelected(date, v1))
                    // 选中事件回调
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .setRangDate(timeTsBegin, timeTsEnd)
                    .setDate(Calendar.getInstance())
                    .build();
            customTime.show();
        } else if (v.getId() == R.id.tv_ga_type) {
            //关爱类型
            if (TextUtils.isEmpty(bfLx)) {
                // Care types are fetched per help type, so without bfLx there is nothing to list;
                // the same guard protects tv_paga_type and tv_help_cx.
                XToastUtil.showToast(this, "请先选择一人一策帮扶类型");
                return;
            }
            // The list arrives through the callback and showPlanCareTypeDialog shows it.
            FactoryUtils.getCareHelpType(this, bfLx, list -> showPlanCareTypeDialog(list));
        } else if (v.getId() == R.id.tv_spzl) {
            //是否提交资料审核
            CodeNameDialog codeDialog = new CodeNameDialog(this, StrUtils.getIsXuYaoList());
            // The yes/no list comes from StrUtils.getIsXuYaoList(); onZlSubmitSelected applies the
            // pick.
            codeDialog.setOnClickDataListener(() -> onZlSubmitSelected(codeDialog));
            codeDialog.show();
        } else if (v.getId() == R.id.tv_paga_type) {
            //关爱类别
            if (TextUtils.isEmpty(bfLx)) {
                XToastUtil.showToast(this, "请先选择一人一策帮扶类型");
                return;
            }
            FactoryUtils.getCareHelpType(this, bfLx, list -> showZlCareTypeDialog(list));
        } else if (v.getId() == R.id.tv_zlsc_time) {
            //资料上传时间
            Calendar timeTsBegin = Calendar.getInstance();
            timeTsBegin.set(1900, 0, 1);
            // Unlike the plan date, the materials upload date range ends at the current moment and
            // the picker opens there, so a future date cannot be picked.
            Calendar timeTsEnd = Calendar.getInstance();
            TimePickerView customTime = new TimePickerBuilder(this, (date, v1) -> onZlDateSelected(date, v1))
                    // 选中事件回调
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .setRangDate(timeTsBegin, timeTsEnd)
                    .setDate(timeTsEnd)
                    .build();
            customTime.show();
        } else if (v.getId() == R.id.tv_sf_help) {
            //是否已经完成帮扶
            CodeNameDialog codeDialog = new CodeNameDialog(this, StrUtils.getIsWanChengList());
            codeDialog.setOnClickDataListener(() -> onHelpSelected(codeDialog));
            codeDialog.show();
        } else if (v.getId() == R.id.tv_cx_time) {
            //成效生效时间
            Calendar timeTsBegin = Calendar.getInstance();
            timeTsBegin.set(1900, 0, 1);
            // Same range as the upload date: 1 January 1900 up to now, opening at now.
            Calendar timeTsEnd = Calendar.getInstance();
            TimePickerView customTime = new TimePickerBuilder(this, (date, v1) -> onHelpDateSelected(date, v1))
                    // 选中事件回调
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(getResources().getColor(R.color.black))
                    .setSubmitColor(getResources().getColor(R.color.black))
                    .setRangDate(timeTsBegin, timeTsEnd)
                    .setDate(timeTsEnd)
                    .build();
            customTime.show();
        } else if (v.getId() == R.id.tv_remark) {
            // Tab 1 tells the shared input screen and onEvent(InputEntity) that the text belongs
            // to the remark; the current remark goes along as `info`, so editing starts from it.
            Bundle bundle = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            //Tab=1是备注
            bundle.putInt("tab", 1);
            StringHelper.putTextIntoBundle(binding.help.tvRemark, bundle, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_help_cx) {
            if (TextUtils.isEmpty(bfLx)) {
                XToastUtil.showToast(this, "请先选择一人一策帮扶类型");
                return;
            }
            Bundle bundle = new Bundle();
            // The multi-choice screen is opened with from 1, the `kdx` parameter and bfLx; the
            // current helpCxEntity is passed as `data` only when one exists.
            bundle.putInt("from", 1);
            bundle.putString("param", "kdx");
            bundle.putString("val", bfLx);
            bundle.putString("title", "帮扶成效（可多选)");
            if (helpCxEntity != null) {
                bundle.putSerializable("data", helpCxEntity);
            }
            XIntentUtil.redirectToNextActivity(this, MulChoiceListActivity.class, bundle);
        } else if (v.getId() == R.id.et_other_help_cx) {
            // Tab 2 routes the returned text to etOtherHelpCx; the current text goes along as
            // `info` with a len of "200".
            Bundle bundle = CommonHelper.makeBundle("title", "其他帮扶成效", "hint", "请输入在其他帮扶成效");
            bundle.putString("info", binding.help.etOtherHelpCx.getText().toString());
            //Tab=2是其他帮扶成效
            bundle.putString("len", "200");
            bundle.putInt("tab", 2);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.tv_assistance_group || v.getId() == R.id.tips_assistance_group) {
            //关爱帮扶责任人协议书
            Bundle bundle = new Bundle();
            // The current list, if any, is handed over for editing; the screen's list is then
            // replaced when an AssistanceXieYiShiEventEntity is received.
            if (xieYiShiEvent != null) {
                bundle.putSerializable("info", xieYiShiEvent);
            }
            XIntentUtil.redirectToNextActivity(this, AssistanceTeamActivity.class, bundle);
        } else if (v.getId() == R.id.et_other_help_train || v.getId() == R.id.training_info) {
            //帮扶培训情况
            Bundle bundle = new Bundle();
            // Unlike the other sub-screens, this one is started for a result with request code
            // 1001, which onActivityResult reads back as a TrainingInfoEntity under
            // `trainingInfo`.
            bundle.putString("id", peoId);
            bundle.putSerializable("info", peopleListEntity);
            if (trainingInfoEntity != null) {
                bundle.putSerializable("trainingInfo", trainingInfoEntity);
            }
            XIntentUtil.redirectToSubActivity(this, TrainingSituationActivity.class, bundle, 1001);
        }

    }

    private void postData() {
        // Builds the save request for /care/app/yryc/saveYryc. Top-level fields describe the
        // person and help type, the nested bfjdXz object carries the three panels, and optional
        // bfxzList and training fields follow. Each failed check shows a toast and returns before
        // anything is sent.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/app/yryc/saveYryc"));
        JSONObject jsonObject = StringHelper.addTwoHeaders(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            // jlBh is present only when editing, so a new record is sent without a top-level bh.
            if (!TextUtils.isEmpty(jlBh)) {
                jsonObject.put("bh", jlBh);
            }
            jsonObject.put("xyrbh", peoId);
            jsonObject.put("yjztbh", yjBh);
            jsonObject.put("bfLx", bfLx);// 帮扶类型
            jsonObject.put("sjLy", "3");// 数据来源
            // This object becomes bfjdXz; its own bh is the edit record's getBh().
            JSONObject object = new JSONObject();
            if (!TextUtils.isEmpty(onePeoCeBh)) {
                object.put("bh", onePeoCeBh);
            }
            // Required checks run in panel order, plan first, so the first missing item is the one
            // reported. For example, sfBfjh "1" with a description and care type but no completion
            // date stops at the date toast.
            if (TextUtils.isEmpty(bfLx)) {
                XToastUtil.showToast(this, "请选择一人一策帮扶类型");
                return;
            }

            if (TextUtils.isEmpty(sfBfjh)) {
                XToastUtil.showToast(this, "请选择是否启用帮扶计划");
                return;
            }
            if (!TextUtils.isEmpty(sfBfjh) && sfBfjh.equals("1") && TextUtils.isEmpty(binding.plan.etPlanDec.getText().toString())) {
                XToastUtil.showToast(this, "请输入帮扶计划说明");
                return;
            }
            if (!TextUtils.isEmpty(sfBfjh) && sfBfjh.equals("1") && TextUtils.isEmpty(pagaLbCode)) {
                XToastUtil.showToast(this, "请选择计划平安关爱的类别");
                return;
            }
            if (!TextUtils.isEmpty(sfBfjh) && sfBfjh.equals("1") && TextUtils.isEmpty(binding.plan.tvOnePlanTime.getText().toString())) {
                XToastUtil.showToast(this, "请选择帮扶计划（预计）完成时间");
                return;
            }
            object.put("sfBfjh", sfBfjh);//是否启用帮扶计划
            object.put("bfjhsm", binding.plan.etPlanDec.getText().toString());// 帮扶计划说明
            object.put("jhBfCx", pagaLbCode);// 计划平安关爱的类别
            // qtbfcx is read from etOtherHelpCx, which only onEvent with tab 2 fills.
            object.put("qtbfcx", binding.help.etOtherHelpCx.getText());// 其他帮扶成效
            object.put("jhwcsj", binding.plan.tvOnePlanTime.getText().toString());// 计划完成时间
            // Each attachment is sent as lj (save path), mc (name), hz (type derived from the save
            // path) and dx (size); jhzdFj is added only when the grid holds at least one file.
            JSONArray jlbyzpArr = new JSONArray();
            if (imageAddImg != null && imageAddImg.getPaths() != null && imageAddImg.getPaths().size() > 0) {
                for (int i = 0; i < imageAddImg.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddImg.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddImg.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddImg.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddImg.getPaths().get(i).getFileSize());
                    jlbyzpArr.put(json);
                }
                object.put("jhzdFj", jlbyzpArr);// 计划制定附件
            }
            // An enabled plan needs at least one plan attachment; with sfBfjh "0" the array may be
            // empty and jhzdFj is left out.
            if (sfBfjh.equals("1") && jlbyzpArr.length() <= 0) {
                XToastUtil.showToast(this, "请上传计划制定附件");
                return;
            }

            if (TextUtils.isEmpty(zlSPCode)) {
                XToastUtil.showToast(this, "请选择是否需要提交资料审批");
                return;
            }
            // When zlSPCode is "1", the unit, the materials care type, the plan care type
            // pagaLbCode, the description and the upload date are all required, checked in that
            // order.
            if (!TextUtils.isEmpty(zlSPCode) && zlSPCode.equals("1") && TextUtils.isEmpty(binding.zl.etUnit.getText().toString())) {
                XToastUtil.showToast(this, "请输入审批单位");
                return;
            }
            if (!TextUtils.isEmpty(zlSPCode) && zlSPCode.equals("1") && TextUtils.isEmpty(zlGaCode)) {
                XToastUtil.showToast(this, "请选择资料提交的平安关爱的类别");
                return;
            }
            if (!TextUtils.isEmpty(zlSPCode) && zlSPCode.equals("1") && TextUtils.isEmpty(pagaLbCode)) {
                XToastUtil.showToast(this, "请选择计划平安关爱的类别");
                return;
            }
            if (!TextUtils.isEmpty(zlSPCode) && zlSPCode.equals("1") && TextUtils.isEmpty(binding.zl.etZlDec.getText().toString())) {
                XToastUtil.showToast(this, "请输入资料说明");
                return;
            }
            if (!TextUtils.isEmpty(zlSPCode) && zlSPCode.equals("1") && TextUtils.isEmpty(binding.zl.tvZlscTime.getText().toString())) {
                XToastUtil.showToast(this, "请选择资料上传时间");
                return;
            }
            object.put("sfTjzl", zlSPCode);// 是否提交资料审批
            object.put("spdw", binding.zl.etUnit.getText().toString());// 审批单位
            object.put("zlBfCx", zlGaCode);// 资料提交的平安关爱类别
            object.put("zlsm", binding.zl.etZlDec.getText().toString());// 资料说明
            object.put("tjsj", binding.zl.tvZlscTime.getText().toString());// 资料提交时间
            JSONArray zltjFjArr = new JSONArray();
            if (imageAddZiFj != null && imageAddZiFj.getPaths() != null && imageAddZiFj.getPaths().size() > 0) {
                for (int i = 0; i < imageAddZiFj.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddZiFj.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddZiFj.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddZiFj.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddZiFj.getPaths().get(i).getFileSize());
                    zltjFjArr.put(json);
                }
                object.put("zltjFj", zltjFjArr);
            }
            // Submitting materials also needs at least one materials attachment.
            if (zlSPCode.equals("1") && zltjFjArr.length() <= 0) {
                XToastUtil.showToast(this, "请上传资料附件");
                return;
            }
            if (TextUtils.isEmpty(sfWcbfCode)) {
                XToastUtil.showToast(this, "请选择是否已经完成帮扶");
                return;
            }

            // Only entries whose isChoice() is true contribute their getBfCx() code; three listed
            // outcomes with two chosen give a two-element bfcxs. The array is always sent, empty
            // when nothing is chosen.
            JSONArray bfcxsArr = new JSONArray();
            if (helpCxEntity != null && helpCxEntity.getZiDianEntityList() != null && helpCxEntity.getZiDianEntityList().size() > 0) {
                for (int i = 0; i < helpCxEntity.getZiDianEntityList().size(); i++) {
                    if (helpCxEntity.getZiDianEntityList().get(i).isChoice()) {
                        bfcxsArr.put(helpCxEntity.getZiDianEntityList().get(i).getBfCx());
                    }
                }
            }
            object.put("bfcxs", bfcxsArr);// 帮扶成效
            // Completed help (sfWcbfCode "1") requires at least one chosen outcome and an
            // effective date; with "0" both may be empty.
            if (sfWcbfCode.equals("1") && bfcxsArr.length() <= 0) {
                XToastUtil.showToast(this, "请选择帮扶成效");
                return;
            }
            if (!TextUtils.isEmpty(sfWcbfCode) && sfWcbfCode.equals("1") && TextUtils.isEmpty(binding.help.tvCxTime.getText().toString())) {
                XToastUtil.showToast(this, "请选择成效生效时间");
                return;
            }
            object.put("sfWcbf", sfWcbfCode);// 是否已完成帮扶
            object.put("cxsxsj", binding.help.tvCxTime.getText().toString());// 成效生效时间
            object.put("bfcgbz", binding.help.tvRemark.getText().toString());// 备注
            // Help attachments are optional, and bfcgFj is always written, unlike jhzdFj and
            // zltjFj.
            JSONArray bfcgFjArr = new JSONArray();
            if (imageAddHelpFj != null && imageAddHelpFj.getPaths() != null && imageAddHelpFj.getPaths().size() > 0) {
                for (int i = 0; i < imageAddHelpFj.getPaths().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("lj", imageAddHelpFj.getPaths().get(i).getSavePath());
                    json.put("mc", imageAddHelpFj.getPaths().get(i).getOriginName());
                    json.put("hz", StrUtils.getFileType(imageAddHelpFj.getPaths().get(i).getSavePath()));
                    json.put("dx", imageAddHelpFj.getPaths().get(i).getFileSize());
                    bfcgFjArr.put(json);
                }
            }
            object.put("bfcgFj", bfcgFjArr);
            jsonObject.put("bfjdXz", object);
            jsonObject.put("sfTj", sfTj);// 是否是人员采集提交过来的数据

            //关爱帮扶责任人协议书
            JSONArray bfxzListArr = new JSONArray();
            // bh and lgYrycJlBh are written only when non-empty, so rows added in this session go
            // out without them while rows from the edit record keep theirs.
            if (xieYiShiEvent != null && !xieYiShiEvent.getNrBeanList().isEmpty()) {
                for (AssistanceNrBean nrBean : xieYiShiEvent.getNrBeanList()) {
                    JSONObject json = new JSONObject();
                    if (!TextUtils.isEmpty(nrBean.getBh())) {
                        json.put("bh", nrBean.getBh());
                    }
                    if (!TextUtils.isEmpty(nrBean.getLgYrycJlBh())) {
                        json.put("lgYrycJlBh", nrBean.getLgYrycJlBh());
                    }
                    json.put("xm", nrBean.getXm());
                    json.put("lxdh", nrBean.getLxdh());
                    json.put("zw", nrBean.getZw());
                    json.put("bz", nrBean.getBz());
                    bfxzListArr.put(json);
                }
                jsonObject.put("bfxzList", bfxzListArr);
            }

            //培训相关
            if (!TextUtils.isEmpty(bfLx) && bfLx.equals("1")) {
                // Training fields and jyqk are sent only for help type "1". button becomes 1 only
                // when training info exists, and the check below writes 0 in every other case.
                if (trainingInfoEntity != null) {
                    if (!TextUtils.isEmpty(trainingInfoEntity.getPxbh())) {
                        jsonObject.put("pxbh", trainingInfoEntity.getPxbh()); //培训编号
                    }
                    jsonObject.put("pxnr", trainingInfoEntity.getTrainingContent()); //培训内容
                    jsonObject.put("pxsj", trainingInfoEntity.getTrainingTime()); //培训时间
                    jsonObject.put("pxdz", trainingInfoEntity.getTrainingAddress()); //培训地址
                    jsonObject.put("jd", trainingInfoEntity.getJd());//经度
                    jsonObject.put("wd", trainingInfoEntity.getWd());//纬度
                    jsonObject.put("button", 1);
                }
                if (!TextUtils.isEmpty(jyqkCode)) {
                    jsonObject.put("jyqk", jyqkCode); //就业情况1、已就业；2、未就业
                }
            }

            if (!jsonObject.has("button")) {
                jsonObject.put("button", 0);
            }

            // tjBh links the save to the collected record whenever careBh is known.
            if (!TextUtils.isEmpty(careBh)) {
                jsonObject.put("tjBh", careBh);
            }
        } catch (JSONException e) {

        }
        // The submit button is disabled through this helper, whose returned string is the first
        // argument to SM2Utils.encrypt. The callbacks re-enable the button on a non-zero status or
        // a failed request, while success finishes the screen.
        String token = ProviderHelpers.setEnabledGetString(binding.btSure, false, "params_token");
        // The posted body is the encrypted text of the whole JSON object, sent while a submitting
        // dialog is shown.
        XHttpUtils.postJsonNoCan(this, requestParams, SM2Utils.encrypt(token, jsonObject.toString()), DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success. onePeoCeBh tells an edit from an add for the toast, and
                // size picks the event: 1 posts TaskCenListEntity, anything else
                // OnePeoCeListEntity.
                if (xResultData.getStatus() == 0) {
                    if (!TextUtils.isEmpty(onePeoCeBh)) {
                        XToastUtil.showToast(CareOnePeoCeAddActivity.this, getString(R.string.edit_sucess));
                    } else {
                        XToastUtil.showToast(CareOnePeoCeAddActivity.this, getString(R.string.add_sucess));
                    }
                    if (size == 1) {
                        EventBus.getDefault().post(new TaskCenListEntity());
                    } else {
                        EventBus.getDefault().post(new OnePeoCeListEntity());
                    }
                    finish();
                } else {
                    XToastUtil.showToast(CareOnePeoCeAddActivity.this, xResultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                binding.btSure.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Fetches the person's basic data by GET, with xyrbh=peoId and the stored token combined by
     * appendWithToken into the query value. The call returns asynchronously, so yjBh and the
     * header change only when the response arrives; postData uses whatever yjBh holds at submit
     * time.
     */
    private void getUserData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String json = StringHelper.appendWithToken(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", json));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // Only status 0 with non-null data updates anything; a non-zero status or onFailed
                // leaves the header as initView set it.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        if (xResultData.getData().getYjztbhList() != null
                                && xResultData.getData().getYjztbhList().size() > 0
                                && xResultData.getData().getYjztbhList().get(0) != null) {
                            yjBh = xResultData.getData().getYjztbhList().get(0).getYjztbh();
                        }
                        binding.tvName.setText(xResultData.getData().getXm());
                        // The work name shown here is the logged-in user's name, not the entity's
                        // getFzrxm() that initView uses.
                        binding.tvWorkName.setText(UserInfoUtils.getUserInfo().getUserName());
                        StringHelpers.showHiddenIdCard(xResultData.getData(), binding.tvIdCard);
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 计划制定附件
     */
    private void showPlanPhotoDialog() {
        // from is set before the dialog opens, so the upload result goes to the plan grid. Type
        // "1" opens the camera with compression and request 909; any other type opens the gallery
        // with request 188.
        from = 0;
        DialogUtils.showPhotoDialog(this, (type, name) -> {
            if (type.equals("1")) {
                PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(new XImageFileCompressEngine()).forResultActivity(909);
            } else {
                PictureSelectorHelper.startForResult(PictureSelectorHelper.openImageGallery(PictureSelector.create(this), false)
                        .setImageEngine(XGlideEngine.createGlideEngine()), 188);
            }
        });
    }

    /**
     * 资料附件
     */
    private void showZlPhotoDialog() {
        // from 1 routes uploads to the materials grid. The request codes match the plan dialog's,
        // so only from tells the panels apart.
        from = 1;
        DialogUtils.showPhotoDialog(this, (type, name) -> {
            if (type.equals("1")) {
                PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(new XImageFileCompressEngine()).forResultActivity(909);
            } else {
                PictureSelectorHelper.startForResult(PictureSelectorHelper.openImageGallery(PictureSelector.create(this), false)
                        .setImageEngine(XGlideEngine.createGlideEngine()), 188);
            }
        });
    }

    /**
     * 帮扶成果附件
     */
    private void showHelpPhotoDialog() {
        // from 2 routes uploads to the help grid through the final else branch in uploadFile.
        from = 2;
        DialogUtils.showPhotoDialog(this, (type, name) -> {
            if (type.equals("1")) {
                PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(new XImageFileCompressEngine()).forResultActivity(909);
            } else {
                PictureSelectorHelper.startForResult(PictureSelectorHelper.openImageGallery(PictureSelector.create(this), false)
                        .setImageEngine(XGlideEngine.createGlideEngine()), 188);
            }
        });
    }

    /**
     * Static forwarder to setEmploymentChoice on the given activity; the lambdas in this class
     * call the instance methods directly. The other public static methods below forward the same
     * way.
     */
    public static void applyEmploymentChoice(CareOnePeoCeAddActivity owner, BaseZiDianDialog codeDialog) {
        owner.setEmploymentChoice(codeDialog);
    }

    /**
     * 就业情况
     */
    private void setEmploymentChoice(BaseZiDianDialog codeDialog) {
        // jyqkCode takes the picked code, "1" or "2", and the field shows its label.
        jyqkCode = codeDialog.getData().getDm();
        binding.help.etOtherHelpEmployment.setText(codeDialog.getData().getMc());
    }

    private void showHelpTypeDialog(List<ZiDianEntity> list) {
        // The fetched list is cast to ArrayList for the dialog constructor, so the callback must
        // deliver an ArrayList or the cast throws.
        BaseZiDianDialog codeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        codeDialog.setOnClickDataListener(() -> setHelpType(codeDialog));
        codeDialog.show();
    }

    public static void onBfLxSelected(CareOnePeoCeAddActivity owner, BaseZiDianDialog codeDialog) {
        owner.setHelpType(codeDialog);
    }

    /**
     * 帮扶类型
     */
    private void setHelpType(BaseZiDianDialog codeDialog) {
        // bfLx becomes whatever applyDictSelection returns for this dialog and tvYrycType.
        bfLx = StringHelper.applyDictSelection(codeDialog, binding.tvYrycType);

        //每次选择完帮扶类型都需要重置其他类型的分类和文案
        binding.plan.tvGaType.setText("");
        // Plan and materials care types and the chosen outcomes depend on bfLx, so their codes and
        // labels are cleared together; a stale code would otherwise pass the postData checks with
        // a type from the old category. trainingInfoEntity and jyqkCode are kept but only sent
        // while bfLx is "1".
        pagaLbCode = "";
        binding.zl.tvPagaType.setText("");
        zlGaCode = "";
        if (helpCxEntity != null) {
            helpCxEntity = null;
        }
        binding.help.tvHelpCx.setText("");
        // The training section follows the new type, as in getData.
        if (!TextUtils.isEmpty(bfLx) && bfLx.equals("1")) {
            binding.help.llTrainingSituation.setVisibility(View.VISIBLE);
        } else {
            binding.help.llTrainingSituation.setVisibility(View.GONE);
        }
    }

    public static void onPlanHelpSelected(CareOnePeoCeAddActivity owner, CodeNameDialog codeDialog) {
        owner.onPlanHelpSelected(codeDialog);
    }

    private void onPlanHelpSelected(CodeNameDialog codeDialog) {
        // The stored sfBfjh comes from applyCodeSelection, while the visibility branch reads the
        // dialog's code directly; "0" hides the plan details and clears the assistance-group icon.
        sfBfjh = StringHelper.applyCodeSelection(codeDialog, binding.plan.tvOnePfjh);
        if (codeDialog.getCode().getCode().equals("0")) {
            binding.help.tvAssistanceGroup.setCompoundDrawables(null, null, null, null);
            binding.plan.linIs.setVisibility(View.GONE);
        } else {
            binding.help.tvAssistanceGroup.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_start, 0, 0, 0);
            binding.plan.linIs.setVisibility(View.VISIBLE);
        }
    }

    public static void onPlanTimeSelect(CareOnePeoCeAddActivity owner, Date date, View view) {
        owner.onPlanDateSelected(date, view);
    }

    private void onPlanDateSelected(Date date, View view) {
        // yyyy-MM-dd is the form both shown and sent as jhwcsj.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.plan.tvOnePlanTime.setText(time);
    }

    private void showPlanCareTypeDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog codeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        codeDialog.setOnClickDataListener(() -> setPlanCareType(codeDialog));
        codeDialog.show();
    }

    public static void onPlanTypeSelected(CareOnePeoCeAddActivity owner, BaseZiDianDialog codeDialog) {
        owner.setPlanCareType(codeDialog);
    }

    /**
     * Stores the care type code sent as jhBfCx and shows its label.
     */
    private void setPlanCareType(BaseZiDianDialog codeDialog) {
        binding.plan.tvGaType.setText(codeDialog.getData().getBfCxMc());
        pagaLbCode = codeDialog.getData().getBfCx();
    }

    public static void onZlSubmitSelected(CareOnePeoCeAddActivity owner, CodeNameDialog codeDialog) {
        owner.onZlSubmitSelected(codeDialog);
    }

    private void onZlSubmitSelected(CodeNameDialog codeDialog) {
        // zlSPCode "0" hides the materials detail block; other values show it and make its fields
        // required in postData.
        zlSPCode = StringHelper.applyCodeSelection(codeDialog, binding.zl.tvSpzl);
        if (codeDialog.getCode().getCode().equals("0")) {
            binding.zl.linIs.setVisibility(View.GONE);
        } else {
            binding.zl.linIs.setVisibility(View.VISIBLE);
        }
    }

    private void showZlCareTypeDialog(List<ZiDianEntity> list) {
        BaseZiDianDialog codeDialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) list);
        codeDialog.setOnClickDataListener(() -> setZlCareType(codeDialog));
        codeDialog.show();
    }

    public static void onZlTypeSelected(CareOnePeoCeAddActivity owner, BaseZiDianDialog codeDialog) {
        owner.setZlCareType(codeDialog);
    }

    /**
     * This code is sent as zlBfCx.
     */
    private void setZlCareType(BaseZiDianDialog codeDialog) {
        binding.zl.tvPagaType.setText(codeDialog.getData().getBfCxMc());
        zlGaCode = codeDialog.getData().getBfCx();
    }

    private void onZlDateSelected(Date date, View view) {
        // Formatted the same way and sent as tjsj.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.zl.tvZlscTime.setText(time);
    }

    public static void onHelpSelected(CareOnePeoCeAddActivity owner, CodeNameDialog codeDialog) {
        owner.onHelpSelected(codeDialog);
    }

    private void onHelpSelected(CodeNameDialog codeDialog) {
        // sfWcbfCode "0" hides the help detail block; any other value shows it and makes outcomes
        // and the effective date required.
        sfWcbfCode = StringHelper.applyCodeSelection(codeDialog, binding.help.tvSfHelp);
        if (codeDialog.getCode().getCode().equals("0")) {
            binding.help.linIs.setVisibility(View.GONE);
        } else {
            binding.help.linIs.setVisibility(View.VISIBLE);
        }
    }

    private void onHelpDateSelected(Date date, View view) {
        // Sent as cxsxsj.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.help.tvCxTime.setText(time);
    }

    //跳转关爱帮扶责任人协议书修改
    private void startAssistanceTeamFromEvent(int position) {
        // Same launch as the assistance-group click in onClick: the whole list is passed, not just
        // the tapped row.
        Bundle bundle = new Bundle();
        if (xieYiShiEvent != null) {
            bundle.putSerializable("info", xieYiShiEvent);
        }
        XIntentUtil.redirectToNextActivity(this, AssistanceTeamActivity.class, bundle);
    }

    //跳转关爱帮扶责任人协议书修改
    private void openAssistanceTeamFromEvent(int position) {
        // Same launch as startAssistanceTeamFromEvent; this one is wired to rows shown after a bus
        // event.
        Bundle bundle = new Bundle();
        if (xieYiShiEvent != null) {
            bundle.putSerializable("info", xieYiShiEvent);
        }
        XIntentUtil.redirectToNextActivity(this, AssistanceTeamActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if (event != null) {
            // Tabs match the bundles built in onClick, 1 for the remark and 2 for other outcomes;
            // any other tab is ignored.
            if (event.getTab() == 1) {
                binding.help.tvRemark.setText(event.getInfo());
            } else if (event.getTab() == 2) {
                binding.help.etOtherHelpCx.setText(event.getInfo());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {
        if (event != null) {
            // Replaces the whole outcome list, unchosen entries included, and rebuilds the label
            // from it.
            helpCxEntity = event;
            binding.help.tvHelpCx.setText(StrUtils.listToZiDianText(event.getZiDianEntityList()));
        }
    }

    //接受关爱帮扶责任人协议书传递数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AssistanceXieYiShiEventEntity event) {
        if (event != null) {
            // A received list replaces xieYiShiEvent, and a fresh adapter is built over it, so the
            // recycler shows the latest list.
            xieYiShiEvent = event;
            binding.help.assistanceGroupRecycleNr.setVisibility(View.VISIBLE);
            binding.help.tipsAssistanceGroup.setVisibility(View.GONE);
            AssistanceTeamAdapter adapter = new AssistanceTeamAdapter(this, event.getNrBeanList(), "");
            binding.help.assistanceGroupRecycleNr.setAdapter(adapter);
            //跳转关爱帮扶责任人协议书修改
            adapter.setOnItemClickListener(position -> openAssistanceTeamFromEvent(position));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each known id leaves exactly one panel visible; checking rb_zl shows linTwo and hides
        // linOne and linThree. Any other id changes nothing.
        if (checkedId == R.id.rb_plan) {
            binding.plan.linOne.setVisibility(View.VISIBLE);
            binding.zl.linTwo.setVisibility(View.GONE);
            binding.help.linThree.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_zl) {
            binding.zl.linTwo.setVisibility(View.VISIBLE);
            binding.help.linThree.setVisibility(View.GONE);
            binding.plan.linOne.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_help) {
            binding.help.linThree.setVisibility(View.VISIBLE);
            binding.plan.linOne.setVisibility(View.GONE);
            binding.zl.linTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // 188 and 909 are the gallery and camera request codes from the photo dialogs. Each
            // returned item is uploaded separately: a compressed item uses its compressed path,
            // otherwise its real path, and an item with an empty real path is skipped.
            if (requestCode == 188 || requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null) {
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            String path = media.getCompressPath();
                            uploadFile(path);
                        } else if (!TextUtils.isEmpty(media.getRealPath())) {
                            uploadFile(media.getRealPath());
                        }
                    }
                }
            } else if (requestCode == 1001) {
                // 1001 is the training sub-screen. A null `trainingInfo` extra sets
                // trainingInfoEntity to null but leaves the card as it was.
                trainingInfoEntity = (TrainingInfoEntity) data.getSerializableExtra("trainingInfo");
                if (trainingInfoEntity != null) {
                    binding.help.trainingInfo.getRoot().setVisibility(View.VISIBLE);
                    binding.help.etOtherHelpTrain.setVisibility(View.GONE);
                    binding.help.trainingInfo.tvTrainingContent.setText(trainingInfoEntity.getTrainingContent());
                    binding.help.trainingInfo.tvTrainingTime.setText(trainingInfoEntity.getTrainingTime());
                    binding.help.trainingInfo.tvTrainingLocation.setText(trainingInfoEntity.getTrainingAddress());
                }
            }
        }
    }

    /**
     * Uploads one local file as the multipart field `file` to /certificat/upload while a loading
     * dialog is shown.
     */
    private void uploadFile(String img) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/upload"));
        params.addBodyParameter("file", new File(img));
        XHttpUtils.uploadFile(this, params, DialogUtils.showLoadDialog(this, getString(R.string.uploading)), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                XResultData<List<OssFileEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<OssFileEntity>>>() {
                }.getType());
                // Only the first returned OssFileEntity is added. The target grid is read from
                // from when the response arrives, so it is the grid whose photo dialog was opened
                // last: 0 plan, 1 materials, any other value help.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && resultData.getData().size() > 0) {
                        if (from == 0) {
                            imageAddImg.addImage(resultData.getData().get(0));
                            imageAddImg.notifyData();
                        } else if (from == 1) {
                            imageAddZiFj.addImage(resultData.getData().get(0));
                            imageAddZiFj.notifyData();
                        } else {
                            imageAddHelpFj.addImage(resultData.getData().get(0));
                            imageAddHelpFj.notifyData();
                        }
                    }

                } else {
                    XToastUtil.showToast(CareOnePeoCeAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
