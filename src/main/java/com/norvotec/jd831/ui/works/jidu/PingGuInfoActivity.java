/*
 * Shows one assessment record, fetched by the intent's "id" from the drugAssess getAssesse
 * endpoint, under a header with the assessed person's details. initView reads the intent extras
 * into fields, picks view mode or approval mode from "tag", and registers for EventBus events.
 * getData later uses those same fields (bh, tag, peoId). If the server marks the record with
 * dataType "1", the screen hands everything over to PingGuNewInfoActivity instead of filling its
 * own views. Editing and approval actions open PingGuNewAddActivity with the loaded entity, and a
 * PingGuListEntity event or an approval result closes this screen.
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
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PingGuInfoEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityPingguInfoBinding;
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
import unnamed.StringHelpers;

/**
 * Binding-based detail screen. Its fields are filled from the intent in initView and reused by
 * getData, the edit flow and the approval callback.
 */
public class PingGuInfoActivity extends XBaseActivity<ActivityPingguInfoBinding> {

    private String tag;//审批
    private String key;//审批
    private String taskId;//审批
    private String pro;//审批
    private String aid;//审批
    /**
     * Assessment record id from the "id" extra. It is sent, encrypted, as the bh query parameter.
     */
    private String bh;
    /**
     * Person id from "pid". In approval mode it is replaced by the record's xyrbh before the
     * header is loaded.
     */
    private String peoId;
    /**
     * Last successfully loaded record. It stays null until getData succeeds, and it is passed on
     * as the "msg" extra.
     */
    private PingGuInfoEntity pingGuInfoEntity;
    /**
     * Flag from the "zjwc" extra. It is forwarded to the edit screen and is part of the
     * isSpecialArea test.
     */
    private boolean zjwc = false;
    private String ryyxEdit;//权限
    private boolean isSpecialArea = false;//true 时隐藏部分评估栏目
    private String spls;
    private String title;

