/*
 * Edits a list of talk rows, each holding an interviewer text and an interviewee text, shown by an
 * adapter built on nrBeanList. Rows come from the intent's info, from add-row clicks, from
 * InputEntity events that replace one row, or from a loaded template. Saving checks every row,
 * then posts the whole list as an XieYiShiEventEntity and finishes. Templates can be listed and
 * applied through TalkMuBanListCallback, or the current rows can be saved as a new template under
 * a name entered in a dialog. Each change to the list is followed by notifyDataSetChanged.
 */
package com.norvotec.jd831.ui.works.talk;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseChatActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.TalkNeiRongAddListAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.NrBean;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityTalkNeiRongAddBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.TalkNeiRongClickListener;

public class TalkNeiRongActivity extends XBaseChatActivity<ActivityTalkNeiRongAddBinding> {

    private TalkNeiRongAddListAdapter listAdapter;
    /**
     * Never reassigned; every path changes it in place and then notifies the adapter.
     */
    private List<NrBean> nrBeanList = new ArrayList<>();

    // Entry points for the click listeners and dialog callbacks
    public static void forwardMuBanListClick(TalkNeiRongActivity activity, View view) {
        activity.openMuBanList(view);
    }

    public static void forwardSaveClick(TalkNeiRongActivity activity, View view) {
        activity.validateAndSave(view);
    }

    public static void forwardMuBanSaved(TalkNeiRongActivity activity, String content, String itemId) {
        activity.onMuBanSaved(content, itemId);
    }

    public static void forwardAddRowClick(TalkNeiRongActivity activity, View view) {
        activity.addNrRow(view);
    }

    public static void forwardSaveMuBanClick(TalkNeiRongActivity activity, View view) {
        activity.confirmSaveMuBan(view);
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        binding.bae.btRight.setOnClickListener(new TalkNeiRongClickListener(this, 0));
        binding.btAdd.setOnClickListener(new TalkNeiRongClickListener(this, 1));
        binding.btDrMb.setOnClickListener(new TalkNeiRongClickListener(this, 2));
        binding.btAddMb.setOnClickListener(new TalkNeiRongClickListener(this, 3));
    }

    private void validateAndSave(View view) {
        // With no rows, a toast is shown and the screen stays open.
        if (nrBeanList!=null && nrBeanList.size()>0){
            for (int i = 0; i < nrBeanList.size(); i++) {
                String thrnr = nrBeanList.get(i).getThrnr();
                String bthrnr = nrBeanList.get(i).getBthrnr();
                // The first empty field stops the check; an empty interviewee text at index 1
                // reports row 2.
                if (TextUtils.isEmpty(thrnr)){
                    XToastUtil.showToast(this,"第"+(i+1)+"行访谈人对话内容为空");
                    return;
                }
                if (TextUtils.isEmpty(bthrnr)){
                    XToastUtil.showToast(this,"第"+(i+1)+"行被访谈人对话内容为空");
                    return;
                }
            }
            XieYiShiEventEntity xieYiShiEventEntity = new XieYiShiEventEntity();
            xieYiShiEventEntity.setNrBeanList(nrBeanList);
            // The full list goes to subscribers of XieYiShiEventEntity before finish closes this
            // screen.
            EventBus.getDefault().post(xieYiShiEventEntity);
            finish();
        } else {
            XToastUtil.showToast(this,"请新增一组谈话");
        }
    }

    private void addNrRow(View view) {
        // New rows start with empty texts, so saving rejects them until both texts are filled in.
        NrBean nrBean = new NrBean();
        nrBean.setThrnr("");
        nrBean.setBthrnr("");
        nrBean.setThbh("");
        nrBean.setBh("");
        nrBeanList.add(nrBean);
        listAdapter.notifyDataSetChanged();
    }

    private void openMuBanList(View view) {
        muBanList();
    }

    private void onMuBanSaved(String content, String itemId) {
        // itemId is not used; content becomes the template name sent as mbmc.
        saveMuBan(content);
    }

