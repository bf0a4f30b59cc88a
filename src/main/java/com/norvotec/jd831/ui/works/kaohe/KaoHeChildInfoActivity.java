/*
 * Shows the sub-items of one assessment entry for a single month and lets the user move between
 * months. initView starts on the current month, takes the entry passed in the intent and builds
 * the grid from it. After that, each month change from the arrows or the year-month picker
 * recomputes startDate and endDate and calls loadData. loadData posts an encrypted JSON request
 * for that range, picks the entry whose khx matches khxName and rebuilds the adapter from its
 * sub-items. The arrows move nextMon months away from the base date noWDate, and the right arrow
 * stops at the month of noWolDDate.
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
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KaoHelvChildListAdapter;
import com.norvotec.jd831.bean.KaoHeLvEntity;
import com.norvotec.jd831.databinding.ActivityKaoHeInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.KaoHeChildListener;
import unnamed.StringHelper;

public class KaoHeChildInfoActivity extends XBaseActivity<ActivityKaoHeInfoBinding> implements View.OnClickListener {

    private KaoHelvChildListAdapter kaoHelvChildListAdapter;
    private String endDate, startDate;
    private String khxName, khllx;
    /**
     * Month offset from noWDate used by the arrow buttons. onMonthSelected resets it to 0 when it
     * replaces the base date.
     */
    private int nextMon = 0;
    /**
     * noWDate is the base that arrow offsets count from. noWolDDate is fixed when initView runs
     * and marks the latest month the right arrow can reach.
     */
    private Date noWDate, noWolDDate;

    @Override
    public ActivityKaoHeInfoBinding getViewBinding() {
        return ActivityKaoHeInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        // getData only registers a KaoHeChildListener built around this activity and sends no
        // request. The first grid comes from the intent in initView.
        binding.mSwipe.setOnRefreshListener(new KaoHeChildListener(this));
    }

    @Override
    public void initListener() {
        binding.ivLeft.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);
        binding.btTitle.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.mRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mSwipe.setColorSchemeColors(Color.BLUE);
        noWDate = new Date();
        noWolDDate = new Date();
        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        cal_1.setTime(noWDate);
        // Setting YEAR and MONTH to their own values leaves them unchanged, so only the move to
        // day 1 takes effect.
        cal_1.set(Calendar.YEAR, cal_1.get(Calendar.YEAR));
        cal_1.set(Calendar.MONTH, cal_1.get(Calendar.MONTH));
        cal_1.set(Calendar.DAY_OF_MONTH, 1);
        Date csDate_1 = cal_1.getTime();
        startDate = XDateUtil.getStringByFormat(csDate_1, "yyyy-MM-dd");

        // roll changes only the day and never carries into the month. Rolling day 1 back by one
        // therefore wraps to the last day of the same month, for example day 30 in a 30-day month.
        cal_1.roll(Calendar.DAY_OF_MONTH, -1);
        Date csDate = cal_1.getTime();

        endDate = XDateUtil.getStringByFormat(csDate, "yyyy-MM-dd");
        binding.tvTime.setText(XDateUtil.getStringByFormat(csDate_1, "yyyy-MM"));
        Serializable extra = getIntent().getSerializableExtra("info");
        if (extra != null) {
            // The extra must be a KaoHeLvEntity.ListBean or the cast throws. Without the extra no
            // adapter is built and khxName stays null. A later successful loadData then matches no
            // entry and shows an empty grid.
            KaoHeLvEntity.ListBean listBean = (KaoHeLvEntity.ListBean) extra;
            khxName = listBean.getKhx();
            khllx = listBean.getKhllx();
            if (listBean.getKhx().contains("考核指数") || listBean.getKhx().contains("考核率")) {
                binding.tvTitle.setText(listBean.getKhx().replace("考核指数", "完成率").replace("考核率", "完成率"));
                binding.tvKhName.setText(listBean.getKhx().replace("考核指数", "完成率").replace("考核率", "完成率"));
            } else {
                binding.tvTitle.setText(listBean.getKhx());
                binding.tvKhName.setText(listBean.getKhx());
            }
            binding.tvHb.setText(listBean.getKhv());
            if (!TextUtils.isEmpty(listBean.getKhv())) {
                // StrUtils.getPoint's result must be an integer string, because Integer.parseInt
                // throws on anything else. An empty khv leaves the progress bar as it was.
                String point = StrUtils.getPoint(listBean.getKhv());
                binding.progressFen.setProgress(Integer.parseInt(point));
            }
            kaoHelvChildListAdapter = new KaoHelvChildListAdapter(this, listBean.getZx(), startDate, endDate, khllx);
            binding.mRecycle.setAdapter(kaoHelvChildListAdapter);
        }
    }


    public void loadData() {

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/dashbord/lghqkhsjV2"));
        HashMap encryptMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");
        // The range is sent as whole days, from 00:00:00 on startDate to 23:59:59 on endDate.
        encryptMap.put("startDate", startDate + " 00:00:00");
        encryptMap.put("endDate", endDate + " 23:59:59");
        encryptMap.put("yhlx", "1");
        String yhXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // The area code is added only when the user's code is non-empty and starts with 43.
        // Otherwise the field is left out of the request.
        if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("43")) {
            encryptMap.put("xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        }
        // The map is encrypted as JSON with the params_token value from the shared cache before it
        // is posted.
        XHttpUtils.postJsonNoCan(this, params, CommonHelper.encryptMapAsJson(encryptMap, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData<KaoHeLvEntity> dataList = gson.fromJson(result, new TypeToken<XResultData<KaoHeLvEntity>>() {
                }.getType());
                // A non-zero status, missing data or an empty list keeps the current grid and
                // shows the server's error text as a toast.
                if (dataList.getStatus() == 0 && dataList.getData() != null && dataList.getData().getList() != null
                        && dataList.getData().getList().size() > 0) {
                    List<KaoHeLvEntity.ListBean.ZxBean> zxBeans = new ArrayList<>();
                    // Only the first entry whose khx equals khxName is used. If none matches,
                    // zxBeans stays an empty list and the grid is cleared.
                    for (int i = 0; i < dataList.getData().getList().size(); i++) {
                        if (dataList.getData().getList().get(i).getKhx().equals(khxName)) {
                            KaoHeLvEntity.ListBean listBean = dataList.getData().getList().get(i);
                            zxBeans = listBean.getZx();
                            binding.tvHb.setText(listBean.getKhv());
                            if (!TextUtils.isEmpty(listBean.getKhv())) {
                                String point = StrUtils.getPoint(listBean.getKhv());
                                binding.progressFen.setProgress(Integer.parseInt(point));
                            }
                            break;
                        }
                    }
                    // A new adapter is created every time with the current startDate, endDate and
                    // khllx, so it always holds the range that was just requested.
                    kaoHelvChildListAdapter = new KaoHelvChildListAdapter(KaoHeChildInfoActivity.this, zxBeans, startDate, endDate, khllx);
                    binding.mRecycle.setAdapter(kaoHelvChildListAdapter);
                } else {
                    XToastUtil.showToast(KaoHeChildInfoActivity.this, dataList.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }


    /**
     * These public static methods let code outside this class reach the private refreshAndReload
     * and onMonthSelected handlers.
     */
    public static void refreshAndReload(KaoHeChildInfoActivity activity) {
        activity.refreshAndReload();
    }

    public static void onMonthSelected(KaoHeChildInfoActivity activity, Date date, View view) {
        activity.onMonthSelected(date, view);
    }


    private void refreshAndReload() {
        // The swipe spinner is stopped before the request starts, so it does not wait for the
        // reply.
        binding.mSwipe.setRefreshing(false);
        loadData();
    }


    /**
     * The picked date becomes the new base and nextMon returns to 0. Later arrow presses then
     * count from the picked month instead of the old one.
     */
    private void onMonthSelected(Date date, View view) {
        String month = StringHelper.formatDate("yyyy-MM", date);
        noWDate = date;
        binding.tvTime.setText(month);
        startDate = getFirstDayDateOfMonth(date);
        endDate = getLastDayOfMonth(date);
        nextMon = 0;
        loadData();
    }

    private String getFirstDayDateOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * getActualMaximum uses the real length of the date's month, so February gives day 28 or 29
     * depending on the year.
     */
    private String getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_title) {
            finish();
        } else if (view.getId() == R.id.iv_left) {
            // nextMon is added to the base month, and a default Calendar is lenient. For example,
            // a base month of January with nextMon -1 sets MONTH to -1, which resolves to December
            // of the previous year. The start and end dates then follow the same
            // first-day-and-roll steps as in initView.
            nextMon--;
            Calendar cal_1 = Calendar.getInstance();//获取当前日期
            cal_1.setTime(noWDate);
            cal_1.set(Calendar.YEAR, cal_1.get(Calendar.YEAR));
            cal_1.set(Calendar.MONTH, cal_1.get(Calendar.MONTH) + nextMon);
            cal_1.set(Calendar.DAY_OF_MONTH, 1);
            Date csDate_1 = cal_1.getTime();
            startDate = XDateUtil.getStringByFormat(csDate_1, "yyyy-MM-dd");
            cal_1.roll(Calendar.DAY_OF_MONTH, -1);
            Date csDate = cal_1.getTime();
            endDate = XDateUtil.getStringByFormat(csDate, "yyyy-MM-dd");
            binding.tvTime.setText(XDateUtil.getStringByFormat(csDate_1, "yyyy-MM"));
            loadData();
        } else if (view.getId() == R.id.iv_right) {
            // The right arrow does nothing once the shown month equals the month of noWolDDate, so
            // navigation never goes past the month the screen was opened in.
            if (binding.tvTime.getText().toString().equals(new SimpleDateFormat("yyyy-MM").format(Long.valueOf(noWolDDate.getTime())))) {
                return;
            }
            nextMon++;
            Calendar cal_1 = Calendar.getInstance();//获取当前日期
            cal_1.setTime(noWDate);
            cal_1.set(Calendar.YEAR, cal_1.get(Calendar.YEAR));
            cal_1.set(Calendar.MONTH, cal_1.get(Calendar.MONTH) + nextMon);
            cal_1.set(Calendar.DAY_OF_MONTH, 1);
            Date csDate_1 = cal_1.getTime();
            startDate = XDateUtil.getStringByFormat(csDate_1, "yyyy-MM-dd");
            cal_1.roll(Calendar.DAY_OF_MONTH, -1);
            Date csDate = cal_1.getTime();
            endDate = XDateUtil.getStringByFormat(csDate, "yyyy-MM-dd");
            binding.tvTime.setText(XDateUtil.getStringByFormat(csDate_1, "yyyy-MM"));
            loadData();
        } else if (view.getId() == R.id.tv_time) {
            Calendar cal_1 = Calendar.getInstance();
            // The picker offers year and month only, from January 1900 up to now, and opens on the
            // current month. Its result goes to a KaoHeChildListener for this activity.
            cal_1.set(1900, 0, 1);
            Calendar cal_2 = Calendar.getInstance();
            TimePickerView pvTime = new TimePickerBuilder(this, new KaoHeChildListener(this))
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelColor(ContextCompat.getColor(this, R.color.black))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.black))
                    .setRangDate(cal_1, cal_2)
                    .setDate(cal_2)
                    .build();
            pvTime.show();
        }
    }
}
