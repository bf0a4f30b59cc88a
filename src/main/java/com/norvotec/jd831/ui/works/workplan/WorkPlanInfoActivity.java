/*
 * Shows one work plan fetched by its primary key and lets the user edit or delete it, or, when
 * opened with a "tag" extra, runs an approval flow for it instead. initView copies the intent
 * extras into fields, and initListener uses tag, ryyxEdit and xtxx to choose the mode and the
 * buttons. getData loads the plan, fills the views and builds gzjhInfoEntity, which both edit
 * paths pass to WorkPlanAddActivity as "msg". A successful delete posts a TalkListEntity on
 * EventBus, and this screen also subscribes to that event and closes on it. It registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.works.workplan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GZJHInfoEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.WorkPlanInfoEntity;
import com.norvotec.jd831.databinding.ActivityWorkPlanInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 类名：工作计划详情
 */

public class WorkPlanInfoActivity extends XBaseActivity<ActivityWorkPlanInfoBinding> implements View.OnClickListener {

    /**
     * Primary key of the plan. It is sent as "bh" to the get and delete calls.
     */
    private String bh;//详情的主键
    /**
     * Person id from the "pid" extra. In approval mode getData replaces it with the plan's xyrbh,
     * and both edit paths send it as "id".
     */
    private String peoId;//人员id
    /**
     * When empty (null or ""), the edit button is set up. This only happens outside approval mode.
     */
    private String ryyxEdit;
    /**
     * When empty, getUserData runs at setup. This only happens outside approval mode.
     */
    private String xtxx;
    private String qmdzUrl;//签名地址
    private WorkPlanInfoEntity workPlanInfoEntity;
    /**
     * Built from workPlanInfoEntity on each successful load with null fields turned into "". It
     * stays null until the first load succeeds, so an edit before that sends a null "msg".
     */
    private GZJHInfoEntity gzjhInfoEntity;
    /**
     * aid, key, taskId and spls are only passed through to TaskApprovalFactory.getSpData.
     */
    private String aid;
    private String key;
    private String taskId;
    /**
     * A non-empty tag selects approval mode. It is also forwarded to the edit screen on the "edit"
     * action and decides whether getData fetches person data.
     */
    private String tag; //tag流程审批
    private String pro;
    private String spls;

