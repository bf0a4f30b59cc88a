/*
 * Shows an organisation's detail screen and a form for saving an activity record. The task number
 * and task start and end dates arrive as intent extras. getData encrypts a "&dwdm=..." query with
 * SM2Utils and the cached "params_token" value, GETs /organize/jgxq, and fills two tappable images
 * and the address from the response. The form fields hdLbCode, ziDianEvent and the map coordinates
 * are filled by a dialog, a picker and EventBus events. postData then encrypts them into a POST to
 * /propaganda/app/xjhd/save. The EventBus registration made in initView is removed in onDestroy,
 * so the subscriber methods only receive events between the two.
 */
package com.norvotec.jd831.ui.works.ywjc.jigou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityJgxxDetailBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.MulChoiceList1Activity;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.text.SimpleDateFormat;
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

public class JigouDetailActivity extends XBaseActivity<ActivityJgxxDetailBinding> implements View.OnClickListener {


    /**
     * Read from the "bh" extra; when non-empty it turns on the start-date check and is sent as
     * "rwbh".
     */
    private String xjBh;//任务编号
    /**
     * A "yyyy-MM-dd" string from the "kssj" extra; jumpKssTime uses it as the lower bound for a
     * picked start date.
     */
    private String kssj;
    /**
     * A "yyyy-MM-dd" string from the "jssj" extra, compared by jumpJssTime as an upper bound.
     */
    private String jssj;
    /**
     * An image URL taken from the response; while it is null or empty, tapping ivYljgZyzz does
     * nothing.
     */
    private String yljgzyxkz;
    private String yjk;
    /**
     * Stored as strings built by "" + concatenation from the MapChoiceEntity doubles.
     */
    private String mLatitude;
    private String mLongitude;
    /**
     * Midnight of the picked start day in epoch millis, because the date is formatted to
     * "yyyy-MM-dd" and parsed back.
     */
    private long timeDate1;
    /**
     * The last ZiDianEventEntity with from == 1; it is passed back to the chooser as "val" and
     * supplies zxrList in postData.
     */
    private ZiDianEventEntity ziDianEvent;
    private String lxCode;
    private String fangShiCode;
    /**
     * Starts as an empty string so "hdlb" is always put into the body; org.json's put removes a
     * key when the value is null.
     */
    private String hdLbCode = "";

    @Override
    public void initView() {

        // Must stay paired with the unregister in onDestroy, or this destroyed activity would keep
        // receiving events.
        EventBus.getDefault().register(this);
        xjBh = getIntent().getStringExtra("bh");
        kssj = getIntent().getStringExtra("kssj");
        jssj = getIntent().getStringExtra("jssj");

        // Both listeners go through the same handlers as the static openYljgZyzzPhoto and
        // openYjkPhoto wrappers.
        binding.ivYljgZyzz.setOnClickListener(v -> handleYljgZyzzClick(v));
        binding.ivYljgYjk.setOnClickListener(v -> handleYjkClick(v));
    }

    @Override
    public void initListener() {

    }

    /**
     * Opens PhotoActivity with the URL under "path" only after getData has stored one.
     */
    private void handleYljgZyzzClick(View v) {
        if (!TextUtils.isEmpty(yljgzyxkz)) {
            XIntentUtil.redirectToNextActivity(JigouDetailActivity.this, PhotoActivity.class, "path", yljgzyxkz);
        }
    }

    private void handleYjkClick(View v) {
        if (!TextUtils.isEmpty(yjk)) {
            XIntentUtil.redirectToNextActivity(JigouDetailActivity.this, PhotoActivity.class, "path", yjk);
        }
    }

