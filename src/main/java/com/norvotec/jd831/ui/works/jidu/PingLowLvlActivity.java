/*
 * Fetches a list of low-risk check items from the server, shows them in a list, and sends the
 * user's choices back over EventBus before closing. getData builds a request URL from a cached
 * token and, when the response has status 0 and a non-empty list, creates the adapter and shows
 * the next button. Pressing that button, or calling onViewClick, runs submitChoices. submitChoices
 * reads the selection state from the adapter, so it does nothing until getData has created one.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PingGuLowLvlAdapter;
import com.norvotec.jd831.bean.LiangHuaPostEntity;
import com.norvotec.jd831.bean.PgLowLvlEntity;
import com.norvotec.jd831.databinding.ActivityPingguLowLvlBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class PingLowLvlActivity extends XBaseActivity<ActivityPingguLowLvlBinding> {

    /**
     * Stays null until a successful, non-empty response arrives; submitChoices checks for that.
     */
    private PingGuLowLvlAdapter pingGuLowLvlAdapter;

    @Override
    public void initView() {
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        binding.btNext.setOnClickListener(v -> submitChoices(v));
    }

    @Override
    public void getData() {
        //获取到参数的token
        String token = CommonHelper.encryptCachedString("params_token", "xzqhdm=");
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(),
                "/assess/app/drugAssess/listLowRiskCheck?query=", token));


        // The loading dialog is passed to the request helper, so its display follows the request's
        // lifetime.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // A TypeToken is needed because the generic list type inside XResultData cannot be
                // written as a plain class literal for Gson.
                Type type = new TypeToken<XResultData<List<PgLowLvlEntity>>>() {
                }.getType();
                XResultData<List<PgLowLvlEntity>> resultBeans = gson.fromJson(result, type);
                // Status 0 is the success case. Any other status shows the server's error text,
                // and no list is built.
                if (resultBeans.getStatus() == 0) {
                    // On a null or empty list nothing is attached, so the next button's visibility
                    // is left unchanged.
                    if (resultBeans.getData() != null && resultBeans.getData().size() > 0) {
                        pingGuLowLvlAdapter = new PingGuLowLvlAdapter(PingLowLvlActivity.this, resultBeans.getData());
                        binding.recycle.setAdapter(pingGuLowLvlAdapter);
                        binding.btNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    XToastUtil.showToast(PingLowLvlActivity.this, resultBeans.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public ActivityPingguLowLvlBinding getViewBinding() {
        return ActivityPingguLowLvlBinding.inflate(getLayoutInflater());
    }

    /**
     * A static entry point that does the same work as the button's listener.
     */
    public static void onViewClick(PingLowLvlActivity activity, View view) {
        activity.submitChoices(view);
    }

    // All sub items must be chosen before the result is posted back
    private void submitChoices(View v) {
        // Without a loaded, non-empty list, the click is ignored silently, with no toast.
        if (pingGuLowLvlAdapter != null && pingGuLowLvlAdapter.getList() != null && pingGuLowLvlAdapter.getList().size() > 0) {
            ArrayList<PgLowLvlEntity.SubItemListBean> choiceList = new ArrayList<>();
            int totalCount = 0;
            // Counts every sub item across all groups and collects the chosen ones, so both totals
            // come from the same pass. Groups that are null or have no sub items add nothing.
            for (int i = 0; i < pingGuLowLvlAdapter.getList().size(); i++) {
                PgLowLvlEntity pgLowLvlEntity = pingGuLowLvlAdapter.getList().get(i);
                if (pgLowLvlEntity != null && pgLowLvlEntity.getSubItemList() != null && pgLowLvlEntity.getSubItemList().size() > 0) {
                    for (int j = 0; j < pgLowLvlEntity.getSubItemList().size(); j++) {
                        totalCount++;
                        if (pgLowLvlEntity.getSubItemList().get(j).isChoice()) {
                            choiceList.add(pgLowLvlEntity.getSubItemList().get(j));
                        }
                    }
                }
            }
            // Posts only when every sub item is chosen. For example, groups with 3 and 2 items
            // give totalCount 5: choosing 4 shows the toast, while choosing all 5 posts. If no
            // group has sub items, both counts are 0 and the toast appears.
            if (choiceList.size() > 0 && totalCount == choiceList.size()) {
                LiangHuaPostEntity liangHuaPostEntity = new LiangHuaPostEntity();
                liangHuaPostEntity.setFrom(2);
                liangHuaPostEntity.setPgLowLvlEntityList(choiceList);
                EventBus.getDefault().post(liangHuaPostEntity);
                // The activity closes only after the event is posted, so a receiver gets the
                // selection before this screen goes away.
                finish();
            } else {
                XToastUtil.showToast(this, getString(R.string.choice_low_lvl));
            }
        }
    }

}
