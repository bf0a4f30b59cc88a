/*
 * Shows the completion screen for one unit's target tasks. initView reads the date range, area
 * code, unit name and code, rate and the fz and fm counts from the Intent. getData builds
 * not-completed and completed tabs with starting counts derived from fm and fz. A KhNumBean event
 * replaces the first tab's count, then wwcNum posts an encrypted JSON request filtered by unit
 * code and writes the returned total into the second tab. The area code goes to the fragments but
 * is not part of the count request.
 */
package com.norvotec.jd831.ui.works.kaohe;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.view.XTabFragmentPagerAdapter;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.bean.KhlvPlaceEntity;
import com.norvotec.jd831.databinding.ActivityKaoHeRyxxListBinding;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class KaoHeMuBiaoActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {
    private String startDate;
    private String endDate ;
    private String xzqhdm;
    private String dwmc;
    private String wcl;
    private String type;
    /**
     * fz is shown as the starting completed count and also feeds the not-completed count with fm;
     * dwdm identifies the unit for both the fragments and the count request.
     */
    private String fz,fm,dwdm;
    @Override
    public ActivityKaoHeRyxxListBinding getViewBinding() {
        return ActivityKaoHeRyxxListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        xzqhdm = getIntent().getStringExtra("xzqhdm");
        dwmc = getIntent().getStringExtra("dwmc");
        wcl = getIntent().getStringExtra("wcl");
        type = getIntent().getStringExtra("type");
        fz = getIntent().getStringExtra("fz");
        fm = getIntent().getStringExtra("fm");
        dwdm = getIntent().getStringExtra("dwdm");
        CommonHelper.appendToView(new StringBuilder("当前单位："), dwmc, binding.tvArea);

        binding.tvWcl.setText("完成率："+wcl);
        // Paired with the unregister in onDestroy so events stop once the screen is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {


    }

    @Override
    public void getData() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Index 0 is the not-completed list and index 1 the completed list; getAppUserLv and the
        // request callback update titles by those indexes.
        fragments.add(KhMbWwcListFragment.newInstance(startDate,endDate,xzqhdm,type,dwdm));
        fragments.add(KhMbYwcListFragment.newInstance(startDate,endDate,xzqhdm,type,dwdm));

        ArrayList<String> titles = new ArrayList<>();
        // Starting counts come from the Intent: if StrUtils.subtract returns fm minus fz, fm "10"
        // and fz "4" give 未完成(6) and 已完成(4).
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
     * tab展示个数
     */
    private void getAppUserLv(int total) {
        // Overwrites the starting count with the event's number, then refreshes the completed
        // count from the server instead of keeping fz.
        binding.tabLayout.getTabAt(0).setText("未完成("+total+")");
        wwcNum();
    }
    /**
     * 已完成数量
     */
    private void wwcNum() {
        // _params carries the URL and the two headers, while the returned map collects the body
        // fields that are encrypted below.
        RequestParams _params= new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/organize/mb/kh/app/listMbRw"));
        HashMap<String,Object> params= CommonHelper.addHeadersAndNewMap(_params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        //请求参数
        params.put("startDate",startDate+" 00:00:00");
        // The time suffixes widen the day-only dates to span the whole first and last day.
        params.put("endDate",endDate+" 23:59:59");
        // wcqk "1" asks for the completed tasks, matching the second tab this request refreshes.
        params.put("wcqk","1");//完成情况
        params.put("dwdm",dwdm);
        params.put("page",1);
        params.put("rows",20);
        // The value cached under "params_token" is the key for encrypting the JSON body; page and
        // rows only shape the page, since just the total is read.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String jsonString=CommonHelper.encryptMapAsJson(params,token);

        XHttpUtils.postJson(this, _params, jsonString, null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                //解析json数据
                XResultData<XResultPageData<KhlvPlaceEntity>> bean = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<KhlvPlaceEntity>>>(){}.getType());
                // Only status 0 with non-null data updates the second tab; failures are ignored
                // and the title keeps its previous count.
                if (bean.getStatus() == 0) {
                    if (bean.getData()!=null){
                        binding.tabLayout.getTabAt(1).setText("已完成("+bean.getData().getTotal()+")");
                    }
                }

            }

            @Override
            public void onFailed(int status, String message) {
            }

            @Override
            public void onFinished() {
            }
        });

    }
}
