package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TalkMuBanListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.MixedCallbackRouter;
import unnamed.StringHelper;
import unnamed.TalkMuBanClickListener;
import unnamed.ProviderHelpers;

public class TalkMuBanListAdapter extends RecyclerView.Adapter<TalkMuBanListAdapter.Holder> {
    private Context context;
    private List<TalkMuBanListEntity> list;
    private TalkMuBanListAdapter.OnItemClickListener onItemClickListener;
    /**
     * Path appended to ApiHostUtils.getHostUrl() in delMb. Its content also decides which request
     * format delMb builds.
     */
    private String deleteApiUrl;

    public TalkMuBanListAdapter(Context context, List<TalkMuBanListEntity> list ) {
        this.context = context;
        this.list = list;
        this.deleteApiUrl = "/talk/app/th/mb/deleteByMbBh";
    }


    public TalkMuBanListAdapter(Context context, List<TalkMuBanListEntity> list, String deleteApiUrl ) {
        this.context = context;
        this.list = list;
        this.deleteApiUrl = deleteApiUrl;
    }

    // 以下静态方法供点击与回调监听器调用
    public static void callClose(TalkMuBanListAdapter adapter, int pos, String sureData, String cancelData) {
        adapter.onClose(pos, sureData, cancelData);
    }

    public static void callDelete(TalkMuBanListAdapter adapter, TalkMuBanListEntity entity, int position, View view) {
        adapter.handleDelete(entity, position, view);
    }

