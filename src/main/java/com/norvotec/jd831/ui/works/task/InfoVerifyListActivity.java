/*
 * Shows a paged, searchable list of people for one of seven verification statuses, with a count
 * for each status and an area filter. The fields from, page, totalPage, qhdm and keyWords hold the
 * current query. Tab clicks, area selection, search, pull actions and EventBus events change those
 * fields and then call loadData for the list and loadStatusIndicators for the counts. loadData
 * posts an encrypted JSON body, replaces the list on page 1 or appends on later pages, and uses
 * requestSeq to drop responses from requests that a newer one has replaced. loadStatusIndicators
 * sends an encrypted GET query and fills the seven count views and their total.
 */
package com.norvotec.jd831.ui.works.task;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.InfoVerifyPeopleListHolder;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.InfoVerifyStatusChangeEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.PeoListEntity;
import com.norvotec.jd831.bean.RyxxhsZbVO;
import com.norvotec.jd831.databinding.ActivityInfoVerifyListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerView3Dialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * 信息核实列表类
 */
public class InfoVerifyListActivity extends XBaseActivity<ActivityInfoVerifyListBinding> implements XRefreshLayout.PullLoadMoreListener {
    /**
     * Built from the starting tab in initView and bound to the recycler adapter; showTopUI passes
     * each later tab change to it through updateTabStatus.
     */
    private InfoVerifyPeopleListHolder peopleListHolder;
    /**
     * One-based page of the list that is loaded or being loaded. Every new query resets it to 1,
     * and load-more raises it before the request and lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Page count from the latest accepted response. It starts at 0, so onLoadMore refuses until a
     * first page has loaded.
     */
    private int totalPage = 0;
    /**
     * from is the selected tab as a string "1" to "7"; it chooses the ryhszt value sent by
     * loadData and the button highlighted by showTopUI.
     */
    private String from, type = "1";
    /**
     * Passed to XHttpUtils.postJson with the loading dialog. Loads started by the user set it to
     * true; pull-to-refresh, load-more and the list event set it to false.
     */
    private boolean isShowDialog = true;
    /**
     * Area code used to filter both requests. It starts as the user's own code and is replaced by
     * the last code picked in the area dialog; when it is empty, both requests fall back to the
     * user's code.
     */
    private String qhdm = "";

    /**
     * Search text sent as keyWords. It is empty when no search is active, and is cleared on
     * refresh and on every tab change.
     */
    private String keyWords = "";

    /**
     * Counts loadData calls. Each request keeps its own number, so its callbacks can tell whether
     * a later loadData has replaced it.
     */
    private int requestSeq = 0;

