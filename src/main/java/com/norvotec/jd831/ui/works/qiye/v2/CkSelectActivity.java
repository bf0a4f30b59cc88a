/*
 * Shows a searchable list of entries fetched from the server for the current qybh and hands the
 * tapped entry back to the caller. getData calls loadCkList, which fills allList from a successful
 * response and then calls filterList. filterList rebuilds displayList from allList using the
 * search box text, and the adapter reads only displayList. Tapping a row sets RESULT_OK with
 * EXTRA_CK_BH and EXTRA_CK_MC and finishes, so callers launch this screen through startForResult
 * and match REQUEST_CODE in onActivityResult.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityHxpSelectBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * 仓库选择页
 */
public class CkSelectActivity extends XBaseActivity<ActivityHxpSelectBinding> {

    /**
     * Request code used by startForResult; the caller compares it in onActivityResult to recognise
     * this screen's result.
     */
    public static final int REQUEST_CODE = 2002;
    /**
     * Result extra keys: EXTRA_CK_BH carries the chosen entry's ckbh as a long, and EXTRA_CK_MC
     * carries its ckmc as a String, which is null if the server sent none.
     */
    public static final String EXTRA_CK_BH = "ck_bh";
    public static final String EXTRA_CK_MC = "ck_mc";

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, CkSelectActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Gson fills one instance from each element of the response data array, matching fields by
     * name, so renaming a field stops it from being filled.
     */
    public static class CkItem {
        long ckbh;
        String ckmc;
        @SuppressWarnings("unused")
        long qybh;
    }

    /**
     * allList keeps the whole server result, and displayList is the filtered subset behind the
     * adapter, so every change to displayList must be followed by notifyDataSetChanged, as
     * filterList does.
     */
    private final List<CkItem> allList = new ArrayList<>();
    private final List<CkItem> displayList = new ArrayList<>();
    private CkAdapter adapter;

    @Override
    public ActivityHxpSelectBinding getViewBinding() {
        return ActivityHxpSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("选择仓库");
        binding.etSearch.setHint("搜索仓库名称");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CkAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.tvSearch.setOnClickListener(v -> filterList());
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    /**
     * Reacts only to the keyboard search action; returning false for other actions leaves them to
     * the default editor handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterList();
            return true;
        }
        return false;
    }

    /**
     * 供 EditorActionRouter 调用
     */
    public static boolean onSearchEditorAction(CkSelectActivity activity, TextView v, int actionId, KeyEvent event) {
        // Static forwarder with the same effect as the editor listener set in initListener.
        return activity.onSearchAction(v, actionId, event);
    }

    @Override
    public void getData() {
        loadCkList();
    }

    /**
     * Example: with keyword "a", an entry whose ckmc is "Main" matches because both sides are
     * lower-cased. An empty box copies every entry, and an entry with a null ckmc shows only while
     * the box is empty.
     */
    private void filterList() {
        String keyword = binding.etSearch.getText().toString().trim().toLowerCase();
        displayList.clear();
        for (CkItem item : allList) {
            if (TextUtils.isEmpty(keyword)) {
                displayList.add(item);
            } else if (item.ckmc != null && item.ckmc.toLowerCase().contains(keyword)) {
                displayList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * The list and the empty text are never visible together; which one shows depends only on
     * whether displayList is empty.
     */
    private void updateEmptyView() {
        binding.tvEmpty.setVisibility(displayList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(displayList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadCkList() {
        String qybhStr = StrUtils.getCurrentQyBh();
        // qybh stays 0 when the stored value is empty or not a number, and the check below then
        // stops with a toast before any request, leaving the list and the empty view unchanged.
        long qybh = 0;
        if (!TextUtils.isEmpty(qybhStr)) {
            try {
                qybh = Long.parseLong(qybhStr);
            } catch (NumberFormatException e) {
                qybh = 0;
            }
        }
        if (qybh <= 0) {
            XToastUtil.showToast(this, "企业编号缺失");
            return;
        }
        // The plain query is passed with the cached token to SM2Utils.encrypt, and only that
        // result goes into the URL built on the findCk path.
        String queryJson = "qybh=" + qybh;
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String qyKey = SM2Utils.encrypt(token, queryJson);
        RequestParams params = new RequestParams(
                StringHelper.buildUrlWithParam(new StringBuilder(), "/precursor/web/ckrq/findCk?query=", qyKey));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中"), false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    XResultData<List<CkItem>> data =
                            new Gson().fromJson(result, new TypeToken<XResultData<List<CkItem>>>() {}.getType());
                    // A response counts only when its status is 0 and its data is a non-empty
                    // list; anything else keeps the previous allList and shows a toast.
                    if (data != null && data.getStatus() == 0 && data.getData() != null
                            && !data.getData().isEmpty()) {
                        allList.clear();
                        allList.addAll(data.getData());
                        filterList();
                    } else {
                        XToastUtil.showToast(CkSelectActivity.this, "暂无仓库数据");
                    }
                } catch (Exception e) {
                    XToastUtil.showToast(CkSelectActivity.this, "数据解析异常");
                }
                // Runs after success, empty data and parse failure alike, so the empty view always
                // matches the current displayList.
                updateEmptyView();
            }

            @Override
            public void onFailed(int i, String s) {
                XToastUtil.showToast(CkSelectActivity.this, s);
                updateEmptyView();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 供 DispatchClickListener 调用
     */
    public static void onSearchClick(CkSelectActivity activity, View view) {
        // Static forwarder with the same effect as the tvSearch click listener.
        activity.filterList();
    }

    public class CkAdapter extends RecyclerView.Adapter<CkAdapter.VH> {

        private CkAdapter() {
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ProviderHelpers.inflateLayout(parent, R.layout.item_hxp_select, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Reads displayList rather than allList, so positions match the filtered rows on
            // screen.
            CkItem item = displayList.get(position);
            holder.tvName.setText(item.ckmc);
            holder.itemView.setOnClickListener(v -> selectItem(item, v));
        }

        /**
         * 供 ArgClickListener 调用
         */
        public static void onItemClick(CkAdapter adapter, CkItem item, View view) {
            adapter.selectItem(item, view);
        }

        /**
         * Returns the picked entry to the caller and closes this screen; ckbh is put as a long, so
         * the caller must read it with getLongExtra.
         */
        private void selectItem(CkItem item, View view) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CK_BH, item.ckbh);
            intent.putExtra(EXTRA_CK_MC, item.ckmc);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public int getItemCount() {
            return displayList.size();
        }

        public class VH extends RecyclerView.ViewHolder {
            TextView tvName;

            public VH(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_hxp_name);
            }
        }
    }
}
