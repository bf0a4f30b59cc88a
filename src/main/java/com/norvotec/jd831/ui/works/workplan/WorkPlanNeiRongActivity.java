/*
 * Edits a list of dialogue rows, each pairing the interviewer's text with the interviewee's text,
 * shown in a RecyclerView whose adapter holds the same nrBeanList instance. Rows come from the
 * "info" intent extra, from blank rows added by the user, from a server template that replaces
 * them all, or from InputEntity events that replace one row by position. Saving checks that every
 * row has both texts, posts the list in a XieYiShiEventEntity over EventBus and closes the screen.
 * The current rows can also be saved as a named template, sent as a JSON array encrypted with a
 * cached token. EventBus registration happens in initView and is undone in onDestroy.
 */
package com.norvotec.jd831.ui.works.workplan;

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
import com.norvotec.jd831.bean.TalkMuBanListEntity;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityTalkNeiRongAddBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 谈话内容编辑
 */
public class WorkPlanNeiRongActivity extends XBaseChatActivity<ActivityTalkNeiRongAddBinding> {
    /**
     * Built around nrBeanList itself, so each change to that list must be followed by
     * notifyDataSetChanged for the rows on screen to update.
     */
    private TalkNeiRongAddListAdapter listAdapter;
    private List<NrBean> nrBeanList = new ArrayList<>();

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.bae.btRight.setOnClickListener(v -> onSaveClick(v));

        binding.btAdd.setOnClickListener(v -> onAddRowClick(v));

        binding.btDrMb.setOnClickListener(v -> onMuBanListClick(v));

