/*
 * Collects a new activity record (topic, type, method, category, date range, content, executors),
 * checks it, and submits it as encrypted JSON to the save endpoint. Each picker tap loads its
 * options through FactoryUtils and shows a dialog. The dialog's selection callback stores the
 * chosen code in a field and fills the label. Content and executors come back from other screens
 * as EventBus events, so the activity registers in initView and unregisters in onDestroy. Dates
 * are checked against each other as they are picked and, when a task number is passed in, against
 * the task's own start and end dates. On success it posts refresh events and closes; on failure
 * the submit button is enabled again.
 */
package com.norvotec.jd831.ui.works.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityXuanJiaoAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

public class XuanJiaoAddActivity extends XBaseActivity<ActivityXuanJiaoAddBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onHdLbChosen(XuanJiaoAddActivity activity, CodeNameDialog dialog) {
        // Forwards to the private setHdLbCode, so a category selection can be applied from outside
        // the class.
        activity.setHdLbCode(dialog);
    }

    /**
     * Task start and end dates from the intent, in yyyy-MM-dd form; they limit the picked dates
     * only when xjBh is non-empty.
     */
    private String kssj,jssj;
    /**
     * Task number from the intent; when non-empty it is sent as rwbh and turns on the task-date
     * limits.
     */
    private String xjBh;
    private String lxCode;
    /**
     * Starts as an empty string instead of null because postData always puts it into the request,
     * even when the category row stays hidden.
     */
    private String hdLbCode="";
    private String fangShiCode;
    /**
     * Last executor selection received by onEvent; it is handed back to the multi-choice screen as
     * val and read by postData.
     */
    private ZiDianEventEntity ziDianEvent;

    @Override
    public void initView() {
        // Registered first so that events from the content editor and the executor picker reach
        // this activity.
        EventBus.getDefault().register(this);
        xjBh =getIntent().getStringExtra("bh");
        kssj =getIntent().getStringExtra("kssj");
        jssj =getIntent().getStringExtra("jssj");
        String xzqh= UserInfoUtils.getUserInfo().getYhXzqhdm();
        // The category row is shown only when the user's region code starts with 510121; for other
        // users hdLbCode stays empty.
        if (!TextUtils.isEmpty(xzqh)){
            if(xzqh.startsWith("510121")){
                binding.linHdlb.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.tvInfo.setOnClickListener(this);
        binding.tvHdFang.setOnClickListener(this);
        binding.tvHdType.setOnClickListener(this);
        binding.tvKsTime.setOnClickListener(this);
        binding.tvJsTime.setOnClickListener(this);
        binding.btSure.setOnClickListener(this);
        binding.tvZxrName.setOnClickListener(this);
        binding.tvHdLb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_hd_type){
            // The dictionary key for the type list comes from StrUtils.qfXJLxFromQgOrDt, not from
            // a constant.
            FactoryUtils.getBaseDataType(this, StrUtils.qfXJLxFromQgOrDt(), this::showHdTypeList);
        }else if(v.getId()==R.id.tv_hd_fang){
            FactoryUtils.getBaseDataType(this,"lg_jdxj_xjhd_fs",this::showHdFangList);
        }else if(v.getId()==R.id.tv_ks_time){
            // The boolean mask enables only the year, month and day columns of the picker, so no
            // time of day is picked.
            TimePickerBuilder builder = new TimePickerBuilder(this, this::setKsTime);
            AppUiHelpers.showPickerTypeCancelSubmit(builder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }else if(v.getId()==R.id.tv_js_time){
            // The end picker needs a start date first because setJsTime compares against
            // timeDate1, which is set only by an accepted start date.
            if(StringHelper.isTextViewEmpty(binding.tvKsTime)){
                XToastUtil.showToast(this,"请先选择开始日期");
                return;
            }
            TimePickerBuilder builder = new TimePickerBuilder(this, this::setJsTime);
            AppUiHelpers.showPickerTypeCancelSubmit(builder, new boolean[]{true, true, true, false, false, false}, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        }else if(v.getId()==R.id.tv_info){
            Bundle bundle = StringHelper.createStringBundle("title","活动内容");
            AppUiHelpers.putBundleTextInt(binding.tvInfo,bundle,"info","tab",2);
            bundle.putString("yy","yy");
            String xzqh= UserInfoUtils.getUserInfo().getYhXzqhdm();
            // Users whose region code starts with 510121 get a 200-500 length setting and a hint
            // naming it; all others get 500.
            if (!TextUtils.isEmpty(xzqh) && xzqh.startsWith("510121")){
                bundle.putString("len","200-500");
                bundle.putString("hint","请输入活动内容，字数要求200-500");
            }else {
                bundle.putString("len","500");
                bundle.putString("hint","请输入活动内容");
            }
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class,bundle);
        }else if(v.getId()==R.id.bt_sure){
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        }else if(v.getId()==R.id.tv_zxr_name){
            if (ButtonUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                // from=1 is the value onEvent(ZiDianEventEntity) checks before it accepts the
                // returned selection.
                bundle.putInt("from",1);
                bundle.putString("param","xjzxr");
                bundle.putString("title","指定执行人");
                if(ziDianEvent!=null){
                    bundle.putSerializable("val",ziDianEvent);
                }
                XIntentUtil.redirectToNextActivity(this, MulChoiceList1Activity.class,bundle);
            }
        }else if(v.getId()==R.id.tv_hd_lb){
            FactoryUtils.getXjhdList(this, this::showHdLbList);
        }
    }

    private void setKsTime(Date date,View view){
        // The date is formatted and parsed again as yyyy-MM-dd, which drops the time of day, so
        // all comparisons below are whole days.
        String dateStr = StringHelper.formatDate("yyyy-MM-dd",date);
        long ksTime = XDateUtil.getDateByFormat(dateStr, "yyyy-MM-dd").getTime();
        if(TextUtils.isEmpty(xjBh)){
        }else {
            // The task-start limit applies only when a task number exists; a date before the task
            // start is rejected, and the same day is allowed.
            if(!TextUtils.isEmpty(kssj)&&jumpKssTime(kssj,ksTime)){
                XToastUtil.showToast(this,"开始日期须大于(或等于)任务开始日期");
                return;
            }
        }
        // A new start date may not be after an end date that is already chosen; equal dates pass.
        if(!StringHelper.isTextViewEmpty(binding.tvJsTime)
                &&XDateUtil.getDateByFormat(binding.tvJsTime.getText().toString(), "yyyy-MM-dd").getTime()<ksTime){
            XToastUtil.showToast(this,"开始日期须小于(或等于)结束日期");
            return;
        }
        // Stored only after every check passes, so setJsTime always compares against the start
        // date shown on screen.
        timeDate1 = ksTime;
        binding.tvKsTime.setText(dateStr);
    }
    private void setJsTime(Date date,View view){
        String dateStr = StringHelper.formatDate("yyyy-MM-dd",date);
        long jsTime = XDateUtil.getDateByFormat(dateStr, "yyyy-MM-dd").getTime();
        // Equal start and end days pass because the check is strictly less-than.
        if(jsTime<timeDate1){
            XToastUtil.showToast(this,"结束日期须大于(或等于)开始日期");
            return;
        }
        if(TextUtils.isEmpty(xjBh)){
        }else {
            // With a task number, an end date after the task end is rejected, and the task's last
            // day itself is allowed.
            if(!TextUtils.isEmpty(jssj)&&jumpJssTime(jssj,jsTime)){
                XToastUtil.showToast(this,"结束日期须小于(或等于)任务结束日期");
                return;
            }
        }
        binding.tvJsTime.setText(dateStr);
    }
    //结束时间是否晚于任务结束时间
    private boolean jumpJssTime(String xjhdjssj,long jsTime){
        // Returns true only when jsTime is strictly later; a pick on the task's end day gives
        // false and is accepted.
        long xjhdjsTime = XDateUtil.getDateByFormat(xjhdjssj, "yyyy-MM-dd").getTime();
        if (jsTime > xjhdjsTime) {
            return true;
        }else{

            return false;
        }
    }

    //开始时间是否早于任务开始时间
    private boolean jumpKssTime(String xjhdkssj,long jsTime){
        // Returns true only when the picked start is strictly earlier than the task start, so the
        // same day passes.
        long xjhdksTime = XDateUtil.getDateByFormat(xjhdkssj, "yyyy-MM-dd").getTime();
        if (jsTime<xjhdksTime) {
            return true;
        }else{

            return false;
        }
    }

    /**
     * Start date as epoch milliseconds at midnight, written by setKsTime and read by setJsTime.
     */
    private long timeDate1;
    private void setLxCode(BaseZiDianDialog dialog) {
        // StringHelper.applyDictSelection receives the dialog and the type label, and its return
        // value becomes the code sent as lx.
        lxCode= StringHelper.applyDictSelection(dialog,binding.tvHdType);
    }
    private void setFangShiCode(BaseZiDianDialog dialog) {
        fangShiCode= StringHelper.applyDictSelection(dialog,binding.tvHdFang);
        // Method code 2 hides the executor row, and any other code shows it; postData sends
        // executors only when the code is 0.
        if(dialog.getData().getDm().equals("2")){
            binding.linZxr.setVisibility(View.GONE);
        }else {
            binding.linZxr.setVisibility(View.VISIBLE);
        }
    }

    private void setHdLbCode(CodeNameDialog dialog) {
        hdLbCode=StringHelper.applyCodeSelection(dialog,binding.tvHdLb);
    }

    private void showHdTypeList(List<ZiDianEntity> entities) {
        // The cast needs the loader to deliver an ArrayList.
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) entities);
        dialog.setOnClickDataListener(() -> setLxCode(dialog));
        dialog.show();
    }

    private void showHdFangList(List<ZiDianEntity> entities) {
        ArrayList<ZiDianEntity> selectData = new ArrayList<>();
        // Copies into a new ArrayList so the dialog receives that type whatever List
        // implementation arrives.
        for (int i = 0; i < entities.size(); i++) {
            selectData.add(entities.get(i));
        }
        BaseZiDianDialog dialog = new BaseZiDianDialog(this, selectData);
        dialog.setOnClickDataListener(() -> setFangShiCode(dialog));
        dialog.show();
    }
    private void showHdLbList(List entities) {
        CodeNameDialog dialog = new CodeNameDialog(this,(ArrayList) entities);
        dialog.setOnClickDataListener(() -> setHdLbCode(dialog));
        dialog.show();
    }

    private void postData() {
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/xjhd/save");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // Checks run in this order, and the first empty field shows its toast and stops. Category,
        // executors and participant count are not required.
        if(StringHelper.isEditTextEmpty(binding.etZhuTi)){
            XToastUtil.showToast(this,"请输入主题");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvHdType)){
            XToastUtil.showToast(this,"请选择活动类型");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvKsTime)){
            XToastUtil.showToast(this,"请选择活动开始日期");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvJsTime)){
            XToastUtil.showToast(this,"请选择活动结束日期");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvInfo)){
            XToastUtil.showToast(this,"请输入活动内容");
            return;
        }
        if(StringHelper.isTextViewEmpty(binding.tvHdFang)){
            XToastUtil.showToast(this,"请选择活动方式");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // The start day gets 00:00:00 and the end day gets 23:59:59, so the whole end day is
            // inside the range.
            params.put("kssj",binding.tvKsTime.getText().toString()+" 00:00:00");
            params.put("jssj",binding.tvJsTime.getText().toString()+" 23:59:59");
            params.put("zt",binding.etZhuTi.getText().toString());
            params.put("nr",binding.tvInfo.getText().toString());
            params.put("lx",lxCode);
            if(!TextUtils.isEmpty(fangShiCode)){
                params.put("fs",fangShiCode);
            }
            params.put("sjLy","3");
            // The participant count is sent as raw text and may be empty.
            params.put("jhcyrs",binding.etCyrs.getText().toString());
            params.put("hdlb",hdLbCode);

            if(!TextUtils.isEmpty(xjBh)){
                params.put("rwbh",xjBh);
            }

            // Executors are sent only when the method code is 0 and at least one was chosen. Each
            // entry maps getId to zxrbh and getYhXm to zxrmc.
            if(!TextUtils.isEmpty(fangShiCode)&&fangShiCode.equals("0")){
                if(ziDianEvent!=null&&ziDianEvent.getZiDianEntityList()!=null&&ziDianEvent.getZiDianEntityList().size()>0){
                    JSONArray list = new JSONArray();
                    for (int i = 0; i < ziDianEvent.getZiDianEntityList().size(); i++) {
                        JSONObject item = new JSONObject();
                        item.put("zxrbh",ziDianEvent.getZiDianEntityList().get(i).getId());
                        item.put("zxrmc",ziDianEvent.getZiDianEntityList().get(i).getYhXm());
                        list.put(item);
                    }
                    params.put("zxrList",list);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ProviderHelpers.setEnabledGetString receives the submit button, false and the
        // params_token key. Its result is the first argument to SM2Utils.encrypt, which encrypts
        // the JSON text. Both error paths below enable the button again.
        String param=SM2Utils.encrypt(ProviderHelpers.setEnabledGetString(binding.btSure,false,"params_token"),params.toString());
        XHttpUtils.postJsonNoCan(this, requestParams, param, DialogUtils.showLoadDialog(this,getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result,new TypeToken<XResultData>(){}.getType());
                // Status 0 means saved; any other status shows the server's error text and lets
                // the user submit again.
                if(xResultData.getStatus()==0){
                    XToastUtil.showToast(XuanJiaoAddActivity.this,XuanJiaoAddActivity.this.getString(R.string.add_sucess));
                    // Empty marker objects are posted so that subscribers to these types, such as
                    // list screens, can reload.
                    EventBus.getDefault().post(new XuanJiaoListEntity());
                    EventBus.getDefault().post(new PeoStatusEntity());
                    finish();
                }else{
                    XToastUtil.showToast(XuanJiaoAddActivity.this,xResultData.getErrorInfo());
                    binding.btSure.setEnabled(true);
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String message) {
                binding.btSure.setEnabled(true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        if(event!=null){
            // Any InputEntity posted while this activity is registered replaces the content text.
            binding.tvInfo.setText(event.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {//消息机制反馈执行人数据
        if(event!=null){
            // Selections with another from value are ignored, which keeps this screen from taking
            // results meant for other pickers.
            if (event.getFrom() == 1) {
                ziDianEvent=event;
                binding.tvZxrName.setText(StrUtils.listToZiDianText2(event.getZiDianEntityList()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity and its binding.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ActivityXuanJiaoAddBinding getViewBinding() {
        return ActivityXuanJiaoAddBinding.inflate(getLayoutInflater());
    }
}
