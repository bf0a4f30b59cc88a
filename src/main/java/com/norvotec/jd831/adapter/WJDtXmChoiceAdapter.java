/*
 * Drives the answer options of one questionnaire item, and the answer type decides the behavior.
 * Type "1" lets one row be picked at a time through posSelect, type "2" lets each row toggle on
 * its own, and other types show options with no input box. The selection and any free text a row
 * collects are written back into its XzsBean, so the list itself holds the answers. Rows whose lx
 * is "1" show an EditText once chosen, and a per-holder TextWatcher copies typed text into the
 * bean bound to that row.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.XzsBean;
import com.norvotec.jd831.utils.EditLengthFilter;

import java.util.List;

public class WJDtXmChoiceAdapter extends RecyclerView.Adapter<WJDtXmChoiceAdapter.Holder>{
    private List<XzsBean> list;
    private Context context;
    /**
     * Position of the single-choice pick; -1 means none, so no row starts selected.
     */
    private int posSelect = -1;
    private String answerType;

    public WJDtXmChoiceAdapter(List<XzsBean> list,String answerType) {
        this.list = list;
        this.answerType = answerType;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int pos) {
        XzsBean bean =list.get(pos);
        if (bean == null || TextUtils.isEmpty(bean.getNr())){
            holder.linText.setVisibility(View.GONE);
        } else {
            // xh is used directly as an index into ZiMuArr, whose slot 0 is empty; for example, xh
            // 2 and nr "Yes" give "B. Yes".
            holder.mText.setText(ZiMuArr[bean.getXh()] +". " + bean.getNr());
            holder.linText.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(answerType)){
            if (answerType.equals("1")){
                holder.mEdit.setVisibility(View.GONE);
                // Single choice rewrites every bean's selected and choice flags on each bind, so
                // after a full rebind the flags match posSelect.
                if (pos == posSelect){
                    holder.mImgCheck.setImageResource(R.mipmap.ic_dxz_t);
                    bean.setSelected(true);
                    bean.setChoice(true);
                    if (TextUtils.equals("1", bean.getLx())){
                        holder.mEdit.setVisibility(View.VISIBLE);
                    } else {
                        // A chosen row without an input box has its text cleared in both the view
                        // and the bean, so no stale text is kept for it.
                        holder.mEdit.setText("");
                        bean.setEditString("");
                        holder.mEdit.setVisibility(View.GONE);
                    }
                } else {
                    holder.mImgCheck.setImageResource(R.mipmap.ic_dx_t);
                    holder.mEdit.setVisibility(View.GONE);
                    bean.setSelected(false);
                    bean.setChoice(false);
                }

                // A tap only records the position; the rebind in selectPosition then redraws all
                // rows.
                holder.itemView.setOnClickListener(v -> selectPosition(pos, v));
            } else if (answerType.equals("2")){
                boolean checked = bean != null && bean.isChoice();
                holder.mEdit.setVisibility(checked && TextUtils.equals("1", bean.getLx()) ? View.VISIBLE : View.GONE);
                // Multiple choice: the icon is drawn from the bean's choice flag on bind. A tap flips choice and
                // selected together and updates the icon in place without notifying the adapter.
                holder.mImgCheck.setImageResource(checked ? R.mipmap.ic_ddxz_t : R.mipmap.ic_ddx_t);
                holder.itemView.setOnClickListener(v -> toggleChoice(bean, holder, v));
            } else {
                holder.mEdit.setVisibility(View.GONE);
            }
        } else {
            holder.mEdit.setVisibility(View.GONE);
        }

        // The previous watcher is removed first because holders are recycled; if left attached, it
        // would keep writing into the bean of a row bound earlier.
        holder.mEdit.removeTextChangedListener(holder.textWatcherXm);
        holder.textWatcherXm = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                bean.setEditString(content);

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // The bean's text is restored before the new watcher is attached, so this setText does not
        // trigger the watcher.
        holder.mEdit.setText(bean.getEditString());
        holder.mEdit.addTextChangedListener(holder.textWatcherXm);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context must be set here, before the Holder is built, because its constructor passes it
        // to EditLengthFilter.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_wjdt_xm_choice_list, parent, false);
        return new Holder(view);
    }

    /**
     * Letter labels indexed by option number, with an empty first entry so that number 1 maps to
     * "A".
     */
    private String[] ZiMuArr = new String[]{"","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    private void selectPosition(int pos, View v) {
        posSelect = pos;
        // A full rebind is needed because the previously picked row must also be redrawn
        // unchecked.
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder{
        protected ImageView mImgCheck;
        protected TextView mText;
        protected EditText mEdit;
        protected TextView tv_title;
        protected TextWatcher textWatcherXm;
        private LinearLayout linText;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mImgCheck = itemView.findViewById(R.id.mCheck);
            mText = itemView.findViewById(R.id.mText);
            mEdit = itemView.findViewById(R.id.mEdit);
            tv_title = itemView.findViewById(R.id.tv_title);
            linText = itemView.findViewById(R.id.lin_text);
            // Length filter built with 200 and the context stored by onCreateViewHolder.
            mEdit.setFilters(new InputFilter[]{
                new EditLengthFilter(200,context)
            });
        }
    }

    /**
     * Static entry that makes the given position the single-choice pick, as a row tap would.
     */
    public static void forwardPositionClick(WJDtXmChoiceAdapter adapter, int pos, View v) {
        adapter.selectPosition(pos, v);
    }

    /**
     * When a row with an input box is unchecked, its text is cleared in both the view and the bean
     * and the box is hidden, so an unchosen option keeps no typed text.
     */
    static void toggleChoice(XzsBean bean, Holder holder, View v) {
        if (bean.isChoice()){
            holder.mImgCheck.setImageResource(R.mipmap.ic_ddx_t);
            bean.setChoice(false);
            bean.setSelected(false);

            if (TextUtils.equals("1",bean.getLx())){
                holder.mEdit.setText("");
                bean.setEditString("");
                holder.mEdit.setVisibility(View.GONE);
            }
        } else {
            holder.mImgCheck.setImageResource(R.mipmap.ic_ddxz_t);
            bean.setChoice(true);
            bean.setSelected(true);

            if (TextUtils.equals("1",bean.getLx())){
                holder.mEdit.setVisibility(View.VISIBLE);
            } else {
                holder.mEdit.setVisibility(View.GONE);
            }
        }
    }
}
