/*
 * Backs an editable form list where each row edits one AssistanceNrBean through four text fields
 * and a delete icon. The adapter stores the caller's list reference without copying it. Every
 * keystroke is therefore written straight into the caller's beans, and a delete removes the bean
 * from that same list. Positions are resolved when an event fires, not when the row was bound, so
 * that edits and deletes land on the right bean after rows shift. dispatchRemoveClick exposes the
 * private delete path as a static call.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.assistance.AssistanceNrBean;

import java.util.List;

public class AssistanceTeamAddListAdapter extends RecyclerView.Adapter<AssistanceTeamAddListAdapter.Holder> {
    private Context context;
    private List<AssistanceNrBean> list;

    public AssistanceTeamAddListAdapter(Context context, List<AssistanceNrBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void removeItem(final Holder holder, View view) {
        // getAdapterPosition reflects earlier deletions, unlike the bind-time position. It returns
        // -1 while the holder has no valid position, and in that case the tap is ignored.
        final int clickPosition = holder.getAdapterPosition();
        if (clickPosition != -1) {
            list.remove(clickPosition);
            // A full refresh rebinds every row, because all rows after the removed index move up
            // by one; removing index 1 of 4 shifts rows 2 and 3 to 1 and 2.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        AssistanceNrBean bean = list.get(position);
        // These setText calls run before this bind's watchers are added. Watchers attached during
        // earlier binds of the same holder still fire, and they write the new text into the bean
        // at the holder's current adapter position.
        holder.mEtName.setText(bean.getXm());
        holder.mEtRelative.setText(bean.getLxdh());
        holder.mEtPosition.setText(bean.getZw());
        holder.mEtRemark.setText(bean.getBz());


        // Each field has its own watcher that copies the full text into the matching bean setter
        // after every change. The position is looked up on each edit, and an edit made while the
        // position is -1 is not stored.
        holder.mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final int clickPosition = holder.getAdapterPosition();
                if (clickPosition != -1) {
                    list.get(clickPosition).setXm(s.toString());
                }
            }
        });

        // Edits to this field go to setLxdh, using the same position lookup.
        holder.mEtRelative.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final int clickPosition = holder.getAdapterPosition();
                if (clickPosition != -1) {
                    list.get(clickPosition).setLxdh(s.toString());
                }
            }
        });

        // Edits to this field go to setZw, using the same position lookup.
        holder.mEtPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final int clickPosition = holder.getAdapterPosition();
                if (clickPosition != -1) {
                    list.get(clickPosition).setZw(s.toString());
                }
            }
        });

        // Edits to this field go to setBz, using the same position lookup.
        holder.mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final int clickPosition = holder.getAdapterPosition();
                if (clickPosition != -1) {
                    list.get(clickPosition).setBz(s.toString());
                }
            }
        });

        // Deleting goes through removeItem, which works out the row's current position when tapped
        // rather than using the bind-time position.
        holder.mIvCha.setOnClickListener(view -> removeItem(holder, view));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_assistance_talk_neirong_add, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        EditText mEtName;
        EditText mEtRelative;
        EditText mEtPosition;
        EditText mEtRemark;
        ImageView mIvCha;


        public Holder(@NonNull View itemView) {
            super(itemView);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtRelative = itemView.findViewById(R.id.et_relative);
            mEtPosition = itemView.findViewById(R.id.et_position);
            mEtRemark = itemView.findViewById(R.id.et_remark);
            mIvCha = itemView.findViewById(R.id.iv_cha);
        }
    }

    /**
     * Runs the private delete path on the given adapter and holder, with the same -1 guard.
     */
    public static void dispatchRemoveClick(AssistanceTeamAddListAdapter adapter, Holder holder, View view) {
        adapter.removeItem(holder, view);
    }
}
