/*
 * Binds one risk-level group row with three parts: a title made of the entity's level text plus
 * "风险", a tag icon picked by that level, and a nested vertical list of the entity's entries. The
 * factory object owns a map from entity to child adapter, and every ViewHolder it creates shares
 * that map. Rebinding the same entity object reuses its adapter, while an equal but distinct
 * object gets a new one. The list string given to the constructor is passed to every child adapter
 * the map creates.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PingGuLvlNewEntity;

import java.util.IdentityHashMap;
import java.util.Map;

public class PingGuLvlHolder extends IViewHolder {
    private String fxdjListString;
    /**
     * Keyed by object identity rather than equals, so two entities with identical fields still get
     * separate child adapters. The map lives on the factory, so it outlasts any single recycled
     * ViewHolder.
     */
    private final Map<PingGuLvlNewEntity, PingGuLvlChildListAdapter> childAdapters = new IdentityHashMap<>();

    public PingGuLvlHolder(String fxdjListString) {
        this.fxdjListString=fxdjListString;
    }
    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_pinggu_lvl_top_list;
    }

    public class ViewHolder extends XViewHolder<PingGuLvlNewEntity> {

        private RecyclerView mRecycle;
        private ImageView mIvChoice;
        private TextView mTvBz;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mRecycle = itemView.findViewById(R.id.mRecycle);
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvBz = itemView.findViewById(R.id.tv_title);

            // Set once per ViewHolder, before onBindData attaches any adapter, because a
            // RecyclerView needs a layout manager to lay out its children.
            mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        }

        @Override
        public void onBindData(PingGuLvlNewEntity entity) {
            // Example: a level of "高" gives the title "高风险".
            mTvBz.setText(entity.getBz() + "风险");

            // Only the four exact strings change the icon. An empty level or any other value
            // leaves whatever image the recycled view last showed.
            if (!TextUtils.isEmpty(entity.getBz())) {
                if (entity.getBz().equals("高")) {
                    mIvChoice.setImageResource(R.mipmap.ic_tag_gao);
                } else if (entity.getBz().equals("中")) {
                    mIvChoice.setImageResource(R.mipmap.ic_tag_zhong);
                } else if (entity.getBz().equals("低")) {
                    mIvChoice.setImageResource(R.mipmap.ic_tag_low);
                } else if (entity.getBz().equals("特高")) {
                    mIvChoice.setImageResource(R.mipmap.ic_tag_te);
                }
            }

            // One child adapter per entity, kept across binds, so the nested list shows this
            // entity's entries and keeps the user's picks when the row is rebound.
            PingGuLvlChildListAdapter adapter = childAdapters.get(entity);
            if (adapter == null) {
                adapter = new PingGuLvlChildListAdapter(mContext, entity.getEntityList(), fxdjListString);
                childAdapters.put(entity, adapter);
            }
            mRecycle.setAdapter(adapter);
        }
    }
}
