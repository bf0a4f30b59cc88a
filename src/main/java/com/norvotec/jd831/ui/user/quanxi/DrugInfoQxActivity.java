/*
 * Loads one person's record for the id passed in the intent and fills a detail screen with their
 * name, the responsible contact's name and phone, a masked ID number and phone, and a header image
 * and background picked from a level code. The GET query is built from that id plus a token read
 * from the shared cache. The success callback stores the raw phone numbers in fields that the help
 * and line buttons later read to open a call dialog. The info and list buttons pass the same id on
 * to the next screens.
 */
package com.norvotec.jd831.ui.user.quanxi;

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
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.databinding.ActivityDrugQxInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class DrugInfoQxActivity extends XBaseActivity<ActivityDrugQxInfoBinding> implements View.OnClickListener {

    /**
     * Taken from the "id" extra. It is sent as the xyrbh query value and forwarded under "id" to
     * both follow-up screens.
     */
    private String peoId;

    /**
     * Set only in the success callback: yyjzbhOne gets the first list entry's yjztbh, and yyjzbh
     * gets the first entry whose status sjCode is "1".
     */
    private String yyjzbhOne;
    private String yyjzbh;
    /**
     * Unmasked numbers kept for dialing. They stay null until a successful response supplies them.
     */
    private String lxdh;
    private String fzrdh;

    @Override
    public void initView() {
        // getStringExtra returns null when the intent carries no "id".
        peoId = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {
       
        binding.ivBack.setOnClickListener(this);
        binding.btLine.setOnClickListener(this);
        binding.btHelp.setOnClickListener(this);
        binding.btInfo.setOnClickListener(this);
        binding.btZq.setOnClickListener(this);
    }

    @Override
    public void getData() {

        // The token stored under "params_token" is joined with the id into the query text by
        // StringHelper.
        String paramsToken = XShareCacheUtils.getInstance().getString("params_token");

        String params = StringHelper.appendWithToken(new StringBuilder("xyrbh="), peoId, paramsToken);

        String httpUrlAndTwo = StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", params);

        RequestParams request = new RequestParams(httpUrlAndTwo);
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");
        request.addHeader("Origin-Content-Type", "application/json");
        
        // The load dialog is created when the call is made. onFailed and onFinished do nothing
        // here, so after a failed request the labels keep their layout text and both phone fields
        // stay null.
        XHttpUtils.get(this, request, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> baseEntity = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());

                // Only status 0 with non-null data changes the screen. Any other outcome leaves
                // everything untouched.
                if (baseEntity.getStatus() == 0) {
                    if (baseEntity.getData() != null) {
                        binding.tvName.setText(baseEntity.getData().getXm());
                        // Name and phone go into a single label as name(phone), each passed
                        // through getDev with "无" as the second argument.
                        binding.tvHelp.setText(StrUtils.getDev(baseEntity.getData().getFzrxm(), "无") + "(" + StrUtils.getDev(baseEntity.getData().getFzrdh(), "无") + ")");
                        fzrdh = baseEntity.getData().getFzrdh();

                        // yyjzbhOne always takes entry 0. The loop skips null entries and entries
                        // with no status, and stops at the first sjCode of "1". For example, with
                        // entries whose sjCodes are "0", "1", "1", yyjzbhOne is the first entry's
                        // yjztbh and yyjzbh the second's.
                        if (baseEntity.getData().getYjztbhList() != null && baseEntity.getData().getYjztbhList().size() > 0) {
                            yyjzbhOne = baseEntity.getData().getYjztbhList().get(0).getYjztbh();
                            for (int i = 0; i < baseEntity.getData().getYjztbhList().size(); i++) {
                                if (baseEntity.getData().getYjztbhList().get(i) != null) {
                                    if (baseEntity.getData().getYjztbhList().get(i).getRyyjzt() != null) {
                                        if (baseEntity.getData().getYjztbhList().get(i).getRyyjzt().getSjCode().equals("1")) {
                                            yyjzbh = baseEntity.getData().getYjztbhList().get(i).getYjztbh();
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // Only the masked forms are displayed, and the raw lxdh is saved next for
                        // the call dialog.
                        binding.tvIdCard.setText(StrUtils.getDev(StrUtils.hideIdCard(baseEntity.getData().getZjhm()), "无"));
                        binding.tvPhone.setText(StrUtils.getDev(StrUtils.hidePhoneNum(baseEntity.getData().getLxdh()), "无"));
                        lxdh = baseEntity.getData().getLxdh();

                        // Code "1" uses ic_lvma/ic_qx_lv, "2" ic_huangma/ic_qx_huang, and both "3"
                        // and "4" ic_hongma/ic_qx_hong. Any other code, or a missing fxdj, falls
                        // back to the "1" images.
                        if (baseEntity.getData().getFxdj() != null) {
                            String fzdjCode = baseEntity.getData().getFxdj().getCode();

                            if (fzdjCode.equals("1")) {
                                binding.ivHead.setImageResource(R.mipmap.ic_lvma);
                                binding.linBg.setBackgroundResource(R.mipmap.ic_qx_lv);
                            } else if (fzdjCode.equals("2")) {
                                //黄码
                                binding.ivHead.setImageResource(R.mipmap.ic_huangma);
                                binding.linBg.setBackgroundResource(R.mipmap.ic_qx_huang);
                            } else if (fzdjCode.equals("3")) {
                                //红码
                                binding.ivHead.setImageResource(R.mipmap.ic_hongma);
                                binding.linBg.setBackgroundResource(R.mipmap.ic_qx_hong);
                            } else if (fzdjCode.equals("4")) {
                                //红码
                                binding.ivHead.setImageResource(R.mipmap.ic_hongma);
                                binding.linBg.setBackgroundResource(R.mipmap.ic_qx_hong);
                            } else {
                                binding.ivHead.setImageResource(R.mipmap.ic_lvma);
                                binding.linBg.setBackgroundResource(R.mipmap.ic_qx_lv);
                            }
                        } else {
                            binding.ivHead.setImageResource(R.mipmap.ic_lvma);
                            binding.linBg.setBackgroundResource(R.mipmap.ic_qx_lv);
                        }

                    }
                }
            }

            @Override
            public void onFailed(int code, String errorInfo) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Static entry point that forwards to callFzrPhone. The number dialed comes from the fzrdh
     * field, not from title or content.
     */
    public static void onPrimaryResult(DrugInfoQxActivity activity, String title,String content) {
        activity.callFzrPhone(title, content);
    }

    /**
     * Its (title, content) signature lets it be passed as a method reference to
     * DialogUtils.showCallDialog.
     */
    private void callFzrPhone(String title,String content){
        XTelUtils.callPhone(DrugInfoQxActivity.this, fzrdh);
    }

    /**
     * Static entry point that forwards to callLxPhone, which dials the stored lxdh.
     */
    public static void onSecondaryResult(DrugInfoQxActivity activity, String title,String content) {
        activity.callLxPhone(title, content);
    }

    private void callLxPhone(String title,String content){
        XTelUtils.callPhone(DrugInfoQxActivity.this, lxdh);
    }


    @Override
    public ActivityDrugQxInfoBinding getViewBinding() {
        return ActivityDrugQxInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.bt_help) {
            // The help button tests the stored fzrdh itself, so it shows the toast until a
            // response has set a non-empty number.
            if (!TextUtils.isEmpty(fzrdh)){
                DialogUtils.showCallDialog(this, fzrdh, DrugInfoQxActivity.this::callFzrPhone);
            }else {
                XToastUtil.showToast(this, "暂无电话");
            }
        } else if (view.getId() == R.id.bt_line) {
            // The line button tests the tvPhone label rather than lxdh. It goes ahead only when
            // the label is non-empty and is not "无", the second argument given to getDev when
            // tvPhone was filled.
            if (!StringHelper.isTextViewEmpty(binding.tvPhone) && !binding.tvPhone.getText().toString().equals("无")) {
                DialogUtils.showCallDialog(this, lxdh, DrugInfoQxActivity.this::callLxPhone);
            } else {
                XToastUtil.showToast(this, "暂无电话");
            }
        } else if (view.getId() == R.id.bt_info) {
            Bundle bundle = new Bundle();
            // Passed under "id", the key GuanKZqQxListActivity reads in its initView.
            bundle.putString("id", peoId);
            XIntentUtil.redirectToNextActivity(this, PeopleInfoQxActivity.class, bundle);
        } else if (view.getId() == R.id.bt_zq) {
            Bundle bundle = new Bundle();
            bundle.putString("id", peoId);
            XIntentUtil.redirectToNextActivity(this, GuanKZqQxListActivity.class, bundle);
        }
    }
}
