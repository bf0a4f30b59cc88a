/*
 * Detail screen for one mdjf record. initView reads the intent extras, registers for EventBus,
 * sets up the timeline list and hides the title-bar buttons. getData then loads the record by bh
 * through an encrypted query, fills the text fields and builds a mediation-history timeline from
 * the tjls entries. initListener branches on the tag extra: without it, the edit button and an
 * optional person lookup are set up; with it, an approval panel is built by TaskApprovalFactory,
 * and that panel reports pass, fin or edit back to onApprovalAction. Any TalkListEntity event
 * posted on EventBus closes the screen.
 */
package com.norvotec.jd831.ui.works.mdjf;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.adapter.MediationTimelineAdapter;
import com.norvotec.jd831.bean.GZJHInfoEntity;
import com.norvotec.jd831.bean.MdjfInfoEntity;
import com.norvotec.jd831.bean.MdjfSimpleVO;
import com.norvotec.jd831.bean.MdjflsxxVO;
import com.norvotec.jd831.bean.MediationTimelineEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.WorkPlanInfoEntity;
import com.norvotec.jd831.databinding.ActivityMdjfInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class MdjfInfoActivity extends XBaseActivity<ActivityMdjfInfoBinding> implements View.OnClickListener {

    // Fields
    private String tag;
    private String pro; // 流程实例名称
    private String taskId; // 流程taskId
    private String key; // 流程模块编号
    private String aid; // 流程关联业务id
    /**
     * Record number from the "rwbh" extra; getData sends it as "bh=" inside the encrypted query,
     * so initView must have set it first.
     */
    private String bh;
    /**
     * peoId is the person id used for the person lookup and handed to the edit screen. A non-empty
     * ryyxEdit suppresses the edit button, and a non-empty xtxx suppresses the person lookup.
     */
    private String peoId, ryyxEdit, xtxx;
    // Data
    private MdjfInfoEntity mdjfInfoEntity;
    private WorkPlanInfoEntity workPlanInfoEntity;
    private GZJHInfoEntity gzjhInfoEntity;
    private MdjfSimpleVO mdjfSimpleVO;
    private String personName; // 人员姓名

    // 调解流转相关字段
    private List<MediationTimelineEntity> timelineList; // 时间线数据列表
    private MediationTimelineAdapter timelineAdapter; // 时间线适配器
    private boolean isMediationHistoryVisible = false; // 调解历史区域可见性

    private String qmdzUrl;
    /**
     * Read from the "spls" extra and only passed through to TaskApprovalFactory.
     */
    private String spls;

    @Override
    public ActivityMdjfInfoBinding getViewBinding() {
        return ActivityMdjfInfoBinding.inflate(getLayoutInflater());
    }



    @Override
    public void getData() {
        String encode = "bh=" + bh;
        // The plain "bh=..." string is encrypted using the value cached under "params_token", and
        // the result becomes the query parameter of the detail URL.
        String query = CommonHelper.encryptCachedString("params_token", encode);
        String url = StringHelper.buildUrl(new StringBuilder(), "/personinfo/web/mdjf/mdjfxq?query=", query);
        RequestParams params = new RequestParams(url);
        // 以form表单形式提交
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // A loading dialog is passed with the request; the fields below only change inside
        // onSuccess.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<XResultData<MdjfSimpleVO>>() {
                    }.getType();
                    XResultData<MdjfSimpleVO> data = gson.fromJson(result, type);
                    // The screen is only updated when the status is 0 and data is present; any
                    // other response leaves the views unchanged, and parse or binding exceptions
                    // are printed and swallowed.
                    if (data.getStatus() == 0 && data.getData() != null) {
                        mdjfSimpleVO = data.getData();

                        // 设置姓名
                        if (!TextUtils.isEmpty(personName)) {
                            binding.tvNameValue.setText(personName);
                        }

                        // 设置调解等级
                        String sbrxm = mdjfSimpleVO.getSbrxm();
                        // Empty or null values are shown as an empty string rather than left
                        // unset.
                        binding.tvLevelValue.setText(TextUtils.isEmpty(sbrxm) ? "" : sbrxm);

                        // 设置调解类型
                        String jflxName = mdjfSimpleVO.getJflxName();
                        binding.tvTypeValue.setText(TextUtils.isEmpty(jflxName) ? "" : jflxName);

                        // 设置调解原因
                        String jfay = mdjfSimpleVO.getJfay();
                        binding.tvReasonValue.setText(TextUtils.isEmpty(jfay) ? "" : jfay);


                        // 设置调解结果状态
                        String sfJaDescription = mdjfSimpleVO.getSfJaDescription();
                        binding.tvStatusValue.setText(sfJaDescription);

                        // 录入时间目前未显示
                        TextUtils.isEmpty(mdjfSimpleVO.getLrsj());

                        // 处理调解流转历史数据
                        if (mdjfSimpleVO.hasMediationHistory()) {
                            // hasMediationHistory decides whether the history block is built;
                            // setupMediationHistory hides the block again if the list turns out to
                            // be null or empty.
                            setupMediationHistory(mdjfSimpleVO.getTjls());
                        } else {
                            // 隐藏调解流转历史区域
                            binding.llMediationHistoryContainer.setVisibility(View.GONE);
                        }

                        // In approval mode, peoId is replaced by mdjfInfoEntity's bh, and the
                        // person lookup only runs when that value is non-empty.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = mdjfInfoEntity.getBh() != null ? mdjfInfoEntity.getBh() : "";
                            if (!TextUtils.isEmpty(peoId)) {
                                getUserData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errInfo) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        // Without a tag this is the normal viewing mode; the edit button is wired only when
        // ryyxEdit is empty, and the person lookup runs only when xtxx is empty.
        if (TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.btRight.setOnClickListener(view -> onEditClick(view));
            }
            if (TextUtils.isEmpty(xtxx)) {
                getUserData();
            }
        } else {
            // 审批
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The factory receives the approval panel's views and the process identifiers (key,
            // pro, aid, taskId, tag, spls), and reports the chosen action through the callback to
            // onApprovalAction.
            TaskApprovalFactory.getSpData(this,
                    binding.linPopup.ivOnDown,
                    binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark,
                    binding.linPopup.btNo,
                    binding.linPopup.btTg,
                    binding.linPopup.linDspShow,
                    binding.linPopup.linSpth,
                    binding.linPopup.btFangQi,
                    binding.linPopup.btTgEdit,
                    key, pro, aid, taskId, tag, spls,
                    action -> onApprovalAction(action));
        }
    }

    /**
     * Static entry point that runs the same edit handler as the title-bar button.
     */
    public static void onActionClick(MdjfInfoActivity activity, View view) {
        activity.onEditClick(view);
    }

    private void onEditClick(View view) {
        // Clicks do nothing until mdjfInfoEntity holds a record; otherwise the record and peoId
        // are passed to MdjfAddActivity as "msg" and "id".
        if (mdjfInfoEntity != null) {
            Bundle b = new Bundle();
            b.putString("id", peoId);
            b.putSerializable("msg", mdjfInfoEntity);
            XIntentUtil.redirectToNextActivity(MdjfInfoActivity.this, MdjfAddActivity.class, b);
        }
    }

    @Override
    public void initView() {
        // Get intent data
        bh = getIntent().getStringExtra("rwbh");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        xtxx = getIntent().getStringExtra("xtxx");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");
        personName = getIntent().getStringExtra("personName");


        // Paired with the unregister in onDestroy; registering is what lets onEvent close this
        // screen.
        EventBus.getDefault().register(this);

        // 初始化调解流转时间线
        initTimeline();

        // 初始化常规字段显示
        setupPartyInformation();


    }

    /**
     * 初始化时间线RecyclerView
     */
    private void initTimeline() {
        // The adapter keeps this same list instance, so setupMediationHistory must change it in
        // place rather than assign a new list.
        timelineList = new ArrayList<>();
        timelineAdapter = new MediationTimelineAdapter(this, timelineList);

        binding.recyclerTimeline.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTimeline.setAdapter(timelineAdapter);
    }

    /**
     * 设置调解流转历史
     */
    private void setupMediationHistory(List<MdjflsxxVO> tjls) {
        if (tjls == null || tjls.isEmpty()) {
            binding.llMediationHistoryContainer.setVisibility(View.GONE);
            return;
        }

        // 显示调解流转历史区域
        binding.llMediationHistoryContainer.setVisibility(View.VISIBLE);

        // 转换数据并更新时间线
        List<MediationTimelineEntity> convertedList = convertToTimelineData(tjls);
        // Clear, addAll and then notifyDataSetChanged replace the timeline's contents so the
        // adapter redraws every row at once.
        timelineList.clear();
        timelineList.addAll(convertedList);
        timelineAdapter.notifyDataSetChanged();
    }

    private void setupPartyInformation() {
        // 隐藏标题栏右侧按钮
        binding.base.tvRight.setVisibility(View.GONE);
        binding.base.ivRight.setVisibility(View.GONE);
        binding.base.btRight.setVisibility(View.GONE);

        // The name is only filled when the view is still empty, so text that is already there is
        // not overwritten.
        if (!TextUtils.isEmpty(personName) && StringHelper.isTextViewEmpty(binding.tvNameValue)) {
            binding.tvNameValue.setText(personName);
        }
    }

    /**
     * 将MdjflsxxVO列表转换为MediationTimelineEntity列表
     * 应用特定的数据处理逻辑
     */
    private List<MediationTimelineEntity> convertToTimelineData(List<MdjflsxxVO> originalList) {
        // Example: for input [A(sjlx 1), B(sjlx 0), C(sjlx 0)], the output is A (marked first), B
        // and C as normal nodes, followed by a trailing current node copied from B. That node
        // takes B's tjsj, lrrxm and sfJa, has sjlx 0 and empty tjry/tjjg, and is flagged with
        // true. An empty input gives an empty result.
        List<MediationTimelineEntity> convertedList = new ArrayList<>();
        MdjflsxxVO currentNodeItem = null;
        // sjlx value given to the synthetic current node; the history nodes are set to 1 instead.
        Integer sjlx = 0;

        // 遍历历史数据，生成时间线节点
        for (int i = 0; i < originalList.size(); i++) {
            MdjflsxxVO item = originalList.get(i);

            // 找到sjlx=0的数据，创建新的当前节点项
            if (currentNodeItem == null && item.getSjlx() != null && item.getSjlx() == 0) {
                currentNodeItem = new MdjflsxxVO();
                currentNodeItem.setTjsj(item.getTjsj());
                currentNodeItem.setLrrxm(item.getLrrxm());
                currentNodeItem.setSfJa(item.getSfJa());
                currentNodeItem.setSjlx(sjlx);
                currentNodeItem.setTjry(item.getTjry());
                currentNodeItem.setTjjg(item.getTjjg());
            }

            // 处理正常的时间线节点数据
            item.setSjlx(1);
            // The second argument is true only for index 0, which marks the first history entry.
            convertedList.add(item.toTimelineEntity(false, i == 0));
        }

        // 添加当前节点（根据sjlx=0创建的_tjjg = '',_tjry = ''）
        if (currentNodeItem != null) {
            MdjflsxxVO currentItem = new MdjflsxxVO();
            currentItem.setTjsj(currentNodeItem.getTjsj());
            currentItem.setLrrxm(currentNodeItem.getLrrxm());
            currentItem.setSfJa(currentNodeItem.getSfJa());
            currentItem.setSjlx(sjlx);
            currentItem.setTjry("");
            currentItem.setTjjg("");
            // Only tjsj, lrrxm and sfJa carry over from the captured item; the tjry and tjjg
            // copied into currentNodeItem are replaced with empty strings here.
            convertedList.add(currentItem.toTimelineEntity(true));
        } else if (!originalList.isEmpty()) {
            // 如果没有sjlx=0的数据，使用第一个数据创建当前节点
            MdjflsxxVO firstItem = originalList.get(0);
            MdjflsxxVO currentItem = new MdjflsxxVO();
            currentItem.setTjsj(firstItem.getTjsj());
            currentItem.setLrrxm(firstItem.getLrrxm());
            currentItem.setSfJa(firstItem.getSfJa());
            currentItem.setSjlx(sjlx);
            currentItem.setTjry("");
            currentItem.setTjjg("");
            convertedList.add(currentItem.toTimelineEntity(true));
        }

        return convertedList;
    }

    private void getUserData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Unlike getData, the "xyrbh=" prefix and peoId are passed separately to appendEncrypted
        // along with the token read directly from the shared cache.
        String encode = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, token);
        String url = StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", encode);
        RequestParams params = new RequestParams(url);
        // 以form表单形式提交
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // No loading dialog is passed, so this lookup runs without a visible progress indicator.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType();
                XResultData<PeopleInfoEntity> data = gson.fromJson(result, type);
                if (data.getStatus() == 0) {
                    data.getData();
                }
            }

            @Override
            public void onFailed(int errorCode, String errInfo) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null TalkListEntity posted on EventBus closes this screen; delivery happens on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity bean) {
        if (null != bean) {
            finish();
        }
    }

    /**
     * Static entry point that runs the same approval handler the TaskApprovalFactory callback
     * uses.
     */
    public static void forwardAction(MdjfInfoActivity activity, String action) {
        activity.onApprovalAction(action);
    }

    /**
     * 统一处理审批结果
     *
     * @param action 审批动作: pass-通过, fin-结束, edit-编辑
     */
    private void onApprovalAction(String action) {
        // "pass" and "fin" both just close the screen. "edit" opens MdjfAddActivity with the
        // record and peoId plus tag and pro, so the edit screen receives the approval context. Any
        // other action string does nothing.
        switch (action) {
            case "pass":
                finish();
                break;
            case "fin":
                finish();
                break;
            case "edit":
                Bundle b2 = new Bundle();
                b2.putString("id", peoId);
                b2.putSerializable("msg", mdjfInfoEntity);
                b2.putString("tag", tag);
                b2.putString("pro", pro);
                XIntentUtil.redirectToNextActivity(MdjfInfoActivity.this, MdjfAddActivity.class, b2);
                break;
        }
    }
}
