/*
 * Shows a contacts screen with two tabs, each with its own XRecyclerView and sticky-header
 * decoration. Tab 0 posts to /chat/app/contacts/listDrug and fills mRecycle. Tab 1 posts to
 * /chat/app/contacts/listWork and fills mRecycle1, narrowed further by a unit name picked from a
 * dialog. Both requests send the current area code xzqhdm and the search text, encrypted with SM2
 * using the cached params_token. The field choice records the visible tab, and every reload path
 * (search, area pick, unit pick, pull to refresh, push message) branches on it to call lazyLoad or
 * loadWork.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ContactsHolder;
import com.norvotec.jd831.bean.ContactListEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.UnitEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.StickyHeaderItemDecoration;
import com.norvotec.jd831.widget.Unit1Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ListHelper;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_contacts)
public class ContactsFragment extends XBaseFragment implements CIMEventListener {

    @ViewInject(R.id.bt_ser1)
    private TextView btSer;
    @ViewInject(R.id.bt_work1)
    private LinearLayout btWork1;
    @ViewInject(R.id.tv_work)
    private TextView tvWork;
    @ViewInject(R.id.bt_area)
    private TextView btArea;
    @ViewInject(R.id.lin_bg_txl)
    private LinearLayout linBgTxl;
    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;
    @ViewInject(R.id.mRecycle1)
    private XRecyclerView mRecycle1;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    @ViewInject(R.id.et_search)
    private EditText etSearch;
    @ViewInject(R.id.iv_jt)
    private ImageView ivJt;


    /**
     * Header decorations for mRecycle (1) and mRecycle1 (2), created in onViewCreated. Each is fed
     * the same list its adapter gets, so the headers stay in step with the rows.
     */
    private StickyHeaderItemDecoration mStickyDecoration1;
    private StickyHeaderItemDecoration mStickyDecoration2;

    /**
     * Passed to XHttpUtils.postJson together with the load dialog. Button, search and area actions
     * set it true before a request; pull to refresh, unit picks and push messages set it false.
     */
    boolean isShow = true;
    int choice = 0;//0:联系人 1：单位
    /**
     * Unit name filter sent only by loadWork. It is empty until a unit is picked in Unit1Dialog,
     * then kept for later reloads, including area changes.
     */
    String dwmc = "";
    /**
     * True until the work tab has loaded once directly. While false, pressing the work tab opens
     * the unit picker instead. Pressing the contacts tab sets it back to true.
     */
    private boolean isChengYuan = true;
    /**
     * Area code sent by all three requests. It is seeded from the logged-in user in onViewCreated
     * and replaced by onAreaPicked, so it stays null if no user info exists.
     */
    private String xzqhdm;

    
    /**
     * Static entry point that forwards to the private handler, so code outside the class can drive
     * the search action.
     */
    public static boolean handleEditorAction(ContactsFragment fragment, TextView v, int actionId, KeyEvent event) {
        return fragment.handleEditorAction(v, actionId, event);
    }

    /**
     * Runs a search on any editor action, whatever the actionId. It reloads only the visible tab,
     * then hides the soft keyboard either way.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // icCheck is cleared here and set again only in a request's onFinished. Repeated presses
        // while a request is in flight therefore only close the keyboard.
        if (icCheck) {
            isShow = true;
            if (choice == 0) {
                lazyLoad();
            } else {
                loadWork();
            }
            icCheck = false;
        }
        XAppUtil.closeSoftInput(getActivity());
        // Returning false lets the EditText go on with its default handling of the action.
        return false;
    }

    /**
     * Search gate shared by handleEditorAction and the onFinished callbacks of all three requests.
     * It starts true so the first search runs.
     */
    boolean icCheck = true;

    /*
    获取单位信息
     */
    private void getUnit() {
        // Requests the units of the current area. The JSON body has the form
        // {"xzqhdmList":[xzqhdm]}, a one-element array, and is sent SM2-encrypted.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/organize/dwxx/listByXzqh2"));
        JSONObject mJsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            JSONArray mJsonArray = new JSONArray();
            mJsonArray.put(xzqhdm);
            mJsonObject.put("xzqhdmList", mJsonArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        XHttpUtils.postJson(getActivity(), params,
                SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), mJsonObject.toString()),
                DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String bean) {
                        XResultData<List<UnitEntity>> mData = new Gson().fromJson(bean, new TypeToken<XResultData<List<UnitEntity>>>() {
                        }.getType());
                        // A non-zero status is dropped without a toast, unlike the two list
                        // requests.
                        if (mData.getStatus() == 0) {
                            if (mData.getData() != null && mData.getData().size() > 0) {
                                Unit1Dialog dialog = new Unit1Dialog(getActivity(), (ArrayList) mData.getData());
                                // Picking a unit stores its name and reloads the visible tab.
                                // Since getUnit is only called from the work tab, this is normally
                                // loadWork, now filtered by the new dwmc.
                                dialog.setOnClickDataListener(() -> {
                                    dwmc = dialog.getData().getDwmc();
                                    isShow = false;
                                    if (choice == 0) {
                                        lazyLoad();
                                    } else {
                                        loadWork();
                                    }

                                });
                                dialog.show();
                            } else {
                                // An empty or null unit list shows a toast and opens no dialog.
                                XToastUtil.showToast(getActivity(), "当前暂无单位");
                            }

                        }
                    }

                    // Failures are ignored here; icCheck is still reset in onFinished.
                    @Override
                    public void onFailed(int status, String errorInfo) {

                    }

                    @Override
                    public void onFinished() {
                        // Re-opens the search gate even though this request does not load a list.
                        icCheck = true;
                    }
                });
    }


    /**
     * Loads the work tab. The map holds xzqhdm, the search text under "keywords" and dwmc, and is
     * encrypted into the JSON body. The result replaces mRecycle1's data and header list.
     */
    final void loadWork() {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/chat/app/contacts/listWork"));
        HashMap requestMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        requestMap.put("xzqhdm", xzqhdm);
        AppUiHelpers.putEditText(etSearch, requestMap, "keywords");
        // putAndGetCached adds dwmc to the map, and its return value goes where lazyLoad passes
        // the cached params_token as the encryption key.
        String requestJsonStr = CommonHelper.encryptMapAsJson(requestMap, CommonHelper.putAndGetCached(requestMap, "dwmc", dwmc, "params_token"));
        XHttpUtils.postJson(getActivity(), requestParams, requestJsonStr, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String bean) {
                XResultData<List<ContactListEntity>> data = new Gson().fromJson(bean, new TypeToken<XResultData<List<ContactListEntity>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        ivNoData.setVisibility(View.GONE);
                        // Offset 0 with the full list replaces the shown rows; there is no paging,
                        // since onLoadMore returns false.
                        mRecycle1.getAdapter().setData(0, data.getData());
                        mStickyDecoration2.updateDataList(data.getData());
                    } else {
                        ivNoData.setVisibility(View.VISIBLE);
                        mRecycle1.getAdapter().setData(0, data.getData());
                        // Clearing the header list stops headers from a previous result from being
                        // drawn over an empty list. ivNoData is shared with the contacts tab.
                        mStickyDecoration2.updateDataList(new ArrayList());
                    }
                } else {
                    XToastUtil.showToast(getActivity(), data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String errorInfo) {

            }

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh spinner and re-opens the search gate, on success and
                // failure alike.
                mRecycle1.setPullLoadMoreCompleted();
                icCheck = true;
            }

        });
    }

    /**
     * Handles the two tab buttons and the area button. Each tab button restyles both labels, swaps
     * which list and arrow icon are visible, sets choice, then loads.
     */
    @Event(value = {R.id.bt_ser1, R.id.bt_work1, R.id.bt_area}, type = View.OnClickListener.class)
    private void onClick(View view) {
        if (view.getId() == R.id.bt_ser1) {
            btSer.setTextColor(Color.parseColor("#333333"));
            tvWork.setTextColor(Color.parseColor("#8C8C8C"));
            linBgTxl.setBackgroundResource(R.mipmap.ic_txl_top);
            btSer.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvWork.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mRecycle.setVisibility(View.VISIBLE);
            mRecycle1.setVisibility(View.GONE);
            ivJt.setVisibility(View.GONE);
            // Resetting isChengYuan means the next press of the work tab loads directly again
            // instead of asking for a unit.
            isChengYuan = true;
            isShow = true;
            choice = 0;
            lazyLoad();

        } else if (view.getId() == R.id.bt_work1) {
            tvWork.setTextColor(Color.parseColor("#333333"));
            btSer.setTextColor(Color.parseColor("#8C8C8C"));
            tvWork.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btSer.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            linBgTxl.setBackgroundResource(R.mipmap.ic_txl_top1);
            mRecycle1.setVisibility(View.VISIBLE);
            mRecycle.setVisibility(View.GONE);
            ivJt.setVisibility(View.VISIBLE);
            choice = 1;
            isShow = true;
            // First press after the contacts tab loads with the current dwmc. A second press while
            // already on the work tab opens the unit picker through getUnit.
            if (isChengYuan) {
                loadWork();
                isChengYuan = false;
            } else {
                getUnit();
            }
        } else if (view.getId() == R.id.bt_area) {
            LoginEntity userInfo = UserInfoUtils.getUserInfo();
            // Users with no info, an empty xzqhdj or xzqhdj equal to "5" get a toast instead of
            // the picker.
            if (userInfo == null || TextUtils.isEmpty(userInfo.getXzqhdj()) ||
                    userInfo.getXzqhdj().equals("5")) {
                XToastUtil.showToast(getActivity(), "您只能查看当前辖区内容");
            } else {
                // The picker starts from the user's own area code, so a choice can only narrow
                // from there.
                AreaPickerViewDialog mAreaPickerViewDialog = new AreaPickerViewDialog(getActivity(),
                        UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
                mAreaPickerViewDialog.show();
                mAreaPickerViewDialog.setAreaPickerViewCallback((provinceList, provinceValueList) -> onAreaPicked(provinceList, provinceValueList));
            }

        }
    }

    /**
     * Static entry point that forwards a picker result to the private handler.
     */
    public static void handleAreaPicked(ContactsFragment fragment, List provinceList, List provinceValueList) {
        fragment.onAreaPicked(provinceList, provinceValueList);
    }

    private void onAreaPicked(List provinceList, List provinceValueList) {
                    // Takes the code and the name from the end of the picker's value and name
                    // lists via ListHelper, so the deepest chosen level becomes the new filter and
                    // button label.
                    xzqhdm = (String) ListHelper.getFromEnd(provinceValueList, 1);
                    btArea.setText((CharSequence) ListHelper.getFromEnd(provinceList, 1));
                    isShow = true;
                    // A new area reloads the list of the visible tab.
                    if (choice == 0) {
                        lazyLoad();
                    } else {
                        loadWork();
                    }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists get the same setup: a vertical layout, a ContactsHolder (0 for contacts, 1
        // for work), a sticky decoration that starts empty, and a refresh listener tied to their
        // own loader.
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.getAdapter().bindHolder(new ContactsHolder(0));
        mStickyDecoration1 = new StickyHeaderItemDecoration(new ArrayList<ContactListEntity>());
        mRecycle.getRecyclerView().addItemDecoration(mStickyDecoration1);
        mRecycle.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                // Returning false turns off load-more, as each request fetches the whole list.
                return false;
            }

            @Override
            public void onRefresh() {
                // Pull to refresh reloads with isShow false, since the refresh spinner already
                // shows progress.
                isShow = false;
                lazyLoad();
            }

        });

        mRecycle1.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle1.getAdapter().bindHolder(new ContactsHolder(1));
        mStickyDecoration2 = new StickyHeaderItemDecoration(new ArrayList<ContactListEntity>());
        mRecycle1.getRecyclerView().addItemDecoration(mStickyDecoration2);
        mRecycle1.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                isShow = false;
                loadWork();
            }

        });
        // With no stored user, xzqhdm stays null and the area label keeps its layout text.
        if (UserInfoUtils.getUserInfo() != null) {
            btArea.setText(UserInfoUtils.getUserInfo().getXzqhmc());
            xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        }
        //EditText发现上搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
        //注册接收消息接口监听
        CIMListenerManager.registerMessageListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the CIM push connection each time the fragment comes back to the foreground.
        CIMPushManager.resume(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so onMessageReceived does not reach views that
        // no longer exist.
        CIMListenerManager.removeMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public int getEventDispatchOrder() {
        // Dispatch order reported to the CIM listener manager.
        return 0;
    }

    @Override
    public void lazyLoad() {
        // Loads the contacts tab. It works like loadWork, but without the dwmc filter and with the
        // search text read directly. The result fills mRecycle and mStickyDecoration1.
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/chat/app/contacts/listDrug"));
        HashMap requestMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        requestMap.put("xzqhdm", xzqhdm);
        requestMap.put("keywords", etSearch.getText().toString());
        String requestJsonStr = CommonHelper.encryptMapAsJson(requestMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(getActivity(), requestParams, requestJsonStr, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String bean) {
                XResultData<List<ContactListEntity>> mData = new Gson().fromJson(bean, new TypeToken<XResultData<List<ContactListEntity>>>() {
                }.getType());
                if (mData.getStatus() == 0) {
                    if (mData.getData() != null && mData.getData().size() > 0) {
                        ivNoData.setVisibility(View.GONE);
                        mRecycle.getAdapter().setData(0, mData.getData());
                        mStickyDecoration1.updateDataList(mData.getData());
                    } else {
                        ivNoData.setVisibility(View.VISIBLE);
                        mRecycle.getAdapter().setData(0, mData.getData());
                        // Same empty handling as loadWork: show the no-data image and clear the
                        // headers.
                        mStickyDecoration1.updateDataList(new ArrayList());
                    }

                } else {
                    XToastUtil.showToast(getActivity(), mData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String errorInfo) {

            }

            @Override
            public void onFinished() {
                mRecycle.setPullLoadMoreCompleted();
                // Re-opens the search gate for handleEditorAction.
                icCheck = true;
            }
        });
    }

    /*
    消息监听的回调
     */
    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnectFinished(boolean b) {

    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onMessageReceived(Message message) {
        // Messages with no action are ignored.
        if (!TextUtils.isEmpty(message.getAction())) {
            // Only actions "0" through "6" trigger a reload, done with isShow false. For example,
            // action "3" while the work tab is shown calls loadWork; action "7" does nothing.
            if (message.getAction().equals("0") || message.getAction().equals("1") || message.getAction().equals("2") || message.getAction().equals("3") || message.getAction().equals("4") || message.getAction().equals("5") || message.getAction().equals("6")) {
                isShow = false;
                if (choice == 0) {
                    lazyLoad();
                } else {
                    loadWork();
                }
            }

        }
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {

    }

    @Override
    public void onSendFinished(SentBody sentBody) {

    }

}
