/*
 * Fetches dictionary entries for the code xyr_fxdj, sorts them by their bz value into the levels
 * 特高, 高, 中 and 低, and shows each non-empty level as one group in the recycler. When the next
 * button is pressed, handleNextClick gathers the dm and mc of every entry marked as chosen across
 * all groups. It posts them on EventBus and opens PingGuLiangBiaoActivity with them, together with
 * the qxdm, xyrbh and ryyjzt extras read in initView. The activity registers on EventBus in
 * initView, unregisters in onDestroy, and closes itself when a LiangHuaPostEntity event arrives.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.PingGuLvlHolder;
import com.norvotec.jd831.bean.LiangHuaPostEntity;
import com.norvotec.jd831.bean.LveEntity;
import com.norvotec.jd831.bean.PingGuLvlNewEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityChubuPingGuLvlBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.PingGuClickListener;

/**
 * 风险等级评估：按等级分组选择评估内容
 */
public class PingGuLvlActivity extends XBaseActivity<ActivityChubuPingGuLvlBinding> {

    /**
     * Raw "info" extra from the intent; it is used only to construct the PingGuLvlHolder.
     */
    private String fxdjListString;
    /**
     * Intent extras that are forwarded unchanged to the next screen: peoId comes from xyrbh and
     * goes back out as xyrbh, and yjBh comes from ryyjzt and goes back out as ryyjzt.
     */
    private String qxdm,peoId,yjBh;
    @Override
    public void getData() {

        // Asks for the xyr_fxdj dictionary, page 1 with rows=0. The string goes through
        // CommonHelper.encryptCachedString with key "params_token", and the result is appended
        // after "?query=".
        String param="zddm=xyr_fxdj&page=1&rows=0";
        RequestParams mRquestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/dictionary/web/jdzd/listZdInfo?query=",CommonHelper.encryptCachedString("params_token", param)));
        // The request sends a form Content-Type header together with an Origin-Content-Type header
        // of JSON.
        mRquestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mRquestParams.addHeader("Origin-Content-Type", "application/json");

        // A load dialog from DialogUtils is handed to the request. The onFailed and onFinished
        // callbacks below have empty bodies.
        XHttpUtils.get(PingGuLvlActivity.this, mRquestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String resultData) {
                Gson gson = new Gson();
                // The TypeToken keeps the nested generic type, so Gson can build the paged result
                // with ZiDianEntity records.
                XResultData<XResultPageData<ZiDianEntity>> resultData1 = gson.fromJson(resultData, new TypeToken<XResultData<XResultPageData<ZiDianEntity>>>() {
                }.getType());
                // Only status 0 with non-null data is handled; any other response shows the
                // server's errorInfo in a toast. An empty record list shows nothing and leaves the
                // button as the layout sets it.
                if (resultData1.getStatus() == 0 && resultData1.getData() != null) {
                    if (resultData1.getData().getRecords() != null && resultData1.getData().getRecords().size() > 0) {

                        // 按等级（特高/高/中/低）分组
                        ArrayList<ZiDianEntity> teRiskList = new ArrayList<>();
                        ArrayList<ZiDianEntity> height = new ArrayList<>();
                        ArrayList<ZiDianEntity> middle = new ArrayList<>();
                        ArrayList<ZiDianEntity> low = new ArrayList<>();
                        // Each record lands in at most one bucket, by exact match on bz, and a
                        // record with any other bz value is dropped. Because equals is called on
                        // getBz, bz must be non-null.
                        for (int i = 0; i < resultData1.getData().getRecords().size(); i++) {
                            if (resultData1.getData().getRecords().get(i).getBz().equals("特高")){
                                teRiskList.add(resultData1.getData().getRecords().get(i));
                            }else 	if (resultData1.getData().getRecords().get(i).getBz().equals("高")) {
                                height.add(resultData1.getData().getRecords().get(i));
                            }else 	if (resultData1.getData().getRecords().get(i).getBz().equals("中")) {
                                middle.add(resultData1.getData().getRecords().get(i));
                            }else 	if (resultData1.getData().getRecords().get(i).getBz().equals("低")) {
                                low.add(resultData1.getData().getRecords().get(i));
                            }
                        }
                        // Groups are appended in the fixed order 特高, 高, 中, 低, and only when
                        // non-empty. For example, records with bz 低, 高, 低 give two groups: 高 with
                        // one entry, then 低 with two.
                        PingGuLvlNewEntity temRiskNewItem = new PingGuLvlNewEntity();
                        ArrayList<PingGuLvlNewEntity> list = new ArrayList<>();
                        if (teRiskList.size()>0) {
                            temRiskNewItem.setEntityList(teRiskList);
                            temRiskNewItem.setBz("特高");
                            list.add(temRiskNewItem);
                        }
                        PingGuLvlNewEntity heightNewItem = new PingGuLvlNewEntity();
                        if (height.size()>0) {
                            heightNewItem.setEntityList(height);
                            heightNewItem.setBz("高");
                            list.add(heightNewItem);
                        }
                        PingGuLvlNewEntity middleNewItem = new PingGuLvlNewEntity();
                        if (middle.size()>0) {
                            middleNewItem.setBz("中");
                            middleNewItem.setEntityList(middle);
                            list.add(middleNewItem);
                        }
                        PingGuLvlNewEntity lowItem = new PingGuLvlNewEntity();
                        if (low.size()>0) {
                            lowItem.setBz("低");
                            lowItem.setEntityList(low);
                            list.add(lowItem);
                        }
                        Gson gson1 = new Gson();
                        String list1 = gson1.toJson(list);
                        // Replaces section 0 of the adapter. handleNextClick reads this section
                        // back and casts each item to PingGuLvlNewEntity, so the section must hold
                        // only that type.
                        binding.recycler.getAdapter().setData(0, list);
                        // The next button is shown only once at least one record has arrived.
                        binding.btNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    XToastUtil.showToast(PingGuLvlActivity.this, resultData1.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

        });
    }

    @Override
    public void initListener() {
        // The click listener is built with this activity and the value 3.
        binding.btNext.setOnClickListener(new PingGuClickListener(this, 3));
    }

    /**
     * Static entry point that passes a click on to the private handler.
     */
    public static void onViewClick(PingGuLvlActivity activity, View view) {
        activity.handleNextClick(view);
    }

    private void handleNextClick(View view) {
        // Reads back the groups placed in section 0 by getData; whether an entry is chosen comes
        // from its isChoice flag.
        List rtivityEntity = binding.recycler.getAdapter().getData(0);

        if (rtivityEntity != null && rtivityEntity.size() > 0) {
            ArrayList<String> dm = new ArrayList<>();
            ArrayList<String> mc = new ArrayList<>();
            for (int i = 0; i < rtivityEntity.size(); i++) {
                PingGuLvlNewEntity pingGuLvlEntity = (PingGuLvlNewEntity) rtivityEntity.get(i);
                if (pingGuLvlEntity != null&&pingGuLvlEntity.getEntityList()!=null) {
                    for (int j = 0; j < pingGuLvlEntity.getEntityList().size(); j++) {
                        if (pingGuLvlEntity.getEntityList().get(j).isChoice()) {
                            dm.add(pingGuLvlEntity.getEntityList().get(j).getDm());
                            mc.add(pingGuLvlEntity.getEntityList().get(j).getMc());
                        }
                    }
                }
            }
            // dm and mc are filled in step, so index i in each list refers to the same entry.
            if (dm.size() > 0) {
                LveEntity lveDm = new LveEntity();
                lveDm.setDm(dm);
                lveDm.setMc(mc);
                // The selection is posted on EventBus before navigating and is also passed in the
                // bundle under "info" as a Serializable.
                EventBus.getDefault().post(lveDm);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", lveDm);
                bundle.putString("qxdm", qxdm);
                bundle.putString("xyrbh", peoId);
                bundle.putString("ryyjzt", yjBh);
                XIntentUtil.redirectToNextActivity(this, PingGuLiangBiaoActivity.class, bundle);
            } else {
                // When groups exist but nothing is chosen, a toast asks for a choice; an empty
                // adapter does nothing at all.
                XToastUtil.showToast(this, "请选择评估内容");
            }
        }
    }

    @Override
    public ActivityChubuPingGuLvlBinding getViewBinding() {
        return ActivityChubuPingGuLvlBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        fxdjListString = getIntent().getStringExtra("info");
        qxdm = getIntent().getStringExtra("qxdm");
        peoId = getIntent().getStringExtra("xyrbh");
        yjBh = getIntent().getStringExtra("ryyjzt");
        // The recycler gets a vertical linear layout, and its adapter is bound to the holder built
        // from the "info" extra.
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new PingGuLvlHolder(fxdjListString));
        // Pairs with the unregister in onDestroy; without this call onEvent never fires, and
        // without the unregister the bus would keep a reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiangHuaPostEntity event) {
        // Any non-null LiangHuaPostEntity, delivered on the main thread, closes this screen.
        if (event != null) {
            finish();
        }
    }

}
