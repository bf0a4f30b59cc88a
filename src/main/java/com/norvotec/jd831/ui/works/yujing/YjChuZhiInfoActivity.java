/*
 * Shows how a warning task was handled. initView reads the task number, warning type, push state
 * and title from intent extras, and getData fetches the handling detail for that task number. On
 * success it fills the description, the image, video and attachment grids, and the completer's
 * name and phone. For warning type "tsfyjl" it also fills the lower status section according to
 * tscz. The call button reads the phone shown on screen, confirms through a dialog and then dials.
 */
package com.norvotec.jd831.ui.works.yujing;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.bean.ChuZhiEntity;
import com.norvotec.jd831.databinding.ActivityYjCzInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 预警-任务处置信息
 */
public class YjChuZhiInfoActivity extends XBaseActivity<ActivityYjCzInfoBinding> {

    /**
     * rwbh is the "bh" extra sent as the request's rwbh. yjlx decides whether the status section
     * is used, and tscz picks its "1", "2" or "3" layout.
     */
    private String rwbh, yjlx,tscz;

    @Override
    public void initView() {
        rwbh = getIntent().getStringExtra("bh");
        yjlx = getIntent().getStringExtra("yjlx");
        //tsfy 1保持 2结束 3暂停
        tscz = getIntent().getStringExtra("tscz");
        binding.tvInfo.setText(getIntent().getStringExtra("title"));

        // isEmpty runs first, so a missing "yjlx" extra skips the branch instead of calling equals
        // on null.
        if (!TextUtils.isEmpty(yjlx)&&yjlx.equals("tsfyjl")){
            // This always uses the "2" layout, so all end-related rows start visible. onSuccess
            // hides them again when tscz is "1" or "3".
            fromDataOnPage("2");
            binding.tvInfo.setText("处置结果");
        }else {
            binding.tvInfo.setText(getIntent().getStringExtra("title"));
        }
    }

    /**
     * type must not be null. "2" reveals the four end-related rows, "1" and "3" only retitle the
     * reason row, and any other value shows the section with its layout defaults.
     */
    private void fromDataOnPage(String type){
        binding.linData.setVisibility(View.GONE);
        binding.linYwwczl.lin.setVisibility(View.VISIBLE);
        if (type.equals("1")){
            binding.linYwwczl.tvYyTitle.setText("保持原因：　　　　");
        }else if (type.equals("2")){
            binding.linYwwczl.linJs.setVisibility(View.VISIBLE);//结束时间
            binding.linYwwczl.linZl.setVisibility(View.VISIBLE);
            binding.linYwwczl.linJg.setVisibility(View.VISIBLE);
            binding.linYwwczl.linBz.setVisibility(View.VISIBLE);
            //结束原因
            binding.linYwwczl.tvYyTitle.setText("结束原因：　　　　");
        }else if (type.equals("3")){
            binding.linYwwczl.tvYyTitle.setText("暂停原因：　　　　");
        }
    }

    @Override
    public void initListener() {
        // A tap calls the same private handler that the static onCallButtonClick forwards to.
        binding.tvCall.setOnClickListener(view -> onCallClick(view));
    }

    /**
     * Static forwarder with the same effect as a tap on tvCall.
     */
    public static void onCallButtonClick(YjChuZhiInfoActivity activity, View view) {
        activity.onCallClick(view);
    }

    private void onCallClick(View view) {
         // tvCall gets its number from getWcrdh only after a successful fetch, so before that, or
         // when the server sends none, the toast is shown instead of the dialog.
         if (!StringHelper.isTextViewEmpty(binding.tvCall)){
             // The dialog's code and id arguments are passed along but not used; the number
             // dialled is read again from tvCall.
             DialogUtils.showCallDialog(this, binding.tvCall.getText().toString(), (code, id) -> dialPhone(code, id));
        }else {
             XToastUtil.showToast(this, "暂无联系电话");
         }
    }

    public static void dialPhone(YjChuZhiInfoActivity activity, String code, String id) {
        activity.dialPhone(code, id);
    }

