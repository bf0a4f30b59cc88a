/*
 * Drives the enterprise home screen. lazyLoad fetches the enterprise info, stores qyBh and then
 * loads the rating list with it. getBaoBeiList fills the other list on resume, on refresh and on
 * each BaiBeiListEntity event. getBaoBeibTiShi fetches the prompt entries, which
 * QiYeMagBaoBeiTsCallback turns into a paged dialog built by showCrkZp or refreshed in place by
 * dialogUpdateData. The dialog is shared state: showCrkZp writes mDialog, ckbh, curIndex and the
 * page view fields, and the update, paging and close paths read them. Two menu targets receive
 * qyBh, which stays null until lazyLoad's reply sets it.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.utils.XViewUtil;
import com.lannelix.base.view.XViewPagerAdapter;
import com.lannelix.base.view.recycle.XRecyclerView;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PingJiListHolder;
import com.norvotec.jd831.adapter.QiYeIndexListHolder;
import com.norvotec.jd831.bean.BaiBeiListEntity;
import com.norvotec.jd831.bean.BaoBeiTsBean;
import com.norvotec.jd831.bean.CksBean;
import com.norvotec.jd831.bean.JieTuBean;
import com.norvotec.jd831.bean.PingJiListEntity;
import com.norvotec.jd831.bean.QiYeInfoEntity;
import com.norvotec.jd831.bean.SxtBean;
import com.norvotec.jd831.ui.works.qiye.v2.BaoBeiListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.JkCenterActivity;
import com.norvotec.jd831.ui.works.qiye.v2.PingJiListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.ZhuaPaiScActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.PersonListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.region.RegionListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.WareHouseListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.CommonHelper;
import unnamed.StringHelper;

@ContentView(value = R.layout.fragment_manger)
public class QiYeMagFragment extends XBaseFragment {


    @ViewInject(value = R.id.tv_manager_unit)
    private TextView mTvManagerUnit;

    @ViewInject(value = R.id.tv_dj)
    private TextView tvDj;
    @ViewInject(value = R.id.tv_dj_df)
    private TextView tvDjDf;

    @ViewInject(value = R.id.tv_bb_bt)
    private TextView tvBbBt;
    @ViewInject(value = R.id.tv_pl_bt)
    private TextView tvPlBt;
    @ViewInject(value = R.id.mNested)
    private NestedScrollView nestedScrollView;
    @ViewInject(value = R.id.mSwipe)
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set from the enterprise-info reply in lazyLoad and also cached under "qyBh". It is passed as
     * an extra to PingJiListActivity and RegionListActivity, so those screens get null if opened
     * before that reply.
     */
    private String qyBh;

    @ViewInject(value = R.id.recycle_mag)
    private XRecyclerView mRecycleMag;
    /**
     * Index of the enlarged dot in the open dialog. showCrkZp resets it to 0, and every page
     * change updates it so the previously enlarged dot can be shrunk.
     */
    private int curIndex = 0;
    @ViewInject(value = R.id.recycle_dj)
    private XRecyclerView mRecycleDj;
    /**
     * ckbh of the page currently shown in the dialog. It is set to the first entry's value when
     * the dialog is built and on every page selection. dialogUpdateData matches incoming entries
     * against it and also uses it as the view tag to find the page.
     */
    private String ckbh;
    /**
     * Its image is switched by the camera-list reply in getBaoBeibTiShi.
     */
    @ViewInject(value = R.id.iv_sxt)
    private ImageView ivSxt;
    /**
     * Null means no prompt dialog is open. QiYeMagBaoBeiTsCallback checks this to decide between
     * building a new dialog and updating the open one, so every close path sets it back to null.
     */
    Dialog mDialog;
    /**
     * Reassigned for every page in showCrkZp, so after the loop these fields point at the views of
     * the last page built, until dialogUpdateData points them at the page matching ckbh.
     */
    private TextView btSx;
    private TextView btnSure;
    private TextView tvKssj;
    private TextView tvjssj;
    private TextView tvCkmc;
    private TextView tvTitle;
    private TextView tvZpTime;
    private RoundedImageView dialogImg;
    /**
     * Close icon of the dialog, looked up once per build in showCrkZp.
     */
    private ImageView btCha;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check covers a repeated
        // onCreate on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the onEvent methods stop receiving posts
        // once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init inflates the menu into menu_container and wires its buttons to the warehouse-side
        // screens.
        init(view);
        mRecycleMag.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleMag.getAdapter().bindHolder(new QiYeIndexListHolder());
        mRecycleDj.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleDj.getAdapter().bindHolder(new PingJiListHolder());
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE);
        // Each scroll re-checks whether pull-to-refresh may start, so a downward drag scrolls the
        // content unless it is already at the top.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateSwipeEnabled());
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        tvDj.setVisibility(View.VISIBLE);
    }

    /**
     * Each static forwarder like this takes the fragment, and for clicks the view, and calls the
     * private method of the same name.
     */
    public static void updateSwipeEnabled(QiYeMagFragment fragment) {
        fragment.updateSwipeEnabled();
    }

    private void updateSwipeEnabled() {
        // The refresh gesture is enabled only at scrollY 0. For example, after scrolling 120px
        // down it stays off until the view is back at the top.
        swipeRefreshLayout.setEnabled(nestedScrollView.getScrollY() == 0);
    }

    public static void refreshData(QiYeMagFragment fragment) {
        fragment.onRefreshData();
    }

    private void onRefreshData() {
        // Stops the spinner at once. lazyLoad shows its own load dialog, and it also calls
        // getBaoBeibTiShi and getPingJiList, so one pull reloads the info, ratings, prompt dialog
        // and camera icon along with the list.
        swipeRefreshLayout.setRefreshing(false);
        lazyLoad();
        getBaoBeiList();
    }

    /**
     * Sends two requests. The prompt list goes to QiYeMagBaoBeiTsCallback behind a load dialog. The
     * camera list sets ivSxt, and a failure of the camera request shows msg as a toast.
     */
    final void getBaoBeibTiShi() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/crkbb/dqsjbb"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog loadDialog = DialogUtils.showLoadDialog(getActivity(), "");
        // The callback keeps a reference to this fragment and decides from the reply whether to
        // build, update or close the dialog.
        XHttpUtils.getN(getActivity(), params, loadDialog, true, new QiYeMagBaoBeiTsCallback(this));
        RequestParams params1 = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/crkbb/qy/ck/sxt/lb"));
        params1.addHeader("Content-Type", "application/json");
        params1.addHeader("Origin-Content-Type", "application/json");
        // The camera request passes no load dialog.
        XHttpUtils.get(getActivity(), params1, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                XToastUtil.showToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<SxtBean> resultData = gson.fromJson(json, new TypeToken<XResultData<SxtBean>>() {
                }.getType());
                // Works as a flag: -1 while every camera seen is online, 1 once any sxtsBean has
                // isSfzx false. For example, with cks [A: online, online] and [B: online,
                // offline], the flag turns 1 at B's second camera.
                int tmpPos = -1;
                if (resultData.getStatus() == 0) {
                    // A non-zero status, null data or an empty cks list leaves the icon as it was.
                    if (resultData.getData() != null && resultData.getData().getCks() != null && !resultData.getData().getCks().isEmpty()) {
                        for (int i = 0; i < resultData.getData().getCks().size(); i++) {
                            CksBean cksBean = resultData.getData().getCks().get(i);
                            if (cksBean != null) {
                                List<CksBean.SxtsBean> sxtsBeans = cksBean.getSxts();
                                if (sxtsBeans != null && sxtsBeans.size() > 0) {
                                    for (int j = 0; j < sxtsBeans.size(); j++) {
                                        CksBean.SxtsBean sxtsBean = sxtsBeans.get(j);
                                        if (!sxtsBean.isSfzx()) {
                                            tmpPos = 1;
                                            // The break leaves only the inner loop. Later
                                            // warehouses are still scanned, but nothing can set
                                            // the flag back to -1.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Show the warning icon when any camera is offline
                        if (tmpPos == 1) {
                            ivSxt.setImageResource(R.mipmap.ic_sxt_f);
                        } else {
                            ivSxt.setImageResource(R.mipmap.ic_sxt);
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Does nothing when mDialog is null. Otherwise it dismisses the dialog and clears the field,
     * so the next prompt reply builds a fresh dialog instead of updating a dismissed one.
     */
    final void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Builds one ViewPager page and one dot per entry, tags each page with its ckbh and returns
     * the dialog unshown for the caller to show. It also assigns mDialog itself, so the caller's
     * assignment stores the same object. QiYeMagBaoBeiTsCallback only calls it with a non-empty
     * list.
     */
    final Dialog showCrkZp(Activity context, List<BaoBeiTsBean> beanList, DialogUtils.OnResult onResult) {
        mDialog = new Dialog(context, com.norvotec.work831.R.style.dialogStyle);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_crc_zp, null);
        Window window = mDialog.getWindow();
        // A color value of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        mDialog.setContentView(layout);
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog; only btCha or a page button does.
        mDialog.setCanceledOnTouchOutside(false);
        window.setGravity(Gravity.CENTER);
        mDialog.setCancelable(false);
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The width is 85% of the screen, for example 1080px becomes 918px; the height keeps the
        // window's own setting.
        p.width = (int) (displayMetrics.widthPixels * 0.85); //设置宽度为屏幕的85%
        window.setAttributes(p);
        final ViewPager pager = layout.findViewById(R.id.view_pager);
        final LinearLayout llDot = layout.findViewById(R.id.lin_point);
        btCha = layout.findViewById(R.id.bt_cha);
        ArrayList<View> viewList = new ArrayList<>();
        //点移除所有
        llDot.removeAllViews();
        // The dot row is rebuilt below with dot 0 enlarged, so the index has to start at 0 to
        // match it.
        curIndex = 0;
        for (int i = 0; i < beanList.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_crk_zp_nr, null);
            BaoBeiTsBean baoBeiTsBean = beanList.get(i);
            // The tag lets dialogUpdateData find this page with findViewWithTag(ckbh).
            view.setTag(baoBeiTsBean.getCkbh());
            String zpRlUrl = "";
            // Points the shared view fields at this page before they are filled. The click
            // listeners below capture baoBeiTsBean and onResult, not these fields.
            bindPageViews(view);
            // Page 0 is shown first, so ckbh starts as its value.
            if (i == 0) {
                ckbh = baoBeiTsBean.getCkbh();
            }
            tvKssj.setText("计划进入时间：" + baoBeiTsBean.getJrsj());
            tvjssj.setText("计划离开时间：" + baoBeiTsBean.getLksj());
            tvCkmc.setText(baoBeiTsBean.getCkmc());
            if (baoBeiTsBean.getZp() != null) {
                zpRlUrl = baoBeiTsBean.getZp().getZpRlUrl();
            }
            // A missing zp or an empty zpRlUrl counts as no capture: the page shows the
            // placeholder image and btSx. Otherwise it shows the capture image and hides btSx.
            if (TextUtils.isEmpty(zpRlUrl)) {
                tvTitle.setText("出入仓库认证提示");
                dialogImg.setImageResource(R.mipmap.ic_wu_crk);
                tvZpTime.setText("暂未识别到您本人，请将人脸正对仓库监控摄像头3~5s，或点击手动截屏添加");
                tvZpTime.setTextColor(Color.parseColor("#333333"));
                btSx.setVisibility(View.VISIBLE);
                // The label depends on whether jts has entries, and openZhuaPaiSc passes those
                // entries along in the same case.
                if (baoBeiTsBean.getJts() != null && baoBeiTsBean.getJts().size() > 0) {
                    btnSure.setText("更新截屏照片");
                } else {
                    btnSure.setText("截屏认证");
                }
                btnSure.setOnClickListener(v -> openZhuaPaiSc(baoBeiTsBean, context));
                // Reports "1","1" through onResult, which in QiYeMagBaoBeiTsCallback triggers a new
                // prompt fetch.
                btSx.setOnClickListener(v -> notifyCrkConfirmed(onResult));
            } else {
                if (baoBeiTsBean.getZp() != null) {
                    tvZpTime.setText("抓拍时间：" + baoBeiTsBean.getZp().getZpSj());
                }
                XImageUtils.loadFit(context, zpRlUrl, dialogImg);
                btSx.setVisibility(View.GONE);
                // On a page with a capture, btnSure only closes the dialog.
                btnSure.setOnClickListener(v -> closeCrkDialogNow());
            }
            View viewDot = LayoutInflater.from(context).inflate(R.layout.layout_dot, null);
            View dot = viewDot.findViewById(R.id.v_dot);
            // The first dot is wide (80 by 30, converted with px2dip) with the blue background.
            // The others are 30 by 30 with leftMargin 10. onPageSelected swaps these two shapes.
            if (i == 0) {
                //第一张图设置蓝底
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 80), XViewUtil.px2dip(context, 30));
                dot.setLayoutParams(params);
                dot.setBackgroundResource(R.drawable.bg_blue_dot);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 30), XViewUtil.px2dip(context, 30));
                params.leftMargin = 10;
                dot.setLayoutParams(params);
                dot.setBackgroundResource(R.drawable.bg_blue_low_yuan);
            }
            llDot.addView(viewDot);
            viewList.add(view);
        }
        // viewList, beanList and the dot row share indices, which onPageSelected relies on when it
        // reads beanList.get(pos) and llDot.getChildAt(pos).
        XViewPagerAdapter adapter = new XViewPagerAdapter(context, viewList);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int pos) {
                //将上一个点变小 也就是图片1对应的点变小
                View viewSmall = llDot.getChildAt(curIndex).findViewById(R.id.v_dot);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 30), XViewUtil.px2dip(context, 30));
                params.leftMargin = 10;
                viewSmall.setLayoutParams(params);
                viewSmall.setBackgroundResource(R.drawable.bg_blue_low_yuan);
                //放大当前选中的页面位置的点
                View viewBig = llDot.getChildAt(pos).findViewById(R.id.v_dot);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 80), XViewUtil.px2dip(context, 30));
                params1.leftMargin = 10;
                viewBig.setLayoutParams(params1);
                viewBig.setBackgroundResource(R.drawable.bg_blue_dot);
                curIndex = pos;
                // ckbh follows the selected page, so the next prompt reply updates the page the
                // user is looking at.
                if (beanList != null && beanList.get(pos) != null) {
                    ckbh = beanList.get(pos).getCkbh();
                }
            }
        });
        // Closing clears mDialog, so a later prompt reply builds a new dialog.
        btCha.setOnClickListener(v -> dismissCrkDialog());
        return mDialog;
    }

    /**
     * Clears menu_container, found through getView(), before adding the newly inflated menu, so
     * calling init again does not stack menus. The buttons are found through the view argument,
     * which onViewCreated passes as the same root.
     */
    public void init(View view) {
        View menuLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_cang_guan_menu, null);
        LinearLayout rootLayout = (LinearLayout) getView().findViewById(R.id.menu_container);
        rootLayout.removeAllViews();
        rootLayout.addView(menuLayout);
        setupCangKuButtonListeners(view);
    }

    /**
     * Maps the four menu buttons to the warehouse-side screens. btWarehouse is wired only if the
     * layout has it.
     */
    private void setupCangKuButtonListeners(View view) {
        View btCkdj = view.findViewById(R.id.bt_ckdj);
        View btRkdj = view.findViewById(R.id.bt_rkdj);
        View btBssq = view.findViewById(R.id.bt_bssq);
        View ivSxt = view.findViewById(R.id.iv_sxt);
        View btWarehouse = view.findViewById(R.id.bt_warehouse);

        btCkdj.setOnClickListener(this::openBaoBeiList);

        btRkdj.setOnClickListener(this::openConfirmBaoBeiList);

        btBssq.setOnClickListener(this::openPingJiList);

        ivSxt.setOnClickListener(this::openJkCenterFromCangKu);

        if (btWarehouse != null) {
            btWarehouse.setOnClickListener(this::openWareHouseFromCangKu);
        }
    }

    /**
     * Uses the same four ids but maps them to the person, alert and region screens and the
     * monitoring and warehouse screens.
     */
    private void setupRenYuanButtonListeners(View view) {
        View btCkdj = view.findViewById(R.id.bt_ckdj);
        View btRkdj = view.findViewById(R.id.bt_rkdj);
        View btBssq = view.findViewById(R.id.bt_bssq);
        View ivSxt = view.findViewById(R.id.iv_sxt);
        View btWarehouse = view.findViewById(R.id.bt_warehouse);

        btCkdj.setOnClickListener(this::openPersonListFromRenYuan);

        btRkdj.setOnClickListener(this::openAlertListFromRenYuan);

        btBssq.setOnClickListener(this::openRegionListFromRenYuan);

        ivSxt.setOnClickListener(this::openJkCenterFromRenYuan);

        if (btWarehouse != null) {
            btWarehouse.setOnClickListener(this::openWareHouseFromRenYuan);
        }
    }

    /**
     * 一进页面就开始加载数据
     */
    @Override
    public void lazyLoad() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/pdzx/findQysy"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog loadDialog = DialogUtils.showLoadDialog(getActivity(), "");
        // On status 0 with data, it stores qyBh, caches it, fills the header texts and only then
        // requests the rating list, because getPingJiList needs qyBh. Failures are ignored.
        XHttpUtils.getN(getActivity(), params, loadDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<QiYeInfoEntity> resultData = gson.fromJson(json, new TypeToken<XResultData<QiYeInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        qyBh = resultData.getData().getQyBh();
                        XShareCacheUtils.getInstance().put("qyBh", qyBh);
                        mTvManagerUnit.setText(resultData.getData().getQymc());
                        tvDj.setText(StrUtils.getDev(resultData.getData().getQyzxdj(), "暂未评级"));
                        tvDjDf.setText(resultData.getData().getPszb());
                        getPingJiList(qyBh);
                    }
                }
            }

            @Override
            public void onFinished() {
            }
        });
        // The prompt request is sent right after the info request, without waiting for its reply.
        getBaoBeibTiShi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume, for example when coming back from BaoBeiListActivity.
        getBaoBeiList();
    }

    private void getBaoBeiList() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/crkbb/qy/zxbb"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // No load dialog is shown, and failures or a non-zero status leave the current list
        // unchanged.
        XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<BaiBeiListEntity> resultData = gson.fromJson(json, new TypeToken<XResultData<BaiBeiListEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        mRecycleMag.getAdapter().setData(0, resultData.getData());
                    }
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void getPingJiList(String qyBh) {
        XShareCacheUtils sharePSCacheUtils = XShareCacheUtils.getInstance();
        String token = sharePSCacheUtils.getString("params_token");
        // The query value comes from CommonHelper.encryptConcatenated with "qyBh=", qyBh and the
        // token cached under "params_token", and is appended after query= in the URL.
        String sm4encrystr = CommonHelper.encryptConcatenated("qyBh=", qyBh, token);
        RequestParams params2 = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/app/pdzx/findLastPdxx?query=", sm4encrystr));
        params2.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params2.addHeader("Origin-Content-Type", "application/json");
        // On status 0 with data, the rating list is replaced; anything else leaves it unchanged.
        XHttpUtils.getN(getActivity(), params2, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                XResultData<PingJiListEntity> resultData = gson.fromJson(json, new TypeToken<XResultData<PingJiListEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        mRecycleDj.getAdapter().setData(0, resultData.getData());
                    }
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public static void openBaoBeiList(QiYeMagFragment fragment, android.view.View view) {
        fragment.openBaoBeiList(view);
    }

    private void openBaoBeiList(android.view.View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), BaoBeiListActivity.class);
    }

    public static void openConfirmBaoBeiList(QiYeMagFragment fragment, android.view.View view) {
        fragment.openConfirmBaoBeiList(view);
    }

    /**
     * 待确认
     */
    private void openConfirmBaoBeiList(android.view.View view) {
        // Opens the same activity as openBaoBeiList but adds a "title" extra.
        XIntentUtil.redirectToNextActivity(getActivity(), BaoBeiListActivity.class, "title", "确认列表");
    }

    public static void openPingJiList(QiYeMagFragment fragment, android.view.View view) {
        fragment.openPingJiList(view);
    }

    private void openPingJiList(android.view.View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), PingJiListActivity.class, "qyBh", qyBh);
    }

    public static void openJkCenterFromCangKu(QiYeMagFragment fragment, android.view.View view) {
        fragment.openJkCenterFromCangKu(view);
    }

    private void openJkCenterFromCangKu(android.view.View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), JkCenterActivity.class);
    }

    public static void openWareHouseFromCangKu(QiYeMagFragment fragment, android.view.View view) {
        fragment.openWareHouseFromCangKu(view);
    }

    private void openWareHouseFromCangKu(android.view.View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), WareHouseListActivity.class);
    }

    public static void openJkCenterFromRenYuan(QiYeMagFragment fragment, android.view.View view) {
        fragment.openJkCenterFromRenYuan(view);
    }

    private void openJkCenterFromRenYuan(android.view.View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), JkCenterActivity.class);
    }

    public static void openWareHouseFromRenYuan(QiYeMagFragment fragment, android.view.View view) {
        fragment.openWareHouseFromRenYuan(view);
    }

    private void openWareHouseFromRenYuan(android.view.View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), WareHouseListActivity.class);
    }

    public static void openPersonListFromRenYuan(QiYeMagFragment fragment, android.view.View view) {
        fragment.openPersonListFromRenYuan(view);
    }

    private void openPersonListFromRenYuan(android.view.View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), PersonListActivity.class);
    }

    public static void openAlertListFromRenYuan(QiYeMagFragment fragment, android.view.View view) {
        fragment.openAlertListFromRenYuan(view);
    }

    private void openAlertListFromRenYuan(android.view.View view) {
        // Passes the same "title" extra as openConfirmBaoBeiList.
        XIntentUtil.redirectToNextActivity(getActivity(), AlertListActivity.class, "title", "确认列表");
    }

    public static void openRegionListFromRenYuan(QiYeMagFragment fragment, android.view.View view) {
        fragment.openRegionListFromRenYuan(view);
    }

    private void openRegionListFromRenYuan(android.view.View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), RegionListActivity.class, "qyBh", qyBh);
    }

    /**
     * Refreshes the open dialog in place instead of rebuilding it. The entry whose ckbh matches
     * the visible page is written into that page's views, which the view fields are pointed at.
     */
    final void dialogUpdateData(List<BaoBeiTsBean> beanList) {
        // Applies only the first entry whose ckbh matches the visible page. Other entries,
        // including new ones, leave their pages unchanged, and if none matches, nothing changes.
        for (int i = 0; i < beanList.size(); i++) {
            BaoBeiTsBean baoBeiTsBean = beanList.get(i);
            if (baoBeiTsBean != null && TextUtils.equals(baoBeiTsBean.getCkbh(), ckbh)) {
                // Searches the pager's child views for the tag set in showCrkZp.
                View page = mDialog.findViewById(R.id.view_pager).findViewWithTag(ckbh);
                if (page != null) {
                    // Rebinding is needed because the shared fields may still point at another
                    // page, such as the last one built.
                    bindPageViews(page);
                    updateBbTsData(baoBeiTsBean);
                }
                break;
            }
        }
    }

    private void bindPageViews(View view) {
        btnSure = view.findViewById(R.id.bt_sure);
        tvKssj = view.findViewById(R.id.tv_kksj);
        tvTitle = view.findViewById(R.id.tv_title);
        tvjssj = view.findViewById(R.id.tv_jssj);
        tvCkmc = view.findViewById(R.id.tv_ckmc);
        dialogImg = view.findViewById(R.id.image);
        tvZpTime = view.findViewById(R.id.tv_zp_time);
        btSx = view.findViewById(R.id.bt_sx);
    }

    /**
     * Refills the fields bound by bindPageViews using the same capture test as showCrkZp, leaving
     * tvCkmc unchanged. The no-capture branch sets texts, image and btSx visibility. The capture
     * branch also sets btnSure's label and makes it close the dialog.
     */
    private void updateBbTsData(BaoBeiTsBean baoBeiTsBean) {
        String zpRlUrl = "";
        tvKssj.setText("计划进入时间：" + baoBeiTsBean.getJrsj());
        tvjssj.setText("计划离开时间：" + baoBeiTsBean.getLksj());
        if (baoBeiTsBean.getZp() != null) {
            zpRlUrl = baoBeiTsBean.getZp().getZpRlUrl();
        }
        if (TextUtils.isEmpty(zpRlUrl)) {
            tvTitle.setText("出入仓库认证提示");
            dialogImg.setImageResource(R.mipmap.ic_wu_crk);
            tvZpTime.setText("暂未识别到您本人，请将人脸正对仓库监控摄像头3~5s，或点击手动截屏添加");
            tvZpTime.setTextColor(Color.parseColor("#333333"));
            btSx.setVisibility(View.VISIBLE);
            if (baoBeiTsBean.getJts() != null && baoBeiTsBean.getJts().size() > 0) {
                btnSure.setText("更新截屏照片");
            } else {
                btnSure.setText("截屏认证");
            }
        } else {
            if (baoBeiTsBean.getZp() != null) {
                tvZpTime.setText("抓拍时间：" + baoBeiTsBean.getZp().getZpSj());
            }
            XImageUtils.loadFit(getActivity(), zpRlUrl, dialogImg);
            btSx.setVisibility(View.GONE);
            btnSure.setText("确定");
            btnSure.setOnClickListener(v -> onCloseBbTsClick());
        }
    }

    /**
     * Any non-null BaiBeiListEntity posted on the bus reloads the list on the main thread; the
     * event's own data is not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaiBeiListEntity event) {
        if (event != null) {
            getBaoBeiList();
        }
    }

    /**
     * The open dialog is dropped before refetching, so QiYeMagBaoBeiTsCallback builds a new dialog
     * from the fresh data instead of patching the old views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JieTuBean event) {
        if (event != null) {
            // Same steps as closeDialog.
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            getBaoBeibTiShi();
        }
    }

    public static void startZhuaPaiSc(BaoBeiTsBean baoBeiTsBean, Activity context, android.view.View view) {
        openZhuaPaiSc(baoBeiTsBean, context);
    }

    public static void onPrimaryClick(DialogUtils.OnResult onResult, android.view.View view) {
        notifyCrkConfirmed(onResult);
    }

    public static void onCrkDialogDismissClick(QiYeMagFragment fragment, android.view.View view) {
        fragment.closeCrkDialogNow();
    }

    public static void dismissCrkDialog(QiYeMagFragment fragment, android.view.View view) {
        fragment.dismissCrkDialog();
    }

    public static void onCloseBbTsClick(QiYeMagFragment fragment, android.view.View view) {
        fragment.onCloseBbTsClick();
    }

    /**
     * Always passes bh; it passes jts under "info" only when jts has entries, so ZhuaPaiScActivity
     * gets no "info" extra for a null or empty list. It is static and needs only the activity.
     */
    private static void openZhuaPaiSc(BaoBeiTsBean baoBeiTsBean, Activity context) {
        Bundle bundle = new Bundle();
        bundle.putString("bh", baoBeiTsBean.getBh());
        if (baoBeiTsBean.getJts() != null && baoBeiTsBean.getJts().size() > 0) {
            bundle.putSerializable("info", (Serializable) baoBeiTsBean.getJts());
        }
        XIntentUtil.redirectToNextActivity(context, ZhuaPaiScActivity.class, bundle);
    }

    private static void notifyCrkConfirmed(DialogUtils.OnResult onResult) {
        // Both strings are non-empty, which is what makes QiYeMagBaoBeiTsCallback refetch the prompt.
        onResult.onSuccess("1", "1");
    }

    /**
     * Expects mDialog to be set, which holds while the dialog whose button calls it is open.
     */
    private void closeCrkDialogNow() {
        mDialog.dismiss();
        mDialog = null;
    }

    /**
     * Same effect as closeDialog; used by btCha.
     */
    private void dismissCrkDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Used by btnSure after updateBbTsData finds a capture.
     */
    private void onCloseBbTsClick() {
        closeDialog();
    }
}
