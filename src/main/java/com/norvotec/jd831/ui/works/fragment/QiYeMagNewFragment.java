/*
 * Drives the company management page. lazyLoad fetches the company summary and stores its number
 * in qyBh; only after that does it request the rating list and the reporting-requirement banner.
 * The reporting list reloads on resume, on refresh and on BaiBeiListEntity events. getBaoBeibTiShi
 * requests both the reporting tips, which QiYeMagNewBaoBeiTsCallback handles, and the camera list
 * that sets the status icon. The tips open a paged dialog built by showCrkZp, whose shared page
 * view fields and ckbh follow the shown page, so later responses update that page through
 * dialogUpdateData. mDialog is shared with the callback and nulled on every close so a new
 * response can rebuild it.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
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
import com.norvotec.jd831.ui.works.qiye.v2.ChuKuActivity;
import com.norvotec.jd831.ui.works.qiye.v2.JkCenterActivity;
import com.norvotec.jd831.ui.works.qiye.v2.PingJiListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiActivity;
import com.norvotec.jd831.ui.works.qiye.v2.RuKuActivity;
import com.norvotec.jd831.ui.works.qiye.v2.ZhuaPaiScActivity;
import com.norvotec.jd831.ui.works.qiye.v2.alert.AlertListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaListActivity;
import com.norvotec.jd831.ui.works.qiye.v2.lab.PersonListActivity;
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

@ContentView(R.layout.fragment_manger)
public class QiYeMagNewFragment extends XBaseFragment {

    @ViewInject(R.id.mSwipe)
    private SwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.mNested)
    private NestedScrollView nestedScrollView;

    @ViewInject(R.id.iv_sxt)
    private ImageView ivSxt;

    @ViewInject(R.id.tv_manager_unit)
    private TextView mTvManagerUnit;
    @ViewInject(R.id.tv_dj_df)
    private TextView tvDjDf;
    @ViewInject(R.id.tv_dj)
    private TextView tvDj;
    @ViewInject(R.id.cr_tips)
    private LinearLayout crTips;
    @ViewInject(R.id.tv_pl_bt)
    private TextView tvPlBt;
    @ViewInject(R.id.tv_bb_bt)
    private TextView tvBbBt;

    @ViewInject(R.id.recycle_mag)
    private XRecyclerView mRecycleMag;
    @ViewInject(R.id.recycle_dj)
    private XRecyclerView mRecycleDj;

    /**
     * Views of one dialog page at a time. bindPageViews reassigns all eight of them together, and
     * updateBbTsData writes through them.
     */
    private TextView btSx, tvZpTime, btnSure;
    private TextView tvTitle, tvCkmc, tvjssj, tvKssj;
    private ImageView btCha;
    /**
     * Index of the highlighted indicator dot. It is reset to 0 when a dialog is built and moved by
     * onPageSelected.
     */
    private int curIndex = 0;
    /**
     * The open tips dialog, or null. It is package-private so QiYeMagNewBaoBeiTsCallback can test
     * and assign it. Each close path here sets it back to null so the next tips response builds a
     * new dialog.
     */
    Dialog mDialog;
    private RoundedImageView dialogImg;
    /**
     * qyBh is the company number from the summary request and stays null until that request
     * succeeds. ckbh is the warehouse number of the dialog page shown, and dialogUpdateData uses
     * it to pick which tip to write.
     */
    private String qyBh, ckbh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }


    //通过EventBus接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaiBeiListEntity pdBean) {
        // Any list event reloads the reporting list; nothing inside the event is read.
        if (pdBean != null)
            getBaoBeiList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JieTuBean pdBean) {
        // The current dialog is closed before tips are re-requested, so the response builds a
        // fresh dialog with new pages instead of updating the old one.
        if (pdBean != null) {
            //隐藏对话框
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            getBaoBeibTiShi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the reporting list every time the page comes back to the foreground, including
        // on return from the screens opened by the menu.
        getBaoBeiList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init reads the fragment's view to find menu_container, so it has to run once the view
        // exists.
        init(view);

        mRecycleMag.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleMag.getAdapter().bindHolder(new QiYeIndexListHolder());

        mRecycleDj.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleDj.getAdapter().bindHolder(new PingJiListHolder());

        //设置加载圆圈的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE);
        // Pull-to-refresh is allowed only at the top of the scroll view, so swiping down inside
        // scrolled content scrolls instead of refreshing.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> applySwipeEnabled());
        swipeRefreshLayout.setOnRefreshListener(this::refreshAll);
        tvDj.setVisibility(View.VISIBLE);
    }

    private void getBaoBeiList() {
        // Reporting-list request. A success with data is handed to the list adapter, while a
        // non-zero status, null data or a failure leaves the list as it was.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/crkbb/qy/zxbb"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<BaiBeiListEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<BaiBeiListEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        mRecycleMag.getAdapter().setData(0, data.getData());
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Starts two independent requests: the reporting tips, with a loading dialog and handled by
     * QiYeMagNewBaoBeiTsCallback, and the camera list. It is package-private so the callback can
     * run it again.
     */
    final void getBaoBeibTiShi() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/crkbb/dqsjbb"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), true, new QiYeMagNewBaoBeiTsCallback(this));

        /***
         * 获取sxt摄像头实时的在线离线状态
         * */
        ivSxt.setImageResource(R.mipmap.ic_sxt_f);
        // The offline icon is set before this request, so it stays if the request fails, the
        // status is non-zero or no warehouse comes back.
        RequestParams params1 = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/crkbb/qy/ck/sxt/lb"));
        params1.addHeader("Content-Type", "application/json");
        params1.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), params1, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<SxtBean> data = new Gson().fromJson(json, new TypeToken<XResultData<SxtBean>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().getCks() != null && !data.getData().getCks().isEmpty()) {

                        // ssFlag becomes 1 once any camera in any warehouse is not reported
                        // online. The inner break ends only that warehouse's loop, but the flag is
                        // never reset. Example: warehouses [[online], [online, offline]] give 1
                        // and the offline icon, while all cameras online leave -1 and the online
                        // icon.
                        int ssFlag = -1;
                        for (int i = 0; i < data.getData().getCks().size(); i++) {
                            CksBean cksBean = data.getData().getCks().get(i);
                            if (cksBean != null) {
                                List<CksBean.SxtsBean> sxtsBeans = cksBean.getSxts();
                                if (sxtsBeans != null && sxtsBeans.size() > 0) {
                                    for (int j = 0; j < sxtsBeans.size(); j++) {
                                        CksBean.SxtsBean ssBean = sxtsBeans.get(j);
                                        // An exception while reading a camera's flag, such as a
                                        // null entry, is swallowed, and that camera then counts as
                                        // online.
                                        try {
                                            if (ssBean.isSfzx() != true) {
                                                ssFlag = 1;
                                                break;
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                        if (ssFlag == 1) {
                            ivSxt.setImageResource(R.mipmap.ic_sxt_f);//断开
                        } else {
                            ivSxt.setImageResource(R.mipmap.ic_sxt);//打开
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Unlike the other requests of this page, a camera-list failure shows the server
                // message as a toast.
                XToastUtil.showToast(getActivity(), message);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Used by the callback when the tips fail or come back empty. It does nothing when no dialog
     * is open.
     */
    final void closeDialog() {
        //隐藏对话框
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Only the entry of the warehouse shown is written; other entries leave the dialog as it is.
     */
    final void dialogUpdateData(List<BaoBeiTsBean> data) {
        //假如存在 需要进行的 则展示对应的数据
        for (int i = 0; i < data.size(); i++) {
            BaoBeiTsBean bean = data.get(i);
            if (bean != null) {
                String ckbhTxt = bean.getCkbh();
                // Example: with the W2 page shown and a response of [W1, W2], only W2's tip is
                // written and the loop stops. With no match, the dialog keeps its old data.
                if (TextUtils.equals(ckbhTxt, ckbh)) {
                    // The views filled here belong to the page currently shown.
                    updateBbTsData(bean);
                    break;
                }
            }
        }
    }

    /**
     * Needs the company number from lazyLoad. The query value comes from
     * CommonHelper.encryptConcatenated applied to the key prefix, the number and the token cached
     * under params_token.
     */
    private void getPingJiList(String qyBh) {
        String p1 = "qyBh=";
        String t1 = XShareCacheUtils.getInstance().getString("params_token");
        String query = CommonHelper.encryptConcatenated(p1, qyBh, t1);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/app/pdzx/findLastPdxx?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PingJiListEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<PingJiListEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        mRecycleDj.getAdapter().setData(0, data.getData());
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Fills the crTips banner from a list of strings returned for the company. A failure or a
     * non-zero status leaves the banner hidden, since it is hidden before the request goes out.
     */
    private void getYZDQYXBBCK(String qybh) {
        String p1 = "qybh=";
        String t1 = XShareCacheUtils.getInstance().getString("params_token");
        String query = CommonHelper.encryptConcatenated(p1, qybh, t1);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/yzd/ck/xbbck?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        //先隐藏起来 然后判断是否存在，不存在 继续隐藏了
        crTips.setVisibility(View.GONE);
        XHttpUtils.get(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<List<String>> data = new Gson().fromJson(result, new TypeToken<XResultData<List<String>>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null && !data.getData().isEmpty()) {

                        // Example: ["A", "B"] builds "A,B,", the trailing comma is cut to give
                        // "A,B", and the banner reads 出入A,B时，需要进行出入报备.
                        StringBuffer sbf = new StringBuffer();

                        for (String itemStr : data.getData()) {
                            sbf.append(itemStr);
                            sbf.append(",");
                        }
                        crTips.setVisibility(View.VISIBLE);
                        String contents = sbf.toString();
                        if (contents.endsWith(",")) {
                            contents = contents.substring(0, contents.length() - 1);
                        }
                        TextView tvTips = crTips.findViewById(R.id.tv_tips);
                        // If the banner layout has no tv_tips view, the banner is hidden again
                        // rather than shown empty.
                        if (tvTips != null) {
                            tvTips.setText("出入" + contents + "时，需要进行出入报备");
                        } else {
                            crTips.setVisibility(View.GONE);
                        }

                    } else {
                        crTips.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Replaces whatever is in menu_container with a freshly inflated combined menu, then wires the
     * buttons. The menu has to be attached first because the lookups that follow search the
     * fragment view for its buttons.
     */
    public void init(View view) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.layout_combined_menu, null);
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.menu_container);
        linearLayout.removeAllViews();
        linearLayout.addView(v);
        setupCombinedButtonListeners(view);
    }

    /**
     * Each button is looked up in the whole fragment view and wired only if found, so a layout
     * missing one of them is skipped. The person, alert, area and rating screens receive qyBh,
     * which is null until lazyLoad has succeeded.
     */
    private void setupCombinedButtonListeners(View view) {
        View personManageBtn = view.findViewById(R.id.bt_person_manage);
        View alertManageBtn = view.findViewById(R.id.bt_alert_manage);
        View regionManageBtn = view.findViewById(R.id.bt_region_manage);
        View ckdjBtn = view.findViewById(R.id.bt_ckdj);
        View rkdjBtn = view.findViewById(R.id.bt_rkdj);
        View bssqBtn = view.findViewById(R.id.bt_bssq);
        View iv_sxt = view.findViewById(R.id.iv_sxt);

        if (personManageBtn != null) {
            View.OnClickListener listener = this::openPersonManage;
            personManageBtn.setOnClickListener(listener);
        }
        if (alertManageBtn != null) {
            View.OnClickListener listener = this::openAlertManage;
            alertManageBtn.setOnClickListener(listener);
        }
        if (regionManageBtn != null) {
            View.OnClickListener listener = this::openAreaManage;
            regionManageBtn.setOnClickListener(listener);
        }
        if (ckdjBtn != null) {
            View.OnClickListener listener = this::openBaoBei;
            ckdjBtn.setOnClickListener(listener);
        }
        if (rkdjBtn != null) {
            View.OnClickListener listener = this::openConfirmList;
            rkdjBtn.setOnClickListener(listener);
        }
        if (bssqBtn != null) {
            View.OnClickListener listener = this::openPingJi;
            bssqBtn.setOnClickListener(listener);
        }

        View bt_ruku = view.findViewById(R.id.bt_ruku);
        View bt_chuku = view.findViewById(R.id.bt_chuku);
        View bt_rongqi = view.findViewById(R.id.bt_rongqi);

        if (bt_ruku != null) {
            bt_ruku.setOnClickListener(this::openRuKu);
        }
        if (bt_chuku != null) {
            bt_chuku.setOnClickListener(this::openChuKu);
        }
        if (bt_rongqi != null) {
            bt_rongqi.setOnClickListener(this::openRongQi);
        }
        if (iv_sxt != null) {
            iv_sxt.setOnClickListener(this::openJkCenter);
        }

    }

    /**
     * This and every other static on...(fragment, view) method here only forwards to the matching
     * private instance handler. The listeners set up in this class use the instance methods
     * directly.
     */
    public static void applySwipeEnabled(QiYeMagNewFragment fragment) {
        fragment.applySwipeEnabled();
    }

    private void applySwipeEnabled() {
        // A scrollY of 0 is the top. For example, after scrolling to 250 refreshing is disabled
        // until the view is back at 0.
        swipeRefreshLayout.setEnabled(nestedScrollView.getScrollY() == 0);
    }

    public static void onRefreshRequested(QiYeMagNewFragment fragment) {
        fragment.refreshAll();
    }

    private void refreshAll() {
        // The spinner stops at once rather than waiting for the reloads; lazyLoad shows its own
        // loading dialog instead.
        swipeRefreshLayout.setRefreshing(false);
        // lazyLoad reloads the summary, rating list, banner, tips and camera state, while the
        // reporting list is reloaded on its own.
        lazyLoad();
        getBaoBeiList();
    }


    public static void onRongQiClick(QiYeMagNewFragment fragment, View view) {
        fragment.openRongQi(view);
    }

    private void openRongQi(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), RongQiActivity.class);
    }

    @Override
    public void lazyLoad() {
        // Company summary request. On success it stores qyBh both in the field and in
        // XShareCacheUtils under "qyBh", fills the name, grade and score, and then starts the
        // requests that need the number.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/app/pdzx/findQysy"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(getActivity(), params, DialogUtils.showLoadDialog(getActivity(), ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<QiYeInfoEntity> data = new Gson().fromJson(result, new TypeToken<XResultData<QiYeInfoEntity>>() {
                }.getType());
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {

                        qyBh = data.getData().getQyBh();
                        XShareCacheUtils.getInstance().put("qyBh", qyBh);
                        mTvManagerUnit.setText(data.getData().getQymc());
                        tvDj.setText(StrUtils.getDev(data.getData().getQyzxdj(), "暂未评级"));//评级等级
                        tvDjDf.setText(data.getData().getPszb());//评级分数
                        // Both follow-up requests start only here, after the number is known, so a
                        // failed summary request leaves the rating list and banner unchanged.
                        getPingJiList(qyBh);

                        getYZDQYXBBCK(qyBh);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
            }
        });

        // The tips and camera requests don't wait for the summary; they start at once, alongside
        // it.
        getBaoBeibTiShi();//获取企业的报备提示
    }


    public static void onJkCenterClick(QiYeMagNewFragment fragment, View view) {
        fragment.openJkCenter(view);
    }

    private void openJkCenter(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), JkCenterActivity.class);
    }

    public static void onPersonManageClick(QiYeMagNewFragment fragment, View view) {
        fragment.openPersonManage(view);
    }

    private void openPersonManage(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), PersonListActivity.class, "qyBh", qyBh);
    }

    public static void onAlertManageClick(QiYeMagNewFragment fragment, View view) {
        fragment.openAlertManage(view);
    }

    private void openAlertManage(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), AlertListActivity.class, "qyBh", qyBh);
    }

    public static void onAreaManageClick(QiYeMagNewFragment fragment, View view) {
        fragment.openAreaManage(view);
    }

    private void openAreaManage(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), AreaListActivity.class, "qyBh", qyBh);
    }

    public static void onBaoBeiClick(QiYeMagNewFragment fragment, View view) {
        fragment.openBaoBei(view);
    }

    private void openBaoBei(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), BaoBeiListActivity.class);
    }

    public static void onConfirmListClick(QiYeMagNewFragment fragment, View view) {
        fragment.openConfirmList(view);
    }

    private void openConfirmList(View view) {
        // Opens the same list screen as openBaoBei, but with a title extra of 确认列表.
        XIntentUtil.redirectToNextActivity(getActivity(), BaoBeiListActivity.class, "title", "确认列表");
    }

    public static void onPingJiClick(QiYeMagNewFragment fragment, View view) {
        fragment.openPingJi(view);
    }

    private void openPingJi(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), PingJiListActivity.class, "qyBh", qyBh);
    }

    public static void onRuKuClick(QiYeMagNewFragment fragment, View view) {
        fragment.openRuKu(view);
    }

    private void openRuKu(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), RuKuActivity.class);
    }

    public static void onChuKuClick(QiYeMagNewFragment fragment, View view) {
        fragment.openChuKu(view);
    }

    private void openChuKu(View view) {
        XIntentUtil.redirectToNextActivity(getActivity(), ChuKuActivity.class);
    }

    final Dialog showCrkZp(Activity context, List<BaoBeiTsBean> dataList, DialogUtils.OnResult mOnResult) {
        // Builds a non-cancellable dialog with one ViewPager page per tip and assigns mDialog
        // itself. Callers pass a non-empty list, since page 0 is read after the loop; the callback
        // only calls this when the size is above 0.
        mDialog = new Dialog(context, com.norvotec.work831.R.style.dialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_crc_zp, null);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//这行代码是将dialog的背景色改成透明
        mDialog.setContentView(v);//添加布局
        mDialog.setCanceledOnTouchOutside(false);//点击dialog外部不消失
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setCancelable(false);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a screen 1080 pixels wide gives a dialog 918 pixels wide.
        double width = dm.widthPixels * 0.85;
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) width;//设置dialog宽度为屏幕的85%
        mDialog.getWindow().setAttributes(params);

        ViewPager myPager = v.findViewById(R.id.view_pager);

        LinearLayout llDot = v.findViewById(R.id.lin_point);
        btCha = v.findViewById(R.id.bt_cha);

        ArrayList<View> list = new ArrayList<>();

        llDot.removeAllViews();
        // The indicator and curIndex start on the first page, matching the pager's initial
        // position.
        curIndex = 0;
        for (int i = 0; i < dataList.size(); i++) {
            View item = LayoutInflater.from(context).inflate(R.layout.layout_crk_zp_nr, null);
            BaoBeiTsBean bean = dataList.get(i);

            // These fields are overwritten each pass; afterwards they are pointed at the shown
            // page, and updateBbTsData writes into them.
            bindPageViews(item);

            // ckbh starts as the first tip's warehouse because the pager opens on page 0.
            if (i == 0) {
                ckbh = bean.getCkbh();
            }
            tvKssj.setText("计划进入时间：" + bean.getJrsj());
            tvjssj.setText("计划离开时间：" + bean.getLksj());
            tvCkmc.setText(bean.getCkmc());
            String zpImgUrl = "";
            if (bean.getZp() != null) {
                zpImgUrl = bean.getZp().getZpRlUrl();
            }
            // No face photo URL: the page shows the not-recognized text. The main button opens the
            // screenshot screen, labelled for updating when screenshots already exist, and bt_sx
            // reports to mOnResult, which reloads the tips.
            if (TextUtils.isEmpty(zpImgUrl)) {
                //未识别到本人
                tvTitle.setText("出入仓库认证提示");
                dialogImg.setImageResource(R.mipmap.ic_wu_crk);
                tvZpTime.setText("暂未识别到您本人，请将人脸正对仓库监控摄像头3~5s，或点击手动截屏添加");
                tvZpTime.setTextColor(Color.parseColor("#333333"));
                btSx.setVisibility(View.VISIBLE);
                if (bean.getJts() != null && bean.getJts().size() > 0) {
                    btnSure.setText("更新截屏照片");
                } else {
                    btnSure.setText("截屏认证");
                }
                btnSure.setOnClickListener(clickView -> openZhuaPai(bean, context, clickView));
                btSx.setOnClickListener(clickView -> confirmResult(mOnResult, clickView));

            } else {
                //已抓拍到本人
                if (bean.getZp() != null) {
                    tvZpTime.setText("抓拍时间：" + bean.getZp().getZpSj());
                }
                // A recognized face: the photo is loaded into the page image, bt_sx is hidden, and
                // the main button only dismisses the dialog.
                XImageUtils.loadFit(context, zpImgUrl, dialogImg);
                btSx.setVisibility(View.GONE);
                btnSure.setOnClickListener(this::dismissDialog);
            }

            View vChild = LayoutInflater.from(context).inflate(R.layout.layout_dot, null);
            View vDot = vChild.findViewById(R.id.v_dot);
            // The first page's dot is drawn wider and in the solid style. The others are narrow,
            // with a 10-pixel left margin.
            if (i == 0) {
                vDot.setLayoutParams(new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 80), XViewUtil.px2dip(context, 30)));
                vDot.setBackgroundResource(R.drawable.bg_blue_dot);
            } else {
                vDot.setLayoutParams(new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 30), XViewUtil.px2dip(context, 30)));
                vDot.setBackgroundResource(R.drawable.bg_blue_low_yuan);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vDot.getLayoutParams();
                lp.leftMargin = 10;
            }
            llDot.addView(vChild);
            list.add(item);
        }

        // Points the shared view fields back at page 0, since the loop left them on the last page.
        // Without this, dialogUpdateData would write into a page that isn't shown.
        bindPageViews(list.get(0));
        myPager.setAdapter(new XViewPagerAdapter(context, list));
        myPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // curIndex must still hold the old position here, because it is used to shrink the
                // previous dot before being moved.
                View oc = llDot.getChildAt(curIndex).findViewById(R.id.v_dot);
                oc.setLayoutParams(new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 30), XViewUtil.px2dip(context, 30)));
                LinearLayout.LayoutParams lp0 = (LinearLayout.LayoutParams) oc.getLayoutParams();
                lp0.leftMargin = 10;
                oc.setBackgroundResource(R.drawable.bg_blue_low_yuan);

                View now = llDot.getChildAt(position).findViewById(R.id.v_dot);
                now.setLayoutParams(new LinearLayout.LayoutParams(XViewUtil.px2dip(context, 80), XViewUtil.px2dip(context, 30)));
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) now.getLayoutParams();
                lp.leftMargin = 10;
                now.setBackgroundResource(R.drawable.bg_blue_dot);
                curIndex = position;
                // Rebinds the shared fields and ckbh to the newly shown page so later updates land
                // on it.
                bindPageViews(list.get(position));

                if (dataList != null && dataList.get(position) != null) {
                    ckbh = dataList.get(position).getCkbh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The close icon dismisses the dialog whichever page is shown.
        btCha.setOnClickListener(this::closeDialogFromView);
        return mDialog;//返回dialog
    }

    /**
     * Points all eight page view fields at one page's views. The page bound last is the one
     * updateBbTsData writes into.
     */
    private void bindPageViews(View item) {
        btnSure = item.findViewById(R.id.bt_sure);
        tvKssj = item.findViewById(R.id.tv_kksj);
        tvTitle = item.findViewById(R.id.tv_title);
        tvjssj = item.findViewById(R.id.tv_jssj);
        tvCkmc = item.findViewById(R.id.tv_ckmc);
        dialogImg = item.findViewById(R.id.image);
        tvZpTime = item.findViewById(R.id.tv_zp_time);
        btSx = item.findViewById(R.id.bt_sx);
    }

    /**
     * Rewrites the bound page from a fresh tip the same way showCrkZp fills it, but it leaves the
     * warehouse name and the not-recognized button listeners as they were. In the recognized
     * branch it relabels the main button to 确定 and makes it close the dialog.
     */
    private void updateBbTsData(BaoBeiTsBean bean) {
        tvKssj.setText("计划进入时间：" + bean.getJrsj());
        tvjssj.setText("计划离开时间：" + bean.getLksj());
        String zpImgUrl = "";
        if (bean.getZp() != null) {
            zpImgUrl = bean.getZp().getZpRlUrl();
        }
        if (TextUtils.isEmpty(zpImgUrl)) {
            //未识别到本人
            tvTitle.setText("出入仓库认证提示");
            dialogImg.setImageResource(R.mipmap.ic_wu_crk);
            tvZpTime.setText("暂未识别到您本人，请将人脸正对仓库监控摄像头3~5s，或点击手动截屏添加");
            tvZpTime.setTextColor(Color.parseColor("#333333"));
            btSx.setVisibility(View.VISIBLE);
            if (bean.getJts() != null && bean.getJts().size() > 0) {
                btnSure.setText("更新截屏照片");
            } else {
                btnSure.setText("截屏认证");
            }
        } else {
            //已抓拍到本人
            if (bean.getZp() != null) {
                tvZpTime.setText("抓拍时间：" + bean.getZp().getZpSj());
            }
            XImageUtils.loadFit(getActivity(), zpImgUrl, dialogImg);
            btSx.setVisibility(View.GONE);
            btnSure.setText("确定");
            btnSure.setOnClickListener(this::closeDialogOnClick);
        }
    }

    public static void onZhuaPaiClick(BaoBeiTsBean bean, Activity context, View view) {
        openZhuaPai(bean, context, view);
    }

    /**
     * Passes the tip's bh and, when screenshots exist, the screenshot list under "info". The cast
     * needs the runtime list object to be Serializable.
     */
    private static void openZhuaPai(BaoBeiTsBean bean, Activity context, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("bh", bean.getBh());
        if (bean.getJts() != null && bean.getJts().size() > 0) {
            bundle.putSerializable("info", (Serializable) bean.getJts());
        }
        XIntentUtil.redirectToNextActivity(context, ZhuaPaiScActivity.class, bundle);
    }

    public static void onPrimaryClick(DialogUtils.OnResult listener, View view) {
        confirmResult(listener, view);
    }

    private static void confirmResult(DialogUtils.OnResult listener, View view) {
        // Always reports ("1", "1"), and the callback treats any non-empty result as a reason to
        // request the tips again.
        listener.onSuccess("1", "1");
    }

    public static void onDismissDialogClick(QiYeMagNewFragment fragment, View view) {
        fragment.dismissDialog(view);
    }

    private void dismissDialog(View view) {
        // Has no null check, unlike closeDialog. Clearing mDialog lets the next tips response
        // build a new dialog.
        mDialog.dismiss();
        mDialog = null;
    }

    public static void onDialogCloseButtonClick(QiYeMagNewFragment fragment, View view) {
        fragment.closeDialogFromView(view);
    }

    /**
     * Has the same effect as closeDialog and is bound to the dialog's close icon.
     */
    private void closeDialogFromView(View view) {
        //隐藏对话框
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public static void onCloseDialogClick(QiYeMagNewFragment fragment, View view) {
        fragment.closeDialogOnClick(view);
    }

    private void closeDialogOnClick(View view) {
        // Delegates to closeDialog, so the recognized-state button of an updated page closes the
        // dialog the same way a failed tips request does.
        closeDialog();
    }
}
