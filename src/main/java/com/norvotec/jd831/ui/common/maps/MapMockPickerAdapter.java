/*
 * A list adapter for map POIs in a location picker, with keyword filtering, an optional center
 * row, replacement text from GldwVO records and a relation icon on each row. It keeps two lists:
 * resultList as supplied and filteredList, a copy that filterData rebuilds on each call to
 * setSearchKeyword or updateData. getCount, getItem and getView all work on filteredList
 * positions. The center row is whichever item sits at index 0 of resultList while centerTitle is
 * non-empty, and getView and setRelationIcon both test for it in the same way. The setters for the
 * center, the maps and notifyTip do not refresh the list, so the caller must call
 * notifyDataSetChanged.
 */
package com.norvotec.jd831.ui.common.maps;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GldwVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地点选择列表适配器：支持关键词过滤、关联图标。
 */
public class MapMockPickerAdapter extends BaseAdapter {

    /**
     * These are compared with values from poiRelationMap. Only upstream and downstream get their
     * own icons; every other name shares the pending icon.
     */
    private static final String RELATION_UPSTREAM = "上游";
    private static final String RELATION_DOWNSTREAM = "下游";
    private static final String RELATION_UNRELATED = "无关联";
    private static final String RELATION_PENDING = "待定";

    private Context context;
    private List<PoiItem> resultList;
    private List<PoiItem> filteredList;
    /**
     * Position in the filtered list to highlight; -1 highlights nothing.
     */
    private int notifyTip = -1;
    /**
     * The center coordinates are only stored and returned by getCenterCoordinates; getView does
     * not use them.
     */
    private double centerLatitude;
    private double centerLongitude;
    private String centerTitle;
    private String centerAddress;
    private String searchKeyword = "";
    private OnRelationIconClickListener onRelationIconClickListener;
    /**
     * Maps a POI id to a relation name, read by setRelationIcon.
     */
    private Map<String, String> poiRelationMap;
    /** POI ID -> GldwVO，有值时按其名称、地址、jlStr显示 */
    private Map<String, GldwVO> poiGldwMap;

    public interface OnRelationIconClickListener {
        /**
         * 关联图标被点击时的回调
         * @param poiItem 被点击的POI项
         * @param position 在列表中的位置
         */
        void onRelationIconClick(PoiItem poiItem, int position);
    }

    /**
     * resultList is kept by reference and filteredList starts as a full copy. A null list throws
     * here, while updateData accepts null.
     */
    public MapMockPickerAdapter(Context context, List<PoiItem> resultList) {
        this.resultList = resultList;
        this.filteredList = new ArrayList<>(resultList);
        this.context = context;
        this.notifyTip = -1;
    }

    /**
     * Takes a filtered position and does not refresh the list by itself.
     */
    public void setNotifyTip(int position) {
        this.notifyTip = position;
    }

    public void setCenterCoordinates(double latitude, double longitude) {
        this.centerLatitude = latitude;
        this.centerLongitude = longitude;
    }

