/*
 * Shows the task completion screen for one area's places. initView reads the date range, area,
 * rate, type and the fz and fm counts from the Intent. getData builds not-completed and completed
 * tabs with starting counts from fm and fz. A KhNumBean event sets the first tab to the event's
 * number, then wwcNum posts an encrypted JSON query for completed tasks and writes the returned
 * total into the second tab. The type decides both the optional title and the task type sent to
 * the server.
 */
package com.norvotec.jd831.ui.works.kaohe;

import android.text.TextUtils;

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

/**
 * 考核地点完成率
 */
public class KaoHePlaceActivity extends XBaseActivity<ActivityKaoHeRyxxListBinding> {
    private String startDate;
    private String endDate ;
    private String xzqhdm;
    private String xzqhmc;
    private String wcl;
    private String type;
    /**
     * fz is the starting completed count, and fm is the figure the not-completed count is derived
     * from through StrUtils.subtract.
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
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The emptiness check means a missing type keeps the default title; only "zqpcls" switches
        // it.
        if (!TextUtils.isEmpty(type)){
            if (type.equals("zqpcls"))setTitle("临时周期排查率");
        }
    }

    @Override
    public void initListener() {


    }

    @Override
    public void getData() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Index 0 is the not-completed list and index 1 the completed list; the tab title updates
        // rely on this order.
        fragments.add(KhPlaceWwcListFragment.newInstance(startDate,endDate,xzqhdm,type));
        fragments.add(KhPlaceYwcListFragment.newInstance(startDate,endDate,xzqhdm,type));

        ArrayList<String> titles = new ArrayList<>();
        // Starting counts from the Intent, replaced once an event arrives: if subtract returns fm
        // minus fz, fm "8" and fz "5" give 未完成(3) and 已完成(5).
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
        // Takes the not-completed count from the event, then fetches the completed count rather
        // than deriving it from fm.
        binding.tabLayout.getTabAt(0).setText("未完成("+total+")");
        wwcNum();
    }
    /**
     * 已完成数量
     */
    private void wwcNum() {
        // Only "zqpc" maps to "zqrw"; any other type, including "zqpcls", sends "lsrw".
        String rwlx = "";
        if (type.equals("zqpc")){
            rwlx="zqrw";
        }else {
            rwlx="lsrw";
        }

        // _params carries the URL and headers, while the returned map gathers the body fields
        // encrypted below.
        RequestParams _params= new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sdpc/rwxf/wcqkLbApp"));
        HashMap<String,Object> params= CommonHelper.addHeadersAndNewMap(_params,
                "Content-Type", "application/json",
                "Origin-Content-Type", "application/json");

        //请求参数
        params.put("rwlx",rwlx);//任务类型
        params.put("xzqhdm",xzqhdm);
        // The time suffixes widen the day-only dates to cover the whole first and last day.
        params.put("startTime",startDate+" 00:00:00");
        params.put("endTime",endDate+" 23:59:59");
        // sfwc "1" asks for completed tasks, whose total fills the second tab; page 1 and 20 rows
        // only shape the page, since just the total is read.
        params.put("sfwc","1");//是否完成
        params.put("page",1);
        params.put("rows",20);
        // The value cached under "params_token" is the key used to encrypt the JSON body.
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
