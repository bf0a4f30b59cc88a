/*
 * Shows XuanjiaoNrListEntity rows in the same item_xuan_jiao_home layout that
 * XuanJiaoHomeListHolder uses, with a cover image, summary text and view and like counters. A row
 * tap opens WebTextActivity keyed by the item's bh. A tap on the counter button calls postDzData
 * for that bh, which posts an encrypted JSON request to the same save endpoint and broadcasts a
 * WxDyListEntity on EventBus when the reply's status is 0. Unlike the home holder, postDzData
 * takes no result callback, and nrlx is sent as the integer 2 rather than a string.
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
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.bean.XuanjiaoNrListEntity;
import com.norvotec.jd831.ui.common.WebTextActivity;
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

public class XuanJiaoNRListHolder extends IViewHolder {

    /**
     * nrbh and dzzt come from toggleLike. Because dzzt is put into the map inside the argument
     * expression, it is already in the map when encryptMapAsJson runs.
     */
    private void postDzData(String nrbh, String dzzt) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/web/xcnr/dz/save"));
        HashMap<String, Object> mCacheMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        mCacheMap.put("nrbh", nrbh);
        mCacheMap.put("nrlx", 2);
        // puts "dzzt" into the map and reads the cached token
        String nJson = CommonHelper.encryptMapAsJson(mCacheMap, CommonHelper.putValueAndGetCache(mCacheMap, "dzzt", dzzt, "params_token"));
        XHttpUtils.postJson(mContext, params, nJson, DialogUtils.showLoadDialog(mContext, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Only getStatus is read from the parsed reply, and a non-zero status leaves the
                // row as it is.
                XResultData data = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (data.getStatus() == 0) {
                    // The event carries an empty WxDyListEntity, which is the same type the home
                    // list posts.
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

    public class ViewHolder extends XViewHolder<XuanjiaoNrListEntity> {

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

            mLin = itemView.findViewById(R.id.lin);

            // This runs once per holder, not per bind. mLin is visible only for a non-empty area
            // that does not start with "43", and getUserInfo() must be non-null.
            String area = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(area) && !area.startsWith("43")) {
                mLin.setVisibility(View.VISIBLE);
            } else {
                mLin.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindData(XuanjiaoNrListEntity data) {
            XImageUtils.load(XuanJiaoNRListHolder.this.mContext, data.getFm(), mIvHead);
            mTvInfo.setText(data.getZy());
            // Counts above 9999 use StrUtils.getWanNum plus "万+". For example, 10000 likes takes
            // that branch, while 9999 prints as is. Without counter data both labels read 0.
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

            // The icon is ic_zan_x_t when isSfdz is true and ic_zan_x otherwise. It is reset on
            // every bind for recycled rows.
            if (data.isSfdz()) {
                Drawable leftDrawable = XuanJiaoNRListHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_x_t);
                mBtZan.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            } else {
                Drawable leftDrawable = XuanJiaoNRListHolder.this.mContext.getResources().getDrawable(R.mipmap.ic_zan_x);
                mBtZan.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            }

            // Both listeners are reinstalled on each bind so that they act on the item currently
            // bound.
            itemView.setOnClickListener(v -> openWebText(data, v));
            mBtZan.setOnClickListener(v -> toggleLike(data, v));
        }

        /**
         * When isSfdz is true this sends dzzt "1", and when false it sends "0". The item and its
         * icon are not updated locally.
         */
        private void toggleLike(XuanjiaoNrListEntity data, View view) {
            if (data.isSfdz()) {
                postDzData(data.getBh(), "1");
            } else {
                postDzData(data.getBh(), "0");
            }
        }

        /**
         * Unlike the home holder's openWebUrl, no url is passed, only bh, dz and num. num is
         * absent when getCydzsl is null.
         */
        private void openWebText(XuanjiaoNrListEntity data, View view) {
            Bundle mBundle = new Bundle();
            mBundle.putString("bh", data.getBh());
            if (data.getCydzsl() != null) {
                mBundle.putInt("num", data.getCydzsl().getDzsl());
            }
            mBundle.putBoolean("dz", data.isSfdz());

            XIntentUtil.redirectToNextActivity(XuanJiaoNRListHolder.this.mContext, WebTextActivity.class, mBundle);
        }

        /**
         * Static forwarders for the given holder: the first action opens the text page, and the
         * second calls toggleLike.
         */
        public static void onFirstActionClick(ViewHolder holder, XuanjiaoNrListEntity data, View view) {
            holder.openWebText(data, view);
        }

        public static void onSecondActionClick(ViewHolder holder, XuanjiaoNrListEntity data, View view) {
            holder.toggleLike(data, view);
        }
    }
}
