/*
 * Loads a list with two sections and shows it: section 0 holds one system-notice row and section 1
 * holds the recent conversations, filtered by the search box text. Each request encrypts its plain
 * query with SM2Utils, keyed by the cached "params_token", and sends the result as the URL's query
 * value. lazyLoad starts both requests, and it runs again on pull-to-refresh and whenever a
 * MsgListEntity is posted on EventBus. The EventBus registration made in onViewCreated is undone
 * in onDestroyView, so those two calls must stay paired.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.MsgListHolder;
import com.norvotec.jd831.adapter.MsgSystemTopHolder;
import com.norvotec.jd831.bean.MsgListEntity;
import com.norvotec.jd831.bean.SysMsgEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

/**
 * Message tab of the work-staff main screen (KeFuFragment is the customer-service one): a fixed
 * system-notice row (MsgSystemTopHolder → SystemMsgActivity) above the recent conversations
 * (CHAT_MSG_LIST, MsgListHolder → ChatActivity). Reloads when ChatActivity marks a chat read.
 */
@ContentView(R.layout.fragment_kefu)
public class MsgFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {
    @ViewInject(R.id.et_search)
    private EditText etSearch;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;
    @ViewInject(R.id.bt_area)
    private TextView tvArea;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // The binding order matches the section indexes that setData uses later: 0 for the notice
        // row and 1 for the conversations.
        mRecycle.getAdapter().bindHolder(new MsgSystemTopHolder());
        mRecycle.getAdapter().bindHolder(conversationHolder());
        mRecycle.setOnPullLoadMoreListener(this);
        EventBus.getDefault().register(this);
        // When no user info is cached, the area label keeps its layout text.
        if (UserInfoUtils.getUserInfo() != null) {
            tvArea.setText(UserInfoUtils.getUserInfo().getXzqhmc());
        }
    }

    /** The row of a recent conversation. */
    IViewHolder conversationHolder() {
        // Package-private so that a subclass can supply a different conversation row while keeping
        // the same requests.
        return new MsgListHolder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MsgListEntity entity) {
        // The posted entity's contents are ignored, and any MsgListEntity event reloads both
        // sections on the main thread.
        lazyLoad();
    }

    @Override
    public void onRefresh() {
        lazyLoad();
    }

    @Override
    public boolean onLoadMore() {
        // Both lists are fetched whole, so pulling up never loads another page.
        return false;
    }

    @Override
    public void lazyLoad() {
        getSystemMsg();
        getMsgList();
    }

    /** The newest system notice fills the top row. */
    private void getSystemMsg() {
        // The plain query asks for page 1 with one row, so only the newest notice comes back.
        String ciphertext = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "page=1&rows=1");
        RequestParams params = new RequestParams(StringHelper.appendHostUrlWithQuery(new StringBuilder(), "/personinfo/app/smartHelper/sysNotice?query=", ciphertext));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // This request shows no loading dialog, and a failure leaves the current notice row
        // unchanged.
        XHttpUtils.get(getActivity(), params, null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<SysMsgEntity>> data = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<SysMsgEntity>>>() {
                }.getType());
                // The row is added even when the status is non-zero or there are no records, so
                // section 0 always keeps one row, with empty notice and time in that case.
                ZiDianEntity top = new ZiDianEntity();
                if (data.getStatus() == 0 && data.getData() != null && data.getData().getRecords() != null
                        && data.getData().getRecords().size() > 0) {
                    top.setNotice(data.getData().getRecords().get(0).getWarnMsg());
                    top.setTime(data.getData().getRecords().get(0).getTime());
                }
                List<ZiDianEntity> list = new ArrayList<>();
                list.add(top);
                mRecycle.getAdapter().setData(0, list);
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    void getMsgList() {
        // The search text is read at request time. An empty box sends "keywords=" with no value,
        // which is the unfiltered request.
        String requestParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "keywords=" + etSearch.getText().toString());
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/chat/app/recentContacts?query=", requestParams));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), false, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<MsgListEntity>> bean = new Gson().fromJson(result, new TypeToken<XResultData<List<MsgListEntity>>>() {
                }.getType());
                if (bean.getStatus() == 0) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        ivNoData.setVisibility(View.GONE);
                        mRecycle.getAdapter().setData(1, bean.getData());
                    } else {
                        // An empty or null list shows the placeholder image and clears section 1,
                        // while the notice row stays.
                        ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(mRecycle.getAdapter(), 1);
                    }
                } else {
                    // A non-zero status only shows a toast, so the previous conversations and
                    // placeholder state remain.
                    XToastUtil.showToast(getActivity(), bean.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
                // This runs after both success and failure, so the pull-to-refresh indicator
                // always stops.
                mRecycle.setPullLoadMoreCompleted();
            }
        });
    }
}
