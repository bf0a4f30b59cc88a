package com.norvotec.jd831.ui.user.edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.HeChaJumpBean;
import com.norvotec.jd831.bean.InputEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.databinding.ActivityPeoStatusEditBinding;
import com.norvotec.jd831.ui.common.InputInfoActivity;
import com.norvotec.jd831.ui.common.ShiLiActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XFileUtil;
import com.norvotec.jd831.widget.AreaPickerView6Dialog;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.CodeNameDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.PeopleStatusCallbacks;
import unnamed.PeopleStatusDialogListener;

/**
 * 修改人员状态
 */
public class PeopleStatusAddActivity extends XBaseActivity<ActivityPeoStatusEditBinding> implements View.OnClickListener {

    /**
     * Holds the selected status type code. Only "16" enables the sample-image link.
     */
    private String lxCode;
    /**
     * Holds the selected remote-service type code. While it is empty, the change-condition list
     * for that section stays closed.
     */
    private String ydwfLxCode;
    private Uri photoUri;
    private File cameraPhoto;
    /**
     * This doubles as the request code for the camera result. A value of 0 means no capture is
     * pending.
     */
    private int from = 0;
    /**
     * This is the saved code of the case type ("1" to "4"), used to preselect the matching entry
     * when the type dialog opens.
     */
    private String salx;

