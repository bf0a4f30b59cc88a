/*
 * Shows one row per upload record, with a title made of a fixed label and the record's entry time.
 * Below the title, a grid holds the record's attachments. Photos from getZp and videos from getSp
 * are copied into a new list, photos first, and handed to a new ImaVideoShowAdapter.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SendFileEntity;
import com.norvotec.jd831.bean.XuanJiaoScInfoEntity;
import com.norvotec.jd831.widget.XGridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/*
 * 宣教-全部附件
 */
public class XuanJiaoAllFileAdapter extends RecyclerView.Adapter<XuanJiaoAllFileAdapter.Holder> {

    private Context context;
    private List<XuanJiaoScInfoEntity> list;

    public XuanJiaoAllFileAdapter(Context mContext, List<XuanJiaoScInfoEntity> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_xuan_jiao_all_file, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final XuanJiaoScInfoEntity bean = list.get(position);

        holder.mTvTitle.setText("现场视频图片　" + bean.getLrsj());
        // Built fresh on each bind so a recycled row never keeps files from a record shown before.
        ArrayList<SendFileEntity> sfList = new ArrayList<>();

        // A null or empty list adds nothing. For example, 2 photos and no video list give a 2-item
        // grid.
        if (bean.getZp() != null && bean.getZp().size() > 0) {
            sfList.addAll(bean.getZp());
        }

        if (bean.getSp() != null && bean.getSp().size() > 0) {
            // Videos follow the photos, so 2 photos and 1 video give the order photo, photo,
            // video.
            sfList.addAll(bean.getSp());
        }

        // A new grid adapter replaces any earlier one each time the row is bound.
        holder.mGridAll.setAdapter(new ImaVideoShowAdapter(sfList));
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView mTvTitle;
        XGridViewForScrollView mGridAll;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mGridAll = itemView.findViewById(R.id.grid_all);
        }
    }
}
