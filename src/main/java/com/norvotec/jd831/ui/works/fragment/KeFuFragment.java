/*
 * Shows the user's recent chat contacts, filtered by the text in the search box, and the user's
 * region name above the list. lazyLoad turns the keyword into an SM2-encrypted query string and
 * sends a GET. It then fills the recycler adapter with the returned contacts, or shows the no-data
 * image. onViewCreated sets up the list and registers the fragment with the chat SDK's listener
 * manager, and onDestroyView removes it again, so the registration lasts as long as the view.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KeFuMsgListHolder;
import com.norvotec.jd831.bean.MsgListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_kefu)
public class KeFuFragment extends XBaseFragment implements CIMEventListener, XRefreshLayout.PullLoadMoreListener {
    @ViewInject(R.id.et_search)
    private EditText etSearch;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;
    /**
     * Passed to XHttpUtils.get together with the loading dialog; as an unassigned boolean field it
     * starts out false.
     */
    private boolean isShow;//是否显示加载框
    @ViewInject(R.id.bt_area)
    private TextView tvArea;

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Override
    public void lazyLoad() {
        // An empty search box still produces "keywords=" with no value, and that query is sent as
        // is.
        String content = "keywords=" + etSearch.getText().toString();
        // Encrypts the query with SM2 using the cached "params_token" value, so the keyword only
        // travels inside the encrypted string.
        String requestParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), content);
        // The encrypted text is appended after "query=" on the recent-contacts path, which is
        // joined to the host URL.
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/chat/app/wisdomChat/recentContacts?query=", requestParams));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // A new loading dialog is created on every call and handed to XHttpUtils along with
        // isShow, which decide whether it is shown.
        XHttpUtils.get(getActivity(), params,
                DialogUtils.showLoadDialog(getActivity(), ""), isShow, false, new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onFinished() {
                        // Ends the list's pull-load indicator once the request finishes.
                        mRecycle.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic List<MsgListEntity> type at runtime; a
                        // plain class literal would lose it, and Gson would then fill the list
                        // with maps instead of entities.
                        XResultData<List<MsgListEntity>> bean = gson.fromJson(result, new TypeToken<XResultData<List<MsgListEntity>>>() {
                        }.getType());
                        // Status 0 is treated as success; any other status shows the server's
                        // error text as a toast.
                        if (bean.getStatus() == 0) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                ivNoData.setVisibility(View.GONE);
                                // The contacts go to the adapter at index 0, the same index that
                                // is cleared in the empty branch.
                                mRecycle.getAdapter().setData(0, bean.getData());
                            } else {
                                ivNoData.setVisibility(View.VISIBLE);
                                // A null list and an empty list both end up here.
                                AppUiHelpers.setDataEmpty(mRecycle.getAdapter(), 0);
                            }

                        } else {
                            XToastUtil.showToast(getActivity(), bean.getErrorInfo());
                        }

                    }
                });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // KeFuMsgListHolder is bound as the row holder that renders the MsgListEntity items.
        mRecycle.getAdapter().bindHolder(new KeFuMsgListHolder());
        // Pull gestures on the list are routed to this fragment's onRefresh and onLoadMore.
        mRecycle.setOnPullLoadMoreListener(this);

        //初始化聊天
        CIMListenerManager.registerMessageListener(this);
        // With no cached user, the area label keeps its layout text.
        if (UserInfoUtils.getUserInfo() != null) {
            String xzqh = UserInfoUtils.getUserInfo().getXzqhmc();
            tvArea.setText(xzqh);
        }

    }


    @Override
    public void onDestroyView() {
        // Removed before super so the manager stops calling this fragment once the view it
        // registered for is gone.
        CIMListenerManager.removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public void onNetworkChanged(NetworkInfo info) {

    }

    @Override
    public void onConnectFinished(boolean success) {

    }

    @Override
    public void onSendFinished(SentBody message) {

    }

    @Override
    public void onReplyReceived(ReplyBody message) {

    }

    @Override
    public void onMessageReceived(Message info) {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onConnectFailed() {

    }
}
