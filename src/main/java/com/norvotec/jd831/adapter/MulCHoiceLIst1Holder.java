/*
 * Multi-select row for ZiDianEntity items that can pre-check items from a list given at
 * construction. The constructor turns that list into the key string dwdmArr. onBindData builds a
 * title and, on each entity's first bind, sets its choice from whether the entity's key appears as
 * a whole entry in that string. seeded records, by object identity, which entities have been
 * handled. Taps reach flipChoice through toggleChoice and flip both the entity's flag and the
 * icon. Because the choice lives on the entity, it survives row recycling.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class MulCHoiceLIst1Holder extends IViewHolder {
    private List<ZiDianEntity> zfDwmcList;
    private String dwdmArr;
    /**
     * Identity-based, so two equal but distinct entity objects are seeded separately. The set is
     * held by the outer instance, shared by all its rows and never cleared, so each entity is
     * seeded once for this instance's lifetime.
     */
    private final Set<ZiDianEntity> seeded = Collections.newSetFromMap(new IdentityHashMap<ZiDianEntity, Boolean>());

    public MulCHoiceLIst1Holder(List<ZiDianEntity> zfDwmcList) {
        this.zfDwmcList=zfDwmcList;
        // Computed once here; the list reference is stored, but dwdmArr is not recomputed
        // afterwards.
        dwdmArr=StrUtils.listToZiDianText1(zfDwmcList);
    }

    @Override
    public int getLayout() {
        return R.layout.item_nul_choice_list;
    }

    @Override
    public XViewHolder create(View root, RecyclerView.Adapter adapter) {
        return new ViewHolder(root, adapter);
    }

    public class ViewHolder extends XViewHolder<ZiDianEntity> {
        ImageView mIvChoice;
        TextView mTvTitle;
        public ViewHolder(View root, RecyclerView.Adapter adapter) {
            super(root, adapter);
        }

        public static void toggleChoice(ViewHolder holder, ZiDianEntity ziDianEntity, View view) {
            holder.flipChoice(ziDianEntity,view);
        }

        /**
         * The flag is flipped first, then the icon is read from it, so the two always agree.
         */
        private void flipChoice(ZiDianEntity entity, View view) {
            entity.setChoice(!entity.isChoice());
            mIvChoice.setSelected(entity.isChoice());
        }

        @Override
        public void initView(View rootView) {
            mIvChoice = itemView.findViewById(R.id.iv_choice);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void onBindData(ZiDianEntity entity) {
            //处理标题
            if(!TextUtils.isEmpty(entity.getDwmc())){
                mTvTitle.setText(entity.getDwmc());
            }else if(!TextUtils.isEmpty(entity.getYhShdw())){
                mTvTitle.setText(entity.getYhXm()+"("+entity.getYhShdw()+")");
            }else {
                mTvTitle.setText(StrUtils.getDev(entity.getMc(), entity.getBfCxMc()));
            }
            //已选列表不为空时，按编码回显选中状态
            if(!TextUtils.isEmpty(dwdmArr)&&seeded.add(entity)){
                // Key is taken from dm, dwdm, bfCx and id, nested in that order through getDev,
                // and matched as a whole entry of the joined keys.
                String dev = StrUtils.getDev(entity.getDm(), StrUtils.getDev(entity.getDwdm(),StrUtils.getDev(entity.getBfCx(), entity.getId())));
                // Wrapping both sides in commas stops a key matching inside a longer one. For
                // example, dwdmArr "5,112" becomes ",5,112,", which contains ",5," but not ",12,".
                // An empty key always counts as unchosen.
                if(!TextUtils.isEmpty(dev)&&(","+dwdmArr+",").contains(","+dev+",")){
                    // With a preselection, the first bind of each entity sets its choice from the list;
                    // later binds keep earlier taps.
                    entity.setChoice(true);
                    mIvChoice.setSelected(true);
                }else{
                    entity.setChoice(false);
                    mIvChoice.setSelected(false);
                }
            }else{
                // Without a preselection, or once seeded, the entity's own flag decides the icon.
                mIvChoice.setSelected(entity.isChoice());
            }


            // Passes 0 where the plain multi-choice holder passes 1, together with this holder and
            // the entity.
            itemView.setOnClickListener(new MultiItemClickListener(0, this, entity));
        }
    }
}
