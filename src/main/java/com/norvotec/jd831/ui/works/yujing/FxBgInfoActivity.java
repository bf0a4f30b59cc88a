/*
 * Shows the details of one risk-level change: the record number and change time arrive as intent
 * extras, and the rest comes from the server. initView stores the extras and prepares the list,
 * then getData requests the record with the cached token and fills two views. One is a label/value
 * list of who changed the level, their unit, their phone, the before and after levels, the time
 * and a remark. The other is a grid of attached files.
 */
package com.norvotec.jd831.ui.works.yujing;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.adapter.CodeNameComListAdapter;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.FxbgInfoEntity;
import com.norvotec.jd831.databinding.ActivityYjFxbgInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class FxBgInfoActivity extends XBaseActivity<ActivityYjFxbgInfoBinding> {

    /**
     * Record number read from the "bh" extra in initView; getData puts it in the query, so
     * initView must run first.
     */
    private String rwbh;
    /**
     * Change time taken from the intent rather than the response, shown as-is in the time row.
     */
    private String time;


    @Override
    public void getData() {
        // The token cached under "params_token" goes into the query alongside the record number.
        String token =  XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("fxdjbgBh="), rwbh, token);
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/yj/fxdjxgXx?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<FxbgInfoEntity> data  = new Gson().fromJson(result, new TypeToken<XResultData<FxbgInfoEntity>>(){}.getType());
                // The views are filled only when status is 0 and a body is present; any other
                // reply leaves the screen empty without a message.
                if (data.getStatus() == 0){
                    if (data.getData() != null){
                        ArrayList<CodeNameEntity> codeNameList = new ArrayList<>();
                        // Labels are padded with full-width spaces so the values line up in one
                        // column; "所属单位：" plus three spaces matches the width of "风险修改人员：" plus
                        // one.
                        codeNameList.add(new CodeNameEntity("风险修改人员："+"　", data.getData().getFxxgry()));
                        codeNameList.add(new CodeNameEntity("所属单位："+"　　　", data.getData().getSsdw()));
                        codeNameList.add(new CodeNameEntity("联系电话："+"　　　", data.getData().getLxdh(), "1"));
                        // The before and after levels are objects, so their display names are read
                        // through getName().
                        codeNameList.add(new CodeNameEntity("变更前风险等级：", data.getData().getBgqfxdj().getName()));
                        codeNameList.add(new CodeNameEntity("变更后风险等级：", data.getData().getBghfxdj().getName()));
                        codeNameList.add(new CodeNameEntity("变更时间："+"　　　", time));
                        codeNameList.add(new CodeNameEntity("备注："+"　　　　　", data.getData().getBz()));

                        binding.mRecycle.setAdapter(new CodeNameComListAdapter(FxBgInfoActivity.this, codeNameList));
                        // Attachments go to a separate grid, independent of the label/value list.
                        binding.gridFj.setAdapter(new FileAllTypeAdapter(FxBgInfoActivity.this, data.getData().getFj()));
                    }
                }

            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        rwbh = getIntent().getStringExtra("bh");
        time = getIntent().getStringExtra("time");
        // The list needs a layout manager before getData sets its adapter.
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public ActivityYjFxbgInfoBinding getViewBinding() {
        return ActivityYjFxbgInfoBinding.inflate(getLayoutInflater());
    }

}
