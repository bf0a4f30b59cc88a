package com.norvotec.jd831.widget;

import android.app.Activity;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * Reply handler for getProvince. onFailed and onFinished are empty, so a failed request never
 * reaches onResult.
 */
class AreaPickerView6ProvinceCallback implements XHttpResponseCallBack {
    final AreaPickerView6Dialog owner;
    final AreaPickerView6Dialog.OnResult onResult;
    final String xzqhdm;

    public AreaPickerView6ProvinceCallback(AreaPickerView6Dialog dialog, AreaPickerView6Dialog.OnResult result, String s) {
        owner = dialog;
        onResult = result;
        xzqhdm = s;
    }

    @Override
    public void onSuccess(String result) {
        Activity activity = owner.context;
        AreaPickerView6Dialog.OnResult onResult = this.onResult;
        String s = xzqhdm;
        //主线程
        activity.runOnUiThread(() -> onResponseParsed(result, onResult, s));
    }

    private void onResponseParsed(String result, AreaPickerView6Dialog.OnResult onResult, String xzqhdm) {
        // A reply that is not valid JSON is only recorded through MdFactoryUtils.mdSave with the
        // request path and query. onResult is not called, so the picker stays on its level.
        if (StrUtils.isJSONValid(result)) {
            Gson gson = new Gson();
            XResultData entity = gson.fromJson(result, new AreaPickerView6AreaListType(this).getType());
            // Only status 0 with non-null data passes the list on. Status 0 with no data becomes an
            // empty list, which the dialog treats as no deeper level: it reports and closes.
            // A non-zero status does not call onResult, so the picker stays on its level.
            if (entity.getStatus() == 0 && entity.getData() != null) {
                onResult.onSuccess((List<AreaEntity>) entity.getData());
            } else if (entity.getStatus() == 0) {
                List<AreaEntity> areaEntityList = new ArrayList<>();
                //返回的数据有误或者为空
                onResult.onSuccess(areaEntityList);
            }
        } else {
            //存储错误信息
            MdFactoryUtils.mdSave(StringHelper.appendHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree"), StringHelper.concatTwo("xzqhdm=", xzqhdm), StringHelpers.newBuilderWith(result).append(StrUtils.getSbxxCj()).toString());
        }
    }

    @Override
    public void onFailed(int code, String msg) {

    }

    @Override
    public void onFinished() {

    }
}
