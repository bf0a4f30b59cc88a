/*
 * Shows the sub-items of one assessment entry in a three-column grid for a chosen month. The entry
 * comes in through the intent and fills the title, the header and the first grid without any
 * request. The arrow buttons shift the month offset nextMon, recompute startDate and endDate, and
 * call loadData. loadData posts the encrypted range and rebuilds the grid from the zx list of the
 * reply entry whose khx equals khxName. startDate, endDate and khllx are handed to every adapter
 * built here.
 */
package com.norvotec.jd831.ui.works;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XHttpUtils;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KaoHelvChildListAdapter;
import com.norvotec.jd831.bean.KaoHeLvEntity;
import com.norvotec.jd831.databinding.ActivityKaoHeInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class KaoHeChildInfoActivity extends XBaseActivity<ActivityKaoHeInfoBinding> implements View.OnClickListener {
    private KaoHelvChildListAdapter kaoHelvChildListAdapter;
    private String startDate;
    private String endDate;//结束时间
    /**
     * Key that loadData uses to pick this screen's entry out of all returned entries; it is set
     * only from the intent.
     */
    private String khxName;
    /**
     * Passed unchanged to every KaoHelvChildListAdapter, together with the date range being shown.
     */
    private String khllx;

    /**
     * Months away from the current month, with 0 meaning the current one; each click recomputes
     * from today plus this offset, not from the month on screen.
     */
    private int nextMon = 0;

    @Override
    public ActivityKaoHeInfoBinding getViewBinding() {
        return ActivityKaoHeInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        binding.mRecycle.setLayoutManager(new GridLayoutManager(this,3));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Pins the calendar to day 1 of the current month so that startDate is the first of the
        // month.
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) ,1);

        Date date = calendar.getTime();
        startDate=XDateUtil.getStringByFormat(date,"yyyy-MM-dd");
        // roll changes only the day field, so rolling day 1 back by one wraps to the last day of
        // the same month rather than the previous month; a 29-day February gives 02-01 to 02-29.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        Date time = calendar.getTime();
        endDate= XDateUtil.getStringByFormat(time,"yyyy-MM-dd");

        binding.tvTime.setText(XDateUtil.getStringByFormat(date,"yyyy-MM"));

        // The caller passes a KaoHeLvEntity.ListBean under "info". Without it no adapter is set and khxName
        // stays null, so no reloaded entry will match.
        Serializable serializableExtra = getIntent().getSerializableExtra("info");
        if (serializableExtra!=null){
            KaoHeLvEntity.ListBean kaoHeLvEventEntity = (KaoHeLvEntity.ListBean) serializableExtra;
            khxName=kaoHeLvEventEntity.getKhx();
            khllx=kaoHeLvEventEntity.getKhllx();


            binding.tvTitle.setText(kaoHeLvEventEntity.getKhx());
            binding.tvKhName.setText(kaoHeLvEventEntity.getKhx());
            binding.tvHb.setText(kaoHeLvEventEntity.getKhv());
            // The first grid uses the zx items carried in the intent; no request is made until an
            // arrow is pressed.
            kaoHelvChildListAdapter = new KaoHelvChildListAdapter(this,kaoHeLvEventEntity.getZx(), startDate, endDate, khllx);
            binding.mRecycle.setAdapter(kaoHelvChildListAdapter);


        }
    }

    @Override
    public void initListener() {
        binding.ivLeft.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);
        binding.btTitle.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void onClick(View v) {
        // The two arrow branches differ only in the sign of the nextMon step.
        if (v.getId() == binding.btTitle.getId()) {
            finish();
        } else if (v.getId() == binding.ivLeft.getId()) {
            nextMon--;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar is lenient by default, so a month index outside 0 to 11 spills into the
            // next or previous year: in January, nextMon -1 gives index -1, which is read as
            // December of the year before.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+nextMon, 1);
            Date date = calendar.getTime();
            startDate = XDateUtil.getStringByFormat(date, "yyyy-MM-dd");
            calendar.roll(Calendar.DAY_OF_MONTH, -1);
            Date time = calendar.getTime();
            endDate = XDateUtil.getStringByFormat(time, "yyyy-MM-dd");

            binding.tvTime.setText(XDateUtil.getStringByFormat(date, "yyyy-MM"));

            loadData();

        } else if (v.getId() == binding.ivRight.getId()) {
            nextMon++;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+nextMon, 1);
            Date date = calendar.getTime();
            startDate=XDateUtil.getStringByFormat(date,"yyyy-MM-dd");
            calendar.roll(Calendar.DAY_OF_MONTH, -1);
            Date time = calendar.getTime();
            endDate= XDateUtil.getStringByFormat(time,"yyyy-MM-dd");

            binding.tvTime.setText(XDateUtil.getStringByFormat(date,"yyyy-MM"));

            loadData();

        }
    }

    /**
     * 请求数据
     */
    protected void loadData() {
        // The server returns every entry for the range; this screen keeps only the one matching
        // khxName.
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/dashbord/hqkhsj");
        // The body is SM2 ciphertext sent as plain text, so the JSON type is declared separately
        // in Origin-Content-Type.
        requestParams.addHeader("Content-Type", "text/plain");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        Map<String, Object> jsonParams = new HashMap<>();
        // The date-only strings are widened to whole days, from midnight of the first day to
        // 23:59:59 of the last day.
        jsonParams.put("startDate", startDate+" 00:00:00");
        jsonParams.put("endDate",endDate+ " 23:59:59");
        jsonParams.put("yhlx", "1");


        Gson gson = new Gson();
        String paramsMgs = gson.toJson(jsonParams);

        //加密
        String params = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), paramsMgs);

        // The encryption key is read from the shared cache under params_token on every call, and
        // the loading dialog is handed to XHttpUtils with the callback.
        XHttpUtils.postJson(this, requestParams, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                //解析data数据
                Type type = new TypeToken<XResultData<List<KaoHeLvEntity.ListBean>>>() {
                }.getType();
                // The Gson instance that built the request also parses the reply into status, data
                // and errorInfo.
                XResultData<List<KaoHeLvEntity.ListBean>> xResultData = gson.fromJson(result, type);
                // A status of 0 with an empty list falls through to the toast, so errorInfo is
                // shown and the previous month's grid stays.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null && xResultData.getData().size() > 0) {

                    // Stays empty when no entry's khx matches khxName, and the grid is then
                    // cleared.
                    List<KaoHeLvEntity.ListBean.ZxBean> kaoHeLvEntityList_gr=new ArrayList<>();
                    //返回正常，显示数据
                    for (int i = 0; i <xResultData.getData().size() ; i++) {
                        if (xResultData.getData().get(i).getKhx().equals(khxName)){
                            KaoHeLvEntity.ListBean kaoHeLvEntity = xResultData.getData().get(i);
                            kaoHeLvEntityList_gr = kaoHeLvEntity.getZx();
                            binding.tvHb.setText(kaoHeLvEntity.getKhv());
                            // Only the first matching entry is used.
                            break;
                        }

                    }

                    //显示子项数据
                    kaoHelvChildListAdapter = new KaoHelvChildListAdapter(KaoHeChildInfoActivity.this,kaoHeLvEntityList_gr, startDate, endDate, khllx);
                    binding.mRecycle.setAdapter(kaoHelvChildListAdapter);
                    return;
                }
                XToastUtil.showToast(KaoHeChildInfoActivity.this, xResultData.getErrorInfo());
            }

            // Failures clear the grid for the selected month; XHttpUtils toasts the error.
            @Override
            public void onFailed(int errCode, String errMsg) {
                kaoHelvChildListAdapter = new KaoHelvChildListAdapter(KaoHeChildInfoActivity.this, new ArrayList<>(), startDate, endDate, khllx);
                binding.mRecycle.setAdapter(kaoHelvChildListAdapter);
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
