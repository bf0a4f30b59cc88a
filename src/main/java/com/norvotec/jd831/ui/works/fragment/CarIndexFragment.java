/*
 * Shows a vehicle work home screen with a four-column menu of two fixed entries, two groups of
 * counters loaded from the server, and buttons that open filtered list screens. Each resume and
 * each pull-to-refresh sends two requests. Their success callbacks write the counts into text
 * views or show the server's error as a toast. Pull-to-refresh is enabled only while the nested
 * scroll view is at its top, and this is rechecked on every scroll. Public static wrappers let
 * code outside the class reach the private refresh, menu-jump and swipe-check methods.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WorkMenuAllAdapter;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.TaskNumEntity;
import com.norvotec.jd831.ui.works.car.CarListActivity;
import com.norvotec.jd831.ui.works.car.KaKouListActivity;
import com.norvotec.jd831.ui.works.car.KaUrineListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.MenuUtil;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import unnamed.CallbackRouter;
import unnamed.CarIndexFragmentListener;
import unnamed.CommonHelper;
import unnamed.StringHelper;

@ContentView(R.layout.fragment_car_index)
public class CarIndexFragment extends XBaseFragment {

    @ViewInject(R.id.mRecycle)
    private RecyclerView mRecycle;

    /**
     * Bound to the tv_dwc view but filled with getZs() by taskNum.
     */
    @ViewInject(R.id.tv_dwc)
    private TextView tvZs;

    @ViewInject(R.id.tv_ygq)
    private TextView tvYgq;

    @ViewInject(R.id.tv_jjgq)
    private TextView tvJjgq;

    /**
     * This field and the next two are filled only by getkaKouJcNum.
     */
    @ViewInject(R.id.tv_kksl)
    private TextView tvKksl;

    @ViewInject(R.id.tv_jcsl)
    private TextView tvJcSl;

    @ViewInject(R.id.tv_jcyx)
    private TextView tvJcyx;

    @ViewInject(R.id.mSwipe)
    private SwipeRefreshLayout mSwipe;

    @ViewInject(R.id.mNested)
    private NestedScrollView mNested;


    /**
     * 初始化菜单
     */
    private void getMenu() {
        // Two fixed entries, each built from a display title and a code string.
        ArrayList<MenuEntity> menuEntities = new ArrayList<>();
        menuEntities.add(new MenuEntity("车辆列表","cllb"));
        menuEntities.add(new MenuEntity("毒驾排查", "jcsc"));
        WorkMenuAllAdapter menuAdapter = new WorkMenuAllAdapter(getActivity(), menuEntities);
        mRecycle.setAdapter(menuAdapter);
        // The listener is given this fragment so that a tap can reach the fragment's methods.
        menuAdapter.setOnItemClickListener(new CarIndexFragmentListener(this));
    }

    /**
     * 卡口检测信息
     */
    private void getkaKouJcNum() {
        // The request URL is built from this path through StringHelper.appendAndBuild.
        RequestParams params = new RequestParams(StringHelper.appendAndBuild(new StringBuilder(), "/personinfo/app/djkk/kkjcQk"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // No dialog is passed (null), so this request runs without a loading indicator, unlike
        // taskNum.
        XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<TaskNumEntity> xResultData = new Gson().fromJson(data,
                        new TypeToken<XResultData<TaskNumEntity>>() {
                        }.getType());
                // Only status 0 with non-null data updates the three views. Any other status, or
                // status 0 with null data, shows getErrorInfo() as a toast.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    tvKksl.setText(xResultData.getData().getKkSl());
                    tvJcyx.setText(xResultData.getData().getYxSl());
                    tvJcSl.setText(xResultData.getData().getJcSl());
                } else {
                    XToastUtil.showToast(getActivity(), xResultData.getErrorInfo());
                }

            }

            // Failures and completion are ignored, so the counters keep their previous text and no
            // message is shown.
            @Override
            public void onFailed(int requestCode, String data) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * xUtils registers this method as the click handler for the listed views. A clicked view whose
     * id matches none of the branches below does nothing.
     */
    @Event(value = {2131296516, 2131296443, 2131296567, 2131296524, 2131296526,
            2131296451, 2131296429, 2131296570, 2131296571, 2131296465, 2131296559, 2131296560, 2131296389, 2131296391,
            2131296388},
            type = View.OnClickListener.class)
    private void onClick(View target) {
        // A new bundle is created on every click, but only the three CarListActivity filter
        // branches fill it.
        Bundle bundle=new Bundle();
        if (target.getId() == R.id.bt_search) {
            // The search button passes only the single extra sfxz=1, not a bundle.
            XIntentUtil.redirectToNextActivity(getActivity(), CarListActivity.class, "sfxz", "1");
        } else if (target.getId() == R.id.bt_dai_fin) {
            // The three list buttons all send from=dq. They differ only in yyzt (blank here, then
            // 2, then 1) and in whether sfyy=1 is added.
            bundle.putString("yyzt","");
            bundle.putString("from", "dq");
            XIntentUtil.redirectToNextActivity(getActivity(), CarListActivity.class,bundle);
        }else if (target.getId() == R.id.bt_sp) {
            bundle.putString("yyzt","2");
            bundle.putString("sfyy","1");
            bundle.putString("from", "dq");
            XIntentUtil.redirectToNextActivity(getActivity(), CarListActivity.class,bundle);
        }else if (target.getId() == R.id.bt_yuqi) {
            bundle.putString("yyzt","1");
            bundle.putString("sfyy","1");
            bundle.putString("from", "dq");
            XIntentUtil.redirectToNextActivity(getActivity(), CarListActivity.class,bundle);
        }else if(target.getId() == R.id.bg_dcz){
            XIntentUtil.redirectToNextActivity(getActivity(), KaKouListActivity.class);
        }else if(target.getId() == R.id.bg_ccz){
            // This button and bg_ycz both open KaUrineListActivity, but bg_ycz also passes jg=1.
            XIntentUtil.redirectToNextActivity(getActivity(), KaUrineListActivity.class);
        }else if(target.getId() == R.id.bg_ycz){
            XIntentUtil.redirectToNextActivity(getActivity(), KaUrineListActivity.class,"jg","1");
        }

    }


    /**
     * 车辆预约统计数量
     */
    private void taskNum() {
        RequestParams params = new RequestParams(StringHelper.appendAndBuild(new StringBuilder(), "/personinfo/app/djzl/cl/yyclGk"));
        // The JSON content-type headers are set on params, and the body is then built by
        // CommonHelper from this map and the sfYycl/1 entry.
        HashMap stringStringMap = CommonHelper.headersToMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        String value = CommonHelper.buildJsonBody(stringStringMap, CommonHelper.putEntry(stringStringMap, "sfYycl", "1", "params_token"));
        // Unlike getkaKouJcNum, this request shows a load dialog while it runs.
        XHttpUtils.postJson(getActivity(), params, value, DialogUtils.showLoadDialog(getActivity(), ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                XResultData<TaskNumEntity> xResultData = new Gson().fromJson(data,
                        new TypeToken<XResultData<TaskNumEntity>>() {
                        }.getType());
                // The same status rule as getkaKouJcNum applies, but these values fill tvZs,
                // tvJjgq (from getJjdq) and tvYgq.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    tvZs.setText(xResultData.getData().getZs());
                    tvJjgq.setText(xResultData.getData().getJjdq());
                    tvYgq.setText(xResultData.getData().getYgq());

                } else {
                    XToastUtil.showToast(getActivity(), xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int requestCode, String data) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 是否开启GPS
     */
    public void isOpenGps() {
        if (!XPermissionUtil.isLocServiceEnable(getActivity())) {
            // Nothing is shown when location service is already enabled. Otherwise the dialog's
            // callback goes to a CallbackRouter.
            XDialogUtils.showOpenGps(getActivity(), new CallbackRouter(23));
        }
    }

    @Override
    public void lazyLoad() {
        // Only the GPS check runs here, because the counters are loaded in onResume.
        isOpenGps();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both groups of counts are refetched on every resume, so returning from a list screen
        // shows fresh numbers.
        taskNum();
        getkaKouJcNum();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mSwipe.setColorSchemeColors(Color.BLUE);
        getMenu();

        // Re-evaluates on every scroll of the content whether pull-to-refresh may start. The
        // listener belongs to the scroll view, so it goes with the view.
        mNested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updateSwipeEnabled());
        // Refresh gestures reach refreshAndLoad through the same listener class that the menu
        // uses.
        mSwipe.setOnRefreshListener(new CarIndexFragmentListener(this));
    }

    public static void refreshAndLoad(CarIndexFragment fragment) {
        fragment.refreshAndLoad();
    }

    /**
     * This forwards to ignoreGpsPrompt, whose body is empty, so the GPS dialog's result has no
     * effect here.
     */
    public static void handleGpsDialogResult(String message, String fileName) {
        ignoreGpsPrompt(message, fileName);
    }

    public static void jumpToMenuItem(CarIndexFragment fragment, MenuEntity item, int pos) {
        fragment.jumpToMenuItem(item, pos);
    }

    public static void updateSwipeEnabled(CarIndexFragment fragment) {
        fragment.updateSwipeEnabled();
    }

    // 仅在滚动到顶部时允许下拉刷新
    private void updateSwipeEnabled() {
        // Any scroll offset above 0 disables refresh, so a downward drag scrolls the content back
        // up first.
        mSwipe.setEnabled(mNested.getScrollY() == 0);
    }

    private void refreshAndLoad() {
        // The spinner stops at once. lazyLoad only rechecks GPS, so the counts are refetched here.
        mSwipe.setRefreshing(false);
        lazyLoad();
        taskNum();
        getkaKouJcNum();
    }

    private void jumpToMenuItem(MenuEntity item, int pos) {
        // Only the item's getGnbsf() code chooses the destination, because pos is unused and the
        // other arguments are fixed.
        MenuUtil.workJumpActivity(getActivity(), item.getGnbsf(), null, "", "");
    }

    public static void ignoreGpsPrompt(String message, String fileName) {
    }
}
