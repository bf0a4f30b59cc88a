/*
 * Shows a monthly assessment summary: the entry marked with sfzh 1 fills the header (value text,
 * name and progress bar), and every other entry goes into a two-column grid. getData builds the
 * first view from the KaoHeLvEventEntity in the intent without a request. The arrow buttons move
 * the month offset nextMon, recompute startDate and endDate, and call loadData. loadData posts the
 * encrypted range and splits the reply the same way, replacing the grid adapter.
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
import com.norvotec.jd831.adapter.KaoHelvListAdapter;
import com.norvotec.jd831.bean.KaoHeLvEntity;
import com.norvotec.jd831.bean.KaoHeLvEventEntity;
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

public class KaoHeInfoActivity extends XBaseActivity<ActivityKaoHeInfoBinding> implements View.OnClickListener {
    private KaoHelvListAdapter kaoHelvListAdapter;
    private String startDate;
    private String endDate;//结束时间
    /**
     * Kept from the intent; only getData reads it.
     */
    private KaoHeLvEventEntity kaoHeLvEventEntity;

    /**
     * Offset in months from the current month; every click recomputes from today plus this value,
     * not from the month on screen.
     */
    private int nextMon = 0;

    @Override
    public ActivityKaoHeInfoBinding getViewBinding() {
        return ActivityKaoHeInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        binding.mRecycle.setLayoutManager(new GridLayoutManager(this,2));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Day 1 of the current month.
        calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) ,1);

        Date date = calendar.getTime();
        startDate=XDateUtil.getStringByFormat(date,"yyyy-MM-dd");
        // roll leaves the month untouched, so rolling day 1 back by one wraps to the same month's
        // last day; a 30-day month gives -01 to -30.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        Date time = calendar.getTime();
        endDate= XDateUtil.getStringByFormat(time,"yyyy-MM-dd");

        binding.tvTime.setText(XDateUtil.getStringByFormat(date,"yyyy-MM"));
    }

    @Override
    public void initListener() {
        binding.ivLeft.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);
        binding.btTitle.setOnClickListener(this);

    }

    @Override
    public void getData() {

        // With no extra or an empty list, nothing is shown until an arrow press triggers loadData.
        Serializable serializableExtra = getIntent().getSerializableExtra("info");
        if (serializableExtra!=null) {

            kaoHeLvEventEntity = (KaoHeLvEventEntity) serializableExtra;
            List<KaoHeLvEntity.ListBean> list = kaoHeLvEventEntity.getList();
            if (list!=null&&list.size()>0){

                List<KaoHeLvEntity.ListBean> kaoHeLvEntityBMList=new ArrayList<>();

                for (int i = 0; i <list.size() ; i++) {
                    // If several entries have sfzh 1, each one overwrites the header and the last
                    // one wins; none of them enter the grid.
                    if (list.get(i).getSfzh()==1){
                        binding.tvHb.setText(list.get(i).getKhv()+"");
                        binding.tvKhName.setText(list.get(i).getKhx());
                        try {
                            // khv is turned into a string and parsed as an int: "85" sets the bar
                            // to 85, while "85.5" throws, the exception is ignored and the bar
                            // keeps its previous value.
                            binding.progressFen.setProgress(Integer.parseInt(list.get(i).getKhv()+""));
                        }catch (Exception ex){

                        }

                    }else {
                        kaoHeLvEntityBMList.add(list.get(i));
                    }
                }
                //显示考核项数据
                kaoHelvListAdapter = new KaoHelvListAdapter(this,kaoHeLvEntityBMList);
                binding.mRecycle.setAdapter(kaoHelvListAdapter);

            }
        }
    }

    /**
     * 请求数据
     */
    protected void loadData() {
        // Sends the same request as the child screen, but the full reply list is split here
        // instead of filtered by name.
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/dashbord/hqkhsj");
        // The body is SM2 ciphertext sent as plain text, so the JSON type is declared separately
        // in Origin-Content-Type.
        requestParams.addHeader("Content-Type", "text/plain");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        Map<String, Object> jsonParams = new HashMap<>();
        // Whole days are covered, from midnight of the first day to 23:59:59 of the last day.
        jsonParams.put("startDate", startDate+" 00:00:00");
        jsonParams.put("endDate",endDate+ " 23:59:59");
        jsonParams.put("yhlx", "1");


        Gson gson = new Gson();
        String paramsMgs = gson.toJson(jsonParams);

        //加密
        String params = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), paramsMgs);

        // The key is read from the shared cache under params_token on every call; the same gson
        // instance parses the reply in the callback.
        XHttpUtils.postJson(this, requestParams, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String result) {
                //解析data数据
                Type type = new TypeToken<XResultData<List<KaoHeLvEntity.ListBean>>>() {
                }.getType();
                XResultData<List<KaoHeLvEntity.ListBean>> xResultData = gson.fromJson(result, type);
                // A status of 0 with an empty list goes to the else branch, so errorInfo is
                // toasted and the previous month's header and grid stay.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null && xResultData.getData().size() > 0) {

                    List<KaoHeLvEntity.ListBean> kaoHeLvEntityBMList = new ArrayList<>();

                    //返回正常，显示数据
                    for (int i = 0; i <xResultData.getData().size() ; i++) {
                        // The header is not reset first, so a month whose reply has no sfzh 1
                        // entry keeps the old header values while the grid is replaced.
                        if (xResultData.getData().get(i).getSfzh()==1){
                            binding.tvHb.setText(xResultData.getData().get(i).getKhv() + "");
                            binding.tvKhName.setText(xResultData.getData().get(i).getKhx());
                            try {
                                // Same parse as in getData: any value that is not an int leaves
                                // the bar unchanged.
                                binding.progressFen.setProgress(Integer.parseInt(xResultData.getData().get(i).getKhv() + ""));
                            } catch (Exception ex) {

                            }

                        }else {
                            kaoHeLvEntityBMList.add(xResultData.getData().get(i));
                        }
                    }

                    //显示考核项数据
                    kaoHelvListAdapter = new KaoHelvListAdapter(KaoHeInfoActivity.this,kaoHeLvEntityBMList);
                    binding.mRecycle.setAdapter(kaoHelvListAdapter);

                }else{
                    XToastUtil.showToast(KaoHeInfoActivity.this, xResultData.getErrorInfo());
                }
            }

            // Failures clear the previous month's header and grid; XHttpUtils toasts the error.
            @Override
            public void onFailed(int errCode, String errMsg) {
                binding.tvHb.setText("");
                binding.tvKhName.setText("");
                binding.progressFen.setProgress(0);
                binding.mRecycle.setAdapter(null);
            }

            @Override
            public void onFinished() {

            }
        });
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
            // Calendar is lenient by default, so a month index below 0 or above 11 moves into the
            // neighbouring year: in December, nextMon 1 gives index 12, which is read as January
            // of the next year.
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
}
