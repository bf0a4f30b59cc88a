/*
 * Subclasses Gson's TypeToken so that the full nested type of the employee page response is
 * available at runtime for parsing.
 */
package com.norvotec.jd831.ui.works.rqhc;

import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.norvotec.jd831.bean.EmployeeVO;

class RqHcTaskDetailEmployeeResultType extends TypeToken<XResultData<XResultPageData<EmployeeVO>>> {
	final RqHcTaskDetailEmployeeCallback callback;

	public RqHcTaskDetailEmployeeResultType(RqHcTaskDetailEmployeeCallback receiver) {
		super();
		this.callback = receiver;
	}
}
