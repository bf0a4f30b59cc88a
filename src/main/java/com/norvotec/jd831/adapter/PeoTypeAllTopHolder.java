/*
 * Binds a header for a PeopleInfoEntity whose getYjztbhList entries each become one of up to four
 * radio buttons. Each button is labelled with the first two characters of that entry's
 * getRyyjzt().getSjName(). The text label starts with the first entry's name. The container width
 * is sized from the screen width and the number of entries. Checking a button shows that entry's
 * name and posts the entry on the default EventBus, which is how other screens learn the chosen
 * type. Button order maps one-to-one to list indexes 0 to 3.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XViewUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;

import org.greenrobot.eventbus.EventBus;

public class PeoTypeAllTopHolder extends IViewHolder {
    @Override
    public int getLayout() {
        return R.layout.item_peo_type_top;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<PeopleInfoEntity>{

        private RadioGroup mRadioGroup;
        private TextView mTvPeoType;
        /**
         * The four buttons map in order to list indexes 0, 1, 2 and 3, in both binding and
         * onCheckedChanged.
         */
        private RadioButton mRbXi,mRbShe,mRbFan, mRbYun;
        private LinearLayout linearLayout;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            mRadioGroup = view.findViewById(R.id.radio_group);
            mTvPeoType = view.findViewById(R.id.tv_peo_type);
            mRbXi = view.findViewById(R.id.rb_xi);
            mRbShe =  (RadioButton)view.findViewById(R.id.rb_she);
            mRbFan =  (RadioButton)view.findViewById(R.id.rb_fan);
            mRbYun =  (RadioButton)view.findViewById(R.id.rb_yun);
            linearLayout = view.findViewById(R.id.lin);
        }

        @Override
        public void onBindData(PeopleInfoEntity bean) {
            // A null or empty list hides the buttons, clears the label and detaches the listener. A list
            // longer than 4 matches no branch: the buttons keep their previous state, but the
            // listener is still attached.
            if (bean.getYjztbhList() != null && bean.getYjztbhList().size()>0){
                if (bean.getYjztbhList().size() == 1){
                    // Each getSjName must have at least two characters, because substring(0,2) is
                    // used for every label shown.
                    mRbXi.setText(bean.getYjztbhList().get(0).getRyyjzt().getSjName().substring(0,2));
                    mTvPeoType.setText(bean.getYjztbhList().get(0).getRyyjzt().getName());
                    mRbXi.setVisibility(View.VISIBLE);
                    mRbShe.setVisibility(View.GONE);
                    mRbFan.setVisibility(View.GONE);
                    mRbYun.setVisibility(View.GONE);
                    // Example: a 1080 px wide screen where 24 dp is 72 px gives (1080 - 72) / 3 =
                    // 336. With one entry, Size = 1 × 336, so the lone button takes a third of the
                    // usable width instead of stretching.
                    int width = PeoTypeAllTopHolder.this.mContext.getResources().getDisplayMetrics().widthPixels;
                    int padding = XViewUtil.dp2px(PeoTypeAllTopHolder.this.mContext, 24);
                    int size = (width - padding) / 3;
                    int Size = bean.getYjztbhList().size() * (size);
                    LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(Size, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(parames);
                }else if (bean.getYjztbhList().size() == 2){
                    mTvPeoType.setText(bean.getYjztbhList().get(0).getRyyjzt().getName());
                    mRbXi.setText(bean.getYjztbhList().get(0).getRyyjzt().getSjName().substring(0,2));
                    mRbShe.setText(bean.getYjztbhList().get(1).getRyyjzt().getSjName().substring(0,2));
                    mRbXi.setVisibility(View.VISIBLE);
                    mRbShe.setVisibility(View.VISIBLE);
                    mRbFan.setVisibility(View.GONE);
                    mRbYun.setVisibility(View.GONE);
                    int width = PeoTypeAllTopHolder.this.mContext.getResources().getDisplayMetrics().widthPixels;
                    int padding = XViewUtil.dp2px(PeoTypeAllTopHolder.this.mContext, 24);
                    // Integer division can drop up to divisor - 1 pixels. For example, 1007 / 2 =
                    // 503 gives Size = 1006.
                    int size = (width - padding) / 2;
                    int Size = bean.getYjztbhList().size() * (size);
                    LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(Size, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(parames);
                }else if (bean.getYjztbhList().size() == 3){
                    mTvPeoType.setText(bean.getYjztbhList().get(0).getRyyjzt().getName());
                    mRbXi.setText(bean.getYjztbhList().get(0).getRyyjzt().getSjName().substring(0,2));
                    mRbShe.setText(bean.getYjztbhList().get(1).getRyyjzt().getSjName().substring(0,2));
                    mRbFan.setText(bean.getYjztbhList().get(2).getRyyjzt().getSjName().substring(0,2));
                    mRbXi.setVisibility(View.VISIBLE);
                    mRbShe.setVisibility(View.VISIBLE);
                    mRbFan.setVisibility(View.VISIBLE);
                    mRbYun.setVisibility(View.GONE);
                    int width = PeoTypeAllTopHolder.this.mContext.getResources().getDisplayMetrics().widthPixels;
                    int padding = XViewUtil.dp2px(PeoTypeAllTopHolder.this.mContext, 24);
                    int size = (width - padding) / 3;
                    int Size = bean.getYjztbhList().size() * (size);
                    LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(Size, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(parames);
                }else if (bean.getYjztbhList().size() == 4){
                    mTvPeoType.setText(bean.getYjztbhList().get(0).getRyyjzt().getName());
                    mRbXi.setText(bean.getYjztbhList().get(0).getRyyjzt().getSjName().substring(0,2));
                    mRbShe.setText(bean.getYjztbhList().get(1).getRyyjzt().getSjName().substring(0,2));
                    mRbFan.setText(bean.getYjztbhList().get(2).getRyyjzt().getSjName().substring(0,2));
                    mRbYun.setText(bean.getYjztbhList().get(3).getRyyjzt().getSjName().substring(0,2));
                    mRbXi.setVisibility(View.VISIBLE);
                    mRbShe.setVisibility(View.VISIBLE);
                    mRbFan.setVisibility(View.VISIBLE);
                    mRbYun.setVisibility(View.VISIBLE);
                    int width = PeoTypeAllTopHolder.this.mContext.getResources().getDisplayMetrics().widthPixels;
                    int padding = XViewUtil.dp2px(PeoTypeAllTopHolder.this.mContext, 24);
                    int size = (width - padding) / 4;
                    int Size = bean.getYjztbhList().size() * (size);
                    LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(Size, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(parames);
                }

                // The listener is replaced on every bind, so it captures the current bean. A
                // recycled header posts the entries of the entity it now shows, not a previous
                // one.
                mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onCheckedChanged(bean, group, checkedId));
            } else {
                // The listener is detached first, so changes made while the buttons are hidden
                // post no events.
                mRadioGroup.setOnCheckedChangeListener(null);
                mTvPeoType.setText("");
                mRbXi.setVisibility(View.GONE);
                mRbShe.setVisibility(View.GONE);
                mRbFan.setVisibility(View.GONE);
                mRbYun.setVisibility(View.GONE);
            }
        }

        /**
         * Each case reads the list entry at the button's fixed index. The list must be at least
         * that long when the button is checked. The posted object is the list entry itself, so
         * EventBus subscribers must accept its type.
         */
        private void onCheckedChanged(PeopleInfoEntity bean, RadioGroup group, int checkedId) {
            switch (checkedId)
            {
                case R.id.rb_xi:
                    mTvPeoType.setText(bean.getYjztbhList().get(0).getRyyjzt().getName());
                    EventBus.getDefault().post(bean.getYjztbhList().get(0));
                    break;
                case R.id.rb_she:
                    mTvPeoType.setText(bean.getYjztbhList().get(1).getRyyjzt().getName());
                    EventBus.getDefault().post(bean.getYjztbhList().get(1));
                    break;
                case R.id.rb_fan:
                    mTvPeoType.setText(bean.getYjztbhList().get(2).getRyyjzt().getName());
                    EventBus.getDefault().post(bean.getYjztbhList().get(2));
                    break;
                case R.id.rb_yun:
                    mTvPeoType.setText(bean.getYjztbhList().get(3).getRyyjzt().getName());
                    EventBus.getDefault().post(bean.getYjztbhList().get(3));
                    break;
            }
        }

        /**
         * Static entry point that runs the same handling as a real check change, for code outside
         * the holder.
         */
        public static void onTypeCheckedChanged(ViewHolder holder, PeopleInfoEntity bean, RadioGroup group, int checkedId) {
            holder.onCheckedChanged(bean, group, checkedId);
        }
    }
}
