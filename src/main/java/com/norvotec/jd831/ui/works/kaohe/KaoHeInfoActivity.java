/*
 * Shows one month's assessment figures: a headline item with a progress bar, and a two-column grid
 * of the remaining items. The data comes from a serialized entity passed in the intent, which is
 * shown without a request, or else from an encrypted POST that loadData sends for the month held
 * in startDate and endDate. The month changes through the left and right arrows, which step
 * nextMon months away from noWDate, or through the year-month picker, which replaces noWDate;
 * swipe refresh keeps the same month. Every path that changes the month rewrites the date fields
 * and the month label before calling loadData.
 */
package com.norvotec.jd831.ui.works.kaohe;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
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
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class KaoHeInfoActivity extends XBaseActivity<ActivityKaoHeInfoBinding> implements View.OnClickListener {

    /**
     * Optional data passed in under the "info" extra; when it is present, the first screen is
     * built from it instead of from a request.
     */
    private KaoHeLvEventEntity kaoHeLvEventEntity;
    private KaoHelvListAdapter kaoHelvListAdapter;

    private String startDate;
    private String endDate;
    /**
     * Base date that the arrow buttons count from; initView sets it to now, and a picker choice
     * replaces it.
     */
    private Date noWDate;
    /**
     * Fixed when initView runs; its year-month is the upper limit where the right arrow stops.
     */
    private Date noWolDDate;

    /**
     * Month offset from noWDate applied by the arrows, for example -2 after two left taps;
     * onTimeSelected resets it to 0 so offsets restart from the picked month.
     */
    private int nextMon = 0;

    @Override
    public void getData() {
        // The branch without the extra calls loadData, which reads startDate and endDate, so it
        // relies on initView having set them first.
        kaoHeLvEventEntity = (KaoHeLvEventEntity) getIntent().getSerializableExtra("info");
        if(kaoHeLvEventEntity != null){
            List<KaoHeLvEntity.ListBean> beanList = kaoHeLvEventEntity.getList();
            if (beanList != null && beanList.size() > 0) {
                List<KaoHeLvEntity.ListBean> listBeans = new ArrayList<>();
                for (int i = 0; i < beanList.size(); i++) {
                    // The entry with sfzh 1 fills the header text, the label and the progress bar,
                    // and every other entry goes to the grid; if several entries have the flag,
                    // the last one seen sets the header.
                    if(beanList.get(i).getSfzh() == 1){
                        binding.tvHb.setText("" + beanList.get(i).getKhv());
                        // Label rewrite: one exact name maps to a fixed label; otherwise either of
                        // two suffixes is replaced with the same word; any other name is shown
                        // unchanged.
                        if (beanList.get(i).getKhx().equals("综合考核指数")) {
                            binding.tvKhName.setText("整体任务完成率");
                        } else if (beanList.get(i).getKhx().contains("考核指数") || beanList.get(i).getKhx().contains("考核率")) {
                            binding.tvKhName.setText(beanList.get(i).getKhx().replace("考核指数", "完成率").replace("考核率", "完成率"));
                        } else {
                            binding.tvKhName.setText(beanList.get(i).getKhx());
                        }
                        if (!TextUtils.isEmpty(beanList.get(i).getKhv())) {
                            // The value passes through StrUtils.getPoint before parseInt, so the
                            // result must be a plain integer string; an empty value leaves the bar
                            // at its previous progress.
                            String khv = StrUtils.getPoint(beanList.get(i).getKhv());
                            binding.progressFen.setProgress(Integer.parseInt(khv));
                        }
                    }else{
                        listBeans.add(beanList.get(i));
                    }
                }
                // A new adapter is set on each load; a null or empty list from the extra sets no
                // adapter at all.
                kaoHelvListAdapter = new KaoHelvListAdapter(this, listBeans);
                binding.mRecycle.setAdapter(kaoHelvListAdapter);
            }
        }else{
            loadData();
        }
    }

    @Override
    public void initListener() {
        binding.ivLeft.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);
        binding.btTitle.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        binding.mSwipe.setOnRefreshListener(this::onSwipeRefresh);
    }

    @Override
    public void initView() {
        binding.mRecycle.setLayoutManager(new GridLayoutManager(this, 2));
        binding.mSwipe.setColorSchemeColors(Color.BLUE);

        noWDate = new Date();
        noWolDDate = new Date();
        Calendar cale_c = Calendar.getInstance();
        cale_c.setTime(noWDate);
        // Moves to day 1 of the current month and keeps the time of day.
        cale_c.set(cale_c.get(Calendar.YEAR), cale_c.get(Calendar.MONTH), 1);
        Date firstDay = cale_c.getTime();
        startDate = XDateUtil.getStringByFormat(firstDay, "yyyy-MM-dd");
        // roll changes only the day field and wraps within the month, so rolling back one day from
        // day 1 lands on the month's last day (31 in March, 30 in April) without changing the
        // month.
        cale_c.roll(Calendar.DATE, -1);
        Date lastDay = cale_c.getTime();
        endDate = XDateUtil.getStringByFormat(lastDay, "yyyy-MM-dd");

        binding.tvTime.setText(XDateUtil.getStringByFormat(firstDay, "yyyy-MM"));
    }

    /**
     * Posts the range of the selected month and splits the result into header and grid the same
     * way getData does for an entity passed in the intent.
     */
    public void loadData() {
        String url = ApiHostUtils.getHostUrl() + "/personinfo/dashbord/lghqkhsjV2";
        RequestParams paramGet = new RequestParams(url);
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(paramGet, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");
        // The dates are sent as a full-day span, from the first day at 00:00:00 to the last day at
        // 23:59:59.
        map.put("startDate", startDate + " 00:00:00");
        map.put("endDate", endDate + " 23:59:59");
        map.put("yhlx", "1");
        String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // The region code is added only when it is non-empty and starts with "43"; otherwise the
        // request carries no xzqhdm.
        if (!TextUtils.isEmpty(xzqhdm) && xzqhdm.startsWith("43")) {
            map.put("xzqhdm", xzqhdm);
        }
        // The parameter map is serialized and encrypted with the cached params_token before
        // posting.
        String rs = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJsonNoCan(this, paramGet, rs, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result){
                Gson gson = new Gson();
                XResultData<KaoHeLvEntity> resultData = gson.fromJson(result, new TypeToken<XResultData<KaoHeLvEntity>>() {}.getType());
                // A status other than 0, missing data or an empty list shows the server's error
                // text and leaves the previous header and grid on screen.
                if (resultData.getStatus() == 0 && resultData.getData() != null
                        && resultData.getData().getList() != null && resultData.getData().getList().size() > 0) {
                    List<KaoHeLvEntity.ListBean> listBeans = new ArrayList<>();
                    for (int i = 0; i < resultData.getData().getList().size(); i++) {
                        if(resultData.getData().getList().get(i).getSfzh() == 1){
                            binding.tvHb.setText("" + resultData.getData().getList().get(i).getKhv());
                            if (resultData.getData().getList().get(i).getKhx().equals("综合考核指数")) {
                                binding.tvKhName.setText("整体任务完成率");
                            } else if (resultData.getData().getList().get(i).getKhx().contains("考核指数") || resultData.getData().getList().get(i).getKhx().contains("考核率")) {
                                binding.tvKhName.setText(resultData.getData().getList().get(i).getKhx().replace("考核指数", "完成率").replace("考核率", "完成率"));
                            } else {
                                binding.tvKhName.setText(resultData.getData().getList().get(i).getKhx());
                            }
                            if (!TextUtils.isEmpty(resultData.getData().getList().get(i).getKhv())) {
                                String khv = StrUtils.getPoint(resultData.getData().getList().get(i).getKhv());
                                binding.progressFen.setProgress(Integer.parseInt(khv));
                            }
                        }else{
                            listBeans.add(resultData.getData().getList().get(i));
                        }
                    }
                    kaoHelvListAdapter = new KaoHelvListAdapter(KaoHeInfoActivity.this, listBeans);
                    binding.mRecycle.setAdapter(kaoHelvListAdapter);
                } else {
                    XToastUtil.showToast(KaoHeInfoActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {}

            @Override
            public void onFinished() {}
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_title) {
            finish();
        } else if (v.getId() == R.id.iv_left) {
            // Each tap moves one month back. Calendar.set is lenient, so a month index below 0
            // wraps into the prior year: January with nextMon -1 gives December of the year
            // before.
            nextMon = nextMon - 1;
            Calendar cale_c = Calendar.getInstance();
            cale_c.setTime(noWDate);
            cale_c.set(cale_c.get(Calendar.YEAR), cale_c.get(Calendar.MONTH) + nextMon, 1);
            Date firstDay = cale_c.getTime();
            startDate = XDateUtil.getStringByFormat(firstDay, "yyyy-MM-dd");
            // Same roll step as in initView, used to reach the last day of the target month.
            cale_c.roll(Calendar.DATE, -1);
            Date lastDay = cale_c.getTime();
            endDate = XDateUtil.getStringByFormat(lastDay, "yyyy-MM-dd");
            binding.tvTime.setText(XDateUtil.getStringByFormat(firstDay, "yyyy-MM"));
            loadData();
        } else if (v.getId() == R.id.iv_right) {
            // Forward stepping stops once the label shows the month in which initView ran, so
            // later months cannot be reached with this arrow.
            String time = binding.tvTime.getText().toString();
            if (time.equals(new SimpleDateFormat("yyyy-MM").format(noWolDDate.getTime()))) {
                return;
            }
            nextMon = nextMon + 1;
            Calendar cale_c = Calendar.getInstance();
            cale_c.setTime(noWDate);
            cale_c.set(cale_c.get(Calendar.YEAR), cale_c.get(Calendar.MONTH) + nextMon, 1);
            Date firstDay = cale_c.getTime();
            startDate = XDateUtil.getStringByFormat(firstDay, "yyyy-MM-dd");
            cale_c.roll(Calendar.DATE, -1);
            Date lastDay = cale_c.getTime();
            endDate = XDateUtil.getStringByFormat(lastDay, "yyyy-MM-dd");
            binding.tvTime.setText(XDateUtil.getStringByFormat(firstDay, "yyyy-MM"));
            loadData();
        } else if (v.getId() == R.id.tv_time) {
            // These local Calendars hide the date fields of the same name; they only bound the
            // picker, from the first day of 1900 up to now, with now preselected.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerView = new TimePickerBuilder(this, this::onTimeSelected);
            // Only the year and month columns are shown, so only the year and month of the picked
            // Date are used.
            pickerView.setType(new boolean[]{true, true, false, false, false, false});
            pickerView.setCancelColor(ContextCompat.getColor(this, R.color.black));
            pickerView.setSubmitColor(ContextCompat.getColor(this, R.color.black));
            pickerView.setRangDate(startDate, endDate);
            pickerView.setDate(endDate);
            TimePickerView pickerView1 = pickerView.build();
            pickerView1.show();
        }
    }

    /**
     * Sets the day to the month's actual minimum and formats the result as yyyy-MM-dd;
     * onTimeSelected pairs it with getLastDayOfMonth to build the query range.
     */
    private String getFirstDayDateOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DATE));
        //date ==> yyyy-MM-dd
        String first = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        return first;
    }

    /**
     * 取当月最后一天
     */
    private String getLastDayOfMonth(Date date) {
        // getActualMaximum follows the length of the month and leap years, so February gives 29 in
        // a leap year and 28 otherwise.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
        //date ==> yyyy-MM-dd
        String last = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        return last;
    }

    /**
     * Static entry that forwards to the private picker callback for callers that hold the activity
     * instance.
     */
    public static void onDateSelect(KaoHeInfoActivity owner, Date date, View v) {
        owner.onTimeSelected(date, v);
    }

    /**
     * Picker callback: makes the picked date the new base for the arrows, sets the month label and
     * range, resets nextMon, then reloads.
     */
    private void onTimeSelected(Date date, View v) {
        String newTime = StringHelper.formatDate("yyyy-MM", date);
        noWDate = date;
        binding.tvTime.setText(newTime);
        startDate = getFirstDayDateOfMonth(date);
        endDate = getLastDayOfMonth(date);
        nextMon = 0;
        loadData();
    }

    @Override
    public ActivityKaoHeInfoBinding getViewBinding() {
        return ActivityKaoHeInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Static entry that forwards to the private swipe-refresh handler.
     */
    public static void onRefreshData(KaoHeInfoActivity owner) {
        owner.onSwipeRefresh();
    }

    private void onSwipeRefresh() {
        // Hides the swipe spinner at once; loadData shows its own loading dialog while the request
        // runs.
        binding.mSwipe.setRefreshing(false);
        loadData();
    }
}
