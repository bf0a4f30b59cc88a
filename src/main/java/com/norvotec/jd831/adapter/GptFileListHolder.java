/*
 * Lists the attachments of one chat reply as numbered text rows and opens the one that is tapped.
 * Each list element is a pair: the first string is the title and the second is the file path or
 * address. onBindViewHolder shows the title with its number and binds a click that passes both
 * strings to openFile. openFile sends images to PhotoActivity and everything else to
 * FileShowActivity, adding an upload marker to the Bundle in both cases.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.FileShowActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;

import java.util.List;

public class GptFileListHolder extends RecyclerView.Adapter<GptFileListHolder.Holder> {

    private Context context;
    private List<List<String>> list;

    public GptFileListHolder(Context context, List<List<String>> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each inner list needs at least two entries, or get(1) throws; e.g. ["a.pdf", path] at
        // position 0 is shown as 附件1:a.pdf.
        String title = list.get(position).get(0);
        holder.tvTitle.setText("附件" + (position + 1) + ":" + title);
        String filePath = list.get(position).get(1);
        holder.itemView.setOnClickListener(v -> openFile(title, filePath, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the context passed to the constructor, which is the same context
        // later used to start the viewer activities.
        View view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    private void openFile(String title, String filePath, View v) {
        // The type is judged from the path, not the title, and the test is case-sensitive, so
        // "x.PNG" opens in FileShowActivity.
        if (filePath.endsWith(".img") || filePath.endsWith(".png") || filePath.endsWith(".jpg") || filePath.endsWith(".jpeg")) { // 图片文件
            Bundle bundle = new Bundle();
            bundle.putString("upload", "upload");
            bundle.putString("path", filePath);
            XIntentUtil.redirectToNextActivity(context, PhotoActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", filePath);
            bundle.putString("upload", "upload");
            XIntentUtil.redirectToNextActivity(context, FileShowActivity.class, bundle);
        }
    }

    /**
     * Static entry that opens an attachment the same way a row tap does.
     */
    public static void onFileItemClickDispatch(GptFileListHolder holder, String title, String filePath, View view) {
        holder.openFile(title, filePath, view);
    }
}
