/*
 * Shows the details of one year-check record, fetched by its number, together with a header and
 * profile of the person it belongs to. The screen runs in one of two modes chosen by the "tag"
 * extra. With no tag, initListener loads the profile right away using the pid extra, and if
 * "ryyxEdit" is also empty the right title button opens the edit screen. With a tag, initListener
 * shows the approval panel driven by TaskApprovalFactory, and the profile is loaded only after
 * getData returns, using the person number held in the record. initListener and getData both read
 * the fields set in initView, so initView has to run before either of them. The screen registers
 * for events in initView and unregisters in onDestroy; a YearKaoListEntity event closes it.
 */
package com.norvotec.jd831.ui.works.jidu;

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
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.YearInfoEntity;
import com.norvotec.jd831.bean.YearKaoListEntity;
import com.norvotec.jd831.databinding.ActivityYearKaoInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

public class YearKaoInfoActivity extends XBaseActivity<ActivityYearKaoInfoBinding> {

    /**
     * Record number taken from the "id" extra; it is the only key sent by the detail query.
     */
    private String bh;        //考察记录编号
    /**
     * Starts as the "pid" extra; in approval mode it is replaced by the record's person number
     * once the details arrive.
     */
    private String pid;      //该位人员的ID
    private String ryyxEdit; //是否有权限编辑
    /**
     * Empty or null means plain view mode; any other value switches the screen to approval mode.
     */
    private String tag;
    private String taskId;      //待办id
    private String key;         //待办key
    private String pro;
    private String aid;
    private String spls;
    /**
     * Last successfully loaded record; it stays null until getData succeeds and is passed as-is to
     * the edit screen.
     */
    private YearInfoEntity yearInfoEntity;


