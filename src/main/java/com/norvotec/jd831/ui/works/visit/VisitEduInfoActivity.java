/*
 * Shows one home-visit record and the visited person's profile, and lets the user edit the record,
 * view or request an electronic signature, or act on an approval task. initView reads the intent
 * extras, which pick the mode: plain view, read-only when "xtxx" is set, or task mode when "tag"
 * is set. initListener then wires either the edit button or the approval panel. getData fills the
 * screen from the server and sets the fields that the click handlers later read: visitInfoEntity,
 * qmdzUrl and, in task mode, peoId. EventBus events close the page (VisitListEntity) or reload the
 * record after a signature (SignQzBean).
 */
package com.norvotec.jd831.ui.works.visit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.VisitInfoEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.databinding.ActivityZoufangInfoBinding;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.SignatureActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.TaskApprovalFactory;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.norvotec.jd831.widget.CodeNameDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

public class VisitEduInfoActivity extends XBaseActivity<ActivityZoufangInfoBinding> implements View.OnClickListener {

    // 供监听器类调用的静态入口
    public static void onSignTypeChosen(VisitEduInfoActivity activity, CodeNameDialog dialog) {
        activity.onSignTypeSelected(dialog);
    }

    /**
     * vBh is the record number used in every request URL. peoId can be replaced from the loaded
     * record in task mode. qmdzUrl is set only when the record has a signature path, and onClick
     * uses it to choose between viewing and requesting a signature.
     */
    private String vBh, peoId, ryyxEdit, xtxx, tag, taskId, key, pro, aid, qmdzUrl;
    /**
     * Holds the last successfully loaded record, which both edit paths pass on as "msg". It stays
     * null until getData succeeds, so an edit started before that passes null.
     */
    private VisitInfoEntity visitInfoEntity;

