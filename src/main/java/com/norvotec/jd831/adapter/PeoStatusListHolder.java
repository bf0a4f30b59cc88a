/*
 * Binds a PeoStatusEntity into a status history row using the item_peo_status_list layout. The row
 * shows the type name, the start time getKssj, the end time getJssj and an approval tag icon. Rows
 * of type "死亡" get a red title, darker text and a hidden mLin section. Tapping a row bundles the
 * record's ids, its approval and start time, plus the peoID given to the constructor, and opens
 * PeopleStatusInfoActivity. Rows whose type code is "14" do not navigate.
 */
package com.norvotec.jd831.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.ui.user.edit.PeopleStatusInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

public class PeoStatusListHolder extends IViewHolder{

    /**
     * Fixed for all rows built by this holder, and sent as "peoId" in every click bundle.
     */
    private String peoID;

    public PeoStatusListHolder(String peoID) {
        this.peoID = peoID;
    }

    @Override
    public int getLayout() {
        return R.layout.item_peo_status_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<PeoStatusEntity>{
        private TextView mTvTitle,mTvTime,mTvInfo,mTvJsTitle;
        private LinearLayout mLin,mLin1;
        private CardView mCardview;
        private ImageView mIvSpTag;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mLin = view.findViewById(R.id.lin);
            mTvInfo = view.findViewById(R.id.tv_info);
            mLin1 = view.findViewById(R.id.lin1);
            mCardview = view.findViewById(R.id.cardView);
            mTvJsTitle = (TextView) view.findViewById(R.id.tv_js_title);
            mIvSpTag = view.findViewById(R.id.iv_sp_tag);
        }

        @Override
        public void onBindData(PeoStatusEntity entity) {
            // A present type must have a non-null name, because equals is called on it. The
            // null-type branch falls back to the default colours and keeps mLin visible.
            if (entity.getEjztlx() != null){
                mTvTitle.setText(entity.getEjztlx().getName());
                // Exact match on "死亡". This is the only case that hides mLin and uses the darker
                // text for the info and end-time title.
                if (entity.getEjztlx().getName().equals("死亡")){
                    mTvTitle.setTextColor(Color.parseColor("#DD392F"));
                    mLin.setVisibility(View.GONE);
                    mTvJsTitle.setTextColor(Color.parseColor("#262626"));
                    mTvInfo.setTextColor(Color.parseColor("#262626"));
                }else {
                    mTvTitle.setTextColor(Color.parseColor("#262626"));
                    mTvInfo.setTextColor(Color.parseColor("#8C8C8C"));
                    mTvJsTitle.setTextColor(Color.parseColor("#8C8C8C"));
                    mLin.setVisibility(View.VISIBLE);
                }
            }else {
                mTvTitle.setText("");
                mTvTitle.setTextColor(Color.parseColor("#262626"));
                mTvInfo.setTextColor(Color.parseColor("#8C8C8C"));
                mTvJsTitle.setTextColor(Color.parseColor("#8C8C8C"));
                mLin.setVisibility(View.VISIBLE);
            }

            // The start time is shown as is. The end time goes through StrUtils.getDev with the
            // literal "暂未结束" as its second argument.
            mTvTime.setText(entity.getKssj());
            mTvInfo.setText(StrUtils.getDev(entity.getJssj(),"暂未结束"));

            // StrUtils.showSpStatusTag decides the tag image from the approval value.
            StrUtils.showSpStatusTag(entity.getApproval(),mIvSpTag);

            this.itemView.setOnClickListener(v -> openStatusInfo(entity, v));
        }

        //查看具体信息
        private void openStatusInfo(PeoStatusEntity entity, View v){
            // String concatenation turns a null id or approval into the text "null" instead of
            // omitting the key. The keys "kssj" and "peoId" can hold null.
            Bundle bundle = new Bundle();
            bundle.putString("id",""+entity.getEjztbh());
            bundle.putString("approval",""+entity.getApproval());
            bundle.putString("kssj",entity.getKssj());
            bundle.putString("peoId",PeoStatusListHolder.this.peoID);
            if (entity.getEjztlx() != null){
                // "code" and "title" are added only when a type is present. When the type is null,
                // the activity opens with just the four keys above.
                bundle.putString("code",""+entity.getEjztlx().getCode());
                bundle.putString("title",""+entity.getEjztlx().getName());
                // The code must be non-null. A type with code "14" gets its bundle built but never
                // opens the activity.
                if (!entity.getEjztlx().getCode().equals("14")) {
                    XIntentUtil.redirectToNextActivity(PeoStatusListHolder.this.mContext, PeopleStatusInfoActivity.class, bundle);
                }
            }else {
                XIntentUtil.redirectToNextActivity(PeoStatusListHolder.this.mContext, PeopleStatusInfoActivity.class, bundle);
            }
        }

        /**
         * Static entry point that runs the same click handling as tapping the row.
         */
        public static void handleItemClick(ViewHolder holder, PeoStatusEntity entity, View v) {
            holder.openStatusInfo(entity, v);
        }
    }

}
