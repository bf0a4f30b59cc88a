/*
 * Profile screen that shows the cached user's name, masked phone number, work unit and app
 * version, plus a host-unit line derived from the user's region code. lazyLoad reads the
 * LoginEntity once for the labels, and jumpJb reads it again to decide whether the report button
 * is shown. The logout click runs a fixed teardown: it stops the location service and clears
 * cached transport keys, cleans the push token, destroys the push connection and fires a logout
 * request. It then clears the user info, opens login in a new task and finishes the activity.
 * Settings and feedback clicks open their activities.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.farsunset.cim.sdk.android.CIMPushManager;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.service.LocationService;
import com.norvotec.jd831.service.MotionSensorService;
import com.norvotec.jd831.ui.user.FeedbackActivity;
import com.norvotec.jd831.ui.user.LoginActivity;
import com.norvotec.jd831.ui.user.SettingActivity;
import com.norvotec.jd831.utils.PushUtil;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import unnamed.StringHelper;

/**
 * 我的
 */
@ContentView(R.layout.fragment_mine)
public class MineFragment extends XBaseFragment {
    @ViewInject(R.id.iv_head)
    private RoundedImageView ivHead;
    @ViewInject(R.id.tv_name)
    private TextView tvName;
    @ViewInject(R.id.tv_mobile)
    private TextView tvMobile;
    @ViewInject(R.id.tv_work_unit)
    private TextView tvWorkUnit;
    @ViewInject(R.id.tv_location)
    private TextView tvLocation;
    @ViewInject(R.id.tv_version)
    private TextView tvVersion;
    @ViewInject(R.id.bt_jb)
    private Button btJb;

    // 行政区划 -> 主办单位 映射（行政区划长码或长码前缀 -> 主办单位）
    private static final Map<String, String> XZQH_MAP = new HashMap<>();
    static {
        // Keys are 4- or 6-digit region-code prefixes matched with startsWith; no key is a prefix
        // of another, so at most one entry matches. For example, code "140202" matches only
        // "1402".
        XZQH_MAP.put("1402", "大同市");
        XZQH_MAP.put("5301", "昆明市");
        XZQH_MAP.put("4202", "黄石市");
        XZQH_MAP.put("6101", "西安市");
        XZQH_MAP.put("6110", "商洛市");
        XZQH_MAP.put("6105", "渭南市");

        XZQH_MAP.put("500117", "合川区");
        XZQH_MAP.put("510121", "金堂县");
        XZQH_MAP.put("510185", "简阳市");
    }
    /**
     * Only null-checked and stopped in onDestroy; nothing shown here assigns it.
     */
    private MotionSensorService motionSensorService;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (motionSensorService != null) {
            motionSensorService.stopListening();
        }
    }


    @Override
    public void lazyLoad() {
        // A null entity leaves the name, phone and unit labels with their layout text.
        LoginEntity entity = UserInfoUtils.getUserInfo();
        if (entity != null) {
            tvName.setText(entity.getUserName());
            tvMobile.setText(StrUtils.hidePhoneNum(entity.getPhone()));
            tvWorkUnit.setText(entity.getYhssdw());
        }

        // The version is read from PackageManager; if that throws, a fixed version string is
        // shown, and if that also fails, only the label is.
        try {
            String pkName = getActivity().getPackageName();
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(pkName, 0).versionName;
            tvVersion.setText(getString(R.string.version) + versionName);
        } catch (Exception e) {
            try {
                tvVersion.setText(getString(R.string.version) + "2.08");
            } catch (Exception e1) {
                tvVersion.setText("" + getString(R.string.version));
            }
        }
        // The loop stops at the first key the region code starts with. Example: "6101xx" yields
        // "主办单位：西安市公安局".
        if (entity != null && !TextUtils.isEmpty(entity.getYhXzqhdm())) {
            String yhXzqhdm = entity.getYhXzqhdm();
            String zbdw = null;
            for (Map.Entry<String, String> entry : XZQH_MAP.entrySet()) {
                if (yhXzqhdm.startsWith(entry.getKey())) {
                    zbdw = entry.getValue();
                    break;
                }
            }
            // With no matching prefix, the location label is left unchanged.
            if (zbdw != null) {
                String location = StringHelper.concatThree("主办单位：", zbdw, "公安局");
                tvLocation.setText(location);
            }
        }
        jumpJb();
    }

    private void jumpJb() {
        try {
            LoginEntity loginEntity = UserInfoUtils.getUserInfo();
            // A null region code makes startsWith throw, and the outer catch then hides the
            // button.
            if (loginEntity != null && loginEntity.getYhXzqhdm().startsWith("1402")) {//大同
                btJb.setVisibility(View.VISIBLE);
                btJb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens the page in an external viewer through ACTION_VIEW; if no app
                            // can handle it, the exception is only printed.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://zhengji.sxrb.com/s/v6VzyeR/#"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                btJb.setVisibility(View.GONE);
            }
        }catch (Exception e){
            btJb.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * xUtils injection routes clicks on these three view ids to this method.
     */
    @Event(value = {R.id.bt_exit, R.id.iv_set, R.id.bt_feedback}, type = View.OnClickListener.class)
    private void onClick(View view) {
        // The steps run in this order; nothing after loginOut uses its result, so user info is
        // cleared right after the request is issued.
        if (view.getId() == R.id.bt_exit) {
            //关闭定位服务
            stopLocationService();
            //清除token，提醒信息
            PushUtil.cleanToken(getActivity());

            //断开服务器连接
            CIMPushManager.destroy(getActivity());

            //告诉服务器退出了
            loginOut();

            UserInfoUtils.clearUserInfo();
            // After redirecting to login through the new-task helper, the host activity is
            // finished.
            XIntentUtil.redirectToNextNewTaskActivity(getActivity(), LoginActivity.class);
            getActivity().finish();

        } else if (view.getId() == R.id.iv_set) {
            //设置
            XIntentUtil.redirectToNextActivity(getActivity(), SettingActivity.class);

        } else if (view.getId() == R.id.bt_web) {
            Intent intent = new Intent();

            intent.setData(Uri.parse("weixin://dl/business/?ticket=xxxxxx") );//ticket 为需授权的ticket
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);

        } else if (view.getId() == R.id.bt_feedback) {
            //意见反馈
            XIntentUtil.redirectToNextActivity(getActivity(), FeedbackActivity.class);
        }

    }
    
    private void loginOut(){
        // The logout request reuses the same header pair as the other requests, and its callbacks
        // do nothing with the reply.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/certificat/loginout"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.getN(getActivity(), params, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

            }
        });

    }


    /**
     * *******************************  关闭定位   ***************************************************************
     *
     */

    private void stopLocationService() {
        // Any exception is swallowed, so a failure here never interrupts the rest of the logout
        // sequence.
        try {
            if (getActivity() != null) {
                Intent locationIntent = new Intent(getActivity(), LocationService.class);
                getActivity().stopService(locationIntent);
            }
            // Falls back to -1 when no transport is cached, in which case the key removed below is
            // "-1_yszt"; an id of 42 removes "42_yszt".
            long id = XShareCacheUtils.getInstance().getLong("current_transport_id", -1);

            XShareCacheUtils.getInstance().remove(id + "_yszt");
            // The id is removed after the per-transport key, because that key is built from the
            // id.
            XShareCacheUtils.getInstance().remove("current_transport_id");
        } catch (Exception e) {

        }
    }
}
