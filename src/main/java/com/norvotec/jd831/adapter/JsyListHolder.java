/*
 * Picker list of JsyListEntity rows, each showing getXm and getSfz. Tapping a row wraps the item
 * in a new JsyListsEntity, posts it on the default EventBus, and finishes the hosting activity.
 * The choice reaches whichever subscriber is registered for JsyListsEntity, not an activity
 * result.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.JsyListEntity;
import com.norvotec.jd831.bean.JsyListsEntity;

import org.greenrobot.eventbus.EventBus;

import unnamed.HolderClickListener;

public class JsyListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View v,RecyclerView.Adapter adapter) {
        return new ViewHolder(v,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_jsy_list;
    }


    public class ViewHolder extends XViewHolder<JsyListEntity> {
        private TextView mTvCph;
        private TextView mTvCllx;

        public ViewHolder(View itemView,RecyclerView.Adapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void initView(View view) {
            // The field names do not match the view ids: mTvCph is bound to tv_jsy and holds
            // getXm, and mTvCllx is bound to tv_sfz and holds getSfz.
            mTvCph = view.findViewById(R.id.tv_jsy);
            mTvCllx = view.findViewById(R.id.tv_sfz);
        }

        @Override
        public void onBindData(JsyListEntity item) {
            mTvCph.setText(item.getXm());
            mTvCllx.setText(item.getSfz());

            // A new HolderClickListener with code 3 replaces the last one on each bind.
            itemView.setOnClickListener(new HolderClickListener(3,this,item));
        }

        public static void selectJsyItem(ViewHolder holder, JsyListEntity item, View view) {
            holder.finishWithJsy(item,view);
        }

        /**
         * Posting happens before finish, so the event is already delivered to subscribers by the
         * time this screen closes. The cast requires mContext to be an Activity, or it throws
         * ClassCastException.
         */
        private void finishWithJsy(JsyListEntity item, View view) {
            JsyListsEntity cl = new JsyListsEntity();
            cl.setJsy(item);
            EventBus.getDefault().post(cl);
            ((Activity) mContext).finish();
        }
    }
}