    @Override
    public void getData() {
        // Stays null when there is no user info, and then the query is empty but is still
        // encrypted and sent.
        String dwdm = null;
        if (UserInfoUtils.getUserInfo() != null) {
            dwdm = UserInfoUtils.getUserInfo().getYhDwdm();
        }
        StringBuilder query = new StringBuilder();
        // For example, a dwdm of "A1" gives the plain query "&dwdm=A1" before encryption.
        if (!TextUtils.isEmpty(dwdm)) {
            query.append("&dwdm=");
            query.append(dwdm);
        }

        // The encrypted text, not the plain query, is what follows "query=" in the request URL.
        String queryParams = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"),
                query.toString());

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/organize/jgxq?query=", queryParams));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String ex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String jsonData) {
                // The TypeToken keeps the generic JigouInfoBean type, so getData() returns a bean
                // and not a map.
                Gson gson = new Gson();
                XResultData<JigouInfoBean> xResultData = gson.fromJson(jsonData, new TypeToken<XResultData<JigouInfoBean>>() {
                }.getType());
                // If data is null, the stored URLs, the images and the address all stay as they
                // were.
                if (xResultData.getData() != null) {

                    yljgzyxkz = xResultData.getData().getYljgzyxkz();
                    yjk = xResultData.getData().getYjk();
                    if (!TextUtils.isEmpty(yljgzyxkz)) {
                        Glide.with(JigouDetailActivity.this).load(yljgzyxkz).into(binding.ivYljgZyzz);
                    }
                    if (!TextUtils.isEmpty(yjk)) {
                        Glide.with(JigouDetailActivity.this).load(yjk).into(binding.ivYljgYjk);
                    }
                    // Only a non-empty address replaces tvAddress; a MapChoiceEntity event also
                    // writes it, and whichever comes later wins.
                    if (!TextUtils.isEmpty(xResultData.getData().getDwdz())){
                        binding.tvAddress.setText(xResultData.getData().getDwdz());
                    }

                }
            }
        });
    }

    /**
     * True when time is after midnight of the jssj day, so any later moment on that same day also
     * counts as after it.
     */
    private boolean jumpJssTime(String jssj, long time) {
        long jssjTime = XDateUtil.getDateByFormat(jssj, "yyyy-MM-dd").getTime();
        return time > jssjTime;
    }

    /**
     * True only when time is earlier than midnight of the kssj day; a time equal to that midnight
     * returns false.
     */
    private boolean jumpKssTime(String kssj, long time) {
        long kssjTime = XDateUtil.getDateByFormat(kssj, "yyyy-MM-dd").getTime();
        return time < kssjTime;
    }

    /**
     * Keeps just the code of the entity the dialog reports as chosen.
     */
    private void handleHdLbSelection(CodeNameDialog dialog) {
        hdLbCode = dialog.getCode().getCode();
    }
    /**
     * The raw list must really be an ArrayList of CodeNameEntity, or the cast throws
     * ClassCastException.
     */
    private void showCodeNameDialog(List codeNameEntityList) {
        CodeNameDialog dialog = new CodeNameDialog(this, (ArrayList<CodeNameEntity>) codeNameEntityList);
        dialog.setOnClickDataListener(() -> handleHdLbSelection(dialog));
        dialog.show();
    }


    private void handleStartDatePicked(Date date, View v) {
        // Formatting and then parsing removes the time of day, so the comparison below works on
        // whole days. Picking the kssj day itself gives equal millis and no toast, while the day
        // before gives smaller millis and shows the toast.
        String dateTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
        timeDate1 = XDateUtil.getDateByFormat(dateTime, "yyyy-MM-dd").getTime();


        // The check runs only when both the task number and the task start date are present. It
        // only warns, and timeDate1 keeps the picked value.
        if (!TextUtils.isEmpty(xjBh) && !TextUtils.isEmpty(kssj)) {
            if (jumpKssTime(kssj, timeDate1)) {
                XToastUtil.showToast(this, "开始日期须大于(或等于)任务开始日期");

            }
        }


    }

    private void postData() {
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/xjhd/save"));
        // The returned JSONObject becomes the request body filled below.
        JSONObject jsonObject = StringHelper.addTwoHeaders(requestParams,"Content-Type","application/json","Origin-Content-Type","application/json");
        try {
            jsonObject.put("lx", lxCode);
            if (!TextUtils.isEmpty(fangShiCode)) {
                jsonObject.put("fs", fangShiCode);
            }
            // A fixed "3" is sent as "sjLy" on every save.
            jsonObject.put("sjLy", "3");
            jsonObject.put("hdlb", hdLbCode);
            if (!TextUtils.isEmpty(xjBh)) {
                jsonObject.put("rwbh", xjBh);

            }


            // Executors are attached only when fangShiCode is "0" and at least one was chosen.
            // Each ZiDianEntity maps its getId to "zxrbh" and its getYhXm to "zxrmc".
            if (!TextUtils.isEmpty(fangShiCode) && fangShiCode.equals("0")) {
                if (ziDianEvent != null && ziDianEvent.getZiDianEntityList() != null && ziDianEvent.getZiDianEntityList().size() > 0) {
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < ziDianEvent.getZiDianEntityList().size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("zxrbh", ((ZiDianEntity) ziDianEvent.getZiDianEntityList().get(i)).getId());
                        object.put("zxrmc", ((ZiDianEntity) ziDianEvent.getZiDianEntityList().get(i)).getYhXm());
                        jsonArray.put(object);
                    }
                    jsonObject.put("zxrList", jsonArray);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is encrypted the same way as the getData query, and a loading dialog is created
        // for the call.
        XHttpUtils.postJsonNoCan(this,requestParams,
                SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()),
                DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
                    @Override
                    public void onFailed(int code, String ex) {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(String jsonData) {
                        Gson gson = new Gson();
                        // Parsed without a data type, because only the status and the error info
                        // are read.
                        XResultData xResultData = gson.fromJson(jsonData, new TypeToken<XResultData>() {
                        }.getType());
                        // Status 0 shows a toast, posts XuanJiaoListEntity and PeoStatusEntity to
                        // other subscribers, and closes the screen. Any other status shows the
                        // server's errorInfo and keeps the form open.
                        if (xResultData.getStatus() == 0) {
                            XToastUtil.showToast(JigouDetailActivity.this, getString(R.string.add_sucess));
                            EventBus.getDefault().post(new XuanJiaoListEntity());
                            EventBus.getDefault().post(new PeoStatusEntity());
                            finish();
                        } else {
                            XToastUtil.showToast(JigouDetailActivity.this, xResultData.getErrorInfo());
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id.
        if (v.getId() == R.id.tv_hd_type) {

        } else if (v.getId() == R.id.tv_hd_fang) {

        } else if (v.getId() == R.id.tv_ks_time) {
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, (date, pickedView) -> handleStartDatePicked(date, pickedView));
            // Turns on year, month and day and turns off hour, minute and second in the picker.
            boolean[] type = new boolean[]{true,true,true,false,false,false} ;

            AppUiHelpers.showPickerTypeCancelSubmit(pickerBuilder,type, getResources().getColor(R.color.black), getResources().getColor(R.color.black));

        } else if (v.getId() == R.id.tv_js_time) {

        }  else if (v.getId() == R.id.tv_info) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "活动内容");
            bundle.putInt("tab", 2);
            bundle.putString("yy", "yy");
            String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            // Users whose region code starts with "510121" get "len" set to "200-500" with a
            // matching hint; everyone else gets "500".
            if (!TextUtils.isEmpty(yhXzqhdm)&&yhXzqhdm.startsWith("510121")){
                bundle.putString("len", "200-500");
                bundle.putString("hint", "请输入活动内容，字数要求200-500");
            }else {
                bundle.putString("len", "500");
                bundle.putString("hint", "请输入活动内容");
            }

            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, bundle);
        } else if (v.getId() == R.id.bt_sure) {
            // postData runs only when ButtonUtils.isFastClick() returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }
        } else if (v.getId() == R.id.tv_zxr_name) {
            if (ButtonUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                // The value 1 for "from" matches the from == 1 check in
                // onEvent(ZiDianEventEntity).
                bundle.putInt("from", 1);
                bundle.putString("param", "xjzxr");
                bundle.putString("title", "指定执行人");
                // Passes the earlier selection, if there is one, so the chooser can start from it.
                if (ziDianEvent != null) {
                    bundle.putSerializable("val", ziDianEvent);
                }
                XIntentUtil.redirectToNextActivity(this, MulChoiceList1Activity.class, bundle);
            }

        }else if (v.getId() == R.id.tv_hd_lb) {
            // The dialog opens only when FactoryUtils hands back the list through the callback.
            FactoryUtils.getXjhdList(this, list -> showCodeNameDialog(list));

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //输入内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
    }

    //地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity event) {
        // For example, a latitude of 30.5 is stored as "30.5".
        if (event != null) {
            binding.tvAddress.setText(event.getAddress());
            mLatitude = "" + event.getLat();
            mLongitude = "" + event.getLon();
        }
    }

    //指定执行人
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZiDianEventEntity event) {
        // Events whose from is not 1 are ignored, so selections made for other screens do not
        // replace this one.
        if (event != null && event.getFrom() == 1) {
            ziDianEvent = event;
        }
    }

    @Override
    public ActivityJgxxDetailBinding getViewBinding() {
        return ActivityJgxxDetailBinding.inflate(getLayoutInflater());
    }

    // 供 JigouDetailCallbacks / JigouDetailClickListener / CodeNameSuccessCallback 调用

    public static void applyHdLbSelection(JigouDetailActivity activity, CodeNameDialog dialog) {
        activity.handleHdLbSelection(dialog);
    }

    public static void showCodeNameDialog(JigouDetailActivity activity, List list) {
        activity.showCodeNameDialog(list);
    }

    public static void onStartDatePicked(JigouDetailActivity activity, Date date, View view) {
        activity.handleStartDatePicked(date, view);
    }

    public static void openYljgZyzzPhoto(JigouDetailActivity activity, View view) {
        activity.handleYljgZyzzClick(view);
    }

    public static void openYjkPhoto(JigouDetailActivity activity, View view) {
        activity.handleYjkClick(view);
    }
}
