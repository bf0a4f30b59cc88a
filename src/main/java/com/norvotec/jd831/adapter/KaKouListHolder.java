/*
 * Management list of KaKouListEntity rows showing name, area name, entry time and recorder name. A
 * row tap goes through HolderClickListener code 4. showDeleteConfirm opens a confirmation dialog
 * carrying CodeListItemListener code 4, and deleteKaKou calls delData. delData sends the same
 * encrypted JSON to /personinfo/app/djkk/kkxg as KaChoiceHolder. At status 0 it posts an empty
 * KaKouListEntity on the EventBus; otherwise it toasts the error info.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KaKouListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.CodeListItemListener;
import unnamed.HolderClickListener;
import unnamed.StringHelper;

public class KaKouListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View v,RecyclerView.Adapter adapter) {
        return new ViewHolder(v,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_kakou_list;
    }

    public class ViewHolder extends XViewHolder<KaKouListEntity> {
        private TextView mTvTitle;
        private TextView mTvTime;
        private TextView mTvInfo;
        private TextView mTvPeople;

        public ViewHolder(View itemView,RecyclerView.Adapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvPeople = view.findViewById(R.id.tv_people);
        }

        @Override
        public void onBindData(KaKouListEntity item) {
            // The four fields map as getKkMc to title, getKkXzqhMc to time, getLrsj to info, and
            // getLlrxm to people, despite the view names.
            mTvTitle.setText(item.getKkMc());
            mTvTime.setText(item.getKkXzqhMc());
            mTvInfo.setText(item.getLrsj());
            mTvPeople.setText(item.getLlrxm());
            // Rebinding replaces the listener, so a recycled row carries the item it currently
            // shows.
            itemView.setOnClickListener(new HolderClickListener(4,this,item));
        }

        /**
         * Static bridges let outside listeners drive the private confirm and delete steps of a
         * given holder.
         */
        public static void confirmKaKouDelete(ViewHolder holder, KaKouListEntity item, View view) {
            holder.showDeleteConfirm(item,view);
        }

        public static void deleteKaKou(ViewHolder holder, KaKouListEntity item, String fff, String s) {
           holder.deleteKaKouRecord(item,fff,s);
        }

        private void deleteKaKouRecord(KaKouListEntity item, String fff, String s) {
            // Sends the item's bh with sfSc fixed to "1". The fff and s arguments are not passed
            // on.
            delData(item.getBh(),"1");
        }

        private void showDeleteConfirm(KaKouListEntity item, View view) {
            DialogUtils.showSureOptions2(mContext, "提示", "删除后将会清除该卡口下的所有检测记录，请确认是否删除", "删除", new CodeListItemListener(4,this,item));
        }
    }

    /**
     * dd is sent as bh and fff as sfSc in the JSON body.
     */
    private void delData(String dd, String fff) {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/djkk/kkxg");
        RequestParams params = new RequestParams(url);
        JSONObject obj =StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            obj.put("bh",dd);
            obj.put("sfSc",fff);
        } catch (JSONException e) {
        }
        // The body is encrypted with the cached params_token, and the ciphertext is what
        // postJsonNoCan sends.
        String reqMsg = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), obj.toString());
        // A loading dialog with R.string.submiting is passed in for the request. Only onSuccess
        // has a body; onFailed and onFinished are empty.
        XHttpUtils.postJsonNoCan(mContext, params,reqMsg,DialogUtils.showLoadDialog(mContext, mContext.getResources().getString(R.string.submiting)),new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
                // Status 0 posts a new, empty KaKouListEntity as a signal. Any other status shows
                // getErrorInfo in a toast.
                if (data.getStatus() == 0) {
                    EventBus.getDefault().post(new KaKouListEntity());
                } else {
                    XToastUtil.showToast(mContext,data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int requestCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
