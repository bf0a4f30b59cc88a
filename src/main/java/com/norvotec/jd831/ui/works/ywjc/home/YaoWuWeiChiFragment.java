/*
 * Builds a home panel made of a six-entry menu grid, a list of up to three items from /ywdt and a
 * list of up to three records from the paged /fyjl/page endpoint. The views are inflated into
 * their containers in onViewCreated. Both lists are reloaded through lazyLoad on every onResume
 * and on each swipe refresh. Each list shares one List instance with its adapter and is refilled
 * in place. The /ywdt panel is fully re-inflated after each successful response, while the record
 * panel is notified and has its empty label toggled. The swipe gesture is enabled only while the
 * scroll view is at the top.
 */
package com.norvotec.jd831.ui.works.ywjc.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MenuItem;
import com.norvotec.jd831.bean.YwzlItem;
import com.norvotec.jd831.ui.works.ywjc.adapter.FydtAdapter;
import com.norvotec.jd831.ui.works.ywjc.adapter.MenuGridAdapter;
import com.norvotec.jd831.ui.works.ywjc.adapter.YwdtAdapter;
import com.norvotec.jd831.ui.works.ywjc.baosun.BaosunListActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaoguanli.YwryListActivity;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FuYaoListEntity;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FyjlListActivity;
import com.norvotec.jd831.ui.works.ywjc.gzrygl.GzryglListActivity;
import com.norvotec.jd831.ui.works.ywjc.jigou.JigouDetailActivity;
import com.norvotec.jd831.ui.works.ywjc.ruku.RkjlListActivity;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.CommonHelper;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_yaowuweichi)
public class YaoWuWeiChiFragment extends XBaseFragment {
    @ViewInject(R.id.recycle_dj)
    private XRecyclerView mRecycleDj;

    @ViewInject(R.id.tv_manager_unit)
    private TextView mTvManagerUnit;

    @ViewInject(R.id.iv_background)
    private ImageView ivBackground;

    @ViewInject(R.id.mNested)
    private NestedScrollView nestedScrollView;

