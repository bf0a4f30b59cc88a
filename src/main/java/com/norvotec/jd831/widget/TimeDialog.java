/*
 * Shows a dialog at the bottom of the screen with two independent year/month/day wheel sets, both
 * preset to today's date. setData fills each set and wires its year and month wheels so that a
 * finished selection on either one rebuilds that set's day wheel with the right number of days.
 * The Sure button dismisses and fires OnClickDataListener.onSuccess, after which the caller reads
 * the values through getYear/getMonth/getDay for the first set and the Two getters for the second.
 * Cancel only dismisses.
 */
package com.norvotec.jd831.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeDialog extends Dialog {
    private Context mContext;
    private View rootView;

    private WheelStringView mWheelYear;
    private WheelStringView mWheelMo;
    private WheelStringView mWheelDay;
    private WheelStringView mWheelYearTwo;
    private WheelStringView mWheelMoTwo;
    private WheelStringView mWheelYearDay;

    private TextView btSure;
    private TextView btCancel;
    private OnClickDataListener onClickDataListener;

    /**
     * initView must run before setData, which fills and presets the wheels that initView looks up.
     */
    public TimeDialog(Context context) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(com.norvotec.jd831.R.layout.dialog_time_view, null);
        initView();
        setContentView(rootView);
        setData();
    }

    private void initView() {
        mWheelYear = rootView.findViewById(com.norvotec.jd831.R.id.wheel_year);
        mWheelMo = rootView.findViewById(com.norvotec.jd831.R.id.wheel_mo);
        mWheelDay = rootView.findViewById(com.norvotec.jd831.R.id.wheel_day);
        mWheelYearTwo = rootView.findViewById(com.norvotec.jd831.R.id.wheel_year_two);
        mWheelMoTwo = rootView.findViewById(com.norvotec.jd831.R.id.wheel_mo_two);
        mWheelYearDay = rootView.findViewById(com.norvotec.jd831.R.id.wheel_year_day);
        btSure = rootView.findViewById(com.norvotec.jd831.R.id.bt_sure);
        btCancel = rootView.findViewById(com.norvotec.jd831.R.id.bt_cancel);
        btSure.setOnClickListener(view -> handleSureClick(view));
        btCancel.setOnClickListener(view -> handleCancelClick(view));
    }

    /**
     * Dismisses first, then notifies; the listener is called without a null check, so
     * setOnClickDataListener must be called before Sure is tapped.
     */
    private void handleSureClick(View view) {
        dismiss();
        onClickDataListener.onSuccess();
    }

    private void handleCancelClick(View view) {
        dismiss();
    }

    /**
     * 设置数据
     */
    private void setData() {
        ArrayList<String> listYear = new ArrayList<>();
        ArrayList<String> listMo = new ArrayList<>();
        ArrayList<String> listDay = new ArrayList<>();
        // Years run from 1997 to 2200 inclusive, 204 entries, so a year's wheel index is the year
        // minus 1997.
        for (int i = 1997; i <= 2200; i++) {
            listYear.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            listMo.add(StrUtils.fillZero(i));
        }

        // This 31-day list is replaced inside the try block before any wheel is given it.
        for (int i = 1; i <= 31; i++) {
            listDay.add(StrUtils.fillZero(i));
        }

        // 获取当前年月日（月份从0开始）
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Any exception from this setup is caught and dropped, so the constructor still returns
        // but wheels after the failing step stay unfilled or unwired.
        try{
            mWheelYear.setData(listYear);
            mWheelMo.setData(listMo);
            // 设置当前日期
            mWheelYear.setDefault(currentYear - 1997);  // 年份从1997年开始，所以减去1997
            // Calendar.MONTH is zero-based and index 0 of the month list holds month 1, so the
            // month index equals currentMonth; the padding and parse round trip keeps the number,
            // e.g. April gives 3, "03", then 3, selecting the fourth entry.
            String currentMonthStr = (currentMonth < 10) ? ("0" + currentMonth) : ("" + currentMonth);
            mWheelMo.setDefault(Integer.parseInt(currentMonthStr));
            // calculateDaysInMonth is given the one-based month, hence currentMonth + 1.
            int year = currentYear;
            int month = currentMonth + 1;
            int numberDaysOfMonth = StrUtils.calculateDaysInMonth(year, month);
            listDay = new ArrayList<>();
            for (int i = 1; i <= numberDaysOfMonth; i++) {
                listDay.add(StrUtils.fillZero(i));
            }
            mWheelDay.setData(listDay);
            mWheelDay.setDefault(currentDay - 1);  // 数组索引从0开始，所以减去1

            // A change of month or year rebuilds the day wheel. It uses the year and month text now
            // selected.
            WheelStringView.OnSelectListener dayRefresher = new WheelStringView.OnSelectListener() {
                @Override
                public void endSelect(int index, String text) {
                    String sYear = mWheelYear.getSelectedText();
                    String sMon = mWheelMo.getSelectedText();
                    // Reads both year and month from their wheels rather than from index or text,
                    // because one listener serves both wheels and only one of them fired.
                    int numberYearDays = stringToYearMonthDay(mWheelYear.getSelectedText());
                    int intMon = stringToYearMonthDay(mWheelMo.getSelectedText());
                    int numberDaysOfMonth = StrUtils.calculateDaysInMonth(numberYearDays, intMon);
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 1; i <= numberDaysOfMonth; i++) {
                        strings.add(StrUtils.fillZero(i));
                    }
                    // The day wheel gets a new list sized for the selected pair, e.g. year 2024
                    // with month "02" builds calculateDaysInMonth(2024, 2) entries.
                    mWheelDay.refreshData(strings);
                }

                @Override
                public void selecting(int id, String text) {
                }
            };
            mWheelMo.setOnSelectListener(dayRefresher);
            mWheelYear.setOnSelectListener(dayRefresher);

            // The second set is given the same year and month list objects as the first.
            mWheelYearTwo.setData(listYear);
            mWheelMoTwo.setData(listMo);

            mWheelYearTwo.setDefault(currentYear - 1997);  // 年份从1997年开始，所以减去1997
            String currentMonthStrTwo = (currentMonth < 10) ? ("0" + currentMonth) : ("" + currentMonth);
            mWheelMoTwo.setDefault(Integer.parseInt(currentMonthStrTwo));

            int yearTwo = currentYear;
            int monthTwo = currentMonth + 1;
            int numberDaysOfMonthTwo = StrUtils.calculateDaysInMonth(yearTwo, monthTwo);
            listDay = new ArrayList<>();
            for (int i = 1; i <= numberDaysOfMonthTwo; i++) {
                listDay.add(StrUtils.fillZero(i));
            }
            mWheelYearDay.setData(listDay);
            mWheelYearDay.setDefault(currentDay - 1);  // 数组索引从0开始，所以减去1

            // The same rebuild as dayRefresher, wired only to the second set's wheels, so the two
            // sets never change each other's days.
            WheelStringView.OnSelectListener dayTwoRefresher = new WheelStringView.OnSelectListener() {
                @Override
                public void endSelect(int index, String text) {
                    int numberYearDays = stringToYearMonthDay(mWheelYearTwo.getSelectedText());
                    int intMon = stringToYearMonthDay(mWheelMoTwo.getSelectedText());
                    int numberDaysOfMonth = StrUtils.calculateDaysInMonth(numberYearDays, intMon);
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 1; i <= numberDaysOfMonth; i++) {
                        strings.add(StrUtils.fillZero(i));
                    }
                    mWheelYearDay.refreshData(strings);
                }

                @Override
                public void selecting(int id, String text) {
                }
            };
            mWheelMoTwo.setOnSelectListener(dayTwoRefresher);
            mWheelYearTwo.setOnSelectListener(dayTwoRefresher);


        }catch (Exception e){

        }

    }

    /**
     * Strips at most one leading zero before parsing, so "07" gives 7; a null or non-numeric text
     * throws.
     */
    private int stringToYearMonthDay(String date) {
        if (date.startsWith("0")) {
            date = date.substring(1);
        }
        return Integer.parseInt(date);
    }

    /**
     * Each getter returns what getAreaProv reports for its wheel; getDay reads mWheelDay and
     * getDayTwo reads mWheelYearDay.
     */
    public String getDay() {
        return mWheelDay.getAreaProv();
    }

    public String getDayTwo() {
        return mWheelYearDay.getAreaProv();
    }

    public String getMonTwo() {
        return mWheelMoTwo.getAreaProv();
    }

    public String getMonth() {
        return mWheelMo.getAreaProv();
    }

    public String getYear() {
        return mWheelYear.getAreaProv();
    }

    public String getYearTwo() {
        return mWheelYearTwo.getAreaProv();
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    /**
     * After showing, pins the window to the bottom edge and stretches it to the display width; the
     * context must be an Activity, since it is cast to one to reach the display.
     */
    @Override
    public void show() {
        super.show();
        //支持设置宽度类型(一)
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = defaultDisplay.getWidth();
        window.setAttributes(params);
    }

    /**
     * 点击监听
     */
    public interface OnClickDataListener {
        void onSuccess(); //选中监听
    }

    /**
     * These static entry points let code that holds a dialog run the same handlers as the two
     * buttons.
     */
    public static void onSureClick(TimeDialog dialog, View view) {
        dialog.handleSureClick(view);
    }

    public static void onCancelClick(TimeDialog dialog, View view) {
        dialog.handleCancelClick(view);
    }
}
