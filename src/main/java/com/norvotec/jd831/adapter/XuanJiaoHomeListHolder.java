/*
 * Binds WxDyListEntity rows into the item_xuan_jiao_home layout for a RecyclerView and handles two
 * taps per row. A row tap opens WebUrlActivity with the article link and counters in a Bundle. A
 * tap on the counter button goes to postDzData, which sends an encrypted JSON request to
 * /propaganda/web/xcnr/dz/save and, when the reply's status is 0, posts a new WxDyListEntity on
 * the default EventBus. The outer IViewHolder supplies the layout and the shared mContext, and the
 * inner ViewHolder caches views and does the binding.
 */
package com.norvotec.jd831.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.ui.common.WebUrlActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class XuanJiaoHomeListHolder extends IViewHolder {

    /**
     * Sends nrbh and dzzt, with nrlx fixed to the string "0", in the map returned by
     * CommonHelper.addHeadersAndNewMap. The map is encrypted as JSON with the "params_token" value
     * cached in XShareCacheUtils. onResult is called with two empty strings only when the parsed
     * status is 0, and this happens before the EventBus post.
     */
    private void postDzData(String nrbh, String dzzt, DialogUtils.OnResult onResult) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/web/xcnr/dz/save"));
        HashMap<String, Object> mCacheMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        mCacheMap.put("nrbh", nrbh);
        mCacheMap.put("nrlx", "0");
        mCacheMap.put("dzzt", dzzt);
        String nJson = CommonHelper.encryptMapAsJson(mCacheMap, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(mContext, params, nJson, DialogUtils.showLoadDialog(mContext, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The reply is parsed as a plain XResultData, and only getStatus is read from it.
                XResultData data = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    onResult.onSuccess("", "");
                    // Subscribers to WxDyListEntity events receive this empty instance as a
                    // signal. XuanJiaoNRListHolder posts the same event type, so receivers cannot
                    // tell which list sent it.
                    EventBus.getDefault().post(new WxDyListEntity());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_xuan_jiao_home;
    }

    /**
     * Finds the row's views once in initView and refills them in onBindData each time the adapter
     * binds a WxDyListEntity.
     */
    public class ViewHolder extends XViewHolder<WxDyListEntity> {

        private RoundedImageView mIvHead;
        private TextView mTvInfo;
        private TextView mBtZan;
        private TextView mTvLookNum;
        private LinearLayout mLin;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View itemView) {
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvInfo = itemView.findViewById(R.id.tv_title);
            mBtZan = itemView.findViewById(R.id.bt_zan);
            mTvLookNum = itemView.findViewById(R.id.tv_look_num);

            mBtZan = itemView.findViewById(R.id.bt_zan);
            mTvLookNum = itemView.findViewById(R.id.tv_look_num);
            mLin = itemView.findViewById(R.id.lin);

            // This check runs once when the holder is created, not on each bind, so a recycled
            // holder keeps the visibility chosen at creation. getUserInfo() must return non-null
            // here. mLin is shown only for a non-empty area that does not start with "43"; a null
            // or empty area hides it.
            String area = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(area) && !area.startsWith("43")) {
                mLin.setVisibility(View.VISIBLE);
            } else {
                mLin.setVisibility(View.GONE);
            }

        }

        @Override
        public void onBindData(WxDyListEntity data) {
            XImageUtils.load(XuanJiaoHomeListHolder.this.mContext, data.getImgLinks(), mIvHead);
            mTvInfo.setText(data.getArticleTitle());
            // Counters above 9999 go through StrUtils.getWanNum and get a "万+" suffix. For
            // example, a view count of 12000 takes that branch, while 9999 prints as "查看：9999".
            // When the counter object is null, both labels show 0.
            if (data.getCydzsl() != null) {
                if (data.getCydzsl().getCysl() > 9999) {
                    mTvLookNum.setText("查看：" + StrUtils.getWanNum(data.getCydzsl().getCysl() + "") + "万+");
                } else {
                    mTvLookNum.setText("查看：" + data.getCydzsl().getCysl());
                }
                if (data.getCydzsl().getDzsl() > 9999) {
                    mBtZan.setText("点赞：" + StrUtils.getWanNum(data.getCydzsl().getDzsl() + "") + "万+");
                } else {
                    mBtZan.setText("点赞：" + data.getCydzsl().getDzsl());
                }
            } else {
                mTvLookNum.setText("查看：0");
                mBtZan.setText("点赞：0");
            }

            // The button's left icon follows isSfdz: ic_zan_x_t when true, ic_zan_x when false. It
            // is set on every bind so that a recycled row does not keep the previous item's icon.
            if (data.isSfdz()) {
                Drawable leftDrawable = XuanJiaoHomeListHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_x_t);
                mBtZan.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            } else {
                Drawable leftDrawable = XuanJiaoHomeListHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_x);
                mBtZan.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            }

            // Both listeners are replaced on each bind so that the lambdas capture the item shown
            // now, not one from an earlier position.
            itemView.setOnClickListener(v -> openWebUrl(data, v));
            mBtZan.setOnClickListener(v -> toggleLike(data, v));
        }

        /**
         * Sends dzzt "1" when isSfdz is true and "0" otherwise, keyed by getLinkId. The bound item
         * is not changed here, so the icon and count change only on a later bind with fresh data.
         */
        private void toggleLike(WxDyListEntity data, View view) {
            if (data.isSfdz()) {
                postDzData(data.getLinkId(), "1", (value, extra) -> discardPairAlt(value, extra));
            } else {
                postDzData(data.getLinkId(), "0", (value, extra) -> discardPair(value, extra));
            }
        }

        /**
         * Result of a like; nothing to do here, the list refreshes from the EventBus event.
         */
        public static void discardPair(String value, String extra) {
        }

        /**
         * Result of withdrawing a like; nothing to do here, as for discardPair.
         */
        public static void discardPairAlt(String value, String extra) {
        }

        /**
         * Puts url, bh and dz into the Bundle. "num" is added only when getCydzsl is non-null, so
         * it is absent for rows without counter data.
         */
        private void openWebUrl(WxDyListEntity data, View view) {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", data.getArticleLink());
            mBundle.putString("bh", data.getLinkId());
            if (data.getCydzsl() != null) {
                mBundle.putInt("num", data.getCydzsl().getDzsl());
            }
            mBundle.putBoolean("dz", data.isSfdz());

            XIntentUtil.redirectToNextActivity(XuanJiaoHomeListHolder.this.mContext, WebUrlActivity.class, mBundle);
        }

        /**
         * This method and toggleLike below are static entry points that forward to the private
         * instance methods of the given holder.
         */
        public static void openWebUrl(ViewHolder holder, WxDyListEntity data, View view) {
            holder.openWebUrl(data, view);
        }

        public static void toggleLike(ViewHolder holder, WxDyListEntity data, View view) {
            holder.toggleLike(data, view);
        }
    }
}