    @ViewInject(R.id.mSwipe)
    private SwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.rv_menu)
    private RecyclerView rvMenu;


    @ViewInject(R.id.tv_bb_bt)
    private TextView tvBbBt;

    @ViewInject(R.id.tv_pl_bt)
    private TextView tvPlBt;

    /**
     * Shared with every YwdtAdapter created in initYwDt, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<YwzlItem> ywitems = new ArrayList<>();
    private YwdtAdapter ywdtAdapter;

    // 菜单数据
    private List<MenuItem> menuItems;
    private MenuGridAdapter menuAdapter;
    private final int curIndex = 0;
    /**
     * Used as the rows count of the record request, matching the three-row display cap.
     */
    private final int pageSize = 3;
    private final int currentPage = 1;

    // 服药记录列表相关字段
    private List<FuYaoListEntity> fydtItems;
    /**
     * Created lazily and shared with FydtAdapter. processFyJlData refills it in place so that
     * notifyDataSetChanged sees the new rows.
     */
    private FydtAdapter fydtAdapter;
    private LinearLayout menuContainer1;

    private TextView btSx;
    private TextView tvTitle, tvCkmc, tvZpTime, tvKssj, tvjssj;
    private ImageView btCha;
    private TextView btnSure;
    private String ckbh, qyBh;
    private RoundedImageView dialogImg;

    private Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initUI(View view) {
        // 初始化菜单布局
        initMenuContainer();
        // 初始化药物动态布局
        initYwDt();
        // 初始化服药动态布局
        initFyDt();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI reads getView(), so it cannot run before the view exists. It also runs before
        // lazyLoad in onResume, so the containers are ready when responses arrive.
        initUI(view);// 初始化UI组件
        initSwipeRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载药物动态与服药记录
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void lazyLoad() {
        // 获取药物动态列表
        getYaoWuDongTai();
        // 获取服药记录（局部刷新）
        getFyJlList();
    }

    // 设置公共请求头
    private void addCommonHeaders(RequestParams params) {
        // Used only by getFyJlList. The /ywdt GET request adds no headers.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
    }

    /**
     * 获取服药记录列表（动态加载）
     */
    private void getFyJlList() {
        String url = StringHelper.buildUrl(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/fyjl/page");
        RequestParams request = new RequestParams(url);
        addCommonHeaders(request);
        String callbackId = "params_token";
        // 请求数据
        Map<String, Object> params = new HashMap<>();
        // Always requests page 1 with rows = pageSize (3). No further pages are fetched.
        params.put("page", 1);
        params.put("rows", pageSize);
        String queryJson = CommonHelper.encodeJsonParams(params, callbackId);
        XHttpUtils.postJsonN(getActivity(), request, queryJson, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<FuYaoListEntity>> resultData =
                        new Gson().fromJson(result,
                                new TypeToken<XResultData<XResultPageData<FuYaoListEntity>>>() {
                                }.getType());

                // A non-zero status or null data hides the list behind the empty label but keeps
                // the old fydtItems contents.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // 从分页数据中获取记录列表
                    processFyJlData(resultData.getData().getRecords());
                } else {
                    showEmptyFyJlView();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                handleRequestFailed(errMsg);
                // Shows the error as a toast, then switches the record panel to its empty label.
                showEmptyFyJlView();
            }

            @Override
            public void onFinished() {
                // Stops the swipe spinner after either outcome. The null check covers a layout
                // whose fields were never injected.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 处理服药记录数据
     */
    private void processFyJlData(List<FuYaoListEntity> data) {
        // Created here too, so the response works whichever of initFyDt and this callback runs
        // first. initFyDt then reuses the same list.
        if (fydtItems == null) {
            fydtItems = new ArrayList<>();
        }

        // Null records keep the previous rows, and the empty-view update below reflects them.
        if (data != null) {
            fydtItems.clear();
            // 限制显示最多3条数据
            List<FuYaoListEntity> limitedData = data.size() > 3 ? new ArrayList<>(data.subList(0, 3)) : data;
            fydtItems.addAll(limitedData);
        }

        // 通知适配器更新数据
        if (fydtAdapter != null) {
            fydtAdapter.notifyDataSetChanged();
        }

        // Hides the recycler and shows the label when fydtItems is empty, and does the reverse
        // otherwise.
        updateFyJlEmptyView();
    }

    /**
     * 显示服药记录空视图
     */
    private void showEmptyFyJlView() {
        // 检查fuyaodongtai控件是否存在，然后显示空视图
        // 针对fuyaodongtai控件显示空视图
        showEmptyListView(R.id.fuyaodongtai);
    }

    /**
     * 更新服药记录空视图
     */
    private void updateFyJlEmptyView() {
        // 检查fuyaodongtai控件是否存在，然后更新空视图
        // 针对fuyaodongtai控件更新空视图
        updateListEmptyView(R.id.fuyaodongtai, fydtItems);
    }

    /**
     * Fetches the item list with no paging. The query is only the unit filter, encoded like the
     * list screen's query.
     */
    private void getYaoWuDongTai() {
        String dwdm = null;
        if (UserInfoUtils.getUserInfo() != null) {
            dwdm = UserInfoUtils.getUserInfo().getYhDwdm();
        }
        StringBuilder queryText = new StringBuilder();
        if (!TextUtils.isEmpty(dwdm)) {
            // For example, unit X gives "&dwdm=X". With no unit, an empty string is encoded.
            queryText.append("&dwdm=").append(dwdm);
        }
        String query = CommonHelper.encodeParams("params_token", queryText.toString());
        // 获取药物动态列表
        RequestParams request = new RequestParams(StringHelper.buildQueryUrl(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/ywdt?query=", query));
        // Plain GET with no extra headers, unlike the record request.
        XHttpUtils.get(getActivity(), request,  null,  false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<YwzlItem>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<YwzlItem>>>() {
                }.getType());
                // A non-zero status or null data changes nothing and shows no toast.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    ywitems.clear(); // 清空现有数据
                    try {
                        List<YwzlItem> limitedData;
                        // Limit to maximum 3 items
                        if (resultData.getData().size() < 3) {
                            limitedData = new ArrayList<>(resultData.getData());
                        } else {
                            limitedData = new ArrayList<>(resultData.getData().subList(0, 3));
                        }
                        ywitems.addAll(limitedData); // Add limited data
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The panel is rebuilt rather than notified: initYwDt re-inflates the
                    // container, creates a new adapter over ywitems and sets the empty label. The
                    // getView check skips this when the view is gone.
                    if (getView() != null) initYwDt(); // 重新初始化RecyclerView
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Clears the shared list and notifies the current adapter so the old rows
                // disappear.
                ywitems.clear();
                if (ywdtAdapter != null) {
                    ywdtAdapter.notifyDataSetChanged();
                }
                handleRequestFailed(errMsg);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initSwipeRefresh() {
        // 设置下拉刷新控件的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE);

        // 监听NestedScrollView的滚动事件
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onContentScrollChanged());

        // 设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(() -> refreshAndReload());
    }

    private void onContentScrollChanged() {
        // 根据NestedScrollView是否滚动到顶部来设置SwipeRefreshLayout是否可用
        swipeRefreshLayout.setEnabled(nestedScrollView.getScrollY() == 0);
    }

    private void refreshAndReload() {
        // The spinner is cleared at once, and getFyJlList's onFinished clears it again after the
        // request.
        swipeRefreshLayout.setRefreshing(false);
        lazyLoad();
    }

    // 供 unnamed 包中的监听器类调用

    public static void onContentScrollChanged(YaoWuWeiChiFragment fragment) {
        fragment.onContentScrollChanged();
    }

    public static void refreshAndReload(YaoWuWeiChiFragment fragment) {
        fragment.refreshAndReload();
    }

    /**
     * 初始化面板布局
     */
    private void initMenuContainer() {
        // Must run first because the grid adapter is built from menuItems. getView() must be
        // non-null, which holds when called from onViewCreated.
        initMenuData();
        menuContainer1 = getView().findViewById(R.id.menu_container1);

        if (menuContainer1 != null) {
            View cont = initContainerView(menuContainer1, R.layout.layout_ywzl_menu, "menu_container");
            if (cont != null) {
                rvMenu = cont.findViewById(R.id.rv_menu);
                if (rvMenu != null) {
                    // Four columns, so the six entries fill two rows of 4 and 2. No empty view is
                    // passed, so the grid always stays visible.
                    setupRecyclerView(rvMenu, new GridLayoutManager(getContext(), 4), new MenuGridAdapter(getContext(), menuItems), null, null);
                }
            }
        }
    }

    /**
     * Removes any previous child first, so repeated calls (initYwDt after each response) replace
     * the panel instead of stacking. The inflated panel becomes child 0, which showEmptyListView
     * and updateListEmptyView rely on.
     */
    private View initContainerView(ViewGroup containerView, int layoutResId, String tag) {
        if (containerView == null) return null;

        containerView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so the layout params are set explicitly before adding. tag is
        // not used.
        View container = inflater.inflate(layoutResId, null);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        containerView.addView(container);
        return container;
    }

    private void initMenuData() {
        menuItems = new ArrayList<>();
        // Each entry holds an id, title, icon and target activity class, in the display order 1 to
        // 6.
        menuItems.add(new MenuItem(1, "服药人员管理", R.drawable.ic_fyry, YwryListActivity.class));
        menuItems.add(new MenuItem(2, "入库管理", R.drawable.ic_rkgl, RkjlListActivity.class));
        menuItems.add(new MenuItem(3, "服药记录", R.drawable.ic_fyjl, FyjlListActivity.class));
        menuItems.add(new MenuItem(4, "报损记录", R.drawable.ic_bsjl, BaosunListActivity.class));
        menuItems.add(new MenuItem(5, "机构信息管理", R.drawable.ic_jgxx, JigouDetailActivity.class));
        menuItems.add(new MenuItem(6, "工作人员管理", R.drawable.ic_gzrygl, GzryglListActivity.class));
    }


    /**
     * 初始化服药记录布局
     */
    private void initFyDt() {
        // Ensures the adapter gets a non-null list that processFyJlData will later refill.
        if (fydtItems == null) {
            fydtItems = new ArrayList<>();
        }
        LinearLayout fyContainer = getView().findViewById(R.id.fuyaodongtai);
        if (fyContainer != null) {
            View cont = initContainerView(fyContainer, R.layout.layout_fydt_menu, "fuyaodongtai container");
            if (cont != null) {
                // Both list panels use the ids rv_menu and tv_empty. The lookups are scoped to
                // cont, so each panel finds its own views.
                RecyclerView fyRecycler = cont.findViewById(R.id.rv_menu);
                TextView fyEmptyView = cont.findViewById(R.id.tv_empty);
                // If either view is missing, fydtAdapter stays null and processFyJlData skips the
                // notify.
                if (fyRecycler != null && fyEmptyView != null) {
                    fydtAdapter = new FydtAdapter(getContext(), fydtItems);
                    setupRecyclerView(fyRecycler, new LinearLayoutManager(getActivity()), fydtAdapter, fyEmptyView, fydtItems);
                    fydtAdapter.addItemDecoration(fyRecycler);
                }
            }
        }
    }

    /**
     * 初始化药物动态布局
     */
    private void initYwDt() {
        LinearLayout yaowuContainer = getView().findViewById(R.id.yaowudongtai);
        if (yaowuContainer != null) {
            View cont = initContainerView(yaowuContainer, R.layout.layout_ywdt_menu, "yaowudongtai container");
            if (cont != null) {
                RecyclerView yaowuRecycler = cont.findViewById(R.id.rv_menu);
                TextView yaowuEmptyView = cont.findViewById(R.id.tv_empty);
                if (yaowuRecycler != null && yaowuEmptyView != null) {
                    // Each call creates a new adapter over the same ywitems list.
                    ywdtAdapter = new YwdtAdapter(getContext(), ywitems);
                    setupRecyclerView(yaowuRecycler, new LinearLayoutManager(getActivity()), ywdtAdapter, yaowuEmptyView, ywitems);
                    ywdtAdapter.addItemDecoration(yaowuRecycler);
                }
            }
        }
    }

    /**
     * 通用布局管理器Setup方法
     */
    private void setupRecyclerView(RecyclerView recyclerView,
                                   RecyclerView.LayoutManager layoutManager,
                                   RecyclerView.Adapter<?> adapter,
                                   TextView emptyView,
                                   List<?> dataList) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Callers that pass a null empty view or list, as the menu grid does, skip the empty-state
        // toggle.
        if (emptyView != null && dataList != null) {
            updateEmptyView(recyclerView, emptyView, dataList);
        }
    }

    /**
     * 更新空视图状态
     */
    private void updateEmptyView(RecyclerView recyclerView, TextView emptyView, List<?> dataList) {
        // For example, an empty list hides the recycler and shows the label, while one or more
        // items show the recycler.
        if (dataList == null || dataList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void handleRequestFailed(String msg) {
        XToastUtil.showToast(getActivity(), msg);
    }

    // 显示指定RecyclerView的空视图
    private void showEmptyListView(int containerId) {
        // getView() can be null when a response arrives after the view is destroyed. Child 0 is
        // the panel inflated by initContainerView.
        LinearLayout container = getView() == null ? null : getView().findViewById(containerId);
        if (container != null && container.getChildCount() > 0) {
            View recyclerContainer = container.getChildAt(0);
            RecyclerView recyclerView = recyclerContainer.findViewById(R.id.rv_menu);
            TextView emptyView = recyclerContainer.findViewById(R.id.tv_empty);
            if (recyclerView != null && emptyView != null) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 更新指定RecyclerView的空视图状态
    private void updateListEmptyView(int containerId, List<?> dataList) {
        // Same lookup as showEmptyListView, but the visibility follows the current contents of
        // dataList.
        LinearLayout container = getView() == null ? null : getView().findViewById(containerId);
        if (container != null && container.getChildCount() > 0) {
            View recyclerContainer = container.getChildAt(0);
            RecyclerView recyclerView = recyclerContainer.findViewById(R.id.rv_menu);
            TextView emptyView = recyclerContainer.findViewById(R.id.tv_empty);
            if (recyclerView != null && emptyView != null) {
                updateEmptyView(recyclerView, emptyView, dataList);
            }
        }
    }
}
