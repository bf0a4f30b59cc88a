/*
 * Shows three paged lists on one screen: an article list, a two-column video grid and a
 * category-filtered content list. Icon buttons switch between them, and clickPage records the
 * active one. Each list loader posts a JSON map built through CommonHelper with page and rows 20.
 * Its reply replaces the list on page 1 or appends on later pages. page, totalPage and isShow are
 * shared by all three lists, so tab switches and category picks first reset page to 1. The content
 * list needs the category code flbh, which XuanJiaoClassCallback and ListenerRouter fill in from
 * the category request, the strip or the dialog.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.XjNrClassListAdapter;
import com.norvotec.jd831.adapter.XuanJiaoHomeListHolder;
import com.norvotec.jd831.adapter.XuanJiaoNRListHolder;
import com.norvotec.jd831.adapter.XuanJiaoVideoGridHolder;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.bean.XcnrClassBean;
import com.norvotec.jd831.bean.XuanjiaoNrListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.HashMap;
import java.util.List;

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

@ContentView(R.layout.fragment_xuan_jiao)
public class XuanJiaoFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.mRecycle)
    private XRecyclerView mRecycle;
    @ViewInject(R.id.mRecycle_video)
    private XRecyclerView mRecycleVideo;
    @ViewInject(R.id.mRecycle_nr)
    private XRecyclerView mRecycleNeiRong;
    @ViewInject(R.id.iv_no_data)
    private ImageView ivNoData;
    @ViewInject(R.id.iv_wx)
    private ImageView ivWx;
    @ViewInject(R.id.iv_dy)
    private ImageView ivDy;
    @ViewInject(R.id.iv_nr)
    private ImageView ivNr;
    @ViewInject(R.id.lin_nr)
    private LinearLayout linNr;
    /**
     * Package-private, like the category fields below, so XuanJiaoClassCallback can install the
     * strip adapter on it.
     */
    @ViewInject(R.id.recycle_class)
    RecyclerView recycleClass;

    /**
     * Set by XuanJiaoClassCallback when a non-empty category list arrives. Until then it is null,
     * and it is handed to the category dialog as it is.
     */
    List<XcnrClassBean> xcnrClassBeanList;

    /**
     * Replaced by a new adapter on each non-empty category reply. It is null before the first one,
     * which is why the dialog handler checks it.
     */
    XjNrClassListAdapter xjNrClassListAdapter;

    /**
     * 1-based page of the active list, shared by all three loaders. onLoadMore raises it, and a
     * failed or rejected later page lowers it back. A reply whose page no longer matches is
     * ignored.
     */
    int page = 1;
    /**
     * Page count from the last accepted reply of any tab. With the initial 0, load-more refuses
     * until a reply arrives; with page 3 and totalPage 3 it returns false.
     */
    private int totalPage = 0;
    /**
     * A loader's reply is accepted only while this still holds that loader's tab number, so
     * switching tabs discards replies still in flight.
     */
    private int clickPage = 2;  //0为微信   1为抖音  2为宣教内容


    /**
     * A tab button swaps the three icons, shows only its own list and resets page and isShow
     * before loading. The category button instead opens the picker dialog.
     */
    @Event(value = {R.id.iv_wx, R.id.iv_dy, R.id.iv_nr, R.id.iv_choice})
    private void onClick(View view) {
        //微信
        if (view.getId() == R.id.iv_wx) {
            ivWx.setImageResource(R.mipmap.ic_wx_true);
            ivDy.setImageResource(R.mipmap.ic_dy);
            ivNr.setImageResource(R.mipmap.ic_feiji);
            mRecycle.setVisibility(View.VISIBLE);
            mRecycleVideo.setVisibility(View.GONE);
            linNr.setVisibility(View.GONE);
            clickPage = 0;
            page = 1;
            isShow = true;
            weiXinLoad();
            //抖音
        } else if (view.getId() == R.id.iv_dy) {
            ivWx.setImageResource(R.mipmap.ic_wx);
            ivDy.setImageResource(R.mipmap.ic_dy_true);
            ivNr.setImageResource(R.mipmap.ic_feiji);
            mRecycleVideo.setVisibility(View.VISIBLE);
            mRecycle.setVisibility(View.GONE);
            linNr.setVisibility(View.GONE);
            clickPage = 1;
            page = 1;
            isShow = true;
            getVideoData();
            //宣教内容
        } else if (view.getId() == R.id.iv_nr) {
            ivNr.setImageResource(R.mipmap.ic_feiji_t);
            ivWx.setImageResource(R.mipmap.ic_wx);
            ivDy.setImageResource(R.mipmap.ic_dy);
            mRecycleVideo.setVisibility(View.GONE);
            mRecycle.setVisibility(View.GONE);
            linNr.setVisibility(View.VISIBLE);
            clickPage = 2;
            page = 1;
            isShow = true;
            // Without a category code, the categories are fetched first and their callback starts
            // the list load. Otherwise the list reloads for the code already chosen.
            if (TextUtils.isEmpty(flbh)) {
                getXjNrClassData();
            } else {
                getXjNrListData();
            }
        } else if (view.getId() == R.id.iv_choice) {
            // The choice comes back through ListenerRouter kind 8 to dispatchChoice. choicePos
            // preselects the last pick, and xcnrClassBeanList may still be null if no category
            // reply has arrived.
            DialogUtils.showXjNrClassDialog(getActivity(), xcnrClassBeanList, choicePos, new ListenerRouter(this, 8));
        }
    }


    /**
     * The logged-in user's region code picks the start. A non-empty code that does not start with
     * "43" fetches categories for the content tab, which clickPage 2 already names. An empty code,
     * or one such as "43...", hides the content button and opens the article tab.
     */
    @Override
    public void lazyLoad() {
        String yX = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(yX) && !yX.startsWith("43")) {
            getXjNrClassData();
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            ivNr.setVisibility(View.INVISIBLE);
            //微信
            ivWx.setImageResource(R.mipmap.ic_wx_true);
            ivDy.setImageResource(R.mipmap.ic_dy);
            mRecycle.setVisibility(View.VISIBLE);
            mRecycleVideo.setVisibility(View.GONE);
            linNr.setVisibility(View.GONE);
            clickPage = 0;
            page = 1;
            isShow = true;
            weiXinLoad();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops EventBus from throwing on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅事件，在主线程中刷新当前列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxDyListEntity colMsg) {
        // Any non-null event reloads the active tab from page 1 with isShow false. On the content
        // tab it refetches categories if none is chosen; otherwise it reloads the list with isShow
        // turned back on.
        if (colMsg != null) {
            page = 1;
            isShow = false;
            if (clickPage == 0) {
                weiXinLoad();
            } else if (clickPage == 1) {
                getVideoData();
            } else {
                if (TextUtils.isEmpty(flbh)) {
                    getXjNrClassData();
                } else {
                    page = 1;
                    isShow = true;
                    getXjNrListData();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.getAdapter().bindHolder(new XuanJiaoHomeListHolder());

        // The fragment itself is the article list's pull listener. The video and content lists get
        // their own listeners below.
        mRecycle.setOnPullLoadMoreListener(this);

        //抖音
        mRecycleVideo.getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecycleVideo.getAdapter().bindHolder(new XuanJiaoVideoGridHolder());

        // Video-grid pulls: refresh restarts at page 1. Load-more advances only while page <
        // totalPage, so page 2 of 5 asks for page 3, and it returns false once the last page is
        // loaded.
        mRecycleVideo.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isShow = false;
                getVideoData();
            }

            @Override
            public boolean onLoadMore() {
                if (page < totalPage) {
                    page++;
                    isShow = false;
                    getVideoData();
                    return true;
                }
                return false;
            }
        });

        mRecycleNeiRong.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleNeiRong.getAdapter().bindHolder(new XuanJiaoNRListHolder());

        // Content-list refresh refetches categories when none is chosen, leaving page as it is.
        // With a category, it reloads page 1.
        mRecycleNeiRong.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (TextUtils.isEmpty(flbh)) {
                    getXjNrClassData();
                } else {
                    page = 1;
                    isShow = false;
                    getXjNrListData();
                }
            }

            @Override
            public boolean onLoadMore() {
                if (page < totalPage) {
                    page++;
                    isShow = false;
                    getXjNrListData();
                    return true;
                }
                return false;
            }
        });
        long now = System.currentTimeMillis();
        // The video button appears only once the device clock passes this fixed epoch-millisecond
        // value. Before that it is invisible but keeps its space.
        if (now > 1758507978000L) {
            ivDy.setVisibility(View.VISIBLE);
        } else {
            ivDy.setVisibility(View.INVISIBLE);
        }
        // Horizontal strip for the categories. Its adapter is set later by XuanJiaoClassCallback.
        recycleClass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Requests one page of 20 video entries with state 0. The map is sent as JSON from
     * CommonHelper.encryptMapAsJson, keyed with the cached params_token. The two content-type
     * pairs go to CommonHelper.addHeadersAndNewMap along with params.
     */
    private void getVideoData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/wsdatas/app/article/wxDyListApp.do"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("page", page);
        map.put("rows", 20);
        map.put("state", 0);

        // Snapshot of the page this request is for, so the reply can tell that page moved
        // meanwhile, for example when a refresh reset it to 1 while page 3 was pending.
        final int reqPage = page;
        String mapJson = CommonHelper.encryptMapAsJson(map,
                XShareCacheUtils.getInstance().getString("params_token"));
        // A load dialog is built on every call and passed with isShow. isShow is true for tab
        // switches and category picks and false for pulls and paging.
        XHttpUtils.postJson(getActivity(), params, mapJson, DialogUtils.showLoadDialog(getActivity(), ""), isShow,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<XResultPageData<WxDyListEntity>> bean =
                                new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<WxDyListEntity>>>() {
                                }.getType());
                        // A reply that a tab switch or a reload has overtaken is dropped.
                        if (clickPage != 1 || page != reqPage) {
                            return;
                        }
                        // Status 0 is success. Any other status shows the server's error text and
                        // leaves the list unchanged; a later page is asked for again.
                        if (bean.getStatus() == 0) {
                            if (bean.getData() != null) {
                                // totalPage is taken from each accepted reply, even an empty one,
                                // so a smaller result set also stops paging.
                                totalPage = bean.getData().getTotalPage();
                                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                                    ivNoData.setVisibility(View.GONE);
                                    // Page 1 replaces the grid's data; later pages append to it.
                                    if (page == 1) {
                                        mRecycleVideo.getAdapter().setData(0, bean.getData().getRecords());
                                    } else {
                                        mRecycleVideo.getAdapter().addDataAll(0, bean.getData().getRecords());
                                    }
                                } else {
                                    // An empty later page leaves the loaded rows alone. Only an
                                    // empty first page shows the no-data image and resets the
                                    // adapter through AppUiHelpers.setDataEmpty.
                                    if (page == 1) {
                                        ivNoData.setVisibility(View.VISIBLE);
                                        AppUiHelpers.setDataEmpty(mRecycleVideo.getAdapter(), 0);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    ivNoData.setVisibility(View.VISIBLE);
                                    AppUiHelpers.setDataEmpty(mRecycleVideo.getAdapter(), 0);
                                }
                            }
                        } else {
                            XToastUtil.showToast(getActivity(), bean.getErrorInfo());
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                    }

                    // A failed request also undoes the page++ from onLoadMore. Page 3 falls back
                    // to 2, so the next load-more asks for 3 again; page 1 is never lowered.
                    @Override
                    public void onFailed(int statusCode, String result) {
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Ends the grid's pull or load-more state.
                        mRecycleVideo.setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Same request and reply handling as getVideoData, but against articleListApp. It fills the
     * linear article list and is accepted only while clickPage is 0.
     */
    public void weiXinLoad() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/wsdatas/app/article/articleListApp.do"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("page", page);
        map.put("rows", 20);
        map.put("state", 0);

        // Page this request is for, compared with page when the reply arrives.
        final int reqPage = page;
        String mapJson = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(getActivity(), params, mapJson, DialogUtils.showLoadDialog(getActivity(), ""), isShow,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<XResultPageData<WxDyListEntity>> bean =
                                new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<WxDyListEntity>>>() {
                                }.getType());
                        // Dropped when another tab is active or page has changed, for example a
                        // page 2 reply arriving after a refresh set page to 1.
                        if (clickPage != 0 || page != reqPage) {
                            return;
                        }
                        if (bean.getStatus() == 0) {
                            if (bean.getData() != null) {
                                totalPage = bean.getData().getTotalPage();
                                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                                    ivNoData.setVisibility(View.GONE);
                                    if (page == 1) {
                                        // Page 1 replaces the article rows; later pages append.
                                        mRecycle.getAdapter().setData(0, bean.getData().getRecords());
                                    } else {
                                        mRecycle.getAdapter().addDataAll(0, bean.getData().getRecords());
                                    }
                                } else {
                                    // An empty later page keeps what is shown. An empty first page
                                    // shows the no-data image.
                                    if (page == 1) {
                                        ivNoData.setVisibility(View.VISIBLE);
                                        AppUiHelpers.setDataEmpty(mRecycle.getAdapter(), 0);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    ivNoData.setVisibility(View.VISIBLE);
                                    AppUiHelpers.setDataEmpty(mRecycle.getAdapter(), 0);
                                }
                            }
                        } else {
                            // A non-zero status shows the server text and steps a later page back,
                            // so it can be requested again.
                            XToastUtil.showToast(getActivity(), bean.getErrorInfo());
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String result) {
                        // On failure page falls back by one, never below 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Ends the article list's pull or load-more state.
                        mRecycle.setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Index of the chosen category, preselected in the dialog. Strip clicks and dialog picks set
     * it. The initial category load leaves it unchanged while selecting item 0 in the strip.
     */
    int choicePos = 0;

    /**
     * Fetches the category list with sfnr 1 and no paging. XuanJiaoClassCallback handles the
     * reply; on a non-empty list it selects the first category and calls getXjNrListData.
     */
    private void getXjNrClassData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/web/xcnr/fllb"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("sfnr", 1);
        String mapJson = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(getActivity(), params, mapJson, DialogUtils.showLoadDialog(getActivity(), ""), isShow,
                new XuanJiaoClassCallback(this));
    }

    /**
     * Code of the selected category. While it is empty, the content tab button and content refresh
     * fetch categories first, and getXjNrListData sends no category filter.
     */
    String flbh;

    /**
     * Package-private so XuanJiaoClassCallback can start it. Loads one page of 20 content entries
     * for flbh into the content list, accepted only while clickPage is 2.
     */
    final void getXjNrListData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/xcnr/page"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        map.put("page", page);
        // The flbh key is left out when no category is chosen, so the request carries only page
        // and rows.
        if (!TextUtils.isEmpty(flbh)) {
            map.put("flbh", flbh);
        }
        map.put("rows", 20);

        // Page this request is for, checked again when the reply arrives.
        final int reqPage = page;
        String mapJson = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(getActivity(), params, mapJson, DialogUtils.showLoadDialog(getActivity(), ""), isShow,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData<XResultPageData<XuanjiaoNrListEntity>> bean =
                                new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<XuanjiaoNrListEntity>>>() {
                                }.getType());
                        // Stale check for tab 2: a page 2 reply that comes after a category pick
                        // reset page to 1 is ignored.
                        if (clickPage != 2 || page != reqPage) {
                            return;
                        }
                        if (bean.getStatus() == 0) {
                            if (bean.getData() != null) {
                                totalPage = bean.getData().getTotalPage();
                                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                                    ivNoData.setVisibility(View.GONE);
                                    if (page == 1) {
                                        // Page 1 replaces the content rows, so a new category's
                                        // list does not mix with the old one. Later pages append.
                                        mRecycleNeiRong.getAdapter().setData(0, bean.getData().getRecords());
                                    } else {
                                        mRecycleNeiRong.getAdapter().addDataAll(0, bean.getData().getRecords());
                                    }
                                } else {
                                    // An empty later page keeps the rows already shown. An empty
                                    // first page shows the no-data image.
                                    if (page == 1) {
                                        ivNoData.setVisibility(View.VISIBLE);
                                        AppUiHelpers.setDataEmpty(mRecycleNeiRong.getAdapter(), 0);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    ivNoData.setVisibility(View.VISIBLE);
                                    AppUiHelpers.setDataEmpty(mRecycleNeiRong.getAdapter(), 0);
                                }
                            }
                        } else {
                            // A non-zero status shows the server text and steps a later page back
                            // so it is asked for again.
                            XToastUtil.showToast(getActivity(), bean.getErrorInfo());
                            if (page > 1) {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String result) {
                        // On failure page falls back by one, never below 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Ends the content list's pull or load-more state.
                        mRecycleNeiRong.setPullLoadMoreCompleted();
                    }
                });
    }

    /**
     * Article list pull refresh: restarts at page 1 without the loading flag.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isShow = false;
        weiXinLoad();
    }

    /**
     * Show flag passed with the load dialog to every post.
     */
    boolean isShow = true;

    @Override
    public boolean onLoadMore() {
        // Article load-more: page 4 of 4 returns false. Otherwise page advances and the next page
        // loads.
        if (page < totalPage) {
            page++;
            isShow = false;
            weiXinLoad();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static entry that lets ListenerRouter reach the private onSuccess below.
     */
    public static void dispatchChoice(XuanJiaoFragment fragment, Object data, int position) {
        fragment.onSuccess(data, position);
    }

    //分类弹窗选中后按所选分类重新加载
    private void onSuccess(Object data, int position) {
        // The strip adapter exists only after a non-empty category reply. An earlier pick updates
        // choicePos and flbh without touching the strip.
        if (xjNrClassListAdapter != null) {
            xjNrClassListAdapter.setPosition(position);
            recycleClass.scrollToPosition(position);
        }
        choicePos = position;
        // data must be an XcnrClassBean, or the cast throws ClassCastException.
        flbh = ((XcnrClassBean) data).getBh();
        page = 1;
        isShow = true;
        getXjNrListData();
    }
}
