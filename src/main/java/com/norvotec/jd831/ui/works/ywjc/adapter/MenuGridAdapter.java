/*
 * Shows a grid of menu entries (icon and title) and decides what a tap does. Most entries open
 * their target activity at once. Titles containing the inventory or institution keywords first ask
 * InitCheckController for the initialization status; the navigation happens later, in that
 * callback. If inventory is not initialized, a first-registration dialog collects a total, which
 * postData sends encrypted to the server before navigating and notifying OnFirstRegisterListener.
 * If institution info is missing, a prompt opens JigouAddActivity instead. The static invoke
 * methods let outside classes reach these private handlers.
 */
package com.norvotec.jd831.ui.works.ywjc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InitCheckResponse;
import com.norvotec.jd831.bean.MenuItem;
import com.norvotec.jd831.ui.works.ywjc.InitCheckController;
import com.norvotec.jd831.ui.works.ywjc.jigou.JigouAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 菜单网格适配器
 */
public class MenuGridAdapter extends RecyclerView.Adapter<MenuGridAdapter.ViewHolder> {

    private final Context context;
    private final List<MenuItem> menuItems;

    public MenuGridAdapter(Context context, List<MenuItem> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getItemCount() {
        // menuItems must not be null, because its size is read here without a check.
        return menuItems.size();
    }

    @NonNull
    @Override
    public MenuGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuGridAdapter.ViewHolder holder, int position) {
        MenuItem item = menuItems.get(position);
        // The icon comes from a resource id and the title is shown as is, so every MenuItem needs
        // both.
        holder.ivIcon.setImageResource(item.getIconResId());
        holder.tvTitle.setText(item.getTitle());

        holder.itemView.setOnClickListener(view -> onMenuItemClicked(item, view));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }


    /**
     * The title checks run in order, so a title containing both keywords takes the inventory
     * branch; any other title navigates straight to getTargetActivity.
     */
    private void onMenuItemClicked(MenuItem item, View view) {
        if (item.getTitle().contains("入库管理")) {
            checkInitStatus(item, true);
        } else if (item.getTitle().contains("机构信息管理")) {
            checkInitStatus(item, false);
        } else {
            XIntentUtil.redirectToNextActivity(context, item.getTargetActivity());
        }
    }

    /**
     * isRukuGuanli chooses which InitCheckResponse flag decides: isKcinit for inventory,
     * isDwxxInit for institution info. A true flag navigates directly, and a false one shows the
     * matching dialog. On failure the user only gets a toast and no navigation happens.
     */
    private void checkInitStatus(MenuItem item, boolean isRukuGuanli) {
        InitCheckController.checkInitStatus(new InitCheckController.InitCheckCallback() {
            @Override
            public void onSuccess(InitCheckResponse response) {
                if (isRukuGuanli) {
                    if (!response.isKcinit()) {
                        showFirstRegisterDialog(item);
                    } else {
                        XIntentUtil.redirectToNextActivity(context, item.getTargetActivity());
                    }
                } else {
                    if (!response.isDwxxInit()) {
                        showInstitutionInfoDialog(item);
                    } else {
                        XIntentUtil.redirectToNextActivity(context, item.getTargetActivity());
                    }
                }
            }

            @Override
            public void onFailed(int status, String errorInfo) {
                XToastUtil.showToast(context, "检查初始化状态失败：" + errorInfo);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 显示首次登记对话框
     */
    private void showFirstRegisterDialog(MenuItem item) {
        // The dialog hands back two strings; only zongshu is submitted, and the menu item is kept
        // so postData can navigate after success.
        DialogUtils.showFirstRegisterDialog(context, (zongshu, content) -> postData(zongshu, item));
    }

    private void showInstitutionInfoDialog(MenuItem item) {
        // The confirm callback ignores both of its string arguments and always opens
        // JigouAddActivity.
        DialogUtils.showSureOptions2Center(context, "机构信息", "暂无信息", "去完善", (dialog, isConfirm) -> openJigouAdd(dialog, isConfirm));
    }

    private void openJigouAdd(String dialog, String isConfirm) {
        XIntentUtil.redirectToNextActivity(context, JigouAddActivity.class);
    }

    // 供 unnamed 包中的监听器类调用

    public static void invokeMenuItemClick(MenuGridAdapter adapter, MenuItem item, View view) {
        adapter.onMenuItemClicked(item, view);
    }

    public static void invokeInstitutionInfoConfirm(MenuGridAdapter adapter, String dialog, String isConfirm) {
        adapter.openJigouAdd(dialog, isConfirm);
    }

    /**
     * The content argument is not sent; only zongshu and item reach postData.
     */
    public static void invokeFirstRegisterConfirm(MenuGridAdapter adapter, MenuItem item, String zongshu, String content) {
        adapter.postData(zongshu, item);
    }

    /**
     * Optional and null until set; postData skips the notification when it is null.
     */
    private OnFirstRegisterListener onFirstRegisterListener;

    public void setOnFirstRegisterListener(OnFirstRegisterListener listener) {
        this.onFirstRegisterListener = listener;
    }

    /**
     * 首次提交登记
     */
    private void postData(String zongshu, MenuItem item) {
        // The request URL is built by StringHelper.buildUrl from this path.
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/web/ywwczl/fyjl/rk"));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // The total goes in as a JSON string: zongshu "100" produces sl:"100" alongside lx:-1.
            jsonObject.put("sl", zongshu);
            jsonObject.put("lx", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cached params_token is read again on every submission and passed to SM2Utils.encrypt
        // together with the JSON text, so the encrypted string is the request body.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String request_data = jsonObject.toString();

        String requestBody = SM2Utils.encrypt(params_token, request_data);
        // A loading dialog is created here and handed to XHttpUtils with the request.
        XHttpUtils.postJsonNoCan(context, requestParams, requestBody, DialogUtils.showLoadDialog(context, "提交中"), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String resultString) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData resultData = gson.fromJson(resultString, type);
                // Status 0 counts as success. The listener gets zongshu before navigation, so it
                // sees the registered total before the target activity starts.
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(context, "提交成功");
                    if (onFirstRegisterListener != null) {
                        onFirstRegisterListener.onFirstRegister(zongshu);
                    }
                    XIntentUtil.redirectToNextActivity(context, item.getTargetActivity());
                } else {
                    // Any non-zero status shows the server's error text and stays on the current
                    // screen.
                    XToastUtil.showToast(context, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String errorInfo) {
                XToastUtil.showToast(context, "提交失败：" + errorInfo);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 定义首次登记成功的回调接口
    public interface OnFirstRegisterListener {
        /**
         * zongshu is the same string the user entered in the first-registration dialog.
         */
        void onFirstRegister(String zongshu);
    }
}
