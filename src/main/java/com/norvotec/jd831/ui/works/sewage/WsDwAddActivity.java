/*
 * Lets the user create or edit a sewage sampling point and submit it to the server. initView reads
 * the intent extras first, so the edit flag, task number and sampling type are set before getData
 * and the click handlers use them. An empty edit extra means add mode, where getData asks the
 * server for a new point number; otherwise it fills the form from the passed info entity. Type,
 * jurisdiction and location come from a dictionary dialog, an area picker and a map screen whose
 * result arrives as an EventBus event. postData validates the form, encrypts the JSON body and
 * posts it, then either opens a task screen or posts through StringHelper.postTalkList, and
 * closes.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.MapChoiceEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.WsDwMagListEntity;
import com.norvotec.jd831.bean.WsRwInfoEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiDwAddBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

@SuppressLint("NonConstantResourceId")
public class WsDwAddActivity extends XBaseActivity<ActivityWuShuiDwAddBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onCydTypeChosen(WsDwAddActivity activity, BaseZiDianDialog dialog) {
        // Runs the same handling as the dialog's own listener set in showTypeDialog, storing the
        // chosen code and updating tvCydType.
        activity.applyTypeDialogResult(dialog);
    }

    /**
     * Any non-empty value switches the title, the source of the form values and the submit URL
     * from add to edit.
     */
    private String edit;
    /**
     * Sent as bh; in add mode it stays null until the number request succeeds, which postData
     * checks before submitting.
     */
    private String cydId;
    /**
     * From the bh extra; when non-empty it is sent as rwBh and a successful submit opens a task
     * screen instead of posting the list event.
     */
    private String taskBh;
    /**
     * Sent as xzqhdm and lx; set either by the pickers or, in edit mode, from the info entity.
     */
    private String xzqhdm, cydTypeCode;
    /**
     * Read only after a successful submit with a task number: "1" and "3" open TaskWsAddActivity,
     * "2" opens TaskWsHhAddActivity.
     */
    private String cylx;
    private String cyFs;


    /**
     * The list comes from the ws_cyd_lx dictionary request in onClick, and the selection is
     * written back through applyTypeDialogResult.
     */
    private void showTypeDialog(List list) {
        // 弹出采样点类型字典选择框
        BaseZiDianDialog baseZiDianDialog = new BaseZiDianDialog(this, (ArrayList) list);
        baseZiDianDialog.setOnClickDataListener(() -> applyTypeDialogResult(baseZiDianDialog));
        baseZiDianDialog.show();
    }

    /**
     * The value returned by StringHelper.applyDictSelection becomes the code later sent as lx.
     */
    private void applyTypeDialogResult(BaseZiDianDialog baseZiDianDialog) {
        // 获取BaseZiDianDialog的数据和文本
        cydTypeCode = StringHelper.applyDictSelection(baseZiDianDialog, binding.tvCydType);
    }

    /**
     * Callback of the area picker: the code taken from the codes list is kept for submission, and
     * the names are joined by StrUtils for the jurisdiction view.
     */
    private void applyPickedArea(List<String> names, List<String> codes) {
        // 设置xzqhdm为codes列表的最后一个元素
        String lastCode = (String) ProviderHelpers.getWithOffset(codes, -1);
        xzqhdm = lastCode;

        // 更新UI显示区域文本
        String areaText = StrUtils.listToStringText(names);
        binding.tvSsxq.setText(areaText);
    }

    /**
     * Used in edit mode only; it shows the resolved area names but leaves xzqhdm as already read
     * from the info entity.
     */
    private void updateAreaText(List<AreaEntity> areaList) {
        String areaText = StrUtils.getShowAreaListText(areaList);
        binding.tvSsxq.setText(areaText);
    }

    /**
     * Used in add mode for users whose xzqhdj is "5", who cannot open the area picker, so their
     * own area is filled in automatically.
     */
    private void applyAreaEntities(List<AreaEntity> areaList) {
        // 获取areaList列表的最后一个元素的区域代码
        String getXzqhdm = ((AreaEntity) ProviderHelpers.getWithOffset(areaList, -1)).getXzqhdm();
        xzqhdm = getXzqhdm;

        // 设置 tvSsxq 的显示文本为区域列表的文本表示
        String areaText = StrUtils.getShowAreaListText(areaList);
        binding.tvSsxq.setText(areaText);
    }


    /**
     * Validation runs after the URL and headers are built; each failed check shows a toast and
     * returns before the button is touched or any request is sent.
     */
    private void postData() {
        String url;
        // Example: no edit extra gives /sewage/cyd/xz, while edit="1" gives /sewage/cyd/xg.
        if (TextUtils.isEmpty(edit)) {
            url = "/sewage/cyd/xz";
        } else {
            url = "/sewage/cyd/xg";
        }
        String finalUrl = StringHelper.appendHostUrl(new StringBuilder(), url);
        RequestParams params = new RequestParams(finalUrl);
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");
        // Only add mode can lack a number, when the /sewage/cyd/xz/bh request failed or has not
        // answered; edit mode takes cydId from the info entity.
        if (TextUtils.isEmpty(edit) && TextUtils.isEmpty(cydId)) {
            XToastUtil.showToast(this, "采样点编号获取失败");
            return;
        }
        if (StringHelper.isEditTextEmpty(binding.etCydName)) {
            XToastUtil.showToast(this, "请输入采样点名称");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvCydType)) {
            XToastUtil.showToast(this, "请选择采样点类型");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvSsxq)) {
            XToastUtil.showToast(this, "请选择所属辖区");
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvDwDz)) {
            XToastUtil.showToast(this, "请选择点位信息");
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("bh", cydId);
            object.put("mc", binding.etCydName.getText().toString());
            object.put("lx", cydTypeCode);
            // sjLy is always sent as the constant "3" from this screen.
            object.put("sjLy", "3");
            object.put("dz", binding.tvDwDz.getText().toString());
            object.put("jd", binding.tvDwJd.getText().toString());
            object.put("wd", binding.tvDwWd.getText().toString());
            object.put("xzqhdm", xzqhdm);
            // rwBh is left out entirely, not sent empty, when no task number was passed.
            if (!TextUtils.isEmpty(taskBh)) {
                object.put("rwBh", taskBh);
            }
        } catch (JSONException e) {
        }

        // The helper is given the submit button with false and the params_token key; onFailed and
        // onFinished set the button enabled again. The returned string is what SM2Utils.encrypt
        // uses on the JSON text.
        String gettoken = ProviderHelpers.setEnabledGetString(binding.btSubmit, false, "params_token");
        String encodedata = SM2Utils.encrypt(gettoken, object.toString());


        Dialog dialog = DialogUtils.showLoadDialog(this, this.getString(R.string.submiting));
        XHttpUtils.postJson(this, params, encodedata, dialog, true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                XResultData<?> resultData = gson.fromJson(s, new TypeToken<XResultData>() {
                }.getType());
                // Status 0 means success; any other status shows the server's error text and keeps
                // the screen open for correction.
                if (resultData.getStatus() == 0) {
                    // With a task number, the new point's number, name, address and area are
                    // handed to the next task screen along with the from extra.
                    if (!TextUtils.isEmpty(taskBh)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bh", taskBh);
                        bundle.putString("tag", "tag");
                        StringHelper.putTextIntoBundle(binding.tvDwDz,bundle,"dz" );
                        bundle.putString("mc", binding.etCydName.getText().toString()); //采样点名称
                        bundle.putString("xzqhdm",xzqhdm);
                        bundle.putString("xzbh",cydId);
                        bundle.putString("from",getIntent().getStringExtra("from"));
                        // Example: cylx "1" also forwards the qybh, qyKssj and qyJssj extras to
                        // TaskWsAddActivity; "3" opens the same screen without them; any other
                        // value opens nothing, but the activity still finishes.
                        if (cylx.equals("1")){
                            bundle.putString("qybh",getIntent().getStringExtra("qybh"));
                            bundle.putString("qyKssj",getIntent().getStringExtra("qyKssj"));
                            bundle.putString("qyJssj",getIntent().getStringExtra("qyJssj"));
                            XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class,bundle);

                        }else if (cylx.equals("2")){
                            XIntentUtil.redirectToNextActivity(mContext,TaskWsHhAddActivity.class,bundle);

                        }else if (cylx.equals("3")){
                            XIntentUtil.redirectToNextActivity(mContext, TaskWsAddActivity.class,bundle);

                        }

                    } else {
                        if (TextUtils.isEmpty(edit)) {
                            XToastUtil.showToast(WsDwAddActivity.this, getString(R.string.add_sucess));
                            // Add and edit success post the same event; only the toast text
                            // differs.
                            StringHelper.postTalkList(EventBus.getDefault());
                        } else {
                            XToastUtil.showToast(WsDwAddActivity.this, getString(R.string.edit_sucess));
                            StringHelper.postTalkList(EventBus.getDefault());
                        }

                    }
                    // Finishing here covers both branches, so the form closes after the redirect
                    // or after the list event.
                    finish();
                } else {
                    XToastUtil.showToast(WsDwAddActivity.this, resultData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
                // Enabling the button here as well as in onFailed lets the user submit again once
                // the request ends.
                binding.btSubmit.setEnabled(true);
            }
        });
    }

    @Override
    public void getData() {
        // In add mode the number request and the area prefill run independently, and either may
        // finish first.
        if (TextUtils.isEmpty(edit)) {
            String getUrl = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/cyd/xz/bh");
            RequestParams requestParams = new RequestParams(getUrl);
            Dialog loading = DialogUtils.showLoadDialog(this, "");
            XHttpUtils.get(this, requestParams, loading, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String s) {
                    Gson gson = new Gson();
                    XResultData<?> resultData = gson.fromJson(s, new TypeToken<XResultData<String>>() {
                    }.getType());
                    if (resultData.getStatus() == 0) {
                        // The data is stored both as the bh to submit and as the displayed number.
                        cydId = (String) resultData.getData();
                        binding.tvCyNum.setText((String) resultData.getData());
                    } else {
                        XToastUtil.showToast(WsDwAddActivity.this, "采样点编号获取失败");
                    }
                }

                // A failed request leaves cydId null, so postData stops with the number-fetch
                // toast.
                @Override
                public void onFailed(int errCode, String msg) {
                }

                @Override
                public void onFinished() {
                }
            });

            LoginEntity userInfo = UserInfoUtils.getUserInfo();
            if (userInfo != null) {
                // Level "5" users get their own area filled in here because onClick refuses them
                // the area picker.
                if (!TextUtils.isEmpty(userInfo.getXzqhdj()) && userInfo.getXzqhdj().equals("5")) {
                FactoryUtils.getCodeAreaName(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), areaList -> applyAreaEntities(areaList));
            }
            }


        } else {

            // In edit mode every form value comes from the info extra; if it is missing, the form
            // stays empty.
            WsDwMagListEntity info = (WsDwMagListEntity) getIntent().getSerializableExtra("info");
            if (info != null) {
                cydId = info.getBh();
                binding.tvCyNum.setText(info.getBh());
                xzqhdm = info.getXzqhdm();

                binding.tvCydType.setText(info.getLxs());
                cydTypeCode = info.getLx();

                binding.tvDwDz.setText(info.getDz());
                binding.tvDwJd.setText(info.getJd());
                binding.tvDwWd.setText(info.getWd());
                binding.etCydName.setText(info.getMc());
                // Only the display text is resolved remotely; xzqhdm was already set from info
                // above.
                FactoryUtils.getCodeAreaName(this, info.getXzqhdm(), areaList -> updateAreaText(areaList));

            }

        }
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
        binding.tvSsxq.setOnClickListener(this);
        binding.tvCydType.setOnClickListener(this);
        binding.btDwDz.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Registration has to happen before the map screen is opened so its MapChoiceEntity result
        // can reach onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        edit = getIntent().getStringExtra("edit");
        taskBh = getIntent().getStringExtra("bh");
        cylx = getIntent().getStringExtra("cylx");
        cyFs = getIntent().getStringExtra("cyFs");
        // Only the labels change for edit mode; the form is filled in getData.
        if (!TextUtils.isEmpty(edit)) {
            setTitle(getString(R.string.edit_dw));
            binding.tvDwT.setText(getString(R.string.edit_dingwei));

        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            // postData runs only when ButtonUtils.isFastClick returns true.
            if (ButtonUtils.isFastClick()) {
                postData();
            }

        } else if (view.getId() == R.id.tv_ssxq) {
            LoginEntity userInfo = UserInfoUtils.getUserInfo();
            // Example: xzqhdj "3" opens the picker rooted at the user's own area code, while "5",
            // an empty level or no logged-in user shows the restriction toast.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getXzqhdj()) && !userInfo.getXzqhdj().equals("5")) {
                AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
                areaPickerViewDialog.show();
                areaPickerViewDialog.setAreaPickerViewCallback((names, codes) -> applyPickedArea(names, codes));
            }else {
                XToastUtil.showToast(this,"您只能查看当前辖区内容");
            }


        } else if (view.getId() == R.id.tv_cyd_type) {
            // The dictionary list is fetched on every tap and then handed to showTypeDialog.
            FactoryUtils.getBaseDataType(this, "ws_cyd_lx", list -> showTypeDialog(list));

        } else if (view.getId() == R.id.bt_dw_dz) {
            // No result is awaited here; the chosen place comes back through the MapChoiceEntity
            // event.
            XIntentUtil.redirectToNextActivity(this, WsMapPickerActivity.class);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in initView, so the destroyed activity stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WsRwInfoEntity eventEntity) {
        // Any non-null event of this type closes the screen.
        if (eventEntity != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity eventEntity) {
        if (eventEntity != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapChoiceEntity eventEntity) {
        if (eventEntity != null) {
            binding.tvDwDz.setText(eventEntity.getAddress());
            // Latitude goes to tvDwWd and longitude to tvDwJd; postData sends them as wd and jd.
            binding.tvDwWd.setText(eventEntity.getLat() + "");
            binding.tvDwJd.setText(eventEntity.getLon() + "");
        }
    }

    @Override
    public ActivityWuShuiDwAddBinding getViewBinding() {
        return ActivityWuShuiDwAddBinding.inflate(getLayoutInflater());
    }
}
