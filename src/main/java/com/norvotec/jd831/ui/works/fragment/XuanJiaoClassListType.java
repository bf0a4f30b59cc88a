/*
 * Subclasses Gson's TypeToken to capture XResultData<List<XcnrClassBean>>, so the category reply
 * parses with its element type intact.
 */
package com.norvotec.jd831.ui.works.fragment;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.bean.XcnrClassBean;

import java.util.List;

//宣教内容分类列表的 Gson 类型
class XuanJiaoClassListType extends TypeToken<XResultData<List<XcnrClassBean>>> {

	final XuanJiaoClassCallback callback;

	 public XuanJiaoClassListType(XuanJiaoClassCallback callback) {
		this.callback = callback;
	}
}
