/*
 * A bottom dialog that lists ShjlDisplayItem rows (cph, time, hwmcs) in a RecyclerView and reports
 * which row was tapped. It reuses the dialog_rongqi_select layout and the same show sizing as
 * RongQiSelectDialog: full display width, no window animation, and a list height of half the
 * display. The inner adapter reads the dialog's dataList and listener directly. Tapping a row
 * dismisses the dialog and then passes only the position, so the caller maps it back to its own
 * data.
 */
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

import com.norvotec.work831.R;

import java.util.ArrayList;

import unnamed.CommonHelper;

/**
 * 收货记录选择弹窗
 */
public class ShjlSelectDialog extends Dialog {
    /**
     * Must be an Activity, because show casts it to reach the window manager.
     */
    private final Context mContext;
    /**
     * Kept by reference. A null list shows no rows.
     */
    private final ArrayList<ShjlDisplayItem> dataList;
    private OnShjlSelectListener listener;

    /**
     * An immutable row holder. Any field may be empty or null, and binding shows "-" in that case.
     */
    public static class ShjlDisplayItem {
        public final String cph;
        public final String time;
        public final String hwmcs;

        public ShjlDisplayItem(String cph, String time, String hwmcs) {
            this.cph = cph;
            this.time = time;
            this.hwmcs = hwmcs;
        }
    }

    public interface OnShjlSelectListener {
        /**
         * Gets only the bound row position, not the item, so the caller indexes into the list it
         * passed in.
         */
        void onSelect(int position);
    }

    public ShjlSelectDialog(@NonNull Context context, ArrayList<ShjlDisplayItem> list) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        this.dataList = list;
        // Shares the list layout of RongQiSelectDialog, including the recycler_view id that show
        // looks up.
        View view = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_rongqi_select, null);
        RecyclerView recyclerView = view.findViewById(com.norvotec.jd831.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ShjlAdapter());
        setContentView(view);
    }

    public void setOnShjlSelectListener(OnShjlSelectListener listener) { this.listener = listener; }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // When the dialog has no window, it keeps its default gravity and size.
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(0);
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = display.getWidth();
        window.setAttributes(attrs);
        RecyclerView recyclerView = findViewById(com.norvotec.jd831.R.id.recycler_view);
        if (recyclerView != null) {
            // For a 2400 px display the list gets 1200 px, and odd heights are truncated by the
            // int cast.
            int dialogHeight = (int) (display.getHeight() * 0.5);
            ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            lp.height = dialogHeight;
            recyclerView.setLayoutParams(lp);
        }
    }

    public class ShjlAdapter extends RecyclerView.Adapter<ShjlAdapter.VH> {
        private ShjlAdapter() {}

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so binding is never reached for it.
            return dataList == null ? 0 : dataList.size();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated into the parent without attaching, so the row keeps its layout params from
            // the RecyclerView.
            View itemView = LayoutInflater.from(mContext).inflate(com.norvotec.jd831.R.layout.item_shjl_select_dialog, parent, false);
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            ShjlDisplayItem item = dataList.get(position);
            // An empty or null plate value shows "-".
            holder.tvCph.setText(TextUtils.isEmpty(item.cph) ? "-" : item.cph);
            // Each bind passes a new StringBuilder holding only the label, so text from a recycled
            // row is not carried over through the builder.
            CommonHelper.appendToView(new StringBuilder("时间："), TextUtils.isEmpty(item.time) ? "-" : item.time, holder.tvTime);
            CommonHelper.appendToView(new StringBuilder("货物："), TextUtils.isEmpty(item.hwmcs) ? "-" : item.hwmcs, holder.tvGoods);
            // The lambda captures this bind's position. Tapping dismisses first and then calls the
            // listener if one is set.
            holder.itemView.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(position);
            });
        }

        /**
         * Holds the three row TextViews, looked up once when the holder is created.
         */
        public class VH extends RecyclerView.ViewHolder {
            TextView tvCph;
            TextView tvTime;
            TextView tvGoods;
            public VH(@NonNull View itemView) {
                super(itemView);
                tvCph = itemView.findViewById(com.norvotec.jd831.R.id.tv_cph);
                tvTime = itemView.findViewById(com.norvotec.jd831.R.id.tv_time);
                tvGoods = itemView.findViewById(com.norvotec.jd831.R.id.tv_goods);
            }
        }
    }
}
