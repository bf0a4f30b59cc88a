package com.norvotec.jd831.ui.works.rqhc;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.norvotec.jd831.bean.EmployeeVO;

/**
 * This subclass captures the full generic type, which Gson needs to build the nested paged
 * employee result.
 */
class RqHcTaskDetailActivity$3$1 extends TypeToken<XResultData<XResultPageData<EmployeeVO>>> {
	final RqHcTaskDetailActivity$3 this$1;

	public RqHcTaskDetailActivity$3$1(RqHcTaskDetailActivity$3 receiver) {
		super();
		this.this$1 = receiver;
	}
}
