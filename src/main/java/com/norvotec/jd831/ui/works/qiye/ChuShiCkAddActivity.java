/*
 * Edits the chemicals and their stock specs for one warehouse, then hands the finished list back
 * to ChuShiCkActivity as an EventBus XieYiShiEventEntity. The warehouse, the chemical choices and
 * any earlier list arrive as intent extras. hxpGgListAll is the shared list: the adapter shows it,
 * the add button extends it, onEvent fills it with specs posted by ChuShiCkHxpAddActivity, and the
 * confirm button validates and posts it.
 */
package com.norvotec.jd831.ui.works.qiye;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CangKuCshTwoListAdapter;
import com.norvotec.jd831.bean.CangHxpListEntity;
import com.norvotec.jd831.bean.HxpAllBean;
import com.norvotec.jd831.bean.HxpEntity;
import com.norvotec.jd831.bean.HxpGgBean;
import com.norvotec.jd831.bean.XieYiShiEventEntity;
import com.norvotec.jd831.databinding.ActivityCangKuInitListBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 初始化仓库信息
 */
public class ChuShiCkAddActivity extends XBaseActivity<ActivityCangKuInitListBinding> implements View.OnClickListener {
    /**
     * Replaced by the passed gList when one exists, so later edits go into that list instance.
     */
    private List<HxpAllBean> hxpGgListAll = new ArrayList<>();
    private CangKuCshTwoListAdapter cshTwoListAdapter;
    private List<HxpEntity> hxpChoiceList;
    private CangHxpListEntity.CkxxListBean ckxxListBean;
    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        binding.btAddHxp.setOnClickListener(this);
    }

    @Override
    public void initView() {
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.btAddHxp.setVisibility(View.VISIBLE);
         ckxxListBean = (CangHxpListEntity.CkxxListBean) getIntent().getSerializableExtra("info");
        hxpChoiceList= (List<HxpEntity>) getIntent().getSerializableExtra("hxp");
        List<HxpAllBean> gList = (List<HxpAllBean>) getIntent().getSerializableExtra("gList");
        // Without a warehouse and at least one chemical choice no adapter is created, and the add
        // button then returns at once.
        if (ckxxListBean != null && hxpChoiceList != null&&hxpChoiceList.size()>0) {
            // With no earlier list, the screen starts with one blank chemical tied to this
            // warehouse's bh.
            if (gList ==null) {
                HxpAllBean hxpAllBean = new HxpAllBean();
                hxpAllBean.setCkBh(ckxxListBean.getBh());
                hxpGgListAll.add(hxpAllBean);
            } else {
                hxpGgListAll = gList;
            }
            cshTwoListAdapter = new CangKuCshTwoListAdapter(this, ckxxListBean, hxpGgListAll, hxpChoiceList);
            binding.mRecycle.setAdapter(cshTwoListAdapter);
        }
        binding.base.btRight.setOnClickListener(this);
        binding.base.tvRight.setText(getString(R.string.sure));
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
        EventBus.getDefault().register(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_add_hxp) {
            if (cshTwoListAdapter == null) {
                return;
            }
            HxpAllBean hxpAllBean = new HxpAllBean();
            hxpAllBean.setCkBh(ckxxListBean.getBh());
            hxpGgListAll.add(hxpAllBean);
            cshTwoListAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.bt_right) {
            // Every chemical needs an hxpBh and at least one spec. The first failure stops with a
            // toast whose number is 1-based, so index 0 is reported as chemical 1.
            if (hxpGgListAll != null && hxpGgListAll.size() > 0) {
                for (int i = 0; i < hxpGgListAll.size(); i++) {
                    HxpAllBean hxpAllBean = hxpGgListAll.get(i);
                    if (TextUtils.isEmpty(hxpGgListAll.get(i).getHxpBh())) {
                        XToastUtil.showToast(this,"请填写化学品信息");
                        return;
                    }
                    if (hxpAllBean.getGgBeanList().size() <= 0) {
                        XToastUtil.showToast(this,"请填写化学品"+(i+1)+"的库存规格信息");
                        return;
                    }
                }
                XieYiShiEventEntity eventEntity = new XieYiShiEventEntity();
                eventEntity.setHxpGgListAll(hxpGgListAll);
                EventBus.getDefault().post(eventEntity);
                finish();
            } else{
                XToastUtil.showToast(this,"请新建化学品");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HxpGgBean event) {
        if (event != null) {
            // po picks the chemical row and poz the spec within it: poz -1 appends, and any other
            // value replaces. Example: po=1 and poz=0 overwrite the first spec of the second
            // chemical.
            HxpAllBean hxpAllBea = hxpGgListAll.get(event.getPo());
            if(event.getPoz()>-1){
                hxpAllBea.getGgBeanList().set(event.getPoz(), event);
            } else{
                hxpAllBea.getGgBeanList().add(event);
            }
            cshTwoListAdapter.notifyDataSetChanged();
            new Gson().toJson(hxpGgListAll);
        }
    }

    @Override
    public ActivityCangKuInitListBinding getViewBinding() {
        return ActivityCangKuInitListBinding.inflate(getLayoutInflater());
    }
}
