/*
 * Shows the evaluation completion screen for one area and makes no network call. initView reads
 * the date range, area, rate, type and the fz and fm counts from the Intent. getData builds
 * not-completed and completed tabs whose starting counts come from fm and fz. When a KhNumBean
 * event arrives, both tab titles are recomputed locally: the first from the event's number and the
 * second from fm and that number.
 */
package com.norvotec.jd831.ui.works.kaohe;

import androidx.fragment.app.Fragment;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.view.XTabFragmentPagerAdapter;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.databinding.ActivityKaoHeRyxxListBinding;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonHelper;

public class KaoHePingGuActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {

    private String startDate;
    private String endDate ;
    private String xzqhdm;
    private String xzqhmc;
    private String wcl;
    private String type;
    /**
     * fm serves as the overall count and fz as the starting completed count; both stay fixed after
     * initView, so later refreshes always subtract from the same fm.
     */
    private String fz,fm;
    @Override
    public ActivityKaoHeRyxxListBinding getViewBinding() {
        return ActivityKaoHeRyxxListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        xzqhmc = getIntent().getStringExtra("xzqhmc");
        wcl = getIntent().getStringExtra("wcl");
        type = getIntent().getStringExtra("type");
        fz = getIntent().getStringExtra("fz");
        fm = getIntent().getStringExtra("fm");
        CommonHelper.appendToView(new StringBuilder("当前辖区："), xzqhmc, binding.tvArea);
        binding.tvWcl.setText("完成率："+wcl);
        // Registered here and removed in onDestroy.
        EventBus.getDefault().register(this);

        // Only "zqpcls" changes the title; every other type keeps the default one.
        if (type.equals("zqpcls"))setTitle("临时周期排查率");//临时排查
    }

    @Override
    public void initListener() {


    }

    @Override
    public void getData() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Index 0 holds the not-completed list and index 1 the completed list, matching the tab
        // indexes written in getAppUserLv.
        fragments.add(KhPingGuWwcListFragment.newInstance(startDate,endDate,xzqhdm,type));
        fragments.add(KhPingGuYwcListFragment.newInstance(startDate,endDate,xzqhdm,type));

        ArrayList<String> titles = new ArrayList<>();
        titles.add("未完成("+ StrUtils.subtract(fm,fz)+")");
        titles.add("已完成("+fz+")");

        XTabFragmentPagerAdapter adapter = new XTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //未完成数量变化时刷新tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KhNumBean bean) {
        if (bean!=null){
            getAppUserLv(bean.getNum());//刷新数量
        }

    }

    /**
     * tab展示个数，已完成数为总数减未完成数
     */
    private void getAppUserLv(int total) {
        binding.tabLayout.getTabAt(0).setText("未完成("+total+")");
        // With fm "10" and an event count of 3, the second tab reads 已完成(7), provided
        // StrUtils.subtract returns the difference.
        binding.tabLayout.getTabAt(1).setText("已完成("+StrUtils.subtract(fm,""+total)+")");
    }

}
