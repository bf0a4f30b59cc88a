/*
 * Shows the header of a sewage sampling task and lets the user pick or create a sampling point
 * before going on to the sampling form. getData loads the task detail and writes the address, date
 * range and sampling-time summary into the views; it relies on taskBh, which initView reads from
 * the intent. The two buttons open either WsMapMarkActivity or WsDwAddNewActivity. EventBus events
 * drive the rest: a GKMapEntity forwards the picked point to TaskWsAddActivity or
 * TaskWsHhAddActivity according to cylx, and a TaskSpListEntity or WsRwInfoEntity closes this
 * screen. Registration in initView is paired with unregistering in onDestroy.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GKMapEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.WsRwInfoEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiDdAddBinding;
import com.norvotec.jd831.ui.works.newsewage.WsDwAddNewActivity;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class TaskWsDdAddActivity extends XBaseActivity<ActivityWuShuiDdAddBinding> implements View.OnClickListener {

    /**
     * Task number from the intent extra "bh"; it is sent in the detail request and forwarded to
     * every next screen.
     */
    private String taskBh;
    /**
     * Sampling type from the intent extra "cylx"; onEvent(GKMapEntity) calls equals on it, so a
     * missing extra makes that handler throw a NullPointerException.
     */
    private String cylx;

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query is built by StringHelper.buildQuery from "bh=", the task number and the token
        // cached under "params_token".
        String q = StringHelper.buildQuery(new StringBuilder("bh="), taskBh, token);
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/rwxf/getRwxq?query=", q));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // A loading dialog is shown while the request runs; onFailed and onFinished are empty, so
        // a failed request leaves the views as laid out.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<WsRwInfoEntity> jcJlEntityXResultData = new Gson().fromJson(result, new TypeToken<XResultData<WsRwInfoEntity>>() {
                }.getType());
                // Only status 0 with non-null data fills the views; any other status is ignored
                // without a message.
                if (jcJlEntityXResultData.getStatus() == 0) {
                    if (jcJlEntityXResultData.getData() != null) {
                        // The address shown is whatever StrUtils.getDev returns for the
                        // sampling-point address and the site address.
                        binding.tvDwDz.setText(StrUtils.getDev(jcJlEntityXResultData.getData().getCydDz(), jcJlEntityXResultData.getData().getCsDz()));
                        // With an end date, type "2" shows only the start date and other types
                        // show "start 至 end"; with no end date only the start is shown.
                        if (!TextUtils.isEmpty(jcJlEntityXResultData.getData().getCyRqJssj())) {
                            if (jcJlEntityXResultData.getData().getWsCyLx() != null && jcJlEntityXResultData.getData().getWsCyLx().getCode().equals("2")) {
                                //时点单次日期 只传开始时间
                                binding.tvQyRq.setText(jcJlEntityXResultData.getData().getCyRqKssj());
                            } else {
                                binding.tvQyRq.setText(jcJlEntityXResultData.getData().getCyRqKssj() + " 至 " + jcJlEntityXResultData.getData().getCyRqJssj());
                            }
                        } else {
                            binding.tvQyRq.setText(jcJlEntityXResultData.getData().getCyRqKssj());
                        }
                        if (jcJlEntityXResultData.getData().getWsCyLx() != null) {
                            // Type "1" shows only the first slot, as "start time 至 end time".
                            if (jcJlEntityXResultData.getData().getWsCyLx().getCode().equals("1")) { //时段
                                if (jcJlEntityXResultData.getData().getQysjd() != null && jcJlEntityXResultData.getData().getQysjd().size() > 0) {
                                    // Each slot time is split on spaces and element 1 is taken,
                                    // e.g. "X 08:00" gives "08:00"; a value without a space throws
                                    // ArrayIndexOutOfBoundsException.
                                    String[] ksSj = jcJlEntityXResultData.getData().getQysjd().get(0).getKsSj().split(" ");
                                    String[] jsSj = jcJlEntityXResultData.getData().getQysjd().get(0).getJsSj().split(" ");
                                    CommonHelper.appendToView(new StringBuilder("").append(ksSj[1]).append(" 至 "), jsSj[1], binding.tvQySd);
                                }
                            } else if (jcJlEntityXResultData.getData().getWsCyLx().getCode().equals("2")) {//时点
                                if (jcJlEntityXResultData.getData().getQysjd() != null && jcJlEntityXResultData.getData().getQysjd().size() > 0) {
                                    StringBuffer stringBuffer = new StringBuffer();
                                    // Type "2" lists every slot on its own line, in list order.
                                    for (int i = 0; i < jcJlEntityXResultData.getData().getQysjd().size(); i++) {
                                        String[] ksSj = jcJlEntityXResultData.getData().getQysjd().get(i).getKsSj().split(" ");
                                        String[] jsSj = jcJlEntityXResultData.getData().getQysjd().get(i).getJsSj().split(" ");
                                        stringBuffer.append(ksSj[1] + " 至 " + jsSj[1] + "\n");
                                    }
                                    if (stringBuffer.length() > 0) {
                                        // Removes the trailing newline, e.g. "08:00 至 09:00\n10:00
                                        // 至 11:00\n" becomes two lines with no blank line after
                                        // them.
                                        binding.tvQySd.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
                                    } else {
                                        binding.tvQySd.setText("-");
                                    }
                                }
                            } else if (jcJlEntityXResultData.getData().getWsCyLx().getCode().equals("3")) {
                                // Types "3" and unknown codes show "-"; when there is no type at
                                // all, tvQySd is left untouched.
                                binding.tvQySd.setText("-");
                            } else {
                                binding.tvQySd.setText("-");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }

            @Override
            public void onFinished() {
            }

        });
    }

    @Override
    public void initListener() {
        binding.btXjDw.setOnClickListener(this);
        binding.btXyDw.setOnClickListener(this);
    }

    @Override
    public void initView() {
        taskBh = getIntent().getStringExtra("bh");
        cylx = getIntent().getStringExtra("cylx");
        EventBus.getDefault().register(this);
    }

    @Override
    public ActivityWuShuiDdAddBinding getViewBinding() {
        return ActivityWuShuiDdAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        // Both buttons act only when ButtonUtils.isFastClick returns true.
        if (view.getId() == R.id.bt_xy_dw) {
            if (ButtonUtils.isFastClick()) {
                // Opens the map picker with no extras; the result comes back through
                // onEvent(GKMapEntity).
                XIntentUtil.redirectToNextActivity(this, WsMapMarkActivity.class);
            }
        } else if (view.getId() == R.id.bt_xj_dw) {
            if (ButtonUtils.isFastClick()) {
                // Forwards the task number, sampling type and the incoming qybh, qyKssj, qyJssj
                // and from extras unchanged.
                Bundle bundle = new Bundle();
                bundle.putString("bh", taskBh);
                bundle.putString("cylx", cylx);
                bundle.putString("qybh", getIntent().getStringExtra("qybh"));
                bundle.putString("qyKssj", getIntent().getStringExtra("qyKssj"));
                bundle.putString("qyJssj", getIntent().getStringExtra("qyJssj"));
                bundle.putString("from", getIntent().getStringExtra("from"));
                XIntentUtil.redirectToNextActivity(this, WsDwAddNewActivity.class, bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and forwards the posted point's address, name, xzqhdm and bh (as
     * "xzbh"), plus the task number and "from".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GKMapEntity data) {
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putString("bh", taskBh);
            bundle.putString("tag", "tag");
            bundle.putString("dz", data.getDz());
            bundle.putString("mc", data.getMc());
            bundle.putString("xzqhdm", data.getXzqhdm());
            bundle.putString("xzbh", data.getBh());
            bundle.putString("from", getIntent().getStringExtra("from"));

            // Type "1" also passes qybh, qyKssj and qyJssj to TaskWsAddActivity; "2" opens
            // TaskWsHhAddActivity and "3" opens TaskWsAddActivity without them; any other value
            // does nothing.
            if (cylx.equals("1")) {
                bundle.putString("qybh", getIntent().getStringExtra("qybh"));
                bundle.putString("qyKssj", getIntent().getStringExtra("qyKssj"));
                bundle.putString("qyJssj", getIntent().getStringExtra("qyJssj"));
                XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class, bundle);
            } else if (cylx.equals("2")) {
                XIntentUtil.redirectToNextActivity(mContext, TaskWsHhAddActivity.class, bundle);
            } else if (cylx.equals("3")) {
                XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class, bundle);
            }
        }
    }

    /**
     * Any non-null TaskSpListEntity posted on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity data) {
        if (data != null) {
            finish();
        }
    }

    /**
     * A non-null WsRwInfoEntity also closes this screen, whereas TaskWsHhAddActivity reloads on
     * the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WsRwInfoEntity data) {
        if (data != null) {
            finish();
        }
    }
}
