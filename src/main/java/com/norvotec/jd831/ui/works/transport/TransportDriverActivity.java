/*
 * Edits a list of transport drivers, shown as rows inflated from item_driver into llDrivers, one
 * row per driver. Drivers passed in under EXTRA_DRIVERS fill rows tagged with their source object.
 * The add action appends blank rows, and delete removes a row and renumbers the titles. Saving
 * requires a name, ID number and phone in every row, then builds a fresh driver per row and keeps
 * the ids from tagged rows. It also works out which original ids no longer appear, returns both
 * lists with RESULT_OK and finishes. driverViews holds the rows in screen order and is where
 * validation and saving read the entered data.
 */
package com.norvotec.jd831.ui.works.transport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.R;
import com.norvotec.jd831.databinding.ActivityTransportDriverBinding;
import com.norvotec.jd831.ui.works.transport.model.TransportDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 运输司机信息Activity
 * 用于新增或修改运输司机信息，采用动态添加的模式
 */
public class TransportDriverActivity extends XBaseActivity<ActivityTransportDriverBinding> {

    // 供监听器类调用的静态入口
    public static void onViewClick(TransportDriverActivity activity, View driverView, View view) {
        // Static route into deleteDriverAction. driverView is the row to remove, and view is
        // passed along but not read.
        activity.deleteDriverAction(driverView, view);
    }

    /**
     * Used for both the incoming list and the returned one, so the caller reads the edited drivers
     * under the key it sent them with.
     */
    public static final String EXTRA_DRIVERS = "drivers";
    public static final String EXTRA_DELETED_DRIVER_IDS = "deleted_driver_ids";


    /**
     * Snapshot of the incoming drivers, left unchanged after onCreate. On save it is compared with
     * the rows to find the deleted ids.
     */
    private ArrayList<TransportDetail.Transporter> originalDrivers = new ArrayList<>();
    // 司机列表视图集合
    private List<View> driverViews = new ArrayList<>();
    // 存储司机信息列表
    private ArrayList<TransportDetail.Transporter> driverInfos = new ArrayList<>();


    @Override
    public ActivityTransportDriverBinding getViewBinding() {
        return ActivityTransportDriverBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initView() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setTitle("运输司机信息");
        
        // 初始化视图
        initViews();
        
        // 获取传递过来的司机信息
        Intent intent = getIntent();
        // Without the extra, the screen starts with no rows. Saving then returns an empty list and
        // no deleted ids.
        if (intent != null && intent.hasExtra(EXTRA_DRIVERS)) {
            // Unchecked cast; the extra is expected to be the ArrayList put by start.
            ArrayList<TransportDetail.Transporter> drivers = (ArrayList<TransportDetail.Transporter>) intent.getSerializableExtra(EXTRA_DRIVERS);
            if (drivers != null) {
                // 保存原始司机列表，用于判断删除的司机
                originalDrivers.addAll(drivers);
                // 显示司机信息
                for (TransportDetail.Transporter driver : drivers) {
                    // Each driver becomes a row in list order, so the titles run 运输司机1, 运输司机2 and
                    // so on.
                    addDriverView(driver);
                }
            }
        }
    }
    
    /**
     * 初始化视图
     */
    private void initViews() {
        binding.tvAddDriver.setOnClickListener(this::addDriverAction);
        binding.btnSave.setOnClickListener(this::saveDriverAction);
    }
    
    /**
     * 删除司机视图
     */
    private void deleteDriverAction(View driverView, View v) {
        // 移除司机视图
        binding.llDrivers.removeView(driverView);
        // Removing the row from driverViews as well keeps validation, saving and numbering in step
        // with what is on screen.
        driverViews.remove(driverView);

        // 重新设置司机标题
        for (int i = 0; i < driverViews.size(); i++) {
            View view = driverViews.get(i);
            TextView tvDriverTitle = view.findViewById(R.id.tv_driver_title);
            // Titles are rebuilt from position. Deleting the second of three rows turns the old
            // third row into 运输司机2.
            tvDriverTitle.setText("运输司机" + (i + 1));
        }
    }

    private void addDriverAction(View v) {
        addDriverView();
    }

    private void saveDriverAction(View v) {
        // 验证输入
        if (validateInput()) {
            // 保存司机信息
            saveDriverInfo();
        }
    }


