/*
 * Binds one warehouse, lab or production area row in the area list and opens AreaEditActivity in
 * edit mode when the row is tapped. onBindData fills the name, opening hours, camera flag, freeze
 * icon and a person count whose label and source field depend on the area type. resolveQylxCode
 * finds the type by trying several fields and passing each one through normalizeQylxCode, which
 * returns "1", "2", "3" or an empty string. A tap goes through an ItemClickListener of type 1 to
 * onItemClick and then to openAreaEdit.
 */
package com.norvotec.jd831.ui.works.qiye.v2.area.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YzdQyInfoEntity;
import com.norvotec.jd831.ui.works.qiye.v2.area.AreaEditActivity;
import com.norvotec.jd831.ui.works.qiye.v2.warehouse.entity.WareHouseListEntity;

import unnamed.CommonHelper;

public class AreaListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_qy_area_list;
    }

    @Override
    public XViewHolder<WareHouseListEntity> create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<WareHouseListEntity> {

        private TextView mTvTitle;
        private TextView mtvOpenTime;
        private TextView mtvCamera;
        private TextView mtvPersonCountLabel;
        private TextView mtvWhitelistCount;
        private ImageView mIvFreezeStatus;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        public static void onItemClick(ViewHolder holder, WareHouseListEntity entity, View view) {
            holder.openAreaEdit(entity, view);
        }

        /**
         * Without a bh there is no area to edit, so a toast is shown and no screen opens.
         * Otherwise the bh is passed as ckbh, with from set to edit.
         */
        private void openAreaEdit(WareHouseListEntity data, View view) {
            if (TextUtils.isEmpty(data.getBh())) {
                XToastUtil.showToast(AreaListHolder.this.mContext, "区域数据丢失，请联系管理员");
                return;
            }
            Bundle bundle = CommonHelper.makeBundle("from", "edit", "title", "仓库/实验室编辑");
            bundle.putString("ckbh", data.getBh());
            XIntentUtil.redirectToNextActivity(AreaListHolder.this.mContext, AreaEditActivity.class, bundle);
        }

        @Override
        public void onBindData(WareHouseListEntity data) {
            mTvTitle.setText(data.getMc());
            // Hours show only when both ends are set: "08:00" and "18:00" give "08:00-18:00", and
            // one missing end shows "-".
            if (!TextUtils.isEmpty(data.getKssj()) && !TextUtils.isEmpty(data.getJssj())) {
                mtvOpenTime.setText(data.getKssj() + "-" + data.getJssj());
            } else {
                mtvOpenTime.setText("-");
            }

            // Only the exact string "0" means no camera; a null or empty count still shows "是".
            if ("0".equals(data.getSxtSl())) {
                mtvCamera.setText("否");
            } else {
                mtvCamera.setText("是");
            }

            String qylxCode = resolveQylxCode(data);

            mtvPersonCountLabel.setText(personCountLabel(qylxCode));
            String personCount = personCountValue(data, qylxCode);
            if (TextUtils.isEmpty(personCount)) {
                mtvWhitelistCount.setText("-");
            } else {
                mtvWhitelistCount.setText(personCount + "人");
            }

            if ("1".equals(data.getSfTy())) {
                mIvFreezeStatus.setVisibility(View.VISIBLE);
            } else {
                mIvFreezeStatus.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new ItemClickListener(this, data, 1));
        }

        /**
         * Codes 1 to 3 pass through unchanged. Other text is matched by substring in the order
         * shown, so "危化品仓库" gives "1", and text containing both 仓库 and 实验室 also gives "1".
         * Unmatched, null or empty input gives an empty string.
         */
        private String normalizeQylxCode(String qylx) {
            if (TextUtils.isEmpty(qylx)) {
                return "";
            }
            if ("1".equals(qylx) || "2".equals(qylx) || "3".equals(qylx)) {
                return qylx;
            }
            if (qylx.contains("仓库")) {
                return "1";
            }
            if (qylx.contains("实验室")) {
                return "2";
            }
            if (qylx.contains("生产")) {
                return "3";
            }
            return "";
        }

        /**
         * The bean's code is tried first, then qylx, then the bean's name. A non-empty bean code
         * is returned after normalizing even if that gives an empty string, so qylx is not checked
         * in that case. qylx is used only when it normalizes to a known code.
         */
        private String resolveQylxCode(WareHouseListEntity data) {
            YzdQyInfoEntity.QylxBean qylxBean = data.getQylxStr();
            if (qylxBean != null && !TextUtils.isEmpty(qylxBean.getCode())) {
                return normalizeQylxCode(qylxBean.getCode().trim());
            }
            if (!TextUtils.isEmpty(data.getQylx())) {
                String code = normalizeQylxCode(data.getQylx().trim());
                if (!TextUtils.isEmpty(code)) {
                    return code;
                }
            }
            if (qylxBean != null && !TextUtils.isEmpty(qylxBean.getName())) {
                return normalizeQylxCode(qylxBean.getName().trim());
            }
            return "";
        }

        /**
         * Type 1 gets the admin label and type 3 the access label; type 2 or an unknown type falls
         * back to the whitelist label.
         */
        private String personCountLabel(String qylxCode) {
            if ("1".equals(qylxCode)) {
                return "管理员人数：　";
            }
            if ("3".equals(qylxCode)) {
                return "准入人数：　";
            }
            return "白名单人数：　";
        }

        /**
         * Type 1 uses cgySl and falls back to bmds when cgySl is empty; every other type uses
         * bmds. The caller adds "人", or shows "-" when the result is empty.
         */
        private String personCountValue(WareHouseListEntity data, String qylxCode) {
            if ("1".equals(qylxCode)) {
                if (!TextUtils.isEmpty(data.getCgySl())) {
                    return data.getCgySl();
                }
                return data.getBmds();
            }
            return data.getBmds();
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mtvOpenTime = view.findViewById(R.id.tv_open_time);
            mtvCamera = view.findViewById(R.id.tv_camera);
            mtvPersonCountLabel = view.findViewById(R.id.tv_person_count_label);
            mtvWhitelistCount = view.findViewById(R.id.tv_whitelist_count);
            mIvFreezeStatus = view.findViewById(R.id.iv_freeze_status);
        }
    }
}
