/*
 * Shows one risk-assessment record and the assessed person's profile, and in approval mode also
 * shows an approval panel. initView reads the intent extras. Without a "tag" extra it may offer an
 * edit button and loads the person at once from the "pid" extra. With a tag it builds the approval
 * panel through TaskApprovalFactory, whose callbacks arrive at handleAction, and the person is
 * loaded later from the fetched record's xyrbh. getData fetches the record by number and fills
 * either the full layout (showNewLayout) or a reduced one. The screen stays registered on EventBus
 * from initView until onDestroy, so a PingGuListEntity event can close it.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowStringAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PingGuInfoEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityPingguNewInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 风险评估  最新
 *
 */
public class PingGuNewInfoActivity extends XBaseActivity<ActivityPingguNewInfoBinding> {
    /**
     * Read from the "id" extra and sent as the query value of the getAssesse request.
     */
    private String bh;//评估编号

    private String title; // 标题

    /**
     * All of these come from intent extras in initView; in approval mode peoId is later
     * overwritten by the fetched record's xyrbh.
     */
    private String peoId,  // 人员ID
            ryyxEdit, // 未开放编辑权限
            tag, // 待审批、已审批
            pro, // 解析流程名称
            taskId, // 任务ID
            key,
            aid,
            spls;

    /**
     * Stays null until getData succeeds; it is passed as "msg" to the edit screen, so an edit
     * started before loading sends null.
     */
    private PingGuInfoEntity pingGuInfoEntity;
    private boolean isSpecialArea;
    /**
     * Defaults to false when the "zjwc" extra is absent.
     */
    private boolean zjwc = false;

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");
        zjwc = getIntent().getBooleanExtra("zjwc", false);
        // True only when the user's region code starts with "510603" and the zjwc extra is true;
        // for example, a code "510603001" with zjwc false gives false.
        isSpecialArea = UserInfoUtils.getUserInfo().getYhXzqhdm().startsWith("510603") && zjwc;
        // An empty tag (null or "") means plain viewing: the edit button appears only if ryyxEdit
        // is also empty, and the person is fetched right away from pid.
        if (TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(this::onEditClick);
            }
            getUserData();
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // Hands the panel views and task identifiers to the factory; its result actions come
            // back as strings through handleAction.
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg,
                    binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit,
                    key, pro, aid, taskId, tag, spls, this::handleAction);
        }
        // Registration must be paired with the unregister in onDestroy so that onEvent no longer
        // reaches a destroyed screen.
        EventBus.getDefault().register(this);

        // Titles are applied in order, so a non-empty "title" extra below overrides the Hunan
        // title.
        if (StrUtils.isHuNan()) {
            setTitle("社会面吸毒人员风险评估详情");
        }
        // The assignment inside the condition also stores the extra in the title field.
        if (!TextUtils.isEmpty(title = getIntent().getStringExtra("title"))) {
            setTitle(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getUserData() {
        // Uses peoId as the person id: the pid extra in view mode, or the record's xyrbh in
        // approval mode; the loaded bean goes to showPeopleInfo.
        FactoryUtils.getUserData(this, peoId, this::showPeopleInfo);
    }

    @Override
    public void initListener() {
    }


    @Override
    public ActivityPingguNewInfoBinding getViewBinding() {
        return ActivityPingguNewInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // The token stored under "params_token" is combined with bh to form the query value.
        String userToken = XShareCacheUtils.getInstance().getString("params_token");
        // Starts from "bh=" and lets StringHelper append bh together with the token.
        String query = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, userToken);
        // The finished query string is appended after "query=" on the getAssesse path.
        RequestParams params = new RequestParams(StringHelper.buildString(new StringBuilder(), "/assess/app/drugAssess/getAssesse?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // A loading dialog is passed along with the request so it shows while the call runs.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String Result) {
                // The TypeToken makes Gson build the inner data as a PingGuInfoEntity, which the
                // casts below rely on.
                XResultData data = new Gson().fromJson(Result, new TypeToken<XResultData<PingGuInfoEntity>>() {
                }.getType());
                // Status 0 means success; any other status shows the server's errorInfo as a
                // toast, and a null data object leaves the screen unchanged.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        pingGuInfoEntity = (PingGuInfoEntity) data.getData();
                        // Objects.equals is null-safe. A dataType of "1" selects the full layout;
                        // anything else, including null, fills only the remark, the attachments
                        // and the approval state.
                        if (Objects.equals(pingGuInfoEntity.getDataType(), "1")) {
                            showNewLayout();
                        } else {
                            // getDev substitutes "-" when the remark is missing.
                            binding.tvRemark.setText(StrUtils.getDev(((PingGuInfoEntity) data.getData()).getBz(), "-"));
                            List<SendFileEntity> entityList = ((PingGuInfoEntity) data.getData()).getFjList();
                            // Each attachment contributes its lj path to the grid; if there are no
                            // attachments, the grid is hidden.
                            if (entityList != null && !entityList.isEmpty()) {
                                ArrayList<String> listData = new ArrayList<>();
                                for (SendFileEntity entity1 : entityList) {
                                    listData.add(entity1.getLj());
                                }
                                binding.gridImg.setAdapter(new ImaVideoShowStringAdapter(listData));
                            } else {
                                binding.gridImg.setVisibility(View.GONE);
                            }
                            // An approval value of "2" hides the top-right edit button.
                            if (!TextUtils.isEmpty(((PingGuInfoEntity) data.getData()).getApproval()) && ((PingGuInfoEntity) data.getData()).getApproval().equals("2")) {
                                binding.base.btRight.setVisibility(View.GONE);
                            }
                            // In approval mode the person to show is taken from the record, so the
                            // profile loads only after this response arrives.
                            if (!TextUtils.isEmpty(tag)) {
                                peoId = ((PingGuInfoEntity) data.getData()).getXyrbh();
                                getUserData();
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(PingGuNewInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int error, String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Static bridge that forwards to the instance method, matching the callback shape FactoryUtils
     * expects.
     */
    public static void showPeopleInfo(PingGuNewInfoActivity owner, PeopleInfoEntity bean) {
        owner.showPeopleInfo(bean);
    }

    private void showPeopleInfo(PeopleInfoEntity bean) {
        // Falls back to the default head image when the photo cannot be shown.
        XImageUtils.load(mContext, bean.getXp(), binding.top.ivHead, R.mipmap.ic_def_head);
        binding.top.tvName.setText(StrUtils.getDev(bean.getXm(), "-"));
        // Starts with the full status list; the block at the end replaces this adapter when the
        // list has a non-null first entry.
        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(this, bean.getRyejzt()));
        // The sex line shows "-" when there is no sex, otherwise the sex name, two spaces and the
        // ryyjzt name when that is present.
        if (bean.getXbdm() == null) {
            binding.top.tvSex.setText("-");
        } else {
            if (bean.getRyyjzt() != null) {
                binding.top.tvSex.setText(bean.getXbdm().getName() + "  " + bean.getRyyjzt().getName());
            } else {
                binding.top.tvSex.setText(StrUtils.getDev(bean.getXbdm().getName(), "-"));
            }
        }

        if (bean.getZjhm() != null) {
            // The number is masked only when it is longer than 6 characters; otherwise tvIdCard
            // keeps its layout text.
            if (bean.getZjhm().length() > 6) {
                binding.top.tvIdCard.setText("证件号：" + StrUtils.hideIdCard(bean.getZjhm()));
            }
        }
        if (bean.getLxdh() != null) {
            binding.peo.tvMobile.setText(StrUtils.getDev(bean.getLxdh(), "-"));
        } else {
            binding.peo.tvMobile.setText("-");
        }
        if (bean.getXldm() != null) {
            binding.peo.tvEdu.setText(StrUtils.getDev(bean.getXldm().getName(), "-"));
        } else {
            binding.peo.tvEdu.setText("-");
        }
        // A null hyzkdm throws and the catch writes "-"; a null name leaves the layout text
        // unchanged.
        try {
            if (bean.getHyzkdm().getName() != null) {
                binding.peo.tvMarriage.setText(bean.getHyzkdm().getName());
            }
        } catch (Exception e) {
            binding.peo.tvMarriage.setText("-");
        }
        // Same pattern as marriage status: a missing code object gives "-", a null name leaves the
        // view untouched.
        try {
            if (bean.getXdryjyfsdm().getName() != null) {
                binding.peo.tvWork.setText(bean.getXdryjyfsdm().getName());
            }
        } catch (Exception e) {
            binding.peo.tvWork.setText("-");
        }
        // At most two statuses are shown, in a two-column grid; for example, five statuses show
        // only the first two.
        if (bean.getRyejzt() != null && !bean.getRyejzt().isEmpty() && bean.getRyejzt().get(0) != null) {
            binding.top.recyclerPeoStatus.setVisibility(View.VISIBLE);
            binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 2));
            if (bean.getRyejzt().size() > 2) {
                binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(this, bean.getRyejzt().subList(0, 2)));
            } else {
                binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(this, bean.getRyejzt()));
            }
        }
    }

    /**
     * Static bridge to onEditClick for callers holding only the activity and a view.
     */
    public static void onViewClick(PingGuNewInfoActivity activity, View view) {
        activity.onEditClick(view);
    }

    /**
     * 编辑
     */
    private void onEditClick(View view) {
        // Passes the person id, the displayed name and the loaded record to the add/edit screen.
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
        bundle.putSerializable("msg", pingGuInfoEntity);
        XIntentUtil.redirectToNextActivity(PingGuNewInfoActivity.this, PingGuNewAddActivity.class, bundle);
    }

    /**
     * Static bridge used as the TaskApprovalFactory callback.
     */
    public static void handleAction(PingGuNewInfoActivity owner, String action) {
        owner.handleAction(action);
    }

    private void handleAction(String action) {
        // Recognised actions are "fin", "edit" and "pass", and any other string is ignored; a null
        // action throws here, because a Java switch on a null String does.
        switch (action) {
            case "fin":
                finish();
                break;
            case "edit":
                // Unlike onEditClick, this path also forwards tag and pro.
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
                bundle.putSerializable("msg", pingGuInfoEntity);
                XIntentUtil.redirectToNextActivity(PingGuNewInfoActivity.this, PingGuNewAddActivity.class, bundle);
                break;
            case "pass":
                // Posts an empty TaskSpListEntity event before closing.
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread; any non-null PingGuListEntity closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuListEntity msg) {
        if (msg != null) {
            finish();
        }
    }

    private void showNewLayout() {
        // In view mode the approval panel is hidden.
        if (TextUtils.isEmpty(tag)) {
            binding.linPopup.linInfo.setVisibility(View.GONE);
        }
        if (pingGuInfoEntity != null) {
            // An empty fxdj leaves the view's existing text, whereas most fields below are set to
            // "-".
            if (!TextUtils.isEmpty(pingGuInfoEntity.getFxdj())) {
                binding.tvFxjb.setText(pingGuInfoEntity.getFxdj());
            }
            // A null fxlb throws and the catch shows "-"; an empty name leaves the text unchanged.
            try {
                if (!TextUtils.isEmpty(pingGuInfoEntity.getFxlb().getName())) {
                    binding.tvFxlb.setText(pingGuInfoEntity.getFxlb().getName());
                }
            } catch (Exception e) {
                binding.tvFxlb.setText("-");
                e.printStackTrace();
            }
            // Here both a null jcFs and an empty name end in "-".
            try {
                if (!TextUtils.isEmpty(pingGuInfoEntity.getJcFs().getName())) {
                    binding.tvXjdclx.setText(pingGuInfoEntity.getJcFs().getName());
                } else {
                    binding.tvXjdclx.setText("-");
                }
            } catch (Exception e) {
                binding.tvXjdclx.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getYjztmc())) {
                binding.tvRytype.setText(pingGuInfoEntity.getYjztmc());
            } else {
                binding.tvRytype.setText("-");
            }
            try {
                if (!TextUtils.isEmpty(pingGuInfoEntity.getJcJg().getName())) {
                    binding.tvJcfg.setText(pingGuInfoEntity.getJcJg().getName());
                } else {
                    binding.tvJcfg.setText("-");
                }
            } catch (Exception e) {
                binding.tvJcfg.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getPcszrmj())) {
                binding.tvSqmj.setText(pingGuInfoEntity.getPcszrmj());
            } else {
                binding.tvSqmj.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getJdsg())) {
                binding.tvJdshg.setText(pingGuInfoEntity.getJdsg());
            } else {
                binding.tvJdshg.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getWgy())) {
                binding.tvWgYuan.setText(pingGuInfoEntity.getWgy());
            } else {
                binding.tvWgYuan.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getSqylwsry())) {
                binding.tvSqYlry.setText(pingGuInfoEntity.getSqylwsry());
            } else {
                binding.tvSqYlry.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getBz())) {
                binding.tvRemark.setText(pingGuInfoEntity.getBz());
            } else {
                binding.tvRemark.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getPgsj())) {
                binding.peo.tvPgTime.setText(pingGuInfoEntity.getPgsj());
            } else {
                binding.peo.tvPgTime.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getLrsj())) {
                binding.peo.tvTjTime.setText(pingGuInfoEntity.getLrsj());
            } else {
                binding.peo.tvTjTime.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getTjr())) {
                binding.peo.tvTjr.setText(pingGuInfoEntity.getTjr());
            } else {
                binding.peo.tvTjr.setText("-");
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getTjrDw())) {
                binding.peo.tvTjrDw.setText(pingGuInfoEntity.getTjrDw());
            } else {
                binding.peo.tvTjrDw.setText("-");
            }
            // Attachment handling matches the reduced layout in getData: lj paths go to the grid,
            // or the grid is hidden when there are none.
            List<SendFileEntity> entityList = pingGuInfoEntity.getFjList();
            if (entityList != null && !entityList.isEmpty()) {
                ArrayList<String> listData = new ArrayList<>();
                for (SendFileEntity entity1 : entityList) {
                    listData.add(entity1.getLj());
                }
                binding.gridImg.setAdapter(new ImaVideoShowStringAdapter(listData));
            } else {
                binding.gridImg.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pingGuInfoEntity.getApproval()) && pingGuInfoEntity.getApproval().equals("2")) {
                binding.base.btRight.setVisibility(View.GONE);
            }
            //人员详情
            if (!TextUtils.isEmpty(tag)) {
                peoId = pingGuInfoEntity.getXyrbh();
                getUserData();
            }
        }
    }

}
