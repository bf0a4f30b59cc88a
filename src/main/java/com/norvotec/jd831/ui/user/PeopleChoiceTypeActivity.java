/*
 * Fetches the list of person types from the server, shows them in a RecyclerView, and collects the
 * user's picks in stringMap through the adapter's item callback. On confirm, the picked codes and
 * names go into a Bundle and PeopleAddActivity is opened. The activity registers with EventBus in
 * initView and unregisters in onDestroy. Any non-null PeoTypeListEntity event closes it.
 */
package com.norvotec.jd831.ui.user;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.PeoAllTypeListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.databinding.ActivityPeopleTypeChoiceBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * @desc 人员 - 选择类型 Activity
 */
public class PeopleChoiceTypeActivity extends XBaseActivity<ActivityPeopleTypeChoiceBinding> {

    PeoAllTypeListAdapter allTypeListAdapter;

    /**
     * Holds the picks, keyed by the adapter's type number as a string, so picking again within the
     * same type replaces the earlier entry. Key "0" feeds the "code" extra and every other key
     * feeds "other". The map is never cleared, so picks survive a reload of the list.
     */
    Map<String, CodeNameEntity> stringMap = new HashMap<>();

    public static void onSureClick(PeopleChoiceTypeActivity activity, View view) {
        activity.onSureClick(view);
    }

    /**
     * An empty map means nothing was picked yet, so the user gets a toast and no navigation
     * happens.
     */
    private void onSureClick(View view) {
        if (stringMap.size() <= 0) {
            XToastUtil.showToast(PeopleChoiceTypeActivity.this,"请选择类型");
            return;
        }
        // "type" and "name" carry every pick, in HashMap iteration order, which is unspecified. If
        // several non-"0" keys exist, "other" holds whichever was visited last, and a missing key
        // leaves its extra as "". For example, {"0"→A, "2"→B} gives code=A and other=B.
        List<String> listTypeValue = new ArrayList<>();
        List<String> listName = new ArrayList<>();
        String typeValue = "";
        String codeValue = "";
        for (Map.Entry<String, CodeNameEntity> entry : stringMap.entrySet()) {
            listTypeValue.add(entry.getValue().getCode());
            listName.add(entry.getValue().getName());
            if (entry.getKey().equals("0")) {
                typeValue = entry.getValue().getCode();
            } else {
                codeValue = entry.getValue().getCode();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", StrUtils.listToString(listTypeValue));
        bundle.putString("name", StrUtils.listToString(listName));
        bundle.putString("code", typeValue);
        bundle.putString("other", codeValue);
        XIntentUtil.redirectToNextActivity(PeopleChoiceTypeActivity.this, PeopleAddActivity.class, bundle);
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/xdryJbxx/findAllType"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        Dialog dialogLoad = DialogUtils.showLoadDialog(PeopleChoiceTypeActivity.this, "");
        XHttpUtils.get(PeopleChoiceTypeActivity.this, params, dialogLoad, new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                // Status 0 with non-null data is the only path that fills the list. A new adapter
                // and listener are built on each successful load. onFailed and onFinished are
                // empty, so a failed request leaves the screen unchanged and shows no message.
                XResultData<List<PeoTypeListEntity>> resultData = new Gson().fromJson(result, new TypeToken<XResultData<List<PeoTypeListEntity>>>(){}.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        allTypeListAdapter = new PeoAllTypeListAdapter(PeopleChoiceTypeActivity.this, resultData.getData());
                        binding.mRecycle.setAdapter(allTypeListAdapter);
                        allTypeListAdapter.setOnItemDataListener(new PeoAllTypeListAdapter.onItemDataListener() {

                            @Override
                            public void onItemData(int type, CodeNameEntity codeNameEntity) {
                                stringMap.put(type + "", codeNameEntity);
                            }

                        });
                    }
                }
            }
            @Override
            public void onFailed(int errCode, String message) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    @Override
    public ActivityPeopleTypeChoiceBinding getViewBinding() {
        return ActivityPeopleTypeChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(this::onSureClick);
    }

    @Override
    public void initView() {
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(PeopleChoiceTypeActivity.this));
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoTypeListEntity peoTypeListEntity) {
        // Any non-null event ends this screen, whatever its content.
        if (peoTypeListEntity != null) {
            finish();
        }
    }

}
