/*
 * Binds ZlkEntity rows in a RecyclerView list. Each row shows a title, the getCkCs value, a
 * keyword line built by splitting getGjc on commas, and a 1-based rank badge. The badge image
 * differs for the first three positions. Each bind hands the row to a WorkListClickListener with
 * kind 13. The static onItemClick takes a holder and entity and runs navigateToDetail. The from
 * string given to the outer holder decides where a click leads: null or empty opens
 * ZiLiaoInfoActivity, and any other value posts the entity on the default EventBus and finishes
 * the activity.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZlkEntity;
import com.norvotec.jd831.ui.works.chat.ZiLiaoInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.WorkListClickListener;

public class ZiLiaoKuListHolder extends IViewHolder {

    /**
     * Null or empty selects opening the detail screen. Any other value makes a click post the
     * entity on EventBus and finish the activity.
     */
    private String from;
    public ZiLiaoKuListHolder(String from) {
        this.from = from;
    }

    @Override
    public int getLayout() {
        return R.layout.item_zlk_list;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView,adapter);
    }

    public class ViewHolder extends XViewHolder<ZlkEntity> {
        private TextView mTvTag;
        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvNum;
        private TextView mTvGjc;


        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View mRootView) {
            mTvTag = mRootView.findViewById(R.id.tv_tag);
            mIvTag = mRootView.findViewById(R.id.iv_tag);
            mTvTitle = mRootView.findViewById(R.id.tv_title);
            mTvNum = mRootView.findViewById(R.id.tv_num);
            mTvGjc = mRootView.findViewById(R.id.tv_gjc);
        }

        @Override
        public void onBindData(ZlkEntity data) {
            mTvTitle.setText(data.getTitle());
            mTvNum.setText(data.getCkCs());
            if (!TextUtils.isEmpty(data.getGjc())) {
                String gjc = data.getGjc();
                // 中文逗号统一替换为英文逗号
                String normalizedGjc = gjc.contains("，") ?
                        gjc.replace("，", ",") :
                        gjc;

                // For example "a，b,c" becomes "a,b,c" and splits into the parts a, b and c. These
                // parts are passed to StrUtils.listToString for the displayed text.
                String[] parts = normalizedGjc.split(",");
                mTvGjc.setText(StrUtils.listToString(parts));
            } else {
                // Null or empty keywords are set as they are, which leaves the view without
                // keyword text.
                mTvGjc.setText(data.getGjc());
            }

            // getLayoutPosition is 0-based, so the badge reads 1 for the top row, 2 for the next,
            // and so on.
            int index = getLayoutPosition()+1;
            mTvTag.setText(index+"");

            // Every branch sets an image, so a recycled row never keeps a top-three badge from an
            // earlier position. Positions 0, 1 and 2 get distinct images, and all later rows share
            // ic_bqian.
            if (getLayoutPosition()==0){
                mIvTag.setImageResource(R.mipmap.ic_bqian1);
            } else if (getLayoutPosition()==1){
                mIvTag.setImageResource(R.mipmap.ic_bqian2);
            }else if (getLayoutPosition()==2){
                mIvTag.setImageResource(R.mipmap.ic_bqian3);
            }else {
                mIvTag.setImageResource(R.mipmap.ic_bqian);
            }

            // A new listener is built on every bind so it carries the entity this recycled row now
            // shows.
            itemView.setOnClickListener(new WorkListClickListener(this,data, 13));
        }

        public static void onItemClick(ViewHolder viewHolder, ZlkEntity data, View v) {
            viewHolder.navigateToDetail(data, v);
        }
        /**
         * With from set, mContext is cast to Activity, so the holder must be created with an
         * Activity context in that mode. Without from, the row's bh travels as the "bh" extra.
         */
        private void navigateToDetail(ZlkEntity data, View v) {
            if (TextUtils.isEmpty(from)) {
                XIntentUtil.redirectToNextActivity(ZiLiaoKuListHolder.this.mContext, ZiLiaoInfoActivity.class, "bh", data.getBh());
            } else {
                EventBus.getDefault().post(data);
                ((Activity) ZiLiaoKuListHolder.this.mContext).finish();
            }
        }
    }
}
