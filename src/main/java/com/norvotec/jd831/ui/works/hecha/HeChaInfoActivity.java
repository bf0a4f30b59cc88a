/*
 * Shows the details of one record, fetched by the "id" extra, and the profile of the person it
 * belongs to. getData requests the record and picks which layout sections to show from its hcJg
 * value, then fills the fields every record has. getUserData requests the person profile by peoId
 * and fills the header and personal rows. When the "spls" extra is empty, the profile is loaded
 * straight from the "pid" extra in initListener. Otherwise it waits until the record has loaded
 * and uses the record's xyrbh. Any TalkListEntity event on the EventBus closes the screen.
 */
package com.norvotec.jd831.ui.works.hecha;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.ImaVideoShowAdapter;
import com.norvotec.jd831.adapter.PeoStatusInfoListAdapter;
import com.norvotec.jd831.bean.HeChaInfoEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.databinding.ActivityHechaInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.RequestHelper;
import unnamed.StringHelpers;

public class HeChaInfoActivity extends XBaseActivity<ActivityHechaInfoBinding> {
    /**
     * Record id taken from the "id" extra and sent as the bh= query value in getData.
     */
    private String bh;
    /**
     * Person number for the profile request: the "pid" extra at first, replaced by the record's
     * xyrbh when spls is non-empty.
     */
    private String peoId;
    /**
     * Only checked for emptiness; it decides whether peoId comes from the intent or from the
     * loaded record.
     */
    private String spls;