    private void addDriverView(TransportDetail.Transporter driver) {
        View driverView = LayoutInflater.from(this).inflate(R.layout.item_driver, null);
        TextView tvDelete = driverView.findViewById(R.id.tv_delete);
        TextView tvDriverTitle = driverView.findViewById(R.id.tv_driver_title);
        EditText etName = driverView.findViewById(R.id.et_name);
        EditText etIdNumber = driverView.findViewById(R.id.et_id_number);
        EditText etPhone = driverView.findViewById(R.id.et_phone);

        // Numbered from the current row count, so with two rows present the new one becomes 运输司机3.
        tvDriverTitle.setText("运输司机" + (driverViews.size() + 1));
        if (driver != null) {
            etName.setText(driver.getYsrXm());
            etIdNumber.setText(driver.getYsrZjhm());
            etPhone.setText(driver.getYsrLxdh());
            // 保存原始司机信息，用于保留司机id
            driverView.setTag(driver);
        }

        // 删除司机
        tvDelete.setOnClickListener(v -> deleteDriverAction(driverView, v));

        binding.llDrivers.addView(driverView);
        driverViews.add(driverView);

    }


    /**
     * 添加司机视图
     */
    private void addDriverView() {
        addDriverView(null);
    }
    
    /**
     * 验证输入
     */
    private boolean validateInput() {
        // Stops at the first row with an empty field and shows a single toast. With no rows at
        // all, validation passes.
        for (View driverView : driverViews) {
            EditText etName = driverView.findViewById(R.id.et_name);
            EditText etIdNumber = driverView.findViewById(R.id.et_id_number);
            EditText etPhone = driverView.findViewById(R.id.et_phone);

            if (TextUtils.isEmpty(etName.getText()) ||
                    TextUtils.isEmpty(etIdNumber.getText()) ||
                    TextUtils.isEmpty(etPhone.getText())) {
                Toast.makeText(this, "请填写完整司机信息", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
    
    /**
     * 保存司机信息
     */
    private void saveDriverInfo() {
        // 清空原有数据
        driverInfos.clear();
        // Filled by the id comparison below. The later cast to ArrayList holds because the list is
        // created as one here.
        List<String> deletedDriverIds = new ArrayList<>();

        for (View driverView : driverViews) {
            EditText etName = driverView.findViewById(R.id.et_name);
            EditText etIdNumber = driverView.findViewById(R.id.et_id_number);
            EditText etPhone = driverView.findViewById(R.id.et_phone);
            TransportDetail.Transporter driverInfo = new TransportDetail.Transporter();
            // 若从服务端获取 id 已经被赋值，需要保存
            if (driverView.getTag() instanceof TransportDetail.Transporter) {
                driverInfo.setId(((TransportDetail.Transporter) driverView.getTag()).getId());
            }
            driverInfo.setYsrXm(etName.getText().toString());
            driverInfo.setYsrZjhm(etIdNumber.getText().toString());
            driverInfo.setYsrLxdh(etPhone.getText().toString());
            driverInfos.add(driverInfo);
        }
        // 比对原始司机列表，找出被删除的司机id
        for (TransportDetail.Transporter originalDriver : originalDrivers) {
            // 检查这个原始司机是否还在当前的driverInfos列表中
            boolean isDeleted = true;
            for (TransportDetail.Transporter driverInfo : driverInfos) {
                // Example: originals with ids a and b, and rows now holding a plus one new driver,
                // give b as deleted. Originals with a null id never match and are never reported.
                if (originalDriver.getId() != null && originalDriver.getId().equals(driverInfo.getId())) {
                    isDeleted = false;
                    break;
                }
            }
            if (isDeleted && originalDriver.getId() != null) {
                deletedDriverIds.add(originalDriver.getId());
            }
        }

        Intent result = new Intent();
        result.putExtra(EXTRA_DRIVERS, driverInfos);
        result.putStringArrayListExtra(EXTRA_DELETED_DRIVER_IDS, (ArrayList<String>) deletedDriverIds);
        // The result holds the rebuilt drivers and the deleted ids. No result is set until a save
        // passes validation.
        setResult(Activity.RESULT_OK, result);

        finish();
    }

    /**
     * 启动Activity的便捷方法
     */
    public static void start(Activity activity, int requestCode, ArrayList<TransportDetail.Transporter> drivers) {
        Intent intent = new Intent(activity, TransportDriverActivity.class);
        if (drivers != null) {
            intent.putExtra(EXTRA_DRIVERS, drivers);
        }
        activity.startActivityForResult(intent, requestCode);
    }


}
