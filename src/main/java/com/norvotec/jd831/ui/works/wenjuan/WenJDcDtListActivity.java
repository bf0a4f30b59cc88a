/*
 * Loads one set of question items (TmsBean) by number and shows them either for answering or
 * read-only, then submits the answers. initView reads the number and the "jz" and "zt" flags from
 * the intent. getData fetches the items, keeps wcqkbh, and picks a read-only WjDtXmHxAdapter when
 * either flag is "1"; otherwise it uses an editable WjDtXmAdapter that it stores in a field.
 * postData reads the answers back from that stored adapter and checks that required choices and
 * text are present. It then encrypts the JSON body with the cached token and posts it. On success
 * it broadcasts a WenJuanBean on EventBus and closes the screen.
 */
package com.norvotec.jd831.ui.works.wenjuan;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseChatActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WjDtXmAdapter;
import com.norvotec.jd831.adapter.WjDtXmHxAdapter;
import com.norvotec.jd831.bean.TmsBean;
import com.norvotec.jd831.bean.WenJuanBean;
import com.norvotec.jd831.bean.XzsBean;
import com.norvotec.jd831.databinding.ActivityWjdtListBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.ProviderHelpers;
import unnamed.StringHelper;

public class WenJDcDtListActivity extends XBaseChatActivity<ActivityWjdtListBinding> implements View.OnClickListener {

