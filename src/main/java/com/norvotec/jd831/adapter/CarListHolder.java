/*
 * Defines one row type for a vehicle list built on IViewHolder and XViewHolder. getLayout names
 * item_car_list, and create wraps an inflated view in ViewHolder. initView looks up the row's
 * views, and onBindData fills them from a CarListEntity: photo or default image, plate, type, and
 * an optional business-status block. Tapping a row opens CarInfoActivity with the vehicle's bh.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CarListEntity;
import com.norvotec.jd831.ui.works.car.CarInfoActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @功能: 车辆列表
 **/
public class CarListHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_car_list;
    }

    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        // Each call creates a new ViewHolder tied to the given adapter.
        return new CarListHolder.ViewHolder(v, adapter);
    }

    /**
     * 具体实现
     */
    public class ViewHolder extends XViewHolder<CarListEntity> {
        /**
         * These are filled in initView, not in the constructor.
         */
        private RoundedImageView mIvCar;
        private TextView mTvCph;
        private TextView mTvCllx;
        private TextView mTvYyzt;
        private LinearLayout lin1;
        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }
        @Override
        public void initView(View itemView) {
            mIvCar = itemView.findViewById(R.id.iv_car);
            mTvCph = itemView.findViewById(R.id.tv_cph);
            mTvCllx = itemView.findViewById(R.id.tv_cllx);
            mTvYyzt = itemView.findViewById(R.id.tv_yyzt);
            lin1 = itemView.findViewById(R.id.lin1);
        }
        //跳转详情
        private void nextInfo(CarListEntity carListEntity) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", carListEntity.getBh()+"");
            // Uses the outer holder's mContext to start the activity.
            XIntentUtil.redirectToNextActivity(CarListHolder.this.mContext, CarInfoActivity.class, bundle);
        }
        @Override
        public void onBindData(CarListEntity carListEntity) {
            //车辆图片
            if(!TextUtils.isEmpty(carListEntity.getClZp())){
                // The default image resource is also passed to the loader.
                XImageUtils.load(CarListHolder.this.mContext, carListEntity.getClZp(), mIvCar, R.mipmap.ic_car_head);
            }else{
                // A null or empty photo URL skips loading and shows the default image directly.
                mIvCar.setImageResource(R.mipmap.ic_car_head);
            }
            //车牌号，
            mTvCph.setText(carListEntity.getCph());
            //车辆类型
            mTvCllx.setText(StrUtils.getDev(carListEntity.getLx(),"-"));
            //业务状态
            if(carListEntity.getYyzZt()!=null){
                // The status block appears only when yyzZt is present; its code and name are
                // handed to setYyZtUI to fill mTvYyzt.
                lin1.setVisibility(View.VISIBLE);
                StrUtils.setYyZtUI(carListEntity.getYyzZt().getCode(), carListEntity.getYyzZt().getName(), mTvYyzt);
            }else{
                lin1.setVisibility(View.GONE);
            }
            //详情跳转点击事件
            itemView.setOnClickListener(v -> nextInfo(carListEntity));
        }

        /**
         * Static entry point that opens the detail screen for the given entity; the view argument
         * is not used.
         */
        public static void onItemClick(ViewHolder holder, CarListEntity carListEntity, View view) {
            holder.nextInfo(carListEntity);
        }
    }
}
