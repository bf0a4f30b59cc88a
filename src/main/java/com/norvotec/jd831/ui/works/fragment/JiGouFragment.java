/*
 * Shows a summary for the user's institution: the unit name from stored user info, two report
 * counts and a pending-task badge, plus buttons that open management screens. Both counts are
 * fetched in onResume rather than lazyLoad, so they refresh each time the fragment returns to the
 * foreground, such as after coming back from an opened screen. The first request is a GET whose
 * query string is SM2-encrypted with the cached params_token, and it also stores the institution
 * number under JG_BH in XShareCacheUtils. The second is an encrypted POST whose only effect is the
 * badge.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.JgIndexEntity;
import com.norvotec.jd831.ui.works.sewage.JgJCBgUploadActivity;
import com.norvotec.jd831.ui.works.sewage.JgYbMagListActivity;
import com.norvotec.jd831.ui.works.sewage.TaskJGListActivity;
import com.norvotec.jd831.ui.works.sewage.WsDwMagListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import unnamed.CommonHelper;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_ji_gou)
public class JiGouFragment extends XBaseFragment {
    @ViewInject(R.id.tv_manager_unit)
    private TextView mTvManagerUnit;

    @ViewInject(R.id.tv_jc_cs)
    private TextView mTvJcCs;
    @ViewInject(R.id.tv_dwc_num)
    private TextView mTvDwcNum;
    @ViewInject(R.id.tv_scbg)
    private TextView mTvScbg;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set once per view creation from the stored login info; the counts below are filled in
        // later by onResume.
        mTvManagerUnit.setText(UserInfoUtils.getUserInfo().getYhssdw());
    }

    /**
     * Nothing is loaded here; all requests run in onResume.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole "jgDm=<unit code>" pair is encrypted and appended after "query=", so the
        // server gets one encrypted value rather than a plain parameter.
        String queryParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                "jgDm=" + UserInfoUtils.getUserInfo().getYhDwdm());
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/rwz/bg/jg/tj?query=", queryParams));
        //请求头添加字段
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), requestParams, DialogUtils.showLoadDialog(getActivity(), ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String bean) {
                XResultData<JgIndexEntity> mData = new Gson().fromJson(bean, new TypeToken<XResultData<JgIndexEntity>>() {
                }.getType());
                if (mData.getStatus() == 0) {
                    if (mData.getData() != null) {
                        // A null data object or a non-zero status leaves the previous text in
                        // place, and failures are ignored.
                        mTvJcCs.setText(mData.getData().getYbs());
                        mTvScbg.setText(mData.getData().getBgs());
                        // Cached each time this request succeeds, so the stored value follows the
                        // latest response.
                        XShareCacheUtils.getInstance().putString("JG_BH",mData.getData().getJgBh());
                    }

                }
            }

            @Override
            public void onFailed(int status, String errorInfo) {

            }

            @Override
            public void onFinished() {

            }
        });

        RequestParams requestParams1 = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/getJgRwsl"));
        HashMap requestMap = CommonHelper.addHeadersAndNewMap(requestParams1, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");
        // Fixed filter values sent in the encrypted body of the task count request.
        requestMap.put("cxfs", "3");
        requestMap.put("rwzt", "1");
        String requestJsonStr = CommonHelper.encryptMapAsJson(requestMap, XShareCacheUtils.getInstance().getString("params_token"));
        // No load dialog is passed here, so only the first request shows one.
        XHttpUtils.postJson(getActivity(), requestParams1, requestJsonStr, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String bean) {
                XResultData<JgIndexEntity> mData = new Gson().fromJson(bean, new TypeToken<XResultData<JgIndexEntity>>() {
                }.getType());
                if (mData.getStatus() == 0) {
                    if (mData.getData() != null) {
                        // For example, dwcsl 3 shows "3". Zero or less hides the badge with
                        // INVISIBLE, so it keeps its space in the layout.
                        if (mData.getData().getDwcsl() > 0) {
                            mTvDwcNum.setText(mData.getData().getDwcsl() + "");
                            mTvDwcNum.setVisibility(View.VISIBLE);
                        } else {
                            mTvDwcNum.setVisibility(View.INVISIBLE);
                        }

                    }

                }
            }

            @Override
            public void onFailed(int status, String errorInfo) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Event(value = {R.id.bt_dwgl, R.id.bt_ybgl, R.id.bt_cyrw, R.id.bt_bgscs}, type = View.OnClickListener.class)
    private void onClick(View v) {
        // Each registered button opens one activity with no extras.
        if (v.getId() == R.id.bt_dwgl) {
            XIntentUtil.redirectToNextActivity(getActivity(), WsDwMagListActivity.class);
        } else if (v.getId() == R.id.bt_ybgl) {
            XIntentUtil.redirectToNextActivity(getActivity(), JgYbMagListActivity.class);
        } else if (v.getId() == R.id.bt_cyrw) {
            XIntentUtil.redirectToNextActivity(getActivity(), TaskJGListActivity.class);
        } else if (v.getId() == R.id.bt_bgsc) {

        } else if (v.getId() == R.id.bt_bgscs) {
            XIntentUtil.redirectToNextActivity(getActivity(), JgJCBgUploadActivity.class);
        }

    }

}
