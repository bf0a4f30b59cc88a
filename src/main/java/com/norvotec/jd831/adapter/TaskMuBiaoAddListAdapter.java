/*
 * Shows one editable field per SjsjNrBean, titled by zlmc, and writes each edit straight back into
 * that bean's sjsjnr, so getList returns the entered values. A TextWatcher built on each bind
 * limits input to 9 characters without a decimal point, or 4 digits after it. The watcher is
 * attached only while the field has focus. The watcher stored on the holder is detached before the
 * field is refilled on rebind.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SjsjNrBean;

import java.util.List;

public class TaskMuBiaoAddListAdapter extends RecyclerView.Adapter<TaskMuBiaoAddListAdapter.Holder> {

    private List<SjsjNrBean> list;

    private Context context;

    public TaskMuBiaoAddListAdapter(Context context, List<SjsjNrBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public List<SjsjNrBean> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        SjsjNrBean sjsjNrBean = list.get(i);

        holder.tvTitle.setText(sjsjNrBean.getZlmc());

        // Detach the previous row's watcher first, or setText below would write this bean's text
        // into the bean the holder showed before.
        if (holder.watcher != null) {
            holder.mEtName.removeTextChangedListener(holder.watcher);
        }

        if (!TextUtils.isEmpty(sjsjNrBean.getSjsjnr())) {
            holder.mEtName.setText(sjsjNrBean.getSjsjnr());
        } else {
            holder.mEtName.setText("");
        }

        TextWatcher tw = new TextWatcher() {
            private CharSequence temp;// 监听前的文本
            private int editStart;// 光标开始位置
            private int editEnd;// 光标结束位置

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = holder.mEtName.getSelectionStart();
                editEnd = holder.mEtName.getSelectionEnd();

                String tmp = s.toString();
                if (!TextUtils.isEmpty(tmp)) {
                    if (!tmp.contains(".")) {
                        // 判断长度
                        if (tmp.length() > 9) {
                            // Without a dot, input past 9 characters is cut back to the first 9:
                            // pasting 1234567890 leaves 123456789 with the cursor at the end.
                            // setText re-enters this watcher, which then finds 9 characters and
                            // only stores them.
                            holder.mEtName.setText(tmp.substring(0, 9));
                            holder.mEtName.setSelection(9);
                        }
                        sjsjNrBean.setSjsjnr(holder.mEtName.getText().toString());
                    } else {
                        // 特殊位数处理
                        int posDot = tmp.indexOf(".");
                        // Counts the characters after the first dot: for 3.14159 that is 7 - 1 - 1
                        // = 5, which exceeds 4 and triggers the deletion.
                        int num = s.length() - posDot - 1;
                        if (num > 4) {
                            // 删除多余输入的字（不会显示出来）
                            s.delete(editStart - 1, editEnd);
                            // After the character before the cursor is removed, the field is
                            // refilled and the cursor index read before the edit is put back.
                            // Refilling runs this watcher again on the shorter text.
                            int selection = editStart;
                            holder.mEtName.setText(s);
                            holder.mEtName.setSelection(selection);
                        }

                        sjsjNrBean.setSjsjnr(holder.mEtName.getText().toString());
                    }
                } else {
                    // Clearing the field stores an empty string, not null.
                    sjsjNrBean.setSjsjnr("");
                }
            }
        };

        // 仅在输入框获得焦点时监听输入
        holder.mEtName.setOnFocusChangeListener((v, hasFocus) -> updateWatcher(holder, tw, v, hasFocus));
        // Kept on the holder so the next bind can detach it.
        holder.watcher = tw;
        // Covers a row rebound while it already has focus, since no focus change will arrive to
        // attach the watcher.
        if (holder.mEtName.hasFocus()) {
            holder.mEtName.addTextChangedListener(tw);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_mbrw_lv_input, viewGroup, false);
        return new Holder(view);
    }

    /**
     * Adding the watcher on focus and removing it on blur keeps setText calls on unfocused rows
     * from reaching the bean.
     */
    private static void updateWatcher(Holder holder, TextWatcher tw, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.mEtName.addTextChangedListener(tw);
        } else {
            holder.mEtName.removeTextChangedListener(tw);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        EditText mEtName;
        TextWatcher watcher;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            mEtName = itemView.findViewById(R.id.et_xzl);
        }

    }

    /**
     * Static entry point to the private focus handler.
     */
    public static void onEditFocusChange(Holder holder, TextWatcher tw, View v, boolean hasFocus) {
        updateWatcher(holder, tw, v, hasFocus);
    }
}
