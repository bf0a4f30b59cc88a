/*
 * Routes callbacks from several listener interfaces to static handlers on the object in target,
 * casting target to that handler's type on each call. kind chooses the handler only in onRefresh
 * and in the two-string onSuccess. Every other method ignores it, so the caller must pass a target
 * of the one type that method expects.
 */
package com.norvotec.jd831.ui.works.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotec.jd831.adapter.WorkMenuAllAdapter;
import com.norvotec.jd831.adapter.XjNrClassListAdapter;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.XcnrClassBean;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.List;

public final class ListenerRouter implements DialogUtils.OnResult, WorkMenuAllAdapter.OnItemClickListener, XjNrClassListAdapter.OnItemClickListener, AreaPickerViewDialog.AreaPickerViewCallback, SwipeRefreshLayout.OnRefreshListener, DialogUtils.OnResultItemCallback {


	public final int kind;
	public final Object target;

	/**
	 * Arguments come as target, then kind, the reverse of the field order.
	 */
	public ListenerRouter(Object target, int kind){
		this.kind = kind;
		this.target = target;
	}

	/**
	 * The two area lists are passed to ContactsFragment without change.
	 */
	@Override
	public final void callback(List first, List second){
	ContactsFragment.handleAreaPicked((ContactsFragment)target,first, second);
	}

	/**
	 * target must be a WorkMenuClickCallback whatever kind holds, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public final void onItemClick(MenuEntity entity, int position){
	WorkMenuClickCallback.openMenuEntity((WorkMenuClickCallback)target,entity, position);
	}

	@Override
	public final void onRefresh(){
	// 5 and 6 each have their own fragment, and any other value, such as 7, falls to
	// QiYeMagNewFragment. A target of the wrong type for its kind, for example kind 5 with a
	// QiYeMagFragment, throws ClassCastException.
	switch(kind){
	case 5:QiYeLabFragment.refreshFromSwipe((QiYeLabFragment)target);break;
	case 6:QiYeMagFragment.refreshData((QiYeMagFragment)target);break;
	default:QiYeMagNewFragment.onRefreshRequested((QiYeMagNewFragment)target);break;
	}
	}

	@Override
	public final void onSuccess(Object data, int position){
	XuanJiaoFragment.dispatchChoice((XuanJiaoFragment)target,data, position);
	}

	@Override
	public final void onItemClick(XcnrClassBean item, int position){
	// Category strip clicks need a XuanJiaoClassCallback target.
	XuanJiaoClassCallback.dispatchClassSelected((XuanJiaoClassCallback)target,item, position);
	}

	@Override
	public final void onSuccess(String first, String second){
	// Only kind 0 reaches QiYeMagBaoBeiTsCallback. Every other kind expects QiYeMagNewBaoBeiTsCallback.
	switch(kind){
	case 0:QiYeMagBaoBeiTsCallback.invokeOnSuccess((QiYeMagBaoBeiTsCallback)target,first, second);break;
	default:QiYeMagNewBaoBeiTsCallback.dispatchOnSuccess((QiYeMagNewBaoBeiTsCallback)target,first, second);break;
	}
	}

}
