/*
 * Backs a list view of file names, picking an icon from each name's extension and opening the file
 * in a viewer when its row is tapped. getView inflates or reuses a row, fills it from the string
 * at that position, and attaches a click listener that hands the same name to openFile. openFile
 * repeats the image and video extension tests from getView to choose PhotoActivity,
 * VideoIjkActivity or FileShowActivity, and passes the name in a Bundle. The context given to the
 * constructor is the one used to start those screens.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.FileShowActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoIjkActivity;

import java.util.List;

public class FileAllTypeStringAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public FileAllTypeStringAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows zero rows instead of throwing a
        // NullPointerException.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A fresh row is inflated only when the list view has none to recycle; the Holder stored
        // as the tag lets reused rows skip the findViewById lookups.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xie_file, parent, false);
            holder.mImageAdd = convertView.findViewById(R.id.image_add);
            holder.mTvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        String fileName = list.get(position);
        holder.mTvName.setText(fileName);
        // Extension tests are case-sensitive and the first match wins, so "Report.PDF" gets no pdf
        // icon and falls through to the default icon in the final branch.
        if (fileName.endsWith(".pdf")) {
            holder.mImageAdd.setImageResource(R.mipmap.ic_pdf);
        } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {          // PPT 文件
            holder.mImageAdd.setImageResource(R.mipmap.ic_file_ppt);
        } else if (fileName.endsWith(".txt") ) {       // TXT 文件
            holder.mImageAdd.setImageResource(R.mipmap.ic_file_txt);
        } else if (fileName.endsWith(".zip") || fileName.endsWith(".z7") || fileName.endsWith(".rar")) {          // 压缩文件
            holder.mImageAdd.setImageResource(R.mipmap.ic_file_zip);
        } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {      // Excel 文件
            holder.mImageAdd.setImageResource(R.mipmap.ic_file_exe);
        } else if (fileName.endsWith(".img") || fileName.endsWith(".png")|| fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) { // 图片文件
            holder.mImageAdd.setImageResource(R.mipmap.ic_file_img);
        } else if (fileName.endsWith(".mp4") || fileName.endsWith(".wmv") || fileName.endsWith(".avi")
                || fileName.endsWith(".rm") || fileName.endsWith(".ram")) {          // 视频文件
            holder.mImageAdd.setImageResource(R.mipmap.ic_file_video);
        } else if (fileName.endsWith(".mp3") || fileName.endsWith(".wma") || fileName.endsWith(".aac")) {          // 音频文件
            holder.mImageAdd.setImageResource(R.mipmap.ic_file_mp3);
        } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {          // 文档文件
            holder.mImageAdd.setImageResource(R.mipmap.ic_file_word);
        } else {
            holder.mImageAdd.setImageResource(R.mipmap.ic_file_wz);
        }
        // The listener is replaced on every bind, so a recycled row opens the name now at its
        // position and not the one it showed before.
        convertView.setOnClickListener(v -> openFile(fileName, v));
        return convertView;
    }

    public class Holder {
        TextView mTvName;
        ImageView mImageAdd;

        private Holder() {
        }
    }

    private void openFile(String fileName, View v) {
        Bundle bundle = new Bundle();
        // Only image and video extensions get their own viewers; these lists must stay in step
        // with the icon tests in getView, or a row's icon and its viewer will disagree.
        if (fileName.endsWith(".img") || fileName.endsWith(".png")|| fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) { // 图片文件
            bundle.putString("path", fileName);
            XIntentUtil.redirectToNextActivity(context, PhotoActivity.class, bundle);
        } else if (fileName.endsWith(".mp4") || fileName.endsWith(".wmv") || fileName.endsWith(".avi")
                || fileName.endsWith(".rm") || fileName.endsWith(".ram")) {          // 视频文件
            bundle.putString("path", fileName);
            XIntentUtil.redirectToNextActivity(context, VideoIjkActivity.class, bundle);
        } else {
            // Any other type, pdf and office files included, goes to FileShowActivity with an
            // empty title and the name passed as its url.
            bundle.putString("title", "");
            bundle.putString("url", fileName);
            XIntentUtil.redirectToNextActivity(context, FileShowActivity.class, bundle);
        }
    }

    /**
     * Static entry that runs the same opening logic as a row tap, for callers that hold the
     * adapter and a file name.
     */
    public static void onItemClickDispatch(FileAllTypeStringAdapter adapter, String fileName, View view) {
        adapter.openFile(fileName, view);
    }
}
