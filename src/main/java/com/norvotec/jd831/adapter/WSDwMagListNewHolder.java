/*
 * Binds sampling point rows, each showing the point number, name, address, district and a
 * thumbnail, and opens WsDwDetailActivity when a row is tapped. The district text comes from the
 * entity's own list of administrative divisions, ordered by level. When that list is empty, it
 * comes from an asynchronous lookup by division code through FactoryUtils. mBoundData holds the
 * entity that was bound last, so a lookup result that arrives late is dropped if the row has since
 * been rebound to another entity.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsDwMagListEntity;
import com.norvotec.jd831.ui.works.newsewage.WsDwDetailActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.List;

public class WSDwMagListNewHolder extends IViewHolder {
    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_ws_dwgl_new_list;
    }


    public class ViewHolder extends XViewHolder<WsDwMagListEntity> {
        private TextView mTvSampleNumber;
        private TextView mTvSampleMc;
        private TextView mTvSampleAddress;
        private TextView mTvDistrict;
        private ImageView mIvIcon;
        /**
         * This is written on every bind and compared by reference in the lookup callback.
         */
        private WsDwMagListEntity mBoundData;

        public ViewHolder(View v, RecyclerView.Adapter adapter) {
            super(v, adapter);
        }

        @Override
        public void initView(View v) {
            mTvSampleNumber = v.findViewById(R.id.tv_sample_number);
            mTvSampleMc = v.findViewById(R.id.tv_sample_mc);
            mTvSampleAddress = v.findViewById(R.id.tv_sample_address);
            mTvDistrict = v.findViewById(R.id.tv_district);
            mIvIcon = v.findViewById(R.id.iv_icon);

            //换行
            mTvSampleAddress.setMaxLines(2);
            // Middle ellipsizing keeps both the start and the end of a long address within the two
            // lines.
            mTvSampleAddress.setEllipsize(TextUtils.TruncateAt.MIDDLE);

            mTvDistrict.setMaxLines(2);
            mTvDistrict.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }

        @Override
        public void onBindData(WsDwMagListEntity data) {
            mBoundData = data;
            mTvSampleNumber.setText(data.getBh());
            mTvSampleMc.setText(StrUtils.getDev(data.getMc(), "-"));
            mTvSampleAddress.setText(data.getDz());

            String districtText = getDistrictText(data);
            mTvDistrict.setText(districtText);

            loadIcon(data);

            itemView.setOnClickListener(v -> openDetail(data, v));
        }

        /**
         * The list is raw because it comes from the lookup callback; a null or empty result shows
         * "未知辖区", and otherwise StrUtils builds the text from it.
         */
        private void showDistrictName(List address) {
            if (address == null || address.isEmpty()) {
                mTvDistrict.setText("未知辖区");
                return;
            }


            //使用省市区展示
            String areaStr = StrUtils.getShowAreaListLastText(address);
            mTvDistrict.setText(areaStr);
        }

        private void openDetail(WsDwMagListEntity point, View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("pointData", point);
            XIntentUtil.redirectToNextActivity(WSDwMagListNewHolder.this.mContext, WsDwDetailActivity.class, bundle);
        }

        private void loadIcon(WsDwMagListEntity data) {
            // Only the first picture's path is used; a missing list, an empty list or an empty
            // path all fall back to the default drawable, which load also receives.
            if (data.getPicList() != null && !data.getPicList().isEmpty()) {
                String lj = data.getPicList().get(0).getLj();
                if (!TextUtils.isEmpty(lj)) {
                    XImageUtils.load(WSDwMagListNewHolder.this.mContext, lj, mIvIcon, R.drawable.point_default);

                } else {
                    mIvIcon.setImageResource(R.drawable.point_default);
                }
            } else {
                mIvIcon.setImageResource(R.drawable.point_default);
            }
        }

        private String getDistrictText(WsDwMagListEntity data) {
            List<WsDwMagListEntity.XzqhInfo> sjxzqhs = data.getSjxzqhs();
            // This branch runs when the division list is null or empty.
            if (!(sjxzqhs != null && !sjxzqhs.isEmpty())) {

                if (!TextUtils.isEmpty(data.getXzqhdm())) {
                    // 没有辖区列表时按辖区代码异步查询名称
                    FactoryUtils.getCodeAreaName(WSDwMagListNewHolder.this.mContext, data.getXzqhdm(), list -> {
                        // This is a reference check against the entity bound now: if the holder
                        // was recycled for another point before the result came back, the result
                        // is ignored.
                        if (mBoundData == data) {
                            showDistrictName(list);
                        }
                    });

                    // The placeholder is returned right away; showDistrictName replaces it when
                    // the lookup answers.
                    return "加载中...";
                } else {
                    return "未知辖区";
                }
            }
            // Sorting works on an array copy, so the entity's list keeps its order; the nested
            // exchange sort puts levels in ascending order, so for example levels [3,1,2] become
            // [1,2,3].
            int size = sjxzqhs.size();
            WsDwMagListEntity.XzqhInfo[] xzqhInfos = new WsDwMagListEntity.XzqhInfo[size];
            sjxzqhs.toArray(xzqhInfos);
            //按辖区等级升序
            for (int i = 0; i < size - 1; i++) {
                for (int j = i + 1; j < size; j++) {
                    if (xzqhInfos[i].getXzqhdj() > xzqhInfos[j].getXzqhdj()) {
                        WsDwMagListEntity.XzqhInfo temp = xzqhInfos[i];
                        xzqhInfos[i] = xzqhInfos[j];
                        xzqhInfos[j] = temp;
                    }
                }
            }

            StringBuilder districtStrBuilder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                WsDwMagListEntity.XzqhInfo info = xzqhInfos[i];
                // The separator appended is empty, so the names are joined directly; for example,
                // names "A省" and "B市" give "A省B市".
                if (districtStrBuilder.length() > 0) {
                    districtStrBuilder.append("");
                }
                districtStrBuilder.append(info.getXzqhmc());
            }
            return districtStrBuilder.toString();
        }



        public static void onItemClick(ViewHolder holder, WsDwMagListEntity point, View v) {
            holder.openDetail(point, v);
        }

        /**
         * This static entry point feeds a lookup result to a given holder, just like the callback
         * does.
         */
        public static void onDataLoaded(ViewHolder holder, List address) {
            holder.showDistrictName(address);
        }
    }
}
