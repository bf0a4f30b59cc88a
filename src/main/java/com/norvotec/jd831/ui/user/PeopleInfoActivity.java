/*
 * Shows one person's detail page. The "id" extra from the launching intent drives three GET
 * requests, and each query combines that id with the cached token. PeopleInfoCallback handles the
 * detail response: it fills the views and the string fields here, then starts the work-menu
 * request, which PeopleWorkMenuCallback handles. A separate risk-level request can lock the risk
 * edit button. Clicks pass these fields to edit and detail screens in a Bundle, and EventBus
 * events reload everything through getData, while scrolling fades the title bar from clear to red
 * before switching it to white.
 */
package com.norvotec.jd831.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.R;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XTelUtils;
import com.norvotec.jd831.bean.FxdjSPBean;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PeopleTypeInfoEntity;
import com.norvotec.jd831.databinding.ActivityPeopleInfoBinding;
import com.norvotec.jd831.ui.user.edit.FuMaEditActivity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusListActivity;
import com.norvotec.jd831.ui.user.edit.PeopleTypeInfoActivity;
import com.norvotec.jd831.ui.user.edit.RiskLevelActivity;
import com.norvotec.jd831.ui.user.edit.xian.PeopleTypeInfoNewActivity;
import com.norvotec.jd831.ui.user.quanxi.DrugInfoQxActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import java.lang.reflect.Type;

import unnamed.PeopleInfoCallbacks;
import unnamed.StringHelper;

/**
 * @description: 人员信息
 */

public class PeopleInfoActivity extends XBaseActivity<ActivityPeopleInfoBinding> implements View.OnClickListener {

    /**
     * Filled from the detail response in PeopleInfoCallback. All stay null until that request
     * succeeds, and the click handlers pass them on as they are, null included.
     */
    String peoId, idCard, yyjzbh, yyjzbhOne, lxdh, glyDh, fmxq;

    /**
     * Set from every successful risk-level response, including one with no approval value; null
     * until then.
     */
    private String approvalFXdj;
    /**
     * Null until a detail response succeeds. It is refreshed on every successful reload.
     */
    PeopleInfoEntity peopleListEntity;

