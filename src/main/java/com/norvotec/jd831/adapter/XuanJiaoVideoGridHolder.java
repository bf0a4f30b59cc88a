/*
 * Renders one video card in a RecyclerView list and lets the user like or unlike it. getLayout and
 * create supply the row layout and a ViewHolder. initView decides whether the like area is shown,
 * and onBindData fills in the title, cover image, view count and like count, then installs the
 * click listeners. A tap on the card opens VideoPagerActivity; a tap on the like area goes through
 * onZanClick to postDzData, and only a server reply with status 0 calls back into onZanAdded or
 * onZanCancelled to update the entity and the label. The like count lives in a one-element array
 * created on each bind and shared by those callbacks.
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
import com.norvotec.jd831.ui.common.VideoPagerActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 列表
 */
public class XuanJiaoVideoGridHolder extends IViewHolder {


    @Override
    public int getLayout() {
        return R.layout.item_xuan_jiao_home_video;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        ViewHolder viewHolder = new ViewHolder(view, adapter);
        return viewHolder;
    }

    public class ViewHolder extends XViewHolder<WxDyListEntity> {

        private RoundedImageView mImgHead;
        private TextView mTvInfo;
        private TextView mTvLookNum;
        /**
         * Container that receives the like tap; the click listener is set on it, not on mBtZan.
         */
        private LinearLayout lin;
        private TextView mBtZan;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }


