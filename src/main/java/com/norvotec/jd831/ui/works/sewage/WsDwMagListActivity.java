/*
 * Shows a paged list of sewage points fetched from "/sewage/cyd/lb", filtered by an area code and
 * optional search keywords. Every trigger sets the shared page counter and then calls getData: a
 * search, an area pick, a pull-to-refresh, load-more or a TalkListEntity event. Page 1 responses
 * replace the list, and later pages are appended. A failed later page moves the counter back so
 * the next attempt asks for the same page. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WSDwMagListHolder;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.WsDwMagListEntity;
import com.norvotec.jd831.databinding.ActivityPeopleListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.StringHelper;

public class WsDwMagListActivity extends XBaseActivity<ActivityPeopleListBinding> implements XRefreshLayout.PullLoadMoreListener, View.OnClickListener {

	/**
	 * Page number (starting at 1) that getData requests next; callers set it before calling
	 * getData.
	 */
	private int page = 1;
	/**
	 * Taken from the last successful response; while it is still 0, onLoadMore refuses to load.
	 */
	private int totalPage = 0;
	/**
	 * Area filter; starts as the user's own area code, is replaced by the area picker, and is left
	 * out of the request when empty.
	 */
	private String xzqhdm;
	/**
	 * Passed to postJson alongside the load dialog; starts true, refresh, load-more and events set
	 * it false, and nothing sets it back.
	 */
	private boolean isShow = true;

	@Override
	public ActivityPeopleListBinding getViewBinding() {
		return ActivityPeopleListBinding.inflate(getLayoutInflater());
	}

	@Override
	public void initView() {
		binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
		binding.recycler.getAdapter().bindHolder(new WSDwMagListHolder());
		binding.recycler.setOnPullLoadMoreListener(this);
		// Needed for onEvent to receive TalkListEntity posts; balanced by the unregister in
		// onDestroy.
		EventBus.getDefault().register(this);
		xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();

		binding.top.btRight.setVisibility(View.VISIBLE);
		binding.top.btRight.setText(getText(R.string.add));
		binding.top.btBack.setOnClickListener(this);
		binding.linTypeTop.setVisibility(View.GONE);
	}

	@Override
	public void initListener() {
		// 显示当前辖区名称
		FactoryUtils.getCodeAreaName(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), areas -> {
			String showAreaListText = StrUtils.getShowAreaListText(areas);
			// Joined names longer than 10 characters are shortened to the first area's first three
			// characters, "...", then the last area's name, e.g. first "ABCDE" gives "ABC..." plus
			// the last name.
			if (showAreaListText.length() > 10) {
				AreaEntity first = (AreaEntity) areas.get(0);
				AreaEntity last = (AreaEntity) areas.get(areas.size() - 1);
				TextView tvArea = binding.tvArea;
				StringBuilder builder = new StringBuilder("当前辖区:");
				if (first.getXzqhmc().length() > 3) {
					builder.append(first.getXzqhmc().substring(0, 3)).append("...");
				} else {
					builder.append(first.getXzqhmc()).append("...");
				}
				builder.append(last.getXzqhmc());
				tvArea.setText(builder.toString());
			} else {
				binding.tvArea.setText("当前辖区:".concat(showAreaListText));
			}
		});

		// 搜索事件
		binding.top.etSearch.setOnEditorActionListener(this::onSearchAction);
		binding.tvArea.setOnClickListener(this);// 筛选
		binding.top.btRight.setOnClickListener(this);//添加
	}

	// 供监听器类调用的静态入口
	public static boolean onSearchAction(WsDwMagListActivity activity, TextView view, int actionId, KeyEvent event) {
		return activity.onSearchAction(view, actionId, event);
	}

	private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
		// Only the IME send action or an Enter key goes on; returning false for anything else
		// leaves the editor's default handling in place.
		if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
			return false;
		}
		// 只在抬起时触发搜索
		if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
			// Consuming the key-down without searching means one Enter press runs one search, on
			// key-up.
			return true;
		}
		// A new search starts at page 1 so the results replace the current list.
		page = 1;
		getData();
		XAppUtil.closeSoftInput(this);
		return true;
	}

	@Override
	public void getData() {
		RequestParams requestParams = new RequestParams(StringHelper.buildApiUrl(new StringBuilder(), "/sewage/cyd/lb"));
		requestParams.addHeader("Content-Type", "application/json");
		requestParams.addHeader("Origin-Content-Type", "application/json");
		HashMap<String, Object> map = new HashMap<>();
		map.put("page", page);
		// Fixed page size of 20; keywords are read from the search box at call time, so refresh
		// and load-more keep the current keyword.
		map.put("rows", 20);
		if (!TextUtils.isEmpty(xzqhdm)) {
			map.put("xzqhdm", xzqhdm);
		}
		if (!TextUtils.isEmpty(binding.top.etSearch.getText().toString())) {
			map.put("keywords", binding.top.etSearch.getText().toString());
		}
		// The body is built from the map and the cached "params_token" value.
		XHttpUtils.postJson(this, requestParams, CommonHelper.buildRequestBody(map, XShareCacheUtils.getInstance().getString("params_token")),
				DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
					@Override
					public void onFailed(int failedCode, String msg) {
						// On a later page, moving the counter back lets the next load-more retry
						// that page; a failed first page empties the list, the count and shows the
						// no-data image.
						if (page > 1) {
							page = page - 1;
						} else {
							binding.tvNum.setText("");
							binding.recycler.getAdapter().setData(0, new ArrayList<>());
							binding.ivNoData.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFinished() {
						// Ends the pull or load-more indicator whether the request succeeded or
						// failed.
						binding.recycler.setPullLoadMoreCompleted();
					}
					@Override
					public void onSuccess(String response) {
						XResultData<XResultPageData<WsDwMagListEntity>> resultData =
								new Gson().fromJson(response, new TypeToken<XResultData<XResultPageData<WsDwMagListEntity>>>() {}.getType());
						if (resultData.getStatus() == 0) {
							if (resultData.getData() != null) {
								// Updated on every status-0 response that has data, even when its
								// records are empty.
								totalPage = resultData.getData().getTotalPage();

								binding.tvNum.setText("当前地区总点位:" + resultData.getData().getTotal() + "个");
								if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
									binding.ivNoData.setVisibility(View.GONE);
									// Page 1 replaces the list and later pages append; an empty
									// later page leaves the list as it was.
									if (page == 1) {
										binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
									} else {
										binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
									}
								}else {
									if (page == 1) {
										binding.recycler.getAdapter().setData(0, new ArrayList<>());
										binding.ivNoData.setVisibility(View.VISIBLE);
									}
								}
							} else {
								binding.tvNum.setText("当前地区总点位:0个");
								if (page == 1) {
									binding.recycler.getAdapter().setData(0, new ArrayList<>());
									binding.ivNoData.setVisibility(View.VISIBLE);
								}
							}
						}else {
							// A non-zero status is handled like onFailed, except that the count
							// text is kept.
							if (page == 1) {
								binding.recycler.getAdapter().setData(0, new ArrayList<>());
								binding.ivNoData.setVisibility(View.VISIBLE);
							} else {
								page = page - 1;
							}
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_area) {
			LoginEntity userInfo = UserInfoUtils.getUserInfo();
			// 没有权限
			if (userInfo == null || TextUtils.isEmpty(userInfo.getXzqhdj()) || userInfo.getXzqhdj().equals("5")) {
				XToastUtil.showToast(this, "您只能查看当前辖区内容");
				return;
			}
			// 弹出对话框
			AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
			dialog.show();
			dialog.setAreaPickerViewCallback((areaNames, areaCodes) -> {
				// The last code in the picked chain, the deepest level chosen, becomes the filter.
				xzqhdm = areaCodes.get(areaCodes.size() - 1);
				String areaText = StrUtils.listToStringText(areaNames);
				if (areaText.length() > 10) {
					TextView tvArea = binding.tvArea;
					StringBuilder builder = new StringBuilder("当前辖区:");
					builder.append(areaNames.get(0).substring(0, 2)).append("...");
					builder.append(areaNames.get(areaNames.size() - 1));
					tvArea.setText(builder.toString());
				} else {
					binding.tvArea.setText("当前辖区:".concat(areaText));
				}
				// Resetting to page 1 makes the filtered result replace the list.
				page = 1;
				getData();
			});
		} else if (v.getId() == R.id.bt_right) {
			XIntentUtil.redirectToNextActivity(this, WsDwAddActivity.class);
		}else if (v.getId() == R.id.bt_back){
			this.finish();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TalkListEntity entity) {
		// Any non-null event reloads from page 1; the entity's contents are not read.
		if (entity != null) {
			page = 1;
			isShow = false;
			getData();
		}
	}

	@Override
	public boolean onLoadMore() {
		// E.g. page 2 with totalPage 3 loads page 3 and returns true; at page 3 it returns false.
		if (page < totalPage) {
			// 触发加载
			page += 1;
			isShow = false;
			getData();
			return true; // 可继续加载更多
		}
		return false; // 无更多数据
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh always reloads from page 1, keeping the current area and keyword.
		page = 1;
		isShow = false;
		getData();
	}
}
