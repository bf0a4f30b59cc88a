/*
 * Binds dispute-mediation records into list rows and, on tap, opens either the add screen or the
 * info screen for the record. The outer holder may keep a PeopleInfoEntity passed to its
 * constructor, and every ViewHolder it creates reads that person when building the launch bundle.
 * Each text field falls back from a preferred entity field to a second field and then to a
 * default. The status shown on the badge and the screen chosen on tap are derived by the same rule
 * from getMdztCode, getMdztName and getSfja, so the badge and the target screen agree.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MdjfListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.ui.works.mdjf.MdjfAddActivity;
import com.norvotec.jd831.ui.works.mdjf.MdjfInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import unnamed.HolderClickListener;

/**
 * 矛盾纠纷
 */
public class MdjfListHolder extends IViewHolder {

    /**
     * Null when the holder is built with the no-argument constructor; the launch bundle then
     * carries only "rwbh".
     */
    private PeopleInfoEntity peopleListEntity;

    public MdjfListHolder() {
    }

    @Override
    public int getLayout() {
        return R.layout.item_mdjf;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    public class ViewHolder extends XViewHolder<MdjfListEntity> {
        private TextView mTvTitle;
        private TextView mTvStatus;
        private TextView mTvDisputeReason;
        private TextView mTvContent;
        private TextView mTvTime;
        private TextView mTvRegisterPerson;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mTvDisputeReason = itemView.findViewById(R.id.tv_dispute_reason);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvRegisterPerson = itemView.findViewById(R.id.tv_register_person);
        }

        public void onBindData(MdjfListEntity entity) {

            // 设置标题 - 优先显示纠纷类型，如果没有则显示主要标题
            String title = entity.getJflxName();
            if (title == null || title.isEmpty()) {
                title = entity.getZybt();
            }
            // Title order is getJflxName, then getZybt, then the fixed default title through
            // StrUtils.getDev.
            mTvTitle.setText(StrUtils.getDev(title, "矛盾纠纷"));

            // 处理状态显示逻辑
            int mdztCode = entity.getMdztCode();
            String mdztName = entity.getMdztName();

            // A code of 0 with no name is treated as undetermined and derived from getSfja: "是"
            // gives code 1 (已调节), and anything else gives code 0 (调解中). A code 0 with a non-empty
            // name is kept as it is.
            if (mdztCode == 0 && (mdztName == null || mdztName.isEmpty())) {
                // 判断是否结案：使用是否结案字段
                if ("是".equals(entity.getSfja())) {
                    mdztCode = 1;
                    mdztName = "已调节";
                } else {
                    mdztCode = 0;
                    mdztName = "调解中";
                }
            }

            // Only codes 0 and 1 change the badge background; any other code leaves the background
            // from the previous bind.
            setStatusStyle(mdztCode);
            "已调节".equals(mdztName);

            // 设置内容 - 优先显示纠纷案由
            String content = entity.getJfay();
            if (content == null || content.isEmpty()) {
                content = entity.getZynr();
            }
            // Content falls back from getJfay to getZynr to "-". The time (getLrsj, then getDjsj)
            // and the registrant (getSbrxm, then getDjrxm) below follow the same pattern.
            mTvContent.setText(StrUtils.getDev(content, "-"));

            // 设置时间
            String time = entity.getLrsj();
            if (time == null || time.isEmpty()) {
                time = entity.getDjsj();
            }
            mTvTime.setText(StrUtils.getDev(time, "-"));

            // 设置登记人 - 优先显示上报人姓名
            String registerPerson = entity.getSbrxm();
            if (registerPerson == null || registerPerson.isEmpty()) {
                registerPerson = entity.getDjrxm();
            }
            mTvRegisterPerson.setText(StrUtils.getDev(registerPerson, "-"));

            // Passes the number 14, this holder and the bound entity to HolderClickListener.
            itemView.setOnClickListener(new HolderClickListener(14,this, entity));
        }

        /**
         * Static entry that takes the holder explicitly and delegates to the private
         * openMdjfDetail.
         */
        public static void handleItemClick(ViewHolder holder, MdjfListEntity tag, View v) {
            holder.openMdjfDetail(tag, v);
        }

        /**
         * 跳转矛盾纠纷详情页
         */
        private void openMdjfDetail(MdjfListEntity item, View view) {
            Bundle bundle = new Bundle();
            // 传递必要数据
            bundle.putString("rwbh", item.getBh() + "");
            if (peopleListEntity != null && !TextUtils.isEmpty(peopleListEntity.getXm())) {
                bundle.putString("personName", peopleListEntity.getXm());
            }
            if (peopleListEntity != null) { // the person as the info screen (pid) and the add screen (id, info) read it
                bundle.putString("pid", peopleListEntity.getXyrbh());
                bundle.putString("id", peopleListEntity.getXyrbh());
                bundle.putSerializable("info", peopleListEntity);
            }

            // 根据调节状态跳转不同页面
            int mdztCode = item.getMdztCode();
            // Same derivation as in onBindData. For example, code 0 with an empty name and getSfja
            // "是" becomes code 1, so a row showing the stop badge opens MdjfInfoActivity. Here the
            // name is tested with TextUtils.isEmpty.
            if (mdztCode == 0 && TextUtils.isEmpty(item.getMdztName()) && "是".equals(item.getSfja())) {
                mdztCode = 1;
            }
            // Codes other than 0 and 1 start no screen.
            switch (mdztCode) {
                case 0: // 调节中 - 跳转到新增页面
                    XIntentUtil.redirectToNextActivity(MdjfListHolder.this.mContext, MdjfAddActivity.class, bundle);
                    break;
                case 1: // 已调节 - 跳转到详情页面
                    XIntentUtil.redirectToNextActivity(MdjfListHolder.this.mContext, MdjfInfoActivity.class, bundle);
                    break;
            }
        }


        /**
         * 设置状态样式
         */
        private void setStatusStyle(int status) {
            switch (status) {
                case 0: // 调节中
                    mTvStatus.setBackgroundResource(R.drawable.ic_mediation_processing);
                    break;
                case 1: // 已调节
                    mTvStatus.setBackgroundResource(R.drawable.ic_mediation_stop);
                    break;
            }
        }
    }

    /**
     * 设置人员信息
     */
    public MdjfListHolder(PeopleInfoEntity entity) {
        // Stores the person that every ViewHolder created by this holder reads when it opens a
        // record.
        this.peopleListEntity = entity;
    }
}
