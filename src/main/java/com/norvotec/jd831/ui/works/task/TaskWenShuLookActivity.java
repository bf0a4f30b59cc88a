/*
 * Shows one decision document: it fetches a list of WenShuEntity for a number and status, takes
 * the first entry and fills the title, number, office, date and a long body built from its fields.
 * initView copies the intent extras "bh" and "ryzt" into bh and ryyjzt, which getData then uses to
 * build the query. That query is passed through StringHelper with the cached token, prefixed with
 * the host and sent as a GET behind a loading dialog. A non-zero status shows the server's error
 * text in a toast. Null data, an empty list or a null first entry leave all views unchanged.
 */
package com.norvotec.jd831.ui.works.task;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.WenShuEntity;
import com.norvotec.jd831.databinding.ActivityWenShuBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class TaskWenShuLookActivity extends XBaseActivity<ActivityWenShuBinding> {

    /**
     * The "" default is replaced in initView; a missing extra makes it null, which is appended as
     * "null".
     */
    String bh = "";
    /**
     * Filled from extra "ryzt", not "ryyjzt".
     */
    String ryyjzt;


    @Override
    public void getData() {
        String cacheKey = XShareCacheUtils.getInstance().getString("params_token");
        // Builds "bh=<bh>&ryyjzt=" and lets the helper append ryyjzt using the cached token.
        String params = StringHelper.appendEncrypted(new StringBuilder("bh=").append(bh).append("&ryyjzt="), ryyjzt, cacheKey);
        String url = "/personinfo/dbdxdryws?query=";
        // Prefixes the host and "/personinfo/dbdxdryws?query=" to the built parameters.
        url = StringHelper.appendHostUrlAndTwo(new StringBuilder(), url, params);
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {

            @Override
            public void onSuccess(String repsonse) {
                XResultData resultData = new Gson().fromJson(repsonse, new TypeToken<XResultData<List<WenShuEntity>>>() {
                }.getType());
                // Status 0 renders the document; any other status shows errorInfo as a toast.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null && ((List<WenShuEntity>) resultData.getData()).size() > 0) {
                        // Only the first entry is shown; any further entries are ignored.
                        if (((List<WenShuEntity>) resultData.getData()).get(0) != null) {
                            WenShuEntity item = ((List<WenShuEntity>) resultData.getData()).get(0);
                            binding.tvGajgMc.setText(item.getGonganmingcheng());
                            binding.tvWsMc.setText(item.getTypeStr()+" 决定书");
                            binding.tvWsNum.setText(item.getWenshuwenhao());
                            // The body joins fields in a fixed order with labels, repeating
                            // typeStr in several sentences; a null getter shows as "null" in the
                            // text.
                            String info = "违法行为人 " + item.getXingming()
                                    + " 性别 " + item.getSex()
                                    + " 年龄 " + item.getAge()
                                    + " 出生日期 " + item.getBirthDay()
                                    + " 身份证号 " + item.getZhengjianhaoma()
                                    + " 工作单位 " + item.getGongzuodanwei()
                                    + " 现住址 " + item.getXianzhuzhi()
                                    + " 户籍所在地" + item.getHujisuozaidi()
                                    + "\n\n　　现查明" + item.getWeifashishi() + "等事实。   "
                                    + "\n\n　　根据" + item.getZelingyiju() + "，决定责令违法行为人接受" + item.getTypeStr() + item.getQixian() + "年（自" + item.getBeginDate() + "至" + item.getEndDate() + "）"
                                    + "\n\n　　自收到本决定书之日起十五日内持本决定书到" + item.getTypeStr() + "执行地报道，否则视为拒绝接受" + item.getTypeStr() + "。"
                                    + "被责令接受" + item.getTypeStr() + "人员在" + item.getTypeStr() + "过程中应当根据公安机关的要求，定期接受检测。"
                                    + "\n\n　　如不服本决定，可以在收到本决定书之日起六十日内向" + item.getGonganmingcheng() + "申请行政复议或者在六个月内依法向" + item.getSusongjiguan() + "提起行政诉讼。"
                                    + "执行地社区名称及地址" + item.getZhixingshequ() + "（地址：" + item.getShequdizhi() + "）";
                            binding.tvWsInfo.setText(info);
                            // The office name appears both in the header and as the signing unit.
                            binding.tvWsDw.setText(item.getGonganmingcheng());
                            binding.tvWsTime.setText(item.getTianfaDate());
                        }
                    }
                }else {
                    XToastUtil.showToast(TaskWenShuLookActivity.this,resultData.getErrorInfo());
                }
            }

            // Request failures are ignored, so the views keep their layout defaults.
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        ryyjzt = getIntent().getStringExtra("ryzt");
    }

    @Override
    public ActivityWenShuBinding getViewBinding() {
        return ActivityWenShuBinding.inflate(getLayoutInflater());
    }
}
