/*
 * Shows one person passed in the "info" intent extra, fills in their status names, and lets the
 * user pick an area and a responsible person before submitting a claim. The area picker callbacks
 * store up to five area codes in the Idh fields. The responsible person's text and fzrbh come from
 * one of three sources: getData's logged-in user default, a WorksEntity on the event bus, or the
 * work dialog. postData sends ryBh, fzrbh and the area codes in one encrypted JSON request. On
 * success it posts an empty PeoRLListEntity so the search list reloads, then closes this screen.
 */
package com.norvotec.jd831.ui.user;

import android.text.TextUtils;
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
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.PeoRLListEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WorksEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.databinding.ActivityPeoRenLingInfoBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseWorkDialog;
import com.norvotec.jd831.widget.video.AreaPickerView6Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.ActivityDialogCallback;
import unnamed.CommonHelper;
import unnamed.PeoClaimInfoCallbacks;
import unnamed.PeoClaimInfoClickListener;
import unnamed.StringHelper;
import unnamed.ViewHelper;

/**
 * 描述：认领
 */
public class PeoClaimInfoActivity extends XBaseActivity<ActivityPeoRenLingInfoBinding> {
    /**
     * fzrbh is the id paired with tvZrr's text; every path that sets one of them also sets the
     * other.
     */
    private String fzrbh;
    /**
     * ryBh is the person's bh from the intent extra. It stays null when the extra is missing,
     * which makes getPeoType return without a request.
     */
    private String ryBh;
    /**
     * The five area codes are set only by handleAreaLevelsChanged, and each may be null when the
     * picked path is shorter than its level.
     */
    private String cityIdh;
    private String jieIdh;
    private String quIdh;
    private String shengIdh;
    private String zhenIdh;
    private PeoRLListEntity peoRLListEntity;

    @Override
    public ActivityPeoRenLingInfoBinding getViewBinding() {
        return ActivityPeoRenLingInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        binding.btLogin.setOnClickListener(new PeoClaimInfoClickListener(this, 0));
        binding.tvZrr.setOnClickListener(new PeoClaimInfoClickListener(this, 1));
        binding.tvArea.setOnClickListener(new PeoClaimInfoClickListener(this, 2));
    }

    public static void onSubmitClick(PeoClaimInfoActivity host, View v) {
        host.handleSubmitClick(v);
    }

    /**
     * The button reaches postData only when ButtonUtils.isFastClick returns true, so that check
     * gates every submission from the button.
     */
    private void handleSubmitClick(View v) {
        if (ButtonUtils.isFastClick()) {
            postData();
        }
    }

    @Override
    public void initView() {
        // The extra must be a serialized PeoRLListEntity, and its ID number is shown masked
        // through StrUtils.hideIdCard.
        PeoRLListEntity intentExtra = (PeoRLListEntity) getIntent().getSerializableExtra("info");
        peoRLListEntity = intentExtra;
        if (peoRLListEntity != null) {
            binding.tvName.setText(intentExtra.getXm());
            binding.tvIdCard.setText(StrUtils.hideIdCard(peoRLListEntity.getZjhm()));
            ryBh = peoRLListEntity.getBh();
        }
        EventBus.getDefault().register(this);
        getPeoType();
    }

