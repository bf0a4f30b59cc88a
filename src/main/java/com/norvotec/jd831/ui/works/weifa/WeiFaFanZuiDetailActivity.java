/*
 * Shows one record, looked up by the bh passed in the intent, and offers an edit button. getData
 * sends a GET whose query is built from bh and the cached params_token. It fills the time, type,
 * detail, reason and attachment views and keeps the record for editing. When tag is empty,
 * initListener also loads the person header through getUserData and wires the edit button to the
 * add screen. A PingGuListEntity event reloads the record, and a UrineListEntity event closes the
 * screen.
 */
package com.norvotec.jd831.ui.works.weifa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseLocaActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.bean.WFFZDetailsEntity;
import com.norvotec.jd831.databinding.ActivityWeifafanzuiDetailBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

public class WeiFaFanZuiDetailActivity extends XBaseLocaActivity<ActivityWeifafanzuiDetailBinding> implements View.OnClickListener {

    private String peoId;
    private String key;
    private String pro;
    private String tag;
    private String taskId;
    private String aid;
    private String spls;
    /**
     * Holds the last record getData loaded. It is null until a successful response, so an edit
     * opened earlier passes null under "msg".
     */
    private WFFZDetailsEntity WFFZDetailsEntity;
    /**
     * Record id from the listBh extra; it is used for the lookup query and passed back when
     * editing.
     */
    private String bh;

    /**
     * Static entry point used by the edit button's lambda to reach the private openEditActivity.
     */
    public static void forwardEditClick(WeiFaFanZuiDetailActivity activity, View v) {
        activity.openEditActivity(v);
    }

    private void getUserData() {
        // The cached params_token and the person id go into StringHelper.buildQuery, whose result
        // is appended after "query=" in the URL.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String enCode = StringHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", enCode));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> response = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                // The header changes only for status 0 with data. Any other response, and
                // onFailed, leave it as laid out.
                if (response.getStatus() == 0 && response.getData() != null) {
                    XImageUtils.load(mContext, response.getData().getXp(), binding.top.ivHead, R.mipmap.ic_def_head);
                    binding.top.tvName.setText(response.getData().getXm());
                    // The status grid uses two columns, matching the layout manager set in
                    // initView.
                    binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(mContext, 2));//网格布局
                    binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(WeiFaFanZuiDetailActivity.this, response.getData().getRyejzt())); //设置适配器

                    // Gender and ryyjzt together give "gender status" separated by a space. Only
                    // ryyjzt goes through StringHelpers.setRyyjztName, only gender shows gender
                    // alone, and neither leaves the text unchanged.
                    if (response.getData().getRyyjzt() != null) {
                        if (response.getData().getXbdm() != null) {
                            binding.top.tvSex.setText(response.getData().getXbdm().getName() + " " + response.getData().getRyyjzt().getName());
                        } else {
                            TextView tvSex = binding.top.tvSex;
                            StringHelpers.setRyyjztName(response.getData(), tvSex);
                        }
                    } else if (response.getData().getXbdm() != null) {
                        binding.top.tvSex.setText(response.getData().getXbdm().getName());
                    }

                }

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void openEditActivity(View v) {
        // Passes the person id, the record id under "listBh" and the loaded record under "msg" to
        // WeiFaFanZuiAddActivity.
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        bundle.putString("listBh", bh);
        // The name comes from the header text, so it is only the person's name after getUserData
        // has filled it in.
        StringHelper.putTextIntoBundle(binding.top.tvName, bundle, "name");
        bundle.putSerializable("msg", WFFZDetailsEntity);
        XIntentUtil.redirectToNextActivity(this, WeiFaFanZuiAddActivity.class, bundle);
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Builds the query the same way as getUserData, but with "bh=" and the record id.
        String enCode = StringHelper.buildQuery(new StringBuilder("bh="), bh, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/wffz/get?query=", enCode));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(WeiFaFanZuiDetailActivity.this, params, DialogUtils.showLoadDialog(WeiFaFanZuiDetailActivity.this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<WFFZDetailsEntity> response = new Gson().fromJson(result, new TypeToken<XResultData<WFFZDetailsEntity>>() {
                }.getType());
                // A non-zero status shows the server's error text. Status 0 with null data changes
                // nothing, and the stored record keeps its previous value.
                if (response.getStatus() == 0) {
                    if (response.getData() != null) {
                        // Stored before the views are filled so the edit button can pass this
                        // record on.
                        WFFZDetailsEntity = response.getData();
                        binding.tvTime.setText(StrUtils.getDev(response.getData().getFzsj(),"-"));
                        // Falls back to "-" when the case-type enum or its name is null.
                        binding.tvType.setText(response.getData().getAjLxEnum() != null && response.getData().getAjLxEnum().getName() != null ?  response.getData().getAjLxEnum().getName():"-");
                        binding.tvLx.setText(StrUtils.getDev(response.getData().getFzxq(),"-"));
                        // Reasons are joined with "/" and the trailing slash is then cut off. For
                        // example, texts A and B build "A/B/", which becomes "A/B". The non-empty
                        // check guarantees at least one character to cut.
                        if (response.getData().getFzayList() != null && !response.getData().getFzayList().isEmpty()) {
                            StringBuilder reason = new StringBuilder();
                            for (WFFZDetailsEntity.FzayDTO item : response.getData().getFzayList()) {
                                reason.append(item.getText());
                                reason.append("/");
                            }
                            binding.tvReason.setText(reason.substring(0, reason.length() - 1));
                        } else {
                            binding.tvReason.setText("-");
                        }
                        // An empty or missing list still gets an empty adapter, so a reload clears
                        // attachments shown before and shows the no-attachment tip.
                        if (response.getData().getFjList() != null && !response.getData().getFjList().isEmpty()) {
                            binding.tvFjNoTips.setVisibility(View.GONE);
                            binding.gridFj.setAdapter(new ImaVideoShowAdapter(response.getData().getFjList()));
                        } else {
                            binding.tvFjNoTips.setVisibility(View.VISIBLE);
                            binding.gridFj.setAdapter(new ImaVideoShowAdapter(new ArrayList<>()));
                        }
                    }
                } else {
                    XToastUtil.showToast(WeiFaFanZuiDetailActivity.this, response.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void initListener() {
        // The header request and the edit button exist only when tag is empty; otherwise the
        // screen shows the record alone.
        if (TextUtils.isEmpty(tag)) {
            getUserData();
            binding.base.tvRight.setText(getString(R.string.edit));
            binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
            binding.base.ivRight.setImageResource(R.mipmap.ic_edit);
            binding.base.btRight.setOnClickListener(v -> WeiFaFanZuiDetailActivity.forwardEditClick(this, v));
        }
    }

    @Override
    public void initView() {
        peoId = getIntent().getStringExtra("id");
        // bh must arrive as the listBh extra, because getData and openEditActivity both read it.
        bh = getIntent().getStringExtra("listBh");
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 2));//网格布局
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuListEntity data) {
        if (data != null) {
            getData();
        }
    }




    @Override
    public ActivityWeifafanzuiDetailBinding getViewBinding() {
        return ActivityWeifafanzuiDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity data) {
        if (data != null) {
            finish();

        }
    }
}
