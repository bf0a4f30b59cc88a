/*
 * Shows one record in two tabs, sign-in and details, built from intent extras. The details
 * fragment is kept in a field so that onActivityResult can forward results to it. When data loads,
 * getRwzxYd encrypts the task number rwbh with the stored params token into a query string and
 * sends a GET to the rwzx/yd endpoint, leaving its callbacks empty. That request is skipped when
 * no task number was passed.
 */
package com.norvotec.jd831.ui.works.visit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannelix.base.base.XBase3Activity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.XTabFragmentPagerAdapter;
import com.norvotec.jd831.databinding.ActivityXuanJiaoInfoBinding;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class XuanJiaoInfoActivity extends XBase3Activity<ActivityXuanJiaoInfoBinding> {
    private String bh,title,ewm,num;
    /**
     * Kept because onActivityResult passes results to this fragment.
     */
    private XuanJiaoInfoFragment xuanJiaoInfoFragment;
    private String rwbh;

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this::closeActivity);
    }

    @Override
    public void initView() {
        bh =getIntent().getStringExtra("bh");
        title =getIntent().getStringExtra("zt");
        ewm =getIntent().getStringExtra("ewm");
        num =getIntent().getStringExtra("num");
        rwbh =getIntent().getStringExtra("rwbh");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragments and titles are matched by position, so sign-in comes first and details second.
        fragments.add(XuanJiaoSignFragment.newInstance(title,ewm,num,bh));
        xuanJiaoInfoFragment=XuanJiaoInfoFragment.newInstance(bh);
        fragments.add(xuanJiaoInfoFragment);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("签到");
        titles.add("详情");
        XTabFragmentPagerAdapter mPagerAdapter = new XTabFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, titles);
        binding.viewPager.setAdapter(mPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the details fragment after the base handling.
        xuanJiaoInfoFragment.onActivityResult(requestCode, resultCode, data);
    }

    private void getRwzxYd() {
        if(TextUtils.isEmpty(rwbh)){
            return;
        }
        String paramTokenStr = XShareCacheUtils.getInstance().getString("params_token");
        // Builds rwbh= followed by the task number, encrypted with the cached params token, for
        // use as the query value.
        String param = StringHelper.appendEncrypted(new StringBuilder("rwbh="), rwbh, paramTokenStr);

        String url =  StringHelper.appendHostUrlAndTwo(new StringBuilder(),"/propaganda/web/rwzx/yd?query=",param);
        RequestParams requestParams = new RequestParams(url);

        XHttpUtils.getN(this, requestParams, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String message) {

            }
        });
    }

    @Override
    public void getData() {
        getRwzxYd();
    }

    private void closeActivity(View v) {
        finish();
    }

    @Override
    public ActivityXuanJiaoInfoBinding getViewBinding() {
        return ActivityXuanJiaoInfoBinding.inflate(getLayoutInflater());
    }
}
