/*
 * Edits one content text, a name and a picked date, preloads them from a comma-separated "info"
 * extra, and returns them by posting a PingGuInputEntity on the default EventBus before finishing.
 * The "tab" extra chooses the label and hint for tabs 2 and 3 and is carried unchanged into the
 * posted entity. getData fills the fields and the hint used for validation. initListener wires the
 * save button and the date field. The date field opens a year-month-day picker whose choice is
 * written back as yyyy-MM-dd text.
 */
package com.norvotec.jd831.ui.works.jidu;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PingGuInputEntity;
import com.norvotec.jd831.databinding.ActivityPingGuInputBinding;
import com.norvotec.jd831.utils.EditLengthFilter;
import com.norvotec.jd831.utils.StrUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import unnamed.StringHelper;

public class PingGuInputActivity extends XBaseActivity<ActivityPingGuInputBinding> {

    /**
     * Raw preload string holding content, name and date, in that order, separated by commas.
     */
    private String info;
    /**
     * Toast text shown when the content field is empty on save; it follows whichever hint the
     * current tab ends up with.
     */
    private String hint;
    /**
     * Only tested for emptiness: any non-empty value turns on the length filter for the content
     * field, and its value is otherwise unused.
     */
    private String len;
    /**
     * Tab number from the "tab" extra, 0 when absent; passed unchanged into the posted entity.
     */
    private int tabFrom;

    @Override
    public ActivityPingGuInputBinding getViewBinding() {
        return ActivityPingGuInputBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        String title = getIntent().getStringExtra("title");
        info = getIntent().getStringExtra("info");
        len = getIntent().getStringExtra("len");
        tabFrom = getIntent().getIntExtra("tab", 0);
        binding.tvTitle.setText(title);
        CharSequence layoutHint = binding.etQingKuang.getHint();
        // Read before the tab branch so that tabs other than 2 and 3, including 0 and 1, keep the
        // layout's own hint as the empty-content message; it stays null if the layout sets no
        // hint.
        hint = layoutHint != null ? layoutHint.toString() : null;
        if (tabFrom == 1) {
        } else if (tabFrom == 2) {
            binding.tvInfo.setText("工作计划");
            binding.etQingKuang.setHint("请输入工作计划");
            hint = "请输入工作计划";
        } else if (tabFrom == 3) {
            binding.tvInfo.setText("评估情况");
            binding.etQingKuang.setHint("请输入街道（乡镇）禁毒办评估情况");
            hint = "请输入街道（乡镇）禁毒办评估情况";
        }
        if (!TextUtils.isEmpty(info)) {
            // For example "abc,def,ghi" fills content "abc", name "def" and date "ghi". An empty
            // middle part, as in "abc,,ghi", is skipped, so that field keeps its layout text. A
            // trailing "abc," yields only one part because split drops trailing empties.
            String[] infos = info.split(",");
            if (infos != null && infos.length > 0) {
                if (!TextUtils.isEmpty(infos[0])) {
                    binding.etQingKuang.setText(StrUtils.getDev(infos[0], ""));
                }
                if (infos.length > 1) {
                    if (!TextUtils.isEmpty(infos[1])) {
                        binding.etName.setText(StrUtils.getDev(infos[1], ""));
                    }
                }
                if (infos.length > 2) {
                    if (!TextUtils.isEmpty(infos[2])) {
                        binding.tvDate.setText(StrUtils.getDev(infos[2], ""));
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(len)) {
            // The filter is built with 1000 and this activity, and it replaces any filters the
            // layout had set on the field.
            binding.etQingKuang.setFilters(new InputFilter[]{new EditLengthFilter(1000, this)});
        }
    }

    @Override
    public void initListener() {
        binding.baseTop.tvRight.setOnClickListener(this::onSaveClick);
        binding.tvDate.setOnClickListener(this::onDateFieldClick);
    }

    @Override
    public void initView() {
        binding.baseTop.tvRight.setText(getString(R.string.save));
        binding.baseTop.tvRight.setTextColor(getResources().getColor(R.color.color_main));
    }

    /**
     * Static forwarders like this one take the activity as the first argument and call the private
     * handler of the same name.
     */
    public static void onSaveClick(PingGuInputActivity owner, View view) {
        owner.onSaveClick(view);
    }

    /**
     * Checks content, then name, then date, and stops at the first empty one with a toast, so one
     * tap shows at most one message.
     */
    private void onSaveClick(View view) {
        if (StringHelper.isEditTextEmpty(binding.etQingKuang)) {
            XToastUtil.showToast(this, hint);
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etName)) {
            XToastUtil.showToast(this, "请输入姓名");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvDate)) {
            XToastUtil.showToast(this, "请选择日期");
            return;
        }
        PingGuInputEntity entity = new PingGuInputEntity(
                binding.etQingKuang.getText().toString(),
                binding.etName.getText().toString(),
                binding.tvDate.getText().toString(),
                tabFrom);
        // The entity carries the current field texts plus tabFrom, so the subscriber can tell
        // which tab the result belongs to. Nothing is posted when validation fails.
        EventBus.getDefault().post(entity);
        // Hides the soft keyboard while this window is still showing, then closes the screen.
        XAppUtil.closeSoftInput(this);
        finish();
    }

    public static void onDateSelected(PingGuInputActivity activity, Date date, View view) {
        activity.onDateSelected(date, view);
    }

    private void onDateSelected(Date date, View view) {
        // The picked date is stored as yyyy-MM-dd text, and any time-of-day part is dropped.
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        binding.tvDate.setText(time);
    }

    public static void onDateFieldClick(PingGuInputActivity owner, View view) {
        owner.onDateFieldClick(view);
    }

    private void onDateFieldClick(View view) {
        // Hides the keyboard first so it does not sit over the picker.
        XAppUtil.closeSoftInput(this);
        //时间选择器
        //开始时间
        Calendar start = Calendar.getInstance();
        // Calendar months are zero-based, so this is January 1, 1900; the time of day keeps the
        // current clock value.
        start.set(1900, 0, 1);
        //结束时间
        Calendar end = Calendar.getInstance();
        // The end bound and the preset date are both the current moment, so future dates can't be
        // chosen and the picker opens on today. The boolean array shows only the year, month and
        // day columns.
        TimePickerView pvTime = new TimePickerBuilder(this, this::onDateSelected)//选中事件回调
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.black))
                .setRangDate(start, end)//起始终止年月日设定
                .setDate(end)
                .build();
        pvTime.show();

    }

}