    /**
     * Number of the item to load. It is "" until initView overwrites it with the "bh" extra, which
     * is null if that extra is absent.
     */
    private String xxBh = "";
    /**
     * Both flags use the value "1" to mean read-only; any other value, or null, leaves the screen
     * editable.
     */
    private String archived;
    private String state;
    /**
     * Filled from the getData response and sent back by postData. It is still null if a submit
     * happens before a successful load.
     */
    private String wcqkbh;
    /**
     * Set only in the editable branch of getData. When it is null, postData sends an empty tmdas
     * array.
     */
    private WjDtXmAdapter wjDtXmAdapter;

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query string is built from xxBh and the cached token and appended after "query=" in
        // the URL.
        String params = StringHelper.buildQuery(new StringBuilder("xxBh="), xxBh, token);
        RequestParams request = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/web/xxzx/wjdcInfo?query=", params));
        request.addHeader("Content-Type", "application/json");
        request.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, request, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<WenJuanBean> resultData = new Gson().fromJson(result, new TypeToken<XResultData<WenJuanBean>>() {
                }.getType());
                // A non-zero status, null data, or a missing or empty question list all show the
                // no-data view. The recycler keeps whatever adapter it already had.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        wcqkbh = resultData.getData().getWcqkbh();
                        if (resultData.getData().getWjVO() != null
                                && resultData.getData().getWjVO().getTms() != null
                                && !resultData.getData().getWjVO().getTms().isEmpty()) {
                            binding.tvNoData.setVisibility(View.GONE);
                            // archived is checked before state, so only an archived item also
                            // shows the ivYjz badge. Both read-only branches use WjDtXmHxAdapter
                            // and do not store it, which leaves wjDtXmAdapter null.
                            if (!TextUtils.isEmpty(archived) && TextUtils.equals("1", archived)) {
                                binding.ivYjz.setVisibility(View.VISIBLE);
                                WjDtXmHxAdapter wjDtXmHxAdapter = new WjDtXmHxAdapter(WenJDcDtListActivity.this, resultData.getData().getWjVO().getTms());
                                binding.recycler.setAdapter(wjDtXmHxAdapter);
                            } else if (!TextUtils.isEmpty(state) && TextUtils.equals("1", state)) {
                                WjDtXmHxAdapter wjDtXmHxAdapter = new WjDtXmHxAdapter(WenJDcDtListActivity.this, resultData.getData().getWjVO().getTms());
                                binding.recycler.setAdapter(wjDtXmHxAdapter);
                            } else {
                                wjDtXmAdapter = new WjDtXmAdapter(WenJDcDtListActivity.this, resultData.getData().getWjVO().getTms());
                                binding.recycler.setAdapter(wjDtXmAdapter);
                            }
                        } else {
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            // A failed load changes nothing on screen.
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initView() {
        xxBh = getIntent().getStringExtra("bh");
        archived = getIntent().getStringExtra("jz");
        state = getIntent().getStringExtra("zt");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // In read-only mode the submit button is hidden for good and no layout listener is
        // attached.
        if (!TextUtils.isEmpty(archived) && TextUtils.equals("1", archived) ||
                !TextUtils.isEmpty(state) && TextUtils.equals("1", state)) {
            binding.btSubmit.setVisibility(View.GONE);
        } else {
            // Runs on every global layout and treats a large gap between the root height and the
            // visible frame as an open keyboard. For example, a root of 2000 px with a visible
            // frame from 0 to 1200 gives 800 > 200, so the button is hidden. A gap of 100 shows it
            // again.
            binding.genLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    binding.genLay.getWindowVisibleDisplayFrame(r);
                    int screenHeight = binding.genLay.getRootView().getHeight();
                    int heightDifference = screenHeight - (r.bottom - r.top);

                    if (heightDifference > 200) {
                        // 键盘弹出
                        binding.btSubmit.setVisibility(View.GONE);
                    } else {
                        // 键盘收起
                        binding.btSubmit.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void initListener() {
        binding.btSubmit.setOnClickListener(this);
    }

    private void postData() {
        RequestParams request = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/xxzx/wj/wc"));
        JSONObject params = StringHelper.addTwoHeaders(
                request,
                "Content-Type",
                "application/json",
                "Origin-Content-Type",
                "application/json"
        );
        try {
            // The source field is always the fixed value "3".
            params.put("sjLy", "3"); //来源
            params.put("wcqkbh", wcqkbh);
            //增加批量json
            JSONArray jsonArray = new JSONArray();
            // Builds one tmDas entry per item, in adapter order, with the item's xh and, when
            // present, its lx code.
            if (wjDtXmAdapter != null && wjDtXmAdapter.getList() != null && wjDtXmAdapter.getList().size() > 0) {
                Gson gson = new Gson();
                String dataJs = gson.toJson(wjDtXmAdapter.getList());
                for (int i = 0; i < wjDtXmAdapter.getList().size(); i++) {
                    TmsBean tmsBean = wjDtXmAdapter.getList().get(i);
                    JSONObject tmDas = new JSONObject();
                    tmDas.put("xh", tmsBean.getXh());
                    if (tmsBean.getLx() != null) {
                        tmDas.put("lx", tmsBean.getLx().getCode());
                    }
                    // Collects the xh of each chosen option. A chosen option with lx "1" must also
                    // have text, which goes under "hd". If several such options are chosen, the
                    // last non-empty one wins because put overwrites the key.
                    if (tmsBean.getXzs() != null && tmsBean.getXzs().size() > 0) {
                        List<String> xhDists = new ArrayList<>();
                        boolean isEmp = false;
                        for (int j = 0; j < tmsBean.getXzs().size(); j++) {
                            XzsBean xzsBean = tmsBean.getXzs().get(j);
                            if (xzsBean.isChoice() == true) {
                                if (TextUtils.equals("1", xzsBean.getLx())) { //选择题 有填空
                                    if (TextUtils.isEmpty(xzsBean.getEditString())) {
                                        isEmp = true;
                                    } else {
                                        tmDas.put("hd", xzsBean.getEditString());
                                    }
                                }
                                xhDists.add("" + xzsBean.getXh());
                            }
                        }
                        // The first failing item aborts the whole submit with a toast and nothing
                        // is sent. Within an item, missing text is reported before a missing
                        // choice.
                        if (isEmp) {
                            XToastUtil.showToast(this, "请输入回答");
                            return;
                        }
                        if (xhDists.size() > 0) {
                            tmDas.put("xzs", StrUtils.listToString(xhDists));
                        } else {
                            XToastUtil.showToast(this, "请选择回答");
                            return;
                        }
                    }
                    // An item with lx code "3" needs its own text as "hd". This check runs
                    // separately from the option checks above.
                    if (tmsBean.getLx() != null && TextUtils.equals("3", tmsBean.getLx().getCode())) { //填空题
                        if (TextUtils.isEmpty(tmsBean.getEditString())) {
                            XToastUtil.showToast(this, "请输入回答");
                            return;
                        } else {
                            tmDas.put("hd", tmsBean.getEditString());
                        }
                    }
                    jsonArray.put(tmDas);
                }
            }
            // tmdas is always included, even when it is empty.
            params.put("tmdas", jsonArray);
        } catch (JSONException e) {
        }
        // Reached only after every check has passed; the early returns above exit before any
        // request is made. The callbacks below set btSubmit enabled again on a non-zero status or
        // a failure.
        String token = ProviderHelpers.setEnabledAndGetString(binding.btSubmit, false, "params_token");
        String bodyParam = params.toString();
        bodyParam = SM2Utils.encrypt(token, bodyParam);
        XHttpUtils.postJsonNoCan(this, request, bodyParam, DialogUtils.showLoadDialog(this, getString(R.string.submiting)), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<String> resultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    XToastUtil.showToast(WenJDcDtListActivity.this, getString(R.string.sub_sucess));
                    // WenJTzListActivity subscribes to WenJuanBean, so this event makes it reload
                    // its first page before this screen closes.
                    EventBus.getDefault().post(new WenJuanBean());
                    WenJDcDtListActivity.this.finish();
                } else {
                    XToastUtil.showToast(WenJDcDtListActivity.this, resultData.getErrorInfo());
                    binding.btSubmit.setEnabled(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                binding.btSubmit.setEnabled(true);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastClick()) {
            postData();
        }
    }

    @Override
    public ActivityWjdtListBinding getViewBinding() {
        return ActivityWjdtListBinding.inflate(getLayoutInflater());
    }
}