    @Override
    public ActivityWorkPlanInfoBinding getViewBinding() {
        return ActivityWorkPlanInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // A missing extra gives null. Every mode check below uses TextUtils.isEmpty, which treats
        // null and "" alike.
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        xtxx = getIntent().getStringExtra("xtxx");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");
        // Registration lets onEvent receive TalkListEntity posts. It is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        // Delete is bound in both modes, before the mode check.
        binding.btSure.setOnClickListener(this::deleteWorkPlan);
        // No tag means the normal detail view. Any tag switches to the approval panel, and the
        // edit button is then never bound.
        if (TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(this::editWorkPlan);
            }
            if (TextUtils.isEmpty(xtxx)) {
                getUserData();
            }
        } else {
            //审批
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // Hands the approval panel's views, the ids and tag to the factory. Its choice comes
            // back as a string through onActionSelected.
            TaskApprovalFactory.getSpData(this,binding.linPopup.ivOnDown,binding.linPopup.recycleSp,binding.
                    linPopup.etSpRemark,binding.linPopup.btNo,binding.linPopup.btTg,binding.linPopup.linDspShow,binding.
                    linPopup.linSpth,binding.linPopup.btFangQi,binding.linPopup.btTgEdit,key,pro,aid,taskId,tag,spls,this::onActionSelected);
        }
    }

    /**
     * "fin" and "pass" close the screen. "edit" opens the add/edit form and, unlike editWorkPlan,
     * also sends tag and pro. Any other string is ignored.
     */
    private void onActionSelected(String index) {
        switch (index) {
            case "fin":
                finish();
                break;

            case "edit":
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putSerializable("msg", gzjhInfoEntity);
                bundle.putString("tag",tag);
                bundle.putString("pro",pro);
                XIntentUtil.redirectToNextActivity(this, WorkPlanAddActivity.class, bundle);
                break;
            case"pass":finish();
            break;
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    //获取人员信息
    private void getUserData() {
        // The cached params_token is the key used to build the encrypted query, here "xyrbh="
        // followed by peoId.
        String getPlan = XShareCacheUtils.getInstance().getString("params_token");
        String s = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, getPlan);
        // The final URL is the host, the querySimple path, then the encrypted query string s.
        String appendHostUrlAndTwo = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", s);
        RequestParams params = new RequestParams(appendHostUrlAndTwo);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // No load dialog is passed here, while getData and delete pass one.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<PeopleInfoEntity> resultData = gson.fromJson(s, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // A status of 0 counts as success in every response handler of this screen.
                if (resultData.getStatus() == 0) {
                    resultData.getData();
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getData() {
        // Plain query before encryption. For example, bh "A1" gives "bh=A1", and a null bh gives
        // "bh=null" by string concatenation.
        String encrypt = "bh=" + bh;
        // The cache key "params_token" and the plain query go to CommonHelper.encryptCachedString.
        // The result is used as the query value.
        String cacheValue = CommonHelper.encryptCachedString("params_token", encrypt);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/gzjh/get?query=", cacheValue));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    Gson gson = new Gson();
                    XResultData<WorkPlanInfoEntity> resultData = gson.fromJson(s, new TypeToken<XResultData<WorkPlanInfoEntity>>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        if (resultData.getData() != null) {
                            workPlanInfoEntity = resultData.getData();
                            // Nulls become "". Each non-empty text gets four leading spaces, so
                            // "abc" shows as "    abc" and an empty value shows as "".
                            binding.tvJfType.setText(workPlanInfoEntity.getFzr() != null ? workPlanInfoEntity.getFzr() : "");
                            String zlqk = workPlanInfoEntity.getZlqk();
                            binding.tvGaiYao.setText(!TextUtils.isEmpty(zlqk) ? "    " + zlqk : "");
                            String dyn = workPlanInfoEntity.getDyn();
                            binding.tvJfFangShi.setText(!TextUtils.isEmpty(dyn) ? "    " + dyn : "");
                            String den = workPlanInfoEntity.getDen();
                            binding.tvJfDate.setText(!TextUtils.isEmpty(den) ? "    " + den : "");
                            String dsn = workPlanInfoEntity.getDsn();
                            binding.tvThAddress.setText(!TextUtils.isEmpty(dsn) ? "    " + dsn : "");
                            String bz = workPlanInfoEntity.getBz();
                            // The remark row is made visible only for a non-empty bz. Otherwise it
                            // keeps its state from the layout.
                            if (!TextUtils.isEmpty(bz)) {
                                binding.linBz.setVisibility(View.VISIBLE);
                                binding.tvRemark.setText("  " + bz);
                            }
                            // In approval mode peoId did not come from "pid", so it is taken from
                            // the plan's xyrbh. Person data is fetched only when that is
                            // non-empty.
                            if (!TextUtils.isEmpty(tag)) {
                                peoId = workPlanInfoEntity.getXyrbh() != null ? workPlanInfoEntity.getXyrbh() : "";
                                if (!TextUtils.isEmpty(peoId)) {
                                    getUserData();
                                }
                            }
                            // A fresh object replaces any earlier one on every load. Every field
                            // is copied with null turned into "", so the edit form gets no null
                            // strings.
                            gzjhInfoEntity = new GZJHInfoEntity();
                            gzjhInfoEntity.setBh(workPlanInfoEntity.getBh() != null ? workPlanInfoEntity.getBh() : "");
                            gzjhInfoEntity.setXyrbh(workPlanInfoEntity.getXyrbh() != null ? workPlanInfoEntity.getXyrbh() : "");
                            gzjhInfoEntity.setXm(workPlanInfoEntity.getXm() != null ? workPlanInfoEntity.getXm() : "");
                            gzjhInfoEntity.setRylx(workPlanInfoEntity.getRylx() != null ? workPlanInfoEntity.getRylx() : "");
                            gzjhInfoEntity.setKssj(workPlanInfoEntity.getKssj() != null ? workPlanInfoEntity.getKssj() : "");
                            gzjhInfoEntity.setJssj(workPlanInfoEntity.getJssj() != null ? workPlanInfoEntity.getJssj() : "");
                            gzjhInfoEntity.setZlqk(workPlanInfoEntity.getZlqk() != null ? workPlanInfoEntity.getZlqk() : "");
                            gzjhInfoEntity.setDyn(workPlanInfoEntity.getDyn() != null ? workPlanInfoEntity.getDyn() : "");
                            gzjhInfoEntity.setDen(workPlanInfoEntity.getDen() != null ? workPlanInfoEntity.getDen() : "");
                            gzjhInfoEntity.setDsn(workPlanInfoEntity.getDsn() != null ? workPlanInfoEntity.getDsn() : "");
                            gzjhInfoEntity.setBz(workPlanInfoEntity.getBz() != null ? workPlanInfoEntity.getBz() : "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Static form that takes the activity as an argument and delegates to the private instance
     * method.
     */
    public static void deleteWorkPlan(WorkPlanInfoActivity owner, View view) {
        owner.deleteWorkPlan(view);
    }

    //删除
    private void deleteWorkPlan(View view) {
        // Uses the same encrypted "bh=" query as getData, but against the del path.
        String encrypt = "bh=" + bh;
        String cacheToken = CommonHelper.encryptCachedString("params_token", encrypt);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/gzjh/del?query=", cacheToken));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    Gson gson = new Gson();
                    XResultData resultData = gson.fromJson(s, new TypeToken<XResultData>() {
                    }.getType());
                    // Success needs status 0 and a non-null data value. Only then does it toast,
                    // notify and close.
                    if (resultData.getStatus() == 0) {
                        Object data = resultData.getData();
                        if (data != null) {
                            XToastUtil.showToast(WorkPlanInfoActivity.this, getString(R.string.del_sucess));
                            // Every EventBus subscriber registered at that moment gets it.
                            // WorkPlanListActivity reloads page 1, and this screen's own onEvent
                            // also finishes.
                            EventBus.getDefault().post(new TalkListEntity());
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Static form that takes the activity as an argument and delegates to the private instance
     * method.
     */
    public static void editWorkPlan(WorkPlanInfoActivity owner, View view) {
        owner.editWorkPlan(view);
    }

    //编辑
    private void editWorkPlan(View view) {
        // Sends only the person id and the plan copy. Unlike the approval "edit" action, it sends
        // no tag or pro.
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        bundle.putSerializable("msg", gzjhInfoEntity);
        XIntentUtil.redirectToNextActivity(this, WorkPlanAddActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later TalkListEntity posts from reaching this destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread. Any non-null TalkListEntity posted while
     * registered closes this screen, whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity talkInfoEntity) {
        if (talkInfoEntity != null) {
            finish();
        }
    }
}
