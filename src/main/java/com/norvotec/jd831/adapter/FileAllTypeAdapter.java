/*
 * Lists SendFileEntity items as rows that show the name from getMc and a type icon chosen from the
 * extension of getLj, which is also passed on as the file's path or url. A row tap goes through
 * openFile. Images go to PhotoActivity and videos to VideoIjkActivity, each with a "path" extra,
 * and everything else goes to FileShowActivity with "title" and "url". invokeOpenFile gives other
 * code the same routing.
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
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.ui.common.FileShowActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.VideoIjkActivity;

import java.util.List;

public class FileAllTypeAdapter extends BaseAdapter {
    private List<SendFileEntity> list;
    private Context context;
    public FileAllTypeAdapter(Context context, List<SendFileEntity>  list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return list == null ? 0 : list.size();
    }

    @Override
    public SendFileEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The Holder caches the name and icon views in the row's tag, so recycled rows skip
        // findViewById.
        Holder vh;
        if (convertView == null) {
            vh = new Holder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xie_file, parent, false);
            vh.mImageAdd = convertView.findViewById(R.id.image_add);
            vh.mTvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(vh);
        } else {
            vh = (Holder) convertView.getTag();
        }

        SendFileEntity ossFile = list.get(position);
        vh.mTvName.setText(ossFile.getMc());
        // Suffix matching is case-sensitive and stops at the first group that matches. For
        // example, "report.xlsx" shows ic_file_exe and "a.DOCX" shows ic_file_wz.
        if (ossFile.getLj().endsWith(".pdf")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_pdf);
        } else if (ossFile.getLj().endsWith(".ppt") || ossFile.getLj().endsWith(".pptx")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_ppt);
        } else  if (ossFile.getLj().endsWith(".txt")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_txt);
        } else if (ossFile.getLj().endsWith(".zip") || ossFile.getLj().endsWith(".z7")
                || ossFile.getLj().endsWith(".rar")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_zip);
        } else if ( ossFile.getLj().endsWith(".xls") || ossFile.getLj().endsWith(".xlsx")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_exe);
        } else if ( ossFile.getLj().endsWith(".img") || ossFile.getLj().endsWith(".png")
                || ossFile.getLj().endsWith(".jpg") || ossFile.getLj().endsWith(".jpeg")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_img);
        } else if ( ossFile.getLj().endsWith(".mp4") || ossFile.getLj().endsWith(".wmv")
                || ossFile.getLj().endsWith(".avi") || ossFile.getLj().endsWith(".rm")|| ossFile.getLj().endsWith(".ram")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_video);
        }  else if ( ossFile.getLj().endsWith(".mp3") || ossFile.getLj().endsWith(".wma")|| ossFile.getLj().endsWith(".aac")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_mp3);
        }  else if ( ossFile.getLj().endsWith(".doc") || ossFile.getLj().endsWith(".docx")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_word);
        } else {
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_wz);
        }
        // The listener is replaced on every bind and captures this bind's entity, so a recycled
        // row opens the item it currently shows.
        convertView.setOnClickListener(view -> {
            openFile(ossFile);
        });
        return convertView;
    }

    private void openFile(SendFileEntity info) {
        // One Bundle serves whichever branch runs, and each branch writes only its own keys. No
        // "upload" extra is set here.
        Bundle bundle = new Bundle();
        if (info.getLj().endsWith(".img") || info.getLj().endsWith(".png")
                || info.getLj().endsWith(".jpg") || info.getLj().endsWith(".jpeg")) {
            bundle.putString("path", info.getLj());
            XIntentUtil.redirectToNextActivity(context, PhotoActivity.class, bundle);
        } else if ( info.getLj().endsWith(".mp4") || info.getLj().endsWith(".wmv")
                || info.getLj().endsWith(".avi") || info.getLj().endsWith(".rm") || info.getLj().endsWith(".ram")) {
            // Video suffixes open VideoIjkActivity. For example, "talk.wmv" goes here, while
            // "talk.mp3" falls through to FileShowActivity.
            bundle.putString("path", info.getLj());
            XIntentUtil.redirectToNextActivity(context, VideoIjkActivity.class, bundle);
        } else {
            bundle.putString("title", info.getMc());
            bundle.putString("url", info.getLj());
            XIntentUtil.redirectToNextActivity(context, FileShowActivity.class, bundle);
        }
    }

    public class Holder {
        ImageView mImageAdd;
        TextView mTvName;

        private Holder() {}
    }

    /**
     * A static entry point, so code holding the adapter can open an item exactly as a row tap
     * would, using the adapter's stored context.
     */
    public static void invokeOpenFile(FileAllTypeAdapter adapter, SendFileEntity info, View view) {
        adapter.openFile(info);
    }
}