    @Override
    public ActivityPeoStatusEditBinding getViewBinding() {
        return ActivityPeoStatusEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bt_sure) {
            // Submission runs only when ButtonUtils.isFastClick() returns true; a false result
            // drops the tap without any message.
            if (ButtonUtils.isFastClick()) {
                // A HeChaJumpBean under "param" sends the form through postHeChaData; with no such
                // extra the plain postData path is used.
                HeChaJumpBean heChaJumpBean = (HeChaJumpBean) getIntent().getSerializableExtra("param");
                if (heChaJumpBean != null) {
                    postHeChaData(heChaJumpBean);
                } else {
                    postData();
                }
            }
        } else if (i == R.id.tv_xs_rs_time) {
            // In the pickerview type array the flags are year, month, day, hour, minute, second,
            // so only the date columns are shown. This picker sets no range, unlike the date
            // pickers below.
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 0
            )), new boolean[]{true, true, true, false, false, false}, R.color.black, R.color.black);
        }
        else if (v.getId() == R.id.tv_xs_rs_case) {
            Bundle b = CommonHelper.makeBundle("title", "入所原因", "hint", "请输入所原因");
            // The tab number must match a branch in onEvent(InputEntity). Tabs 1 to 7 each map to
            // one text view, and a number with no branch is dropped when the text comes back.
            AppUiHelpers.putBundleTextInt(binding.ksjyXs.tvXsRsCase, b, "info", "tab", 1);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_remark) {
            Bundle b = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            AppUiHelpers.putBundleTextInt(binding.tvRemark, b, "info", "tab", 2);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_jsyc_time) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months are 0-based, so this is 1 January 1900. Only the date fields change;
            // the time of day is left as it was when getInstance() ran.
            startDate.set(1900, 0, 1);
            // The range ends at the current moment and the picker opens on it, so no future date
            // can be chosen.
            Calendar endDate = Calendar.getInstance();
            // The integer tells the shared PeopleStatusCallbacks which field the result belongs
            // to. Numbers 0 to 28 are all in use on this screen, so a new field needs a number
            // that is not yet taken.
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 9));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        } else if (v.getId() == R.id.bt_peo_type) {
            FactoryUtils.getBaseDataType(this, "ryejzt", new PeopleStatusCallbacks(this, 19));
        } else if (v.getId() == R.id.tv_cgcj_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 23));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        } else if (v.getId() == R.id.tv_sw_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 24));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        } else if (v.getId() == R.id.tv_sw_case) {
            Bundle b = CommonHelper.makeBundle("title", "死亡原因", "hint", "请输入死亡原因");
            AppUiHelpers.putBundleTextInt(binding.siwang.tvSwCase, b, "info", "tab", 3);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_xz_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 25));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        } else if (v.getId() == R.id.tv_xz_case) {
            Bundle b = CommonHelper.makeBundle("title", "入所原因", "hint", "请输入入所原因");
            AppUiHelpers.putBundleTextInt(binding.xzjl.tvXzCase, b, "info", "tab", 4);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_jsyc_ry_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 26));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        } else if (v.getId() == R.id.tv_zdjs_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 27));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        } else if (v.getId() == R.id.tv_tstg_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 28));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        } else if (v.getId() == R.id.tv_tstg_qk) {
            Bundle b = CommonHelper.makeBundle("title", "情况说明", "hint", "请输入情况说明");
            AppUiHelpers.putBundleTextInt(binding.tstg.tvTstgQk, b, "info", "tab", 5);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_tstg_tzga) {
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getTzGaList());
            // PeopleStatusDialogListener also uses an integer to tell its source apart. This
            // screen uses 0 to 4 for it, which is a separate set from the PeopleStatusCallbacks
            // numbers.
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 4));
            dialog.show();
        } else if (v.getId() == R.id.tv_rj_lq_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 1));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        }else if (v.getId() == R.id.tv_rj_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 2));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        }  else if (v.getId() == R.id.tv_rj_sa_lx) {
            // The type lists for the tv_rj_sa_lx and tv_xs_sa_lx fields come from the same source.
            // They differ only in the listener number (0 and 1), which decides which field
            // receives the choice.
            CodeNameDialog dialog = new CodeNameDialog((Activity) mContext, StrUtils.getSheAnTypeList());
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 0));
            dialog.show();
        } else if (v.getId() == R.id.tv_xs_sa_lx) {
            CodeNameDialog dialog = new CodeNameDialog((Activity) mContext, StrUtils.getSheAnTypeList());
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 1));
            dialog.show();
        } else if (v.getId() == R.id.tv_xs_csrq) {
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 3
            )), new boolean[]{true, true, true, false, false, false}, R.color.black, R.color.black);
        } else if (v.getId() == R.id.tv_ydwf_qk) {
            FactoryUtils.getBaseDataType(this, "ydgkqk", new PeopleStatusCallbacks(this, 4));
        } else if (v.getId() == R.id.tv_ydwf_lx) {
            FactoryUtils.getBaseDataType(this, "ydgklx", new PeopleStatusCallbacks(this, 5));
        } else if (v.getId() == R.id.tv_ydfw_ks_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 6));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        } else if (v.getId() == R.id.tv_ydfw_bg_zxd) {//异地服务
            if (ButtonUtils.isFastClick()) {
                AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999");
                dialog.show();
                dialog.setAreaPickerViewCallback(new PeopleStatusCallbacks(this, 7));
            }
        } else if (v.getId() == R.id.tv_ydfw_qyhj) {
            // 不处理
        } else if (v.getId() == R.id.tv_ydfw_bgtj) {
            // The type has to be chosen first. Without it the condition list is not requested, and
            // the user only sees a toast.
            if (TextUtils.isEmpty(ydwfLxCode)) {
                XToastUtil.showToast(this, "请选择异地服务类型");
                return;
            }
            FactoryUtils.getBaseDataType(this, "zxdbg_bgtj", new PeopleStatusCallbacks(this, 8));
        } else if (v.getId() == R.id.tv_hjd_ks_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 10));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        } else if (v.getId() == R.id.tv_hjd_bg_zxd) {
            if (ButtonUtils.isFastClick()) {
                AreaPickerView6Dialog dialog = new AreaPickerView6Dialog(this, "999999", 3);
                dialog.show();
                dialog.setAreaPickerViewCallback(new PeopleStatusCallbacks(this, 11));
            }
        } else if (v.getId() == R.id.tv_hjd_qyhj) {
            // 不处理
        } else if (v.getId() == R.id.tv_hjd_bgtj) {
            // This uses the same "zxdbg_bgtj" data type as the remote-service section, but it has
            // no type check before it and reports through callback 12 instead of 8.
            FactoryUtils.getBaseDataType(this, "zxdbg_bgtj", new PeopleStatusCallbacks(this, 12));
        } else if (v.getId() == R.id.tv_ydfw_bg_jzd) { // 异地服务
            if (ButtonUtils.isFastClick()) {
                AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999");
                dialog.show();
                dialog.setAreaPickerViewCallback(new PeopleStatusCallbacks(this, 13));
            }
        } else if (v.getId() == R.id.tv_hjd_bg_jzd) {
            if (ButtonUtils.isFastClick()) {
                AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, "999999");
                dialog.show();
                dialog.setAreaPickerViewCallback(new PeopleStatusCallbacks(this, 14));
            }
        } else if (v.getId() == R.id.tv_qbhs_kssj) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            TimePickerBuilder pickerBuilder =
                    new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 15));
            AppUiHelpers.showPickerDate(AppUiHelpers.configureTimePicker(pickerBuilder,
                    new boolean[]{true, true, true, false, false, false},
                    R.color.black, startDate, endDate), endDate, R.color.black);
        }else if (v.getId() == R.id.tv_cwxx_type) {
            FactoryUtils.getBaseDataType(this, "rycwlx", new PeopleStatusCallbacks(this, 16));
        } else if (v.getId() == R.id.tv_cqwbd_is_gajg) {
            CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getOneNoList());
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 2));
            dialog.show();
        } else if (v.getId() == R.id.tv_cqwbd_time) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            // This chain builds the same year-month-day picker with the same range as the
            // AppUiHelpers calls, just spelled out on the builder.
            new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 17))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(R.color.black).setSubmitColor(R.color.black)
                    .setRangDate(startDate, endDate).setDate(endDate).build().show();
        } else if (v.getId() == R.id.tv_ywzl_kssj) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 18))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(R.color.black).setSubmitColor(R.color.black)
                    .setRangDate(startDate, endDate).setDate(endDate).build().show();
        } else if (v.getId() == R.id.tv_img_info) {
            // The sample screen opens only for type "16". An empty or null lxCode does nothing,
            // and the emptiness check keeps equals() from being called on null.
            if (!TextUtils.isEmpty(lxCode) && lxCode.equals("16")) {
                XIntentUtil.redirectToNextActivity(this, ShiLiActivity.class, "from", "ryzt");
            }
        } else if (v.getId() == R.id.tv_yd_wcbb_djb_img_info) {
            XIntentUtil.redirectToNextActivity(this, ShiLiActivity.class, "from", "wcbb");
        } else if (v.getId() == R.id.tv_yd_nj_mj_bg_img_info) {
            XIntentUtil.redirectToNextActivity(this, ShiLiActivity.class, "from", "urine");
        } else if (v.getId() == R.id.tv_yslsjy_time) {
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 20
            )), new boolean[]{true, true, true, false, false, false}, R.color.black, R.color.black);
        } else if (v.getId() == R.id.tv_ywzl_fysj) {
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 21
            )), new boolean[]{true, true, true, false, false, false}, R.color.black, R.color.black);
        } else if (v.getId() == R.id.et_fx_lx) {
            // The list is fixed here, with codes "1" to "4", and is rebuilt on every tap.
            ArrayList<CodeNameEntity> typeList = new ArrayList<>();
            typeList.add(new CodeNameEntity("行政案件", "1"));
            typeList.add(new CodeNameEntity("刑事案件", "2"));
            typeList.add(new CodeNameEntity("经济案件", "3"));
            typeList.add(new CodeNameEntity("民事案件", "4"));
            CodeNameDialog dialog = new CodeNameDialog(this, typeList);
            // This preselects the entry whose code equals the saved salx. If salx is empty or
            // matches no code, the dialog keeps its own default selection.
            if(!TextUtils.isEmpty(salx)){
                for(int k=0;k<typeList.size();k++){
                    if(typeList.get(k).getCode().equals(salx)){
                        dialog.setDefaultSelectedIndex(k);
                        break;
                    }
                }
            }
            dialog.setOnClickDataListener(new PeopleStatusDialogListener(this, dialog, 3));
            dialog.show();
        } else if (v.getId() == R.id.tv_fx_ry_time) {
            AppUiHelpers.showPickerTypeCancelSubmit(new TimePickerBuilder(this, new PeopleStatusCallbacks(this, 22
            )), new boolean[]{true, true, true, false, false, false}, R.color.black, R.color.black);
        } else if (v.getId() == R.id.tv_fx_case) {
            Bundle b = CommonHelper.makeBundle("title", "入狱原因", "hint", "请输入入狱原因");
            AppUiHelpers.putBundleTextInt(binding.fuxing.tvFxCase, b, "info", "tab", 6);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        } else if (v.getId() == R.id.tv_fx_remark) {
            Bundle b = CommonHelper.makeBundle("title", "备注", "hint", "请输入备注");
            AppUiHelpers.putBundleTextInt(binding.fuxing.tvFxRemark, b, "info", "tab", 7);
            XIntentUtil.redirectToNextActivity(this, InputInfoActivity.class, b);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the InputEntity and PeoStatusEntity handlers are no longer called, so they
        // cannot write to the binding of a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InputEntity event) {
        // Handlers run on the main thread because of ThreadMode.MAIN, so the views can be set
        // directly.
        if (event != null){
            if(event.getTab() == 1){
                binding.ksjyXs.tvXsRsCase.setText(event.getInfo());
            }else if(event.getTab() == 2){
                binding.tvRemark.setText(event.getInfo());
            }else if(event.getTab() == 3){
                binding.siwang.tvSwCase.setText(event.getInfo());
            }else if(event.getTab() == 4){
                binding.xzjl.tvXzCase.setText(event.getInfo());
            }else if(event.getTab() == 5){
                binding.tstg.tvTstgQk.setText(event.getInfo());
            }else if(event.getTab() == 6){
                binding.fuxing.tvFxCase.setText(event.getInfo());
            }else if(event.getTab() == 7){
                binding.fuxing.tvFxRemark.setText(event.getInfo());
            }
        }
    }

    @Override
    public void onPermissionOpenAll() {
        super.onPermissionOpenAll();
        // Granting permissions alone opens no camera; it happens only when from holds a request
        // code.
        if (from != 0) {
            createFileMuLu();
            // The camera starts only if cameraPhoto is non-null once createFileMuLu() has run.
            // Otherwise the grant ends silently.
            if (cameraPhoto != null) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // photoUri is kept in a field because, with EXTRA_OUTPUT set, the camera writes
                // the full image to that URI, and the result intent may carry no data.
                photoUri = XFileUtil.getUriFromFile(this, cameraPhoto);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The result comes back under the same code that is held in from, which lets the
                // result handler tell captures apart.
                startActivityForResult(takePictureIntent, from);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity event) {
        if (event != null){
            // The screen finishes on any such event, including one that this screen did not cause
            // itself.
            finish();
        }
    }
}
