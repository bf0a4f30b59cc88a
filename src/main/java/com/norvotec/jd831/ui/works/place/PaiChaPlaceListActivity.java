/*
 * Hosts two fragment tabs, PlacePerListFragment and PlaceAllListFragment, titled "个人" and "全部".
 * getData builds both lists in matching order, sets them on the view pager and links the tab
 * layout to it.
 */
package com.norvotec.jd831.ui.works.place;

import androidx.fragment.app.Fragment;

import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.view.XTabFragmentPagerAdapter;
import com.norvotec.jd831.databinding.ActivityBaseTabListBinding;

import java.util.ArrayList;

public class PaiChaPlaceListActivity extends XBaseActivity<ActivityBaseTabListBinding> {
    /**
     * 界面初始化
     */
    @Override
    public void initView() {

    }

    /**
     * 事件初始化
     */
    @Override
    public void initListener() {

    }

    /**
     * 请求数据
     */
    @Override
    public void getData() {
        ArrayList<Fragment> fragmentsList = new ArrayList();
        fragmentsList.add(PlacePerListFragment.newInstance());
        fragmentsList.add(PlaceAllListFragment.newInstance());
        ArrayList<String> titles = new ArrayList();
        titles.add("个人");

        titles.add("全部");


        // The tab layout is linked only after the adapter is set, so it can build one tab per
        // page.
        binding.viewPager.setAdapter(new XTabFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList, titles));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    @Override
    public ActivityBaseTabListBinding getViewBinding() {
        return ActivityBaseTabListBinding.inflate(getLayoutInflater());
    }
}
