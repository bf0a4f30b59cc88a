/*
 * Binds one talk-list entry to a row of R.layout.item_talk_list and can open its detail screen.
 * The outer holder supplies the layout and creates the inner ViewHolder. The ViewHolder finds its
 * views once in initView and fills them on every onBindData, and each bind attaches a fresh
 * ListItemClickListener that carries the holder and the bound item. handleItemClick is reached
 * through the static callItemClick and onClickItem. It either refuses with a toast or starts
 * TalkInfoActivity with the entry's ids, using the outer holder's mContext.
 */
package com.norvotec.jd831.adapter;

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
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.ui.works.talk.TalkInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.ListItemClickListener;

public class TalkListHolder extends IViewHolder {

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_talk_list;
    }


    /**
     * Holder for one TalkListEntity. Its view fields are valid only after initView has run.
     */
    public class ViewHolder extends XViewHolder<TalkListEntity> {

        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvPeople;
        private ImageView mIvSpTag;


        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        // 供点击监听器调用
        public static void callItemClick(ViewHolder holder, TalkListEntity item, View view) {
            holder.handleItemClick(item, view);
        }

        /**
         * Entries whose getZjwc() is "1" only show a toast and do not navigate. If getZjwc()
         * returns null, the equals call throws, the catch prints the trace, and the method goes on
         * to open the detail screen.
         */
        private void handleItemClick(TalkListEntity item, View view) {

            try {

                if (item.getZjwc().equals("1")) {

                    XToastUtil.showToast(TalkListHolder.this.mContext, "直接完成类任务无法查看详情");
                    return;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            Bundle bundle = new Bundle();
            // Prefixing "" turns the ids into strings, so a null id is sent as the text "null".
            bundle.putString("id", "" + item.getBh());
            bundle.putString("pid", "" + item.getXyrbh());
            XIntentUtil.redirectToNextActivity(TalkListHolder.this.mContext, TalkInfoActivity.class, bundle);
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvPeople = itemView.findViewById(R.id.tv_people);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);

        }

        @Override
        public void onBindData(TalkListEntity item) {

            // Both branches set the title, so a reused row never keeps the previous entry's text.
            if (item.getThlx() != null) {

                mTvTitle.setText(item.getThlx().getName());
            } else {

                mTvTitle.setText("");
            }


            // When a start time is present, the range reads start 至 end. Otherwise the raw getZq()
            // text is shown.
            if (!TextUtils.isEmpty(item.getZqKssj())) {

                mTvTime.setText(item.getZqKssj() + " 至 " + item.getZqJssj());

            } else {

                mTvTime.setText(item.getZq());
            }

            mTvInfo.setText(item.getThsj());

            String shegnHmc = item.getShengQhmc();
            String shiQhmc = item.getShiQhmc();
            String quQhmc = item.getQuQhmc();
            String xzQhmc = item.getXzQhmc();
            String thdd = item.getThdd();



            boolean isEmpty;

            // isEmpty is true only when all four region names are null or empty. The talk location
            // thdd is judged separately below.
            if (TextUtils.isEmpty(shegnHmc) && TextUtils.isEmpty(shiQhmc) && TextUtils.isEmpty(quQhmc) &&
                    TextUtils.isEmpty(xzQhmc)) {

                isEmpty = true;

            } else {

                isEmpty = false;
            }


            //区划都为空时显示谈话地点，地点也为空显示 -，否则拼接区划与地点
            if (isEmpty && !TextUtils.isEmpty(thdd)) {


                mTvPeople.setText(thdd);


            } else if (isEmpty && TextUtils.isEmpty(thdd)) {


                mTvPeople.setText("-");


            } else {

                // Non-empty parts are joined with no separator, in the order shegnHmc, shiQhmc,
                // quQhmc, xzQhmc, thdd. For example, "A", "", "B", null and "C" give "ABC". If
                // only one region is set and thdd is empty, just that region shows.
                StringBuilder stringBuilder = new StringBuilder();

                if (!TextUtils.isEmpty(shegnHmc)) {

                    stringBuilder.append(shegnHmc);
                }

                if (!TextUtils.isEmpty(shiQhmc)) {

                    stringBuilder.append(shiQhmc);
                }

                if (!TextUtils.isEmpty(quQhmc)) {

                    stringBuilder.append(quQhmc);
                }

                if (!TextUtils.isEmpty(xzQhmc)) {

                    stringBuilder.append(xzQhmc);
                }

                if (!TextUtils.isEmpty(thdd)) {

                    stringBuilder.append(thdd);
                }

                mTvPeople.setText(stringBuilder.toString());
            }

            StrUtils.showSpStatusTag(item.getApproval(), mIvSpTag);

            // The listener is rebuilt on each bind, so it holds the item now in this row rather
            // than one from an earlier bind.
            itemView.setOnClickListener(new ListItemClickListener(7, this, item));

        }



        /**
         * Does the same as callItemClick: both delegate to handleItemClick.
         */
        public static void onClickItem(ViewHolder holder, TalkListEntity item, View view) {
            holder.handleItemClick(item, view);
        }
    }
}
