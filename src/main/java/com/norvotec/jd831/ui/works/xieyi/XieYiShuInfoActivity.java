/*
 * Shows one 协议书 as read-only, with a header about the person it belongs to. initView reads the
 * "bh" and "pid" extras. getData fetches the record by bh, and getUserData, started from
 * initListener, fetches the person by pid. Each request passes its key, the id and the cached
 * "params_token" string through StringHelper.appendEncrypted, puts the result after "query=" in a
 * GET URL and fills its own views, independent of the other.
 */
package com.norvotec.jd831.ui.works.xieyi;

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
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.XysInfoEntity;
import com.norvotec.jd831.databinding.ActivityXysInfoBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.XImageUtils;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 查看协议书
 */
public class XieYiShuInfoActivity extends XBaseActivity<ActivityXysInfoBinding> {

    /**
     * bh selects the record and peoId the person; getStringExtra leaves either null if the
     * launching intent omits it.
     */
    private String bh,peoId;


    //获取人员详情
    private void getUserData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query starts as "xyrbh=" and the helper appends the id together with the token, so
        // the request sends all of its data in the URL.
        String infosData = StringHelper.appendEncrypted(new StringBuilder("xyrbh="), peoId, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xdryJbxx/querySimple?query=", infosData));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Runs with no loading dialog and no failure message, so a failed or non-zero response
        // leaves the header empty.
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String e) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String data) {
                XResultData<PeopleInfoEntity> resultData = new Gson().fromJson(data, new TypeToken<XResultData<PeopleInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        XImageUtils.load(mContext, resultData.getData().getXp(), binding.top.ivHead);
                        binding.top.tvName.setText(resultData.getData().getXm());

                        // The ryejzt list fills the status grid, which initView set up with three
                        // columns.
                        binding.top.recyclerPeoStatus.setAdapter(new PeoStatusInfoListAdapter(XieYiShuInfoActivity.this, resultData.getData().getRyejzt()));

                        // When xbdm and ryyjzt are both present, their names are joined by a
                        // space. With only ryyjzt, StringHelpers.setRyyjztName fills the label;
                        // with only xbdm, its name is shown; with neither, the label is left
                        // unchanged.
                        if (resultData.getData().getRyyjzt() != null) {
                            if (resultData.getData().getXbdm() != null) {
                                binding.top.tvSex.setText(resultData.getData().getXbdm().getName() + " " + resultData.getData().getRyyjzt().getName());
                            } else {
                                StringHelpers.setRyyjztName(resultData.getData(), binding.top.tvSex);
                            }

                        } else {
                            if (resultData.getData().getXbdm() != null) {
                                binding.top.tvSex.setText(resultData.getData().getXbdm().getName());
                            }
                        }
                    }
                }
            }
        });
    }


    //获取协议书详情
    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String BhData = StringHelper.appendEncrypted(new StringBuilder("bh="), bh, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/xys/getByBh?query=", BhData));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // Shows a loading dialog with empty text. A non-zero status is shown as a toast, while
        // status 0 with null data leaves the views blank.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String e) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String data) {
                XResultData<XysInfoEntity> resultData = new Gson().fromJson(data, new TypeToken<XResultData<XysInfoEntity>>() {
                }.getType());
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null) {
                        binding.tvXymc.setText(resultData.getData().getXysmc());
                        binding.tvSj.setText(resultData.getData().getLrsj());
                        binding.tvScr.setText(resultData.getData().getBjrxm());
                        // The xys attachments are shown in gridImg through ImaVideoShowAdapter.
                        binding.gridImg.setAdapter(new ImaVideoShowAdapter(resultData.getData().getXys()));
                    }
                } else {
                    XToastUtil.showToast(XieYiShuInfoActivity.this, resultData.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void initListener() {
        getUserData();

    }


    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        peoId = getIntent().getStringExtra("pid");
        binding.top.recyclerPeoStatus.setLayoutManager(new GridLayoutManager(XieYiShuInfoActivity.this, 3));
    }

    @Override
    public ActivityXysInfoBinding getViewBinding() {
        return ActivityXysInfoBinding.inflate(getLayoutInflater());
    }
}
