/*
 * Fills a ListView of contact people, reusing row views through a Holder kept in each view's tag.
 * Each row shows a name, a masked ID number, and either a photo or up to two characters of the
 * name. Tapping a row blocks contacting the signed-in user, shows a line dialog with the person's
 * phone number, and on confirm opens ChatActivity. The contactType given at construction decides
 * the "fsLx" extra sent to the chat. The static bridge methods expose the private click and chat
 * steps.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ContactListEntity;
import com.norvotec.jd831.ui.works.chat.ChatActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ContactListAdapter extends BaseAdapter {
    private Context        context;
    private List<ContactListEntity.RyListBean> list;

    /**
     * Defaults to ContactsHolder.TYPE_DRUG_TXL when the two-argument constructor is used.
     */
    private int            contactType = ContactsHolder.TYPE_DRUG_TXL;

    public ContactListAdapter(Context context,List<ContactListEntity.RyListBean> list) {
        this.context = context;
        this.list    = list;
    }

    public ContactListAdapter(Context context, List<ContactListEntity.RyListBean> list, int contactType) {
        this.context     = context;
        this.list        = list;
        this.contactType = contactType;
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public ContactListEntity.RyListBean getItem(int position) {
        // This has no null guard, unlike getCount, so it must only be called with a position below
        // getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new view is inflated only when there is none to recycle. Otherwise the cached Holder
        // from the tag is reused, so findViewById runs once per view.
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contacts,parent,false);
            holder = new Holder();
            holder.mIvHead     = convertView.findViewById(R.id.iv_head);
            holder.mTvName     = convertView.findViewById(R.id.tv_name);
            holder.mTvIdCard   = convertView.findViewById(R.id.tv_id_card);

            holder.linHead     = convertView.findViewById(R.id.lin_head);
            holder.mTvPicName  = convertView.findViewById(R.id.tv_pic_name);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }
        ContactListEntity.RyListBean bean = list.get(position);
        // StrUtils.getDev is given xm with yhXm as the alternative, and the same pair is used for
        // the initials and the chat name.
        holder.mTvName.setText(StrUtils.getDev(bean.getXm(),bean.getYhXm()));
        // The ID number is masked by StrUtils.hideIdCard before display, with rysflxmc as the
        // alternative.
        holder.mTvIdCard.setText(StrUtils.getDev(StrUtils.hideIdCard(bean.getZjhm()),bean.getRysflxmc()));
        if (!TextUtils.isEmpty(bean.getXp())){
            XImageUtils.load(context,bean.getXp(),holder.mIvHead);
            holder.linHead.setVisibility(View.GONE);
            holder.mIvHead.setVisibility(View.VISIBLE);
        }else {
            holder.linHead.setVisibility(View.VISIBLE);
            holder.mIvHead.setVisibility(View.GONE);
            String xmStr = StrUtils.getDev(bean.getXm(),bean.getYhXm());
            if (!TextUtils.isEmpty(xmStr)){
                // Names longer than two characters are cut to their first two. For example, a
                // four-character name shows its first two characters, while a two-character name
                // shows in full.
                if (xmStr.length()>2){
                    holder.mTvPicName.setText(xmStr.substring(0,2));
                }else {
                    holder.mTvPicName.setText(xmStr);
                }
            }else {
                // The text is cleared explicitly so a recycled view does not keep the previous
                // row's initials.
                holder.mTvPicName.setText("");
            }
        }
        // The listener is set again on every call so the recycled view captures this row's bean.
        convertView.setOnClickListener(v -> onContactClick(bean, v));
        return convertView;
    }

    private void onContactClick(ContactListEntity.RyListBean bean, View view) {
        // 检测是否登录者本人，本人不能联系自己
        if (!TextUtils.isEmpty(bean.getId())){
            // The self-check only runs when the bean has an id. It compares that id with the
            // "USER_ID" value cached in XShareCacheUtils.
            if (bean.getId().equals(XShareCacheUtils.getInstance().getString("USER_ID"))){
                XToastUtil.showToast(context,"无法和自己通信");
                return;
            }
        }
        // Context is cast to Activity, so this adapter must be built with an Activity context or
        // the tap throws ClassCastException. The number shown is lxdh, with yhBrdhhm as the
        // alternative.
        DialogUtils.showLineDialog((Activity) context,StrUtils.getDev(bean.getLxdh(),bean.getYhBrdhhm()),(title, btnName) -> startChat(bean, title, btnName));

    }

    private void startChat(ContactListEntity.RyListBean bean,String title,String btnName){
        Bundle bundle          = new Bundle();
        // The chat key "bh" is the bean's userId, not its id or bh field.
        bundle.putString("bh",bean.getUserId());
        // For the drug directory, fsLx is "0" when the bean has a bh and "2" when it does not. The
        // work directory always sends "2". Any other contactType sends no fsLx at all.
        if (contactType==ContactsHolder.TYPE_DRUG_TXL){
            if (!TextUtils.isEmpty(bean.getBh())){
                bundle.putString("fsLx","0");
            }else {
                bundle.putString("fsLx","2");
            }
        }else if (contactType==ContactsHolder.TYPE_WORK_TXL){
            bundle.putString("fsLx","2");
        }

        bundle.putString("name",StrUtils.getDev(bean.getXm(),bean.getYhXm()));
        // The photo URL is forwarded as-is, even when empty.
        bundle.putString("img",bean.getXp());
        XIntentUtil.redirectToNextActivity(context, ChatActivity.class,bundle);
    }

    public class Holder{
        RoundedImageView mIvHead;
        TextView         mTvName;
        TextView         mTvIdCard;
        LinearLayout linHead;
        TextView     mTvPicName;

        /**
         * The private constructor limits creation to this adapter, which makes one per inflated
         * row in getView.
         */
        private Holder() {}
    }

    public static void bridgeContactClick(ContactListAdapter adapter, ContactListEntity.RyListBean bean, View view) {
        adapter.onContactClick(bean, view);
    }

    public static void bridgeStartChat(ContactListAdapter adapter, ContactListEntity.RyListBean bean, String title, String btnName) {
        adapter.startChat(bean, title, btnName);
    }
}