    /**
     * Returns a new array holding latitude and then longitude; both are 0 until they are set.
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

    public void setOnRelationIconClickListener(OnRelationIconClickListener listener) {
        this.onRelationIconClickListener = listener;
    }

    public void setPoiRelationMap(Map<String, String> poiRelationMap) {
        this.poiRelationMap = poiRelationMap;
    }

    public void setPoiGldwMap(Map<String, GldwVO> poiGldwMap) {
        this.poiGldwMap = poiGldwMap;
    }

    @Override
    public int getCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    @Override
    public Object getItem(int position) {
        // The position indexes filteredList, so the same position may hold another POI once the
        // keyword changes.
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A new row is inflated only when there is no view to reuse; the holder saves repeated
        // findViewById calls on reused rows.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_map_mock_address_pick, parent, false);
            holder = new MyViewHolder();
            holder.titleView = convertView.findViewById(R.id.title);
            holder.subtitleView = convertView.findViewById(R.id.subtitle);
            holder.iconView = convertView.findViewById(R.id.iconView);
            holder.relationIconView = convertView.findViewById(R.id.relationIconView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        PoiItem poiItem = filteredList.get(position);
        // A null entry returns the view as inflated or reused, with no fields set.
        if (poiItem == null) {
            return convertView;
        }

        // Points with a latitude or longitude of exactly 0 are shown as an empty row with no
        // click action.
        if (poiItem.getLatLonPoint().getLatitude() != 0D &&
                poiItem.getLatLonPoint().getLongitude() != 0D) {
            // The first item of the unfiltered list stands for the map center whenever centerTitle
            // is set, wherever filtering puts it.
            if (resultList.indexOf(poiItem) == 0 && !TextUtils.isEmpty(centerTitle)) {
                holder.titleView.setText(centerTitle);
                // A non-empty centerAddress replaces the POI address. Otherwise the address is
                // built from province, city, district and snippet, in that order.
                if (!TextUtils.isEmpty(centerAddress)) {
                    holder.subtitleView.setText(centerAddress);
                } else {
                    String address = poiItem.getProvinceName() + poiItem.getCityName() +
                            poiItem.getAdName() + poiItem.getSnippet();
                    holder.subtitleView.setText(address);
                }
            } else {
                // 有对应 GldwVO 时按其名称、地址显示，否则按 POI 原样
                GldwVO gldwVo = poiGldwMap != null ? poiGldwMap.get(poiItem.getPoiId()) : null;
                // A matching GldwVO overrides the name and the address separately. A null name
                // falls back to the POI title and a null address to the snippet alone, not to the
                // full composed address.
                if (gldwVo != null) {
                    String title = gldwVo.getMc() != null ? gldwVo.getMc() : poiItem.getTitle();
                    String address = gldwVo.getDz() != null ? gldwVo.getDz() : poiItem.getSnippet();
                    holder.titleView.setText(title);
                    holder.subtitleView.setText(address);
                } else {
                    holder.titleView.setText(poiItem.getTitle());
                    String address = poiItem.getProvinceName() + poiItem.getCityName() +
                            poiItem.getAdName() + poiItem.getSnippet();
                    holder.subtitleView.setText(address);
                }
            }
            // The comparison uses the filtered position, so the highlight stays on the same row
            // index while filtering changes which POI is there.
            if (notifyTip == position) {
                convertView.setBackgroundColor(Color.parseColor("#F0F1F5"));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
            }

            // This lookup runs for every row with coordinates, including the center row, so the
            // center row can show jlStr too.
            GldwVO iconGldwVo = poiGldwMap != null ? poiGldwMap.get(poiItem.getPoiId()) : null;
            if (iconGldwVo != null && !TextUtils.isEmpty(iconGldwVo.getJlStr())) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setText(iconGldwVo.getJlStr());
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            // The icon and the click listener are set on every bind, so a reused row captures the
            // current poiItem and position.
            setRelationIcon(holder.relationIconView, poiItem, position);
            holder.relationIconView.setOnClickListener(v -> dispatchRelationIconClick(poiItem, position, v));
        } else {
            // Every field is cleared so that a reused row does not keep the previous POI's text,
            // icon or click action.
            holder.titleView.setText("");
            holder.subtitleView.setText("");
            convertView.setBackgroundColor(Color.TRANSPARENT);
            holder.iconView.setVisibility(View.GONE);
            holder.relationIconView.setImageDrawable(null);
            holder.relationIconView.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * The checks run in order: center row, then no map, then the mapped name. The center test must
     * match the one in getView.
     */
    private void setRelationIcon(ImageView relationIconView,  PoiItem poiItem, int position) {
        // This must match the center rule in getView so that the center row gets point_current.
        if (resultList.indexOf(poiItem) == 0 && !TextUtils.isEmpty(centerTitle)) {
            relationIconView.setImageResource(R.drawable.point_current);
            return;
        }

        // Without a relation map, every row except the center one gets the indeterminate icon.
        if (null == poiRelationMap) {
            relationIconView.setImageResource(R.drawable.point_indeterminate);
            return;
        }
        String relationName = poiRelationMap.get(poiItem.getPoiId());
        // A POI id that is missing from the map is treated as pending.
        if (null == relationName) {
            relationName = RELATION_PENDING;
        }
        switch (relationName) {
            case RELATION_UPSTREAM:
                // 上游图标
                relationIconView.setImageResource(R.drawable.point_upstream);
                break;
            case RELATION_DOWNSTREAM:
                // 下游图标
                relationIconView.setImageResource(R.drawable.point_downstream);
                break;
            case RELATION_PENDING:
            case RELATION_UNRELATED:
            default:
                // 待定图标
                relationIconView.setImageResource(R.drawable.point_indeterminate);
                break;
        }
    }

