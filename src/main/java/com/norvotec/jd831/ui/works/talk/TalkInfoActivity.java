/*
 * Shows one talk record, fetched by its number, along with a header about the person involved, and
 * lets the user ask for or view an electronic signature. initView copies the intent extras into
 * fields that getData, getUserData, the listeners and the signature flow all read. When the "tag"
 * extra is empty, initListener sets up the edit button and may load the person directly. When it
 * is set, approval widgets are handed to TaskApprovalFactory, and getData takes the person id from
 * the record before calling getUserData. Registration with EventBus in initView is matched by
 * unregistration in onDestroy.
 */
package com.norvotec.jd831.ui.works.talk;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.norvotec.jd831.adapter.FileAllTypeAdapter;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.adapter.TalkNeiRongAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.SignQzBean;
import com.norvotec.jd831.bean.TalkInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.databinding.ActivityTalkInfoBinding;
import com.norvotec.jd831.ui.common.PhotoActivity;
import com.norvotec.jd831.ui.common.SignatureActivity;
import com.norvotec.jd831.utils.DialogUtils;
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

import java.lang.reflect.Type;

import unnamed.PeopleInfoTextHelper;
import unnamed.StringHelper;

public class TalkInfoActivity extends XBaseActivity<ActivityTalkInfoBinding> implements View.OnClickListener{

    /**
     * Talk record number from the "id" extra; it is the last path segment in getData and is sent
     * with the signature reminder and to SignatureActivity.
     */
    private String bh;
    /**
     * Person id from the "pid" extra; getData replaces it with the record's xyrbh when tag is
     * non-empty, before getUserData runs.
     */
    private String peoId;

    /**
     * Only emptiness matters: a non-empty value stops initListener from turning the right header
     * button into an edit button.
     */
    private String ryyxEdit;
    /**
     * A non-empty value hides the header and person panels, skips the direct getUserData call and
     * greys out the signature prompt when no signature exists.
     */
    private String xtxx;
    /**
     * A non-empty value switches the screen into approval mode in initListener and makes getData
     * load the person from the record.
     */
    private String tag;
    /**
     * Along with key, pro, aid and spls, this is only passed through to TaskApprovalFactory; pro
     * also goes to the edit page from the "edit" top action.
     */
    private String taskId;
    private String key;
    /**
     * Last record received by getData, handed as Serializable "msg" to TalkAddActivity for
     * editing.
     */
    private TalkInfoEntity talkInfoEntity;

    private String pro;
    private String aid;
    private String spls;

    /**
     * Stays null until getData finds a signature link; onClick uses it to choose between showing
     * the image and starting a signature.
     */
    private String qmdzUrl;

    public static void forwardTopAction(TalkInfoActivity activity, String action) {
        activity.handleTopAction(action);
    }

    /**
     * Callback given to TaskApprovalFactory: "pass" and "fin" both close the screen, "edit" opens
     * TalkAddActivity, and any other string does nothing.
     */
    private void handleTopAction(String action) {
        switch (action) {
            case "pass":
                finish();
                break;
            case "fin":
                finish();
                break;
            case "edit":
                Bundle bundle = new Bundle();
                bundle.putString("id", peoId);
                StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
                bundle.putSerializable("msg", talkInfoEntity);
                // Unlike openTalkEditPage, this path also passes tag and pro, so the edit page
                // gets the approval context.
                bundle.putString("tag", tag);
                bundle.putString("pro", pro);
                XIntentUtil.redirectToNextActivity(this, TalkAddActivity.class, bundle);
                break;
        }
    }

    public static void forwardEditClick(TalkInfoActivity activity, View view) {
        activity.openTalkEditPage(view);
    }

    /**
     * Click target for the right header button in non-approval mode; sends only id, name and the
     * loaded record.
     */
    private void openTalkEditPage(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
        bundle.putSerializable("msg", talkInfoEntity);
        XIntentUtil.redirectToNextActivity(this, TalkAddActivity.class, bundle);
    }