    /**
     * Reads all extras before anything else, because showJiangYang and the mode choice below
     * depend on zjwc and tag.
     */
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
        // Special area needs both a user region code with the prefix 510603 and zjwc set to true.
        // For example, the same user with zjwc false still sees every section.
        isSpecialArea = UserInfoUtils.getUserInfo().getYhXzqhdm().startsWith("510603") && zjwc;
        showJiangYang();
        // An empty tag means plain view mode. Any non-empty tag switches to approval mode.
        if (TextUtils.isEmpty(tag)) {
            // The edit button is offered only when ryyxEdit is empty or missing, so a caller that
            // passes any ryyxEdit value gets a read-only screen.
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(v -> onEditClicked(v));
            }
            // In view mode the header can load at once from the intent's pid. In approval mode it
            // waits for getData to supply the person id.
            getUserData();
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // Builds the approval panel from the approval extras and routes its button results
            // back through handleNavigationAction as "fin", "edit" or "pass".
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, spls, this::handleNavigationAction);
        }
        // Registration is needed for onEvent to receive PingGuListEntity. onDestroy undoes it.
        EventBus.getDefault().register(this);

        if (StrUtils.isHuNan()) {
            setTitle("社会面吸毒人员风险评估详情");
        }

        // Runs after the Hunan title, so a non-empty "title" extra always wins over it.
        if (!TextUtils.isEmpty(title = getIntent().getStringExtra("title"))) {
            setTitle(title);
        }

    }

    /**
     * Loads the person with the current peoId and fills the header through bindPeopleInfo when the
     * data arrives.
     */
    private void getUserData() {
        FactoryUtils.getUserData(this, peoId, this::bindPeopleInfo);
    }

    /**
     * Static bridge to the private instance method, with the activity passed in explicitly.
     */
    public static void bindPeopleInfo(PingGuInfoActivity owner, PeopleInfoEntity data) {
        owner.bindPeopleInfo(data);
    }

    /**
     * Fills the header and personal section. Each nullable field falls back to "-", except phone
     * and the top id card line.
     */
    private void bindPeopleInfo(PeopleInfoEntity data) {
        XImageUtils.load(mContext, data.getXp(), binding.top.ivHead, R.mipmap.ic_def_head);
        if (data.getXm() != null) {
            binding.top.tvName.setText(data.getXm());
        } else {
            binding.top.tvName.setText("-");
        }

        // Sets a first adapter with the full status list. The block at the end may replace it with
        // a trimmed two-column version.
        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(this, data.getRyejzt()));

        // Gender and the ryyjzt status share one line, separated by two spaces. The status is left
        // out when it is null.
        if (data.getXbdm() != null) {
            if (data.getRyyjzt() != null) {
                binding.top.tvSex.setText(data.getXbdm().getName() + "  " + data.getRyyjzt().getName());
            } else {
                binding.top.tvSex.setText(data.getXbdm().getName());
            }

        } else {
            binding.top.tvSex.setText("-");
        }

        if (data.getMzdm() != null) {
            binding.peo.tvMingZu.setText(data.getMzdm().getName());
        } else {
            binding.peo.tvMingZu.setText("-");
        }


        // The personal section's id card view is filled by StringHelpers from the whole entity.
        StringHelpers.showHiddenIdCard(data, binding.peo.tvIdCard);

        binding.peo.tvMobile.setText(data.getLxdh());


        if (data.getZzmm() != null) {
            binding.peo.tvZzmm.setText(data.getZzmm().getName());
        } else {
            binding.peo.tvZzmm.setText("-");
        }

        if (data.getCsrq() != null) {
            binding.peo.tvBrith.setText(data.getCsrq());
        } else {
            binding.peo.tvBrith.setText("-");
        }

        if (data.getXldm() != null) {
            binding.peo.tvEdu.setText(data.getXldm().getName());
        } else {
            binding.peo.tvEdu.setText("-");
        }


        if (data.getFzrxm() != null) {
            binding.tvGlyr.setText(data.getFzrxm());
        } else {
            binding.tvGlyr.setText("-");
        }


        // The top id line is set only when zjhm is longer than 6 characters. Otherwise it keeps
        // whatever the layout holds.
        if (data.getZjhm() != null && data.getZjhm().length() > 6) {
            binding.top.tvIdCard.setText("证件号：" + StrUtils.hideIdCard(data.getZjhm()));
        }

        // Applies only when the status list has a non-null first entry. It shows at most the first
        // two entries in a 2-column grid, so a list of 5 shows entries 0 and 1.
        if (data.getRyejzt() != null && !data.getRyejzt().isEmpty() && data.getRyejzt().get(0) != null) {
            binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 2));
            if (data.getRyejzt().size() > 2) {
                binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(mContext, data.getRyejzt().subList(0, 2)));
            } else {
                binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(mContext, data.getRyejzt()));
            }

        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Reads the params_token cache value, combines it with bh into the encrypted query, and puts
     * that after the endpoint path with StringHelper.
     */
    @Override
    public void getData() {
        String cache = XShareCacheUtils.getInstance().getString("params_token");
        String params = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, cache);
        String url = "/assess/app/drugAssess/getAssesse?query=";
        url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), url, params);
        RequestParams requestParams = new RequestParams(url);
        // The request goes out form-encoded, with Origin-Content-Type set to JSON in a second
        // header.
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // GET with a loading dialog. Failure and finish callbacks do nothing, so a failed request
        // leaves the views unfilled.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<PingGuInfoEntity> resultData = new Gson().fromJson(response, new TypeToken<XResultData<PingGuInfoEntity>>() {
                }.getType());
                // Status 0 means success. Any other status shows the server's errorInfo as a
                // toast. A success with null data changes nothing.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        pingGuInfoEntity = resultData.getData();

                        // A dataType of "1" forwards every received extra plus the loaded entity
                        // to PingGuNewInfoActivity, and none of this screen's views are filled.
                        if (Objects.equals(pingGuInfoEntity.getDataType(), "1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bh);
                            bundle.putString("pid", peoId);

                            bundle.putString("ryyxEdit", ryyxEdit);
                            bundle.putString("tag", tag);
                            bundle.putString("tid", taskId);
                            bundle.putString("key", key);
                            bundle.putString("pro", pro);
                            bundle.putString("aid", aid);
                            bundle.putString("spls", spls);

                            bundle.putSerializable("msg", pingGuInfoEntity);
                            XIntentUtil.redirectToReorderFrontWithData(PingGuInfoActivity.this, PingGuNewInfoActivity.class, bundle);
                        } else {
                            // With a start date the period reads "start至end", for example
                            // "2020-01-01至2020-03-31". Without one it shows "非周期评估".
                            if (!TextUtils.isEmpty(resultData.getData().getPgQsrq())) {
                                binding.tvJfDate.setText(resultData.getData().getPgQsrq() + "至" + resultData.getData().getPgZzrq());
                            } else {
                                binding.tvJfDate.setText("非周期评估");
                            }
                            binding.tvTime.setText(resultData.getData().getPgsj());
                            binding.tvUnit.setText(resultData.getData().getPgdw());
                            binding.tvWork.setText(resultData.getData().getBrcs());
                            binding.tvLxrcs.setText(resultData.getData().getZylxrcs());
                            binding.tvPgQk.setText(resultData.getData().getGzxzPg());
                            binding.tvGzQm.setText(resultData.getData().getGzxzQm());
                            binding.tvGzTime.setText(resultData.getData().getGzxzPgrq());

                            binding.tvZzjg.setText(resultData.getData().getFxdj());
                            binding.tvCbjg.setText(resultData.getData().getCbPgJg());
                            binding.tvLhdf.setText(resultData.getData().getLhFz());
                            binding.tvFxxwf.setText(resultData.getData().getFxXwFz());
                            // The low-risk check row appears only when the preliminary result is
                            // exactly "低风险". An sfTg of 1 shows "未通过", and any other value shows
                            // "通过".
                            if (!TextUtils.isEmpty(resultData.getData().getCbPgJg()) && resultData.getData().getCbPgJg().equals("低风险")) {
                                binding.tvDfxYz.setText(resultData.getData().getSfTg() == 1 ? "未通过" : "通过");
                                binding.linDfx.setVisibility(View.VISIBLE);
                            } else {
                                binding.linDfx.setVisibility(View.GONE);
                            }

                            binding.tvXybJh.setText(resultData.getData().getXybgzjh());
                            binding.tvXybQm.setText(resultData.getData().getXybgzjhQm());
                            binding.tvXybTime.setText(resultData.getData().getXybgzjhRq());

                            binding.tvPcsZrmj.setText(resultData.getData().getPcszrmj());
                            binding.tvPcsZrld.setText(resultData.getData().getPcszrld());
                            binding.tvPcsZr.setText(resultData.getData().getZrPcs());

                            binding.tvWangGe.setText(resultData.getData().getSswg());
                            binding.tvWangGeYuan.setText(resultData.getData().getWgy());
                            binding.tvCsGb.setText(resultData.getData().getCsgb());
                            binding.tvZjGb.setText(resultData.getData().getZjpagb());

                            binding.tvJdNr.setText(resultData.getData().getXzjdbPg());
                            binding.tvJdQm.setText(resultData.getData().getXzjdbQm());
                            binding.tvJdTime.setText(resultData.getData().getXzjdbPgrq());


                            // Joins the mc names of all risk level entries with
                            // StrUtils.listToString. An empty or null list leaves the view
                            // untouched.
                            if (resultData.getData().getFxdjList() != null && resultData.getData().getFxdjList().size() > 0) {
                                List<String> ls = new ArrayList<>();
                                for (int i = 0; i < resultData.getData().getFxdjList().size(); i++) {
                                    ls.add(resultData.getData().getFxdjList().get(i).getMc());
                                }
                                binding.tvFxDj.setText(StrUtils.listToString(ls));
                            }


                            // Chooses the risk badge by prefix. "高…" gives the high icon, "中…" the
                            // medium one, and "特高…" the very-high one, which the "高" test does not
                            // catch because the string starts with "特". Any other non-empty value,
                            // such as "低风险", gives the low icon.
                            if (!TextUtils.isEmpty(resultData.getData().getFxdj())) {
                                if (resultData.getData().getFxdj().startsWith("高")) {
                                    binding.ivTag.setImageResource(R.mipmap.ic_gao);
                                } else if (resultData.getData().getFxdj().startsWith("中")) {
                                    binding.ivTag.setImageResource(R.mipmap.ic_zhong);
                                } else if (resultData.getData().getFxdj().startsWith("特高")) {
                                    binding.ivTag.setImageResource(R.mipmap.ic_te_gao);
                                } else {
                                    binding.ivTag.setImageResource(R.mipmap.ic_di);
                                }
                            }

                            // An empty remark is shown as "暂无" through StrUtils.getDev.
                            binding.tvRemark.setText(StrUtils.getDev(resultData.getData().getBz(), "暂无"));
                            FileAllTypeAdapter photoAdapter = new FileAllTypeAdapter(PingGuInfoActivity.this, resultData.getData().getFjList());
                            binding.gridImg.setAdapter(photoAdapter);
                            // An approval value of "2" hides the top-right edit button even in
                            // view mode.
                            if (!TextUtils.isEmpty(resultData.getData().getApproval()) && resultData.getData().getApproval().equals("2")) {
                                binding.base.btRight.setVisibility(View.GONE);
                            }

                            // In approval mode the person id comes from the record's xyrbh, and
                            // only then is the header loaded.
                            if (!TextUtils.isEmpty(tag)) { //审批
                                peoId = resultData.getData().getXyrbh();
                                getUserData();
                            }

                        }
                    }
                } else {
                    XToastUtil.showToast(PingGuInfoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Any non-null PingGuListEntity posted anywhere closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuListEntity event) {
        if (event != null) {
            finish();
        }

    }

    /**
     * Static bridge that forwards a click to the private edit handler.
     */
    public static void onViewClick(PingGuInfoActivity activity, View view) {
        activity.onEditClicked(view);
    }

    /**
     * Opens the add/edit form prefilled from the loaded entity, the displayed name and the
     * displayed work text. Unlike the approval "edit" action, it sends no tag or pro.
     */
    private void onEditClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
        StringHelper.putTextIntoBundle(binding.tvWork, bundle, "wkname");
        bundle.putSerializable("msg", pingGuInfoEntity);
        bundle.putBoolean("zjwc", zjwc);
        XIntentUtil.redirectToNextActivity(PingGuInfoActivity.this, PingGuNewAddActivity.class, bundle);
    }

    public static void handleNavigationAction(PingGuInfoActivity owner, String action) {
        owner.handleNavigationAction(action);
    }

    /**
     * Handles results from the approval panel. Unknown actions are ignored.
     */
    private void handleNavigationAction(String action) {
        switch (action) {
            case "fin": {
                finish();
            }
            break;
            // Approval-mode edit, which adds tag and pro so the form knows it was opened from an
            // approval task.
            case "edit": {
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
                StringHelper.putTextIntoBundle(binding.tvWork, bundle, "wkname");
                bundle.putSerializable("msg", pingGuInfoEntity);
                bundle.putBoolean("zjwc", zjwc);
                XIntentUtil.redirectToNextActivity(PingGuInfoActivity.this, PingGuNewAddActivity.class, bundle);
            }
            break;
            // Posts a TaskSpListEntity before closing, so listeners on that event type receive it
            // before this screen finishes.
            case "pass": {
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
            }
            break;
            default: {

            }
        }

    }

    @Override
    public ActivityPingguInfoBinding getViewBinding() {
        return ActivityPingguInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Hides the listed 19 assessment sections when isSpecialArea is true, and shows them
     * otherwise. It relies on isSpecialArea being computed first in initView.
     */
    private void showJiangYang() {
        int visibility = isSpecialArea ? View.GONE : View.VISIBLE;
        binding.llUnit.setVisibility(visibility);
        binding.llPreliminaryResult.setVisibility(visibility);
        binding.llQuantitativeScore.setVisibility(visibility);
        binding.llRiskBehavior.setVisibility(visibility);
        binding.llPoliceOfficer.setVisibility(visibility);
       binding.llPoliceLeader.setVisibility(visibility);
        binding.llResponsiblePolice.setVisibility(visibility);
        binding.llVillageCadre.setVisibility(visibility);
        binding.llTownCadre.setVisibility(visibility);
        binding.llPersonalStatement.setVisibility(visibility);
        binding.llContactStatement.setVisibility(visibility);
        binding.llWorkGroup.setVisibility(visibility);
       binding.llNextPlan.setVisibility(visibility);
        binding.llOffice.setVisibility(visibility);
        binding.llPrimaryEvaluation.setVisibility(visibility);
      binding.llEvaluationForm.setVisibility(visibility);
      binding.llBz.setVisibility(visibility);
      binding.llScoffice.setVisibility(visibility);
     binding.llOfficer.setVisibility(visibility);
    }

}
