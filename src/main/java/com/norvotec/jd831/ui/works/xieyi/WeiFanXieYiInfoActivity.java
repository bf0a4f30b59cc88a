/*
 * Shows the details of one violation-agreement record and the person it belongs to, and can host
 * an approval panel. initView reads the record id "bh" and the other intent extras, and registers
 * the activity on EventBus. getData fetches the record and fills the views. getUserData fetches
 * the person summary. When the "tag" extra is empty, initListener loads the person using the "pid"
 * extra and wires the right-hand button to open the cancel screen. Otherwise it builds the
 * TaskApprovalFactory panel, and the person id comes from the record response instead. A posted
 * WeiFanXieYiInfoEntity reloads the record, and the "fin" or "pass" approval results close the
 * screen.
 */
package com.norvotec.jd831.ui.works.xieyi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.WeiFanXieYiInfoEntity;
import com.norvotec.jd831.databinding.ActivityWeiFanInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 功能说明：违反协议信息
 */

public class WeiFanXieYiInfoActivity extends XBaseActivity<ActivityWeiFanInfoBinding> {
    /**
     * Each field is filled from an intent extra in initView. bh comes from "id" and peoId from
     * "pid". When tag is set, getData later overwrites peoId with the person number from the
     * record.
     */
    private String bh, peoId, ryyxEdit, tag, taskId, key, aid, spls;
    private String pro;

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        String title = getIntent().getStringExtra("title");
        // Registration is paired with the unregister in onDestroy; without it EventBus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        // A given title hides the right-hand button, but getData can make it visible again from
        // the record's getSfcx value.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
            binding.base.btRight.setVisibility(View.GONE);
        }
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");

        // The grid has two columns, and getUserData never hands the adapter more than two status
        // entries.
        binding.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void getData() {
        // The cached "params_token" value and bh are passed to StringHelper.appendEncrypted, and
        // the result becomes the "query" parameter of the detail URL.
        String userMsg = XShareCacheUtils.getInstance().getString("params_token");
        String encodeParams = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, userMsg);
        RequestParams mParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/violation/app/wfxy/getWfxyDetail?query=", encodeParams));
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        // The loading dialog is given to XHttpUtils.get for this request, unlike getUserData,
        // which passes null.
        XHttpUtils.get(this, mParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<WeiFanXieYiInfoEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<WeiFanXieYiInfoEntity>>() {
                }.getType());
                // Status 0 is the only success path; any other status shows the error text as a
                // toast. A successful response with null data leaves every view unchanged.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        binding.tvWfDate.setText(xResultData.getData().getWfxysj());
                        binding.tvRemark.setText(xResultData.getData().getBz());
                        // getSfcx of 0 shows the right-hand button and hides ivCheXiao; any other
                        // value does the reverse.
                        if (xResultData.getData().getSfcx() == 0) {
                            binding.base.btRight.setVisibility(View.VISIBLE);
                            binding.ivCheXiao.setVisibility(View.GONE);
                        } else {
                            binding.base.btRight.setVisibility(View.GONE);
                            binding.ivCheXiao.setVisibility(View.VISIBLE);
                        }
                        // getSfyzwfxy equal to 1 selects the linWfYan panel; every other value
                        // selects the linWf panel.
                        if (xResultData.getData().getSfyzwfxy() == 1) {
                            binding.wfInfo.linWfYan.setVisibility(View.VISIBLE);
                            binding.wfInfo.linWf.setVisibility(View.GONE);
                            binding.wfInfo.tvWfShiYan.setText(xResultData.getData().getWfxyss());
                            binding.wfInfo.tvDealYan.setText(xResultData.getData().getClqk());
                            if (xResultData.getData().getYzwfxylx() != null)
                                binding.wfInfo.tvYzwfType.setText(xResultData.getData().getYzwfxylx().getName());
                            binding.wfInfo.tvIsYjPcs.setText(StrUtils.getIsYesNoText(xResultData.getData().getSfPcs()));
                            // The linPcsName row is only made visible when getSfPcs is exactly
                            // "1", for example not for "0" or an empty value.
                            if (!TextUtils.isEmpty(xResultData.getData().getSfPcs()) && xResultData.getData().getSfPcs().equals("1")) {
                                binding.wfInfo.linPcsName.setVisibility(View.VISIBLE);
                                binding.wfInfo.tvYjPcs.setText(xResultData.getData().getPcsmc());
                            }
                        } else {
                            binding.wfInfo.linWf.setVisibility(View.VISIBLE);
                            binding.wfInfo.linWfYan.setVisibility(View.GONE);
                            binding.wfInfo.tvWfShi.setText(xResultData.getData().getWfxyss());
                            binding.wfInfo.tvDeal.setText(xResultData.getData().getClqk());
                            // The type code picks the layout. "2" shows the type row, the out and
                            // return dates and the proof images. "3" shows the type row and the
                            // free text from getQtlx. Any other code shows the name in tvWfType
                            // alone.
                            if (xResultData.getData().getWfxylx() != null) {
                                if (xResultData.getData().getWfxylx().getCode().equals("2")) {
                                    binding.wfInfo.tvWfType.setVisibility(View.GONE);

                                    binding.wfInfo.linType.setVisibility(View.VISIBLE);
                                    binding.wfInfo.tvWflx.setText(xResultData.getData().getWfxylx().getName());
                                    binding.wfInfo.linOut.setVisibility(View.VISIBLE);
                                    binding.wfInfo.linHui.setVisibility(View.VISIBLE);
                                    binding.wfInfo.tvOutTime.setText(xResultData.getData().getWgwcrq());
                                    binding.wfInfo.tvHuiTime.setText(xResultData.getData().getQrhgrq());
                                    binding.wfInfo.linHui.setVisibility(View.VISIBLE);
                                    binding.wfInfo.linZm.setVisibility(View.VISIBLE);
                                    binding.wfInfo.gridImgZm.setAdapter(new ImaVideoShowAdapter(xResultData.getData().getHgzm()));
                                } else if (xResultData.getData().getWfxylx().getCode().equals("3")) {//其他
                                    binding.wfInfo.tvWfType.setVisibility(View.GONE);
                                    binding.wfInfo.linType.setVisibility(View.VISIBLE);
                                    binding.wfInfo.tvWflx.setText(xResultData.getData().getWfxylx().getName());
                                    binding.wfInfo.linOther.setVisibility(View.VISIBLE);
                                    binding.wfInfo.tvOther.setText(xResultData.getData().getQtlx());
                                } else {
                                    binding.wfInfo.tvWfType.setVisibility(View.VISIBLE);
                                    binding.wfInfo.tvWfType.setText(xResultData.getData().getWfxylx().getName());
                                }
                            }
                            // In the non-1 panel the proof image grid is always given the getHgzm
                            // list, whatever the type code.
                            binding.wfInfo.gridImgZm.setAdapter(new ImaVideoShowAdapter(xResultData.getData().getHgzm()));
                        }
                        binding.gridQjs.setAdapter(new ImaVideoShowAdapter(xResultData.getData().getQjs()));
                        // This check runs after the getSfcx one and can override it. For example,
                        // getSfcx 0 with getSfyx "1" ends with the button hidden.
                        if (xResultData.getData().getSfyx() != null && !xResultData.getData().getSfyx().equals("0"))
                            binding.base.btRight.setVisibility(View.GONE);
                        // With a tag, getUserData has not been called yet. It needs the person
                        // number from this response, so it is only started here, after peoId is
                        // set.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = xResultData.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    XToastUtil.showToast(WeiFanXieYiInfoActivity.this, xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }

    /**
     * Loads the person summary for the current peoId without a loading dialog and fills the header
     * and personal-info views. It is called from initListener when tag is empty, or from getData
     * when tag is set.
     */
    private void getUserData() {
        String userMsg = XShareCacheUtils.getInstance().getString("params_token");
        String encodeParams = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, userMsg);
        RequestParams mParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", encodeParams));
        mParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        mParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, mParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        XImageUtils.load(mContext, xResultData.getData().getXp(), binding.ivHead, R.mipmap.ic_def_head);
                        binding.tvName.setText(xResultData.getData().getXm());
                        // Lists longer than two are cut to their first two entries with subList.
                        // For example, five statuses show two. Null or empty lists go to the
                        // adapter unchanged.
                        if (xResultData.getData().getRyejzt() != null && xResultData.getData().getRyejzt().size() > 0) {
                            if (xResultData.getData().getRyejzt().size() > 2)
                                binding.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(WeiFanXieYiInfoActivity.this, xResultData.getData().getRyejzt().subList(0, 2)));
                            else
                                binding.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(WeiFanXieYiInfoActivity.this, xResultData.getData().getRyejzt()));
                        } else {
                            binding.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(WeiFanXieYiInfoActivity.this, xResultData.getData().getRyejzt()));
                        }
                        if (xResultData.getData().getXbdm() != null) {
                            // The text is the getXbdm name, followed by two spaces and the
                            // getRyyjzt name when that is non-null. With a null getRyyjzt it is
                            // the getXbdm name alone.
                            binding.tvSex.setText(xResultData.getData().getXbdm().getName() + (xResultData.getData().getRyyjzt() != null ? "  " + xResultData.getData().getRyyjzt().getName() : ""));
                        }
                        if (xResultData.getData().getMzdm() != null) {
                            // Each coded field is read only when its object is non-null, and its
                            // name goes through StrUtils.getDev with "无".
                            binding.peo.tvMingZu.setText(StrUtils.getDev(xResultData.getData().getMzdm().getName(), "无"));
                        }
                        TextView mIdTextView = binding.peo.tvIdCard;
                        // Formatting of the ID card number is left to
                        // StringHelpers.showHiddenIdCard, which receives the whole entity and the
                        // target view.
                        StringHelpers.showHiddenIdCard(xResultData.getData(), mIdTextView);

                        binding.peo.tvMobile.setText(xResultData.getData().getLxdh());
                        if (xResultData.getData().getZzmm() != null) {
                            binding.peo.tvZzmm.setText(StrUtils.getDev(xResultData.getData().getZzmm().getName(), "无"));
                        }
                        binding.peo.tvBrith.setText(xResultData.getData().getCsrq());
                        if (xResultData.getData().getXldm() != null) {
                            binding.peo.tvEdu.setText(StrUtils.getDev(xResultData.getData().getXldm().getName(), "无"));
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

    /**
     * Static entry point that forwards to the private click handler of the given activity.
     */
    public static void onCancelClick(WeiFanXieYiInfoActivity activity, View v) {
        activity.onCancelClick(v);
    }

    /**
     * Opens WeiFanCheXiaoActivity with the record id passed under the extra "bh".
     */
    private void onCancelClick(View v) {
        XIntentUtil.redirectToNextActivity(this, WeiFanCheXiaoActivity.class, "bh", bh);
    }

    @Override
    public void initListener() {
        // An empty tag means plain viewing: the person is loaded straight away from the intent id.
        // A non-empty tag switches to approval mode.
        if (TextUtils.isEmpty(tag)) {
            getUserData();
            // The button is relabelled and given a click handler only when ryyxEdit is empty. With
            // ryyxEdit set it may still be shown by getData but does nothing when tapped.
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.chexiao));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_che_hui);
                binding.base.btRight.setOnClickListener(v -> onCancelClick(v));
            }
        } else {
            //待请求数据接口审批流程
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            // The panel views and the key, pro, aid, taskId and tag extras go to
            // TaskApprovalFactory.getSpData. spls goes through StrUtils.getDev with "xieyi".
            // Results come back through onApprovalAction.
            TaskApprovalFactory.getSpData(this,
                    binding.linPopup.ivOnDown,
                    binding.linPopup.recycleSp, //审批流程
                    binding.linPopup.etSpRemark, //备注
                    binding.linPopup.btNo,
                    binding.linPopup.btTg,
                    binding.linPopup.linDspShow,
                    binding.linPopup.linSpth,
                    binding.linPopup.btFangQi,
                    binding.linPopup.btTgEdit,
                    key, pro, aid, taskId, tag, StrUtils.getDev(spls, "xieyi"), this::onApprovalAction);
        }
    }

    /**
     * Static entry point that forwards an approval result to the given activity's private handler.
     */
    public static void onResultReceived(WeiFanXieYiInfoActivity activity, String action) {
        activity.onApprovalAction(action);
    }

    private void onApprovalAction(String action) {
        // "fin" only closes the screen. "pass" first posts an empty TaskSpListEntity so
        // subscribers can react, then closes. Any other action string is ignored.
        switch (action) {
            case "fin":
                finish();
                break;
            case "pass":
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister runs after the base class's onDestroy and undoes the registration from
        // initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because getData updates views. The entity's contents are
     * ignored: any non-null instance triggers a full reload of the record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiFanXieYiInfoEntity entity) {
        if (entity != null) {
            getData();
        }
    }

    /**
     * The inflated binding is what the base class exposes as the binding field used throughout
     * this activity.
     */
    @Override
    public ActivityWeiFanInfoBinding getViewBinding() {
        return ActivityWeiFanInfoBinding.inflate(getLayoutInflater());
    }
}
