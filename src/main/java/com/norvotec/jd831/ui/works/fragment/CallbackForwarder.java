/*
 * Forwards two listener callbacks to static handlers, casting the stored objects on each call. The
 * no-argument onSuccess sends callback and target to ContactsFragment$5.handleUnitPicked as a
 * Unit1Dialog. The two-string onSuccess sends them to WorkFragment$8.handleWenJuanResult with
 * target as an XResultData.
 */
package com.norvotec.jd831.ui.works.fragment;

import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.Unit1Dialog;

public final class CallbackForwarder implements Unit1Dialog.OnClickDataListener, DialogUtils.OnResult {


	public final XHttpResponseCallBack callback;
	public final Object target;

	public CallbackForwarder(XHttpResponseCallBack callback, Object target){
		this.callback = callback;
		this.target = target;
	}

	@Override
	public final void onSuccess(
			){
	ContactsFragment$5.handleUnitPicked((ContactsFragment$5)callback,(Unit1Dialog)target);
	}

	@Override
	public final void onSuccess(String first, String second){
	WorkFragment$8.handleWenJuanResult((WorkFragment$8)callback,(XResultData)target,first, second);
	}

}
