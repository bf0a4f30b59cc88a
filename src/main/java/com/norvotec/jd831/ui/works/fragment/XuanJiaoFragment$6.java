package com.norvotec.jd831.ui.works.fragment;

import com.google.gson.Gson;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.adapter.XjNrClassListAdapter;
import com.norvotec.jd831.bean.XcnrClassBean;

import java.util.List;

//宣教内容分类请求回调
class XuanJiaoFragment$6 implements XHttpResponseCallBack {

	/**
	 * Fragment whose fields this callback updates and whose list it reloads.
	 */
	final XuanJiaoFragment this$0;

	 public XuanJiaoFragment$6(XuanJiaoFragment xuanjiaofragment) {
		this.this$0 = xuanjiaofragment;
	}

	/**
	 * Static bridge so ListenerRouter can reach the private handler for a strip item tap.
	 */
	public static void dispatchClassSelected(XuanJiaoFragment$6 callback, XcnrClassBean item, int position) {
		callback.onClassSelected(item, position);
	}

	private void onClassSelected(XcnrClassBean item, int position) {
        // The adapter is never null here, because this listener is attached only after the adapter
        // exists.
        this$0.xjNrClassListAdapter.setPosition(position);
        this$0.choicePos = position;
        this$0.flbh = item.getBh();
        this$0.page = 1;
        this$0.isShow = true;
        this$0.getXjNrListData();
	}

	@Override
    public void onSuccess(String result) {
        // Parses the response as a list of categories through the TypeToken subclass.
        XResultData<List<XcnrClassBean>> bean = new Gson().fromJson(result, new XuanJiaoFragment$6$1(this).getType());
        if (bean.getStatus() == 0) {
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                this$0.xcnrClassBeanList = bean.getData();
                this$0.xjNrClassListAdapter = new XjNrClassListAdapter(this$0.getActivity(), bean.getData());
                this$0.recycleClass.setAdapter(this$0.xjNrClassListAdapter);
                // The first category is auto-selected and its list loaded. page and isShow keep
                // whatever values the caller set.
                this$0.xjNrClassListAdapter.setPosition(0);
                this$0.flbh = bean.getData().get(0).getBh();
                this$0.getXjNrListData();
                // Kind 3 is not read on this path. ListenerRouter sends every item click to
                // dispatchClassSelected.
                this$0.xjNrClassListAdapter.setOnItemClickListener(new ListenerRouter(this, 3));
            } else {
                // With no categories, the unfiltered content list is loaded from page 1.
                this$0.page = 1;
                this$0.isShow = true;
                this$0.getXjNrListData();
            }
        } else {
            XToastUtil.showToast(this$0.getActivity(), bean.getErrorInfo());
        }
    }

    @Override
    public void onFailed(int statusCode, String result) {

    }

    @Override
    public void onFinished() {

    }
}
