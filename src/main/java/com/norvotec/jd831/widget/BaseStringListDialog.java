/*
 * Shows a full-width dialog at the bottom of the screen, with a scrolling list of strings. Tapping
 * an entry closes the dialog and reports its position and text to the listener. Entries found in
 * the disabled set are drawn grey and half transparent, and tapping one only shows a toast. The
 * inner adapter reads the dialog's dataList, disabledItems and listener directly, so changes to
 * these appear the next time rows are bound. show fixes the list height at half the display height
 * and needs an Activity as the context.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BaseStringListDialog extends Dialog {

    private Context mContext;
    private View rootView;
    private RecyclerView recyclerView;
    private TextView btCancel;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference. A null list shows zero rows, because getItemCount checks for it.
     */
    private ArrayList<String> dataList;
    private ListAdapter adapter;
    /**
     * Matched by text, so every row whose text equals a disabled entry is disabled, duplicates
     * included. It starts empty so that binding never sees null.
     */
    private Set<String> disabledItems = new HashSet<>();

    public BaseStringListDialog(Context context, ArrayList<String> dataList) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        this.dataList = dataList;
        rootView = LayoutInflater.from(context).inflate(com.norvotec.jd831.R.layout.dialog_string_list, null);
        initView();
        setContentView(rootView);
    }

    private void initView() {
        recyclerView = rootView.findViewById(com.norvotec.jd831.R.id.recycler_view);
        btCancel = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ListAdapter();
        recyclerView.setAdapter(adapter);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(v);
            }
        });
    }

    private void cancel(View view) {
        dismiss();
    }

    /**
     * 设置禁用项
     */
    public void setDisabledItems(Set<String> disabledItems) {
        // Null becomes an empty set, so onBindViewHolder can call contains without a check. A
        // non-null set is stored as given, so the caller's later edits show at the next bind.
        // notifyDataSetChanged rebinds the visible rows at once.
        this.disabledItems = disabledItems == null ? new HashSet<>() : disabledItems;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(0);
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        
        // 设置列表高度为屏幕高度的50%
        int dialogHeight = (int) (d.getHeight() * 0.5);
        // The height is half the display height cut to an int; a 1921-pixel display gives 960.5,
        // which becomes 960. It is written into the RecyclerView's own layout params.
        if (recyclerView != null) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = dialogHeight;
            recyclerView.setLayoutParams(params);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        /**
         * Private, so only the dialog builds its adapter, in initView.
         */
        private ListAdapter() {
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvItem;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvItem = itemView.findViewById(com.norvotec.jd831.R.id.tv_item);
            }
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String item = dataList.get(position);
            holder.tvItem.setText(item);
            
            // 检查是否被禁用
            boolean isDisabled = disabledItems.contains(item);
            // isDisabled is fixed when the row is bound and is captured by the click listener
            // below. A change to the disabled set therefore affects taps only after a rebind, such
            // as the one setDisabledItems triggers.
            if (isDisabled) {
                // 禁用状态 - 灰色文字
                holder.tvItem.setTextColor(mContext.getResources().getColor(com.norvotec.jd831.R.color.color_999));
                holder.tvItem.setAlpha(0.5f);
            } else {
                // 正常状态 - 黑色文字
                holder.tvItem.setTextColor(mContext.getResources().getColor(com.norvotec.jd831.R.color.color_333));
                holder.tvItem.setAlpha(1.0f);
            }
            
            // Captures the position and item from bind time. A tap on an enabled row dismisses
            // first and then reports them, skipping an unset listener. The toast says the option
            // was already chosen and cannot be chosen again.
            holder.itemView.setOnClickListener(v -> {
                if (isDisabled) {
                    XToastUtil.showToast(mContext, "该选项已被选择，不可重复选择");
                } else {
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, item);
                    }
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing false with the parent gives the view the RecyclerView's layout params
            // without attaching it; the RecyclerView adds it itself.
            View view = LayoutInflater.from(mContext).inflate(com.norvotec.jd831.R.layout.item_string_list_dialog, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * Lets callers outside the class reach the private cancel handler.
     */
    public static void onCancelClick(BaseStringListDialog dialog, View view) {
        dialog.cancel(view);
    }
}
