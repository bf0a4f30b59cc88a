/*
 * Lists OssFileEntity items as rows that show the name from getMc and a type icon chosen from the
 * save path's extension. Tapping a row goes through openFile. Image extensions open PhotoActivity
 * with the path, and every other file opens FileShowActivity with the name as title and the path
 * as url, both with an "upload" extra. invokeOpenFile lets other code start the same routing for a
 * given item.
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
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.ui.common.FileShowActivity;
import com.norvotec.jd831.ui.common.PhotoActivity;

import java.util.List;

public class FileAllType1Adapter extends BaseAdapter {
    private List<OssFileEntity> list;
    private Context context;
    public FileAllType1Adapter(Context context, List<OssFileEntity>  list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return list == null ? 0 : list.size();
    }

    @Override
    public OssFileEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder vh;
        if (convertView == null) {
            vh = new Holder();
            // Inflating against parent with attachToRoot false builds the row's layout params from
            // parent and leaves attaching the row to the list itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xie_file, parent, false);
            vh.mImageAdd = convertView.findViewById(R.id.image_add);
            vh.mTvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(vh);
        } else {
            vh = (Holder) convertView.getTag();
        }

        OssFileEntity ossFile = list.get(position);
        vh.mTvName.setText(ossFile.getMc());
        // The first matching suffix wins and matching is case-sensitive, so "scan.JPG" falls
        // through to ic_file_wz. Unlike FileAllAddAdapter, images and videos get fixed icons here
        // rather than loaded previews.
        if (ossFile.getSavePath().endsWith(".pdf")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_pdf);
        } else if (ossFile.getSavePath().endsWith(".ppt") || ossFile.getSavePath().endsWith(".pptx")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_ppt);
        } else  if (ossFile.getSavePath().endsWith(".txt")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_txt);
        } else if (ossFile.getSavePath().endsWith(".zip") || ossFile.getSavePath().endsWith(".z7")
                || ossFile.getSavePath().endsWith(".rar")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_zip);
        } else if ( ossFile.getSavePath().endsWith(".xls") || ossFile.getSavePath().endsWith(".xlsx")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_exe);
        } else if ( ossFile.getSavePath().endsWith(".img") || ossFile.getSavePath().endsWith(".png")
                || ossFile.getSavePath().endsWith(".jpg") || ossFile.getSavePath().endsWith(".jpeg")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_img);
        } else if ( ossFile.getSavePath().endsWith(".mp4") || ossFile.getSavePath().endsWith(".wmv")
                || ossFile.getSavePath().endsWith(".avi") || ossFile.getSavePath().endsWith(".rm")|| ossFile.getSavePath().endsWith(".ram")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_video);
        }  else if ( ossFile.getSavePath().endsWith(".mp3") || ossFile.getSavePath().endsWith(".wma")|| ossFile.getSavePath().endsWith(".aac")){
            vh.mImageAdd.setImageResource(R.mipmap.ic_file_mp3);
        }  else if ( ossFile.getSavePath().endsWith(".doc") || ossFile.getSavePath().endsWith(".docx")){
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

    private void openFile(OssFileEntity info) {
        // Only these four suffixes go to PhotoActivity; videos, audio and everything else go to
        // FileShowActivity. For example, "clip.mp4" opens FileShowActivity with url "clip.mp4".
        if (info.getSavePath().endsWith(".img") || info.getSavePath().endsWith(".png")
                || info.getSavePath().endsWith(".jpg") || info.getSavePath().endsWith(".jpeg")) {
            Bundle bundle = new Bundle();
            // Both routes carry the same "upload" extra alongside their own keys.
            bundle.putString("upload", "upload");
            bundle.putString("path", info.getSavePath());
            XIntentUtil.redirectToNextActivity(context, PhotoActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", info.getMc());
            bundle.putString("url", info.getSavePath());
            bundle.putString("upload", "upload");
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
    public static void invokeOpenFile(FileAllType1Adapter adapter, OssFileEntity info, View view) {
        adapter.openFile(info);
    }
}
