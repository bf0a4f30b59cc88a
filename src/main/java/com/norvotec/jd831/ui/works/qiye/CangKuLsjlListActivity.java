/*
 * Hosts three history list fragments in swipeable tabs, whose titles are added in the same order
 * as the fragments. The int extra "from" picks the starting tab and defaults to 0.
 */
package com.norvotec.jd831.ui.works.qiye;

import androidx.fragment.app.Fragment;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.view.XTabFragmentPagerAdapter;
import com.norvotec.jd831.databinding.ActivityBaseTabListBinding;

import java.util.ArrayList;

public class CangKuLsjlListActivity extends XBaseActivity<ActivityBaseTabListBinding> {
    private int from;
    @Override
    public ActivityBaseTabListBinding getViewBinding() {
        return ActivityBaseTabListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        from = getIntent().getIntExtra("from", 0);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(CangChuListFragment.newInstance());
        fragments.add(CangRuListFragment.newInstance());
        fragments.add(CangBaoSuListFragment.newInstance());

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("出库");
        titleList.add("入库");
        titleList.add("报损");

        // The title list is matched to the fragment list by position, so both must keep the same
        // order.
        binding.viewPager.setAdapter(new XTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titleList));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // "from" indexes the three tabs, so it must be 0, 1 or 2. The tab is also selected so the
        // strip matches the pager without animation.
        binding.viewPager.setCurrentItem(from, false);
        binding.tabLayout.getTabAt(from).select();
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }
}
