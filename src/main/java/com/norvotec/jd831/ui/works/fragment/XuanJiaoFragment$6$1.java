package com.norvotec.jd831.ui.works.fragment;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.XcnrClassBean;

import java.util.List;

//宣教内容分类列表的 Gson 类型
class XuanJiaoFragment$6$1 extends TypeToken<XResultData<List<XcnrClassBean>>> {

	/**
	 * Reference to the enclosing callback. Nothing else reads it.
	 */
	final XuanJiaoFragment$6 this$1;

	 /**
	  * Subclassing TypeToken keeps the generic list type at runtime for Gson.
	  */
	 public XuanJiaoFragment$6$1(XuanJiaoFragment$6 callback) {
		this$1 = callback;
	}
}