    public class MyViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView iconView;
        ImageView relationIconView;

        private MyViewHolder() {}
    }

    /**
     * 设置搜索关键词并过滤数据
     * @param keyword 搜索关键词，为null或空字符串时显示全部数据
     */
    public void setSearchKeyword(String keyword) {
        // Null becomes "" and surrounding spaces are trimmed, so a keyword of only spaces shows
        // every item.
        this.searchKeyword = keyword == null ? "" : keyword.trim();
        filterData();
        notifyDataSetChanged();
    }

    /**
     * 根据搜索关键词过滤数据
     */
    private void filterData() {
        // A null source gives an empty filtered list, so getCount returns 0.
        if (resultList == null) {
            filteredList = new ArrayList<>();
            return;
        }

        if (TextUtils.isEmpty(searchKeyword)) {
            // 无搜索关键词，显示全部数据
            filteredList = new ArrayList<>(resultList);
        } else {
            // 有搜索关键词，进行过滤
            filteredList = new ArrayList<>();
            // Matching ignores case and checks title, composed address and type description in
            // turn; continue stops an item from being added twice. For example, the keyword " Park
            // " becomes "park" and matches a title "Central Park".
            String lowerKeyword = searchKeyword.toLowerCase();
            
            for (PoiItem item : resultList) {
                if (item == null) {
                    continue;
                }
                
                // 根据标题、地址、类型等信息进行匹配
                String title = item.getTitle();
                if (title != null && title.toLowerCase().contains(lowerKeyword)) {
                    filteredList.add(item);
                    continue;
                }
                
                String address = item.getProvinceName() + item.getCityName() + 
                               item.getAdName() + item.getSnippet();
                if (address != null && address.toLowerCase().contains(lowerKeyword)) {
                    filteredList.add(item);
                    continue;
                }
                
                String typeDes = item.getTypeDes();
                if (typeDes != null && typeDes.toLowerCase().contains(lowerKeyword)) {
                    filteredList.add(item);
                }
            }
        }
    }

    /**
     * 更新数据源（支持刷新）
     * @param newList 新的数据列表
     */
    public void updateData(List<PoiItem> newList) {
        // The new list is stored by reference and the current keyword is applied to it again.
        this.resultList = newList;
        // 重新应用搜索过滤
        filterData();
        notifyDataSetChanged();
    }

    /**
     * 获取当前搜索关键词
     * @return 当前搜索关键词
     */
    public String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * 获取过滤后的数据数量
     * @return 过滤后的数据数量
     */
    public int getFilteredCount() {
        // Returns the same value as getCount.
        return filteredList == null ? 0 : filteredList.size();
    }

    /**
     * 获取原始数据数量
     * @return 原始数据数量
     */
    public int getOriginalCount() {
        return resultList == null ? 0 : resultList.size();
    }

    /**
     * A static entry point that sends a click to the adapter's listener.
     */
    public static void onRelationIconClicked(MapMockPickerAdapter adapter, PoiItem poiItem, int position, View clickedView) {
        adapter.dispatchRelationIconClick(poiItem, position, clickedView);
    }

    /**
     * With no listener set, the click has no effect.
     */
    private void dispatchRelationIconClick(PoiItem poiItem, int position, View clickedView) {
        if (onRelationIconClickListener != null) {
            onRelationIconClickListener.onRelationIconClick(poiItem, position);
        }
    }
}
