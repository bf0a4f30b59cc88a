/*
 * Shows the detail of one record chosen by the "id" extra. getData sends one GET, parses the reply
 * into a PlaceCodeInfoEntity and copies its place block, item list, record block, user list and
 * remark into the views. The address written into tvCsdz is later the only input for navigation:
 * tapping it opens DialogUtils.mapDialog, whose callback doOpenMapNavigation reads the text back
 * from that view. Both layout managers are set in initView, before any adapter can arrive from the
 * reply.
 */
package com.norvotec.jd831.ui.works.place;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.MapUtils;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.ImaVideoShowStringAdapter;
import com.norvotec.jd831.adapter.PaiChaCodeXmInfoAdapter;
import com.norvotec.jd831.adapter.PlaceUserMsgShowListAdapter;
import com.norvotec.jd831.bean.PlaceCodeInfoEntity;
import com.norvotec.jd831.databinding.ActivityPaiChaPlaceCodeInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Arrays;

import org.xutils.http.RequestParams;

import unnamed.UrlHelpers;

/**
 * 场所码详情
 */
public class PaiChaPlaceCodeInfoActivity extends XBaseActivity<ActivityPaiChaPlaceCodeInfoBinding> {

    /**
     * Record id from the launching intent; it is only assigned in initView and is sent as jlId.
     */
    private String id;

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        // Tapping the shown address opens the map chooser dialog.
        binding.tvCsdz.setOnClickListener(this::doShowMapDialog);
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The saved token and the id form the query string, which is appended to the detail path
        // after "?query=".
        String reqStrs = UrlHelpers.buildQuery(new StringBuilder("jlId="), id, token);
        String url = UrlHelpers.buildQueryUrl(new StringBuilder(), "/sdpc/pcjl/cxpcxq?query=", reqStrs);
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<PlaceCodeInfoEntity> o = gson.fromJson(data, new TypeToken<XResultData<PlaceCodeInfoEntity>>() {
                }.getType());
                // Views are filled only when status is 0 and data is present; any other reply
                // shows its errorInfo as a toast and leaves the layout as inflated.
                if (o.getStatus() == 0 && o.getData() != null) {
                    // The dates and task name go through StrUtils.getDev with a string resource as
                    // the second argument, unlike the name, address and type.
                    if (o.getData().getSdpcSdcsVO() != null) {
                        binding.tvCsmc.setText(o.getData().getSdpcSdcsVO().getCsmc());
                        binding.tvCsdz.setText(o.getData().getSdpcSdcsVO().getCsdz());
                        binding.tvPlaceType.setText(o.getData().getSdpcSdcsVO().getCslxLxmc());
                        binding.tvKsTime.setText(StrUtils.getDev(o.getData().getSdpcSdcsVO().getXcrwKsrq(), getString(R.string.wu)));
                        binding.tvJsTime.setText(StrUtils.getDev(o.getData().getSdpcSdcsVO().getXcrwJsrq(), getString(R.string.wu)));
                        binding.tvPlaceName.setText(StrUtils.getDev(o.getData().getSdpcSdcsVO().getRwmc(), getString(R.string.chang_suo_msg)));
                    }


                    // The item list gets an adapter only when it has at least one entry; a null or
                    // empty list leaves recycle without one.
                    if (o.getData().getPcxmVOs() != null && o.getData().getPcxmVOs().size() > 0) {
                        binding.recycle.setAdapter(new PaiChaCodeXmInfoAdapter(PaiChaPlaceCodeInfoActivity.this, o.getData().getPcxmVOs()));
                    }


                    if (o.getData().getPcjlVO() != null) {
                        // linPcTask is made visible and its fields filled only when sfpcrw is
                        // non-empty; otherwise it keeps its layout visibility.
                        if (!TextUtils.isEmpty(o.getData().getPcjlVO().getSfpcrw())) {
                            binding.linPcTask.setVisibility(View.VISIBLE);
                            binding.tvMjName.setText(o.getData().getPcjlVO().getMjXm());
                            binding.tvMjTime.setText(o.getData().getPcjlVO().getMjQrQrsj());
                            binding.tvMjNr.setText(StrUtils.getIsYesNoText(o.getData().getPcjlVO().getMjQrSfss()));
                            binding.tvMjResult.setText(o.getData().getPcjlVO().getMjQrJgmc());
                            binding.tvMjRemark.setText(o.getData().getPcjlVO().getMjQrBz());

                        }

                        // tp holds comma-separated entries: "a.jpg,b.jpg" becomes a two-item list
                        // for the image grid, and since String.split drops trailing empty pieces,
                        // "a.jpg," gives one item.
                        if (!TextUtils.isEmpty(o.getData().getPcjlVO().getTp())) {
                            binding.gridImg.setAdapter(new ImaVideoShowStringAdapter(Arrays.asList(o.getData().getPcjlVO().getTp().split(","))));
                        }

                        // sp is split the same way for the video grid; a null or empty value
                        // leaves the grid without an adapter.
                        if (!TextUtils.isEmpty(o.getData().getPcjlVO().getSp())) {
                            binding.gridVideo.setAdapter(new ImaVideoShowStringAdapter(Arrays.asList(o.getData().getPcjlVO().getSp().split(","))));
                        }


                        binding.tvResult.setText(o.getData().getPcjlVO().getPcjgJgmc());
                        binding.tvPcr.setText(o.getData().getPcjlVO().getPcrXm());
                        binding.tvPcTime.setText(o.getData().getPcjlVO().getPcsj());


                    }

                    // Exactly one of the user list and the tvNoUserMsg label ends up visible,
                    // depending on whether cssyrVOs has entries.
                    if (o.getData().getCssyrVOs() != null && o.getData().getCssyrVOs().size() > 0) {
                        binding.tvNoUserMsg.setVisibility(View.GONE);
                        binding.mRecycle.setVisibility(View.VISIBLE);
                        binding.mRecycle.setAdapter(new PlaceUserMsgShowListAdapter(PaiChaPlaceCodeInfoActivity.this, o.getData().getCssyrVOs()));
                    } else {
                        binding.mRecycle.setVisibility(View.GONE);
                        binding.tvNoUserMsg.setVisibility(View.VISIBLE);
                    }

                    // The top-level bz wins whenever it is non-null, even if empty; the record's
                    // bz is used only when it is null, and if the record is also null tvBz keeps
                    // its layout text.
                    if (o.getData().getBz() != null) {
                        binding.tvBz.setText(StrUtils.getDev(o.getData().getBz(), getString(R.string.wu)));
                    } else if (o.getData().getPcjlVO() != null) {
                        binding.tvBz.setText(StrUtils.getDev(o.getData().getPcjlVO().getBz(), getString(R.string.wu)));
                    }
                } else {
                    XToastUtil.showToast(PaiChaPlaceCodeInfoActivity.this, o.getErrorInfo());
                }
            }


            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    /**
     * Static entry point that forwards flag and from to the given activity's doOpenMapNavigation.
     */
    public static void openMapNavigation(PaiChaPlaceCodeInfoActivity activity, String flag, String from) {
        activity.doOpenMapNavigation(flag, from);
    }

    /**
     * 打开地图导航
     *
     * @param flag "1" 为高德地图，其他为百度地图
     */
    private void doOpenMapNavigation(String flag, String from) {
        // Only the exact string "1" selects Gaode; any other flag goes to Baidu. The address is
        // read from tvCsdz at call time, so it is whatever the detail reply last put there.
        if (flag.equals("1")) {
            MapUtils.openGaoDe(mContext, binding.tvCsdz.getText().toString());
        } else {
            MapUtils.goToBaiduMap(mContext, binding.tvCsdz.getText().toString());
        }
    }

    /**
     * Static forwarder that opens the map dialog for the given activity, as a tap on the address
     * does.
     */
    public static void onViewClicked(PaiChaPlaceCodeInfoActivity owner, View view) {
        owner.doShowMapDialog(view);
    }

    /**
     * 导航 弹框
     */
    private void doShowMapDialog(View view) {
        // doOpenMapNavigation is the dialog's callback, so the choice made there arrives as its
        // flag and from arguments.
        DialogUtils.mapDialog(PaiChaPlaceCodeInfoActivity.this, this::doOpenMapNavigation);
    }


    @Override
    public ActivityPaiChaPlaceCodeInfoBinding getViewBinding() {
        return ActivityPaiChaPlaceCodeInfoBinding.inflate(getLayoutInflater());
    }

}
