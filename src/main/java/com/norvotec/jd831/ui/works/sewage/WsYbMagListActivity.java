/*
 * Shows the sewage sample list for one area code, filtered by area and by an optional keyword, and
 * hands a multi-selection on to batch submission. initView sets the area code to the user's own
 * and registers with EventBus, and initListener requests the area label and wires the clicks.
 * getData posts one JSON query and replaces adapter section 0 with the returned records. The top
 * right button toggles selection mode. Submit collects the checked rows, asks the server whether
 * they can be batched, and opens PiLiangSyActivity. A TalkListEntity event leaves selection mode
 * and reloads.
 */
package com.norvotec.jd831.ui.works.sewage;

import android.os.Bundle;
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
import com.norvotec.jd831.adapter.WSYbMagListHolder;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.WsYbListEntity;
import com.norvotec.jd831.databinding.ActivityWuShuiYbglListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.SearchEditorActionListener;
import unnamed.StringHelper;
import unnamed.WsYbMagListCallback;
import unnamed.ProviderHelpers;

/**
 * 污水样本管理列表
 */

public class WsYbMagListActivity extends XBaseActivity<ActivityWuShuiYbglListBinding> implements XRefreshLayout.PullLoadMoreListener, View.OnClickListener {
    /**
     * Passed to XHttpUtils.postJson next to the load dialog. Pull-to-refresh and event reloads set
     * it to false, and an area pick sets it back to true.
     */
    private boolean isShow = true;
    /**
     * Kept so selection mode can be switched on the rows from the button and from the event
     * handler.
     */
    private WSYbMagListHolder wsYbMagListHolder;
    /**
     * True means the next bt_right click enters selection mode; while true the button reads pl_sy.
     */
    private boolean isEdit = true;
    /**
     * Area code sent with every list query. It starts as the user's own code and is replaced by
     * the code the picker returns.
     */
    private String xzqhdm;

    //辖区选择回调入口
    public static void handleAreaPicked(WsYbMagListActivity activity, List list, List list1) {
        activity.applyPickedArea(list, list1);
    }

    //辖区名称加载回调入口
    public static void showAreaText(WsYbMagListActivity activity, List list) {
        activity.showAreaNames(list);
    }

    //搜索框键盘动作回调入口
    public static boolean onSearchEditorAction(WsYbMagListActivity activity, TextView view, int i, KeyEvent event) {
        return activity.handleSearchAction(view, i, event);
    }

