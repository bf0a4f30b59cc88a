/*
 * Binds risk-level dictionary entries into selectable rows. Each row shows mc as a title, bz as a
 * badge coloured by its level, and a choice marker. The selection comes from fxdjListString, given
 * at construction; when that string is empty, each entity's own choice flag is used instead.
 * Tapping a row toggles its choice unless its bz equals lvl, in which case a toast is shown and
 * nothing changes.
 */
package com.norvotec.jd831.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.StrUtils;


public class PunishFxLvlHolder extends IViewHolder {
    /**
     * When non-empty, it decides the choice state of every row on each bind.
     */
    private String fxdjListString;
    private String lvl;

    public PunishFxLvlHolder(String fxdjListString, String lvl) {
        this.fxdjListString = fxdjListString;
        this.lvl = lvl;
    }

    @Override
    public XViewHolder create(View v, RecyclerView.Adapter adapter) {
        return new ViewHolder(v, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_pinggu_lvl;
    }

    public class ViewHolder extends XViewHolder<ZiDianEntity> {

        private TextView tvInfo;
        private ImageView mIvChoice;
        private TextView mTvBz;
        private Drawable mBzDefaultBg;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            tvInfo = view.findViewById(R.id.tv_title);
            mIvChoice = view.findViewById(R.id.iv_choice);
            mTvBz = view.findViewById(R.id.tv_bz);
            // Captures the layout's badge background once, so each bind can restore it.
            mBzDefaultBg = mTvBz.getBackground();
        }

        @Override
        public void onBindData(ZiDianEntity bean) {
            tvInfo.setText(bean.getMc());
            mTvBz.setText(bean.getBz());
            // A recycled row may still carry a red, orange or green background from an earlier
            // entry. Restoring the default first means a bz that is empty or matches no level
            // shows the plain background.
            mTvBz.setBackground(mBzDefaultBg);
            if (!TextUtils.isEmpty(bean.getBz())) {
                if (bean.getBz().equals("\u9ad8") || bean.getBz().equals("\u7279\u9ad8")) { // 高/特高
                    mTvBz.setBackgroundResource(R.drawable.bg_red);
                } else if (bean.getBz().equals("\u4e2d")) { // 中
                    mTvBz.setBackgroundResource(R.drawable.bg_orange);
                } else if (bean.getBz().equals("\u4f4e")) { // 低
                    mTvBz.setBackgroundResource(R.drawable.bg_green);
                }
            }
            if (!TextUtils.isEmpty(fxdjListString)) {
                // An entry counts as chosen when its dm occurs in the string as a whole code. This also
                // overwrites the bean's own flag.
                if (StrUtils.containsCode(fxdjListString, bean.getDm())) {
                    mIvChoice.setSelected(true);
                    bean.setChoice(true);
                } else {
                    mIvChoice.setSelected(false);
                    bean.setChoice(false);
                }
            } else {
                // Without a code string, the marker just reflects the entity's own flag, which
                // taps toggle.
                mIvChoice.setSelected(bean.isChoice());
            }
            itemView.setOnClickListener(v -> {
                choiceClick(bean, v);
            });

        }

        private void choiceClick(ZiDianEntity bean, View view) {
            // An empty lvl lets every row toggle. Otherwise, a row whose bz equals lvl is refused
            // with a toast and keeps its state.
            if (!TextUtils.isEmpty(lvl)) {
                if (lvl.equals(bean.getBz())) {
                    XToastUtil.showToast(mContext, "只能选择高一级风险内容");
                    return;
                }
            }
            // The flag is flipped first and the marker then reads it back. When fxdjListString is
            // non-empty, the next bind of this row resets both from that string.
            bean.setChoice(!bean.isChoice());
            mIvChoice.setSelected(bean.isChoice());
        }

        public static void toggleChoice(ViewHolder holder, ZiDianEntity bean, View view) {
            holder.choiceClick(bean, view);
        }
    }
}
