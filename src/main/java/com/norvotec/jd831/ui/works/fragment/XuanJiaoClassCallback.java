/*
 * Handles the category reply for XuanJiaoFragment and, later, clicks on the category strip,
 * writing straight into the fragment's package-private fields. A successful non-empty reply
 * installs a new strip adapter, selects the first category and starts the content list load. A
 * click that arrives through ListenerRouter kind 3 selects that category and reloads the list from
 * page 1.
 */
package com.norvotec.jd831.ui.works.fragment;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.XjNrClassListAdapter;
import com.norvotec.jd831.bean.XcnrClassBean;

import java.util.List;

//宣教内容分类请求回调
class XuanJiaoClassCallback implements XHttpResponseCallBack {

	final XuanJiaoFragment fragment;

	 public XuanJiaoClassCallback(XuanJiaoFragment xuanjiaofragment) {
		this.fragment = xuanjiaofragment;
	}

	public static void dispatchClassSelected(XuanJiaoClassCallback callback, XcnrClassBean item, int position) {
		callback.onClassSelected(item, position);
	}

	/**
	 * The list request is sent even when another tab is active. Its reply is then dropped by the
	 * clickPage check in getXjNrListData.
	 */
	private void onClassSelected(XcnrClassBean item, int position) {
        fragment.xjNrClassListAdapter.setPosition(position);
        fragment.choicePos = position;
        fragment.flbh = item.getBh();
        fragment.page = 1;
        fragment.isShow = true;
        fragment.getXjNrListData();
	}

	@Override
    public void onSuccess(String result) {
        XResultData<List<XcnrClassBean>> bean = new Gson().fromJson(result, new XuanJiaoClassListType(this).getType());
        if (bean.getStatus() == 0) {
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                fragment.xcnrClassBeanList = bean.getData();
                fragment.xjNrClassListAdapter = new XjNrClassListAdapter(fragment.getActivity(), bean.getData());
                fragment.recycleClass.setAdapter(fragment.xjNrClassListAdapter);
                fragment.xjNrClassListAdapter.setPosition(0);
                fragment.flbh = bean.getData().get(0).getBh();
                fragment.getXjNrListData();
                // The listener is set after the load has started, so clicks on the new strip come
                // back through dispatchClassSelected.
                fragment.xjNrClassListAdapter.setOnItemClickListener(new ListenerRouter(this, 3));
            } else {
                // With no categories, flbh keeps its old value. If none was ever set, the list is
                // requested without a category filter.
                fragment.page = 1;
                fragment.isShow = true;
                fragment.getXjNrListData();
            }
        } else {
            // A non-zero status only shows the server's error text. The strip and the list stay as
            // they were.
            XToastUtil.showToast(fragment.getActivity(), bean.getErrorInfo());
        }
    }

    @Override
    public void onFailed(int statusCode, String result) {

    }

    @Override
    public void onFinished() {

    }
}