        binding.btAddMb.setOnClickListener(v -> onSaveMuBanClick(v));

    }

    /**
     * Static forwarders like this one only call the matching private handler on the given
     * activity.
     */
    public static void onSaveMuBanClick(WorkPlanNeiRongActivity activity, View v) {
        activity.onSaveMuBanClick(v);
    }

    private void onSaveMuBanClick(View v) {
        // The condition reduces to "list not empty": with zero rows the toast is shown and no name
        // dialog opens.
        if (nrBeanList != null && !(nrBeanList!=null &&nrBeanList.size()==0)){
            // The name typed in the dialog becomes the template name; the second callback value is
            // not used.
            DialogUtils.saveMuBanDialog(this, (name, extra) -> {
                //保存模板
                saveMuBan(name);
            });
        }else {
            XToastUtil.showToast(this, "请新增一组谈话");
        }
    }

    public static void onMuBanListClick(WorkPlanNeiRongActivity activity, View v) {
        activity.onMuBanListClick(v);
    }

    private void onMuBanListClick(View v) {
        muBanList();
    }

    public static void onAddRowClick(WorkPlanNeiRongActivity activity, View v) {
        activity.onAddRowClick(v);
    }

    private void onAddRowClick(View v) {
        // All four fields start as empty strings, so onSaveClick rejects this row until both
        // dialogue texts are filled in.
        NrBean nrBean = new NrBean();
        nrBean.setThrnr("");
        nrBean.setBthrnr("");
        nrBean.setThbh("");
        nrBean.setBh("");
        nrBeanList.add(nrBean);
        listAdapter.notifyDataSetChanged();
    }

    public static void onSaveClick(WorkPlanNeiRongActivity activity, View v) {
        activity.onSaveClick(v);
    }

    private void onSaveClick(View v) {
        if (nrBeanList!=null && nrBeanList.size()>0){
            // Stops at the first invalid row and checks interviewer text before interviewee text;
            // row is 1-based, so an empty interviewer text at index 0 is reported as row 1.
            for (int i=0 ; i< nrBeanList.size(); i++){
                String thrnr = nrBeanList.get(i).getThrnr();
                String bthrnr = nrBeanList.get(i).getBthrnr();
                int row = i + 1;
                if (TextUtils.isEmpty(thrnr)){
                    XToastUtil.showToast(this, "第"  +  row  + "行访谈人对话内容为空");
                    return;
                }
                if (TextUtils.isEmpty(bthrnr)){
                    XToastUtil.showToast(this, "第"  +  row  + "行被访谈人对话内容为空");
                    return;
                }
            }
            XieYiShiEventEntity entity = new XieYiShiEventEntity();
            // The live list, not a copy, is handed to the event, and the activity then finishes.
            entity.setNrBeanList(nrBeanList);
            EventBus.getDefault().post(entity);
            finish();
        }else {
            XToastUtil.showToast(this, "请新增一组谈话");
        }
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(com.norvotec.jd831.R.color.color_main));
        listAdapter = new TalkNeiRongAddListAdapter(this, nrBeanList);
        binding.recycler.setAdapter(listAdapter);
        // The extra is optional; its rows are appended after the adapter already exists, so the
        // adapter must be notified.
        XieYiShiEventEntity entity = (XieYiShiEventEntity) getIntent().getSerializableExtra("info");
        if (entity!=null){
            nrBeanList.addAll(entity.getNrBeanList());
            listAdapter.notifyDataSetChanged();
        }
        // Registered only after listAdapter is set, because onEvent uses it.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity entity) {
        if (entity != null){
            NrBean nrBean = new NrBean();
            // Tab 111 maps info to the interviewer and info1 to the interviewee; any other tab
            // swaps them, e.g. tab 5 with info "A" and info1 "B" gives interviewer "B",
            // interviewee "A".
            if (entity.getTab() == 111){
                nrBean.setThrnr(entity.getInfo());
                nrBean.setBthrnr(entity.getInfo1());
            }else {
                nrBean.setBthrnr(entity.getInfo());
                nrBean.setThrnr(entity.getInfo1());
            }
            // Replaces the whole row with a new bean, so the old row's thbh and bh values are not
            // carried over; pos must lie in 0..size-1 or set throws IndexOutOfBoundsException.
            nrBeanList.set(entity.getPos(), nrBean);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取模板详情
     * @param mbbh
     */
    final void getMuBanData(String mbbh){
        // GET request whose path ends with the template number picked in the list dialog.
        RequestParams params = new RequestParams(StringHelper.buildUrlWithSuffix(new StringBuilder(), "/talk/app/th/mb/listByMbBh/", mbbh));
        params.addHeader("Content-Type","application/json");
        params.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<List<NrBean>>>() {}.getType();
                XResultData<List<NrBean>> data = gson.fromJson(result, type);
                // Only a status of 0 with at least one row replaces the current rows, discarding
                // unsaved edits; an empty template or a non-zero status shows the server's
                // errorInfo instead.
                if (data.getStatus() == 0 && data.getData()!=null && data.getData().size()>0){
                    nrBeanList.clear();
                    nrBeanList.addAll(data.getData());
                    listAdapter.notifyDataSetChanged();
                }else {
                    XToastUtil.showToast(WorkPlanNeiRongActivity.this, data.getErrorInfo());
                }
            }

            // Network failures show nothing to the user.
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 模板列表
     */
    private void muBanList(){
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/talk/app/th/mb/list"));
        params.addHeader("Content-Type","application/json");
        params.addHeader("Origin-Content-Type","application/json");
        XHttpUtils.post(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<List<TalkMuBanListEntity>>>() {}.getType();
                XResultData<List<TalkMuBanListEntity>> data = gson.fromJson(result, type);
                // A non-zero status silently does nothing; on success, choosing an entry loads
                // that template through getMuBanData.
                if (data.getStatus() == 0){
                    DialogUtils.showMuBanListDialog(WorkPlanNeiRongActivity.this, data.getData(), entity -> {
                        //获取模板详情
                        getMuBanData(entity.getMbbh());
                    });
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 保存模板
     * @param mbbh
     */
    private void saveMuBan(String mbbh){
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/talk/app/th/mb/save"));
        params.addHeader("Content-Type","application/json");
        params.addHeader("Origin-Content-Type","application/json");
        JSONArray array = new JSONArray();
        try {
            // The parameter holds the template name from the dialog and is sent as "mbmc". Only
            // interviewer text is stored, the interviewee text is sent empty, and sort is 1-based.
            if (nrBeanList!= null && nrBeanList.size()>0){
                for (int i=0 ; i< nrBeanList.size(); i++){
                    JSONObject ja = new JSONObject();
                    ja.put("mbmc",mbbh);
                    ja.put("thrnr",nrBeanList.get(i).getThrnr());
                    ja.put("bthrnr","");
                    ja.put("sjLy","3");
                    ja.put("sort",i+1);
                    array.put(ja);
                }
            }
        }catch (Exception e){

        }
        // The token cached under "params_token" is passed to SM2Utils.encrypt together with the
        // JSON array text, and the result becomes the request body; a load dialog is shown during
        // the post.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String s = SM2Utils.encrypt(token, array.toString());
        XHttpUtils.postJson(this, params, s, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Raw XResultData is enough here because only status and errorInfo are read.
                Type type = new TypeToken<XResultData>() {}.getType();
                XResultData data = gson.fromJson(result, type);
                if (data.getStatus() == 0){
                    XToastUtil.showToast(WorkPlanNeiRongActivity.this, "保存成功");
                }else {
                    XToastUtil.showToast(WorkPlanNeiRongActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public ActivityTalkNeiRongAddBinding getViewBinding() {
        // Supplies the view binding that the base class uses as the content view.
        return ActivityTalkNeiRongAddBinding.inflate(getLayoutInflater());
    }
}
