/*
 * Handles the person-info response for QuarterBaseDetailActivity: it decodes the response, writes
 * the activity's name and ID rows and peopleListEntity directly, starts the region lookup for
 * thought reports, and then calls getDetailData. Because of this, the report detail is requested
 * only after a successful person response.
 */
package com.norvotec.jd831.ui.works.jidu;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 * 获取人员信息的回调
 */
class QuarterPeopleInfoCallback implements XHttpResponseCallBack {

    final QuarterBaseDetailActivity detailActivity;

    public QuarterPeopleInfoCallback(QuarterBaseDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onSuccess(String result) {
        XResultData<PeopleInfoEntity> responseData =
                new Gson().fromJson(result, new QuarterPeopleInfoResultType(this).getType());
        // On error status or missing data the chain stops here, so getDetailData is not called.
        if (responseData.getStatus() != 0 || responseData.getData() == null) {
            return;
        }

        detailActivity.peopleListEntity = (PeopleInfoEntity) responseData.getData();

        detailActivity.binding.quarterInfoName.value.setText(detailActivity.peopleListEntity.getXm());
        detailActivity.binding.quarterInfoCard.value.setText(detailActivity.peopleListEntity.getZjhm());
        if (detailActivity.reportType == KhReportType.JDSXHB) {
            // The area row exists only for JDSXHB; setAreaText writes the region list's text into
            // it.
            FactoryUtils.getCodeAreaName(detailActivity, detailActivity.peopleListEntity.getHjdSqQhdm(), new CallbackRouter(this, 3));
        } else if (detailActivity.reportType == KhReportType.JDXJ) {

        }
        detailActivity.getDetailData();
    }

    /**
     * 从返回值中提取并显示区域名称
     */
    public static void handleAreaList(QuarterPeopleInfoCallback o, List result) {
        o.setAreaText(result);
    }

    private void setAreaText(List result) {
        detailActivity.area.value.setText(StrUtils.getShowAreaListText(result));
    }

    @Override
    public void onFailed(int errorCode, String msg) {
    }

    @Override
    public void onFinished() {
    }
}
