package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (the library is not served): shows a title bar
 * with cancel and confirm and one NumberPicker per column chosen by setType (year, month, day,
 * hours, minutes, seconds) in a Dialog. Years run from 1900 to 2100 unless setRangDate narrows
 * them; months and days follow the range and the month's length. Confirm hands the chosen date to
 * the OnTimeSelectListener (with the confirm button as its view) and closes the picker. Hidden
 * columns keep the values of the preselected date. getDialog() answers only with isDialog(true),
 * as the library does; otherwise the picker sits at the bottom of the screen.
 */
public class TimePickerView {
    private static final int YEAR_MIN = 1900;
    private static final int YEAR_MAX = 2100;

    private final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout contentContainer;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        if (options.isDialog) {
            containerParams.leftMargin = (int) (30 * density);
            containerParams.rightMargin = (int) (30 * density);
        }
        rootView.addView(contentContainer, containerParams);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView btnCancel = createButton(context, "取消", options.textColorCancel, density);
        TextView btnSubmit = createButton(context, "确定", options.textColorConfirm, density);
        titleBar.addView(btnCancel);
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(btnSubmit);
        contentContainer.addView(titleBar, ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateBounds());
            TextView label = new TextView(context);
            label.setText(options.labels[i]);
            label.setTextColor(Color.BLACK);
            boolean shown = options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            label.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheelRow.addView(wheel);
            wheelRow.addView(label);
            wheels[i] = wheel;
        }
        contentContainer.addView(wheelRow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setBounds(wheels[0], options.startDate != null ? options.startDate.get(Calendar.YEAR) : YEAR_MIN,
                options.endDate != null ? options.endDate.get(Calendar.YEAR) : YEAR_MAX);
        setBounds(wheels[3], 0, 23);
        setBounds(wheels[4], 0, 59);
        setBounds(wheels[5], 0, 59);
        select(initialDate());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!options.isDialog) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnSubmit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(getSelectedDate().getTime(), v);
            }
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    /** The dialog the picker shows in; null unless isDialog(true) was set. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    /** The panel holding the title bar and the wheels; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    private static TextView createButton(Context context, String text, int color, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (16 * density);
        button.setPadding(padding, 0, padding, 0);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * The preselected date: the set date when it lies in the range, else the range's start (or its
     * end when only the end is given), else now.
     */
    private Calendar initialDate() {
        Calendar date = options.date;
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start != null && end != null) {
            if (date == null || date.before(start) || date.after(end)) {
                date = start;
            }
        } else if (start != null) {
            date = start;
        } else if (end != null) {
            date = end;
        }
        return date != null ? date : Calendar.getInstance();
    }

    private void select(Calendar date) {
        wheels[0].setValue(date.get(Calendar.YEAR));
        updateBounds();
        wheels[1].setValue(date.get(Calendar.MONTH) + 1);
        updateBounds();
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        updateBounds();
        wheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(date.get(Calendar.MINUTE));
        wheels[5].setValue(date.get(Calendar.SECOND));
    }

    /** Narrows the month and day wheels to the range and to the length of the chosen month. */
    private void updateBounds() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        int year = wheels[0].getValue();
        boolean atStartYear = start != null && year == start.get(Calendar.YEAR);
        boolean atEndYear = end != null && year == end.get(Calendar.YEAR);
        setBounds(wheels[1], atStartYear ? start.get(Calendar.MONTH) + 1 : 1, atEndYear ? end.get(Calendar.MONTH) + 1 : 12);

        int month = wheels[1].getValue();
        boolean atStartMonth = atStartYear && month == start.get(Calendar.MONTH) + 1;
        boolean atEndMonth = atEndYear && month == end.get(Calendar.MONTH) + 1;
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setBounds(wheels[2], atStartMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? Math.min(end.get(Calendar.DAY_OF_MONTH), days) : days);
    }

    /** Keeps min <= max at every step; NumberPicker pulls its value into the new bounds. */
    private static void setBounds(NumberPicker wheel, int min, int max) {
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setWrapSelectorWheel(false);
    }

    private Calendar getSelectedDate() {
        updateBounds();
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return date;
    }
}
