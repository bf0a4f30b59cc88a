/*
 * Shows the home-visit or talk completion screen for one area. initView reads the date range, area
 * code and name, rate and type from the launching Intent, and getData builds a two-tab pager of
 * not-completed and completed list fragments. An EventBus subscription keeps the tab counts
 * current: when a KhNumBean arrives, the first tab takes its number directly. A GET request with
 * an encrypted query then asks the server for the completed count and writes its total into the
 * second tab. The type value picks the title and also chooses which of the two endpoints is
 * queried.
 */
package com.norvotec.jd831.ui.works.kaohe;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.view.XTabFragmentPagerAdapter;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.bean.AppUserListEntity;
import com.norvotec.jd831.bean.KhNumBean;
import com.norvotec.jd831.databinding.ActivityKaoHeRyxxListBinding;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * 家访谈话率
 */
public class KaoHeJFThActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {

    /**
     * Day-only date strings from the Intent; wwcNum appends " 00:00:00" to the start and "
     * 23:59:59" to the end so the range covers both whole days.
     */
    private String startDate;
    private String endDate ;
    private String xzqhdm;
    private String xzqhmc;
    private String wcl;
    /**
     * Read in two places with different rules: "th" picks the talk title (anything else gets the
     * home-visit title), while "jf" picks the home-visit endpoint (anything else gets the talk
     * endpoint).
     */
    private String type;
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
        CommonHelper.appendToView(new StringBuilder("完成率："), wcl, binding.tvWcl);
        if (type.equals("th")) setTitle("谈话率");
        else setTitle("家访率");

        // Registered here and unregistered in onDestroy, so KhNumBean events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {


    }

    @Override
    public void getData() {
        // Tab order matters: index 0 is the not-completed list and index 1 the completed list, and
        // getAppUserLv and the request callback write their counts by these indexes.
        ArrayList<Fragment> fragments = new ArrayList<>();

        fragments.add(KhJfThWwcListFragment.newInstance(startDate,endDate,xzqhdm,type));
        fragments.add(KhJfThYwcListFragment.newInstance(startDate,endDate,xzqhdm,type));

        ArrayList<String> titles = new ArrayList<>();
        // Titles start without counts; they gain numbers only after a KhNumBean event reaches
        // getAppUserLv.
        titles.add("未完成");
        titles.add("已完成");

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
        // Needs the tabs created in getData; the not-completed count comes straight from the
        // event, while the completed count is fetched afterwards by wwcNum.
        binding.tabLayout.getTabAt(0).setText("未完成("+total+")");
        wwcNum();
    }
    /**
     * 已完成数量
     */
    private void wwcNum() {
        // Only "jf" selects the home-visit detail path; every other type falls through to the talk
        // path.
        String url = "";
        if (type.equals("jf")){//家访
            url="/rule/app/kh/jf/xq";
        }else {
            url="/rule/app/kh/th/xq";
        }

        // The helpers assemble startDate=…&endDate=…&page=1&rows=20&xzqhdm=…&sfwc=true, with the
        // start date appended through the utf-8 encoding helper; sfwc=true asks for completed
        // items, and only the total of the page result is read.
        StringBuilder sb = new StringBuilder("startDate=");
        StringHelper.appendEncodedParam(sb, startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendParam(sb, endDate, " 23:59:59", "&page=1&rows=20&xzqhdm=");
        // The whole query string is encrypted with the value cached under "params_token" and sent
        // as the single query parameter below.
        String query = CommonHelper.encryptCachedString("params_token", StringHelper.appendAndBuild(sb, xzqhdm, "&sfwc=true"));


        RequestParams params= new RequestParams(ApiHostUtils.getHostUrl()+url+"?query="+query);

        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                //解析json数据
                XResultData<XResultPageData<AppUserListEntity>> bean = gson.fromJson(result, new TypeToken<XResultData<XResultPageData<AppUserListEntity>>>(){}.getType());
                // Only status 0 with non-null data updates the second tab; other statuses and
                // onFailed leave its title as it was.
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
