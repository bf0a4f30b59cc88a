/*
 * Shows one of two small entry forms: a driving-licence form (type and issue date) or a vehicle
 * form (brand and plate number). Which form appears depends on whether the "from" extra is empty.
 * initView picks the form and attaches a KingKeyboard to the plate field, and getData prefills
 * fields from the optional "car" or "jz" extras. onClick checks the visible form, posts a JzxxBean
 * or ClxxBean on the EventBus and closes the screen. The posted bean carries the "pos" extra, so
 * the receiver can replace an existing row (an index of 0 or more) or append a new one (-1).
 */
package com.norvotec.jd831.ui.works.task;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.king.keyboard.KingKeyboard;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.bean.JzxxBean;
import com.norvotec.jd831.databinding.ActivityCarAddJzXxBinding;
import com.norvotec.jd831.utils.AlphabetReplaceMethod;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class CarJzAddActivity extends XBaseActivity<ActivityCarAddJzXxBinding> implements View.OnClickListener {
    /**
     * Null or empty means licence mode; any other value, such as the "car" sent by
     * CarJzHcActivity, means vehicle mode.
     */
    private String from;
    private KingKeyboard keyboard;
    /**
     * Index of the row being edited, or -1 for a new row; it is copied unchanged into the bean
     * that submit posts.
     */
    private int pos = -1;
    /**
     * Length of the plate text just before the current edit; beforeTextChanged writes it and
     * onTextChanged reads it.
     */
    private int beforeCount = 0;


    @Override
    public void getData() {
        ClxxBean car = (ClxxBean) getIntent().getSerializableExtra("car");
        if (car != null) {
            binding.etCarPp.setText(car.getClpp());
            binding.etCarNum.setText(car.getCph());
        }
        JzxxBean jz = (JzxxBean) getIntent().getSerializableExtra("jz");
        if (jz != null) {
            binding.etJzLx.setText(jz.getJzlx());
            binding.tvJzTime.setText(jz.getFzsj());
        }

    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvJzTime.setOnClickListener(this);
        // Switches the keyboard depending on whether the plate field is empty; keyboard must
        // already exist, which initView ensures.
        binding.etCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    beforeCount = 0;
                } else {
                    beforeCount = s.length();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty field: key -102 is sent if the keyboard is not in type 1028, the type it
                // was registered with. Non-empty field: -2 is sent only when the text was empty
                // before this edit and the type is 1028. So typing the first character sends -2,
                // and later characters send nothing.
                if (TextUtils.isEmpty(s)) {
                    if (keyboard.getKeyboardType() != 1028) {
                        keyboard.sendKey(-102);
                    }
                } else {
                    if (beforeCount == 0 && keyboard.getKeyboardType() == 1028) {
                        keyboard.sendKey(-2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initView() {

        from = getIntent().getStringExtra("from");
        // Defaults to -1 when the extra is absent, so the bean is treated as a new row.
        pos = getIntent().getIntExtra("pos", -1);
        if (TextUtils.isEmpty(from)) {
            setTitle(getString(R.string.add_jz));
            binding.linJz.setVisibility(View.VISIBLE);
        } else {
            setTitle(getString(R.string.add_car));
            binding.linCar.setVisibility(View.VISIBLE);
        }

        // Only the plate field is bound to this keyboard, with type 1028, which the text watcher
        // compares against.
        keyboard = new KingKeyboard(CarJzAddActivity.this, binding.topLin);
        keyboard.register(binding.etCarNum, 1028);
        // A TransformationMethod changes only what is displayed, not getText(), so submit still
        // upper-cases the stored value itself.
        binding.etJzLx.setTransformationMethod(new AlphabetReplaceMethod());
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_jz_time) {
            Calendar startCalendar = Calendar.getInstance();
            // The earliest selectable date is 1 January 1900 (month 0 is January), and the latest
            // is the current moment taken by endCalendar.
            startCalendar.set(1900, 0, 1);
            Calendar endCalendar = Calendar.getInstance();
            // 时间选择器
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(new TimePickerBuilder(this, new CallbackRouter(this, 5)), new boolean[]{true, true, true, false,
                    false, false}, getResources().getColor(R.color.black), startCalendar, endCalendar), endCalendar, getResources().getColor(R.color.black));
        } else if (v.getId() == R.id.bt_submit) {
            // Licence mode needs both fields. The type is stored upper-cased, so "c1" is saved as
            // "C1".
            if (TextUtils.isEmpty(from)) {
                String jzlx = binding.etJzLx.getText().toString();
                if (TextUtils.isEmpty(jzlx)) {
                    XToastUtil.showToast(this, "请输入驾照类型");
                    return;
                }
                if (StringHelper.isTextViewEmpty(binding.tvJzTime)) {
                    XToastUtil.showToast(this, "请选择发证时间");
                    return;
                }
                jzlx = jzlx.toUpperCase();
                JzxxBean jz = new JzxxBean();
                jz.setFzsj(binding.tvJzTime.getText().toString());
                jz.setJzlx(jzlx.toUpperCase());
                // sjly 2 marks a locally added entry. CarJzHcActivity sends the extra server
                // fields and checks the required choices only for sjly 1.
                jz.setSjly(2);
                jz.setPos(pos);
                EventBus.getDefault().post(jz);
                finish();
            } else {
                if (StringHelper.isEditTextEmpty(binding.etCarPp)) {
                    XToastUtil.showToast(this, "请输入车辆品牌");
                    return;
                }
                // Vehicle mode needs both the brand and the plate number; neither value is changed
                // before posting.
                if (StringHelper.isEditTextEmpty(binding.etCarNum)) {
                    XToastUtil.showToast(this, "请输入车牌号");
                    return;
                }

                ClxxBean cl = new ClxxBean();
                cl.setClpp(binding.etCarPp.getText().toString());
                cl.setCph(binding.etCarNum.getText().toString());
                cl.setSjly(2);
                cl.setPos(pos);
                EventBus.getDefault().post(cl);
                finish();
            }
        }
    }

    /**
     * Writes the picked date into the issue-date field as yyyy-MM-dd, for example 2015-03-07. That
     * text is what submit later checks for emptiness and stores as fzsj.
     */
    public static void handleTimeSelect(CarJzAddActivity activity, Date date, View v) {
        String time = StringHelper.formatDate("yyyy-MM-dd", date);
        activity.binding.tvJzTime.setText(time);
    }

    @Override
    public ActivityCarAddJzXxBinding getViewBinding() {
        return ActivityCarAddJzXxBinding.inflate(getLayoutInflater());
    }
}
