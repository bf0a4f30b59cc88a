/*
 * Collects a training entry's time, place and content and returns it to the caller as a
 * TrainingInfoEntity under "trainingInfo" with RESULT_OK. A "trainingInfo" extra, when present,
 * prefills the three fields and the coordinates. The time comes from a TimePickerBuilder whose
 * ListenerDelegate calls onTimePicked. The place arrives as a MapChoiceEntity event after
 * MapPickerActivity, and the content as an InputEntity event with tab 10 after InputInfoActivity.
 * Save checks that all three fields are filled before building the result.
 */
package com.norvotec.jd831.ui.works.care;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TrainingInfoEntity;
import com.norvotec.jd831.databinding.ActivityTrainingSituationAddBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.maps.MapPickerActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.XBaseActivityClickListener;

public class TrainingSituationActivity extends XBaseActivity<ActivityTrainingSituationAddBinding> implements View.OnClickListener {
    /**
     * latitude and longitude hold text from the prefilled entity or the map event. They are
     * returned as wd and jd.
     */
    private String peoId, latitude, longitude, yjBh, workID;
    private PeopleInfoEntity peopleListEntity;
    private TrainingInfoEntity trainingInfoEntity;

    // Static entry point for the time picker listener
    public static void onTimePicked(TrainingSituationActivity activity, Date date, View view) {
        activity.handleTimePicked(date, view);
    }

    // Static entry point for the save-button click listener
    public static void onSaveClick(TrainingSituationActivity activity, View view) {
        activity.handleSaveClick(view);
    }

    @Override
    public ActivityTrainingSituationAddBinding getViewBinding() {
        return ActivityTrainingSituationAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        XPermissionUtil.initPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        peoId = getIntent().getStringExtra("id");
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        // Present when editing an existing entry; null for a new one.
        trainingInfoEntity=(TrainingInfoEntity)getIntent().getSerializableExtra("trainingInfo");
        if (peopleListEntity != null) {
            workID = UserInfoUtils.getUserInfo().getUserId();
            if (peopleListEntity.getYjztbhList() != null && peopleListEntity.getYjztbhList().size() > 0) {
                // Takes only the first entry's yjztbh. An empty or null list leaves yjBh null.
                yjBh = peopleListEntity.getYjztbhList().get(0).getYjztbh();
            }
        }

        binding.bae.tvRight.setText(getString(R.string.save));
        binding.bae.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        if (null!=trainingInfoEntity) {
            binding.btJcTime.setText(trainingInfoEntity.getTrainingTime());
            binding.tvAddress.setText(trainingInfoEntity.getTrainingAddress());
            binding.tvRemark.setText(trainingInfoEntity.getTrainingContent());
            this.longitude=trainingInfoEntity.getJd();
            this.latitude=trainingInfoEntity.getWd();
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity data) {
        // Tab 10 matches the value put into the bundle for InputInfoActivity, so input results for
        // other tabs do not overwrite the content field.
        if (data != null && data.getTab() == 10) {
            binding.tvRemark.setText(data.getInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity data) {
        if (data != null) {
            binding.tvAddress.setText(data.getAddress());
            // The numbers are stored as text: a longitude of 120.5 becomes "120.5".
            longitude = data.getLon() + "";
            latitude = data.getLat() + "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        binding.btJcTime.setOnClickListener(this);
        binding.tvAddress.setOnClickListener(this);
        binding.tvRemark.setOnClickListener(this);
        binding.bae.tvRight.setOnClickListener(new XBaseActivityClickListener(this, 3));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.btJcTime.getId()) {
            //培训时间
            Calendar startDate = Calendar.getInstance();
            // Earliest selectable date is 1 January 1900. endDate is the current moment and is
            // passed twice to configureTimePickerRange.
            startDate.set(1900, 0, 1);

            Calendar endDate = Calendar.getInstance();

            // ListenerDelegate casts its target to TrainingSituationActivity on time selection, so
            // it must be given this activity.
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new ListenerDelegate(this));

            // In pickerview's year, month, day, hour, minute, second order, only year, month and
            // day are shown.
            boolean[] type = new boolean[]{true, true, true, false, false, false};

            TimePickerBuilder timePickerBuilder = AppUiHelpers.configureTimePickerRange(pickerBuilder, type, startDate, endDate, endDate);

            AppUiHelpers.showPickerCancelSubmit(timePickerBuilder, getResources().getColor(R.color.black), getResources().getColor(R.color.black));
        } else if (view.getId() == binding.tvAddress.getId()) {
            //地址
            XIntentUtil.redirectToNextActivity(this, MapPickerActivity.class);
        } else if (view.getId() == binding.tvRemark.getId()) {
            // The input screen gets a title, a hint, tab 10, a length of "200" as a string and the
            // current content under "info".
            Bundle b = CommonHelper.makeBundle("title", "培训内容", "hint", "请输入培训内容");
            b.putInt("tab", 10);
            b.putString("len", "200");
            StringHelper.putTextIntoBundle(binding.tvRemark, b, "info");
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        }
    }

    /**
     * Saves only when ButtonUtils.isFastClick() returns true.
     */
    private void handleSaveClick(View view) {
        if (ButtonUtils.isFastClick()) {
            postData();
        }
    }

    //确定选择时间
    private void handleTimePicked(Date date, View v) {
        //格式化输出选择时间
        String dateStr = StringHelper.formatDate("yyyy-MM-dd", date);
        // The "yyyy-MM-dd" format keeps day precision, matching the picker's year, month and day
        // columns.
        binding.btJcTime.setText(dateStr);
    }

    //返回培训信息
    private void postData() {
        // Checks run in order time, place, content, and the first empty field stops the save with
        // its own toast.
        if (StringHelper.isTextEmpty(binding.btJcTime)) {
            XToastUtil.showToast(this, "请选择培训时间");
            return;
        }
        if (StringHelper.isTextEmpty(binding.tvAddress)) {
            XToastUtil.showToast(this, "请选择培训地点");
            return;
        }
        if (StringHelper.isTextEmpty(binding.tvRemark)) {
            XToastUtil.showToast(this, "请输入培训内容");
            return;
        }

        TrainingInfoEntity jcSubmitEntity=new TrainingInfoEntity();
        jcSubmitEntity.setTrainingTime(binding.btJcTime.getText().toString());
        jcSubmitEntity.setTrainingAddress(binding.tvAddress.getText().toString());
        jcSubmitEntity.setTrainingContent(binding.tvRemark.getText().toString());
        jcSubmitEntity.setJd(longitude);
        jcSubmitEntity.setWd(latitude);
        // Keeps pxbh from the prefilled entity. A new entry leaves it unset.
        if (trainingInfoEntity != null) jcSubmitEntity.setPxbh(trainingInfoEntity.getPxbh());
        Bundle bundle = new Bundle();
        bundle.putSerializable("trainingInfo", jcSubmitEntity);
        // The result is added to the launching intent itself, so the returned intent also carries
        // the original "id" and "info" extras.
        setResult(RESULT_OK, getIntent().putExtras(bundle));
        finish();
    }
}
