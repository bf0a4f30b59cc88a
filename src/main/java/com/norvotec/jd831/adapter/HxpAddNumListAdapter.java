/*
 * Lists spec rows, each with an editable amount. Every accepted edit is written into that row's
 * HxpGgIntBean as hxpMc and jy, and the bean is posted on EventBus for subscribers. setData keeps
 * the caller's list and getList returns the same reference, so the caller can read the edited
 * beans from it. Each holder keeps its current amount watcher so that binding can swap it and keep
 * edits tied to the bean on screen.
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

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.utils.DecimalInputTextWatcher;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HxpAddNumListAdapter extends RecyclerView.Adapter<HxpAddNumListAdapter.Holder> {
    private Context context;

    private List<HxpGgIntBean> list;

    public HxpAddNumListAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        // Before setData, or with a null list, there are no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<HxpGgIntBean> getList() {
        return list;
    }

    public void setData(List<HxpGgIntBean> mBwEntityList) {
        this.list = mBwEntityList;
        // Every row is rebound, which also replaces each row's amount watcher.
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
        // The title is ggSl, ggDw, "/" and dw joined; for example ggSl 500, ggDw "g" and dw "box"
        // give "500g/box". The result line shows sl followed by dw.
        holder.mTvTitle.setText(mBwEntity.getGgSl() + mBwEntity.getGgDw() + "/" + mBwEntity.getDw());
        holder.mTvResult.setText(mBwEntity.getSl() + mBwEntity.getDw());
        // The old watcher still points at the bean the row showed before, so it must come off
        // before setText, or loading this row's text would write into that other bean and post it.
        if (holder.mMoleWatcher != null) {
            holder.mEtMole.removeTextChangedListener(holder.mMoleWatcher);
        }
        String amount = mBwEntity.getHxpMc();
        // A stored amount that is null, empty or "0" leaves the field blank instead of showing 0.
        holder.mEtMole.setText(TextUtils.isEmpty(amount) || "0".equals(amount) ? "" : amount);
        // Added only after setText, so filling the field while binding does not fire it.
        holder.mEtMole.addTextChangedListener(holder.mMoleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String value = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                // Empty input, or a lone decimal point, counts as zero: hxpMc becomes "0" and jy
                // is computed from sl minus "0".
                if (TextUtils.isEmpty(s) || ".".contentEquals(s)) {
                    mBwEntity.setHxpMc("0");
                    mBwEntity.setJy(StrUtils.subtract(mBwEntity.getSl() + "", "0"));
                    EventBus.getDefault().post(mBwEntity);
                } else {
                    double valueDouble = Double.parseDouble(s.toString());
                    // An amount above sl is refused. For example, with sl 5, typing 7 shows a
                    // toast and clears the field, and the clearing runs this watcher again with
                    // empty text, so hxpMc becomes "0". Typing 2 instead stores "2" and sets jy to
                    // StrUtils.subtract with sl as text and "2".
                    if (valueDouble > mBwEntity.getSl()) {
                        XToastUtil.showToast(context, "已超过库存数量，请重新输入");
                        holder.mEtMole.setText("");
                        value = s.toString();
                    } else {
                        mBwEntity.setHxpMc(s.toString());
                        mBwEntity.setJy(StrUtils.subtract(mBwEntity.getSl() + "", s.toString()));
                        EventBus.getDefault().post(mBwEntity);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        private View view;
        TextView mTvTitle;
        TextView mTvResult;
        EditText mEtMole;
        TextWatcher mMoleWatcher;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mEtMole = itemView.findViewById(R.id.et_mole);
            mTvResult = itemView.findViewById(R.id.tv_result);
            // Stays attached for the holder's whole life, unlike mMoleWatcher, which is replaced
            // on every bind.
            mEtMole.addTextChangedListener(new DecimalInputTextWatcher(mEtMole, 6, 1));
        }
    }
}
