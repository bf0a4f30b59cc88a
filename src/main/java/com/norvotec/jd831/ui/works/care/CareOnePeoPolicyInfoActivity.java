/*
 * Shows the details of one care record, identified by the intent's "id", in three panes that a
 * radio group switches between. getData loads the record through an encrypted query and fills
 * every pane. It stores the entity and the person id the record carries, then chains getUserData
 * to fill the person header and capture work and yjBh. openCareOnePeoCeAdd passes all of these to
 * the add screen, so it sends fuller data only once both requests have succeeded. EventBus is
 * registered in initView and unregistered in onDestroy, so list events reload the data and detail
 * events close the screen.
 */
package com.norvotec.jd831.ui.works.care;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.BfxzTeamAdapter;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.bean.OnePeoCeInfoEntity;
import com.norvotec.jd831.bean.OnePeoCeListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.databinding.ActivityCareOnePeoPolicyInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * @Description 详情页
 */
public class CareOnePeoPolicyInfoActivity extends XBaseActivity<ActivityCareOnePeoPolicyInfoBinding> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * bh is the record id from the "id" extra and is used by every record request. peoId starts as
     * the "pid" extra and is replaced by the loaded record's getXyrbh. work and yjBh stay null
     * until getUserData succeeds.
     */
    private String bh, from, peoId, work, yjBh;
    /**
     * Null until getData succeeds with data; it is then passed whole to the add screen under
     * "msg".
     */
    private OnePeoCeInfoEntity onePeoCeInfoEntity;

    @Override
    public ActivityCareOnePeoPolicyInfoBinding getViewBinding() {
        return ActivityCareOnePeoPolicyInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Only the extras are read here; no request is made until getData runs.
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        from = getIntent().getStringExtra("from");
        // A missing or empty "from" styles the right header button as an edit action. Any other
        // value shows linDb, which holds the acknowledge and error buttons. The right button's
        // click listener in initListener is bound in both cases.
        if (TextUtils.isEmpty(from)) {
            binding.base.tvRight.setText(getString(R.string.edit));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
            binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
        } else {
            binding.linDb.setVisibility(View.VISIBLE);
        }
        // Paired with the unregister in onDestroy; EventBus otherwise keeps a reference to the
        // finished activity and keeps calling its subscribers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        XShareCacheUtils shareCacheUtils = XShareCacheUtils.getInstance();
        // The cached "params_token" value is the key handed to appendEncrypted, so the id never
        // goes into the URL as plain text; the same steps build the other two requests.
        String key = shareCacheUtils.getString("params_token");
        String params = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, key);
        // appendHostUrlAndTwo joins the host, the path and the encrypted params into the full
        // request URL.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/care/app/yryc/getYrycXq?query=", params));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // Only this request shows a loading dialog; getUserData and the acknowledge call pass null
        // instead.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken makes Gson build the data as OnePeoCeInfoEntity instead of a
                // generic map; with a raw type the casts below would throw ClassCastException.
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<OnePeoCeInfoEntity>>() {
                }.getType());
                // Status 0 means success; any other status shows the server's errorInfo. Status 0
                // with null data changes nothing on screen.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        onePeoCeInfoEntity = (OnePeoCeInfoEntity) resultData.getData();
                        // peoId is overwritten before getUserData runs, so the person lookup and
                        // the later add screen use the record's own person id rather than the
                        // "pid" extra.
                        peoId = ((OnePeoCeInfoEntity) resultData.getData()).getXyrbh();
                        getUserData();
                        // getBfLx is null-checked because getName is called on it; when it is null
                        // the label keeps its previous text.
                        if (((OnePeoCeInfoEntity) resultData.getData()).getBfLx() != null)
                            binding.tvHelpType.setText(((OnePeoCeInfoEntity) resultData.getData()).getBfLx().getName());
                        binding.plan.tvHelp.setText(StrUtils.getIsQiYongText(((OnePeoCeInfoEntity) resultData.getData()).getSfBfjh()));
                        // The flag "0" hides the plan details; any other non-empty value shows
                        // them. A null or empty flag leaves the visibility as it was, which is the
                        // layout default on first load.
                        if (!TextUtils.isEmpty(((OnePeoCeInfoEntity) resultData.getData()).getSfBfjh())) {
                            if (((OnePeoCeInfoEntity) resultData.getData()).getSfBfjh().equals("0")) {
                                binding.plan.linIs.setVisibility(View.GONE);
                            } else {
                                binding.plan.linIs.setVisibility(View.VISIBLE);
                            }
                        }
                        binding.plan.tvSm.setText(((OnePeoCeInfoEntity) resultData.getData()).getBfjhsm());
                        binding.plan.tvJhRy.setText(((OnePeoCeInfoEntity) resultData.getData()).getCyry());
                        if (((OnePeoCeInfoEntity) resultData.getData()).getJhBfCx() != null)
                            binding.plan.tvJhLb.setText(((OnePeoCeInfoEntity) resultData.getData()).getJhBfCx().getBfCxMc());
                        binding.plan.tvTime.setText(((OnePeoCeInfoEntity) resultData.getData()).getJhwcsj());

                        // A new adapter is created on each load, so a reload after an event
                        // replaces the attachment grid instead of appending to it.
                        binding.plan.gridImg.setAdapter(new FileAllTypeAdapter(CareOnePeoPolicyInfoActivity.this, ((OnePeoCeInfoEntity) resultData.getData()).getJhzdFj()));


                        binding.zl.tvHelp.setText(StrUtils.getIsXuYaoText(((OnePeoCeInfoEntity) resultData.getData()).getSfTjzl()));

                        // Same rule as the plan pane: "0" hides the zl details, any other
                        // non-empty value shows them, and empty leaves them unchanged.
                        if (!TextUtils.isEmpty(((OnePeoCeInfoEntity) resultData.getData()).getSfTjzl())) {
                            if (((OnePeoCeInfoEntity) resultData.getData()).getSfTjzl().equals("0")) {
                                binding.zl.linIs.setVisibility(View.GONE);
                            } else {
                                binding.zl.linIs.setVisibility(View.VISIBLE);
                            }
                        }
                        // A null getZlBfCx leaves tvTjLb untouched, since getBfCxMc cannot be
                        // called on it.
                        if (((OnePeoCeInfoEntity) resultData.getData()).getZlBfCx() != null)
                            binding.zl.tvTjLb.setText(((OnePeoCeInfoEntity) resultData.getData()).getZlBfCx().getBfCxMc());
                        binding.help.tvQtbfcx.setText(StrUtils.getDev(((OnePeoCeInfoEntity) resultData.getData()).getQtbfcx(), "-"));
                        binding.zl.tvSm.setText(((OnePeoCeInfoEntity) resultData.getData()).getZlsm());
                        binding.zl.tvTime.setText(((OnePeoCeInfoEntity) resultData.getData()).getTjsj());
                        binding.zl.gridImg.setAdapter(new FileAllTypeAdapter(CareOnePeoPolicyInfoActivity.this, ((OnePeoCeInfoEntity) resultData.getData()).getZltjFj()));


                        binding.help.tvHelp.setText(StrUtils.getIsWanChengText(((OnePeoCeInfoEntity) resultData.getData()).getSfWcbf()));
                        // Same rule for the help pane, driven by getSfWcbf.
                        if (!TextUtils.isEmpty(((OnePeoCeInfoEntity) resultData.getData()).getSfWcbf())) {
                            if (((OnePeoCeInfoEntity) resultData.getData()).getSfWcbf().equals("0")) {
                                binding.help.linIs.setVisibility(View.GONE);
                            } else {
                                binding.help.linIs.setVisibility(View.VISIBLE);
                            }
                        }
                        // The names are joined with commas and no trailing comma. For names A, B
                        // and C, indices 0 and 1 append "A," and "B,", and the last index appends
                        // "C", giving "A,B,C". A null or empty list leaves tvBfcs unchanged.
                        if (((OnePeoCeInfoEntity) resultData.getData()).getBfcxs() != null) {
                            if (((OnePeoCeInfoEntity) resultData.getData()).getBfcxs().size() > 0) {
                                StringBuilder textView = new StringBuilder();
                                for (int i = 0; i < ((OnePeoCeInfoEntity) resultData.getData()).getBfcxs().size(); i++) {
                                    if (i < ((OnePeoCeInfoEntity) resultData.getData()).getBfcxs().size() - 1) {
                                        textView.append(((OnePeoCeInfoEntity) resultData.getData()).getBfcxs().get(i).getBfCxMc() + ",");
                                    } else {
                                        textView.append(((OnePeoCeInfoEntity) resultData.getData()).getBfcxs().get(i).getBfCxMc());
                                    }
                                }
                                binding.help.tvBfcs.setText(textView);
                            }
                        }

                        binding.help.tvTime.setText(((OnePeoCeInfoEntity) resultData.getData()).getCxsxsj());
                        binding.help.tvRemark.setText(((OnePeoCeInfoEntity) resultData.getData()).getBfcgbz());
                        binding.help.gridImg.setAdapter(new FileAllTypeAdapter(CareOnePeoPolicyInfoActivity.this, ((OnePeoCeInfoEntity) resultData.getData()).getBfcgFj()));


                        // 帮扶对象教育培训状态
                        if (((OnePeoCeInfoEntity) resultData.getData()).getPxbh() != null) {
                            binding.help.tvTrainingStatus.setText("已培训");
                            binding.help.llTrainingDetails.setVisibility(View.VISIBLE);
                            binding.help.tvTrainingTime.setText(((OnePeoCeInfoEntity) resultData.getData()).getPxsj());
                            binding.help.tvTrainingLocation.setText(((OnePeoCeInfoEntity) resultData.getData()).getPxdz());
                            binding.help.tvTrainingContent.setText(((OnePeoCeInfoEntity) resultData.getData()).getPxnr());
                        } else {
                            binding.help.tvTrainingStatus.setText("未培训");
                            binding.help.llTrainingDetails.setVisibility(View.GONE);
                        }

                        // 帮扶团队
                        if (((OnePeoCeInfoEntity) resultData.getData()).getBfxzList() != null &&
                                ((OnePeoCeInfoEntity) resultData.getData()).getBfxzList().size() > 0) {
                            binding.help.assistanceGroupRecycleNr.setVisibility(View.VISIBLE);
                            binding.help.tipsAssistanceGroup.setVisibility(View.GONE);
                            // 初始化RecyclerView的适配器
                            binding.help.assistanceGroupRecycleNr.setLayoutManager(new LinearLayoutManager(CareOnePeoPolicyInfoActivity.this));
                            BfxzTeamAdapter assistanceGroupAdapter = new BfxzTeamAdapter(CareOnePeoPolicyInfoActivity.this, ((OnePeoCeInfoEntity) resultData.getData()).getBfxzList());
                            binding.help.assistanceGroupRecycleNr.setAdapter(assistanceGroupAdapter);
                        } else {
                            binding.help.assistanceGroupRecycleNr.setVisibility(View.GONE);
                            binding.help.tipsAssistanceGroup.setVisibility(View.VISIBLE);
                        }


                        // 就业状态
                        if (((OnePeoCeInfoEntity) resultData.getData()).getJyqk() != null) {

                            // 设置就业状态
                            if ("1".equals(((OnePeoCeInfoEntity) resultData.getData()).getJyqk())) {
                                binding.help.tvEmploymentStatus.setText("已就业");
                            } else if ("2".equals(((OnePeoCeInfoEntity) resultData.getData()).getJyqk())) {
                                binding.help.tvEmploymentStatus.setText("未就业");
                            } else {
                                binding.help.tvEmploymentStatus.setText("");
                            }

                            binding.help.llEmploymentInfo.setVisibility(View.VISIBLE);      // 显示就业信息布局
                        } else {
                            binding.help.llEmploymentInfo.setVisibility(View.GONE);
                        }
                    }
                } else {
                    XToastUtil.showToast(CareOnePeoPolicyInfoActivity.this, resultData.getErrorInfo());
                }

            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Called only from getData's success path, after peoId has been replaced. It fills the name,
     * type, ID card and phone header, and stores work and yjBh for openCareOnePeoCeAdd.
     */
    private void getUserData() {
        XShareCacheUtils shareCacheUtils = XShareCacheUtils.getInstance();
        String key = shareCacheUtils.getString("params_token");
        String params = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, key);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", params));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        //请求人员信息
        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        binding.tvName.setText(((PeopleInfoEntity) resultData.getData()).getXm());
                        // The type label is filled only when getRyyjzt is non-null; otherwise
                        // tvRylx keeps its previous text.
                        if (((PeopleInfoEntity) resultData.getData()).getRyyjzt() != null) {
                            StringHelpers.setRyyjztName((PeopleInfoEntity) resultData.getData(), binding.tvRylx);
                        }
                        // showHiddenIdCard writes into tvIdCard, and openCareOnePeoCeAdd later
                        // reads back this displayed text as "card".
                        StringHelpers.showHiddenIdCard((PeopleInfoEntity) resultData.getData(), binding.tvIdCard);
                        binding.tvMobile.setText(((PeopleInfoEntity) resultData.getData()).getLxdh());
                        work = ((PeopleInfoEntity) resultData.getData()).getFzrxm();

                        // Only the first entry's getYjztbh is used. A null list, an empty list or
                        // a null first entry leaves yjBh at its earlier value.
                        if (((PeopleInfoEntity) resultData.getData()).getYjztbhList() != null && ((PeopleInfoEntity) resultData.getData()).getYjztbhList().size() > 0 && ((PeopleInfoEntity) resultData.getData()).getYjztbhList().get(0) != null) {
                            yjBh = ((PeopleInfoEntity) resultData.getData()).getYjztbhList().get(0).getYjztbh();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initListener() {
        // The right header button is bound whether or not "from" was set in initView.
        binding.base.btRight.setOnClickListener(v -> openCareOnePeoCeAdd(v));
        binding.btBack.setOnClickListener(this);
        binding.btNext.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Static entry point that runs the same action as the right header button for a given
     * instance.
     */
    public static void onRightButtonClick(CareOnePeoPolicyInfoActivity activity, View view) {
        activity.openCareOnePeoCeAdd(view);
    }

    /**
     * Each value is read from the current fields and views when the button is pressed. If this
     * runs before both requests finish, "id" may still be the "pid" extra, "name" and "card" may
     * hold the layout's text, and "work", "yjBh" and "msg" may be null.
     */
    private void openCareOnePeoCeAdd(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        StringHelper.putTextIntoBundle(binding.tvName, bundle, "name");
        StringHelper.putTextIntoBundle(binding.tvIdCard, bundle, "card");
        bundle.putString("work", work);
        bundle.putString("yjBh", yjBh);
        bundle.putSerializable("msg", onePeoCeInfoEntity);
        XIntentUtil.redirectToNextActivity(CareOnePeoPolicyInfoActivity.this, CareOnePeoCeAddActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // The error screen receives only bh, under the key "bh".
        if (v.getId() == R.id.bt_back) {
            XIntentUtil.redirectToNextActivity(this, CareInfoErrorActivity.class, "bh", bh);
        } else if (v.getId() == R.id.bt_next) {

            XShareCacheUtils shareCacheUtils = XShareCacheUtils.getInstance();
            String key = shareCacheUtils.getString("params_token");
            // The acknowledge request sends the same encrypted bh as getData, only to the saveYzx
            // path.
            String params = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, key);
            RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/care/app/yryc/saveYzx?query=", params));
            requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
            requestParams.addHeader("Origin-Content-Type", "application/json");

            XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    // A raw TypeToken is enough here, because only the status and errorInfo are
                    // read.
                    XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        XToastUtil.showToast(CareOnePeoPolicyInfoActivity.this, "我已知晓");
                        // Posts an empty OnePeoCeInfoEntity, which reaches every registered
                        // subscriber of that type, this activity's own detail handler among them,
                        // before this screen finishes.
                        EventBus.getDefault().post(new OnePeoCeInfoEntity());
                        finish();
                    } else {
                        XToastUtil.showToast(CareOnePeoPolicyInfoActivity.this, resultData.getErrorInfo());
                    }
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch shows exactly one of the plan, zl and help panes and hides the other two; an
        // unmatched id changes nothing.
        if (checkedId == R.id.rb_help) {
            binding.plan.linOne.setVisibility(View.GONE);
            binding.zl.linTwo.setVisibility(View.GONE);
            binding.help.linThree.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb_plan) {
            binding.plan.linOne.setVisibility(View.VISIBLE);
            binding.zl.linTwo.setVisibility(View.GONE);
            binding.help.linThree.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_zl) {
            binding.plan.linOne.setVisibility(View.GONE);
            binding.zl.linTwo.setVisibility(View.VISIBLE);
            binding.help.linThree.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so no event reaches this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any non-null list event triggers a full reload through getData, which chains getUserData
     * again, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnePeoCeListEntity result) {
        if (result != null) {
            getData();
        }
    }

    /**
     * Any non-null detail event, including the one posted after acknowledging, closes this screen
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnePeoCeInfoEntity result) {
        if (result != null) {
            finish();
        }
    }
}
