package com.norvotec.jd831.ui.works.report;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.bean.OssFileEntity;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.WeiBaoGaoListEntity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;

import java.lang.reflect.Type;

import unnamed.StringHelpers;

/**
 * The report-detail callback of PerWeiReportActivity.getData. It hands itself to
 * ReportCallbackRouter (kind 2), which reaches onPeopleInfoLoaded once the person's data is
 * loaded, so the router's target must be this class.
 */
class PerWeiReportDetailCallback implements XHttpResponseCallBack {

    final PerWeiReportActivity activity;

    PerWeiReportDetailCallback(final PerWeiReportActivity activity) {
        this.activity = activity;
    }

    public static void onPeopleInfoLoaded(PerWeiReportDetailCallback callback, PeopleInfoEntity data) {
        callback.setPeopleType(data);
    }

    private void setPeopleType(PeopleInfoEntity data) {
        if (data.getRyyjzt() != null) {
            StringHelpers.setRyyjztName(data, activity.binding.peo.tvPeoType);
        }
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        Type type = new TypeToken<XResultData<WeiBaoGaoListEntity>>() {
        }.getType();
        XResultData<WeiBaoGaoListEntity> xResultData = gson.fromJson(result, type);

        if (xResultData.getStatus() == 0) {
            // With no data the form stays empty and the attachment grid is not
            // filled.
            if (xResultData.getData() == null) {
                return;
            }

            activity.binding.peo.tvName.setText(xResultData.getData().getXm());
            activity.binding.tvXmName.setText(xResultData.getData().getXm());
            activity.binding.peo.tvIdCard.setText(StrUtils.hideIdCard(xResultData.getData().getGmsfhm()));
            activity.binding.peo.tvDate.setText(xResultData.getData().getWfsj());
            // Code "2" shows the test type and tester rows. Code "7" shows the
            // late-report time. Any other code hides all three rows. An empty code
            // leaves their visibility as it was.
            if (!TextUtils.isEmpty(xResultData.getData().getWgxw())) {
                if (xResultData.getData().getWgxw().equals("2")) {
                    activity.binding.peo.linType.setVisibility(View.VISIBLE);
                    activity.binding.peo.linJcr.setVisibility(View.VISIBLE);
                    activity.binding.peo.tvJcType.setText(xResultData.getData().getJclx());

                    activity.binding.peo.tvJcr.setText(xResultData.getData().getJcr());
                } else if (xResultData.getData().getWgxw().equals("7")) {
                    activity.binding.peo.linZwBdSj.setVisibility(View.VISIBLE);
                    activity.binding.peo.tvZwTime.setText(xResultData.getData().getLateReportTime());
                } else {
                    activity.binding.peo.linType.setVisibility(View.GONE);
                    activity.binding.peo.linJcr.setVisibility(View.GONE);
                    activity.binding.peo.linZwBdSj.setVisibility(View.GONE);
                }
            }

            activity.binding.etGajg.setText(xResultData.getData().getGajg());
            activity.binding.tvWgxw.setText(xResultData.getData().getWgString());
            // The loaded code is kept so that submitting without picking again
            // still sends the server's value.
            activity.wgxwCode = xResultData.getData().getWgxw();
            activity.binding.tvWgrq.setText(xResultData.getData().getWfsj());
            activity.binding.etRemark.setText(xResultData.getData().getBz());
            // Existing attachments are copied into the image grid so they are sent
            // back in fjList on submit. The grid is refreshed once, after the
            // whole list is added.
            if (xResultData.getData().getFjList() != null && xResultData.getData().getFjList().size() > 0) {
                for (int i = 0; i < xResultData.getData().getFjList().size(); i++) {
                    OssFileEntity ossFileEntity = new OssFileEntity();
                    ossFileEntity.setSavePath(xResultData.getData().getFjList().get(i).getLj());
                    ossFileEntity.setOriginName(xResultData.getData().getFjList().get(i).getMc());
                    ossFileEntity.setFileSize(xResultData.getData().getFjList().get(i).getDx());
                    activity.imageAddImages.addImage(ossFileEntity);
                }

                activity.imageAddImages.notifyData();
            }

            // 加载人员类型
            FactoryUtils.getUserData(activity, xResultData.getData().getXyrbh(),
                    new ReportCallbackRouter(this,2));
        } else {
            XToastUtil.showToast(activity, xResultData.getErrorInfo());
        }
    }

    @Override
    public void onFailed(int code, @Nullable String message) {

    }

    @Override
    public void onFinished() {

    }
}
