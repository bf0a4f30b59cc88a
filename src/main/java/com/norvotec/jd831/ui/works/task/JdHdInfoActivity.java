/*
 * Shows the detail of one activity participation that is waiting for review, and lets the reviewer
 * approve it, reject it or open the full description. initView reads the record number and
 * workflow ids from the Intent. getData fetches the detail with an encrypted query and fills the
 * view. onClick forwards the ids to the approve or reject screen, or passes the stored HTML to a
 * web view. The screen registers on the default EventBus in initView and unregisters in onDestroy,
 * and any non-null TaskSpListEntity posted there closes it.
 */
package com.norvotec.jd831.ui.works.task;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.JdhdInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.databinding.ActivityJdhdInfoBinding;
import com.norvotec.jd831.ui.common.WebStringActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 活动详情界面
 */
public class JdHdInfoActivity extends XBaseActivity<ActivityJdhdInfoBinding> implements View.OnClickListener {

    /**
     * Record number from the Intent's "id" extra. It is the query key for the detail request and
     * is also passed on as "id" to the next screens.
     */
    private String bh;
    private String tag;
    private String taskId, key;
    private String aid;
    private String pro;
    /**
     * Activity description as HTML from the last successful fetch. It stays null until then, so
     * tapping the view button before a response arrives forwards null.
     */
    private String htmlString;

    @Override
    public void getData() {
        // Relies on initView having set bh. The cached params_token encrypts the query "bh=<bh>",
        // and the result is appended after "query=" in the request URL.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.encryptQuery(new StringBuilder("bh="), bh, params_token);
        RequestParams params = new RequestParams(StringHelper.buildUrlWithQuery(new StringBuilder(), "/propaganda/app/gzhd/gzHdSpInfo?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // A loading dialog is shown during the request. Failure and completion are ignored, so a
        // failed fetch leaves the layout defaults and shows no message.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<JdhdInfoEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<JdhdInfoEntity>>() {
                }.getType());
                // Status 0 is success. Any other status shows the server's error text and leaves
                // the fields unset.
                if (xResultData.getStatus() == 0) {
                    binding.tvHdmc.setText(xResultData.getData().getHdMc());
                    binding.tvHdjj.setText(xResultData.getData().getHdJj());
                    htmlString = xResultData.getData().getHdXq();
                    // Start and end times are joined with 至, so start S and end E display as
                    // "S至E".
                    binding.tvHdsj.setText(xResultData.getData().getKsSj() + "至" + xResultData.getData().getJsSj());
                    // Type 1 hides the address row. Type 2 shows it, with the address or "-" from
                    // StrUtils.getDev. Any other type leaves both the type label and the address
                    // row unchanged.
                    if (xResultData.getData().getHdLx() == 1) {
                        binding.tvHdlx.setText("线上活动");
                        binding.llDz.setVisibility(View.GONE);
                    } else if (xResultData.getData().getHdLx() == 2) {
                        binding.tvHdlx.setText("线下活动");
                        binding.llDz.setVisibility(View.VISIBLE);
                        binding.tvDzXx.setText(StrUtils.getDev(String.valueOf(xResultData.getData().getDzXx()), "-"));
                    }
                    // Without a participation record, the participant fields and the photo, video
                    // and file grids are all skipped.
                    if (xResultData.getData().getCyjl() != null) {
                        binding.tvCyxm.setText(xResultData.getData().getCyjl().getXm());
                        binding.tvCydh.setText(xResultData.getData().getCyjl().getSjhm());
                        binding.tvFjsm.setText(xResultData.getData().getCyjl().getSm());
                        binding.tvTjsj.setText(xResultData.getData().getCyjl().getLrsj());
                        binding.tvNl.setText(StrUtils.getDev(String.valueOf(xResultData.getData().getCyjl().getAge()), "-"));
                        binding.tvXb.setText(StrUtils.getDev(xResultData.getData().getCyjl().getXb(), "-"));
                        binding.tvZy.setText(StrUtils.getDev(xResultData.getData().getCyjl().getZy(), "-"));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(xResultData.getData().getCyjl().getZp()));
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(xResultData.getData().getCyjl().getSp()));
                        binding.gridFj.setAdapter(new FileAllTypeAdapter(JdHdInfoActivity.this, xResultData.getData().getCyjl().getWj()));
                    }
                } else {
                    XToastUtil.showToast(JdHdInfoActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        binding.btFangQi.setOnClickListener(JdHdInfoActivity.this);
        binding.btSure.setOnClickListener(JdHdInfoActivity.this);
        binding.btLook.setOnClickListener(JdHdInfoActivity.this);
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");

        // Paired with unregister in onDestroy. Without this registration the TaskSpListEntity
        // handler below would never run.
        EventBus.getDefault().register(JdHdInfoActivity.this);
    }

    @Override
    public void onClick(View view) {
        // Every button gets the same workflow ids. Only the view button adds the HTML and a title.
        Bundle bundle = new Bundle();
        bundle.putString("tid", taskId);
        bundle.putString("key", key);
        bundle.putString("id", bh);
        bundle.putString("pro", pro);
        bundle.putString("aid", aid);
        if (view.getId() == R.id.bt_sure) {
            XIntentUtil.redirectToNextActivity(this, JdHdSureActivity.class, bundle);
        } else if (view.getId() == R.id.bt_fang_qi) {
            XIntentUtil.redirectToNextActivity(this, JdHdRejectActivity.class, bundle);
        } else if (view.getId() == R.id.bt_look) {
            bundle.putString("html", htmlString);
            bundle.putString("title", "活动详情");
            XIntentUtil.redirectToNextActivity(this, WebStringActivity.class, bundle);
        }
    }

    @Override
    public ActivityJdhdInfoBinding getViewBinding() {
        return ActivityJdhdInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity taskSpListEntity) {
        // Any non-null event finishes the screen, whatever it contains.
        if (taskSpListEntity != null) {
            finish();
        }
    }
}