    @Override
    public ActivityTalkInfoBinding getViewBinding() {
        return ActivityTalkInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        String url = ApiHostUtils.getHostUrl() + "/talk/app/th/getByBh/" + bh;
        RequestParams requestParams = new RequestParams(url);
        // The same pair of headers is set on every request in this class.
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // A loading dialog from DialogUtils is passed in for this request; getUserData passes
        // null, so it shows none.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<TalkInfoEntity>>() {
                }.getType();
                XResultData<TalkInfoEntity> data = gson.fromJson(s, type);

                // Status 0 means success; a success whose data is null changes nothing, and any
                // other status shows the server's error text.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        talkInfoEntity = data.getData();

                        // Period text: zq if present, otherwise start and end joined, e.g.
                        // "2023-01-01" and "2023-03-31" give "2023-01-01 至 2023-03-31".
                        if (!TextUtils.isEmpty(data.getData().getZq())) {
                            binding.tvJfDate.setText(data.getData().getZq());
                        } else {
                            binding.tvJfDate.setText(data.getData().getZqKssj() + " 至 " + data.getData().getZqJssj());
                        }
                        binding.tvTime.setText(data.getData().getThsj());

                        // thlx and thfs are objects whose display name is used; when either is
                        // null, its field is not updated.
                        if (data.getData().getThlx() != null) {
                            binding.tvJfType.setText(data.getData().getThlx().getName());
                        }

                        if (data.getData().getThfs() != null) {
                            binding.tvJfFangShi.setText(data.getData().getThfs().getName());
                        }

                        binding.tvWork.setText(data.getData().getGzryxm());
                        binding.tvGaiYao.setText(data.getData().getThgy());
                        // Administrative area names from the largest to the smallest level,
                        // followed by the detailed place, joined with no separator.
                        String address = data.getData().getShengQhmc() + data.getData().getShiQhmc() + data.getData().getQuQhmc() + data.getData().getXzQhmc() + data.getData().getThdd();
                        binding.tvThAddress.setText(address);

