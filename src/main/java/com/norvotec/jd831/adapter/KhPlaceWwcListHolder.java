/*
 * Binds KhlvPlaceEntity rows for place tasks and starts a check from a row. The inner ViewHolder
 * shows name, address, type, the task's date range and the responsible person, then wires three
 * clicks. bt_post confirms and dials fzrdh, tapping the address picks a map app and opens it at
 * csdz, and tapping the row opens PaiChaPlaceCodeAddActivity. The row tap first rejects any day
 * outside the task's range. It then copies the place fields into a PlaceTaskListEntity sent as a
 * Serializable "task" extra. Static methods forward to the private handlers with an explicit
 * holder.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KhlvPlaceEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;

public class KhPlaceWwcListHolder extends IViewHolder {
    private String type;
    public KhPlaceWwcListHolder(String type){
        this.type = type;
    }
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view,adapter);
    }
    @Override
    public int getLayout() {
        return R.layout.item_kh_pccs;
    }

    public class ViewHolder extends XViewHolder<KhlvPlaceEntity> {
        private TextView mTvTitle,mTvTag,mTvDay,mTvName,mTvKsTime,mTvEndTime,mTvZrr,mTvEndTitle,mBtPost;
        private View mView;

        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView,mAdapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTag = view.findViewById(R.id.tv_tag);
            mTvDay = view.findViewById(R.id.tv_day);
            mTvName = view.findViewById(R.id.tv_name);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mTvEndTime = view.findViewById(R.id.tv_end_time);
            mTvZrr = view.findViewById(R.id.tv_zrr);
            mTvEndTitle = view.findViewById(R.id.tv_end_title);
            mView = view.findViewById(R.id.view);
            mBtPost = view.findViewById(R.id.bt_post);
        }
        @Override
        public void onBindData(KhlvPlaceEntity entity) {
            mTvTitle.setText(entity.getCsmc());
            mTvName.setText(entity.getCsdz());
            mTvKsTime.setText("场所类型：　" +entity.getCslxLxmc());
            // The range is shown as the raw rwkssj and rwjssj strings joined by " 至 ".
            mTvEndTime.setText(entity.getRwkssj()+" 至 "+entity.getRwjssj());
            mTvZrr.setText("责任人：　　"+entity.getFzrmc());
            // All three listeners are set on every bind, so each captures the entity now shown
            // rather than one from before the view was recycled.
            mBtPost.setOnClickListener(v -> showCallDialogInner(entity, v));
            mTvName.setOnClickListener(v -> showMapDialogInner(entity, v));
            itemView.setOnClickListener(v -> openPaiChaAddInner(entity, v));
        }

        private void showCallDialogInner(KhlvPlaceEntity entity, View view) {
            // An empty fzrdh shows a no-phone toast instead of the confirm dialog.
            if (!TextUtils.isEmpty(entity.getFzrdh())){
                DialogUtils.showCallDialog(mContext, entity.getFzrdh(), (s, s1) -> dialFzrNumber(entity, s, s1));
            }else{
                XToastUtil.showToast(mContext,"暂无联系电话");
            }
        }

        private void showMapDialogInner(KhlvPlaceEntity entity, View view) {
            DialogUtils.mapDialog(mContext ,(mapType, s1) -> openMapAppInner(entity, mapType, s1));
        }

        private void openMapAppInner(KhlvPlaceEntity entity, String mapType, String s1) {
            // Only the value "1" selects openGaoDe; any other map choice falls through to
            // goToBaiduMap. Both receive the address text, not coordinates.
            if (mapType.equals("1")){
                MapUtils.openGaoDe(mContext, entity.getCsdz());
            }else{
                MapUtils.goToBaiduMap(mContext, entity.getCsdz());
            }
        }

        private void dialFzrNumber(KhlvPlaceEntity entity, String s, String s1) {
            XTelUtils.callPhone(mContext,entity.getFzrdh());
        }
        private void openPaiChaAddInner(KhlvPlaceEntity lxrEntity, View view) {
            // Only allow the check between the task's start and end date
            String today = XDateUtil.getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
            // Formatting now as yyyy-MM-dd and parsing it back gives today's midnight, matching
            // how the task dates parse, so the time of day cannot affect the comparison.
            long tDate = XDateUtil.getDateByFormat(today,"yyyy-MM-dd").getTime();
            // Each task date goes through StrUtils.getDev with "0000-00-00" as its alternate
            // value, then is parsed with the same pattern as today.
            long ksDate = XDateUtil.getDateByFormat(StrUtils.getDev(lxrEntity.getRwkssj(),"0000-00-00"),"yyyy-MM-dd").getTime();
            long jsDate = XDateUtil.getDateByFormat(StrUtils.getDev(lxrEntity.getRwjssj(),"0000-00-00"),"yyyy-MM-dd").getTime();
            // Only days strictly after the end or strictly before the start are rejected, so both
            // ends are inclusive: a task whose end date is today still opens, while one that ended
            // yesterday shows a toast and returns.
            if(jsDate < tDate){
                XToastUtil.showToast(mContext,"请在指定时间内进行排查");
                return;
            }else{
                if(tDate < ksDate){
                    XToastUtil.showToast(mContext,"请在指定时间内进行排查");
                    return;
                }
            }

            Bundle bundle = new Bundle();
            // Only the listed fields are copied; anything else on the new PlaceTaskListEntity
            // keeps its default.
            PlaceTaskListEntity entity = new PlaceTaskListEntity();
            entity.setCsmc(lxrEntity.getCsmc());
            entity.setCsdz(lxrEntity.getCsdz());
            entity.setRwkssj(lxrEntity.getRwkssj());
            entity.setRwjssj(lxrEntity.getRwjssj());
            entity.setCslxId(lxrEntity.getCslxId());
            entity.setCslxLxmc(lxrEntity.getCslxLxmc());
            entity.setRwmc(lxrEntity.getRwmc());
            entity.setRwms(lxrEntity.getRwms());
            entity.setSflhpc(lxrEntity.getSflhpc());
            entity.setCsId(lxrEntity.getCsId());
            entity.setCsszqx(lxrEntity.getCsszqx());

            entity.setRwId(lxrEntity.getRwId());
            // putSerializable takes a Serializable, so PlaceTaskListEntity must stay Serializable
            // for this line to compile.
            bundle.putSerializable("task", entity);
            XIntentUtil.redirectToNextActivity(mContext, PaiChaPlaceCodeAddActivity.class, bundle);
        }



        /**
         * Static forms of the handlers, each taking the holder first; onPrimaryDialogResult dials
         * fzrdh and onSecondaryDialogResult opens the map.
         */
        public static void showCallDialog(ViewHolder holder, KhlvPlaceEntity entity, View view) {
            holder.showCallDialogInner(entity, view);
        }

        public static void showMapDialog(ViewHolder holder, KhlvPlaceEntity entity, View view) {
            holder.showMapDialogInner(entity, view);
        }

        public static void openPaiChaAdd(ViewHolder holder, KhlvPlaceEntity lxrEntity, View view) {
            holder.openPaiChaAddInner(lxrEntity, view);
        }

        public static void onPrimaryDialogResult(ViewHolder holder, KhlvPlaceEntity entity, String s, String s1) {
            holder.dialFzrNumber(entity, s, s1);
        }

        public static void onSecondaryDialogResult(ViewHolder holder, KhlvPlaceEntity entity, String mapType, String s1) {
            holder.openMapAppInner(entity, mapType, s1);
        }
    }

}
