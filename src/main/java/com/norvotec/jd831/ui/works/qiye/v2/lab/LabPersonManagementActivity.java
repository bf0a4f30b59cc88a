/*
 * Shows one lab person received through the intent and lets the user edit, delete, or freeze and
 * unfreeze them. initView reads the "data" extra and fills the name, masked ID number, status text
 * and two image panels. getData depends on that field: it fetches the area list for the person's
 * sysBh and adds read-only checkboxes, ticking the areas whose bh appears in the person's qyList.
 * Delete and freeze each ask for confirmation, then send a query encrypted by SM2Utils.encrypt
 * with the cached "params_token". On success each posts an empty ListSysRyEntity on EventBus;
 * delete also closes the page. The `data` field is shared by every step and is changed in place
 * after a freeze change.
 */
package com.norvotec.jd831.ui.works.qiye.v2.lab;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowStringAdapter;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.databinding.ActivityLabPersonManagementBinding;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.AreaInfo;
import com.norvotec.jd831.ui.works.qiye.v2.lab.entity.ListSysRyEntity;
import com.norvotec.jd831.ui.works.qiye.v2.region.PersonAddActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * Activity for managing lab person details (View/edit/delete/freeze)
 * 实验室人员详情页
 */
public class LabPersonManagementActivity extends XBaseActivity<ActivityLabPersonManagementBinding> {

    /**
     * The person passed in as the "data" extra; read by every action and updated by
     * updateFreezeStatus after a successful status change.
     */
    private ListSysRyEntity data;
    private String id;
    private String qyBh;
    /**
     * Built only in getData's success callback, so it is null until then and createAreaCheckBoxes
     * does nothing before that.
     */
    private List<AreaInfo> areaList;

