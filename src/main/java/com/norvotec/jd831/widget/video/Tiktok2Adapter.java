/*
 * Pages video items in a ViewPager and reuses page views detached in destroyItem instead of
 * inflating new ones. Each page's video address is registered with PreloadManager for as long as
 * the page exists. A page shows the title, a like icon and a like count, plus a like button whose
 * visibility depends on the current user's area code. Tapping the button posts a like or unlike to
 * the server. Only when the reply has status 0 do the icon, the count and the entity change, and
 * an event is then posted on EventBus.
 */
package com.norvotec.jd831.widget.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WxDyListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class Tiktok2Adapter extends PagerAdapter {
    private List<WxDyListEntity> mVideoBeans;
    private Context mContext;

    /**
     * Holds views removed in destroyItem; they keep their ViewHolder tag, so instantiateItem can
     * rebind them without inflating or looking up child views again.
     */
    private List<View> mViewPool = new ArrayList<>();
    public static class ViewHolder {
        public ImageView ivCover;
        public TextView tvContent;
        public FrameLayout container;
        /**
         * The page index this holder was last bound to, reset on every instantiateItem.
         */
        public int mPosition;

        ImageView mIvZan;
        TextView mTvZan;
        LinearLayout mBtZan;

        public ViewHolder(View view) {
            ivCover = view.findViewById(R.id.ivCover);
            tvContent = view.findViewById(R.id.tvContent);
            container = view.findViewById(R.id.container);
            mIvZan = view.findViewById(R.id.iv_zan);
            mTvZan = view.findViewById(R.id.tv_zan);
            mBtZan = view.findViewById(R.id.bt_zan);
            // The tag is how instantiateItem recovers the holder from a pooled view.
            view.setTag(this);
        }
    }

    public Tiktok2Adapter(Context context, List<WxDyListEntity> videoBeans) {
        mVideoBeans = videoBeans;
        mContext = context;
    }


    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // Removes the preload task by the same address that instantiateItem added, so preloading
        // covers only live pages; position must still index mVideoBeans.
        WxDyListEntity video = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(video.getVideoStorageAddress());
        mViewPool.add(view);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        Context context = container.getContext();
        View itemView = null;
        // Takes the first pooled view; pooled views were already removed from their parent in
        // destroyItem, so adding one again below is allowed.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_video_pager, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        final WxDyListEntity video = mVideoBeans.get(position);
        PreloadManager.getInstance(context)
                .addPreloadTask(video.getVideoStorageAddress(), position);

        viewHolder.tvContent.setText(video.getArticleTitle());
        // An empty or missing area code hides the like button, and so does a code starting with
        // "43"; every other code shows it.
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(yhXzqhdm)) {
            if (yhXzqhdm.startsWith("43")) {
                viewHolder.mBtZan.setVisibility(View.GONE);
            } else {
                viewHolder.mBtZan.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.mBtZan.setVisibility(View.GONE);
        }
        // The liked flag picks icon ic_zan_video_t; otherwise ic_zan_video_b.
        if(video.isSfdz()){
            viewHolder.mIvZan.setImageResource(R.mipmap.ic_zan_video_t);
        }else{
            viewHolder.mIvZan.setImageResource(R.mipmap.ic_zan_video_b);
        }
        if(video.getCydzsl()!=null){
            // Counts above 9999 are shown as StrUtils.getWanNum of the count plus "万+" (for 12000,
            // getWanNum("12000") followed by "万+"); a missing count object shows 0.
            if(video.getCydzsl().getDzsl()>9999){
                viewHolder.mTvZan.setText(StrUtils.getWanNum(video.getCydzsl().getDzsl()+"")+"万+");
            }else{
                viewHolder.mTvZan.setText(video.getCydzsl().getDzsl()+"");
            }
        }else {
            viewHolder.mTvZan.setText(0 + "");
        }
        // The listener is replaced on every bind, so a reused view acts on the video it currently
        // shows.
        viewHolder.mBtZan.setOnClickListener(v -> toggleLike(video, viewHolder, v));
        viewHolder.mPosition = position;
        container.addView(itemView);
        return itemView;
    }
    /**
     * Posts a JSON body with the content id as nrbh, nrlx 1 and the flag as dzzt, behind a loading
     * dialog. onResult runs only on reply status 0, and failures and other statuses leave the page
     * unchanged.
     */
    private void postDzData(String flag, String nrbh, DialogUtils.OnResult onResult) {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/propaganda/web/xcnr/dz/save"));
        HashMap paramsMap = CommonHelper.initJsonParams(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        paramsMap.put("nrbh", nrbh);
        paramsMap.put("nrlx", 1);
        String dataStr = CommonHelper.toJsonString(paramsMap, CommonHelper.putParam(paramsMap, "dzzt", flag, "params_token"));
        XHttpUtils.postJson(mContext, requestParams, dataStr, DialogUtils.showLoadDialog(mContext, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData>() {}.getType();
                XResultData resultBean = gson.fromJson(result, type);
                if (resultBean.getStatus() == 0) {
                    onResult.onSuccess("", "");
                    // Posts a fresh, empty WxDyListEntity as a signal, after onResult has already
                    // updated the page.
                    EventBus.getDefault().post(new WxDyListEntity());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * The like button of a page: withdraws the like when the video is liked, adds one otherwise.
     */
    private void toggleLike(WxDyListEntity video, ViewHolder viewHolder, View v) {
        // The count is copied when the button is tapped (0 if there is no count object) into a
        // one-element array that doLike or doUnlike then changes.
        int[] num = {0};
        if(video.getCydzsl()!=null){
            num[0] = video.getCydzsl().getDzsl();
        }
        // "1" withdraws an existing like, "0" adds one
        if(video.isSfdz()){
            postDzData("1", video.getLinkId(), (data, msg) -> doUnlike(viewHolder, num, video, data, msg));
        }else {
            postDzData("0", video.getLinkId(), (data, msg) -> doLike(viewHolder, num, video, data, msg));
        }
    }

    /**
     * Static entry point that runs the same toggle as the page's like button.
     */
    public static void onLikeClick(Tiktok2Adapter adapter, WxDyListEntity video, ViewHolder viewHolder, View view) {
        adapter.toggleLike(video, viewHolder, view);
    }

    /**
     * The server took back the like: the icon and count go down, never below 0.
     */
    public static void doUnlike(ViewHolder viewHolder, int[] num, WxDyListEntity video, String data, String msg) {
        viewHolder.mIvZan.setImageResource(R.mipmap.ic_zan_video_b);
        // A count of 5 becomes 4; a count already at 0 stays 0. Either way the entity ends up not
        // liked.
        if (num[0] > 0) {
            num[0]--;
            viewHolder.mTvZan.setText("" + num[0]);
            if (video.getCydzsl() != null) {
                video.getCydzsl().setDzsl(num[0]);
            }
            video.setSfdz(false);
        } else {
            viewHolder.mTvZan.setText("0");
            if (video.getCydzsl() != null) {
                video.getCydzsl().setDzsl(0);
            }
            video.setSfdz(false);
        }
    }

    /**
     * The server took the like: the icon and count go up.
     */
    public static void doLike(ViewHolder viewHolder, int[] num, WxDyListEntity video, String data, String msg) {
        // The new count is the value copied at tap time plus one, so 9999 becomes 10000 and
        // switches the label to the "万+" form.
        num[0]++;
        viewHolder.mIvZan.setImageResource(R.mipmap.ic_zan_video_t);
        if (num[0] > 9999) {
            viewHolder.mTvZan.setText(StrUtils.getWanNum("" + num[0]) + "万+");
        } else {
            viewHolder.mTvZan.setText("" + num[0]);
        }
        video.setSfdz(true);
        // The count is stored back only when the entity has a count object, but the liked flag is
        // set either way.
        if (video.getCydzsl() != null) {
            video.getCydzsl().setDzsl(num[0]);
        }
    }
}
