/*
 * Shows the sewage samples for one administrative area code, and lets the user change the area,
 * search by keyword, and pick samples for a batch action. initView sets xzqhdm to the user's own
 * code and binds the row holder. getData then posts an encrypted JSON request and fills section 0
 * of the adapter, or shows the no-data image. The list reloads on pull-to-refresh, on the search
 * key, after an area pick and when a TalkListEntity event arrives. In selection mode, submit
 * collects the chosen sample numbers and asks the server whether they can be batched; on status 0
 * it opens PiLiangSyActivity.
 */
package com.norvotec.jd831.ui.works.newsewage;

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
import com.norvotec.jd831.ui.works.sewage.PiLiangSyActivity;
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
import unnamed.EditorActionDispatcher;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;
import unnamed.WsYbMagListCallbacks;

/**
 * 污水样本  -----   样本列表
 */
public class WsYbMagListActivity extends XBaseActivity<ActivityWuShuiYbglListBinding> implements XRefreshLayout.PullLoadMoreListener,View.OnClickListener {
    /**
     * Flag handed to every postJson call together with the load dialog. It starts true, is cleared
     * by pull-to-refresh and by onEvent, and is set again by onAreaPicked.
     */
    private boolean isShow = true;
    /**
     * Area code sent with every list request. It starts as the user's own code in initView and is
     * replaced when an area is picked.
     */
    private String xzqhdm;
    /**
     * Kept as a field so bt_right and onEvent can switch the row checkboxes on and off.
     */
    private WSYbMagListHolder wsYbMagListHolder;
    /**
     * True means the next bt_right click enters selection mode. onClick flips it after each
     * toggle, and onEvent resets it to true.
     */
    private boolean isEdit = true;

    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/listYb"));
        // The returned map holds the body fields. It is encrypted with the cached params_token
        // before posting, so every field must be put before the postJson call.
        HashMap map = CommonHelper.addHeadersAndNewMap(params,"Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        StringHelper.putPaging(1, map, "page", 0, "rows");
        map.put("xzqhdm", xzqhdm);
        // Keywords are only sent when the search box has text, so an empty box lists the whole
        // area.
        if (!StringHelper.isEditTextEmpty(binding.top.etSearch)){
            AppUiHelpers.putEditTextValue(binding.top.etSearch, map, "keywords");
        }
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(map, XShareCacheUtils.getInstance()
                .getString("params_token")), DialogUtils.showLoadDialog(this,""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData<XResultPageData<WsYbListEntity>> resultData = new Gson().fromJson(response, new TypeToken<XResultData<XResultPageData<WsYbListEntity>>>() { }.getType());
                // Any status other than 0 empties the list and shows the no-data image. Status 0
                // with null data leaves the list and the counter unchanged.
                if (resultData.getStatus() == 0) {
                    if (resultData.getData() != null){
                        // The counter shows the server's total for the area, not the number of
                        // rows shown.
                        binding.tvNum.setText("当前地区总采样:" + resultData.getData().getTotal() +"次");
                        if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0){
                            binding.ivNoData.setVisibility(View.GONE);
                            binding.recycler.getAdapter().setData(0,resultData.getData().getRecords());
                        }else {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.clearAdapterData(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.clearAdapterData(binding.recycler.getAdapter(), 0);
                }
            }

            @Override
            public void onFailed(int errCode, String message) {}

            @Override
            public void onFinished() {
                // Ends the pull-to-refresh animation once the request completes.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        //获取辖区名称
        FactoryUtils.getCodeAreaName(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), new WsYbMagListCallbacks(this));
        binding.top.etSearch.setOnEditorActionListener(new EditorActionDispatcher(this, 12));
        binding.tvArea.setOnClickListener(this);
        binding.top.btRight.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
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
        // Registered here and unregistered in onDestroy, so onEvent only fires while this screen
        // exists.
        EventBus.getDefault().register(this);
        // getData sends this field, so it must hold the user's code before the first list request.
        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity talkListEntity) {
        if (talkListEntity != null){
            binding.top.btRight.setText(getString(R.string.pl_sy));
            binding.btSubmit.setVisibility(View.GONE);
            wsYbMagListHolder.setShowEdit(false);
            isEdit = true;
            isShow = false;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Override
    public void onRefresh() {
        isShow = false;
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_area){
            LoginEntity loginEntity = UserInfoUtils.getUserInfo();
            // The picker opens only when a user exists and has a non-empty area level other than
            // "5". For example, level "5" gets the toast, and so does a null or empty level.
            if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getXzqhdj()) && !loginEntity.getXzqhdj().equals("5")){
                AreaPickerViewDialog pickerViewDialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(),"1");
                pickerViewDialog.show();
                pickerViewDialog.setAreaPickerViewCallback(new WsYbMagListCallbacks(this));
            }else {
                XToastUtil.showToast(this,"您只能查看当前辖区内容");
            }
        }else if (v.getId() == R.id.bt_right) {
            // Toggle trace: the first click (isEdit true) shows Cancel, the submit button and the
            // checkboxes, then sets isEdit false. The next click restores the batch label, hides
            // submit and sets isEdit true again.
            if (isEdit){
                binding.top.btRight.setText(getString(R.string.cancle));
                binding.btSubmit.setVisibility(View.VISIBLE);
                wsYbMagListHolder.setShowEdit(true);
            }else {
                binding.top.btRight.setText(getString(R.string.pl_sy));
                binding.btSubmit.setVisibility(View.GONE);
                wsYbMagListHolder.setShowEdit(false);
            }
            isEdit = !isEdit;
        } else if (v.getId() == R.id.bt_back) {
            finish();
        } else if (v.getId() == R.id.bt_submit) {
            List<WsYbListEntity> list = binding.recycler.getAdapter().getData(0);
            if (list != null && list.size() > 0){
                List<String> bhList = new ArrayList<>();
                // Stays "1" until the first chosen row is seen, so bh, cydBh and rwzBh come from
                // the first chosen row in list order. With rows A (chosen), B, C (chosen), bhList
                // is [A, C] numbers and the three ids come from A.
                String isFirst = "1";
                String bh = "";
                String cydBh = "";
                String rwzBh = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoice()){
                        bhList.add(list.get(i).getBh());
                        if (isFirst.equals("1")){
                            bh = list.get(i).getBh();
                            cydBh = list.get(i).getCydBh();
                            rwzBh = list.get(i).getRwzBh();
                            isFirst = "2";
                        }
                    }
                }
                // Rows exist but none is chosen, so no request is sent.
                if (bhList.size() == 0){
                    XToastUtil.showToast(this,"请先选择样本");
                    return;
                }
                jumpYb(bhList,bh,cydBh,rwzBh);
            }else {
                // Reached when section 0 is null or empty.
                XToastUtil.showToast(this,"当前暂无送样数据");
            }
        }
    }

    private void jumpYb(List<String> bhList, String bh, String cydBh, String rwzBh) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/app/yb/canBatch"));
        // The body holds only bhList. It is encrypted with SM2Utils and the cached params_token,
        // not with the map helper that getData uses.
        JSONObject object = StringHelper.addTwoHeaders(params,"Content-Type", "application/json",
                "Origin-Content-Type", "application/json");
        try {
            object.put("bhList", new JSONArray(bhList));
        }catch (JSONException e){}
        XHttpUtils.postJson(this, params, SM2Utils.encrypt(
                XShareCacheUtils.getInstance().getString("params_token"), object.toString()), DialogUtils.showLoadDialog(this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                XResultData resultData = new Gson().fromJson(response, new TypeToken<XResultData>() { }.getType());
                // Only status 0 navigates; any other status or a failure leaves the user on this
                // screen with no message.
                if (resultData.getStatus() == 0) {
                    Bundle b = new Bundle();
                    b.putString("bh",bh);
                    b.putString("cydBh",cydBh);
                    b.putString("rwzBh",rwzBh);
                    // Passed as the text of List.toString, for example "[A1, C3]", so the next
                    // screen receives one string, not a list.
                    b.putString("list",bhList.toString());
                    XIntentUtil.redirectToNextActivity(WsYbMagListActivity.this, PiLiangSyActivity.class,b);
                }
            }

            @Override
            public void onFailed(int errCode, String message) {}

            @Override
            public void onFinished() {}
        });
    }

    @Override
    public ActivityWuShuiYbglListBinding getViewBinding() {
        return ActivityWuShuiYbglListBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示辖区名称
     */
    public static void showAreaText(WsYbMagListActivity context, List<AreaEntity> areaList) {
        // Names longer than 10 characters are shortened. The first area's name is cut to 3
        // characters if it is longer, then "..." is added, then the helper appends a last-area
        // name and sets the text. For example, a first name "ABCDEF" gives "当前辖区:ABC...". A long
        // combined name needs areaList to be non-empty because of get(0).
        String codeNames = StrUtils.getShowAreaListText(areaList);
        if (codeNames.length() > 10){
            if (areaList.get(0).getXzqhmc().length() > 3){
                StringBuilder builder = new StringBuilder("当前辖区:").append(areaList.get(0).getXzqhmc().substring(0,3)).append("...");
                StringHelper.appendAreaNameAndSetText((AreaEntity) ProviderHelpers.getBySizeOffset(areaList, -1), builder, context.binding.tvArea);
            }else {
                StringBuilder builder = new StringBuilder("当前辖区:").append(areaList.get(0).getXzqhmc()).append("...");
                // Appends the last area's name after the "..." and sets tvArea.
                StringHelper.appendAreaNameAndSetText(areaList.get(areaList.size() - 1), builder, context.binding.tvArea);
            }
        }else {
            context.binding.tvArea.setText("当前辖区:".concat(codeNames));
        }
    }

    /**
     * 搜索框回车/搜索键
     */
    public static boolean handleEditorAction(WsYbMagListActivity context, TextView v, int actionId, KeyEvent event) {
        // Any other action is left to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // The key-down half is consumed without searching, so one Enter press loads only once.
        if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        // The search reloads with the current area and keywords, using whatever isShow was last
        // set to.
        context.getData();
        //隐藏软键盘
        XAppUtil.closeSoftInput(context);
        return true;
    }

    /**
     * 选择辖区后刷新列表
     */
    public static void onAreaPicked(WsYbMagListActivity context, List<String> codeNames, List<String> codes) {
        // The new area code is taken from the end of the picked codes list. Every later list
        // request, including refreshes, sends it.
        context.xzqhdm = (String) ProviderHelpers.getFromEnd(codes, 1);
        String area = StrUtils.listToStringText(codeNames);
        // A joined name over 10 characters is shortened: a substring of the first name plus "...",
        // followed by an entry taken from the end of codeNames.
        if (area.length() > 10){
            StringBuilder builder = new StringBuilder("当前辖区:");
            AppUiHelpers.appendSubstring(codeNames.get(0), 0, 2, builder, "...");
            CommonHelper.appendAndSetText(builder, (String) ProviderHelpers.getFromEnd(codeNames, 1), context.binding.tvArea);
        }else {
            context.binding.tvArea.setText("当前辖区:".concat(area));
        }
        // Unlike pull-to-refresh, the reload after an area pick passes true to postJson.
        context.isShow = true;
        context.getData();
    }
}