    @Override
    public ActivityPeopleInfoBinding getViewBinding() {
        return ActivityPeopleInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // A missing extra leaves peoId null. That null then goes into every query and every Bundle
        // built here.
        peoId = getIntent().getStringExtra("id");
        binding.mRecyclePeoType.setLayoutManager(new LinearLayoutManager(this));
        // Four columns for the work-menu grid that PeopleWorkMenuCallback fills.
        binding.mRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        // Paired with the unregister in onDestroy. The onEvent handlers below only fire while this
        // registration is active.
        EventBus.getDefault().register(this);

        String xzqdhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // btFmqkEdit is made visible only here, for users whose region code starts with this
        // prefix. Otherwise it keeps the visibility from the layout.
        if (!TextUtils.isEmpty(xzqdhdm) && xzqdhdm.startsWith("510121")) {
            binding.btFmqkEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.btStatusEdit.setOnClickListener(this);
        binding.btEdit.setOnClickListener(this);
        binding.btTypeEdit.setOnClickListener(this);
        binding.btFxEdit.setOnClickListener(this);
        binding.btPhone.setOnClickListener(this);
        binding.tvManagerPhone.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.btFmqkEdit.setOnClickListener(this);

        //滚动时按标题栏高度改变标题栏背景
        binding.mScrollView.setOnScrollChangeListener(new PeopleInfoCallbacks(this, 0));

    }

    @Override
    public void getData() {
        // The token is read fresh from the shared cache on each call, so a reload picks up any
        // newer token.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String enRequestData = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);
        //创建请求实体类
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", enRequestData));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Only this detail request shows a loading dialog; the menu and risk-level requests run
        // without one. PeopleInfoCallback handles the reply and starts getMenuAll from it.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new PeopleInfoCallback(this));


        // Sent right after the detail request without waiting for it, so the two responses may
        // arrive in either order.
        getFxdjLvl();

    }


    /**
     * Static bridge that forwards a scroll change to the given activity's instance method.
     */
    public static void onScrollChanged(PeopleInfoActivity activity, NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.updateTitleBarAlpha(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    private void updateTitleBarAlpha(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


        // Example: with height 200 and scrollY 100, alpha is 100/200*255 = 127.5, truncated to
        // 127, giving a half-clear red bar with white text. Once scrolled past the height, the bar
        // turns solid white with black text and a dark back icon. A height of 0 with scrollY 0
        // gives NaN, which the int cast turns into 0.
        int height = binding.re.getHeight(); // 获取标题栏高度
        if (scrollY >= 0 && scrollY <= height) {
            float alpha = (float) scrollY / height * 255;
            binding.re.setBackgroundColor(Color.argb((int) alpha, 255, 0, 0));
            binding.tvTopTitle.setTextColor(Color.WHITE);
            binding.ivBack.setImageResource(R.drawable.ic_write_back);
        } else {
            binding.re.setBackgroundColor(Color.WHITE);
            binding.tvTopTitle.setTextColor(Color.BLACK);
            binding.ivBack.setImageResource(com.norvotec.work831.R.drawable.ic_black_back);
        }

    }

    /**
     * 获取全部菜单权限列表
     */
    final void getMenuAll() {
        // Called by PeopleInfoCallback after a successful detail response with data, and also from
        // its onFailed. On a failed first load, peopleListEntity is still null at that point.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String enRequestData = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/certificat/app/function/getXdryZyGn?query=", enRequestData));

        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // Runs without a loading dialog; PeopleWorkMenuCallback fills binding.mRecycle from the
        // result.
        XHttpUtils.get(this, params, null, new PeopleWorkMenuCallback(this));


    }

    private void getFxdjLvl() {
        String token = XShareCacheUtils.getInstance().getString("params_token");

        String enRequestData1 = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);

        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/fxdj/xg/wsp?query=", enRequestData1));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(PeopleInfoActivity.this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gs = new Gson();
                Type type = new TypeToken<XResultData<FxdjSPBean>>() {
                }.getType();
                XResultData<FxdjSPBean> data = gs.fromJson(response, type);
                // Only approval "2" changes the views: the risk label shows 审批中 and its edit
                // button is disabled. Nothing here enables the button again.
                if (data.getStatus() == 0 && data.getData() != null) {

                    approvalFXdj = data.getData().getApproval();
                    if (!TextUtils.isEmpty(data.getData().getApproval()) && data.getData().getApproval().equals("2")) {
                        binding.tvFxGg.setText("审批中");
                        binding.btFxEdit.setEnabled(false);
                    }


                }

            }

            // Failures are ignored, and the risk-level views keep their current state.
            @Override
            public void onFailed(int error, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every target screen receives the person id under "id", and each branch adds its own
        // extras.
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);

        if (v.getId() == com.norvotec.jd831.R.id.iv_back) {///返回
            this.finish();
        } else if (v.getId() == com.norvotec.jd831.R.id.bt_edit) {//编辑
            bundle.putString("edit", "edit");
            // Passed even before the detail has loaded, in which case it is null.
            bundle.putSerializable("info", peopleListEntity);
            //编辑
            XIntentUtil.redirectToNextActivity(PeopleInfoActivity.this, PeopleAddActivity.class, bundle);


        } else if (v.getId() == com.norvotec.jd831.R.id.bt_status_edit) {///编辑人员状态
            // yyjzbh comes from the first list entry whose sjCode is "1", not from the first
            // entry. It is null if no such entry has arrived.
            bundle.putString("yjzt", yyjzbh);
            StringHelper.putTextIntoBundle(binding.tvName, bundle, "xyrXm");
            // idCard holds the masked number shown on screen, not the raw one.
            bundle.putString("xyrIdCard", idCard);
            StringHelper.putTextIntoBundle(binding.tvHjAddress, bundle, "xyrHjd");
            XIntentUtil.redirectToNextActivity(this, PeopleStatusListActivity.class, bundle);


        } else if (v.getId() == com.norvotec.jd831.R.id.bt_type_edit) {//编辑人员类型

            // Does nothing until the detail has loaded.
            if (peopleListEntity != null) {
                bundle.putSerializable("info", peopleListEntity);
                bundle.putString("yjztbh", yyjzbh);

                try {
                    // StrUtils.isHuNan chooses between the two type-editing screens. Any exception
                    // thrown by the redirect is printed and swallowed.
                    XIntentUtil.redirectToNextActivity(PeopleInfoActivity.this, StrUtils.isHuNan() ? PeopleTypeInfoActivity.class : PeopleTypeInfoNewActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else if (v.getId() == com.norvotec.jd831.R.id.bt_fx_edit) {//编辑风险等级


            if (peopleListEntity != null) {
                bundle.putSerializable("info", peopleListEntity);

                XIntentUtil.redirectToNextActivity(this, RiskLevelActivity.class, bundle);
            }


        } else if (v.getId() == com.norvotec.jd831.R.id.bt_phone) {//拨打电话

            // No dialog opens when the text is empty or shows the placeholder "无", which
            // PeopleInfoCallback sets when there is no number.
            if (StringHelper.isTextViewEmpty(binding.tvPhone)) {
                return;
            }

            if (binding.tvPhone.getText().toString().equals("无")) {
                return;
            }

            // The dialog uses lxdh, the raw number, while the TextView shows the masked version.
            DialogUtils.showCallDialog(this, lxdh, (first, second) -> doCallPersonPhone(first, second));

        } else if (v.getId() == com.norvotec.jd831.R.id.tv_manager_phone) {//拨打电话

            if (StringHelper.isTextViewEmpty(binding.tvManagerPhone)) {
                return;
            }
            if (binding.tvManagerPhone.getText().toString().equals("无")) {
                return;
            }

            // Same checks as the person's phone, but the dialog uses the manager number glyDh.
            DialogUtils.showCallDialog(this, glyDh, (first, second) -> doCallManagerPhone(first, second));


        } else if (v.getId() == com.norvotec.jd831.R.id.iv_head || v.getId() == com.norvotec.jd831.R.id.tv_name) {
            XIntentUtil.redirectToNextActivity(this, DrugInfoQxActivity.class, bundle);
        } else if (v.getId() == com.norvotec.jd831.R.id.bt_fmqk_edit) {
            bundle.putString("fmxq", fmxq);
            XIntentUtil.redirectToNextActivity(this, FuMaEditActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of these three handlers reacts when an edit screen posts its entity type, and each
     * reruns getData. That reloads the detail, the menu and the risk level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoTypeListEntity peoTypeListEntity) {//表示刷新

        if (peoTypeListEntity != null) {
            getData();
        }

    }

    //接收eventbus刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeopleTypeInfoEntity peopleTypeInfoEntity) {//表示刷新

        if (peopleTypeInfoEntity != null) {
            getData();
        }

    }

    //接收eventbus刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity peoStatusEntity) {//表示刷新

        if (peoStatusEntity != null) {
            getData();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED. The check ignores the loop index, so every pass
        // gives the same answer: if CALL_PHONE is held, lxdh is dialled and the method returns.
        // With an empty permissions array nothing happens.
        for (int i = 0; i < permissions.length; i++) {
            int result = ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE");
            if (result == 0) {
                XTelUtils.callPhone(this, lxdh);
                return;
            }
        }

    }


    /**
     * Static bridges that forward dialog results. Both private targets ignore the two strings and
     * dial the stored raw number.
     */
    public static void onPrimaryDialogResult(PeopleInfoActivity activity, String first, String second) {
        activity.doCallPersonPhone(first, second);
    }

    private void doCallPersonPhone(String first, String second) {
        XTelUtils.callPhone(this, lxdh);
    }

    public static void onSecondaryDialogResult(PeopleInfoActivity activity, String first, String second) {
        activity.doCallManagerPhone(first, second);
    }

    private void doCallManagerPhone(String first, String second) {
        XTelUtils.callPhone(this, glyDh);
    }
}
