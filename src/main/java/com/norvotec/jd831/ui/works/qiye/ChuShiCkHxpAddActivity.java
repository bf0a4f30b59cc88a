/*
 * Collects one stock spec (quantity, capacity, capacity unit and unit), posts it as an HxpGgBean
 * over EventBus for ChuShiCkAddActivity to store, then closes. Intent extras supply the target
 * chemical row (po), an optional spec index (poz), the current unit (dw), a spec to prefill (info)
 * and the existing specs (list). Both unit fields are filled from BaseStringDialog choices. The
 * static bridge methods give code outside the class, such as a dialog listener, access to the
 * private setters.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.text.TextUtils;
import android.view.View;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HxpGgBean;
import com.norvotec.jd831.bean.HxpGgIntBean;
import com.norvotec.jd831.databinding.ActivityCangKuHxpGgAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DecimalInputTextWatcher;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.BaseStringDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ChuShiCkHxpDialogListener;
import unnamed.StringHelper;

/**
 * 初始化仓库信息
 */
public class ChuShiCkHxpAddActivity extends XBaseActivity<ActivityCangKuHxpGgAddBinding> implements View.OnClickListener {
    /**
     * Index of the chemical row in the caller's list, or -1 when no po extra was passed.
     */
    private int postion;
    /**
     * Spec index to replace. It stays -1, meaning append, unless onClick finds a matching existing
     * spec, and a match found on one click persists into later clicks.
     */
    private int postionZ = -1;
    /**
     * Decides which capacity-unit list the picker dialog offers.
     */
    private String dw;


    @Override
    public void getData() {
        HxpGgBean hxpGgBean = (HxpGgBean) getIntent().getSerializableExtra("info");
        if (hxpGgBean != null) {
            binding.etGg.setText(hxpGgBean.getGgSl());
            binding.etNum.setText(hxpGgBean.getSl());
            binding.tvGgDw.setText(hxpGgBean.getGgDw());
            binding.tvUnit.setText(hxpGgBean.getDw());
            // Replaces the dw value with the prefilled spec's capacity unit.
            dw=hxpGgBean.getGgDw();
        }

    }


    @Override
    public void initListener() {
        binding.btAddHxp.setOnClickListener(this);
        binding.tvGgDw.setOnClickListener(this);
        binding.tvUnit.setOnClickListener(this);
        binding.etNum.addTextChangedListener(new DecimalInputTextWatcher(binding.etNum, 6, 1));
    }

    @Override
    public void initView() {
        postion = getIntent().getIntExtra("po", -1);
        postionZ = getIntent().getIntExtra("poz", -1);
        dw = getIntent().getStringExtra("dw");

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_add_hxp) {
            // Fields are checked in this order, and only the first empty one is reported.
            if (StringHelper.isEditTextEmpty(binding.etNum)) {
                XToastUtil.showToast(this, "请输入库存数量");
                return;
            }
            if (StringHelper.isEditTextEmpty(binding.etGg)) {
                XToastUtil.showToast(this, "请输入容量");
                return;
            }
            if (StringHelper.isTextViewEmpty(binding.tvGgDw)) {
                XToastUtil.showToast(this, "请选择容量单位");
                return;
            }
            if (StringHelper.isTextViewEmpty(binding.tvUnit)) {
                XToastUtil.showToast(this, "请选择单位");
                return;
            }
            List<HxpGgIntBean> gList = (List<HxpGgIntBean>) getIntent().getSerializableExtra("list");
            // An existing spec with the same capacity unit, unit and capacity text counts as the
            // same spec. Its index becomes postionZ, so the receiver replaces it instead of adding
            // a duplicate. The capacity check compares getGgSl()+"" with the typed text, so the
            // two must match exactly.
            if (gList != null&&gList.size()>0) {
                for (int i = 0; i < gList.size(); i++) {
                    if (gList.get(i).getGgDw().equals(binding.tvGgDw.getText().toString()) && gList.get(i).getDw().equals(binding.tvUnit.getText().toString()) && (gList.get(i).getGgSl() + "").equals((binding.etGg.getText().toString()))) {
                        postionZ = i;
                        break;
                    }
                }
            }
            // The bean is posted and the screen closed only when ButtonUtils.isFastClick() returns
            // true; otherwise the click ends here.
            if (ButtonUtils.isFastClick()) {
                HxpGgBean hxpAllBean = new HxpGgBean();
                hxpAllBean.setGgSl(binding.etGg.getText().toString());
                hxpAllBean.setSl(binding.etNum.getText().toString());
                hxpAllBean.setGgDw(binding.tvGgDw.getText().toString());
                hxpAllBean.setDw(binding.tvUnit.getText().toString());
                hxpAllBean.setPo(postion);
                hxpAllBean.setPoz(postionZ);
                EventBus.getDefault().post(hxpAllBean);
                finish();
            }
        } else if (v.getId() == R.id.tv_unit) {
            BaseStringDialog stringDialog = new BaseStringDialog(this, StrUtils.getDwList());
            // The listener is built with 0 here and with 1 for the capacity-unit picker below,
            // which is the only difference between the two.
            stringDialog.setOnClickDataListener(new ChuShiCkHxpDialogListener(ChuShiCkHxpAddActivity.this, stringDialog, 0));
            stringDialog.show();
        }else if (v.getId() == R.id.tv_gg_dw) {
            ArrayList<String> dataList = null;
            // No dw offers getMlList, L or mL offers getLMLList, and Kg or g offers getKgGList.
            // Any other value leaves dataList null.
            if(TextUtils.isEmpty(dw)){
                dataList = StrUtils.getMlList();
            } else if(dw.equals("L")||dw.equals("mL")){
                dataList = StrUtils.getLMLList();
            } else if(dw.equals("Kg")||dw.equals("g")){
                dataList = StrUtils.getKgGList();
            }
            BaseStringDialog stringDialog = new BaseStringDialog(this, dataList);
            stringDialog.setOnClickDataListener(new ChuShiCkHxpDialogListener(ChuShiCkHxpAddActivity.this, stringDialog, 1));
            stringDialog.show();
        }
    }

    /**
     * Each static bridge forwards to its private setter, which copies the dialog's getWork() text
     * into the matching field.
     */
    public static void setUnitText(ChuShiCkHxpAddActivity activity, BaseStringDialog baseStringDialog) {
        activity.setUnitText(baseStringDialog);
    }
    private void setUnitText(BaseStringDialog baseStringDialog){
        binding.tvUnit.setText(baseStringDialog.getWork());
    }

    public static void setGgDwText(ChuShiCkHxpAddActivity activity, BaseStringDialog baseStringDialog) {
        activity.setGgDwText(baseStringDialog);
    }
    private void setGgDwText(BaseStringDialog baseStringDialog){
        binding.tvGgDw.setText(baseStringDialog.getWork());
    }

    @Override
    public ActivityCangKuHxpGgAddBinding getViewBinding() {
        return ActivityCangKuHxpGgAddBinding.inflate(getLayoutInflater());
    }
}
