/*
 * Shows one saved patrol record in read-only form. It sends the record number bh from the
 * launching intent, together with the cached "params_token", as a GET query to the detail
 * endpoint. The returned fields, the attachment image paths and the recorder name are then written
 * into the layout.
 */
package com.norvotec.jd831.ui.works.qiye;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.ImaVideoShowStringAdapter;
import com.norvotec.jd831.databinding.ActivityYzdXcysDetailBinding;
import com.norvotec.jd831.ui.works.qiye.entity.YzdYsxcItemEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

public class YzdYsxcDetailActivity extends XBaseActivity<ActivityYzdXcysDetailBinding> {
    /**
     * Set in initView from the "bh" extra; getData relies on it already being set.
     */
    private String bh;

    @Override
    public void getData() {
        // The token is read from the shared cache on each load and combined with bh in the query
        // string.
        String params_token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.buildQuery(new StringBuilder("bh="), bh, params_token);

        // The query text is appended after "query=" on the detail path.
        RequestParams params = new RequestParams(StringHelper.appendHostAndArguments(new StringBuilder(), "/precursor/yzd/xc/xq?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String data) {
                XResultData<YzdYsxcItemEntity> resultData = new Gson().fromJson(data,
                        new TypeToken<XResultData<YzdYsxcItemEntity>>() {
                        }.getType());
                // Both a status of 0 and a non-null data object are needed; otherwise the server's
                // error info is shown.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // The object type label is set only when xcdx is present, so otherwise the
                    // view keeps its layout text.
                    if (resultData.getData().getXcdx() != null) {
                        binding.tvXcdxType.setText(StrUtils.getDev(resultData.getData().getXcdx().getName(), "-"));
                    }
                    // Each text value is passed through StrUtils.getDev with "-" as its second
                    // argument.
                    binding.tvXcdxName.setText(StrUtils.getDev(resultData.getData().getXcdxmc(), "-"));
                    binding.tvXcContent.setText(StrUtils.getDev(resultData.getData().getXcnr(), "-"));
                    binding.tvXcAddress.setText(StrUtils.getDev(resultData.getData().getXcdd(), "-"));
                    binding.tvXcDate.setText(StrUtils.getDev(resultData.getData().getLrsj(), "-"));

                    // Only the lj path of each attachment is kept; if there are no attachments,
                    // the adapter gets an empty list.
                    ArrayList<String> strings = new ArrayList<>();
                    if (resultData.getData().getFjList() != null) {
                        for (YzdYsxcItemEntity.Attachment attachment : resultData.getData().getFjList()) {
                            strings.add(attachment.getLj());
                        }
                    }
                    binding.gridXcPhotos.setAdapter(new ImaVideoShowStringAdapter(strings));
                    binding.tvXcUser.setText(StrUtils.getDev(resultData.getData().getLrrmc(), "-"));
                } else {
                    XToastUtil.showToast(YzdYsxcDetailActivity.this, resultData.getErrorInfo());
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        bh = getIntent().getStringExtra("bh");
        setTitle("易制毒要素巡查记录");
    }

    @Override
    public ActivityYzdXcysDetailBinding getViewBinding() {
        return ActivityYzdXcysDetailBinding.inflate(getLayoutInflater());
    }
}
