package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.ui.works.qiye.v2.RongQiAdapter;
import com.norvotec.work831.R;

import java.util.ArrayList;

/**
 * 底部弹出，RecyclerView 列表
 */
public class RongQiSelectDialog extends Dialog {
    /**
     * Must be an Activity, because show casts it to get the window manager.
     */
    private final Context mContext;
    /**
     * Kept by reference. A null list shows no rows, because getItemCount returns 0.
     */
    private final ArrayList<RongQiAdapter.RongQiItem> dataList;
    private OnRongQiSelectListener listener;

    /**
     * Receives the position as bound and the item shown in that row.
     */
    public interface OnRongQiSelectListener {
        void onSelect(int position, RongQiAdapter.RongQiItem item);
    }

    public RongQiSelectDialog(@NonNull Context context, ArrayList<RongQiAdapter.RongQiItem> list) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        this.dataList = list;
        View view = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_rongqi_select, null);
        RecyclerView recyclerView = view.findViewById(com.norvotec.jd831.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is an inner class, so it reads dataList and listener from this dialog
        // directly.
        recyclerView.setAdapter(new RqAdapter());
        setContentView(view);
    }

    public void setOnRongQiSelectListener(OnRongQiSelectListener listener) { this.listener = listener; }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // If there is no window, the method returns early and skips all positioning and sizing.
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        // Setting 0 means no animation style for the window, so it shows and hides without a
        // transition.
        window.setWindowAnimations(0);
        Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = display.getWidth();
        window.setAttributes(attrs);
        // Looked up again on the dialog because the constructor keeps no field for it. The view is
        // found after setContentView has installed it.
        RecyclerView recyclerView = findViewById(com.norvotec.jd831.R.id.recycler_view);
        if (recyclerView != null) {
            // Half the display height, truncated by the int cast, e.g. 1999 * 0.5 = 999.5, which
            // becomes 999 px.
            int dialogHeight = (int) (display.getHeight() * 0.5);
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            lp.height = dialogHeight;
            recyclerView.setLayoutParams(lp);
        }
    }

    public class RqAdapter extends RecyclerView.Adapter<RqAdapter.VH> {
        /**
         * The constructor is private, so only the dialog creates this adapter.
         */
        private RqAdapter() {}

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false applies the RecyclerView's layout params
            // without attaching the view. The RecyclerView adds it itself.
            View itemView = LayoutInflater.from(mContext).inflate(com.norvotec.jd831.R.layout.item_rongqi_select_dialog, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            RongQiAdapter.RongQiItem item = dataList.get(position);
            // An empty or null name shows "-".
            holder.tvName.setText(TextUtils.isEmpty(item.name) ? "-" : item.name);
            // A literal "-" is treated the same as an empty value, so the goods line always shows
            // either a real name or "-".
            String hxpStr = (TextUtils.isEmpty(item.hxpName) || "-".equals(item.hxpName)) ? "-" : item.hxpName;
            holder.tvGoods.setText("当前货物：" + hxpStr);
            // The amount and the unit from getStockUnit are formatted by the static helper on
            // RongQiItem.
            holder.tvStock.setText("当前存量：" + RongQiAdapter.RongQiItem.formatStockWithUnit(item.dqcl, item.getStockUnit()));
            // The lambda captures the position and item from this bind. Tapping dismisses first
            // and then notifies.
            holder.itemView.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(position, item);
            });
        }

        /**
         * Caches the three row TextViews so binding does not call findViewById again.
         */
        public class VH extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvGoods;
            TextView tvStock;
            public VH(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(com.norvotec.jd831.R.id.tv_rq_name);
                tvGoods = itemView.findViewById(com.norvotec.jd831.R.id.tv_rq_goods);
                tvStock = itemView.findViewById(com.norvotec.jd831.R.id.tv_rq_stock);
            }
        }
    }
}