    @Override
    public ActivityWuShuiYbglListBinding getViewBinding() {
        return ActivityWuShuiYbglListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        FactoryUtils.getCodeAreaName(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), new WsYbMagListCallback(this));
        binding.top.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this, 3));
        binding.tvArea.setOnClickListener(this);
        binding.top.btRight.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
    }

    private void showAreaNames(List list) {
        String showAreaListText = StrUtils.getShowAreaListText(list);
        // Joined text over 10 characters is shortened. A first name longer than 3 characters is
        // cut to its first 3, and "..." follows either way. The helper then appends the last
        // entity's name. For example, a first name of 5 characters yields "当前辖区:" plus 3
        // characters, then "...", then the last name. Text of 10 characters or fewer is shown
        // whole.
        if (showAreaListText.length() > 10) {
            if (((AreaEntity) list.get(0)).getXzqhmc().length() > 3) {
                TextView tvArea = binding.tvArea;
                StringBuilder builder = new StringBuilder("当前辖区:")
                        .append(((AreaEntity) list.get(0)).getXzqhmc().substring(0, 3)).append("...");
                StringHelper.appendAreaNameAndShow((AreaEntity) ProviderHelpers.getBySizeOffset(list, -1), builder, tvArea);
            } else {
                TextView tvArea = binding.tvArea;
                StringBuilder builder = new StringBuilder("当前辖区:")
                        .append(((AreaEntity) list.get(0)).getXzqhmc()).append("...");
                StringHelper.appendAreaNameAndShow((AreaEntity) list.get(list.size() - 1), builder, tvArea);
            }
        } else {
            binding.tvArea.setText("当前辖区:".concat(showAreaListText));
        }
    }

    //键盘动作抬起时执行搜索
    private boolean handleSearchAction(TextView view, int actionId, KeyEvent event) {
        // Acts only on the SEND IME action or an Enter key event. Anything else returns false so
        // the default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // With a key event, the press-down is consumed and the search runs on key up, so one
        // Enter press searches only once.
        if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        // The keyword itself is not passed here; getData reads it from the search box.
        getData();
        XAppUtil.closeSoftInput(this);
        return true;
    }

    private void applyPickedArea(List list, List list1) {
        // The code comes from the end of the code list, so it is the one nearest the end of the
        // picked chain.
        xzqhdm = (String) ProviderHelpers.getFromEnd(list1, 1);
        String s = StrUtils.listToStringText(list);
        // Over 10 characters, the first name is passed to the helper with bounds 0 and 2 followed
        // by "...", then a name from the end of the list is appended. This trims harder than
        // showAreaNames.
        if (s.length() > 10) {
            TextView tvArea = binding.tvArea;
            StringBuilder builder = new StringBuilder("当前辖区:");
            AppUiHelpers.appendSubstring((String) list.get(0), 0, 2, builder, "...");
            CommonHelper.appendTextAndShow(builder, (String) ProviderHelpers.getFromEnd(list, 1), tvArea);
        } else {
            binding.tvArea.setText("当前辖区:".concat(s));
        }
        // Restores the flag after a quiet refresh, so a reload caused by a pick passes true again.
        isShow = true;
        getData();
    }

    @Override
    public void initView() {
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        wsYbMagListHolder = new WSYbMagListHolder();
        binding.recycler.getAdapter().bindHolder(wsYbMagListHolder);
        binding.recycler.setOnPullLoadMoreListener(this);

        binding.top.btRight.setText(getString(R.string.pl_sy));
        binding.top.btRight.setVisibility(View.VISIBLE);

        binding.top.btRight.setOnClickListener(this);
        binding.top.btBack.setOnClickListener(this);
        // Must stay paired with the unregister in onDestroy; without it onEvent never fires.
        EventBus.getDefault().register(this);

        // Must be set before the first getData, or the query carries no area code.
        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
    }

    /**
     * 请求数据
     */
    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/app/yb/listYb"));
        HashMap map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // The helper adds the paging entries. Only this one request is ever made, because
        // onLoadMore requests nothing more.
        StringHelper.putTwoEntries(1, map, "page", 0, "rows");
        map.put("xzqhdm", xzqhdm);
        // An empty search box sends no keywords key at all, rather than an empty value.
        if (!StringHelper.isEditTextEmpty(binding.top.etSearch)) {
            AppUiHelpers.putEditText(binding.top.etSearch, map, "keywords");
        }
        // The map is turned into the request body by the helper together with the stored
        // params_token.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<WsYbListEntity>> xResultData = new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<WsYbListEntity>>>() {
                }.getType());
                // Status 0 with null data changes nothing, so the count text and the rows from the
                // previous load stay.
                if (xResultData.getStatus() == 0) {
                    if (xResultData.getData() != null) {
                        binding.tvNum.setText("当前地区总采样:" + xResultData.getData().getTotal() + "次");
                        if (xResultData.getData().getRecords() != null && xResultData.getData().getRecords().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            // Replaces section 0 whole, so rows from an earlier area or keyword do
                            // not linger.
                            binding.recycler.getAdapter().setData(0, xResultData.getData().getRecords());
                        } else {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A nonzero status empties the list but leaves the previous count text, unlike
                    // onFailed, which also clears the count.
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                binding.tvNum.setText("");
                binding.ivNoData.setVisibility(View.VISIBLE);
                AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
            }

            @Override
            public void onFinished() {
                // Runs after success and after failure alike, so the refresh indicator always
                // stops.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with the flag false, unlike a search or an area pick.
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        // Requests nothing, so the list only ever holds what the single getData call returned.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_area) {
            LoginEntity loginEntity = UserInfoUtils.getUserInfo();
            // A missing user, an empty level or level "5" gets a toast instead of the picker.
            if (loginEntity == null || TextUtils.isEmpty(loginEntity.getXzqhdj()) || loginEntity.getXzqhdj().equals("5")) {
                XToastUtil.showToast(this, "您只能查看当前辖区内容");
            } else {
                AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
                areaPickerViewDialog.show();
                // The picker answers through a WsYbMagListCallback built on this activity.
                areaPickerViewDialog.setAreaPickerViewCallback(new WsYbMagListCallback(this));
            }
        } else if (v.getId() == R.id.bt_right) {
            if (isEdit) {
                binding.top.btRight.setText(getString(R.string.cancle));
                binding.btSubmit.setVisibility(View.VISIBLE);
                wsYbMagListHolder.setShowEdit(true);
            } else {
                binding.top.btRight.setText(getString(R.string.pl_sy));
                binding.btSubmit.setVisibility(View.GONE);
                wsYbMagListHolder.setShowEdit(false);
            }
            // Flipped after the branch, so the branch above reflects the mode the list was in
            // before the click.
            isEdit = !isEdit;
        } else if (v.getId() == R.id.bt_back) {
            finish();
        } else if (v.getId() == R.id.bt_submit) {
            List<WsYbListEntity> list = (List<WsYbListEntity>) binding.recycler.getAdapter().getData(0);
            if (list != null && list.size() > 0) {
                boolean isFirst = true;
                List<String> bhList = new ArrayList<>();
                String bh = "";
                String rwzBh = "";
                String cydBh = "";
                // Every checked row adds its bh, and only the first checked row supplies bh, cydBh
                // and rwzBh. For example, with rows A unchecked, B checked and C checked, bhList
                // is [B's bh, C's bh] and the three fields come from B.
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).isChoice()) {
                        bhList.add(list.get(k).getBh());
                        if (isFirst) {
                            bh = list.get(k).getBh();
                            cydBh = list.get(k).getCydBh();
                            rwzBh = list.get(k).getRwzBh();
                            isFirst = false;
                        }
                    }
                }
                // The adapter can hold rows of which none are checked; that case is stopped here
                // before any request.
                if (bhList.size() == 0) {
                    XToastUtil.showToast(this, "请先选择样本");
                    return;
                }
                jumpYb(bhList, bh, cydBh, rwzBh);
            } else {
                XToastUtil.showToast(this, "当前暂无送样数据");
            }
        }
    }

    //判断所选样本能否批量送样
    private void jumpYb(List<String> list, String bh, String cydBh, String rwzBh) {
        RequestParams params = new RequestParams(StringHelper.buildUrl(new StringBuilder(), "/sewage/app/yb/canBatch"));
        // The helper adds the headers and returns the JSONObject that becomes the body.
        JSONObject jsonObject = StringHelper.addTwoHeaders(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        try {
            jsonObject.put("bhList", new JSONArray(list));
        } catch (JSONException e) {
        }
        // Unlike getData, the body here is the JSON string run through SM2Utils.encrypt with
        // params_token.
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), jsonObject.toString()), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData>() {
                }.getType());
                // Only status 0 opens the next screen. Any other status and onFailed show nothing,
                // and the user stays on the list.
                if (xResultData.getStatus() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bh", bh);
                    bundle.putString("cydBh", cydBh);
                    bundle.putString("rwzBh", rwzBh);
                    // ArrayList.toString sends the numbers as one string, for example "[B1, C1]",
                    // which the next screen must parse.
                    bundle.putString("list", list.toString());
                    XIntentUtil.redirectToNextActivity(WsYbMagListActivity.this, PiLiangSyActivity.class, bundle);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, so no event reaches this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity jsrBean) {
        if (jsrBean != null) {
            binding.top.btRight.setText(getString(R.string.pl_sy));
            binding.btSubmit.setVisibility(View.GONE);
            wsYbMagListHolder.setShowEdit(false);
            isEdit = true;
            isShow = false;
            getData();
        }
    }


}