    private void confirmSaveMuBan(View view) {
        // The condition reduces to the list being non-null and non-empty.
        if (nrBeanList!=null && (nrBeanList==null || nrBeanList.size() != 0)){
            // Kind 3 matters only through the two-string overload, which routes the dialog's
            // result to onMuBanSaved.
            DialogUtils.saveMuBanDialog(this, new ActivityActionListener(this, 3));
        } else {
            XToastUtil.showToast(this,"请新增一组谈话");
        }
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        listAdapter = new TalkNeiRongAddListAdapter(this,nrBeanList);
        binding.recycler.setAdapter(listAdapter);
        XieYiShiEventEntity xieYiShiEventEntity = (XieYiShiEventEntity)getIntent().getSerializableExtra("info");
        if (xieYiShiEventEntity != null) {
            // The list is still empty here, so the intent's rows become the starting rows.
            nrBeanList.addAll(xieYiShiEventEntity.getNrBeanList());
            listAdapter.notifyDataSetChanged();
        }

        EventBus.getDefault().register(this);
    }

    //解绑
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityTalkNeiRongAddBinding getViewBinding() {
        return ActivityTalkNeiRongAddBinding.inflate(getLayoutInflater());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final InputEntity event) {
        if (event != null) {
            NrBean nrBean = new NrBean();
            // When tab is 111, info goes to thrnr and info1 to bthrnr; any other tab swaps them.
            if (event.getTab() == 111){
                nrBean.setThrnr(event.getInfo());
                nrBean.setBthrnr(event.getInfo1());
            } else {
                nrBean.setBthrnr(event.getInfo());
                nrBean.setThrnr(event.getInfo1());
            }
            // pos must be an existing index, or set throws IndexOutOfBoundsException. The new row
            // replaces the old one, so thbh and bh are left unset.
            nrBeanList.set(event.getPos(), nrBean);
            listAdapter.notifyDataSetChanged();
        }
    }

    final void getMuBanData(String mbbh) {
        // The template number is appended to the path, not sent as a body.
        RequestParams params = new RequestParams(StringHelper.buildUrlWithParam(new StringBuilder(), "/talk/app/th/mb/listByMbBh/", mbbh));
        params.addHeader("Content-Type","application/json");
        params.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(this,params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<List<NrBean>> resultData = gson.fromJson(result, new TypeToken<XResultData<List<NrBean>>>() {
                }.getType());
                // Only a non-empty list replaces the rows. An empty success shows the error info
                // and keeps the current rows.
                if (resultData.getStatus()==0 && resultData.getData()!= null && resultData.getData().size() > 0){
                    nrBeanList.clear();
                    nrBeanList.addAll(resultData.getData());
                    listAdapter.notifyDataSetChanged();
                } else {
                    XToastUtil.showToast(TalkNeiRongActivity.this,resultData.getErrorInfo());
                }
            }
            @Override
            public void onFailed(int errorCode, String msg) {
            }
            @Override
            public void onFinished() {
            }
        });
    }


    private void muBanList() {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/talk/app/th/mb/list"));
        requestParams.addHeader("Content-Type","application/json");
        requestParams.addHeader("Origin-Content-Type","application/json");
        // TalkMuBanListCallback opens the picker, and a pick leads back to getMuBanData.
        XHttpUtils.post(this,requestParams, null,new TalkMuBanListCallback(this));
    }

    private void saveMuBan(String content) {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/talk/app/th/mb/save"));
        requestParams.addHeader("Content-Type","application/json");
        requestParams.addHeader("Origin-Content-Type","application/json");
        JSONArray jsonArray = new JSONArray();
        try {
            if (nrBeanList!=null && nrBeanList.size() > 0){
                for (int i = 0; i < nrBeanList.size(); i++) {
                    // One JSON object per row. sort is one-based, so three rows give 1, 2 and 3.
                    // bthrnr is always sent empty, and sjLy is always "3".
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("mbmc",content);
                    jsonObject.put("thrnr",nrBeanList.get(i).getThrnr());
                    jsonObject.put("bthrnr","");
                    jsonObject.put("sjLy","3");
                    jsonObject.put("sort",i+1);
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception e) {

        }
        // The array is encrypted by SM2Utils with the cached params_token value, and whatever was
        // built is sent, even if the loop threw.
        XHttpUtils.postJson(this,requestParams, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),jsonArray.toString()), DialogUtils.showLoadDialog(this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<Object> resultData = gson.fromJson(result, new TypeToken<XResultData<Object>>() {}.getType());
                // Success only shows a toast; the rows and the screen stay as they are.
                if(resultData.getStatus() == 0){
                    XToastUtil.showToast(TalkNeiRongActivity.this,"保存成功");
                } else {
                    XToastUtil.showToast(TalkNeiRongActivity.this,resultData.getErrorInfo());
                }
            }
            @Override
            public void onFailed(int errorCode, String msg) {
            }
            @Override
            public void onFinished() {
            }
        });
    }
}