    /**
     * Builds "xyrbh=" plus peoId and the stored token into the query and sends a GET with no
     * loading dialog (null is passed). Only status 0 with non-null data updates views; failure and
     * error statuses leave the views unchanged.
     */
    private void getUserData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = RequestHelper.buildQuery(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(RequestHelper.buildUrlWithQuery(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<PeopleInfoEntity> o = new Gson().fromJson(result, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (o.getStatus() == 0) {
                    if (o.getData() != null) {
                        XImageUtils.load(mContext, o.getData().getXp(), binding.top.ivHead);
                        binding.top.tvName.setText(o.getData().getXm());
                        // The status list is laid out in the three-column grid set up in initView.
                        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(HeChaInfoActivity.this, o.getData().getRyejzt()));
                        // Writes the sex name, two spaces, then the ryyjzt name, or nothing in its
                        // place when that is null. If xbdm is null the whole line is skipped and
                        // the view keeps its layout text.
                        if (o.getData().getXbdm() != null) {
                            binding.top.tvSex.setText(o.getData().getXbdm().getName() + "  " + (o.getData().getRyyjzt() != null ? o.getData().getRyyjzt().getName() : ""));
                        }
                        if (o.getData().getMzdm() != null) {
                            binding.peo.tvMingZu.setText(o.getData().getMzdm().getName());
                        }
                        TextView tvIdCard = binding.peo.tvIdCard;
                        // ID card formatting is left to StringHelpers, which receives the whole
                        // entity and the target view.
                        StringHelpers.showHiddenIdCard(o.getData(), tvIdCard);
                        binding.peo.tvMobile.setText(o.getData().getLxdh());
                        if (o.getData().getZzmm() != null) {
                            binding.peo.tvZzmm.setText(o.getData().getZzmm().getName());
                        }
                        binding.peo.tvBrith.setText(o.getData().getCsrq());
                        if (o.getData().getXldm() != null) {
                            binding.peo.tvEdu.setText(o.getData().getXldm().getName());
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
    public ActivityHechaInfoBinding getViewBinding() {
        return ActivityHechaInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Requests the record by bh with the stored token and the same header pair as getUserData,
     * showing a loading dialog while it runs.
     */
    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = RequestHelper.buildQuery(new StringBuilder("bh="), bh, token);
        RequestParams params = new RequestParams(RequestHelper.buildUrlWithQuery(new StringBuilder(), "/personinfo/app/hcqq/findHcqqById.do?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<HeChaInfoEntity> o = new Gson().fromJson(result, new TypeToken<XResultData<HeChaInfoEntity>>() {
                }.getType());
                if (o.getStatus() == 0) {
                    if (o.getData() != null) {
                        // Each hcJg value from 1 to 5 makes a different set of views visible. No
                        // branch hides anything, and any other value adds no section, but the
                        // common fields below are still filled.
                        if (o.getData().getHcJg() == 1) {
                            binding.tvDshInfo.setVisibility(View.VISIBLE);
                        } else if (o.getData().getHcJg() == 5) {
                            // Value 5 shows the same info view as value 1 but replaces its text.
                            binding.tvDshInfo.setVisibility(View.VISIBLE);
                            binding.tvDshInfo.setText("信息已自动补充近人员主页，请点击编辑查看");
                        } else if (o.getData().getHcJg() == 2) {
                            // Values 2 and 3 share the location, checker and time rows. Value 2
                            // also shows the custody row, and value 3 the social-location row.
                            binding.linDw.setVisibility(View.VISIBLE);
                            binding.linGyqk.setVisibility(View.VISIBLE);
                            binding.linHcr.setVisibility(View.VISIBLE);
                            binding.linHcrTime.setVisibility(View.VISIBLE);
                            binding.tvDwQk.setText("已被关押（收戒/服刑/行拘/刑拘）");
                            binding.tvGyQk.setText(o.getData().getGyQk());
                            binding.tvHcr.setText(o.getData().getHcXm());
                            binding.tvHcTime.setText(o.getData().getHcSj());
                        } else if (o.getData().getHcJg() == 3) {
                            binding.linDw.setVisibility(View.VISIBLE);
                            binding.linShm.setVisibility(View.VISIBLE);
                            binding.linHcr.setVisibility(View.VISIBLE);
                            binding.linHcrTime.setVisibility(View.VISIBLE);
                            binding.tvDwQk.setText("已在社会面找到");
                            // The five region names are joined with no separator, from the largest
                            // to the smallest area.
                            binding.tvShXq.setText(o.getData().getShmShengQhmc() + o.getData().getShmShiQhmc() + o.getData().getShmQuQhmc() + o.getData().getShmXzQhmc() + o.getData().getShmSqQhmc());
                            binding.tvShmJzdz.setText(o.getData().getShmDz());
                            binding.tvGxLxfs.setText(o.getData().getShmDh());
                            binding.tvHcr.setText(o.getData().getHcXm());
                            binding.tvHcTime.setText(o.getData().getHcSj());
                        } else if (o.getData().getHcJg() == 4) {
                            binding.linWfdw.setVisibility(View.VISIBLE);
                            binding.tvBeiZhu.setText(o.getData().getHcBz());
                            // Value 4 gets its own attachment grid from wfdwFjList, separate from
                            // the general attachment grid filled below.
                            binding.gridWfdwFj.setAdapter(new ImaVideoShowAdapter(o.getData().getWfdwFjList()));
                        }
                        // These fields and the general attachment grid are filled for every hcJg
                        // value.
                        binding.tvTjTime.setText(o.getData().getLrsj());
                        binding.tvHcMs.setText(o.getData().getHcMs());
                        binding.tvTjr.setText(o.getData().getLrrxm());
                        binding.gridFj.setAdapter(new ImaVideoShowAdapter(o.getData().getFjList()));
                        // With spls set, the profile can only be requested once the record is
                        // known, because the person number comes from the record's xyrbh. This
                        // overwrites the "pid" value.
                        if (!TextUtils.isEmpty(spls)) {
                            peoId = o.getData().getXyrbh();
                            getUserData();
                        }
                    }
                } else {
                    // On an error status only the server's message is shown, and the profile is
                    // not requested.
                    XToastUtil.showToast(HeChaInfoActivity.this, o.getErrorInfo());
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
    public void initListener() {
        // With spls empty the profile is loaded right away using the "pid" extra. This needs peoId
        // to have been read in initView first.
        if (TextUtils.isEmpty(spls)) {
            getUserData();
        }
    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("id");
        peoId = getIntent().getStringExtra("pid");
        spls = getIntent().getStringExtra("spls");
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(this, 3));
        // Registration here is paired with unregistering in onDestroy, so the activity does not
        // stay subscribed after it is destroyed.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
