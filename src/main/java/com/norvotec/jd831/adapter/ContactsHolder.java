/*
 * Binds one group row of a contact directory: a heading, plus a nested list of the group's people
 * built by ContactListAdapter. The contactType chosen at construction decides whether the heading
 * prefers the area name or the unit name, and the same type is passed to the nested adapter to
 * steer its chat extras. create builds the ViewHolder for the item_contacts_one layout, and
 * onBindData fills it.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ContactListEntity;
import com.norvotec.jd831.widget.XListViewForScrollView;

public class ContactsHolder extends IViewHolder {

    /**
     * Fixed at construction. Both the heading choice and the nested adapter depend on it.
     */
    private int contactType = 0;
    /**
     * Type values shared with ContactListAdapter, which compares its own contactType against them.
     */
    public static final int TYPE_DRUG_TXL = 0;
    public static final int TYPE_WORK_TXL = 1;
    public ContactsHolder() {
        // The no-argument form behaves as the drug directory type.
        this(TYPE_DRUG_TXL);
    }

    public ContactsHolder(int contactType) {
        this.contactType = contactType;
    }
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ContactsHolder.ViewHolder(view,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_contacts_one;
    }

    public class ViewHolder extends XViewHolder<ContactListEntity> {

        private TextView mTvJdName;
        private XListViewForScrollView recycler;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            recycler     = itemView.findViewById(R.id.mRecycle);
            mTvJdName    = itemView.findViewById(R.id.tv_jd_name);
        }

        @Override
        public void onBindData(ContactListEntity bean) {
            // Stays empty when the bean is null or contactType matches neither type.
            String jdName = "";
            try {
                if (bean!=null){
                    // 优先显示行政区划名称，否则显示单位名称
                    if (contactType == TYPE_DRUG_TXL){
                        if (TextUtils.isEmpty(bean.getXzqhmc())){
                            // For example, with xzqhmc empty and dwmc "A", the heading is "A".
                            // With both empty or null, it is "".
                            jdName = bean.getDwmc()!=null?bean.getDwmc():"";
                        }else {
                            jdName = bean.getXzqhmc();
                        }
                    }else if (contactType == TYPE_WORK_TXL){
                        // 优先显示单位名称，否则显示行政区划名称
                        if (TextUtils.isEmpty(bean.getDwmc())){
                            jdName = bean.getXzqhmc()!=null?bean.getXzqhmc():"";
                        }else {
                            jdName = bean.getDwmc();
                        }
                    }

                }
                mTvJdName.setText(jdName);
                // When ryList is null, the nested list's adapter is cleared.
                if (bean!=null && bean.getRyList()!=null){
                    // A new nested adapter is built on every bind, using the outer holder's
                    // mContext.
                    recycler.setAdapter(new ContactListAdapter(ContactsHolder.this.mContext,bean.getRyList(),contactType));
                }else {
                    recycler.setAdapter(null);
                }
            }catch (Exception e){
                mTvJdName.setText("未知");
                e.printStackTrace();
            }
        }
    }
}
