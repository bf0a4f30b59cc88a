/*
 * A dashboard screen for one unit. lazyLoad fetches the unit's number and name, caches the number
 * in sysBh and then calls getSys, which asks for the camera counts and the per-warehouse camera
 * flags. setupMessageButtonListeners uses the same sysBh to show or hide the yj_remind badge; it
 * runs after each load, on resume and on a BaiBeiListEntity event. Pull-to-refresh reruns lazyLoad
 * and is allowed only while the scroll view is at its top. showCrkZp builds a paged dialog with
 * one page per record. The dialog, the current page's ckbh and its text views are fields shared
 * with dialogUpdateData, updateBbTsData and the EventBus handler that closes the dialog.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.norvotec.jd831.bean.QiYeLabInfoEntity;
import com.norvotec.jd831.bean.SxtBean;
import com.norvotec.jd831.ui.works.qiye.v2.JkCenterActivity;
import com.norvotec.jd831.ui.works.qiye.v2.ZhuaPaiScActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.PersonListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.region.RegionListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.WareHouseListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import unnamed.RequestParamsUtil;

@ContentView(R.layout.fragment_manger)
public class QiYeLabFragment extends XBaseFragment {

    @ViewInject(R.id.tv_manager_unit)
    private TextView mTvManagerUnit;
    @ViewInject(R.id.recycle_mag)
    private XRecyclerView mRecycleMag;

    @ViewInject(R.id.recycle_dj)
    private XRecyclerView mRecycleDj;

    /**
     * Unit number from the last successful lazyLoad, forced to "0" when the server sends it empty.
     * It stays null until then, so setupMessageButtonListeners returns early and openRegionList
     * passes null.
     */
    private String sysBh;
    @ViewInject(R.id.tv_dj)
    private TextView tvDj;
    @ViewInject(R.id.tv_dj_df)
    private TextView tvDjDf;
    @ViewInject(R.id.mNested)
    private NestedScrollView nestedScrollView;
    @ViewInject(R.id.mSwipe)
    private SwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.tv_pl_bt)
    private TextView tvPlBt;
    @ViewInject(R.id.ll_lab_sxt)
    private LinearLayout llLabSxt;
    @ViewInject(R.id.tv_bb_bt)
    private TextView tvBbBt;

    /**
     * Built in code by init rather than injected. tvInstalled shows the "installed/total" count
     * that getSys fills in, and tvUninstalled holds the label under it.
     */
    private TextView tvUninstalled, tvInstalled;

    @ViewInject(R.id.iv_sxt)
    private ImageView ivSxt;


    /**
     * The dialog built by showCrkZp. Every dismiss path sets it back to null, so a later close
     * request only acts on a dialog that is still live.
     */
    private Dialog mDialog;
    private ImageView btCha;

    /**
     * Reassigned on every loop pass in showCrkZp, so afterwards they point at the last page's
     * views. updateBbTsData writes into those views.
     */
    private TextView btnSure,tvKssj,tvTitle,tvjssj,tvCkmc,tvZpTime,btSx;
    private RoundedImageView dialogImg;
    /**
     * Warehouse number of the dialog page now shown. It starts as the first record's value and
     * changes on each page swipe; dialogUpdateData compares records against it.
     */
    private String ckbh;
    /**
     * 当前分页
     */
    private int curIndex = 0;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init goes first because it creates the count text views and the menu that later code
        // writes into and wires up.
        init(view);
        mRecycleMag.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleMag.getAdapter().bindHolder(new QiYeIndexListHolder());
        mRecycleDj.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleDj.getAdapter().bindHolder(new PingJiListHolder());

        // 设置刷新颜色（蓝色）
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE);
        // Both header texts start hidden, and nothing in this class shows them again.
        tvBbBt.setVisibility(View.GONE);
        tvPlBt.setVisibility(View.GONE);
        // 核心逻辑：监听 NestedScrollView 滑动
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateSwipeEnabled());
        swipeRefreshLayout.setOnRefreshListener(this::refreshFromSwipe);
    }

    /**
     * Static forwarder to the private instance method. The scroll listener in onViewCreated calls
     * the instance method directly.
     */
    public static void updateSwipeEnabled(QiYeLabFragment fragment) {
        fragment.updateSwipeEnabled();
    }

    /**
     * Lets pull-to-refresh start only at the top of the content. For example, scrollY 0 enables
     * it, while scrollY 120 disables it, so a downward drag scrolls the content back instead of
     * refreshing.
     */
    private void updateSwipeEnabled() {
            // 判断：NestedScrollView 垂直方向滚动距离 == 0 → 允许下拉刷新
            // 滚动距离 > 0 → 禁止下拉刷新（优先内容滑动）
            boolean isTop = nestedScrollView.getScrollY() == 0;
            swipeRefreshLayout.setEnabled(isTop);
    }

    /**
     * Static forwarder to the private refresh method.
     */
    public static void refreshFromSwipe(QiYeLabFragment fragment) {
        fragment.refreshFromSwipe();
    }

    private void refreshFromSwipe() {
            // The swipe spinner is stopped at once because lazyLoad shows its own loading dialog
            // for the request.
            swipeRefreshLayout.setRefreshing(false);
            lazyLoad();
    }

    /**
     * Adds two stacked white text views to the camera panel: a bold 25sp count and a 14sp label
     * below it. It then puts the inflated menu layout into menu_container and wires the menu
     * buttons.
     */
    public void init(View view){
        tvDj.setVisibility(View.GONE);
        llLabSxt.setVisibility(View.VISIBLE);
        tvInstalled = new TextView(getContext());
        tvInstalled.setTextSize(25);
        Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        tvInstalled.setTypeface(boldTypeface);
        tvInstalled.setTextColor(Color.parseColor("#FFFFFF"));
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llLabSxt.addView(tvInstalled, param1);

        tvUninstalled = new TextView(getContext());
        tvUninstalled.setTextSize(14);
        tvUninstalled.setTextColor(Color.parseColor("#FFFFFF"));
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are in pixels, so this gap is 8 px whatever the screen density.
        param2.topMargin = 8;
        llLabSxt.addView(tvUninstalled, param2);
        // Inflated with a null parent, so layout params set on the root of that layout are not
        // applied. addView then gives it default params.
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ren_yuan_menu, null);
        LinearLayout llMenu = getView().findViewById(R.id.menu_container);
        // Clears the container first, so running init again replaces the menu instead of stacking
        // a second copy.
        llMenu.removeAllViews();
        llMenu.addView(menuView);
        // Must come after the menu is added. The button ids live in the inflated menu, and
        // findViewById on the root only finds them once it is attached.
        setupRenYuanButtonListeners(view);

    }

    @Override
    public void lazyLoad() {
        // Step one of the load chain. getSys and the reminder request both need the unit number
        // this call returns.
        RequestParams params = new RequestParams(RequestParamsUtil.appendHostUrl(new StringBuilder(), "/precursor/app/sys/getSysBh"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<QiYeLabInfoEntity>>() {
                }.getType();
                XResultData<QiYeLabInfoEntity> data = gson.fromJson(result, type);

                // Status 0 with a data body counts as success. Any other answer, and onFailed,
                // leave the screen as it was.
                if (data.getStatus() == 0 && data.getData() != null) {
                    sysBh = data.getData().getSysBh();
                    // An empty number becomes "0", so the later query carries a value and the
                    // TextUtils.isEmpty check in setupMessageButtonListeners passes.
                    if (TextUtils.isEmpty(sysBh)){
                        sysBh = "0";
                    }
                    XShareCacheUtils.getInstance().put("sysBh",sysBh);
                    mTvManagerUnit.setText(data.getData().getSysMc());
                    // 配置消息按钮监听
                    setupMessageButtonListeners(getView());

                    // Runs only once sysBh is set, because the camera-count query embeds it.
                    getSys();
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
    }

    /**
     * Sends two requests that do not depend on each other. The first shows a loading dialog and
     * fills the count text. The second has no dialog and picks the camera icon.
     */
    private void getSys(){
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String qySxtQuery = RequestParamsUtil.buildQuery(new StringBuilder("sysbh="), sysBh, token);
        RequestParams sxt = new RequestParams(RequestParamsUtil.appendHostUrlAndTwo(new StringBuilder(), "/precursor/app/sys/qySxt?query=", qySxtQuery));
        sxt.addHeader("Content-Type", "application/json");
        sxt.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.getN(getActivity(), sxt, DialogUtils.showLoadDialog(getActivity(), ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<Map<String,String>>>() {
                }.getType();
                // The data is a string map, and only the keys "0" and "1" are read.
                XResultData<Map<String,String>> data = gson.fromJson(result, type);
                if (data.getStatus() == 0&&data.getData()!=null){
                    String string = data.getData().get("0");
                    String string1 = data.getData().get("1");
                    String s = "";
                    try {
                        // The total is the sum of both values. If either one is missing or not a
                        // number, parseInt throws, the error is swallowed and the total stays
                        // empty.
                        int i = Integer.parseInt(string) + Integer.parseInt(string1);
                        s = String.valueOf(i);
                    } catch (Exception e) {

                    }
                    // Shows key "1" over the total. For example, {"0":"3","1":"5"} gives "5/8",
                    // while {"0":"x","1":"5"} gives "5/".
                    tvInstalled.setText(string1+"/"+s);
                    tvUninstalled.setText("已安装摄像头");

                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
        // Fetches each warehouse with its camera list to choose the icon of the iv_sxt button. An
        // empty or missing warehouse list leaves the icon unchanged.
        RequestParams crkSxt = new RequestParams(RequestParamsUtil.appendHostUrl(new StringBuilder(), "/precursor/crkbb/qy/ck/sxt/lb"));
        crkSxt.addHeader("Content-Type", "application/json");
        crkSxt.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(getActivity(), crkSxt, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<SxtBean>>() {
                }.getType();
                XResultData<SxtBean> data = gson.fromJson(result, type);
                if (data.getStatus()==0&&data.getData()!=null&&data.getData().getCks()!=null
                &&!data.getData().getCks().isEmpty()){
                    // Set to 1 as soon as any camera in any warehouse has isSfzx() not true;
                    // otherwise it stays -1.
                    int  type1 = -1;
                    for (int i = 0; i < data.getData().getCks().size(); i++) {
                        CksBean cksBean = data.getData().getCks().get(i);
                        if (cksBean != null ) {
                            if (cksBean.getSxts() != null && cksBean.getSxts().size() > 0) {
                                for (int j = 0; j < cksBean.getSxts().size(); j++) {
                                    CksBean.SxtsBean sxtsBean = cksBean.getSxts().get(j);
                                    // If reading an entry throws, for example on a null element,
                                    // the exception is swallowed and that camera is skipped.
                                    try {
                                        if (sxtsBean.isSfzx() != true) {
                                            type1 = 1;
                                            // The break only leaves the inner loop. Later
                                            // warehouses are still scanned, but type1 cannot go
                                            // back to -1.
                                            break;
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }

                        }
                    }
                    // ic_sxt is used when at least one such camera was found, and ic_sxt_f when
                    // all checked cameras report true.
                    if (type1 == 1) {
                        ivSxt.setImageResource(R.mipmap.ic_sxt);
                    } else {
                        ivSxt.setImageResource(R.mipmap.ic_sxt_f);
                    }
                }


            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
    }

    /**
     * Refreshes the yj_remind badge from the alert list. It returns without doing anything while
     * the view or activity is gone or sysBh is not loaded yet. It also needs all three badge views
     * in the layout.
     */
    private void setupMessageButtonListeners(View view) {
        if (view == null || getActivity() == null || TextUtils.isEmpty(sysBh)) {
            return;
        }

        View rygkRemind = view.findViewById(R.id.rygk_remind);
        View yjRemind = view.findViewById(R.id.yj_remind);
        View regionRemind = view.findViewById(R.id.region_remind);

        if (rygkRemind == null || yjRemind == null || regionRemind == null) {
            return;
        }

        // The request callback reaches the badge through a weak reference. A pending request
        // therefore does not keep the view alive, and a cleared reference just skips the update.
        final WeakReference<View> rygkRemindRef = new WeakReference<>(rygkRemind);
        final WeakReference<View> yjRemindRef = new WeakReference<>(yjRemind);
        final WeakReference<View> regionRemindRef = new WeakReference<>(regionRemind);

        try {
            sendRemindRequest("/precursor/app/sys/listSysYj", yjRemindRef);
        } catch (Exception e) {
            e.printStackTrace();
            // Only a failure while setting up the request lands here, and then all three badges
            // are hidden.
            hideAllReminders(rygkRemind, yjRemind, regionRemind);
        }
    }

    /**
     * Posts an encrypted JSON body asking for page 1 of 10 alert rows for this unit. The plain
     * JSON is encrypted with the cached token by SM2Utils before sending.
     */
    private void sendRemindRequest(String url, WeakReference<View> viewRef) {
        RequestParams params = new RequestParams(RequestParamsUtil.appendHostUrl(new StringBuilder(), url));
        params.addHeader("Content-Type", "application/json");

        try {
            JSONObject json = new JSONObject();
            json.put("page", 1);
            json.put("rows", 10);
            json.put("sysBh", sysBh);

            String token = XShareCacheUtils.getInstance().getString("params_token");
            String encryptedParams = SM2Utils.encrypt(token, json.toString());

            XHttpUtils.postJsonN(getActivity(), params, encryptedParams, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    // The result is dropped once the fragment is detached or its activity is
                    // finishing, so no view of a dead screen is touched.
                    if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                        return;
                    }

                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<XResultData<ListResponse>>() {
                        }.getType();
                        XResultData<ListResponse> response = gson.fromJson(result, type);

                        View view = viewRef.get();
                        // A non-zero status leaves the badge exactly as it was. Only a successful
                        // answer can show or hide it.
                        if (view == null || response == null || response.getStatus() != 0) {
                            return;
                        }

                        // Any record at all shows the badge. For example, 3 records make it
                        // visible, and an empty or null list hides it.
                        boolean shouldShow = response.getData() != null
                                && response.getData().getRecords() != null
                                && !response.getData().getRecords().isEmpty();

                        // INVISIBLE rather than GONE keeps the badge's space, so the surrounding
                        // layout does not move.
                        view.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onFailed(int errCode, String msg) {
                    // On a failed request the badge is hidden rather than left showing an old
                    // state.
                    View view = viewRef.get();
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            // Reached when building the body or encrypting it throws, and then the badge is hidden
            // the same way.
            e.printStackTrace();
            View view = viewRef.get();
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hides each badge it is given and skips nulls, so callers can pass views that may be missing.
     */
    private void hideAllReminders(View... reminders) {
        for (View reminder : reminders) {
            if (reminder != null) {
                reminder.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Menu taps open their screens: bt_ckdj opens the person list, bt_rkdj the alert list, bt_bssq
     * the region list, and iv_sxt the monitoring center. The first four views must exist, and only
     * bt_warehouse may be absent.
     */
    private void setupRenYuanButtonListeners(View view) {
        View btnCkdj = view.findViewById(R.id.bt_ckdj);
        View btnRkdj = view.findViewById(R.id.bt_rkdj);
        View btnBssq = view.findViewById(R.id.bt_bssq);
        // The same view as the injected ivSxt, whose icon getSys sets.
        View btSxt = view.findViewById(R.id.iv_sxt);
        View warehouse = view.findViewById(R.id.bt_warehouse);

        btnCkdj.setOnClickListener(this::openPersonList);
        btnRkdj.setOnClickListener(this::openAlertList);
        btnBssq.setOnClickListener(this::openRegionList);
        btSxt.setOnClickListener(this::openJkCenter);
        if (warehouse != null) {
            warehouse.setOnClickListener(this::openWareHouseList);
        }
    }

    /**
     * 进入人员名单
     */
    private void openPersonList(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), PersonListActivity.class);
    }

    private void openAlertList(View view){
        // The list screen gets its title through the "title" extra.
        XIntentUtil.redirectToNextActivity(getActivity(), AlertListActivity.class,"title","确认列表");
    }

    private void openRegionList(View view) {
        // Passes the current sysBh, which is still null if tapped before lazyLoad has succeeded.
        XIntentUtil.redirectToNextActivity(getActivity(), RegionListActivity.class,"sysBh",sysBh);
    }


    /**
     * 打开警控中心
     */
    private void openJkCenter(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), JkCenterActivity.class);
    }

    private void openWareHouseList(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), WareHouseListActivity.class);
    }


    /**
     * Takes a View only so it fits View.OnClickListener as a method reference, and the argument is
     * ignored.
     */
    private void dismissDialogView(View view) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Gson target for the alert list. Only whether records is empty is checked, so the element
     * type is left as a wildcard. Gson fills the private field and can use the private
     * constructor.
     */
    public static class ListResponse {
        private List<?> records;

        public List<?> getRecords() {
            return records;
        }

        public void setRecords(List<?> records) {
            this.records = records;
        }

        private ListResponse() {
        }
    }

    /**
     * Builds, but does not show, a dialog that is 85% of the screen width with one ViewPager page
     * per record and a matching dot row. On a 1080 px wide screen the dialog is 918 px. The caller
     * must call show() on the result. The list must not be null, and listener must be non-null
     * before btSx is tapped.
     */
    private Dialog showCrkZp(final Activity context, List<BaoBeiTsBean> baoBeiTsBeanList, DialogUtils.OnResult listener) {
        mDialog = new Dialog(context, com.norvotec.work831.R.style.dialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_crc_zp, null);
        // A transparent window background, so only the inflated layout's own drawing is visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mDialog.setContentView(v);
        // Neither an outside touch nor back closes it. Only the close button, a page's confirm
        // button, closeDialog or a JieTuBean event do.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setCancelable(false);
        //设置对话框的宽  高
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (dm.widthPixels * 0.85); //宽度
        mDialog.getWindow().setAttributes(params);
        ViewPager view_pager = (ViewPager) v.findViewById(R.id.view_pager);
        LinearLayout llDot = (LinearLayout) v.findViewById(R.id.lin_point);
        btCha = v.findViewById(R.id.bt_cha);
        View inflate;
        //用来存储翻页数据
        ArrayList<View> list = new ArrayList<>();
        llDot.removeAllViews();
        // Reset because the page listener uses curIndex to shrink the previously selected dot.
        curIndex = 0;
        for (int i = 0; i < baoBeiTsBeanList.size(); i++) {
            inflate = LayoutInflater.from(context).inflate(R.layout.layout_crk_zp_nr, null);
            BaoBeiTsBean baoBeiTsBean = baoBeiTsBeanList.get(i);
            btnSure = (TextView) inflate.findViewById(R.id.bt_sure);
            tvKssj = (TextView) inflate.findViewById(R.id.tv_kksj);
            tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            tvjssj = (TextView) inflate.findViewById(R.id.tv_jssj);
            tvCkmc = (TextView) inflate.findViewById(R.id.tv_ckmc);
            dialogImg = (RoundedImageView) inflate.findViewById(R.id.image);
            tvZpTime = (TextView) inflate.findViewById(R.id.tv_zp_time);
            btSx = (TextView) inflate.findViewById(R.id.bt_sx);
            // The pager opens on page 0, so the first record's warehouse number is current at
            // first.
            if (i == 0){
                ckbh = baoBeiTsBean.getCkbh();
            }
            tvKssj.setText("计划进入时间：" + baoBeiTsBean.getJrsj());
            tvjssj.setText("计划离开时间：" + baoBeiTsBean.getLksj());
            tvCkmc.setText(baoBeiTsBean.getCkmc());
            String zpUrl;
            if (baoBeiTsBean.getZp() != null) {
                zpUrl = baoBeiTsBean.getZp().getZpRlUrl();
            } else {
                zpUrl = "";
            }


            // No photo URL, either because there is no photo object or because the URL is empty.
            // The page then shows a hint instead and offers the screenshot path.
            if (TextUtils.isEmpty(zpUrl)) {
                tvTitle.setText("出入仓库认证提示");
                dialogImg.setImageResource(R.mipmap.ic_wu_crk);
                tvZpTime.setText("暂未识别到您本人，请将人脸正对仓库监控摄像头3~5s，或点击手动截屏添加");
                tvZpTime.setTextColor(Color.parseColor("#333333"));
                btSx.setVisibility(View.VISIBLE);


                // Records that already have screenshots show "更新截屏照片" instead of "截屏认证".
                if (baoBeiTsBean.getJts() != null && baoBeiTsBean.getJts().size() > 0) {
                    btnSure.setText("更新截屏照片");
                } else {
                    btnSure.setText("截屏认证");
                }

                // Each lambda captures its own loop record. Every page's button therefore opens
                // the screenshot screen with that record's bh and any existing screenshots.
                btnSure.setOnClickListener(clickView -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("bh", baoBeiTsBean.getBh());
                    if (baoBeiTsBean.getJts() != null && baoBeiTsBean.getJts().size() > 0) {
                        bundle.putSerializable("info", (Serializable) baoBeiTsBean.getJts());
                    }
                    XIntentUtil.redirectToNextActivity(context, ZhuaPaiScActivity.class, bundle);
                });

                // The extra button reports "1","1" to the caller's listener through
                // onPrimaryClick.
                btSx.setOnClickListener(clickView -> onPrimaryClick(listener, clickView));

            } else {
                // With a photo, the capture time is shown, the image is loaded and the extra
                // button is hidden.
                if (baoBeiTsBean.getZp() != null) {
                    tvZpTime.setText("抓拍时间：" + baoBeiTsBean.getZp().getZpSj());
                }
                XImageUtils.loadFit(context, zpUrl, dialogImg);
                btSx.setVisibility(View.GONE);
                // Confirming a page that has a photo closes the whole dialog and clears the field.
                btnSure.setOnClickListener(clickView -> {
                    mDialog.dismiss();
                    mDialog = null;
                });
            }


            //dot
            View dotView = LayoutInflater.from(context).inflate(R.layout.layout_dot, null);
            View viewById = dotView.findViewById(R.id.v_dot);
            // The first dot starts in the wide selected style. The others use the small unselected
            // style with a 10 px left gap.
            if (i == 0) {
                viewById.setLayoutParams(new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 80),
                        XViewUtil.px2dip(context, 30)));
                viewById.setBackgroundResource(R.drawable.bg_blue_dot);
            } else {
                // 设置小圆点间隙
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 30),
                        XViewUtil.px2dip(context, 30));
                ll.leftMargin = 10;
                viewById.setLayoutParams(ll);
                viewById.setBackgroundResource(R.drawable.bg_blue_low_yuan);
            }
            llDot.addView(dotView);
            list.add(inflate);
        }


        //adapter绑定view
        view_pager.setAdapter(
                new XViewPagerAdapter(context, list));
        // Keeps the dots and ckbh in step with the pager. Swiping from page 0 to page 2, for
        // example, shrinks dot 0, widens dot 2, sets curIndex to 2 and takes ckbh from record 2.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // curIndex still holds the previous page here; it is updated only after both dots
                // are restyled.
                final View viewById = llDot.getChildAt(curIndex).findViewById(R.id.v_dot);
                //已经浏览过的界面的小圆点
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 30),
                        XViewUtil.px2dip(context, 30));
                ll.leftMargin = 10;
                viewById.setLayoutParams(ll);
                viewById.setBackgroundResource(R.drawable.bg_blue_low_yuan);
                //根据页面的Position更新当前页面的圆点
                final View v = llDot.getChildAt(i).findViewById(R.id.v_dot);
                LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 80),
                        XViewUtil.px2dip(context, 30));
                l2.leftMargin = 10;
                v.setLayoutParams(l2);
                v.setBackgroundResource(R.drawable.bg_blue_dot);
                curIndex = i;
                if (baoBeiTsBeanList != null && baoBeiTsBeanList.get(i) != null) {
                    ckbh = baoBeiTsBeanList.get(i).getCkbh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //关闭
        btCha.setOnClickListener(this::dismissDialogView);
        // Returned without being shown, and the same instance is also kept in mDialog.
        return mDialog;
    }

    /**
     * Writes a record into the shared page views for each non-null entry: the matching record when
     * its ckbh equals the current one, otherwise the first record. Later entries overwrite earlier
     * ones, so the last entry decides the result. With [A(ck1), B(ck2)] and ckbh ck2, A writes A
     * and then B writes B. An empty list changes nothing.
     */
    private void dialogUpdateData(List<BaoBeiTsBean> baoBeiTsBeanList) {
        for (int i = 0; i < baoBeiTsBeanList.size(); i++) {
            BaoBeiTsBean baoBeiTsBean = baoBeiTsBeanList.get(i);
            if (baoBeiTsBean != null) {
                if (TextUtils.equals(baoBeiTsBean.getCkbh(), ckbh)) {
                    updateBbTsData(baoBeiTsBean);
                } else {
                    updateBbTsData(baoBeiTsBeanList.get(0));
                }
            }


        }
    }

    /**
     * Rewrites the last-built page's views from one record, so showCrkZp must have built at least
     * one page first. Unlike the page setup, it leaves the warehouse name alone. In the no-photo
     * branch it also keeps whatever click listener the button already had.
     */
    private void updateBbTsData(BaoBeiTsBean baoBeiTsBean) {
        tvKssj.setText("计划进入时间：" + baoBeiTsBean.getJrsj());
        tvjssj.setText("计划离开时间：" + baoBeiTsBean.getLksj());
        String zpUrl;
        if (baoBeiTsBean.getZp() != null) {
            zpUrl = baoBeiTsBean.getZp().getZpRlUrl();
        } else {
            zpUrl = "";
        }


        if (TextUtils.isEmpty(zpUrl)) {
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

            XImageUtils.loadFit(getActivity(), zpUrl, dialogImg);
            btSx.setVisibility(View.GONE);
            // The photo branch relabels the button "确定" and makes it close the dialog.
            btnSure.setText("确定");
            btnSure.setOnClickListener(clickView -> closeDialog());
        }
    }
    /**
     * Safe to call repeatedly, since it does nothing once the field is null.
     */
    private void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Refreshes the badge on every return to this screen. Before the first successful load it
        // returns early because sysBh is still empty.
        setupMessageButtonListeners(requireView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy means events can still arrive after the view is gone.
        // Handlers then get a null getView(), which setupMessageButtonListeners ignores.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A BaiBeiListEntity event re-checks the alert badge on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaiBeiListEntity event) {
        if (event != null) {
            setupMessageButtonListeners(getView());
        }
    }



    /**
     * A JieTuBean event closes the dialog, if one is open, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JieTuBean event) {
        if (event != null) {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        }
    }


    /**
     * Ignores the view and always passes "1","1"; listener must be non-null.
     */
    public static void onPrimaryClick(DialogUtils.OnResult listener, View view) {
        listener.onSuccess("1", "1");
    }
}