    @Override
    public void initView() {
        // Removes the infoverify entry from the shared cache when the screen is built.
        XShareCacheUtils.getInstance().remove("infoverify");
        // The starting tab may come from the intent; it must be set before the holder is created,
        // because the holder's constructor takes it.
        from = getIntent().getStringExtra("from");
        setTitle("信息核实");
        initAreaDisplay();
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        if (TextUtils.isEmpty(from)) {
            from = "1";// 默认第一个状态
        }
        peopleListHolder = new InfoVerifyPeopleListHolder(from);
        binding.recycler.getAdapter().bindHolder(peopleListHolder);
        binding.recycler.setOnPullLoadMoreListener(this);

        // Highlights the starting tab and starts the first list load. This also clears the search
        // box, which is still empty at this point.
        showTopUI(from);

        // 加载各个状态的统计数据
        loadStatusIndicators();
        // Registered last, after the views and holder exist, so the onEvent handlers can use them;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化区域显示
     */
    private void initAreaDisplay() {
        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        if (loginEntity != null) {
            qhdm = loginEntity.getYhXzqhdm();
            // Looks up the names for the user's area code and passes them to updateAreaText to
            // fill the area label.
            FactoryUtils.getCodeAreaName(this, qhdm, this::updateAreaText);
        }
    }

    /**
     * Left empty: the first list load comes from showTopUI in initView, and the counts come from
     * loadStatusIndicators.
     */
    @Override
    public void getData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in initView, so events posted after the screen is gone no
        // longer reach these handlers.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        // Each of the seven buttons sets from to its own status, then reloads the list and the
        // counts.
        binding.btOne.setOnClickListener(this::selectDwcTab);
        binding.btYuqi.setOnClickListener(this::selectYqTab);
        binding.btTuihui.setOnClickListener(this::selectThTab);
        binding.btSp.setOnClickListener(this::selectSpTab);
        binding.btShbtg.setOnClickListener(this::selectShbtgTab);
        binding.btWfhc.setOnClickListener(this::selectWfhcTab);
        binding.btWxhs.setOnClickListener(this::selectWxhsTab);

        // 区域选择
        binding.tvArea.setOnClickListener(this::showAreaPicker);

        // 搜索按钮点击
        binding.tvSearch.setOnClickListener(v -> performSearch());

        // 键盘搜索监听
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME search actions arrive with actionId set and may have a null event, while a
            // hardware Enter key arrives with an event. Both cases run the search, and the
            // listener returns true to consume the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                performSearch();
                return true;
            }
            return false;
        });

        // 根据输入内容显示或隐藏清空按钮
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only toggles the clear icon. Typing alone never searches; a search runs only
                // through performSearch.
                if (TextUtils.isEmpty(s)) {
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 清空按钮点击事件
        binding.ivClear.setOnClickListener(this::clearSearch);
    }

    /**
     * Any non-null PeoListEntity posted on the bus quietly reloads page 1 of the current tab,
     * keeping the keyword, and refreshes the counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoListEntity peoControlManageEntity) {
        if (peoControlManageEntity != null) {
            page = 1;
            isShowDialog = false;
            loadData();

            loadStatusIndicators();
        }
    }

    /**
     * Switches to the status named by the event. showTopUI clears the search and reloads the list,
     * then the counts are refreshed. An event with no target status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InfoVerifyStatusChangeEntity event) {
        if (event == null || TextUtils.isEmpty(event.getTargetStatus())) {
            return;
        }
        from = event.getTargetStatus();
        showTopUI(from);
        loadStatusIndicators();
    }

    /**
     * Returns false when no page remains. For example, with totalPage 3 and page 3 it refuses,
     * while with page 2 it asks for page 3. Returning true means a request has started.
     */
    @Override
    public boolean onLoadMore() {
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            loadData();
            return true;
        }
        return false;
    }

    /**
     * Pull-to-refresh drops any search and reloads page 1 of the current tab without the dialog.
     * The counts are refreshed too.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isShowDialog = false;

        // 清空搜索框并刷新
        keyWords = "";
        binding.etSearch.setText("");
        binding.ivClear.setVisibility(View.GONE);

        loadData();
        // 同时刷新状态统计
        loadStatusIndicators();
    }

    /**
     * 加载状态统计数据
     */
    private void loadStatusIndicators() {
        // 获取区域代码
        String xzqhdm = "";
        // The selected area wins; otherwise the user's own area code is used, and it stays empty
        // when there is no logged-in user.
        if (!TextUtils.isEmpty(qhdm)) {
            xzqhdm = qhdm;
        } else if (UserInfoUtils.getUserInfo() != null) {
            xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        }
        // 获取用户身份代码
        String rysflxdm = "";
        if (!TextUtils.isEmpty(UserInfoUtils.getUserInfo().getRysflxdm())) {
            rysflxdm = UserInfoUtils.getUserInfo().getRysflxdm();
        }

        // 构建query参数并加密
        String queryParams = "xzqhdm=" + xzqhdm + "&rysflxdm=" + rysflxdm;
        // The plain query string, such as xzqhdm=<code>&rysflxdm=<code>, is passed with the cached
        // params_token to SM2Utils.encrypt. The result is placed after query= in the URL.
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), queryParams);

        // 构建请求URL
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/ryhs/ryhszb?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // 发送GET请求
        XHttpUtils.get(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                // 失败时设置默认值
                setEmptyData();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                XResultData<RyxxhsZbVO> resultData = gson.fromJson(data, new TypeToken<XResultData<RyxxhsZbVO>>() {
                }.getType());

                // Any status other than 0, or a null data object, is treated like a failure and
                // zeroes the counts.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    RyxxhsZbVO zbVO = resultData.getData();

                    // 更新UI显示 - 各项数量
                    binding.tvDwc.setText(zbVO.getDhs() != null ? zbVO.getDhs() : "0");
                    // Each count view shows the server string as it is, with null shown as "0".
                    binding.tvYq.setText(zbVO.getShz() != null ? zbVO.getShz() : "0");
                    binding.tvSp.setText(zbVO.getShww() != null ? zbVO.getShww() : "0");
                    binding.tvTh.setText(zbVO.getShyw() != null ? zbVO.getShyw() : "0");
                    binding.tvShbtg.setText(zbVO.getShbtg() != null ? zbVO.getShbtg() : "0");
                    binding.tvWfhc.setText(zbVO.getWfhc() != null ? zbVO.getWfhc() : "0");
                    binding.tvWxhs.setText(zbVO.getWxhs() != null ? zbVO.getWxhs() : "0");

                    // 计算总人数并更新
                    int total = 0;
                    try {
                        total += Integer.parseInt(zbVO.getDhs() != null ? zbVO.getDhs() : "0");
                        total += Integer.parseInt(zbVO.getShz() != null ? zbVO.getShz() : "0");
                        total += Integer.parseInt(zbVO.getShww() != null ? zbVO.getShww() : "0");
                        total += Integer.parseInt(zbVO.getShyw() != null ? zbVO.getShyw() : "0");
                        total += Integer.parseInt(zbVO.getShbtg() != null ? zbVO.getShbtg() : "0");
                        total += Integer.parseInt(zbVO.getWfhc() != null ? zbVO.getWfhc() : "0");
                        total += Integer.parseInt(zbVO.getWxhs() != null ? zbVO.getWxhs() : "0");
                    } catch (NumberFormatException e) {
                        // 忽略解析错误
                    }
                    binding.tvNum.setText("总人数:" + total + "人");
                } else {
                    setEmptyData();
                }
            }
        });
    }

    /**
     * 设置空数据（失败时使用）
     */
    private void setEmptyData() {
        // Resets the seven count views and the total line together, so they always agree.
        binding.tvDwc.setText("0");
        binding.tvYq.setText("0");
        binding.tvSp.setText("0");
        binding.tvTh.setText("0");
        binding.tvShbtg.setText("0");
        binding.tvWfhc.setText("0");
        binding.tvWxhs.setText("0");
        binding.tvNum.setText("总人数:0人");
    }

    /**
     * 一，顶部UI
     */
    private void showTopUI(String from) {
        // 通知Holder切换标签页
        if (peopleListHolder != null) {
            // The holder is told about the tab first; the rest of this method restyles the buttons
            // and reloads the list.
            peopleListHolder.updateTabStatus(from);
        }

        // 切换tab时清空搜索
        binding.etSearch.setText("");
        keyWords = "";
        binding.ivClear.setVisibility(View.GONE);

        // Every button and its two labels go back to their unselected look first; the switch below
        // then highlights only the chosen one. A value outside "1" to "7" leaves all of them
        // unselected and loads nothing.
        binding.btOne.setBackgroundResource(R.drawable.bg_blue_six_box);
        binding.btYuqi.setBackgroundResource(R.drawable.bg_blue_light_six);
        binding.btTuihui.setBackgroundResource(R.drawable.bg_orange_six);
        binding.btSp.setBackgroundResource(R.drawable.bg_green_light_six);
        binding.btShbtg.setBackgroundResource(R.drawable.bg_red_light_six);
        binding.btWfhc.setBackgroundResource(R.drawable.bg_gray_light_six);
        binding.btWxhs.setBackgroundResource(R.drawable.bg_purple_light_six);

        binding.tvDwcT.setTextColor(Color.parseColor("#262626"));
        binding.tvDwc.setTextColor(Color.parseColor("#FF9315"));
        binding.tvYqT.setTextColor(Color.parseColor("#262626"));
        binding.tvYq.setTextColor(Color.parseColor("#0053E2"));
        binding.tvThT.setTextColor(Color.parseColor("#262626"));
        binding.tvTh.setTextColor(Color.parseColor("#F6A132"));
        binding.tvSpT.setTextColor(Color.parseColor("#262626"));
        binding.tvSp.setTextColor(Color.parseColor("#4CAF50"));
        binding.tvShbtgT.setTextColor(Color.parseColor("#262626"));
        binding.tvShbtg.setTextColor(Color.parseColor("#DD392F"));
        binding.tvWfhcT.setTextColor(Color.parseColor("#262626"));
        binding.tvWfhc.setTextColor(Color.parseColor("#8C8C8C"));
        binding.tvWxhsT.setTextColor(Color.parseColor("#262626"));
        binding.tvWxhs.setTextColor(Color.parseColor("#9C27B0"));

        // Each case restores the list view, resets to page 1 with the dialog shown, and loads.
        // from must not be null here, because switching on a null string throws.
        switch (from) {
            case "1":
                binding.btOne.setBackgroundResource(R.drawable.bg_blue_five);
                binding.tvDwcT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDwc.setTextColor(Color.parseColor("#ffffff"));
                binding.recycler.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.GONE);
                type = "1";
                page = 1;
                isShowDialog = true;
                loadData();
                break;
            case "2":
                binding.btYuqi.setBackgroundResource(R.drawable.bg_blue_five);
                binding.tvYqT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYq.setTextColor(Color.parseColor("#ffffff"));
                binding.recycler.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.GONE);
                type = "2";
                page = 1;
                isShowDialog = true;
                loadData();
                break;
            case "3":
                binding.btTuihui.setBackgroundResource(R.drawable.bg_blue_five);
                binding.tvThT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvTh.setTextColor(Color.parseColor("#ffffff"));
                binding.recycler.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.GONE);
                page = 1;
                isShowDialog = true;
                loadData();
                break;

            case "4":
                binding.btSp.setBackgroundResource(R.drawable.bg_blue_five);
                binding.tvSpT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvSp.setTextColor(Color.parseColor("#ffffff"));
                binding.recycler.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.GONE);
                page = 1;
                isShowDialog = true;
                loadData();
                break;
            case "5":
                binding.btShbtg.setBackgroundResource(R.drawable.bg_blue_five);
                binding.tvShbtgT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvShbtg.setTextColor(Color.parseColor("#ffffff"));
                binding.recycler.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.GONE);
                page = 1;
                isShowDialog = true;
                loadData();
                break;

            case "6":
                binding.btWfhc.setBackgroundResource(R.drawable.bg_blue_five);
                binding.tvWfhcT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvWfhc.setTextColor(Color.parseColor("#ffffff"));
                binding.recycler.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.GONE);
                page = 1;
                isShowDialog = true;
                loadData();
                break;
            case "7":
                binding.btWxhs.setBackgroundResource(R.drawable.bg_blue_five);
                binding.tvWxhsT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvWxhs.setTextColor(Color.parseColor("#ffffff"));
                binding.recycler.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.GONE);
                page = 1;
                isShowDialog = true;
                loadData();
                break;

        }
    }

    /**
     * 三，加载数据
     */
    public void loadData() {
        // The list is requested as an encrypted JSON POST.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/xdryJbxx/queryJbxx"));
        // The helper receives the request with its two header pairs and returns the map that is
        // filled below as the request body.
        HashMap<String, Object> bodyMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        bodyMap.put("page", page);
        // The page size is fixed at 20 rows, so totalPage from the server is counted in pages of
        // 20.
        bodyMap.put("rows", 20);
        // The two identity codes jdzzsg and sqwgy send cxType "1"; every other user, including one
        // with no identity code, sends "2".
        if (UserInfoUtils.getUserInfo() != null && ("jdzzsg".equals(UserInfoUtils.getUserInfo().getRysflxdm()) || "sqwgy".equals(UserInfoUtils.getUserInfo().getRysflxdm()))) {
            bodyMap.put("cxType", "1");
        } else {
            bodyMap.put("cxType", "2");
        }

        // ryhszt repeats the tab number for "1" to "7"; any other from value leaves ryhszt out of
        // the body.
        if (!TextUtils.isEmpty(from)) {
            switch (from) {
                case "1":
                    bodyMap.put("ryhszt", "1");
                    break;
                case "2":
                    bodyMap.put("ryhszt", "2");
                    break;
                case "3":
                    bodyMap.put("ryhszt", "3");
                    break;
                case "4":
                    bodyMap.put("ryhszt", "4");
                    break;
                case "5":
                    bodyMap.put("ryhszt", "5");
                    break;
                case "6":
                    bodyMap.put("ryhszt", "6");
                    break;
                case "7":
                    bodyMap.put("ryhszt", "7");
                    break;
            }
        }

        // The same area rule as the counts: the picked area if there is one, otherwise the user's
        // own code.
        if (!TextUtils.isEmpty(qhdm)) {
            bodyMap.put("qhdm", qhdm);
        } else {
            bodyMap.put("qhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        }
        // 添加搜索关键字参数
        if (!TextUtils.isEmpty(keyWords)) {
            bodyMap.put("keyWords", keyWords);
        }

        // 请求体加密
        String postData = CommonHelper.encryptMapAsJson(bodyMap, XShareCacheUtils.getInstance().getString("params_token"));
        // Numbered after the body is built and before sending. A tab switch while a load-more is
        // still running therefore gives the old request a stale number, and its rows are dropped
        // instead of being appended to the new tab.
        final int seq = ++requestSeq;

        XHttpUtils.postJson(this, params, postData, DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                // Only the latest request undoes its load-more step. Page 3 failing puts page back
                // to 2, so the next load-more asks for page 3 again.
                if (seq == requestSeq && page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs for stale requests too, so the pull and load-more indicators always stop.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String data) {
                // A reply to a replaced request leaves page, totalPage and the list untouched.
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                XResultData<XResultPageData<PeoListEntity>> resultData = gson.fromJson(data, new TypeToken<XResultData<XResultPageData<PeoListEntity>>>() {
                }.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // totalPage is overwritten on every successful response to the latest request,
                    // so it always reflects the latest area, tab and keyword.
                    totalPage = resultData.getData().getTotalPage();
                    if (resultData.getData().getRecords() != null && resultData.getData().getRecords().size() > 0) {
                        binding.recycler.setVisibility(View.VISIBLE);
                        binding.ivNoData.setVisibility(View.GONE);
                        // Page 1 replaces the adapter's data and later pages append to it. Both
                        // use section 0 of the adapter.
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, resultData.getData().getRecords());
                        } else {
                            binding.recycler.getAdapter().addDataAll(0, resultData.getData().getRecords());
                        }
                    } else {
                        // An empty later page changes nothing. An empty first page shows the
                        // no-data image and empties the list.
                        if (page == 1) {
                            binding.recycler.setVisibility(View.VISIBLE);
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }
                    }
                } else {
                    // A status other than 0 on a later page also leaves the list as it was and,
                    // like onFailed, undoes the load-more page, so the next load-more asks for it
                    // again.
                    if (page == 1) {
                        binding.recycler.setVisibility(View.VISIBLE);
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }
                }
            }
        });
    }

    @Override
    public ActivityInfoVerifyListBinding getViewBinding() {
        // Inflates the layout binding that every binding.* reference in this class uses.
        return ActivityInfoVerifyListBinding.inflate(getLayoutInflater());
    }

    /**
     * 更新区域显示文本
     */
    private void updateAreaText(List<AreaEntity> selectedNames) {
        String text = StrUtils.getShowAreaListText(selectedNames);
        // Labels longer than 10 characters are shortened. The first area name keeps at most 3
        // characters followed by "...", and appendAreaName adds the last area and sets the label.
        // A first name of 5 characters keeps its first 3. The list must hold at least one entry.
        if (text.length() > 10) {
            if (selectedNames.get(0).getXzqhmc().length() > 3) {
                StringBuilder showArea = new StringBuilder("当前辖区:");
                showArea.append(selectedNames.get(0).getXzqhmc().substring(0, 3)).append("...");
                StringHelper.appendAreaName(selectedNames.get(selectedNames.size() - 1), showArea, binding.tvArea);
            } else {
                StringBuilder showArea = new StringBuilder("当前辖区:");
                showArea.append(selectedNames.get(0).getXzqhmc()).append("...");
                StringHelper.appendAreaName(selectedNames.get(selectedNames.size() - 1), showArea, binding.tvArea);
            }
        } else {
            // Short labels are shown in full after the prefix.
            binding.tvArea.setText("当前辖区:" + text);
        }
    }

    /**
     * 第1个状态标签点击
     */
    private void selectDwcTab(View view) {
        // Same steps as the other six tab handlers: set from, restyle and reload the list through
        // showTopUI, then refresh the counts.
        from = "1";
        showTopUI(from);
        loadStatusIndicators();
    }

    /**
     * 第2个状态标签点击
     */
    private void selectYqTab(View view) {
        from = "2";
        showTopUI(from);
        loadStatusIndicators();
    }

    /**
     * 第3个状态标签点击
     */
    private void selectThTab(View view) {
        from = "3";
        showTopUI(from);
        loadStatusIndicators();
    }

    /**
     * 第4个状态标签点击
     */
    private void selectSpTab(View view) {
        from = "4";
        showTopUI(from);
        loadStatusIndicators();
    }

    /**
     * 第5个状态标签点击
     */
    private void selectShbtgTab(View view) {
        from = "5";
        showTopUI(from);
        loadStatusIndicators();
    }

    /**
     * 第6个状态标签点击
     */
    private void selectWfhcTab(View view) {
        from = "6";
        showTopUI(from);
        loadStatusIndicators();
    }

    /**
     * 第7个状态标签点击
     */
    private void selectWxhsTab(View view) {
        from = "7";
        showTopUI(from);
        loadStatusIndicators();
    }

    /**
     * 区域选择确认回调
     */
    private void applyAreaSelection(List<String> selectedNames, List<String> selectedCodes) {
        // The last code is the deepest level picked, and it becomes the filter for both requests.
        qhdm = selectedCodes.get(selectedCodes.size() - 1);

        // 更新区域显示
        String text = StrUtils.listToStringText(selectedNames);
        // Long selections show the first 2 characters of the first name, then "...", then the last
        // name. The first name must be at least 2 characters long for substring to succeed.
        if (text.length() > 10) {
            StringBuilder showArea = new StringBuilder("当前辖区:");
            showArea.append(selectedNames.get(0).substring(0, 2)).append("...");
            showArea.append(selectedNames.get(selectedNames.size() - 1));
            binding.tvArea.setText(showArea.toString());
        } else {
            binding.tvArea.setText("当前辖区:" + text);
        }

        // 重新加载数据
        page = 1;
        isShowDialog = true;
        loadData();

        // 同时刷新状态统计
        loadStatusIndicators();
    }

    /**
     * 显示区域选择弹窗
     */
    private void showAreaPicker(View view) {
        LoginEntity loginEntity = UserInfoUtils.getUserInfo();
        // The picker opens only when the user's area level is known and is not "5"; otherwise a
        // toast says only the current area can be viewed.
        if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getXzqhdj()) && !loginEntity.getXzqhdj().equals("5")) {
            // The picker is rooted at the user's own area code, not at the area picked last. Its
            // callback is set right after show.
            AreaPickerView3Dialog dialog = new AreaPickerView3Dialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            dialog.show();
            dialog.setAreaPickerViewCallback(this::applyAreaSelection);
        } else {
            XToastUtil.showToast(this, "您只能查看当前辖区内容");
        }
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        // The trimmed box text becomes the keyword; an empty result runs the unfiltered list.
        String searchText = ProviderHelpers.trimmedText(binding.etSearch);
        keyWords = searchText;

        // 重置页码，重新加载数据
        page = 1;
        isShowDialog = true;
        loadData();
    }

    /**
     * 清空搜索
     */
    private void clearSearch(View view) {
        // Clears both the box and keyWords, then reloads page 1 unfiltered, like a search with
        // empty text.
        binding.etSearch.setText("");
        keyWords = "";
        binding.ivClear.setVisibility(View.GONE);

        // 重置页码，重新加载数据
        page = 1;
        isShowDialog = true;
        loadData();
    }
}