    /**
     * Adds one checkbox per area to llAreaContainer, appending each time it runs; the container is
     * not cleared first.
     */
    private void createAreaCheckBoxes() {
        if (areaList == null || areaList.isEmpty()) return;
        
        ViewGroup container = binding.llAreaContainer;
        
        for (AreaInfo area : areaList) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(area.getName());
            checkBox.setChecked(area.isSelected());
            // Disabled so the ticks only display the person's stored areas and cannot be toggled
            // here.
            checkBox.setEnabled(false); // 只读模式
            checkBox.setTextColor(getResources().getColor(R.color.color_8c));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14); // 14sp
            
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            );
            
            checkBox.setLayoutParams(layoutParams);
            container.addView(checkBox);
        }
    }

    @Override
    public ActivityLabPersonManagementBinding getViewBinding() {
        return ActivityLabPersonManagementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setTitle("人员详情");
        // Registered here and unregistered in onDestroy; EventBus delivers InputEntity events to
        // onEvent on the main thread.
        EventBus.getDefault().register(this);
        binding.base.tvRight.setText(getString(R.string.del));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.red));
        // Null if the extra is absent; getData and the delete and freeze paths check for null
        // before using it.
        data = (ListSysRyEntity) getIntent().getSerializableExtra("data");
        id = getIntent().getStringExtra("id");
        initAreaList();
    }

    @Override
    public void initListener() {
        binding.btSure.setOnClickListener(v -> handleEditClick(v));
        binding.base.tvRight.setOnClickListener(v -> handleDeleteClick(v));
        binding.btStatus.setOnClickListener(v -> handleStatusClick(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        // The area query needs sysBh, so without it no request is sent and only a toast is shown.
        if (data == null || data.getSysBh() == null) {
            XToastUtil.showToast(this, "人员信息异常,无法查询区域");
            return;
        }

        // 请求区域数据获取全部区域列表
        String authCode = XShareCacheUtils.getInstance().getString("params_token");
        // The person's sysBh is sent as qybh. For sysBh "A1", "qybh=A1" is encrypted with the
        // token before it goes into the URL.
        String textQy = "qybh=" + data.getSysBh();
        textQy = SM2Utils.encrypt(authCode, textQy);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/web/yzdqy/listCkxl?query=", textQy));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpResponseCallBack callBack = new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // This local `data` shadows the field, which is why the person is reached below
                // through LabPersonManagementActivity.this.data.
                XResultData<List<ListSysRyEntity.QyList>> data = new Gson().fromJson(result,
                    new TypeToken<XResultData<List<ListSysRyEntity.QyList>>>() {}.getType());
                // Only status 0 with a non-null list counts as success; anything else shows the
                // server's errorInfo.
                if (data.getStatus() == 0 && data.getData() != null) {
                    areaList = new ArrayList<>();
                    // 遍历返回的区域列表，检查每个区域是否被人员选中
                    List<ListSysRyEntity.QyList> allQyList = data.getData();
                    areaList.clear();
                    // An area is marked selected when its bh equals any bh in the person's qyList.
                    // For areas [A, B, C] and a person list [B], only B is ticked.
                    for (ListSysRyEntity.QyList qyItem : allQyList) {
                        boolean isSelected = false;
                        // 检查当前区域是否在人员的区域列表中
                        if (LabPersonManagementActivity.this.data.getQyList() != null) {
                            for (ListSysRyEntity.QyList personQy : LabPersonManagementActivity.this.data.getQyList()) {
                                if (qyItem.getBh().equals(personQy.getBh())) {
                                    isSelected = true;
                                    break;
                                }
                            }
                        }
                        areaList.add(new AreaInfo(qyItem.getBh(), qyItem.getMc(), isSelected));
                    }

                    // The checkboxes are built only after every area has been matched, so the
                    // views match the finished areaList.
                    createAreaCheckBoxes();
                } else {
                    XToastUtil.showToast(LabPersonManagementActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }

            // Failures produce no toast from this callback.
            @Override
            public void onFailed(int errorCode, String message) {
            }
        };
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), callBack);
    }

    /**
     * Fills the fixed fields from `data`: the name into tvKsTime, the masked ID into tvJsTime, the
     * freeze status, the button label and the two image panels.
     */
    private void initAreaList() {
        binding.tvKsTime.setText(StrUtils.getDev(data.getXm(), "-"));
        if (TextUtils.isEmpty(data.getSfz())) {
            binding.tvJsTime.setText("-");
        } else {
            binding.tvJsTime.setText(StrUtils.hideIdCard(data.getSfz()));
        }
        boolean hasImage = false;
        boolean hasImageNo = false;
        String sfdj = data.getSfdj();
        String statusText = "-";
        // A sfdj of "1" shows 冻结, any other non-empty value shows 正常, and null or empty shows "-".
        if (!TextUtils.isEmpty(sfdj)) {
            if ("1".equals(sfdj)) {
                statusText = "冻结";
            } else {
                statusText = "正常";
            }
        }
        binding.tvStatus.setText(statusText);
        initFreezeButton();
        // Any exception while filling the images is printed, and the rest of the image and tip
        // visibility setup is skipped.
        try {
            // 图片显示（根据 fjList 中的 lx 判断）
            if (data != null && data.getFjList() != null && !data.getFjList().isEmpty()) {
                // Attachments of lx "yzd_sys_kz" go to ivImage and "yzd_sys_nkz" go to ivImageNo;
                // other types and entries without lj are ignored. If several share a type, each
                // replaces the adapter, so only the last one is shown.
                for (ListSysRyEntity.FjList fj : data.getFjList()) {
                    if (fj == null || fj.getLj() == null) continue;
                    if ("yzd_sys_kz".equals(fj.getLx())) {
                        hasImage = true;
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(fj.getLj());
                        binding.ivImage.setAdapter(new ImaVideoShowStringAdapter(imageList));
                    } else if ("yzd_sys_nkz".equals(fj.getLx())) {
                        hasImageNo = true;
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(fj.getLj());
                        binding.ivImageNo.setAdapter(new ImaVideoShowStringAdapter(imageList));
                    }
                }
            }

            // 管理图片显示状态
            if (hasImage) {
                binding.ivImage.setVisibility(View.VISIBLE);
                binding.tvImageTips.setVisibility(View.GONE);
            } else {
                binding.ivImage.setVisibility(View.GONE);
                binding.tvImageTips.setVisibility(View.VISIBLE);
            }
            // Each panel shows its image when one of its type was found, and otherwise shows its
            // tip text instead.
            if (hasImageNo) {
                binding.ivImageNo.setVisibility(View.VISIBLE);
                binding.tvImageNoTips.setVisibility(View.GONE);
            } else {
                binding.ivImageNo.setVisibility(View.GONE);
                binding.tvImageNoTips.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化冻结按钮状态
     */
    private void initFreezeButton() {
        // The label names the action a tap would take: "解冻" (and selected) when sfdj is "1",
        // otherwise "冻结". The freeze change runs this again after updating the field.
        if (data == null) return;
        String sfdj = data.getSfdj();
        if ("1".equals(sfdj)) {
            binding.btStatus.setText("解冻");
            binding.btStatus.setSelected(true);
        } else {
            binding.btStatus.setText("冻结");
            binding.btStatus.setSelected(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity eventData) {
    }

    /**
     * 处理编辑按钮点击
     */
    // 供 LabPersonManagementClickListener 调用

    public static void onEditClick(LabPersonManagementActivity activity, View view) {
        activity.handleEditClick(view);
    }

    /**
     * Static forwarders let an outside listener call the private handlers on a given activity
     * instance.
     */
    public static void onDeleteClick(LabPersonManagementActivity activity, View view) {
        activity.handleDeleteClick(view);
    }

    public static void onStatusClick(LabPersonManagementActivity activity, View view) {
        activity.handleStatusClick(view);
    }

    /**
     * Opens PersonAddActivity with "from" set to "edit", the whole person under "data", and qyBh
     * set to the person's sysBh.
     */
    private void handleEditClick(View view) {
        Bundle bundle = StringHelper.createStringBundle("from", "edit");
        bundle.putSerializable("data", data);
        bundle.putString("qyBh", data.getSysBh());
        XIntentUtil.redirectToNextActivity(LabPersonManagementActivity.this, PersonAddActivity.class, bundle);
    }

    /**
     * 处理删除按钮点击
     */
    private void handleDeleteClick(View view) {
        // Deletion runs only after the user confirms; the two strings passed to onSuccess are not
        // read.
        DialogUtils.showSureOptions2Center(LabPersonManagementActivity.this, "删除确认",
                "确定要删除该人员吗？", "删除", new DialogUtils.OnResult() {
            @Override
            public void onSuccess(String countString, String inputString) {
                deletePersonData();
            }
        });
    }

    /**
     * 删除人员数据
     */
    private void deletePersonData() {
        // Deletion is keyed by bh, so without it nothing is sent.
        if (data == null || data.getBh() == null) {
            XToastUtil.showToast(this, "人员信息异常，无法删除");
            return;
        }

        // 获取认证码
        String authCode = XShareCacheUtils.getInstance().getString("params_token");
        // For bh "P9", "bh=P9" is encrypted with the token. This request sets only a JSON
        // Content-Type, without the Origin-Content-Type header used by the other two requests.
        String textQy = "bh=" + data.getBh();
        textQy = SM2Utils.encrypt(authCode, textQy);

        // 创建请求参数
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/web/sys/delSysRy?query=", textQy));
        params.addHeader("Content-Type", "application/json");

        // 创建回调
        XHttpResponseCallBack callBack = new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Parsed as a raw XResultData, because only status and errorInfo are read.
                XResultData data = new Gson().fromJson(result, XResultData.class);
                if (data.getStatus() == 0) {
                    // On success, an empty ListSysRyEntity is posted so subscribers can react, and
                    // then the page closes.
                    XToastUtil.showToast(LabPersonManagementActivity.this, "删除成功");
                    // 发送通知刷新列表
                    EventBus.getDefault().post(new ListSysRyEntity());
                    // 关闭当前页面
                    finish();
                } else {
                    // Falls back to "删除失败" when the server sends no errorInfo.
                    String errorMsg = data.getErrorInfo() != null ? data.getErrorInfo() : "删除失败";
                    XToastUtil.showToast(LabPersonManagementActivity.this, errorMsg);
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Network or request failures show the message returned by the callback.
                XToastUtil.showToast(LabPersonManagementActivity.this, "删除失败：" + message);
            }
        };

        // 发送删除请求
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "删除中..."), callBack);
    }

    /**
     * 处理冻结状态切换点击
     */
    private void handleStatusClick(View view) {
        toggleFreezeStatus();
    }

    /**
     * 切换冻结状态
     */
    private void toggleFreezeStatus() {
        // Works out the target state: sfdj "1" becomes "0" (unfreeze), and any other value,
        // including null, becomes "1" (freeze).
        if (data == null || data.getBh() == null) {
            XToastUtil.showToast(this, "人员信息异常，无法操作");
            return;
        }
        // 获取当前状态
        String currentStatus = data.getSfdj();
        // Declared final because the anonymous dialog callback below captures it.
        final String newStatus;
        String actionText;
        
        if ("1".equals(currentStatus)) {
            // 当前是冻结状态，要解冻
            newStatus = "0";
            actionText = "解冻";
        } else {
            // 当前是正常状态，要冻结
            newStatus = "1";
            actionText = "冻结";
        }
        
        // 显示确认弹窗
        DialogUtils.showSureOptions2Center(this, "操作确认", 
            StringHelper.concatThree("确定要", actionText, "该人员吗？"), 
            actionText, new DialogUtils.OnResult() {
            // The prompt is built from actionText; for a person who is not frozen it reads
            // "确定要冻结该人员吗？".
            @Override
            public void onSuccess(String countString, String inputString) {
                updateFreezeStatus(newStatus);
            }
        });
    }

    /**
     * 更新冻结状态
     */
    private void updateFreezeStatus(String newStatus) {
        // Checked again here because this runs later, from the dialog callback.
        if (data == null || data.getBh() == null) {
            XToastUtil.showToast(this, "人员信息异常，无法操作");
            return;
        }

        // 获取认证码
        String authCode = XShareCacheUtils.getInstance().getString("params_token");
        // For bh "P9" and newStatus "1", the plain query is "rybh=P9&sfdj=1" before encryption.
        String textQy = "rybh=" + data.getBh() + "&sfdj=" + newStatus;
        textQy = SM2Utils.encrypt(authCode, textQy);

        // 创建请求参数
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/app/sys/updateSfdj?query=", textQy));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // 创建回调
        XHttpResponseCallBack callBack = new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // This local `data` shadows the field; the person is updated through
                // LabPersonManagementActivity.this.data.
                XResultData data = new Gson().fromJson(result, XResultData.class);
                if (data.getStatus() == 0) {
                    // 更新本地数据
                    LabPersonManagementActivity.this.data.setSfdj(newStatus);
                    
                    // 更新UI
                    String statusText = "1".equals(newStatus) ? "冻结" : "正常";
                    // The status text comes from newStatus. initFreezeButton reads the field set
                    // just above, so setSfdj must stay before it or the button would show the old
                    // action.
                    binding.tvStatus.setText(statusText);
                    
                    // 更新按钮状态
                    initFreezeButton();

                    // 发送通知刷新列表
                    EventBus.getDefault().post(new ListSysRyEntity());
                    
                    // The toast follows the requested state, so "1" shows 冻结成功 and "0" shows 解冻成功.
                    String successMsg = "1".equals(newStatus) ? "冻结成功" : "解冻成功";
                    XToastUtil.showToast(LabPersonManagementActivity.this, successMsg);
                } else {
                    String errorMsg = data.getErrorInfo() != null ? data.getErrorInfo() : "操作失败";
                    XToastUtil.showToast(LabPersonManagementActivity.this, errorMsg);
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Request failures keep the current status and button unchanged.
                XToastUtil.showToast(LabPersonManagementActivity.this, "操作失败：" + message);
            }
        };

        // 发送更新冻结状态请求
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "处理中..."), callBack);
    }
}
