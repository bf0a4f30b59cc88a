/*
 * Shows the detail of one warning as two read-only label/value lists, a vehicle list and a test
 * list, both filled from the detail reply. initView reads bh, yjdx, yjdxBh and yjlx from the
 * intent. getData sends them and builds both lists, with yjlx choosing which extra rows appear.
 * The toolbar arrow, the submit button and the back key each post a new TaskSpListEntity on the
 * default EventBus and then finish, so each of these exits notifies listeners before closing.
 */
package com.norvotec.jd831.ui.works.yujing;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.YuJingInfoEntity;
import com.norvotec.jd831.databinding.ActivityDuJiaYjBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class DuJiaYjInfoActivity extends XBaseActivity<ActivityDuJiaYjBinding> implements View.OnClickListener {

    /**
     * These are intent values. yjdx, yjdxBh and yjlx may be empty, in which case getData sends
     * only bh.
     */
    private String bh;
    private String yjdx;
    private String yjdxBh;
    private String yjlx;

    @Override
    public ActivityDuJiaYjBinding getViewBinding(){
        return ActivityDuJiaYjBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);

        // Routes the toolbar arrow through the same post-and-finish step used by the submit button
        // and the back key.
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));

    }

    /**
     * Static entry that forwards to the private onBackClick; the view argument is not used there.
     */
    public static void postEventAndFinish(DuJiaYjInfoActivity activity, View v) {
        activity.onBackClick(v);
    }

    private void onBackClick(View v) {

        EventBus.getDefault().post(new TaskSpListEntity());
        finish();
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");

        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleJc.setLayoutManager(new LinearLayoutManager(this));

        bh = getIntent().getStringExtra("bh");
        yjdx= getIntent().getStringExtra("yjdx");
        yjdxBh= getIntent().getStringExtra("yjdxBh");
        yjlx= getIntent().getStringExtra("yjlx");

    }

    @Override
    public void getData() {

        RequestParams params = new RequestParams(StringHelper.appendBaseUrl(new StringBuilder(), "/personinfo/app/yj/yjxqnew"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params,"Content-Type", "application/json","Origin-Content-Type", "application/json");
        map.put("bh",bh);


        // yjdx alone decides whether the three object fields are sent; when it is empty, yjdxBh
        // and yjlx are left out even if they hold values.
        if (!TextUtils.isEmpty(yjdx)) {
            map.put("yjdx",yjdx);
            map.put("yjdxBh",yjdxBh);
            map.put("yjlx",yjlx);
        }


        // The map is encrypted with the value cached under "params_token".
        String s = CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token"));

        XHttpUtils.postJson(this, params, s, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultData response = gson.fromJson(result, new TypeToken<XResultData<YuJingInfoEntity>>() {
                }.getType());
                // Status 0 with missing data also ends in the error toast.
                if (response.getStatus() == 0 && response.getData()!=null) {

                    YuJingInfoEntity taskSpInfo = (YuJingInfoEntity) response.getData();

                    // If the reply has no djzlxx part, neither list gets an adapter.
                    if (taskSpInfo.getDjzlxx() != null) {

                        ArrayList<CodeNameEntity> jbList = new ArrayList<>();

                        // Each label is padded with full-width spaces to seven characters so the
                        // values line up, and a missing value shows "-".
                        jbList.add(new CodeNameEntity("车牌号：　　　",StrUtils.getDev(taskSpInfo.getDjzlxx().getCph(),"-")));
                        jbList.add(new CodeNameEntity("车辆类型：　　",StrUtils.getDev(taskSpInfo.getDjzlxx().getLx(),"-")));

                        // For example, yjlx "yyzjcyx" adds the permit number and expiry date, plus
                        // the status row only if yyzZt is non-null. That gives four or five rows
                        // instead of two.
                        if (!TextUtils.isEmpty(yjlx) && yjlx.equals("yyzjcyx") ) {
                            jbList.add(new CodeNameEntity("营运证编号：　",StrUtils.getDev(taskSpInfo.getDjzlxx().getYyzbh(),"-")));
                            jbList.add(new CodeNameEntity("有效期至：　　",StrUtils.getDev(taskSpInfo.getDjzlxx().getYyzJssj(),"-")));
                            if (taskSpInfo.getDjzlxx().getYyzZt() != null) {
                                // This row shows the status code rather than a name and passes "5"
                                // as a third argument, which the other rows here omit.
                                jbList.add(new CodeNameEntity("营运证状态：　",taskSpInfo.getDjzlxx().getYyzZt().getCode(),"5"));
                            }
                        }

                        // 设置 RecyclerView 的 Adapter
                        CodeNameComListAdapter jbListAdapter = new CodeNameComListAdapter(DuJiaYjInfoActivity.this, jbList);
                        binding.recycle.setAdapter(jbListAdapter);

                        ArrayList<CodeNameEntity> jcList = new ArrayList<>();

                        jcList.add(new CodeNameEntity("被检驾驶员：　",StrUtils.getDev(taskSpInfo.getDjzlxx().getBjcrxm(),"-")));
                        // The method and the result are first turned into text by StrUtils, then
                        // defaulted to "-" like the raw fields.
                        jcList.add(new CodeNameEntity("检测方式：　　",StrUtils.getDev(StrUtils.getUrineFsText(taskSpInfo.getDjzlxx().getFs()),"-")));
                        jcList.add(new CodeNameEntity("检测时间：　　",StrUtils.getDev(taskSpInfo.getDjzlxx().getSj(),"-")));
                        jcList.add(new CodeNameEntity("检测人：　　　",StrUtils.getDev(taskSpInfo.getDjzlxx().getJcryxm(),"-")));
                        // Only the result row in this list carries the extra "2" argument.
                        jcList.add(new CodeNameEntity("检测结果：　　",StrUtils.getDev(StrUtils.getJcJgText(taskSpInfo.getDjzlxx().getJg()),"-") ,"2"));

                        // For example, yjlx "kkjcyx" appends the checkpoint name and area, so the
                        // test list has seven rows instead of five.
                        if (!TextUtils.isEmpty(yjlx) && yjlx.equals("kkjcyx") ) {
                            jcList.add(new CodeNameEntity("检测卡口：　　",StrUtils.getDev(taskSpInfo.getDjzlxx().getKkMc(),"-")));
                            jcList.add(new CodeNameEntity("卡口所在地区：",StrUtils.getDev(taskSpInfo.getDjzlxx().getKkszdq(),"-")));
                        }

                        // 设置 RecyclerView 的 Adapter
                        CodeNameComListAdapter jcListAdapter = new CodeNameComListAdapter(DuJiaYjInfoActivity.this, jcList);
                        binding.recycleJc.setAdapter(jcListAdapter);
                    }
                } else {
                    XToastUtil.showToast(DuJiaYjInfoActivity.this, response.getErrorInfo());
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
    public void onClick(View v) {
        // Submit only posts the event and closes; nothing is sent to the server.
        if (v.getId() == R.id.bt_submit) {
            EventBus.getDefault().post(new TaskSpListEntity());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the toolbar arrow and the submit button; other keys
        // keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            EventBus.getDefault().post(new TaskSpListEntity());
            finish();

            return false; // 返回false表示不再向父类传递事件，即拦截返回键事件
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