    private void dialPhone(String code, String id) {
        // Dials whatever text tvCall holds at this moment.
        XTelUtils.callPhone(this, binding.tvCall.getText().toString());
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The task number and the stored login token are handed to the helper that builds the
        // query value placed after "query=".
        String query = StringHelper.buildQuery(new StringBuilder("rwbh="), rwbh, token);
        RequestParams requestParams = new RequestParams(StringHelper.buildRequestUrl(new StringBuilder(), "/personinfo/app/yj/ywcrwxq?query=", query));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        Dialog dialog = DialogUtils.showLoadDialog(YjChuZhiInfoActivity.this, "");
        XHttpUtils.get(YjChuZhiInfoActivity.this, requestParams, dialog,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        // The TypeToken keeps ChuZhiEntity as the data type, which is why
                        // getData() can be cast to it below.
                        XResultData xResultData = gson.fromJson(result, new TypeToken<XResultData<ChuZhiEntity>>() {
                        }.getType());
                        // Only status 0 with non-null data changes the page; other statuses and
                        // failures (onFailed is empty) leave the layout as initView set it.
                        if (xResultData.getStatus() == 0) {
                            if (xResultData.getData()!=null) {
                                binding.tvCzMs.setText(((ChuZhiEntity) xResultData.getData()).getCzjgms());
                                binding.gridImg.setAdapter(new ImaVideoShowAdapter(((ChuZhiEntity) xResultData.getData()).getCzjgzp()));
                                binding.gridVideo.setAdapter(new ImaVideoShowAdapter(((ChuZhiEntity) xResultData.getData()).getCzjgsp()));
                                binding.gridFj.setAdapter(new FileAllTypeAdapter(YjChuZhiInfoActivity.this, ((ChuZhiEntity) xResultData.getData()).getCzjgfj()));
                                binding.tvZxrName.setText(((ChuZhiEntity) xResultData.getData()).getWcrxm());
                                binding.tvCall.setText(((ChuZhiEntity) xResultData.getData()).getWcrdh());

                                //tsfy 1保持 2结束 3暂停
                                if (!TextUtils.isEmpty(yjlx) && yjlx.equals("tsfyjl")){
                                    // With an empty tscz, the "2" layout stays visible but the
                                    // state, reason and end fields are not filled; only the
                                    // scan-file grid below is set.
                                    if (!TextUtils.isEmpty(tscz)){
                                        // "1" and "3" hide the end time, follow-up, result and
                                        // remark rows that fromDataOnPage("2") made visible.
                                        if (tscz.equals("1")){
                                            binding.linYwwczl.tvZt.setText("保持");
                                            binding.linYwwczl.tvYyTitle.setText("保持原因：　　　　");
                                            binding.linYwwczl.linJs.setVisibility(View.GONE);//结束时间
                                            binding.linYwwczl.linZl.setVisibility(View.GONE);
                                            binding.linYwwczl.linJg.setVisibility(View.GONE);
                                            binding.linYwwczl.linBz.setVisibility(View.GONE);
                                            binding.linYwwczl.tvYy.setText(((ChuZhiEntity) xResultData.getData()).getBcyy());
                                        }else if (tscz.equals("2")){
                                            binding.linYwwczl.tvZt.setText("结束");
                                            binding.linYwwczl.tvYyTitle.setText("结束原因：　　　　");
                                            binding.linYwwczl.tvYy.setText(((ChuZhiEntity) xResultData.getData()).getJsyy());
                                            binding.linYwwczl.tvJssj.setText(((ChuZhiEntity) xResultData.getData()).getJstssj());//结束时间
                                            // jxywwczl 1 shows 是 and 2 shows 否; any other value
                                            // leaves tvSfjxZl as it was.
                                            if (((ChuZhiEntity) xResultData.getData()).getJxywwczl() ==1){
                                                binding.linYwwczl.tvSfjxZl.setText("是");
                                            }else if (((ChuZhiEntity) xResultData.getData()).getJxywwczl() ==2){
                                                binding.linYwwczl.tvSfjxZl.setText("否");
                                            }
                                            binding.linYwwczl.tvFyjg.setText(((ChuZhiEntity) xResultData.getData()).getFyjg());
                                            binding.linYwwczl.tvBz.setText(((ChuZhiEntity) xResultData.getData()).getBz());
                                        }else if (tscz.equals("3")){
                                            binding.linYwwczl.tvZt.setText("暂停");
                                            binding.linYwwczl.tvYyTitle.setText("暂停原因：　　　　");
                                            binding.linYwwczl.linJs.setVisibility(View.GONE);//结束时间
                                            binding.linYwwczl.linZl.setVisibility(View.GONE);
                                            binding.linYwwczl.linJg.setVisibility(View.GONE);
                                            binding.linYwwczl.linBz.setVisibility(View.GONE);
                                            binding.linYwwczl.tvYy.setText(((ChuZhiEntity) xResultData.getData()).getZtyy());
                                        }
                                    }
                                    // Filled for every tscz value, including an empty one, because
                                    // it sits outside the tscz checks.
                                    binding.linYwwczl.gridSmwj.setAdapter(new ImaVideoShowAdapter(((ChuZhiEntity) xResultData.getData()).getSmwj()));
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    @Override
    public ActivityYjCzInfoBinding getViewBinding() {
        return ActivityYjCzInfoBinding.inflate(getLayoutInflater());
    }
}