        @Override
        public void initView(View itemView) {
            mImgHead = itemView.findViewById(R.id.img_head);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvLookNum = itemView.findViewById(R.id.tv_look_num);
            mBtZan = itemView.findViewById(R.id.bt_zan);
            mTvLookNum = itemView.findViewById(R.id.tv_look_num);
            lin = itemView.findViewById(R.id.lin);

            // The like area is shown only when the user's yhXzqhdm is non-empty and does not start
            // with "43"; an empty value or that prefix hides it, which also makes its like
            // listener unreachable. This is decided here, not in onBindData.
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            if (!TextUtils.isEmpty(yhXzqhdm) && !yhXzqhdm.startsWith("43")) {
                lin.setVisibility(View.VISIBLE);
            } else {
                lin.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindData(WxDyListEntity itemData) {
            mTvInfo.setText(itemData.getArticleTitle());

            XImageUtils.load(mContext, itemData.getImgLinks(), mImgHead);

            // The one-element array lets the lambdas below change the count after onBindData
            // returns. It starts from the entity's dzsl, or 0 when getCydzsl() is null, and a
            // fresh array is made on each bind.
            final int[] zanCount = {0};
            if (itemData.getCydzsl() != null) {
                zanCount[0] = itemData.getCydzsl().getDzsl();
                // Counts above 9999 are passed as text through StrUtils.getWanNum and shown with a
                // "万+" suffix: 9999 is shown as is, while 10000 takes the formatted branch. The
                // same threshold is used for the like count below and in both success callbacks.
                if (itemData.getCydzsl().getCysl() > 9999) {
                    mTvLookNum.setText("查看：" + StrUtils.getWanNum("" + itemData.getCydzsl().getCysl()) + "万+");
                } else {
                    mTvLookNum.setText("查看：" + itemData.getCydzsl().getCysl());
                }
                if (itemData.getCydzsl().getDzsl() > 9999) {
                    mBtZan.setText("点赞：" + StrUtils.getWanNum("" + itemData.getCydzsl().getDzsl()) + "万+");
                } else {
                    mBtZan.setText("点赞：" + itemData.getCydzsl().getDzsl());
                }
            } else {
                mTvLookNum.setText("查看：0");
                mBtZan.setText("点赞：0");
            }
            // The icon follows the entity's sfdz flag, with ic_zan_x_t when it is set and
            // ic_zan_x_b when it is not; onZanAdded and onZanCancelled switch between the same two
            // drawables.
            if (itemData.isSfdz()) {
                Drawable mDrawable = mContext.getResources().getDrawable(R.mipmap.ic_zan_x_t);
                mBtZan.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
            } else {
                Drawable mDrawable = mContext.getResources().getDrawable(R.mipmap.ic_zan_x_b);
                mBtZan.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
            }


            itemView.setOnClickListener(v -> openVideo(itemData, v));

            lin.setOnClickListener(v -> onZanClick(itemData, zanCount, v));

        }

        /**
         * Passes the whole entity under "info" and the holder's adapter position under "pos". The
         * position is read at click time, so it is RecyclerView.NO_POSITION if the holder is no
         * longer bound then.
         */
        private void openVideo(WxDyListEntity itemData, View view) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", itemData);
            bundle.putInt("pos", getBindingAdapterPosition());
            XIntentUtil.redirectToNextActivity(mContext, VideoPagerActivity.class, bundle);
        }

        // Already liked: send "1" and count down on success; otherwise send "0" and count up
        private void onZanClick(WxDyListEntity itemData, int[] zanCount, View view) {
            if (itemData.isSfdz()) {
                postDzData(itemData.getLinkId(), "1", (result, data) -> onZanCancelled(zanCount, itemData, result, data));
            } else {
                postDzData(itemData.getLinkId(), "0", (result, data) -> onZanAdded(zanCount, itemData, result, data));
            }
        }

        /**
         * Runs only after the server accepts an unlike. The count drops by one but never below 0:
         * 10000 becomes 9999 and is shown plainly, while 0 stays 0. Both branches update the
         * entity's dzsl and sfdz, so a later rebind shows the same state.
         */
        private void onZanCancelled(int[] zanCount, WxDyListEntity itemData, String result, String data) {
            int count = zanCount[0];
            if (count > 0) {
                count--;
                zanCount[0] = count;
                if (count > 9999) {
                    mBtZan.setText("点赞：" + StrUtils.getWanNum("" + zanCount[0]) + "万+");
                } else {
                    mBtZan.setText("点赞：" + zanCount[0]);
                }
                if (itemData.getCydzsl() != null) {
                    itemData.getCydzsl().setDzsl(zanCount[0]);
                }
                itemData.setSfdz(false);
            } else {
                mBtZan.setText("点赞：0");
                if (itemData.getCydzsl() != null) {
                    itemData.getCydzsl().setDzsl(0);
                }
                itemData.setSfdz(false);
            }
            Drawable mDrawable = mContext.getResources().getDrawable(R.mipmap.ic_zan_x_b);
            mBtZan.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
        }

        /**
         * Runs only after the server accepts a like. Because of the pre-increment, the threshold
         * is checked on the new value, so 9999 becomes 10000 and takes the "万+" text. The entity
         * is updated in step with the label.
         */
        private void onZanAdded(int[] zanCount, WxDyListEntity itemData, String result, String data) {
            if (++zanCount[0] > 9999) {
                mBtZan.setText("点赞：" + StrUtils.getWanNum("" + zanCount[0]) + "万+");
            } else {
                mBtZan.setText("点赞：" + zanCount[0]);
            }
            if (itemData.getCydzsl() != null) {
                itemData.getCydzsl().setDzsl(zanCount[0]);
            }
            itemData.setSfdz(true);
            Drawable mDrawable = mContext.getResources().getDrawable(R.mipmap.ic_zan_x_t);
            mBtZan.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
        }

        /**
         * Static forwarders to the private instance methods of the given holder.
         */
        public static void onZanClick(ViewHolder holder, WxDyListEntity itemData, int[] zanCount, View view) {
            holder.onZanClick(itemData, zanCount, view);
        }

        public static void onItemClick(ViewHolder holder, WxDyListEntity itemData, View view) {
            holder.openVideo(itemData, view);
        }

        public static void onLikeSuccess(ViewHolder holder, int[] zanCount, WxDyListEntity itemData, String result, String data) {
            holder.onZanAdded(zanCount, itemData, result, data);
        }

        public static void onUnlikeSuccess(ViewHolder holder, int[] zanCount, WxDyListEntity itemData, String result, String data) {
            holder.onZanCancelled(zanCount, itemData, result, data);
        }
    }

    /**
     * Sends a like-state change for content linkId to the dz/save endpoint, with type "0" when
     * liking and "1" when unliking. CommonHelper builds the JSON body from nrbh, nrlx (fixed at 1)
     * and the type under the dzzt key. postJson shows a load dialog while the request runs.
     */
    private void postDzData(String linkId, String type, DialogUtils.OnResult onResult) {
        RequestParams mRequestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/propaganda/web/xcnr/dz/save"));
        HashMap<String, Object> params = CommonHelper.addHeadersAndNewMap(mRequestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        params.put("nrbh", linkId);
        params.put("nrlx", 1);
        String paramsJson = CommonHelper.encryptMapAsJson(params, CommonHelper.putAndGetCached(params, "dzzt", type, "params_token"));
        XHttpUtils.postJson(mContext, mRequestParams,
                paramsJson, DialogUtils.showLoadDialog(mContext, ""), true, new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        XResultData resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                        }.getType());
                        // onResult is called only when the parsed status is 0, and then with two
                        // empty strings. Any other status, or a call to onFailed, leaves the
                        // count, icon and entity unchanged.
                        if (resultData.getStatus() == 0) {
                            onResult.onSuccess("", "");
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

}
