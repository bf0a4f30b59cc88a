/*
 * Shows one car record's details and its list of inspection records, and lets the user edit the
 * record, delete it or add an inspection. initView reads bh from the intent and registers with
 * EventBus. getData then fetches the detail and starts the list request. The detail response fills
 * the header, the linXxyy section and the label of tvJczt. Button taps pass bh and the stored
 * detail state to the next screens through a Bundle. CarListEntity or ClxxBean events rerun
 * getData, and a confirmed delete calls the delete endpoint, posts a CarListEntity and closes the
 * screen.
 */
package com.norvotec.jd831.ui.works.car;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData1;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CarLsUrineListAdapter;
import com.norvotec.jd831.bean.CarInfoEntity;
import com.norvotec.jd831.bean.CarListEntity;
import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.bean.KkJcListEntity;
import com.norvotec.jd831.databinding.ActivityCarInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CarInfoCallbacks;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * getData builds every request from bh, which initView sets, so bh must be read before any data is
 * fetched.
 */
public class CarInfoActivity extends XBaseActivity<ActivityCarInfoBinding> implements View.OnClickListener {
    /**
     * Car number from the intent extra bh. It keys the detail, list and delete requests and goes
     * into every outgoing Bundle.
     */
    private String bh;
    /**
     * Last detail loaded. It stays null until the first successful detail response, and the edit
     * button does nothing while it is null.
     */
    private CarInfoEntity carInfoEntity;
    /**
     * Status code from the detail's yyzZt. It is set only when sfYycl is "1" and yyzZt is
     * non-null; otherwise it keeps its earlier value or null.
     */
    private String yyzt;
    /**
     * Raw sfYycl flag from the latest detail, null before the detail loads. Its value decides
     * whether linXxyy is shown.
     */
    private String sfYycl;


    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.btEdit.setOnClickListener(this);
        binding.tvJczt.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
        // The scroll listener and the delete dialog each get a new CarInfoCallbacks holding this
        // activity. The static onScrollChanged and onDeleteConfirmed take the activity as an
        // argument so code outside the class can reach its private methods.
        binding.mScrollView.setOnScrollChangeListener(new CarInfoCallbacks(this));
    }

    @Override
    public void initView() {
        bh=getIntent().getStringExtra("bh");
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Registered here and unregistered in onDestroy, or earlier in delData after a successful
        // delete.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        String paramsToken = XShareCacheUtils.getInstance().getString("params_token");
        // The bh value and the cached params_token go to StringHelper.appendEncrypted, and the
        // string it returns is placed after query= in the detail URL.
        String encryptedParams = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, paramsToken);

        RequestParams params = new RequestParams(
                StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/djzl/cl/xq?query=",encryptedParams));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params,DialogUtils.showLoadDialog(this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<CarInfoEntity> data = new Gson().fromJson(result,
                        new TypeToken<XResultData<CarInfoEntity>>() {
                        }.getType());
                // A zero status with a null data body falls to the else branch and shows the error
                // text.
                if (data.getStatus() == 0 && data.getData() != null) {
                    carInfoEntity = data.getData();
                    // Only the first photo's lj is loaded, with ic_car_head as the placeholder.
                    // With no photos the placeholder is set directly and the view's visibility is
                    // left as the layout has it.
                    if (data.getData().getZp() != null && data.getData().getZp().size() > 0) {
                        XImageUtils.load(mContext, data.getData().getZp().get(0).getLj(), binding.ivHead, R.mipmap.ic_car_head);
                        binding.ivHead.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivHead.setImageResource(R.mipmap.ic_car_head);
                    }
                    binding.tvName.setText(data.getData().getCph());
                    binding.tvCllx.setText(StrUtils.getDev(data.getData().getLx(), "-"));
                    binding.tvYybh.setText(data.getData().getYyzbh());
                    binding.tvSj.setText(data.getData().getYyzJssj());

                    sfYycl = data.getData().getSfYycl();
                    // An empty or null sfYycl, or any value other than "0" or "1", leaves linXxyy
                    // and tvJczt as they were.
                    if (!TextUtils.isEmpty(data.getData().getSfYycl())) {
                        if (TextUtils.equals("0", data.getData().getSfYycl())) {
                            binding.linXxyy.setVisibility(View.GONE);
                            binding.tvJczt.setText("上传检测报告");
                        } else if (TextUtils.equals("1", data.getData().getSfYycl())) {
                            binding.linXxyy.setVisibility(View.VISIBLE);
                            binding.tvArea.setText("地区：" + data.getData().getShengQhmc() + data.getData().getShiQhmc());
                            binding.tvJgbm.setText("交管部门：" + data.getData().getDwmc());
                            // With a null yyzZt the status badge is left untouched and yyzt keeps
                            // its previous value.
                            if (data.getData().getYyzZt() != null) {
                                yyzt = data.getData().getYyzZt().getCode();
                                binding.tvYyzt.setText(data.getData().getYyzZt().getName());
                                if (TextUtils.equals("0", data.getData().getYyzZt().getCode())) {
                                    binding.tvYyzt.setTextColor(Color.parseColor("#08CC7A"));
                                    binding.tvYyzt.setBackgroundResource(R.drawable.bg_green_low);
                                    binding.tvJczt.setText("上传检测报告");
                                } else if (TextUtils.equals("1", data.getData().getYyzZt().getCode())) {
                                    binding.tvYyzt.setTextColor(Color.parseColor("#FF8B30"));
                                    binding.tvYyzt.setBackgroundResource(R.drawable.bg_ora_low);
                                    binding.tvJczt.setText("上传检测报告");
                                } else if (TextUtils.equals("2", data.getData().getYyzZt().getCode())) {
                                    binding.tvYyzt.setTextColor(Color.parseColor("#F5554E"));
                                    binding.tvYyzt.setBackgroundResource(R.drawable.bg_red_low);
                                    binding.tvJczt.setText("更新营运证状态");
                                } else {
                                    binding.tvYyzt.setTextColor(Color.parseColor("#333333"));
                                    binding.tvJczt.setText("上传检测报告");
                                }
                            }

                        }
                    }
                } else {
                    XToastUtil.showToast(CarInfoActivity.this, data.getErrorInfo());
                }
            }
            @Override
            public void onFailed(int errCode, String throwable) {
            }

            @Override
            public void onFinished() {
            }
        });

        // Runs right after the detail request is sent, not after it returns. The two responses can
        // therefore arrive in either order, and each request shows its own load dialog.
        getPageData();
    }
    private void getPageData() {
        RequestParams params = new RequestParams(
               StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/djjc/cljcLb"));
        // The map returned here is filled with the body fields. clBh, page 1 and rows 0 all go in
        // as strings.
        HashMap headers = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/x-www-form-urlencoded",
                "Origin-Content-Type", "application/json");
        headers.put("clBh",bh);
        headers.put("page","1");
        headers.put("rows","0");
        // The map and the cached params_token go to CommonHelper.encryptMapAsJson, and its result
        // is posted as the JSON body.
        String encData = CommonHelper.encryptMapAsJson(headers, XShareCacheUtils.getInstance().getString("params_token"));
        XHttpUtils.postJson(this, params, encData, DialogUtils.showLoadDialog(this,""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData1<KkJcListEntity>> data = new Gson().fromJson(result,
                        new TypeToken<XResultData<XResultPageData1<KkJcListEntity>>>() {
                        }.getType());
                if (data.getStatus() == 0) {
                    // A new adapter is set on every success, so a reload replaces the list rather
                    // than appending to it.
                    binding.mRecycle.setAdapter(new CarLsUrineListAdapter(CarInfoActivity.this,data.getData().getRecords()));
                } else {
                    XToastUtil.showToast(CarInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    @Override
    public void onClick(View v) {
        // Every branch starts from a Bundle holding bh; the back button ignores it.
        Bundle bundle = new Bundle();
        bundle.putString("bh",bh);
        if (v.getId() == R.id.iv_back) {
            finish();
        }else if (v.getId() == R.id.bt_edit) {
            // Tapping edit before the detail has loaded does nothing.
            if (carInfoEntity ==null)return;
            // The edit screen gets this flag under the key yycl, while the inspection screen below
            // gets the same value under sfYycl.
            bundle.putString("yycl",sfYycl);
            bundle.putString("yyzt",yyzt);
            bundle.putSerializable("info", carInfoEntity);
            XIntentUtil.redirectToNextActivity(this, CarAddActivity.class,bundle);
        } else if (v.getId() == R.id.bt_submit) {
            // The dialog gets a CarInfoCallbacks for this activity. delData is reached only
            // through onDeleteConfirmed.
            DialogUtils.showSureOptions2(CarInfoActivity.this, getString(R.string.tishi), "是否确定删除？"
                    , "删除",new CarInfoCallbacks(this));
        } else if (v.getId() == R.id.tv_jczt) {
            bundle.putString("yyzt",yyzt);
            bundle.putString("sfYycl",sfYycl);
            // The text currently shown in tvName is copied into the bundle under cph. It reflects
            // the last loaded detail, or the layout default if no detail has loaded.
            StringHelper.putTextIntoBundle(binding.tvName, bundle,"cph");
            XIntentUtil.redirectToNextActivity(this,KaUrineSyAddActivity.class,bundle);
        }
    }
    /**
     * 删除车辆
     */
    private void delData() {
        String paramsToken = XShareCacheUtils.getInstance().getString("params_token");
        // Builds the query the same way as getData, but against the delete path instead of the
        // detail path.
        String encryptedParams = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, paramsToken);

        RequestParams params = new RequestParams(
                StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/djzl/cl/delete?query=",encryptedParams));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this,""),true,true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData data = new Gson().fromJson(result,
                        new TypeToken<XResultData>() {
                        }.getType());
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(CarInfoActivity.this, getString(R.string.del_sucess));
                    // Posted on the main thread, so MAIN subscribers run synchronously before
                    // finish(). This activity unregisters first, so it does not reload itself.
                    EventBus.getDefault().unregister(CarInfoActivity.this);
                    EventBus.getDefault().post(new CarListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(CarInfoActivity.this, data.getErrorInfo());
                }
            }
            @Override
            public void onFailed(int errCode, String throwable) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    @Override
    public ActivityCarInfoBinding getViewBinding() {
        return ActivityCarInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both event types trigger a full reload of detail and list, and the null check skips a null
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarListEntity event) {
        if (event != null) {
            getData();
        }
    }

    /**
     * ClxxBean events reload the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClxxBean event) {
        if (event != null) {
            getData();
        }
    }
    /**
     * Static entry point that takes the activity explicitly. Both strings are ignored and delData
     * runs unconditionally.
     */
    public static void onDeleteConfirmed(CarInfoActivity activity,String s1 , String s2) {
        activity.confirmDelete(s1, s2);
    }

    private  void confirmDelete(String s1, String s2) {
        delData();
    }
    /**
     * Static entry point that forwards the scroll positions unchanged to the title-bar update.
     */
    public static void onScrollChanged(CarInfoActivity activity,NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.updateTitleBarOnScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    private void updateTitleBarOnScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int titleBarHeight = binding.re.getHeight(); // 标题栏高度
        // Within the first titleBarHeight pixels of scroll, the bar fades in red with a white
        // title and light back icon. Past that point the bar is opaque white with a black title
        // and a dark back icon.
        if (scrollY >= 0 && scrollY <= titleBarHeight) {
            // Example: a height of 200 and scrollY of 100 give 100/200*255 = 127.5, truncated to
            // 127, and scrollY equal to the height gives 255. With height 0 and scrollY 0 the
            // float division yields NaN, which casts to alpha 0.
            int alpha = (int) ((float) scrollY / titleBarHeight * 255);
            binding.re.setBackgroundColor(Color.argb(alpha, 255, 0, 0)); // 红色透明度渐变
            binding.tvTopTitle.setTextColor(Color.WHITE);
            binding.ivBack.setImageResource(com.lannelix.base.R.drawable.ic_write_back);
        } else {
            binding.re.setBackgroundColor(Color.WHITE);
            binding.tvTopTitle.setTextColor(Color.BLACK);
            // The dark back icon comes from the work831 resource package, while the light one
            // comes from the base library's resources.
            binding.ivBack.setImageResource(com.norvotec.work831.R.drawable.ic_black_back);
        }
    }
}
