/*
 * Multi-select list screen that loads choices into adapter section 0 from a FactoryUtils lookup
 * chosen by the "param" extra, then posts the ticked items on EventBus. initView reads the extras
 * and binds a holder seeded from the "data" extra when it holds a non-empty list. getData relies
 * on param and val being set there. Each lookup reports back through one of the private fill or
 * apply methods. saveSelection gathers entries with the choice flag set into a ZiDianEventEntity
 * tagged with fromPage, posts it, and finishes.
 */
package com.norvotec.jd831.ui.common;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.MulCHoiceLIst1Holder;
import com.norvotec.jd831.adapter.MulCHoiceLIstHolder;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.bean.ZiDianEventEntity;
import com.norvotec.jd831.databinding.ActivityChoiceListBinding;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：多选下拉框
 */
public class MulChoiceListActivity extends XBaseActivity<ActivityChoiceListBinding> {
    private int fromPage;
    private String title;
    /**
     * Earlier selection read from the "data" extra; decides which holder is bound.
     */
    private ZiDianEventEntity ziDianEvent;
    private String param;
    /**
     * Extra passed as the argument to the "kdx" and "cklb" lookups.
     */
    private String val;

    @Override
    public ActivityChoiceListBinding getViewBinding() {
        return ActivityChoiceListBinding.inflate(getLayoutInflater());
    }


    @Override
    public void getData() {
        // A param matching none of the four keys, including null, is passed unchanged to
        // getBaseDataType as the type.
        if (!TextUtils.isEmpty(param) && param.equals("kdx")) {
            // applyListData sets the list without touching the empty view.
            FactoryUtils.getCareHelpType(this, this.val, this::applyListData);
        } else if (!TextUtils.isEmpty(param) && param.equals("cklb")) {
            //仓库列表
            FactoryUtils.getCangKuList(this, this.val, this::fillListOrEmpty);
        } else if (!TextUtils.isEmpty(param) && param.equals("zfxjdw")) {
            //市局下属各单位
            FactoryUtils.getUnit1(this, UserInfoUtils.getUserInfo().getYhDwdm(), this::fillUnitList);
        } else if (!TextUtils.isEmpty(param) && param.equals("zdlydp")) {
            //获取违禁品类型
            FactoryUtils.getDrugTypeList(this, this::fillDictList);
        }else{
            FactoryUtils.getBaseDataType(this, param, this::applyListDataAlt);
        }

    }

    /**
     * Static entry point forwarding to fillListOrEmpty.
     */
    public static void showListOrEmpty(MulChoiceListActivity activity, List list) {
        activity.fillListOrEmpty(list);
    }

    /**
     * Null or empty reveals the empty view and leaves section 0 as it was; otherwise the view is
     * hidden and section 0 is replaced.
     */
    private void fillListOrEmpty(List list) {
        if (list != null && list.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
            binding.recycler.getAdapter().setData(0, list);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    public static void showUnitListOrEmpty(MulChoiceListActivity activity, List list) {
        activity.fillUnitList(list);
    }

    /**
     * Same logic as fillListOrEmpty; this is the callback for the "zfxjdw" unit lookup.
     */
    private void fillUnitList(List list) {
        if (list != null && list.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
            binding.recycler.getAdapter().setData(0, list);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    public static void showDictListOrEmpty(MulChoiceListActivity activity, List list) {
        activity.fillDictList(list);
    }

    /**
     * Same logic again; this is the callback for the "zdlydp" type list.
     */
    private void fillDictList(List list) {
        if (list != null && list.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
            binding.recycler.getAdapter().setData(0, list);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.base.btRight.setOnClickListener((View.OnClickListener) (view) -> {
            saveSelection(view);
        });
    }

    public static void handleClick(MulChoiceListActivity activity, View view) {
        activity.saveSelection(view);
    }

    /**
     * A null or empty section 0 makes the button do nothing, with no toast.
     */
    private void saveSelection(View view) {
        if(binding.recycler.getAdapter().getData(0) != null) {
            List<ZiDianEntity> data = binding.recycler.getAdapter().getData(0);
            if (data != null && data.size() > 0) {
                List<ZiDianEntity> selectDataList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChoice()) {
                        selectDataList.add(data.get(i));
                    }
                }
                if (selectDataList.size() > 0) {
                    ZiDianEventEntity ziDianEventEntity = new ZiDianEventEntity();
                    // Only ticked entries are posted, in adapter order.
                    ziDianEventEntity.setZiDianEntityList(selectDataList);
                    ziDianEventEntity.setFrom(fromPage);
                    EventBus.getDefault().post(ziDianEventEntity);
                    finish();
                } else {
                    XToastUtil.showToast(MulChoiceListActivity.this, "请选择内容");
                }
            }
        }
    }


    @Override
    public void initView() {
        binding.base.tvRight.setText(getString(R.string.sure));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        fromPage = getIntent().getIntExtra("from", 0);
        param = getIntent().getStringExtra("param");
        val = getIntent().getStringExtra("val");
        title = getIntent().getStringExtra("title");
        setTitle(title);
        // The seeded holder is used only when the passed event holds at least one entry.
        ziDianEvent = (ZiDianEventEntity) getIntent().getSerializableExtra("data");
        if (null != ziDianEvent && ziDianEvent.getZiDianEntityList() != null && ziDianEvent.getZiDianEntityList().size() > 0) {
            binding.recycler.getAdapter().bindHolder(new MulCHoiceLIst1Holder(ziDianEvent.getZiDianEntityList()));
        } else {
            binding.recycler.getAdapter().bindHolder(new MulCHoiceLIstHolder());
        }

    }

    public static void setListData(MulChoiceListActivity activity, List list) {
        activity.applyListData(list);
    }

    /**
     * Sets the list as given, even when it is null or empty, and never shows the empty view.
     */
    private void applyListData(List list) {
        binding.recycler.getAdapter().setData(0, list);
    }

    public static void setListDataDirect(MulChoiceListActivity activity, List list) {
        activity.applyListDataAlt(list);
    }

    /**
     * Same as applyListData; this is the callback for the getBaseDataType fallback.
     */
    private void applyListDataAlt(List list) {
        binding.recycler.getAdapter().setData(0, list);
    }

}