    @Override
    public void initListener() {
        if (TextUtils.isEmpty(tag)) {
            //获取用户信息
            FactoryUtils.getUserData(this, pid, data -> {
                //绑定人员信息
                XImageUtils.load(mContext, data.getXp(), binding.top.ivHead, R.mipmap.ic_def_head);
                binding.top.tvName.setText(data.getXm());
                binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(this, data.getRyejzt()));
                if (data.getXbdm() != null) {
                    // The sex label gets the second status name appended, separated by two spaces,
                    // only when both values are present; without a sex value the label is left
                    // untouched.
                    if (data.getRyyjzt() != null) {
                        binding.top.tvSex.setText(data.getXbdm().getName() + "  " + data.getRyyjzt().getName());
                    } else {
                        binding.top.tvSex.setText(data.getXbdm().getName());
                    }
                }
                if (data.getMzdm() != null) {
                    binding.peo.tvMingZu.setText(data.getMzdm().getName());
                }
                StringHelpers.showHiddenIdCard(data, binding.peo.tvIdCard);

                binding.peo.tvMobile.setText(data.getLxdh());
                if (data.getZzmm() != null) {
                    binding.peo.tvZzmm.setText(data.getZzmm().getName());
                }
                binding.peo.tvBrith.setText(data.getCsrq());
                if (data.getXldm() != null) {
                    binding.peo.tvEdu.setText(data.getXldm().getName());
                }
            });
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The approval panel views and the task extras are handed over together; the callback
            // receives a result code for the screen to act on.
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp, binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, spls, code -> {
                //审批结果处理
                switch (code) {
                    // "fin" closes the screen, "edit" opens the edit screen with the current
                    // record, "pass" posts a TaskSpListEntity event and then closes, and any other
                    // code is ignored.
                    case "fin":
                        finish();
                        break;
                    case "edit": {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", pid);
                        bundle.putString("tag", pid);
                        bundle.putString("pro", pro);
                        // The name is copied from the header text view, so it is whatever the
                        // profile load has displayed by now.
                        StringHelper.putTextExtra(binding.top.tvName, bundle, "name");
                        bundle.putSerializable("msg", yearInfoEntity);
                        XIntentUtil.redirectToNextActivity(this, YearKaoAddActivity.class, bundle);
                        break;
                    }
                    case "pass":
                        // The event is posted before finish so that subscribers receive it while
                        // this screen is closing.
                        EventBus.getDefault().post(new TaskSpListEntity());
                        finish();
                        break;
                    default:
                        break;
                }
            });
        }

    }

    //获取用户信息
    private void getUserData() {
        // Used only in approval mode, after getData has replaced pid with the record's person
        // number.
        FactoryUtils.getUserData(this, pid, YearKaoInfoActivity.this::bindUserData);
    }

    /**
     * Static entry point that forwards the loaded profile to bindUserData.
     */
    public static void onPeopleInfoLoaded(YearKaoInfoActivity owner, PeopleInfoEntity data) {
        owner.bindUserData(data);
    }

    /**
     * Second static entry point with the same effect as onPeopleInfoLoaded.
     */
    public static void onUserDataFetched(YearKaoInfoActivity owner, PeopleInfoEntity data) {
        owner.bindUserData(data);
    }

    //绑定人员信息
    private void bindUserData(PeopleInfoEntity data) {
        XImageUtils.load(mContext, data.getXp(), binding.top.ivHead);
        binding.top.tvName.setText(data.getXm());
        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(this, data.getRyejzt()));
        if (data.getXbdm() != null) {
            if (data.getRyyjzt() != null) {
                binding.top.tvSex.setText(data.getXbdm().getName() + "  " + data.getRyyjzt().getName());
            } else {
                binding.top.tvSex.setText(data.getXbdm().getName());
            }
        }
        if (data.getMzdm() != null) {
            binding.peo.tvMingZu.setText(data.getMzdm().getName());
        }
        StringHelpers.showHiddenIdCard(data, binding.peo.tvIdCard);

        binding.peo.tvMobile.setText(data.getLxdh());
        if (data.getZzmm() != null) {
            binding.peo.tvZzmm.setText(data.getZzmm().getName());
        }
        binding.peo.tvBrith.setText(data.getCsrq());
        if (data.getXldm() != null) {
            binding.peo.tvEdu.setText(data.getXldm().getName());
        }
    }

    @Override
    public void getData() {
        //查询考察详情
        String fs = StringHelper.buildQuery(new StringBuilder("bh="), bh, XShareCacheUtils.getInstance().getString("params_token"));
        String url = StringHelper.buildUrl(new StringBuilder(), "/yearcheck/app/drugYearCheck/getYearCheck?query=", fs);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<YearInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<YearInfoEntity>>() {
                }.getType());
                // A status of 0 means success; any other status only shows the server's error text
                // and keeps the earlier state.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        yearInfoEntity = data.getData();
                        //绑定数据
                        if (!TextUtils.isEmpty(data.getData().getKcQsrq())) {
                            binding.tvJfDate.setText(StrUtils.getSplitDev(data.getData().getKcQsrq()) + "至" + StrUtils.getSplitDev(data.getData().getKcZzrq()));
                        } else {
                            binding.tvJfDate.setText("非周期考察");
                        }
                        binding.tvTime.setText(data.getData().getKcsj());
                        binding.tvUnit.setText(data.getData().getKcdw());
                        binding.tvWork.setText(data.getData().getBrcs());
                        binding.tvLxrcs.setText(data.getData().getZylxrcs());
                        binding.tvPgQk.setText(data.getData().getGzxzKc());
                        binding.tvGzQm.setText(data.getData().getGzxzQm());
                        binding.tvGzTime.setText(data.getData().getGzxzKcrq());
                        binding.tvXybJh.setText(data.getData().getXybgzjh());
                        binding.tvXybQm.setText(data.getData().getXybgzjhQm());
                        binding.tvXybTime.setText(data.getData().getXybgzjhRq());
                        binding.tvJdNr.setText(data.getData().getXzjdbKc());
                        binding.tvJdQm.setText(data.getData().getXzjdbQm());
                        binding.tvJdTime.setText(data.getData().getXzjdbKcrq());
                        binding.tvRemark.setText(data.getData().getBz());

                        binding.gridImg.setAdapter(new FileAllTypeAdapter(YearKaoInfoActivity.this, data.getData().getFjList()));

                        // When approval is exactly "2" the right title button is hidden; for "1",
                        // an empty value or null it stays as initView left it.
                        if (!TextUtils.isEmpty(data.getData().getApproval()) && data.getData().getApproval().equals("2")) {
                            binding.base.btRight.setVisibility(View.GONE);
                        }

                        // In view mode the profile was already requested by initListener, so only
                        // approval mode fetches it here, with the person number from the record.
                        if (!TextUtils.isEmpty(tag)) {
                            pid = data.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    XToastUtil.showToast(YearKaoInfoActivity.this, data.getErrorInfo());
                }
            }

            // A failed request changes nothing on screen, and no callback work is done when the
            // request finishes.
            @Override
            public void onFailed(int errCode, String failMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initView() {
        //接收上个页面传递的数据
        bh = getIntent().getStringExtra("id");
        pid = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");

        // The edit action is wired only when both extras are empty, so approval mode and screens
        // opened with ryyxEdit set get no edit click handler.
        if (TextUtils.isEmpty(tag) && TextUtils.isEmpty(ryyxEdit)) {
            binding.base.tvRight.setText(getString(R.string.edit));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
            binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
            //跳往编辑页面
            binding.base.btRight.setOnClickListener(v -> onEditClick(v));
        }
        //注册广播
        EventBus.getDefault().register(this);

    }

    /**
     * Static entry point that runs the same action as the edit button.
     */
    public static void onViewClick(YearKaoInfoActivity activity, View view) {
        activity.onEditClick(view);
    }

    private void onEditClick(View v) {
        Bundle bundle = new Bundle();
        // Sends the person id under "id", the shown name and the loaded record; if details have
        // not loaded yet, the record sent is null.
        bundle.putString("id", pid);
        StringHelper.putTextExtra(binding.top.tvName, bundle, "name");
        bundle.putSerializable("msg", yearInfoEntity);
        XIntentUtil.redirectToNextActivity(this, YearKaoAddActivity.class, bundle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册广播
        EventBus.getDefault().unregister(this);
    }

    //编辑详情广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YearKaoListEntity eventBusEntity) {
        if (eventBusEntity != null) {
            finish();
        }
    }

    @Override
    public ActivityYearKaoInfoBinding getViewBinding() {
        return ActivityYearKaoInfoBinding.inflate(getLayoutInflater());
    }

}
