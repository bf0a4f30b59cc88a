/*
 * Shows a paged list of inbound records under four stock totals, and opens the add screen from the
 * floating button. getData first requests the totals, which fill four TextViews through
 * updateStatsUI. It then requests the current page and writes the records into the recycler's
 * adapter. The fields page and totalPage are shared by the refresh, load-more, editor-action and
 * EventBus entry points, which all end in getData. icCheck blocks a new editor-triggered load
 * until the previous request reaches onFinished.
 */
package com.norvotec.jd831.ui.works.ywjc.ruku;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InventoryStatsBean;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.databinding.ActivityRkjlListBinding;
import com.norvotec.jd831.ui.works.ywjc.ruku.adapter.InventoryRecordAdapter;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class RkjlListActivity extends XBaseActivity<ActivityRkjlListBinding>
        implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * Read from the launching Intent's "zkcy" extra in initView; it stays null when the extra is
     * absent.
     */
    private @Nullable String zkcy;
    /**
     * One-based page number for the next request. Refresh, editor actions and events reset it to 1
     * and onLoadMore increments it. A failed request for a later page decrements it, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page count from the last successful list response. It is 0 until then, so onLoadMore refuses
     * to page before the first load succeeds.
     */
    private int totalPage = 0;
    /**
     * Set to true by editor actions and to false by refresh, load-more and event reloads.
     */
    private boolean isShow = true;

    /**
     * Cleared when an editor action starts a load and set back in the list request's onFinished,
     * so repeated editor actions cannot stack requests.
     */
    private boolean icCheck = true;

    @Override
    public ActivityRkjlListBinding getViewBinding() {
        return ActivityRkjlListBinding.inflate(getLayoutInflater());
    }

    /**
     * Each call also re-requests the stock totals, so every refresh and every page load refreshes
     * the header figures.
     */
    @Override
    public void getData() {
        // 获取库存统计信息
        getInventoryStats();

        // A null or empty unit code leaves dwdm out of the query entirely instead of sending an
        // empty value.
        String yhDwdm = UserInfoUtils.getUserInfo() != null ? UserInfoUtils.getUserInfo().getYhDwdm() : null;
        // The query is "page=" plus the page number plus "&rows=20", so each page holds up to 20
        // records.
        String query = StringHelper.appendIntAndString(new StringBuilder("page="), page, "&rows=20");
        // The plain query is not sent. It is passed through encryptCachedString under
        // "params_token", and the result becomes the URL's query value.
        String token = CommonHelper.encryptCachedString("params_token", !TextUtils.isEmpty(yhDwdm) ? StringHelpers.concatThree(query, "&dwdm=", yhDwdm) : query);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/rk/list?query=", token));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, @Nullable String errorString) {
                XToastUtil.showToast(RkjlListActivity.this, errorString == null ? "请求失败" : errorString);
                // Rolls back the increment done by onLoadMore, so a failed later page is not
                // skipped. A failed first page keeps page at 1.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Ends the pull or load-more indicator and re-arms icCheck for the next editor
                // action.
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

            @Override
            public void onSuccess(@Nullable String result) {
                if (result == null) {
                    XToastUtil.showToast(RkjlListActivity.this, "数据返回为空");
                    if (page > 1) {
                        page = page - 1;
                    }
                    return;
                }
                // Gson throws a JsonSyntaxException here when the body is not valid JSON for this
                // shape.
                XResultData<XResultPageData<RukuRecordBean>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<RukuRecordBean>>>() {
                }.getType());
                // Only status 0 counts as success; any other status shows the server's error text
                // and rolls the page back.
                if (resultData != null && resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        // totalPage is updated even when the page carries no records.
                        totalPage = resultData.getData().getTotalPage();
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // Page 1 replaces the adapter's rows; later pages append to them.
                            if (page == 1) {
                                binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                            } else {
                                binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                            }
                        } else {
                            // An empty later page leaves the rows already shown untouched; only an
                            // empty first page switches to the no-data view.
                            if (page == 1) {
                                binding.tvNoData.setVisibility(View.VISIBLE);
                                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                            }
                        }
                    } else {
                        if (page == 1) {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    XToastUtil.showToast(RkjlListActivity.this, resultData == null ? "未知错误" : resultData.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }
        });
    }

    /**
     * 获取库存统计信息
     */
    private void getInventoryStats() {
        String yhDwdm = UserInfoUtils.getUserInfo() != null ? UserInfoUtils.getUserInfo().getYhDwdm() : null;
        // The totals query carries only the unit code, or an empty string when there is none, and
        // is encoded the same way as the list query.
        String token = CommonHelper.encryptCachedString("params_token", !TextUtils.isEmpty(yhDwdm) ? StringHelper.concatTwo("dwdm=", yhDwdm) : "");
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/rk/kc?query=", token));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, @Nullable String errorString) {
                // Failures here only show a toast; they do not touch paging or the list.
                XToastUtil.showToast(RkjlListActivity.this, errorString == null ? "请求失败" : errorString);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(@Nullable String result) {
                if (result == null) {
                    XToastUtil.showToast(RkjlListActivity.this, "数据返回为空");
                    return;
                }
                XResultData<InventoryStatsBean> resultData = new Gson().fromJson(result, new TypeToken<XResultData<InventoryStatsBean>>() {
                }.getType());
                if (resultData != null && resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        updateStatsUI(resultData.getData());
                    }
                } else {
                    XToastUtil.showToast(RkjlListActivity.this, resultData == null ? "未知错误" : resultData.getErrorInfo());
                }
            }
        });
    }

    /**
     * 更新统计UI
     */
    private void updateStatsUI(InventoryStatsBean statsBean) {
        // Each total is divided by 1000 and shown with one decimal and the 升 suffix, e.g. 12345
        // becomes "12.3升". Any exception while reading or formatting a value shows "-" instead.
        if (statsBean == null) return;

        // 入库量
        TextView tvRk = findViewById(R.id.tv_rk);
        // findViewById returns null when the layout lacks the id. Each view is guarded on its own,
        // so one missing view does not stop the others from updating.
        if (tvRk != null) {
            try {
                double rkValue = statsBean.getRk();
                tvRk.setText(String.format("%.1f升", rkValue / 1000.0));
            } catch (Exception e) {
                tvRk.setText("-");
            }
        }

        TextView tvBs = findViewById(R.id.tv_bs);
        if (tvBs != null) {
            try {
                double bsValue = statsBean.getBs();
                tvBs.setText(String.format("%.1f升", bsValue / 1000.0));
            } catch (Exception e) {
                tvBs.setText("-");
            }
        }

        TextView tv_fyl = findViewById(R.id.tv_fyl);
        if (tv_fyl != null) {
            try {
                double fylValue = statsBean.getFyl();
                tv_fyl.setText(String.format("%.1f升", fylValue / 1000.0));
            } catch (Exception e) {
                tv_fyl.setText("-");
            }
        }

        // 库存量
        TextView tvKc = findViewById(R.id.tv_kc);
        if (tvKc != null) {
            try {
                double kcValue = statsBean.getKc();
                tvKc.setText(String.format("%.1f升", kcValue / 1000.0));
            } catch (Exception e) {
                tvKc.setText("-");
            }
        }
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(this::handleFabClick);
    }

    /**
     * Static entry that runs the same guarded navigation as the button's own listener.
     */
    public static void onFabClicked(RkjlListActivity activity, View view) {
        activity.handleFabClick(view);
    }

    private void handleFabClick(View view) {
        // The add screen opens only when ButtonUtils.isFastClick() returns true.
        if (ButtonUtils.isFastClick()) {
            XIntentUtil.redirectToNextActivity(RkjlListActivity.this, RkjlAddActivity.class);
        }
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The adapter holder is bound here, before any response handler writes records through
        // binding.recycler.getAdapter().
        binding.recycler.getAdapter().bindHolder(new InventoryRecordAdapter());
        binding.recycler.setOnPullLoadMoreListener(this);

        zkcy = getIntent().getStringExtra("zkcy");

        // Registration is paired with the unregister in onDestroy, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
        setTitle("入库记录");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Starts a fresh page-1 load only if no editor-triggered load is pending. The soft
        // keyboard is closed either way.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(RkjlListActivity.this);

        // Returning false leaves the action unconsumed, so the view's default handling still runs.
        return false;
    }

    /**
     * Any non-null XuanJiaoListEntity posted to the default EventBus reloads page 1 on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity xuanJiaoListEntity) {
        if (xuanJiaoListEntity != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // For example, page 2 with totalPage 3 loads page 3 and returns true; at page 3 it returns
        // false and no request is made.
        if (page < totalPage) {
            page = page + 1;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Drops back to page 1, and getData's page-1 path replaces the whole list.
        page = 1;
        isShow = false;
        getData();
    }
}
