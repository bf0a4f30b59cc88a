/*
 * A list adapter for input-tip search results. Each row shows the tip's name, and its district
 * joined to its address, in a layout whose delete button is always hidden. It keeps the supplied
 * list by reference and getResultList returns that same list. Changes the caller makes to the list
 * show up after notifyDataSetChanged.
 */
package com.norvotec.jd831.ui.common.maps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.norvotec.jd831.R;

import java.util.List;

public class MapPickSearchAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Tip> resultList;

    public MapPickSearchAdapter(Context context, List<Tip> datas) {
        this.resultList = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public Object getItem(int position) {
        // The position indexes the list passed to the constructor.
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when there is no view to reuse, and its holder is stored in
            // the tag.
            convertView = this.mInflater.inflate(R.layout.item_map_address_mark, parent, false);
            holder = new MyViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_gk_name);
            holder.subtitleView = convertView.findViewById(R.id.tv_gk_addr);
            holder.btDel = convertView.findViewById(R.id.bt_del);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        Tip poiItem = resultList.get(position);
        holder.titleView.setText(poiItem.getName());
        // District and address are joined with no separator.
        holder.subtitleView.setText(poiItem.getDistrict() + poiItem.getAddress());

        // The shared row layout has a delete button, which this list never shows.
        holder.btDel.setVisibility(View.GONE);

        return convertView;
    }

    public class MyViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView btDel;

        private MyViewHolder() {}
    }

    public List<Tip> getResultList() {
        return resultList;
    }
}