                        binding.gridFj.setAdapter(new FileAllTypeAdapter(TalkInfoActivity.this, data.getData().getThfj()));
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(data.getData().getThzp()));

                        // Errors building this adapter are logged and leave the insights grid
                        // without an adapter, so the rest of the record still fills in.
                        try {
                            binding.gridImgInsights.setAdapter(new ImaVideoShowAdapter(data.getData().getXdth()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        binding.recycleNr.setAdapter(new TalkNeiRongAdapter(TalkInfoActivity.this, data.getData().getNr(), "1"));

                        // Approval state "2" hides the right header button.
                        if (!TextUtils.isEmpty(data.getData().getApproval()) && data.getData().getApproval().equals("2")) {
                            binding.base.btRight.setVisibility(View.GONE);
                        }

                        // The remark row is made visible only when a remark exists.
                        if (!TextUtils.isEmpty(data.getData().getBz())) {
                            binding.linBz.setVisibility(View.VISIBLE);
                            binding.tvRemark.setText(data.getData().getBz());
                        }

                        // In approval mode the person id comes from the record, so the header
                        // loads only after this response.
                        if (!TextUtils.isEmpty(tag)) {
                            peoId = data.getData().getXyrbh();
                            getUserData();
                        }

                        // The signature block is handled only for users whose region code is
                        // non-empty and does not start with "43", the same test initView uses to
                        // show linDzqm.
                        String code = UserInfoUtils.getUserInfo().getYhXzqhdm();
                        if (!TextUtils.isEmpty(code) && !code.startsWith("43")) {
                            // With a signature link, the prompt is hidden, the image is shown and
                            // the URL is kept, so a later tap opens it instead of starting a new
                            // signature.
                            if (data.getData().getDzqm() != null && !TextUtils.isEmpty(data.getData().getDzqm().getLj())) {
                                binding.tvLxr.setVisibility(View.GONE);
                                binding.ivLyrQz.setVisibility(View.VISIBLE);
                                qmdzUrl = data.getData().getDzqm().getLj();
                                XImageUtils.loadFit(TalkInfoActivity.this, data.getData().getDzqm().getLj(), binding.ivLyrQz);
                            } else {
                                // With no signature and xtxx set, the image is disabled and the
                                // prompt turns grey with no icon, so no signature can be started
                                // here.
                                if (!TextUtils.isEmpty(xtxx)) {
                                    binding.tvLxr.setText(getString(R.string.lx_xdry_sign));
                                    binding.tvLxr.setTextColor(Color.GRAY);
                                    binding.ivLyrQz.setEnabled(false);
                                    binding.tvLxr.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                }
                            }
                        }
                    }
                } else {
                    XToastUtil.showToast(TalkInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void getUserData() {
        // The cached "params_token" value and peoId are given to StringHelper.appendEncrypted
        // after the literal "xyrbh=" prefix, and the result becomes the query parameter.
        String signData = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, signData);

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", query));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                Type type = new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType();
                XResultData<PeopleInfoEntity> data = gson.fromJson(s, type);

                // Unlike getData, a non-zero status here is ignored, leaving the header and person
                // fields as they were.
                if (data.getStatus() == 0) {
                    if (data.getData() != null) {
                        XImageUtils.load(mContext, data.getData().getXp(), binding.top.ivHead, R.mipmap.ic_def_head);

                        binding.top.tvName.setText(data.getData().getXm());

                        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(TalkInfoActivity.this, data.getData().getRyejzt()));

                        // Sex line: sex name and status name joined by a space when both exist;
                        // PeopleInfoTextHelper handles status without sex; sex alone when there is
                        // no status.
                        if (data.getData().getRyyjzt() != null) {
                            if (data.getData().getXbdm() != null) {
                                binding.top.tvSex.setText(data.getData().getXbdm().getName() + " " + data.getData().getRyyjzt().getName());
                            } else {
                                PeopleInfoTextHelper.setRyyjztName(data.getData(), binding.top.tvSex);
                            }
                        } else {
                            if (data.getData().getXbdm() != null) {
                                binding.top.tvSex.setText(data.getData().getXbdm().getName());
                            }
                        }

                        if (data.getData().getMzdm() != null) {
                            binding.peo.tvMingZu.setText(data.getData().getMzdm().getName());
                        }

                        // The ID card text is set through PeopleInfoTextHelper, not copied
                        // directly.
                        PeopleInfoTextHelper.showHiddenIdCard(data.getData(), binding.peo.tvIdCard);
                        binding.peo.tvMobile.setText(data.getData().getLxdh());

                        if (data.getData().getZzmm() != null) {
                            binding.peo.tvZzmm.setText(data.getData().getZzmm().getName());
                        }
                        binding.peo.tvBrith.setText(data.getData().getCsrq());

                        if (data.getData().getXldm() != null) {
                            binding.peo.tvEdu.setText(data.getData().getXldm().getName());
                        }

                    }
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        // Without a tag, the header becomes an edit button unless ryyxEdit is set, and the person
        // loads right away unless xtxx is set.
        if (TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(ryyxEdit)) {
                binding.base.tvRight.setText(getString(R.string.edit));
                binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
                binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
                binding.base.btRight.setOnClickListener(this::openTalkEditPage);
            }

            if (TextUtils.isEmpty(xtxx)) {
                getUserData();
            }

        } else {
            // Approval mode shows the popup and passes its widgets, the workflow ids and
            // handleTopAction as the callback for finish or edit actions.
            binding.linPopup.linInfo.setVisibility(View.VISIBLE);
            TaskApprovalFactory.getSpData(this, binding.linPopup.ivOnDown, binding.linPopup.recycleSp,
                    binding.linPopup.etSpRemark, binding.linPopup.btNo, binding.linPopup.btTg, binding.linPopup.linDspShow,
                    binding.linPopup.linSpth, binding.linPopup.btFangQi, binding.linPopup.btTgEdit,
                    key, pro, aid, taskId, tag, spls, this::handleTopAction);
        }

        // Registered in both modes; getData may later disable the image.
        binding.ivLyrQz.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The extras are read before anything else here, since the later checks in this method and
        // initListener depend on them.
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        ryyxEdit = getIntent().getStringExtra("ryyxEdit");
        xtxx = getIntent().getStringExtra("xtxx");
        tag = getIntent().getStringExtra("tag");
        taskId = getIntent().getStringExtra("tid");
        key = getIntent().getStringExtra("key");

        pro = getIntent().getStringExtra("pro");
        aid = getIntent().getStringExtra("aid");
        spls = getIntent().getStringExtra("spls");

        // The person status list uses three columns.
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycleNr.setLayoutManager(new LinearLayoutManager(this));
        // Needed for both onEvent methods; onDestroy unregisters.
        EventBus.getDefault().register(this);

        String code = UserInfoUtils.getUserInfo().getYhXzqhdm();
        if (!TextUtils.isEmpty(code) && !code.startsWith("43")) {
            binding.linDzqm.setVisibility(View.VISIBLE);
        }

        // xtxx hides the right button and both person panels, matching the skipped getUserData
        // call.
        if (!TextUtils.isEmpty(xtxx)) {
            binding.base.btRight.setVisibility(View.GONE);
            binding.top.linInfo.setVisibility(View.GONE);
            binding.peo.linInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-null TalkListEntity event closes this screen; its content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity msg) {
        if (msg != null) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the signature image is handled; other ids fall through without action.
        switch (v.getId()) {
            case R.id.iv_lyr_qz:
                // With no stored signature, the user picks a sign type; otherwise the stored image
                // opens in PhotoActivity.
                if (TextUtils.isEmpty(qmdzUrl)) {
                    CodeNameDialog dialog2 = new CodeNameDialog(this, StrUtils.getSignTypeList());
                    dialog2.setOnClickDataListener(() -> onSignTypeSelected(dialog2));
                    dialog2.show();
                } else {
                    XIntentUtil.redirectToNextActivity(this, PhotoActivity.class, "path", qmdzUrl);
                }
                break;
        }
    }

    public static void forwardSignTypeSelected(TalkInfoActivity activity, CodeNameDialog dialog2) {
        activity.onSignTypeSelected(dialog2);
    }

    /**
     * An empty code does nothing, code "1" sends a signature reminder, and any other code opens
     * SignatureActivity with from=talk, bh and the person's name.
     */
    private void onSignTypeSelected(CodeNameDialog dialog2) {
        if (!TextUtils.isEmpty(dialog2.getCode().getCode())) {
            if (dialog2.getCode().getCode().equals("1")) {
                setSignTiXing();
            } else {
                Bundle mBundle = StringHelper.createStringBundle("from", "talk");
                mBundle.putString("bh", bh);
                StringHelper.putTextIntoBundle(binding.top.tvName, mBundle, "name");
                XIntentUtil.redirectToNextActivity(this, SignatureActivity.class, mBundle);
            }
        }
    }

    private void setSignTiXing() {
        String signData = XShareCacheUtils.getInstance().getString("params_token");
        // The literal "xyrbh=" + peoId + "&bh=" goes in first, and bh and the token are passed to
        // appendEncrypted after it.
        String query = StringHelper.appendEncrypted(new StringBuilder("xyrbh=").append(peoId).append("&bh="), bh, signData);

        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/talk/app/th/dzqmTx?query=", query));
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                // Uses raw XResultData because only the status and error text are read.
                Type type = new TypeToken<XResultData>() {
                }.getType();
                XResultData data = gson.fromJson(s, type);

                // Success shows the submit message and changes no state on this screen.
                if (data.getStatus() == 0) {
                    XToastUtil.showToast(TalkInfoActivity.this, getString(R.string.submit_scess));
                } else {
                    XToastUtil.showToast(TalkInfoActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int status, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * A signature event reloads the record, so getData can show a new signature link and set
     * qmdzUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignQzBean signQzBean) {
        if (signQzBean != null) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in initView, so events no longer reach this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
