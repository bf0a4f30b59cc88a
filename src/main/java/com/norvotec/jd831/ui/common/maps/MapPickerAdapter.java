/*
 * A list adapter for picking a location from POIs, with no filtering. Positions map directly onto
 * the supplied list. Row 0 shows centerTitle, and centerAddress if set, whenever centerTitle is
 * non-empty. iconView is shown only on the row at notifyTip. Setters do not refresh the list, so
 * the caller must call notifyDataSetChanged.
 */
package com.norvotec.jd831.ui.common.maps;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.norvotec.jd831.R;

import java.util.List;

public class MapPickerAdapter extends BaseAdapter {

    private Context context;
    private List<PoiItem> resultList;
    /**
     * Position of the row whose icon is shown; it starts at 0, so the first row is marked until
     * setNotifyTip is called.
     */
    private int notifyTip;
    private double centerLatitude;
    /**
     * The center coordinates are only stored and returned; getView does not read them.
     */
    private double centerLongitude;
    private String centerTitle;
    private String centerAddress;


    public MapPickerAdapter(Context context, List<PoiItem> resultList) {
        this.resultList = resultList;
        this.context = context;
        this.notifyTip = 0;
    }


    public void setNotifyTip(int position) {
        this.notifyTip = position;
    }

    public void setCenterCoordinates(double latitude, double longitude) {
        this.centerLatitude = latitude;
        this.centerLongitude = longitude;
    }

    /**
     * Returns a new array holding latitude and then longitude.
     */
    public double[] getCenterCoordinates() {
        double[] coordinates = new double[2];
        coordinates[0] = centerLatitude;
        coordinates[1] = centerLongitude;
        return coordinates;
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
    }

    public void setCenterAddress(String centerAddress) {
        this.centerAddress = centerAddress;
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    @Override
    public int getCount() {
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A row is inflated only when there is no view to reuse.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_map_address_pick, parent, false);
            holder = new MyViewHolder();
            holder.titleView = convertView.findViewById(R.id.title);
            holder.subtitleView = convertView.findViewById(R.id.subtitle);
            holder.iconView = convertView.findViewById(R.id.iconView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        PoiItem poiItem = resultList.get(position);
        if (poiItem == null) {
            return convertView;
        }

        // A row whose latitude or longitude is exactly 0 is returned without setting its text or
        // icon, as inflated or reused.
        if (poiItem.getLatLonPoint().getLatitude() != 0D &&
                poiItem.getLatLonPoint().getLongitude() != 0D) {
            // The center row is chosen by position alone. For example, with centerTitle "Here" and
            // an empty centerAddress, row 0 shows "Here" above the POI's composed address.
            if (position == 0 && !TextUtils.isEmpty(centerTitle)) {
                holder.titleView.setText(centerTitle);
                if (!TextUtils.isEmpty(centerAddress)) {
                    holder.subtitleView.setText(centerAddress);
                } else {
                    String address = poiItem.getProvinceName() + poiItem.getCityName() +
                            poiItem.getAdName() + poiItem.getSnippet();
                    holder.subtitleView.setText(address);
                }
            } else {
                holder.titleView.setText(poiItem.getTitle());
                String address = poiItem.getProvinceName() + poiItem.getCityName() +
                        poiItem.getAdName() + poiItem.getSnippet();
                holder.subtitleView.setText(address);
            }

            // Only one row, the one at notifyTip, shows the icon; every other row with coordinates
            // hides it.
            if (notifyTip == position) {
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
        }


        return convertView;
    }

    public class MyViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView iconView;

        private MyViewHolder() {}
    }
}