    private void getPeoType() {
        if (TextUtils.isEmpty(ryBh)) {
            return;
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The person number is combined with the saved token to form the query parameter, and the
        // request is a GET, so nothing is sent in a body.
        String query = StringHelper.appendWithToken(new StringBuilder("xyrbh="), ryBh, token);
        String url = StringHelper.buildUrlWithQuery(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", query);
        RequestParams queryPeo = new RequestParams(url);

        queryPeo.addHeader("Content-Type", "application/x-www-form-urlencoded");
        queryPeo.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, queryPeo, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> info = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                try {
                    if (info.getStatus() == 0 && info.getData() != null) {
                        // Names of non-null statuses are joined with a full-width comma: for names
                        // A and B the builder holds "A，B，", and the trailing comma is cut to give
                        // "A，B". Entries with null or empty names are skipped, and if none remain
                        // the view shows "-". A null or empty list leaves tvPeoType unchanged.
                        List<YjztbhListBean> yjztbhList = info.getData().getYjztbhList();
                        if (yjztbhList != null && !yjztbhList.isEmpty()) {
                            StringBuilder sb = new StringBuilder();
                            for (YjztbhListBean bean : yjztbhList) {
                                if (bean == null || bean.getRyyjzt() == null) {
                                    continue;
                                }
                                String zt = bean.getRyyjzt().getName();
                                if (!TextUtils.isEmpty(zt))
                                    sb.append(zt).append("，");
                            }
                            String types = sb.toString();
                            if (types.endsWith("，"))
                                types = types.substring(0, types.length() - 1);
                            binding.tvPeoType.setText(TextUtils.isEmpty(types) ? "-" : types);
                        }
                    } else {
                        // Missing data or a non-zero status shows the server's error text. Any
                        // exception while reading the response is printed and otherwise ignored.
                        XToastUtil.showToast(PeoClaimInfoActivity.this, info.getErrorInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are silent, and the status field keeps whatever it already showed.
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * A WorksEntity posted on the bus sets the responsible person on the main thread, the same way
     * the work dialog does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorksEntity worksEntity) {
        if (worksEntity != null) {
            binding.tvZrr.setText(worksEntity.getYhXm());
            fzrbh = worksEntity.getId();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData() {
        // Defaults the responsible person to the logged-in user, shown as "names(yhssdw)" with
        // fzrbh set to userId. If any of the three values is empty, both fields stay unset and
        // postData will demand a choice.
        LoginEntity entity = UserInfoUtils.getUserInfo();
        if (entity != null) {
            String names = entity.getUserName();
            String yhssdw = entity.getYhssdw();
            String userId = entity.getUserId();
            if (!TextUtils.isEmpty(names) && !TextUtils.isEmpty(yhssdw) && !TextUtils.isEmpty(userId)) {
                binding.tvZrr.setText(String.format("%s(%s)", names, yhssdw));
                fzrbh = userId;
            }
        }
    }

    public void postData() {
        // Only the two text views are checked. The area codes and fzrbh are not checked on their
        // own, so codes below a shorter area pick go out as null entries.
        if (StringHelper.isTextViewEmpty(binding.tvArea)) {
            XToastUtil.showToast(PeoClaimInfoActivity.this, getString(R.string.choice_area));
            return;
        }
        if (StringHelper.isTextViewEmpty(binding.tvZrr)) {
            XToastUtil.showToast(PeoClaimInfoActivity.this, getString(R.string.choice_zrr));
            return;
        }
        String url = StringHelper.buildUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/updateXzApp");
        RequestParams params = new RequestParams(url);
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        map.put("bh", ryBh);
        // fzrxm is the displayed text, so for the default user it includes the parenthesized
        // yhssdw part.
        map.put("fzrxm", binding.tvZrr.getText().toString());
        map.put("fzrbh", fzrbh);
        map.put("hjdShenQhdm", shengIdh);
        map.put("hjdShiQhdm", cityIdh);
        map.put("hjdQxQhdm", quIdh);
        map.put("hjdXzQhdm", zhenIdh);
        map.put("hjdSqQhdm", jieIdh);
        // btLogin is passed with false to the helper that supplies the token. Both the
        // failed-status and onFailed paths below call setEnabled(true) on it so the user can
        // submit again.
        String mapToJson = CommonHelper.encryptMapAsJson(map, ViewHelper.setEnabledGetString(binding.btLogin, false, "params_token"));
        XHttpUtils.postJson(this, params, mapToJson, DialogUtils.showLoadDialog(this, ""), true, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData info = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // The empty PeoRLListEntity makes PeoClaimActivity reload page 1 before this
                // activity finishes.
                if (info.getStatus() == 0) {
                    XToastUtil.showToast(PeoClaimInfoActivity.this, getString(R.string.renling_sucess));
                    EventBus.getDefault().post(new PeoRLListEntity());
                    finish();
                } else {
                    XToastUtil.showToast(PeoClaimInfoActivity.this, info.getErrorInfo());
                    binding.btLogin.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btLogin.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public static void onChooseWorkClick(PeoClaimInfoActivity host, View v) {
        host.handleChooseWorkClick(v);
    }

    /**
     * Users whose code starts with "43" must first pick an area down to the fourth level, because
     * the work list is requested for zhenIdh with a PeoClaimInfoCallbacks. Other users are sent to
     * WorkChoiceListActivity instead.
     */
    private void handleChooseWorkClick(View v) {
        LoginEntity userInfo = UserInfoUtils.getUserInfo();
        String yhXzqhdm = userInfo.getYhXzqhdm();
        if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("43")) {
            if (TextUtils.isEmpty(zhenIdh)) {
                XToastUtil.showToast(this, getString(R.string.choice_area));
                return;
            }
            FactoryUtils.getWorkList(this, zhenIdh, new PeoClaimInfoCallbacks(this, 2));
        } else {
            XIntentUtil.redirectToNextActivity(this, WorkChoiceListActivity.class);
        }
    }

    public static void showWorkDialog(PeoClaimInfoActivity host, List<WorksEntity> value) {
        host.handleWorkDialogList(value);
    }

    private void handleWorkDialogList(List<WorksEntity> dataList) {
        // The list is cast to ArrayList, so the value passed in must be one or the cast throws.
        BaseWorkDialog dialog = new BaseWorkDialog(PeoClaimInfoActivity.this, (ArrayList) dataList);
        dialog.setOnClickDataListener(new ActivityDialogCallback(this, dialog, 2));
        dialog.show();
    }

    public static void onWorkDialogConfirmed(PeoClaimInfoActivity host, BaseWorkDialog dialog) {
        host.handleWorkDialogSelected(dialog);
    }

    private void handleWorkDialogSelected(BaseWorkDialog dialog) {
        // Copies the dialog's current selection into both tvZrr and fzrbh.
        binding.tvZrr.setText(dialog.getData().getYhXm());
        fzrbh = dialog.getData().getId();
    }

    public static void onAreaClick(PeoClaimInfoActivity host, View v) {
        host.handleAreaClick(v);
    }

    private void handleAreaClick(View v) {
        // For "43" users the picker gets their own code and the type "peo_add"; everyone else gets
        // empty strings for both.
        String xzqhdm = "";
        String type = "";
        LoginEntity userInfo = UserInfoUtils.getUserInfo();
        String yhXzqhdm = userInfo.getYhXzqhdm();
        if (!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("43")) {
            xzqhdm = yhXzqhdm;
            type = "peo_add";
        }
        AreaPickerView6Dialog viewDialog = new AreaPickerView6Dialog(this, xzqhdm, type);
        viewDialog.show();
        viewDialog.setAreaPickerViewCallback(new PeoClaimInfoCallbacks(this, 0));
    }

    public static void onAreaLevelsChanged(PeoClaimInfoActivity host, List<AreaEntity> levels) {
        host.handleAreaLevelsChanged(levels);
    }

    /**
     * Index 0 to 4 of levels fill sheng, city, qu, zhen and jie in that order; levels not
     * present are cleared, e.g. 3 levels set sheng, city and qu and clear zhen and jie.
     */
    private void handleAreaLevelsChanged(List<AreaEntity> levels) {
        // Clearing matters because postData sends all five fields. If a five-level pick is
        // followed by a three-level one, zhenIdh and jieIdh would otherwise keep the old codes,
        // and handleChooseWorkClick would still accept the stale zhenIdh.
        shengIdh = levels.size() >= 1 ? levels.get(0).getXzqhdm() : null;
        cityIdh = levels.size() >= 2 ? levels.get(1).getXzqhdm() : null;
        quIdh = levels.size() >= 3 ? levels.get(2).getXzqhdm() : null;
        zhenIdh = levels.size() >= 4 ? levels.get(3).getXzqhdm() : null;
        jieIdh = levels.size() >= 5 ? levels.get(4).getXzqhdm() : null;
    }

    public static void onAreaPicked(PeoClaimInfoActivity host, List names, List<String> ids) {
        host.handleAreaPicked(names, ids);
    }

    private void handleAreaPicked(List names, List<String> ids) {
        new Gson().toJson(ids);
        if (ids != null) {
            // Takes the last id: three ids give index 2 and one id gives index 0. The names joined
            // by StrUtils become the area text, and that last id is sent to
            // FactoryUtils.getCodeAreaName with a PeoClaimInfoCallbacks.
            int size = ids.size() > 1 ? ids.size() - 1 : 0;
            String id = ids.get(size);
            String s = StrUtils.listToStringText(names);
            binding.tvArea.setText(s);
            FactoryUtils.getCodeAreaName(this, id, new PeoClaimInfoCallbacks(this, 1));
        }
    }
}