    @Override
    public void getData() {
        // The record number is appended straight onto the path, so this request depends on the
        // "id" extra read in initView.
        RequestParams params = new RequestParams(ApiHostUtils.getHostUrl() + "/homevisiting/app/zfjy/getByBh/" + vBh);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String bool) {
                XResultData<VisitInfoEntity> bean = new Gson().fromJson(bool, new TypeToken<XResultData<VisitInfoEntity>>() {
                }.getType());
                // Status 0 is the only branch that touches the screen. A success with null data
                // leaves every view unchanged, and any other status only shows the server's error
                // text.
                if (bean.getStatus() == 0) {
                    if (bean.getData() != null) {
                        visitInfoEntity = bean.getData();
                        binding.tvJfDate.setText(bean.getData().getZq());//家访日期
                        binding.tvTime.setText(bean.getData().getZfsj());//家访时间
                        if (bean.getData().getLx() != null)
                            binding.tvType.setText(bean.getData().getLx().getName());//家访类型
                        binding.tvWork.setText(bean.getData().getGzryxm());//走访人员
                        binding.tvInfo.setText(bean.getData().getZfnr());//走访内容
                        // Joins the five address parts in order with no separator between them.
                        binding.tvAddress.setText(bean.getData().getShengQhmc() + bean.getData().getShiQhmc()
                                + bean.getData().getQuQhmc() + bean.getData().getXzQhmc() + bean.getData().getDz());//详细地址
                        binding.gridVideo.setAdapter(new ImaVideoShowAdapter(bean.getData().getSp()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(bean.getData().getZp()));
                        // Hides the edit button only when approval is exactly "2". The isEmpty
                        // check comes first, so a null approval is skipped without calling equals.
                        if (!TextUtils.isEmpty(bean.getData().getApproval()) && bean.getData().getApproval().equals("2"))
                            binding.base.btRight.setVisibility(View.GONE);

                        // In task mode initListener does not load the person, so the person id is
                        // taken from the record here and the profile is loaded only after the
                        // record arrives.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = bean.getData().getXyrbh();
                            getUserData();
                        }
                        // With a signature path, the prompt text is swapped for the image and the
                        // URL is kept so a tap opens the viewer. Without one, read-only mode
                        // disables the image (so onClick never fires) and greys out the prompt.
                        if (bean.getData().getDzqm() != null && !TextUtils.isEmpty(bean.getData().getDzqm().getLj())) {//电子签名
                            binding.tvLxr.setVisibility(View.GONE);
                            binding.ivLyrQz.setVisibility(View.VISIBLE);
                            qmdzUrl = bean.getData().getDzqm().getLj();
                            XImageUtils.loadFit(VisitEduInfoActivity.this, bean.getData().getDzqm().getLj(), binding.ivLyrQz);
                        } else {
                            if (!TextUtils.isEmpty(xtxx)) {
                                binding.tvLxr.setText(getString(R.string.lx_xdry_sign));
                                binding.ivLyrQz.setEnabled(false);
                                binding.tvLxr.setTextColor(Color.GRAY);
                                binding.tvLxr.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(VisitEduInfoActivity.this, bean.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    public void initView() {
        // "id" is the record number and "pid" the person. A non-empty "tag" switches to task mode,
        // and a non-empty "xtxx" makes the page read-only. "tid", "key", "pro" and "aid" are only
        // passed on to the approval panel.
        vBh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        xtxx = getIntent().getStringExtra("xtxx");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");
        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");

        // Person status tags are laid out three per row.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
        // Registered here and unregistered in onDestroy, so both onEvent handlers are live for the
        // whole life of the page.
        EventBus.getDefault().register(this);

        // The signature section is made visible only when the user's region code is non-empty and
        // does not start with "43". In every other case it keeps whatever visibility the layout
        // gives it.
        String xzqh = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(xzqh)) {
            if (!xzqh.startsWith("43"))
                binding.linDzqm.setVisibility(View.VISIBLE);
        }

        // Read-only mode hides the edit button and both person info blocks. bindPeopleInfo is also
        // never called in this mode unless tag is set.
        if (!TextUtils.isEmpty(xtxx)) {
            binding.base.btRight.setVisibility(View.GONE);
            binding.top.linInfo.setVisibility(View.GONE);
            binding.peo.linInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Without a tag, the edit button is wired only when "ryyxEdit" is empty, and the person
        // loads at once unless the page is read-only. With a tag, the approval panel is shown
        // instead and TaskApprovalFactory reports the user's choice back as a key to handleAction.
        if (TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(this::openEditPage);
            }
            if (TextUtils.isEmpty(xtxx)) {
                getUserData();
            }
        } else {
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg,
                    binding.linPopup.linDspShow, binding.linPopup.linSpth, binding.linPopup.btFangQi,
                    binding.linPopup.btTgEdit, key, pro, aid, taskId, tag, "", this::handleAction);
        }

        binding.ivLyrQz.setOnClickListener(this);
    }

    @Override
    public ActivityZoufangInfoBinding getViewBinding() {
        return ActivityZoufangInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Loads the person identified by the current peoId and hands the result to bindPeopleInfo.
     */
    private void getUserData() {
        FactoryUtils.getUserData(this, peoId, this::bindPeopleInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_lyr_qz) {
            // With no stored signature, a dialog asks how to sign, and the choice goes to
            // onSignTypeSelected. With one, the signature image opens full screen through
            // PhotoActivity under the "path" key.
            if (TextUtils.isEmpty(qmdzUrl)) {
                CodeNameDialog dialog = new CodeNameDialog(this, StrUtils.getSignTypeList());
                dialog.setOnClickDataListener(() -> onSignTypeSelected(dialog));
                dialog.show();
            } else {
                XIntentUtil.redirectToNextActivity(this, PhotoActivity.class, "path", qmdzUrl);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the header and detail rows from the person record. Each coded field is guarded, so a
     * missing code leaves its text view unchanged.
     */
    private void bindPeopleInfo(PeopleInfoEntity data) {
        XImageUtils.load(mContext, data.getXp(), binding.top.ivHead, R.mipmap.ic_def_head);
        binding.top.tvName.setText(data.getXm());
        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(VisitEduInfoActivity.this, data.getRyejzt()));
        // With both gender and ryyjzt present the label is joined with a space, e.g. "A" and "B"
        // give "A B". With only ryyjzt present, StringHelpers writes the label. With only gender
        // present, the label is the gender alone. With neither, the label is not changed.
        if (data.getRyyjzt() != null) {
            if (data.getXbdm() != null)
                binding.top.tvSex.setText(data.getXbdm().getName() + " " + data.getRyyjzt().getName());
            else StringHelpers.setRyyjztName(data, binding.top.tvSex);
        } else if (data.getXbdm() != null) {
            binding.top.tvSex.setText(data.getXbdm().getName());
        }

        if (data.getMzdm() != null)
            binding.peo.tvMingZu.setText(data.getMzdm().getName());
        StringHelpers.showHiddenIdCard(data, binding.peo.tvIdCard);
        binding.peo.tvMobile.setText(data.getLxdh());

        if (data.getZzmm() != null)
            binding.peo.tvZzmm.setText(data.getZzmm().getName());
        binding.peo.tvBrith.setText(data.getCsrq());

        if (data.getXldm() != null)
            binding.peo.tvEdu.setText(data.getXldm().getName());
    }

    /**
     * Opens the add/edit page with the person id, the name currently shown in the header, and the
     * loaded record, so the edit page starts from the record as displayed.
     */
    private void openEditPage(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
        bundle.putSerializable("msg", visitInfoEntity);
        XIntentUtil.redirectToNextActivity(VisitEduInfoActivity.this, VisitEduAddActivity.class, bundle);
    }

    /**
     * "fin" only closes the page. "edit" works like openEditPage but also passes tag and pro, so
     * the edit page keeps the task context. "pass" posts an empty TaskSpListEntity to subscribers
     * before closing. Any other key is ignored.
     */
    private void handleAction(String key) {
        switch (key) {
            case "fin":
                finish();
                break;
            case "edit": {
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
                bundle.putSerializable("msg", visitInfoEntity);
                XIntentUtil.redirectToNextActivity(VisitEduInfoActivity.this, VisitEduAddActivity.class, bundle);
                break;
            }
            case "pass":
                EventBus.getDefault().post(new TaskSpListEntity());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Code "1" asks the server for a signature through setSignTiXing. Any other non-empty code
     * opens SignatureActivity with from=edu and the record number. An empty code does nothing.
     */
    private void onSignTypeSelected(CodeNameDialog name) {
        if (!TextUtils.isEmpty(name.getCode().getCode())) {
            if (name.getCode().getCode().equals("1")) {
                setSignTiXing();
            } else {//手动签名
                Bundle bundle = StringHelper.createStringBundle("from", "edu");
                bundle.putString("bh", vBh);
                XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, bundle);
            }
        }
    }

    private void setSignTiXing() {
        // The stored token is handed to StringHelper.appendEncrypted along with vBh. The query
        // starts as "xyrbh=<peoId>&bh=", and the helper appends to it.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String url = StringHelper.appendEncrypted(new StringBuilder().append("xyrbh=").append(peoId).append("&bh="), vBh, token);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/homevisiting/app/zfjy/dzqmTx?query=", url));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {
                XResultData bean = new Gson().fromJson(s, new TypeToken<XResultData>() {
                }.getType());
                // Success only shows a toast. The screen is not reloaded here; the record
                // refreshes when a SignQzBean event arrives.
                if (bean.getStatus() == 0) {
                    XToastUtil.showToast(VisitEduInfoActivity.this, getString(R.string.submit_scess));
                } else {
                    XToastUtil.showToast(VisitEduInfoActivity.this, bean.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Any non-null VisitListEntity posted while this page is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity bean) {
        if (bean != null) {
            finish();
        }
    }

    /**
     * A non-null SignQzBean re-runs getData, so a newly stored signature replaces the prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean bean) {
        if (bean != null) {
            getData();
        }
    }

}
