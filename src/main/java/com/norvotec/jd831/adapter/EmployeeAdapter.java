/*
 * Shows employees in a RecyclerView with name, position, phone, ID number and email, showing "-"
 * for any empty field. Each row's edit and delete buttons report the employee and its position
 * through the listener from setOnItemActionListener. The position is read when the button is
 * tapped, not when the row is bound, so rows that have moved after inserts or removals still
 * report the right element. The static bridge methods forward to the private click handlers.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.EmployeeVO;

import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.Holder> {
    private Context context;
    private List<EmployeeVO> list;
    
    public EmployeeAdapter(Context context, List<EmployeeVO> list) {
        this.context = context;
        this.list = list;
    }
    
    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }
    
    @NonNull
    @Override
    public EmployeeAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_employee, parent, false);
        return new Holder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull EmployeeAdapter.Holder holder, int position) {
        EmployeeVO employee = list.get(position);
        // TextUtils.isEmpty treats both null and "" as missing. For example, an employee with no
        // email shows "-" in that field.
        holder.tvName.setText(TextUtils.isEmpty(employee.getXm()) ? "-" : employee.getXm());
        holder.tvPosition.setText(TextUtils.isEmpty(employee.getZw()) ? "-" : employee.getZw());
        holder.tvPhone.setText(TextUtils.isEmpty(employee.getLxdh()) ? "-" : employee.getLxdh());
        holder.tvIdCard.setText(TextUtils.isEmpty(employee.getZjhm()) ? "-" : employee.getZjhm());
        holder.tvEmail.setText(TextUtils.isEmpty(employee.getEmail()) ? "-" : employee.getEmail());
        
        // The holder is captured instead of the bind-time position, so each handler can ask for
        // the holder's current position.
        holder.tvBtnEdit.setOnClickListener(v -> onEditClick(holder, v));
        holder.tvBtnDelete.setOnClickListener(v -> onDeleteClick(holder, v));
    }

    private void onEditClick(Holder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the row has been removed or its position is pending, and such taps are
        // ignored.
        if (position == RecyclerView.NO_POSITION) return;
        if (onItemActionListener != null) {
            // The employee is read from the list at the current position. If there is no listener,
            // nothing happens.
            onItemActionListener.onEdit(list.get(position), position);
        }
    }

    private void onDeleteClick(Holder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        // Follows the same position check as onEditClick. Removing the item and notifying the
        // adapter is left to the listener.
        if (position == RecyclerView.NO_POSITION) return;
        if (onItemActionListener != null) {
            onItemActionListener.onDelete(list.get(position), position);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPosition;
        private TextView tvPhone;
        private TextView tvIdCard;
        private TextView tvEmail;
        private TextView tvBtnEdit;
        private TextView tvBtnDelete;
        
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvIdCard = itemView.findViewById(R.id.tv_id_card);
            tvEmail = itemView.findViewById(R.id.tv_email);
            tvBtnEdit = itemView.findViewById(R.id.tv_btn_edit);
            tvBtnDelete = itemView.findViewById(R.id.tv_btn_delete);
        }
    }
    
    /**
     * Null until setOnItemActionListener is called, and both handlers check for that.
     */
    private OnItemActionListener onItemActionListener;
    
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.onItemActionListener = listener;
    }
    
    /**
     * The position passed is the binding adapter position at the moment of the tap.
     */
    public interface OnItemActionListener {
        void onEdit(EmployeeVO employee, int position);
        void onDelete(EmployeeVO employee, int position);
    }

    /**
     * Forwards to the private handler, with the same NO_POSITION and listener checks.
     */
    public static void bridgeEditClick(EmployeeAdapter adapter, Holder holder, View view) {
        adapter.onEditClick(holder, view);
    }

    public static void bridgeDeleteClick(EmployeeAdapter adapter, Holder holder, View view) {
        adapter.onDeleteClick(holder, view);
    }
}
