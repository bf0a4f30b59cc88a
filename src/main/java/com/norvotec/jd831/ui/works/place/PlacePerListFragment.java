/*
 * Shows a paged list of PlacceAreaListEntity records from /sdpc/sdcs/list, limited to the current
 * user through ckbr, 20 rows per page. The search box, pull-to-refresh, load-more and two EventBus
 * events all set or advance page and call lazyLoad. The response callback replaces or appends rows
 * and keeps page and totalPage in step with what has loaded. It uses the same request and paging
 * flow as PlaceAllListFragment, with three differences: the user id is sent, keyword is sent only
 * when the box has text, and missing data clears the list on any page.
 */
package com.norvotec.jd831.ui.works.place;

import android.os.Bundle;
import android.view.KeyEvent;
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
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PaiPlaceAreaListHolder;
import com.norvotec.jd831.bean.PlacceAreaListEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 描述：地址列表界面
 **/
@ContentView(R.layout.fragment_place_list)
public class PlacePerListFragment extends XBaseFragment implements TextView.OnEditorActionListener, XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.recycler)
    private XRecyclerView recycler;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    @ViewInject(R.id.list_search)
    private EditText editText;

    /**
     * 1-based page to fetch next. It is reset to 1 by search, refresh and both events, and raised
     * only by onLoadMore.
     */
    private int page = 1;
    /**
     * Upper bound for onLoadMore, copied from each successful response. It stays 0 until one
     * arrives.
     */
    private int totalPage = 0;
    /**
     * Handed to XHttpUtils.postJson next to the loading dialog. Every path that sets it writes
     * false, so after the first refresh, load-more or event it stays false.
     */
    private boolean isShow = true;
    /**
     * Search guard: it is false from the moment onEditorAction starts a load until onFinished.
     */
    private boolean icCheck = true;
    /**
     * Last submitted search text. It is written only in onEditorAction.
     */
    private String keyWord = "";


    private String type;

    /**
     * Always stores an empty "type" argument.
     */
    public static PlacePerListFragment newInstance() {
        PlacePerListFragment fragment = new PlacePerListFragment();
        Bundle args = new Bundle();
        args.putString("type", "");
        fragment.setArguments(args);
        return fragment;
    }

    @Event(type = View.OnClickListener.class, value = {R.id.fab})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // Navigation to PaiChaPlaceAddActivity happens only when ButtonUtils.isFastClick
                // returns true.
                if (ButtonUtils.isFastClick()) {
                    XIntentUtil.redirectToNextActivity(getActivity(), PaiChaPlaceAddActivity.class);
                }
                break;
        }
    }


    @Override
    public void lazyLoad() {

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sdpc/sdcs/list"));

        HashMap map = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        // ckbr carries the logged-in user's id from UserInfoUtils, which limits the list to that
        // user's records.
        map.put("ckbr", UserInfoUtils.getUserInfo().getUserId());
        map.put("page", page);
        // The box is checked at load time, but the value sent is keyWord from the last editor
        // action. If the box is cleared without pressing the action key, keyword is left out. If
        // new text is typed without pressing it, the old keyword is sent.
        if (!StringHelper.isEditTextEmpty(editText)) {
            map.put("keyword", keyWord);
        }
        map.put("rows", 20);
        // The three list filters always go out as new empty lists.
        map.put("cslys", new ArrayList<>());
        map.put("fxdjs", new ArrayList<>());
        map.put("cslx", new ArrayList<>());

        // CommonHelper.encryptMapAsJson builds the request body from the map and the saved
        // params_token.
        String postJson = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));

        XHttpUtils.postJson(getActivity(), requestParams, postJson, DialogUtils.showLoadDialog(getActivity(), ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

                XResultData<XResultPageData<PlacceAreaListEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<PlacceAreaListEntity>>>() {
                }.getType());

                if (resultData.getStatus() == 0) {


                    if (resultData.getData() != null) {
                        // Set before the records are inspected, so an empty page still updates the
                        // bound that onLoadMore checks.
                        totalPage = resultData.getData().getTotalPage();

                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            ivNoData.setVisibility(View.GONE);

                            // Example: totalPage 4, page 1 replaces the rows. Load-more then
                            // requests page 2, whose rows are appended after page 1's.
                            if (page == 1) {
                                recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }

                        } else {
                            // As in PlaceAllListFragment, an empty later page keeps the rows
                            // already shown. Only an empty first page clears the list.
                            if (page == 1) {
                                ivNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                            }
                        }

                    } else {
                        // Missing data clears the list and shows the no-data image on any page,
                        // not only on page 1.
                        ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                    }

                } else {
                    // A non-zero status clears the list only on the first page. On a later page
                    // the rows stay and the page goes back, so the next load-more asks for it again.
                    if (page == 1) {
                        ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(recycler.getAdapter(), 0);
                    } else {
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onFailed(int code, String failedMsg) {
                // Example: a failed request for page 3 sets page back to 2, so the next load-more
                // requests page 3 again. A failed page 1 stays at 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Stops the pull indicator and reopens the search guard.
                recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering twice makes EventBus throw, so the check keeps a repeated onCreate safe from
        // that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (!StringHelper.isEditTextEmpty(editText)) {
            keyWord = editText.getText().toString();
        } else {
            keyWord = "";
        }

        // Example: pressing the action key twice during one request sends a single load, because
        // the second press finds icCheck false. Both presses still update keyWord.
        if (icCheck) {
            page = 1;
            lazyLoad();
            icCheck = false;
        }

        XAppUtil.closeSoftInput(getActivity());


        // Returning false leaves the editor action unconsumed.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlacceAreaListEntity areaListEntity) {
        // A non-null PlacceAreaListEntity on the bus reloads from page 1 with isShow set to false.
        if (areaListEntity != null) {
            page = 1;
            isShow = false;
            lazyLoad();
        }
    }


    @Override
    public boolean onLoadMore() {
        // Example: page 3 of totalPage 4 becomes 4 and the method returns true. At page 4 it
        // returns false and sends no request.
        if (page < totalPage) {
            page++;
            isShow = false;
            lazyLoad();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh always goes back to page 1, so its response replaces the rows instead of
        // appending them.
        page = 1;
        isShow = false;
        lazyLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires the search box, a vertical list of PaiPlaceAreaListHolder rows, and this fragment
        // as the pull-to-refresh and load-more listener.
        editText.setOnEditorActionListener(this);
        recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.getAdapter().bindHolder(new PaiPlaceAreaListHolder());
        recycler.setOnPullLoadMoreListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceTaskListEntity taskListEntity) {
        // A non-null PlaceTaskListEntity event reloads page 1 in the same way as the
        // PlacceAreaListEntity event.
        if (taskListEntity != null) {
            page = 1;
            isShow = false;
            lazyLoad();
        }
    }

}
