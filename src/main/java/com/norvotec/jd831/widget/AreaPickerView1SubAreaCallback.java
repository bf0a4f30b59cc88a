/*
 * Handles the response to a sub-area request. onSuccess switches to the activity's UI thread,
 * parses the JSON body into XResultData<List<AreaEntity>> and passes the children, or an empty
 * list, to the dialog's OnResult. A body that is not JSON is passed on to MdFactoryUtils.mdSave
 * and never reaches OnResult.
 */
package com.norvotec.jd831.widget;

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

// 获取下级地区数据的请求回调
class AreaPickerView1SubAreaCallback implements XHttpResponseCallBack {

    final AreaPickerView1Dialog owner;

    final AreaPickerView1Dialog.OnResult onResult;

    final String id;

    public AreaPickerView1SubAreaCallback(AreaPickerView1Dialog areaPickerView1Dialog, AreaPickerView1Dialog.OnResult onResult, String id) {
        super();
        this.owner = areaPickerView1Dialog;
        this.onResult = onResult;
        this.id = id;
    }

    @Override
    public void onSuccess(String response) {

        // The handler goes on to swap adapters and tabs through OnResult, so it has to run on the
        // UI thread.
        owner.context.runOnUiThread(() -> handleResponse(response, onResult, id));
    }

    @Override
    public void onFailed(int type, String msg) {

    }

    @Override
    public void onFinished() {

    }

    private void handleResponse(String responseBody, AreaPickerView1Dialog.OnResult onResult, String id) {
        if (StrUtils.isJSONValid(responseBody)) {
            Gson gson = new Gson();
            XResultData<List<AreaEntity>> results = gson.fromJson(responseBody, new AreaPickerView1AreaListType(this).getType());
            // Status 0 with data passes the children on. Any other outcome passes an empty list,
            // which the dialog's load step takes as a pick with no lower level, so the picker
            // ends.
            if (results.getStatus() == 0 && results.getData() != null) {
                onResult.onSuccess(results.getData());
            } else {
                onResult.onSuccess(new ArrayList<>());
            }
        } else {
            // The dialog keeps its current list. The path, the plain query and the body with
            // StrUtils.getSbxxCj() appended are handed to mdSave.
            String apiUrl = StringHelper.appendHostUrl(new StringBuilder(), "/organize/xzqh/getXzqhTree");
            String queryString = StringHelper.concatTwo("xzqhdm=", id);
            String result = StringHelpers.newBuilderWith(responseBody).append(StrUtils.getSbxxCj()).toString();
            MdFactoryUtils.mdSave(apiUrl, queryString, result);
        }
    }
}
