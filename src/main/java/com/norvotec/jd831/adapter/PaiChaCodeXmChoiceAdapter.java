/*
 * Shows a list of check items in a RecyclerView. Each item appears either as plain text or, when
 * its sftx flag is "1", as a titled row with a text field whose input is copied back into the
 * item. Selection state lives in the item beans themselves. In single-choice mode (answerType 0)
 * the adapter keeps one selected index, and every bind rewrites the row's selected and choice
 * flags from it; in multi-choice mode each click flips the flags on the item directly. Rows with a
 * cztp value show an image button that opens PhotoActivity with that path, using the Context taken
 * from the parent in onCreateViewHolder.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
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

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlaceTypeXmEntity;
import com.norvotec.jd831.ui.common.PhotoActivity;

import java.util.List;

public class PaiChaCodeXmChoiceAdapter extends RecyclerView.Adapter<PaiChaCodeXmChoiceAdapter.Holder>{

    /**
     * Item beans shown by row; the adapter changes their selected, choice and editString fields in
     * place, so the caller reads the answers through this same list.
     */
    private List<PlaceTypeXmEntity.PcnrVOSBean> list;
    /**
     * Taken from the parent in onCreateViewHolder; openPhoto relies on it being set before any
     * click.
     */
    private Context context;
    /**
     * 选择类型：0.单选，其他为多选
     */
    private int answerType;

    public PaiChaCodeXmChoiceAdapter(List<PlaceTypeXmEntity.PcnrVOSBean> list, int answerType) {
        this.list =list;
        this.answerType =answerType;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Index of the one selected row in single-choice mode; -1 matches no position, so every row
     * binds as unselected until the first click.
     */
    private int posSelect = -1;
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        PlaceTypeXmEntity.PcnrVOSBean entity = list.get(position);
        // The holder may be recycled from another row, and detaching its old watcher first keeps
        // the setText calls below from writing into the previous row's bean.
        if (holder.watcher != null) {
            holder.mEdit.removeTextChangedListener(holder.watcher);
        }

        if (TextUtils.isEmpty(entity.getCztp())) {
            holder.ivSlTp.setVisibility(View.GONE);
        } else {
            holder.ivSlTp.setVisibility(View.VISIBLE);
            holder.ivSlTp.setOnClickListener(view -> openPhoto(entity,view));
        }
        if (!TextUtils.isEmpty(entity.getSftx())&&entity.getSftx().equals("1")){
            holder.layout.setVisibility(View.VISIBLE);
            holder.mText.setVisibility(View.GONE);
            holder.tv_title.setText(entity.getPcnr());
            if (!entity.isChoice()){
                holder.mEdit.setText("");
            } else {
                holder.mEdit.setText(entity.getEditString());
            }
        }else {
            holder.mText.setText(entity.getPcnr());
            holder.layout.setVisibility(View.GONE);
            holder.mText.setVisibility(View.VISIBLE);
        }
        // The new watcher captures this row's entity and is attached only after the field text has
        // been set, so filling the field in code does not count as user input.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is not written back, so after the field is cleared the bean keeps its
                // last non-empty entry.
                if (!TextUtils.isEmpty(editable)){
                    entity.setEditString(holder.mEdit.getText().toString());
                }
            }
        };
        holder.mEdit.addTextChangedListener(holder.watcher);
        //单选
        if (answerType ==0){

            // Every bind copies this comparison into the bean. For example, after a click on row 2
            // posSelect is 2, so row 2 gets the filled icon and true flags and every other rebound
            // row gets false.
            if (position == posSelect) {
                //选中状态
                holder.mImgCheck.setImageResource(R.mipmap.ic_choice_t);
                entity.setSelected(true);
                entity.setChoice(true);
            } else {
                //未选中状态
                holder.mImgCheck.setImageResource(R.mipmap.ic_choice_f);
                entity.setSelected(false);
                entity.setChoice(false);
            }

            //给每一行注册一个点击事件
            holder.itemView.setOnClickListener(view -> selectItem(position,view));
        }else {
            //多选
            if (entity.isSelected()){
                // Multi-choice treats selected as the source of truth and mirrors it into choice
                // on each bind.
                holder.mImgCheck.setImageResource(R.mipmap.ic_ddxz_lan_t);
                entity.setChoice(true);
            }else {
                holder.mImgCheck.setImageResource(R.mipmap.ic_ddx_t);
                entity.setChoice(false);
            }

            //给每一行注册一个点击事件
            holder.itemView.setOnClickListener(view -> toggleCheck(entity,holder,view));
        }


    }

    private void openPhoto(PlaceTypeXmEntity.PcnrVOSBean entity, View view) {
        // Hands the image path to PhotoActivity under the key path.
        XIntentUtil.redirectToNextActivity(context, PhotoActivity.class,"path",entity.getCztp());
    }

    /**
     * Records the clicked row and redraws all rows, so the rebind moves the flags and icon from
     * the previously selected row to this one.
     */
    private void selectItem(int position, View view) {
        posSelect = position;
        notifyDataSetChanged();
    }

    /**
     * Flips both flags together and swaps the icon on the holder directly without notifying the
     * adapter, since only this row changes.
     */
    static void toggleCheck(PlaceTypeXmEntity.PcnrVOSBean entity, Holder holder, View view) {
        if (entity.isChoice()){
            holder.mImgCheck.setImageResource(R.mipmap.ic_ddx_t);
            entity.setChoice(false);
            entity.setSelected(false);
        }else {
            holder.mImgCheck.setImageResource(R.mipmap.ic_ddxz_lan_t);
            entity.setChoice(true);
            entity.setSelected(true);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context =parent.getContext();
        View view =LayoutInflater.from(context)
                .inflate(R.layout.item_place_code_xm_choice_list,parent,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        protected ImageView mImgCheck;
        protected TextView mText;
        protected EditText mEdit;
        private LinearLayout layout;
        protected TextView tv_title;
        protected ImageView ivSlTp;
        protected TextWatcher watcher;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mImgCheck =itemView.findViewById(R.id.mCheck);
            mText =itemView.findViewById(R.id.mText);
            mEdit =itemView.findViewById(R.id.mEdit);
            layout =itemView.findViewById(R.id.lin);
            tv_title =itemView.findViewById(R.id.tv_title);
            ivSlTp =itemView.findViewById(R.id.iv_sl_tp);

        }
    }

    /**
     * Static entry points that forward to the private selectItem and openPhoto of the given
     * adapter instance.
     */
    public static void selectItem(PaiChaCodeXmChoiceAdapter adapter, int position, View view) {
        adapter.selectItem(position, view);
    }

    public static void openPhoto(PaiChaCodeXmChoiceAdapter adapter, PlaceTypeXmEntity.PcnrVOSBean entity, View view) {
        adapter.openPhoto(entity, view);
    }
}
