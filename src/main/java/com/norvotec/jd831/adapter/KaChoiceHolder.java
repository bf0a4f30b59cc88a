/*
 * Picker list of KaKouListEntity rows with two actions per row. Tapping the row posts the item on
 * the default EventBus and finishes the activity. Tapping the bt_del view opens a confirmation
 * dialog carrying a CodeListItemListener with code 3. The outer delData builds a JSON body of bh
 * and sfSc, encrypts it with SM2Utils using the cached "params_token", and posts it to
 * /personinfo/app/djkk/kkxg. At status 0 it posts an empty KaKouListEntity on the EventBus;
 * otherwise it toasts the server's error info.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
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
import unnamed.KaChoiceClickListener;
import unnamed.StringHelper;

public class KaChoiceHolder extends IViewHolder {
    @Override
    public XViewHolder create(View v,RecyclerView.Adapter adapter) {
        return new ViewHolder(v,adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_ka_xz_list;
    }

    public class ViewHolder extends XViewHolder<KaKouListEntity> {
        private TextView mTvCph;
        private TextView mTvCllx;

        public ViewHolder(View itemView,RecyclerView.Adapter adapter) {
            super(itemView,adapter);
        }

        @Override
        public void initView(View view) {
            mTvCph = view.findViewById(R.id.tv_jsy);
            // mTvCllx is bound to bt_del and serves only as the delete tap target; onBindData
            // gives it no text.
            mTvCllx = view.findViewById(R.id.bt_del);
        }

        @Override
        public void onBindData(KaKouListEntity item) {
            mTvCph.setText(item.getKkMc());

            // Row tap and delete tap both use KaChoiceClickListener, with last argument 0 and 1
            // respectively, renewed on every bind.
            itemView.setOnClickListener(new KaChoiceClickListener(this,item,0));
            mTvCllx.setOnClickListener(new KaChoiceClickListener(this,item,1));
        }

        public static void selectKaKou(ViewHolder holder, KaKouListEntity item, View view) {
            holder.postSelectAndFinish(item,view);
        }

        public static void confirmKaKouDelete(ViewHolder holder, KaKouListEntity item, View view) {
            holder.showDeleteConfirm(item,view);
        }

        /**
         * deleteKaKouRecord sends the item's bh with sfSc fixed to "1". The fff and s arguments
         * received here do not reach the request.
         */
        public static void deleteKaKou(ViewHolder holder, KaKouListEntity item, String fff, String s) {
            holder.deleteKaKouRecord(item,fff,s);
        }

        private void deleteKaKouRecord(KaKouListEntity item, String fff, String s) {
           delData(item.getBh(),"1");
        }

        private void postSelectAndFinish(KaKouListEntity item, View view) {
            // The chosen item itself is the event. A successful delete posts an empty
            // KaKouListEntity of the same type, so subscribers receive both kinds.
            EventBus.getDefault().post(item);
            ((Activity) mContext).finish();
        }

        private void showDeleteConfirm(KaKouListEntity item, View view) {
            DialogUtils.showSureOptions2(mContext, "提示", "删除后将会清除该卡口下的所有检测记录，请确认是否删除", "删除", new CodeListItemListener(3,this,item));
        }
    }


    /**
     * Outer-class method, reached from the inner ViewHolder through its implicit reference to the
     * enclosing holder.
     */
    private void delData(String bh, String fff) {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/djkk/kkxg");
        RequestParams params = new RequestParams(url);
        // The JSONObject returned by StringHelper.addTwoHeaders becomes the request body, filled
        // with bh and sfSc below.
        JSONObject obj =StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            obj.put("bh",bh);
            obj.put("sfSc",fff);
        } catch (JSONException e) {
        }
        // The JSON text is encrypted with the cached params_token. The encrypted string, not obj,
        // is sent by postJsonNoCan along with a loading dialog showing R.string.submiting.
        String reqMsg = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), obj.toString());
        XHttpUtils.postJsonNoCan(mContext, params,reqMsg,DialogUtils.showLoadDialog(mContext, mContext.getResources().getString(R.string.submiting)),new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result, new TypeToken<XResultData>() {}.getType());
                // Status 0 counts as success and triggers the empty-entity event. Any other status
                // shows getErrorInfo as a toast.
                if (data.getStatus() == 0) {
                    EventBus.getDefault().post(new KaKouListEntity());
                } else {
                    XToastUtil.showToast(mContext,data.getErrorInfo());
                }
            }

            // Only onSuccess acts; onFailed and onFinished have empty bodies.
            @Override
            public void onFailed(int requestCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
