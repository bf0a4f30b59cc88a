/*
 * Lists spec rows whose amount field writes into each bean's hxpMc and posts the bean on EventBus
 * after every edit, and shows a delete icon on some rows. So that binding does not report edits, a
 * row's watcher is attached only while its field has focus, and each bind first detaches the
 * watcher from the previous bind. Deleting removes the bean from the caller's own list, rebinds
 * every row and then posts the removed bean.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.utils.DecimalInputTextWatcher;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HxpRuKuAddListAdapter extends RecyclerView.Adapter<HxpRuKuAddListAdapter.Holder> {
    private Context context;

    private List<HxpGgIntBean> list;

    public HxpRuKuAddListAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the stored list itself, so it reflects both edits and removals.
     */
    public List<HxpGgIntBean> getList() {
        return list;
    }

    public void setData(List<HxpGgIntBean> mBwEntityList) {
        this.list = mBwEntityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_hxp_num, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HxpGgIntBean mBwEntity = list.get(position);
        holder.mTvTitle.setText(mBwEntity.getGgSl() + mBwEntity.getGgDw() + "/" + mBwEntity.getDw());
        holder.mTvResult.setText(mBwEntity.getSl() + mBwEntity.getDw());
        // Detaches the watcher from the previous bind, which still writes to the bean this row
        // showed before.
        holder.mEtMole.removeTextChangedListener(holder.mItemWatcher);
        // The text is filled while no item watcher is attached, so loading it posts nothing.
        holder.mEtMole.setText(StrUtils.getDev(mBwEntity.getHxpMc(), ""));
        // The delete icon shows only for beans with a non-empty zjtj; other rows cannot be removed
        // from the row.
        if (!TextUtils.isEmpty(mBwEntity.getZjtj())) {
            holder.ivDel.setVisibility(View.VISIBLE);
        } else {
            holder.ivDel.setVisibility(View.GONE);
        }

        TextWatcher mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change, every keystroke included, and stores the raw text, even
                // when empty, as hxpMc.
                mBwEntity.setHxpMc(s.toString());
                EventBus.getDefault().post(mBwEntity);
            }
        };
        holder.mEtMole.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(holder, mWatcher, v, hasFocus));
        holder.mItemWatcher = mWatcher;
        // The focus listener fires only when focus changes, so a field that already has focus gets
        // the new watcher here.
        if (holder.mEtMole.hasFocus()) {
            holder.mEtMole.addTextChangedListener(mWatcher);
        }
        // position is captured at bind time; removeItem rebinds every row through
        // notifyDataSetChanged, which refreshes each row's captured position.
        holder.ivDel.setOnClickListener(v -> removeItem(position, mBwEntity, v));
    }

    // The watcher is only attached while the field has focus, so rebinding the text does not report changes
    static void onFocusChange(Holder holder, TextWatcher textWatcher, View view, boolean hasFocus) {
        if (hasFocus) {
            holder.mEtMole.addTextChangedListener(textWatcher);
        } else {
            holder.mEtMole.removeTextChangedListener(textWatcher);
        }
    }

    private void removeItem(int pos, HxpGgIntBean entity, View view) {
        // Removes by index from the shared list, so pos must still point at this bean; the bean is
        // already out of the list when it is posted.
        list.remove(pos);
        notifyDataSetChanged();
        EventBus.getDefault().post(entity);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private View view;
        TextView mTvTitle;
        TextView mTvResult;
        EditText mEtMole;
        ImageView ivDel;
        TextWatcher mItemWatcher;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mEtMole = itemView.findViewById(R.id.et_mole);
            mTvResult = itemView.findViewById(R.id.tv_result);
            ivDel = itemView.findViewById(R.id.iv_del);
            // Stays attached for the holder's whole life, while the item watcher comes and goes
            // with focus.
            mEtMole.addTextChangedListener(new DecimalInputTextWatcher(mEtMole, 6, 1));
        }
    }

    /**
     * Performs the same removal and post as tapping a row's delete icon.
     */
    public static void onItemClick(HxpRuKuAddListAdapter adapter, int pos, HxpGgIntBean entity, View view) {
        adapter.removeItem(pos, entity, view);
    }
}
