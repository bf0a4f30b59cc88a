/*
 * Shows an editable list of CanKuMsgEntity rows, each titled with a running number, with text
 * fields for getMc, getSxtXlh and getSxtYzm and an icon toggle for getSfSxt. onBindViewHolder
 * fills the fields from the entity. It then builds one TextWatcher per field that writes edits
 * back into that same entity; each watcher is attached only while its field has focus, through the
 * three focus helpers. The toggle goes through onTagClick, which keeps the icon's selected state,
 * the entity's SfSxt flag and the visibility of linXlh in step. The list is held by reference, so
 * edits and removals land directly in the caller's list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CanKuMsgEntity;

import java.util.List;

//添加-位置
public class CangKuAddListAdapter extends RecyclerView.Adapter<CangKuAddListAdapter.Holder>  {

    private Context context;
    /**
     * Kept by reference: the watchers and onTagClick change its entities in place, and removeItem
     * deletes from it directly.
     */
    private List<CanKuMsgEntity> list;

    public CangKuAddListAdapter(Context context, List<CanKuMsgEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an entity's id shifts when a row above it is removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CanKuMsgEntity canKuMsgEntity = list.get(position);
        // Numbering continues after getOldNum(): position 0 with getOldNum() 3 gives 4, so the
        // title shows the label followed by 4.
        int mark = position + 1 + canKuMsgEntity.getOldNum();
        holder.mBtTitleDel.setText("仓库" + mark);

        // Empty or null values are written as "" so a recycled holder does not keep the text of
        // the row it showed before.
        if (!TextUtils.isEmpty(canKuMsgEntity.getMc())){
            //有名称
            holder.mEtName.setText(canKuMsgEntity.getMc());
        }else {
            //无名称
            holder.mEtName.setText("");
        }

        if (!TextUtils.isEmpty(canKuMsgEntity.getSxtXlh())){
            holder.mEtXxtXlh.setText(canKuMsgEntity.getSxtXlh());
        }else {
            holder.mEtXxtXlh.setText("");
        }

        if (!TextUtils.isEmpty(canKuMsgEntity.getSxtYzm())){
            holder.mEtXxtYzm.setText(canKuMsgEntity.getSxtYzm());
        }else {
            holder.mEtXxtYzm.setText("");
        }

        // With SfSxt 0 the icon is unselected and SxtMc is cleared at bind time; any other value
        // counts as on.
        if (canKuMsgEntity.getSfSxt() == 0) {
            //关闭状态
            holder.mIvTag.setSelected(false);
            canKuMsgEntity.setSxtMc("");
        } else {
            //打开状态
            holder.mIvTag.setSelected(true);
        }

        //名称
        TextWatcher textWatcher = new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing the field leaves the previous Mc in the
                // entity; non-empty text is copied into both Mc and SxtMc, so the two stay equal.
                if (!TextUtils.isEmpty(s)){
                    canKuMsgEntity.setMc(s.toString());
                    //视频统一名称
                    canKuMsgEntity.setSxtMc(s.toString());
                }
            }
        };

        //添加焦点
        holder.mEtName.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChange(holder, textWatcher, v, hasFocus));

        //序列号
        TextWatcher textWatcherXlh = new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // As with the name, only non-empty text reaches the entity; this watcher writes
                // SxtXlh alone.
                if (!TextUtils.isEmpty(s)){
                    canKuMsgEntity.setSxtXlh(s.toString());
                }
            }
        };

        //序列号焦点
        holder.mEtXxtXlh.setOnFocusChangeListener((v, hasFocus) -> onXlhFocusChange(holder, textWatcherXlh, v, hasFocus));

        //验证码
        TextWatcher textWatcherYzm = new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Writes only SxtYzm, and again skips empty text.
                if (!TextUtils.isEmpty(s)){
                    canKuMsgEntity.setSxtYzm(s.toString());
                }
            }
        };

        //验证码焦点
        holder.mEtXxtYzm.setOnFocusChangeListener((v, hasFocus) -> onYzmFocusChange(holder, textWatcherYzm, v, hasFocus));

        //设置视频关闭打开
        holder.mIvTag.setOnClickListener(v -> onTagClick(holder, canKuMsgEntity, v));

        //删除
        holder.mBtTitleDel.setOnClickListener(v -> removeItem(position, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_cang_ku_add,parent,false);
        return new Holder(view);
    }

    /**
     * Static, so it holds no reference to the adapter; linXlh is the container that onTagClick
     * shows or hides.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView mBtTitleDel;
        EditText mEtName;
        ImageView mIvTag;
        LinearLayout linXlh;
        EditText mEtXxtXlh;
        EditText mEtXxtYzm;
        public Holder(@NonNull View view) {
            super(view);
            mBtTitleDel = view.findViewById(R.id.bt_title_del);
            mEtName = view.findViewById(R.id.et_name);
            mIvTag = view.findViewById(R.id.iv_tag);
            mEtXxtXlh = view.findViewById(R.id.et_xxt_xlh);
            mEtXxtYzm = view.findViewById(R.id.et_xxt_yzm);
            linXlh = view.findViewById(R.id.lin_xlh);
        }
    }


    /**
     * poistion is the value captured when the row was bound; the full notifyDataSetChanged rebinds
     * every row, so the delete handlers pick up the shifted positions before the next deletion.
     */
    private void removeItem(int poistion,View view) {
        list.remove(poistion);
        notifyDataSetChanged();
    }

    /**
     * Adding the watcher on focus and removing it on blur keeps the setText calls made while
     * binding, which fire any attached watcher, from writing back into the entity; a watcher is
     * live only while its field is focused.
     */
    private static void onNameFocusChange(Holder holder, TextWatcher textWatcher, View v, boolean hasFocus) {
        if (hasFocus) {// 此处为得到焦点时的处理内容
            holder.mEtName.addTextChangedListener(textWatcher);
        } else {// 此处为失去焦点时的处理内容
            holder.mEtName.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Same add-on-focus, remove-on-blur rule as onNameFocusChange, applied to mEtXxtXlh.
     */
    private static void onXlhFocusChange(Holder holder, TextWatcher textWatcher, View v, boolean hasFocus) {
        if (hasFocus) {// 此处为得到焦点时的处理内容
            holder.mEtXxtXlh.addTextChangedListener(textWatcher);
        } else {// 此处为失去焦点时的处理内容
            holder.mEtXxtXlh.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Same rule again, for mEtXxtYzm.
     */
    private static void onYzmFocusChange(Holder holder, TextWatcher textWatcher, View v, boolean hasFocus) {
        if (hasFocus) {// 此处为得到焦点时的处理内容
            holder.mEtXxtYzm.addTextChangedListener(textWatcher);
        } else {// 此处为失去焦点时的处理内容
            holder.mEtXxtYzm.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Toggles from the icon's selected state, not from the entity's flag. Switching off sets SfSxt
     * to 0, hides linXlh and clears SxtXlh, SxtYzm and SxtMc; switching on sets SfSxt to 1 and
     * shows linXlh but restores none of the cleared values.
     */
    static void onTagClick(Holder holder, CanKuMsgEntity canKuMsgEntity, View view) {
        //设置视频关闭打开
        if (holder.mIvTag.isSelected()) {
            //关闭状态
            holder.mIvTag.setSelected(false);
            canKuMsgEntity.setSfSxt(0);
            holder.linXlh.setVisibility(View.GONE);
            canKuMsgEntity.setSxtXlh("");
            canKuMsgEntity.setSxtYzm("");
            canKuMsgEntity.setSxtMc("");
        } else {
            //打开状态
            holder.mIvTag.setSelected(true);
            canKuMsgEntity.setSfSxt(1);
            holder.linXlh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry point that forwards to the instance removeItem; view is not read.
     */
    public static void removeItem(CangKuAddListAdapter adapter, int poistion, View view) {
        adapter.removeItem(poistion, view);
    }

    /**
     * These three forward unchanged to the name, SxtXlh and SxtYzm focus helpers respectively; v
     * is not read by any of them.
     */
    public static void onFirstInputFocusChange(Holder holder, TextWatcher textWatcher, View v, boolean hasFocus) {
        onNameFocusChange(holder, textWatcher, v, hasFocus);
    }

    public static void onSecondInputFocusChange(Holder holder, TextWatcher textWatcher, View v, boolean hasFocus) {
        onXlhFocusChange(holder, textWatcher, v, hasFocus);
    }

    public static void onThirdInputFocusChange(Holder holder, TextWatcher textWatcher, View v, boolean hasFocus) {
        onYzmFocusChange(holder, textWatcher, v, hasFocus);
    }
}
