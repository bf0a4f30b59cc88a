/*
 * Loads the list of risk levels from the server and shows it in a recycler whose holder is built
 * from the "info" and "lvl" intent extras. On save, the checked entries become one LveEntity that
 * is posted on the default EventBus, and then the screen closes. Section 0 of the adapter is
 * shared by both steps: the network result is written there and the save step reads the choices
 * back from it. A reason text is required only when "lvl" is exactly "高".
 */
package com.norvotec.jd831.ui.works.task;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.PunishFxLvlHolder;
import com.norvotec.jd831.bean.LveEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityPingGuLvlBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 风险等级选择
 */
public class PunishFxLvlActivity extends XBaseActivity<ActivityPingGuLvlBinding> {

    // 供监听器类调用的静态入口
    public static void onSaveClick(PunishFxLvlActivity activity, View view) {
        // Does the same work as the toolbar listener set in initListener, so both paths run the
        // same checks.
        activity.saveSelectedItems(view);
    }

    private String fxdjListString;
    private String lvl;

    @Override
    public void getData() {
        // The fixed query "zddm=xyr_fxdj&page=1&rows=0" is encrypted with the value cached under
        // "params_token", and the result is appended as the query parameter of the dictionary URL.
        String dataEncrypted = CommonHelper.encryptCachedString("params_token", "zddm=xyr_fxdj&page=1&rows=0");
        RequestParams entity = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/dictionary/web/jdzd/listZdInfo?query=", dataEncrypted));
        entity.addHeader("Content-Type", "application/x-www-form-urlencoded");
        entity.addHeader("Origin-Content-Type", "application/json");
        // The failure and finish callbacks are empty, so a failed request leaves the list blank
        // and shows no message.
        XHttpUtils.get(this, entity, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String description) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String jsonString) {
                XResultData<XResultPageData<ZiDianEntity>> result = new Gson().fromJson(jsonString, new TypeToken<XResultData<XResultPageData<ZiDianEntity>>>() {
                }.getType());
                if (result.getStatus() == 0 && result.getData() != null) {
                    // A missing or empty record list leaves the adapter as it is. Only a non-zero
                    // status or null data shows the server's error text.
                    if (result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                        // Writes to section 0, the same section saveSelectedItems reads when it
                        // collects the choices.
                        binding.recycler.getAdapter().setData(0, result.getData().getRecords());
                    }
                } else {
                    XToastUtil.showToast(PunishFxLvlActivity.this, result.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.baseTop.tvRight.setOnClickListener(this::saveSelectedItems);
    }

    @Override
    public void initView() {
        binding.baseTop.tvRight.setText(getString(R.string.save));
        binding.baseTop.tvRight.setTextColor(getResources().getColor(R.color.color_main));

        // Either extra may be null. Both are handed as they are to PunishFxLvlHolder, and lvl is
        // also kept for the reason check in saveSelectedItems.
        fxdjListString = getIntent().getStringExtra("info");
        lvl = getIntent().getStringExtra("lvl");

        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new PunishFxLvlHolder(fxdjListString, lvl));
    }

    @Override
    public ActivityPingGuLvlBinding getViewBinding() {
        return ActivityPingGuLvlBinding.inflate(getLayoutInflater());
    }

    /**
     * Collects dm and mc of each chosen item into two parallel lists, so index i in both lists
     * refers to the same entry. If the list is empty or nothing is chosen, nothing is posted and
     * the screen stays open without a message.
     */
    private void saveSelectedItems(View view) {
        XRecyclerViewAdapter adapter = binding.recycler.getAdapter();
        List<ZiDianEntity> list = adapter.getData(0);
        if (list != null && list.size() > 0) {
            List<String> dmList = new ArrayList<>();
            List<String> mcList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChoice()) {
                    dmList.add(list.get(i).getDm());
                    mcList.add(list.get(i).getMc());
                }
            }

            if (dmList.size() > 0) {
                LveEntity lveEntity = new LveEntity();
                lveEntity.setDm(dmList);
                lveEntity.setMc(mcList);

                // Example: with lvl "高" and an empty etCase, a toast is shown and the method
                // returns before anything is posted. For any other lvl, or a null one, an empty
                // reason is accepted.
                if (!TextUtils.isEmpty(lvl) && lvl.equals("高")) {
                    if (StringHelper.isEditTextEmpty(binding.etCase)) {
                        XToastUtil.showToast(this, "请输入特高风险定级原因");
                        return;
                    }
                }
                // The reason is set only when text was entered, so otherwise it is left unset on
                // the posted entity.
                if (!StringHelper.isEditTextEmpty(binding.etCase)) {
                    lveEntity.setReason(binding.etCase.getText().toString());
                }

                // The entity is posted before finish() so that a registered subscriber, such as
                // PunishGKActivity.onEvent, receives the selection.
                EventBus.getDefault().post(lveEntity);
                finish();
            }
        }
    }
}