    public static void callItemClick(TalkMuBanListAdapter adapter, TalkMuBanListEntity entity, int position, View view) {
        adapter.handleItemClick(entity, position, view);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Ids equal positions, so they shift whenever rows are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Out-of-range positions are ignored. notifyItemRangeChanged rebinds the rows from position
     * onward, so their click listeners, which capture the position at bind time, get the shifted
     * index. For example, removing row 1 of 4 rebinds the former rows 2 and 3 as 1 and 2.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position); // 通知RecyclerView移除了该项
            notifyItemRangeChanged(position, list.size());
        }
    }

    /**
     * Removes only the first entry whose getMbbh() equals mbbh, then stops. If nothing matches,
     * the list is left unchanged.
     */
    public void removeItemByMbbh(String mbbh) {
        for (int i = 0; i < list.size(); i++) {
            TalkMuBanListEntity entity = list.get(i);
            if (entity.getMbbh().equals(mbbh)) {
                removeItem(i);
                break;
            }
        }
    }

    public void setDeleteApiUrl(String deleteApiUrl) {
        this.deleteApiUrl = deleteApiUrl;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView tvInfo;
        TextView btDel;


        public Holder(@NonNull View itemView) {
            super(itemView);
            tvInfo = itemView.findViewById(R.id.tv_mc);
            btDel = itemView.findViewById(R.id.bt_del);

        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_talk_muban_list, parent, false);
        return new Holder(view);
    }

    /**
     * Replaces the list reference and rebinds everything, so later removals act on the new list.
     */
    public void updateData(List<TalkMuBanListEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TalkMuBanListEntity entity = list.get(position);


        holder.tvInfo.setText(entity.getMbmc());


        // When getLx() is null, the delete button is hidden, so a recycled row does not keep the
        // state from its last bind.
        if (entity.getLx() != null) {

            // Only a getLx().getCode() equal to "1" shows the delete button. Any other code hides
            // it.
            if (entity.getLx().getCode().equals("1")) {

                holder.btDel.setVisibility(View.VISIBLE);

            } else {

                holder.btDel.setVisibility(View.GONE);
            }
        } else {
            holder.btDel.setVisibility(View.GONE);
        }

        // Both listeners capture this bind's entity and position. The trailing argument differs
        // between the delete button and the row.
        holder.btDel.setOnClickListener(new TalkMuBanClickListener(this, entity, position, 0));

        holder.itemView.setOnClickListener(new TalkMuBanClickListener(this, entity, position, 1));
    }

    private void delMb(String bh, DialogUtils.OnResult callBack) {
        RequestParams params = new RequestParams();
        String json;
        // In this branch, the text "mbbh=" plus bh is passed with the key "params_token" to
        // CommonHelper.encryptCachedString. The result is placed in the URL after "?query=" and is
        // also sent as the post body.
        if (deleteApiUrl.contains("/care/app/yryc/delMb")) {
            String plainText = StringHelper.concatTwo("mbbh=", bh);
            json = CommonHelper.encryptCachedString("params_token", plainText);

            String baseUrl = ApiHostUtils.getHostUrl();
            String path = deleteApiUrl;
            String fullUrl = ProviderHelpers.appendThreeReturn(new StringBuilder().append(baseUrl), path, "?query=", json);
            params = new RequestParams(fullUrl);

        } else {
            // Any other path posts to the host plus deleteApiUrl. The body comes from
            // CommonHelper.encryptConcatenated over "mbBh=", bh and the cached "params_token"
            // value; the key here is spelled mbBh.
            params = new RequestParams(ApiHostUtils.getHostUrl() + deleteApiUrl);
            params.addHeader("Content-Type", "text/plain");
            params.addHeader("Origin-Content-Type", "application/x-www-form-urlencoded");
            String plainText = CommonHelper.encryptConcatenated("mbBh=", bh, XShareCacheUtils.getInstance().getString("params_token"));
            json = plainText;
        }
        // These headers apply to both branches. For the second branch they repeat the values
        // already set above.
        params.addHeader("Content-Type", "text/plain");
        params.addHeader("Origin-Content-Type", "application/x-www-form-urlencoded");

        // The loading dialog from DialogUtils.showLoadDialog is handed to postJson together with
        // the request and body.
        XHttpUtils.postJson(context, params, json, DialogUtils.showLoadDialog(context, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData xResultData = gson.fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success: the caller's callback runs with two empty strings, and
                // then the toast shows. Any other status shows getErrorInfo(), and the callback is
                // not called.
                if (xResultData.getStatus() == 0) {
                    callBack.onSuccess("", "");
                    XToastUtil.showToast(TalkMuBanListAdapter.this.context, "删除成功");

                } else {
                    XToastUtil.showToast(TalkMuBanListAdapter.this.context, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


    /**
     * Row taps are dropped when no OnItemClickListener has been set.
     */
    private void handleItemClick(TalkMuBanListEntity entity, int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(entity, position);
        }

    }


    /**
     * This adapter and the row position go into a MixedCallbackRouter, which delMb receives as its
     * success callback.
     */
    private void handleDelete(TalkMuBanListEntity entity, int position, View view) {
        delMb(entity.getMbbh(), new MixedCallbackRouter(this, position, 2));
    }

    // 关闭
    private void onClose(int pos, String sureData, String cancelData) {
        // The size check runs before the removal, so onClose() fires when the entry being removed
        // is the last one. With no listener set, the row is still removed.
        if (onItemClickListener != null) {
            if (list.size() == 1) {
                onItemClickListener.onClose();
            }
        }

        list.remove(pos);
        // A full refresh rebinds every row, so the positions captured by listeners match the
        // shortened list.
        notifyDataSetChanged();
    }

    /**
     * Callback for the host screen. onItemClick receives row taps forwarded by handleItemClick,
     * and onClose is called when onClose removes the last entry.
     */
    public interface OnItemClickListener {
        void onItemClick(TalkMuBanListEntity entity, int pos);

        void onClose();
    }

    /**
     * onDialogResult, onEntityClick and onEntitySecondaryClick forward to the same handlers as
     * callClose, callDelete and callItemClick.
     */
    public static void onDialogResult(TalkMuBanListAdapter adapter, int pos, String sureData, String cancelData) {
        adapter.onClose(pos, sureData, cancelData);
    }

    public static void onEntityClick(TalkMuBanListAdapter adapter, TalkMuBanListEntity entity, int position, View view) {
        adapter.handleDelete(entity, position, view);
    }

    public static void onEntitySecondaryClick(TalkMuBanListAdapter adapter, TalkMuBanListEntity entity, int position, View view) {
        adapter.handleItemClick(entity, position, view);
    }
}
