/*
 * Binds FileBean entries into RecyclerView rows that show name, size and date, and reports taps as
 * row positions. onCreateViewHolder inflates the row and records the parent's context. Each Holder
 * looks up its views once and clips the icon to a rounded rectangle. onBindViewHolder fills the
 * text and, only if a listener is already set, wires the row's click to notifyItemClick, which
 * forwards the position to that listener.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.FileBean;

import java.util.List;

public class FileSelectAdapter extends RecyclerView.Adapter<FileSelectAdapter.Holder> {
    private Context context;
    private List<FileBean> list;
    protected OnItemClickListener onItemClickListener;
    private int type;
    public FileSelectAdapter(List<FileBean> list){this.list = list;}
    @Override
    public int getItemCount() {
        // Requires a non-null list, since size() is called on it directly.
        return list.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){this.onItemClickListener = onItemClickListener; }
    public void setType(int type){this.type = type;}
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.size.setText(list.get(position).getFileSize());
        holder.date.setText(list.get(position).getDate());
        // A listener set after rows are bound reaches them only when they are bound again, so set
        // it before the adapter is attached.
        if(onItemClickListener != null){
            // The callback gets the position captured at bind time, e.g. 3 for the fourth row, not
            // a position looked up again at tap time.
            holder.view.setOnClickListener(view -> notifyItemClick(position, view));
        }
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context = parent.getContext());
        View v = inflater.inflate(R.layout.item_file_select,parent,false);
        return new Holder(v);
    }

    public class Holder extends RecyclerView.ViewHolder {
        View view;
        ImageView icon;
        TextView name;
        TextView size;
        TextView date;
        public Holder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            icon = itemView.findViewById(R.id.file_select_item_icon);
            name = itemView.findViewById(R.id.file_select_item_name);
            size = itemView.findViewById(R.id.file_select_item_length);
            date = itemView.findViewById(R.id.file_select_item_date);
            // The outline is computed from the icon's current size each time it is requested, so
            // the 6-pixel corner radius follows layout changes; setClipToOutline then cuts the
            // drawn image to that shape.
            icon.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, icon.getWidth(), icon.getHeight(), 6);
                }
            });
            icon.setClipToOutline(true);
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }

    private void notifyItemClick(int position, View view) {
        onItemClickListener.onClick(position);
    }

    /**
     * Static entry that fires the listener for a position as if that row were tapped; it needs a
     * listener to have been set first.
     */
    public static void onItemClickDispatch(FileSelectAdapter adapter, int position, View view) {
        adapter.notifyItemClick(position, view);
    }
}
