/*
 * Runs the work tab: it builds a grid of function menus from the server, or a single offline entry
 * when there is no network, and fills count panels for tasks, approvals, warnings, care,
 * responsible persons and an assessment rate. lazyLoad and pull-to-refresh fetch the menu,
 * onResume refreshes the counts, and each request updates its views inside a Gson-parsed
 * XResultData callback only when status is 0. The menu response decides which panels show, which
 * task tab is selected, and whether the questionnaire and special-risk badge checks run. Those
 * checks rely on peoInfoMenuAdapter and hasTsfxryMenu being set first. Clicks open list screens
 * with bundles built from the cached task menus and assessment data, and EventBus events trigger
 * reloads.
 */
package com.norvotec.jd831.ui.works.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseFragment;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XDialogUtils;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XNetworkUtil;
import com.lannelix.base.utils.XPermissionUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.WorkMenuAllAdapter;
import com.norvotec.jd831.bean.HomeMenuEntity;
import com.norvotec.jd831.bean.KaoHeLvEntity;
import com.norvotec.jd831.bean.KaoHeLvEventEntity;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.bean.SyVOListBean;
import com.norvotec.jd831.bean.TaskNumEntity;
import com.norvotec.jd831.bean.WenJuanBean;
import com.norvotec.jd831.bean.WjTzHomeBean;
import com.norvotec.jd831.ui.user.PeopleListActivity;
import com.norvotec.jd831.ui.works.aiAssistant.AIAssistantListActivity;
import com.norvotec.jd831.ui.works.care.CareTuiListActivity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeInfoActivity;
import com.norvotec.jd831.ui.works.task.TaskCenListActivity;
import com.norvotec.jd831.ui.works.task.TaskJdbListActivity;
import com.norvotec.jd831.ui.works.yujing.YuJingCenActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.MdFactoryUtils;
import com.norvotec.jd831.utils.MenuUtil;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import unnamed.CommonHelper;
import unnamed.StringHelper;
import unnamed.StringHelpers;

/**
 * 工作
 */
@ContentView(R.layout.fragment_work)
public class WorkFragment extends XBaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Shown or hidden by the menu response in getMenu; it opens the person search with cxType "2".
     */
    @ViewInject(R.id.bt_search)
    TextView tvSearch;//常口子

    @ViewInject(R.id.tv_rw_title)
    TextView mTvRwTitle;

    @ViewInject(R.id.tv_yj_title)
    TextView mTvYjTitle;
    @ViewInject(R.id.tv_gytj_title)
    TextView mTvGaTjTitle;

    @ViewInject(R.id.tv_care_num)
    private TextView tvCareNum;//关怀数量
    @ViewInject(R.id.tv_yj_czz)
    private TextView mTvYjCzz;
    @ViewInject(R.id.tv_yj_dcz)
    private TextView mTvYjDcz;
    @ViewInject(R.id.tv_yj_ycz)
    private TextView mTvYjYcz;
    @ViewInject(R.id.tv_xq_yu_qi)
    private TextView mtvXqYuQi;
    @ViewInject(R.id.tv_xq_dwc)
    private TextView mtvXqDwc;
    @ViewInject(R.id.tv_yq)
    private TextView mTvYq;
    @ViewInject(R.id.tv_dwc)
    private TextView mTvDwc;
    @ViewInject(R.id.tv_spth)
    private TextView mTvSpth;
    @ViewInject(R.id.tv_dsp)
    private TextView mTvDsp;
    @ViewInject(R.id.tv_sp)
    private TextView mTvSp;
    /**
     * This field and btZhKh are both injected from bt_zh_kh, so they refer to one view. The banner
     * code sets the text through this field and the visibility through the other.
     */
    @ViewInject(R.id.bt_zh_kh)
    TextView mTvZhKh;
    @ViewInject(R.id.bt_zh_kh)
    TextView btZhKh;
    @ViewInject(R.id.lin_xia_qu)
    LinearLayout mLinXiaQu;
    @ViewInject(R.id.lin_yj)
    LinearLayout mLinYj;
    /**
     * Its checked state picks the "other" task scope in onResume and reloadWork; mRbMy picks
     * "self".
     */
    @ViewInject(R.id.rb_xia_qu)
    RadioButton mRbXiaQu;
    @ViewInject(R.id.rb_my)
    RadioButton mRbMy;
    @ViewInject(R.id.lin_me)
    LinearLayout mLinMe;

    @ViewInject(R.id.mRecycle)
    RecyclerView mRecycle;

    @ViewInject(R.id.radio_group)
    RadioGroup radioGroup;


    @ViewInject(R.id.bt_care)
    RelativeLayout btCare;//关怀

    @ViewInject(R.id.bt_fzr)
    RelativeLayout btFzr;//负责人


    /**
     * Stays null until getMenu succeeds or getOffLineMenu builds a menu. Every badge update checks
     * it for null and does nothing before then.
     */
    WorkMenuAllAdapter peoInfoMenuAdapter;

    @ViewInject(R.id.tv_fzr_num)
    private TextView tvFzrNum;//负责人数量


    @ViewInject(R.id.bt_ling_qi_qi)
    private TextView tvLingQiQi;//灵启启
    @ViewInject(R.id.bt_zh_khl)
    LinearLayout btZhKhl;//综合考核

    /**
     * Limits the questionnaire dialog to one showing per fragment instance. getWjTz clears it the
     * first time the dialog opens, and later calls only update the badge.
     */
    boolean isFirst = true;
    @ViewInject(R.id.tv_hb)
    TextView tvHb;//综合考核 幅度

    @ViewInject(R.id.tv_fzr_title)
    TextView tvFzrTitle;

    @ViewInject(R.id.mNested)
    private NestedScrollView nestedScrollView;

    @ViewInject(R.id.mSwipe)
    private SwipeRefreshLayout swipeRefreshLayout;
    List<MenuEntity> listTask;//任务中心数据
    /**
     * Assigned only when a non-empty assessment list arrives, and passed to KaoHeInfoActivity when
     * the assessment views are clicked.
     */
    private KaoHeLvEventEntity lvEventEntity;//考核率数据

    /**
     * Reset to false on each parsed menu response and by the offline menu, then set when an item
     * with gnbsf "tsfxry" is present; onResume reads it to decide whether to fetch the badge
     * count.
     */
    boolean hasTsfxryMenu = false;  //是否存在特殊风险人员菜单

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps a repeated call from registering the same subscriber twice,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreate so the subscriber methods stop receiving events
        // once the views they touch are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The menu grid has four columns, so eight menu items fill two rows.
        mRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        radioGroup.setOnCheckedChangeListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE);
        // Re-evaluates on every scroll whether pull-to-refresh may start, so a downward drag
        // inside the scrolled content does not trigger a reload.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> refreshSwipeEnabled());
        // A pull reloads the menu and all counters through reloadWork.
        swipeRefreshLayout.setOnRefreshListener(
                this::reloadWork);

        // The AI assistant entry is hidden when either of these checks is true.
        if (ApiHostUtils.getAppAuth() || StrUtils.isHuNan()) {
            tvLingQiQi.setVisibility(View.GONE);
        }
        // Runs once per view creation, before any menu data arrives.
        updateRwTitle();
    }

    /**
     * 任务中心模块标题：根据区域码或缓存区域码（以5117开头）切换为“网格治理任务中心”，否则为“任务中心”
     */
    private void updateRwTitle() {
        try {
            String areaCode = null;
            // A null user profile leaves areaCode null, so only the cached code can select the
            // grid title.
            if (UserInfoUtils.getUserInfo() != null) {
                areaCode = UserInfoUtils.getUserInfo().getYhXzqhdm();
            }
            String cacheAreaCode = XShareCacheUtils.getInstance().getString("check_work_area_id");
            // Either source is enough: a profile code such as "5117..." gives the grid title even
            // when the cached code is empty or has another prefix.
            boolean isGrid = (!TextUtils.isEmpty(areaCode) && areaCode.startsWith("5117"))
                    || (!TextUtils.isEmpty(cacheAreaCode) && cacheAreaCode.startsWith("5117"));
            final String title = isGrid ? "网格治理任务中心" : "任务中心";
            if (mTvRwTitle != null) {
                mTvRwTitle.setText(title);
            }
        } catch (Exception ignored) {
            // Any exception while reading the profile or cache falls back to the plain title
            // instead of leaving the text unchanged.
            if (mTvRwTitle != null) {
                mTvRwTitle.setText("任务中心");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        careNum();
        // Only the tab that is currently checked is refreshed. If neither radio button is checked,
        // for example before the menu has loaded, no task count is requested here.
        if (mRbXiaQu.isChecked()) {
            taskNum("other");
        } else if (mRbMy.isChecked()) {
            taskNum("self");
        }
        // Warning counts are skipped on builds where isHuNan is true, and the same check appears
        // in reloadWork.
        if (!StrUtils.isHuNan()) {
            getYujingList();
        }

        // 若存在特殊风险人员菜单，则刷新其数字角标
        if (hasTsfxryMenu) {
            getTsfxryCount();
        }
    }


    //加载数据
    final void getWjTz() {
        // A GET with no loading dialog, so the questionnaire check runs silently. Failures are
        // ignored and the badge keeps its last state.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/xxzx/syList"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<WjTzHomeBean>>() {
                }.getType());
                // A non-zero status leaves both the dialog and the badge unchanged.
                if (xResultData.getStatus() == 0) {
                    // The dialog and badge appear only when sfHd is 0 and the message list has at
                    // least one entry. A null or empty list, or any other sfHd, clears the badge.
                    if (xResultData.getData() != null && ((WjTzHomeBean) xResultData.getData()).getSfHd() == 0 && ((WjTzHomeBean) xResultData.getData()).getSyVOList() != null && !((WjTzHomeBean) xResultData.getData()).getSyVOList().isEmpty()) {
                        if (isFirst == true) {
                            // The listener receives a flag from the dialog. Only flag "1" marks
                            // every listed message as read, and any other flag leaves them unread,
                            // so the badge stays on the next check.
                            DialogUtils.showWenJuanDialog(getActivity(), ((WjTzHomeBean) xResultData.getData()).getSyVOList(), (flag, value) -> {
                                if ("1".equals(flag)) {
                                    batch_read(((WjTzHomeBean) xResultData.getData()).getSyVOList());
                                }
                            });
                            // Cleared after the dialog is shown, not after it is answered. An
                            // event-driven getWjTz later in the same fragment therefore only
                            // refreshes the badge.
                            isFirst = false;
                        }

                        if (peoInfoMenuAdapter != null) {
                            // The string "1" is the badge text for the menu item whose gnbsf is
                            // "tzhwj"; the adapter looks the item up by that key.
                            peoInfoMenuAdapter.setRedNum("1", "tzhwj");//问卷调查红点
                        }
                    } else {
                        if (peoInfoMenuAdapter != null) {
                            peoInfoMenuAdapter.setRedNum("", "tzhwj");
                        }
                    }

                }

            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Sends one request that marks all given messages as read. It is called from the questionnaire
     * dialog with the same list that was displayed.
     */
    final void batch_read(List<SyVOListBean> list) {
        Map<String, Object> objectMap = new HashMap<>();
        // A null or empty list sends nothing, so no request or loading dialog appears.
        if (list != null && !list.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (SyVOListBean syVOListBean : list) {
                // Each message's bh goes into the list in the original order, and duplicates are
                // kept.
                ids.add(syVOListBean.getBh());
            }
            objectMap.put("xxbhList", ids);
            RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/web/xxzx/batchRead"));
            // The JSON body, shaped like {"xxbhList":[...]}, is SM2-encrypted with the cached
            // params_token before posting.
            String data = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(objectMap));
            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            // Unlike the silent requests, this one passes a loading dialog to the HTTP helper.
            XHttpUtils.postJson(getActivity(), params, data, DialogUtils.showLoadDialog(getActivity(), ""), false, new XHttpResponseCallBack() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // A failure is recorded through MdFactoryUtils with the unencrypted id map and
                    // the error message; nothing is retried and the user sees no message.
                    String file = StringHelper.appendHostUrl(new StringBuilder(),"/certificat/login");
                    MdFactoryUtils.mdSave(file,new Gson().toJson(objectMap),errorMsg);
                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(String result) {


                }
            });

        }


    }

    /**
     * Fetches the care and responsible-person totals that fill the two banner counters.
     */
    private void careNum() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/app/pagaTj/findTjrs"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType());
                // Both counters are set from the same response. A non-zero status shows the
                // server's error text as a toast and leaves the old numbers in place.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    tvCareNum.setText(((TaskNumEntity) xResultData.getData()).getTjrs());
                    tvFzrNum.setText(((TaskNumEntity) xResultData.getData()).getFzrs());


                } else {
                    XToastUtil.showToast(getActivity(), xResultData.getErrorInfo());
                }

            }

            @Override
            public void onFinished() {
            }
        });

    }

    //获取考核率
    private void getKaoHeLv() {
        //查询当月的数据
        Calendar calendar = Calendar.getInstance();
        // Starts from today, then moves to day 1 of the current month to get the start of the
        // range.
        calendar.setTime(new Date());
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        Date firstDate = calendar.getTime();
        // roll wraps within the month without changing the month, so day 1 rolled back by one
        // becomes the last day. A 30-day month gives day 30, and a 28-day February gives day 28.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        Date lastDate = calendar.getTime();

        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(),"/personinfo/dashbord/lghqkhsjV2"));
        Map<String, Object> objectMap = CommonHelper.addHeadersAndNewMap(
                params,
                "Content-Type".intern(), "text/plain".intern(),
                "Origin-Content-Type".intern(), "application/json".intern());
        // The range covers the whole month, from day 1 at 00:00:00 to the last day at 23:59:59.
        objectMap.put("startDate", XDateUtil.getStringByFormat(firstDate, "yyyy-MM-dd") + " 00:00:00");
        objectMap.put("endDate", XDateUtil.getStringByFormat(lastDate, "yyyy-MM-dd") + " 23:59:59");
        objectMap.put("yhlx", "1");
        String area = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // The area filter is sent only when the user's area code starts with 43. Otherwise the
        // body has just the dates and yhlx "1". getUserInfo is dereferenced without a null check
        // here.
        if (!TextUtils.isEmpty(area) && area.startsWith("43")) {
            objectMap.put("xzqhdm",
                    UserInfoUtils.getUserInfo().getYhXzqhdm());
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The body map is turned into an encrypted string with the cached params_token before
        // posting.
        String data = CommonHelper.encryptMapAsJson(objectMap, token);
        XHttpUtils.postJsonN(getActivity(), params, data, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<KaoHeLvEntity>>() {
                    }.getType());
                    if (xResultData.getStatus() == 0 && xResultData.getData() != null && ((KaoHeLvEntity) xResultData.getData()).getList() != null
                            && ((KaoHeLvEntity) xResultData.getData()).getList().size() > 0) {

                        // The full list is stored for the detail screen even if no entry turns out
                        // to be flagged.
                        lvEventEntity =new KaoHeLvEventEntity();
                        lvEventEntity.setList(((KaoHeLvEntity) xResultData.getData()).getList());
                        // Scans for the first entry with sfzh equal to 1 and shows its khv, for
                        // example 85.5 as "85.5". The return stops at that first match, and when
                        // no entry matches tvHb keeps its previous text.
                        for (int i = 0; i < ((KaoHeLvEntity) xResultData.getData()).getList().size(); i++) {
                            //找到使用
                            if (((KaoHeLvEntity) xResultData.getData()).getList().get(i).getSfzh() == 1) {
                                tvHb.setText("" + ((KaoHeLvEntity) xResultData.getData()).getList().get(i).getKhv());
                                return;
                            }
                        }

                    }
                } catch (Exception e) {
                }

            }
        });
    }

    //获取特殊风险人员菜单角标数量
    final void getTsfxryCount() {
        try {
            // Posts an encrypted body containing czzt 3 to fetch the count for the special-risk
            // menu badge; all errors are swallowed at both levels.
            RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + "/personinfo/web/benchRyxx/wpcrs");
            requestParams.addHeader("Content-Type", "application/json");
            requestParams.addHeader("Origin-Content-Type", "application/json");

            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("czzt", 3);

            String data = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), new Gson().toJson(objectMap));
            XHttpUtils.postJson(getActivity(), requestParams, data, null, false, new XHttpResponseCallBack() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // 1. data 可能是数字或对象 { "count": x }
                        // 2. 最终仅将数量更新到对应菜单项
                        // 优先尝试标准 JSON 结构
                        try {
                            com.google.gson.JsonObject jsonObject = new Gson().fromJson(result, com.google.gson.JsonObject.class);
                            // Anything other than status 0 leaves the badge untouched.
                            if (jsonObject != null && jsonObject.has("status") && jsonObject.get("status").getAsInt() == 0) {
                                String redNum = "";
                                if (jsonObject.has("data")) {
                                    com.google.gson.JsonElement dataElement = jsonObject.get("data");
                                    if (dataElement != null && !dataElement.isJsonNull()) {
                                        // A primitive data value is read as an int. For example, 7
                                        // shows "7" and 0 leaves redNum empty, which clears the
                                        // badge.
                                        if (dataElement.isJsonPrimitive()) {
                                            // 兼容 data 直接为数字的情况
                                            int count = dataElement.getAsInt();
                                            if (count > 0) {
                                                redNum = String.valueOf(count);
                                            }
                                        } else if (dataElement.isJsonObject()) {
                                            com.google.gson.JsonObject dataObj = dataElement.getAsJsonObject();
                                            if (dataObj.has("count")) {
                                                int count = dataObj.get("count").getAsInt();
                                                if (count > 0) {
                                                    redNum = String.valueOf(count);
                                                }
                                            }
                                        }
                                    }
                                }

                                // The key "tsfxry" tells the adapter which menu item's badge to
                                // set; an empty string removes the badge.
                                if (peoInfoMenuAdapter != null) {
                                    if (!TextUtils.isEmpty(redNum)) {
                                        peoInfoMenuAdapter.setRedNum(redNum, "tsfxry");
                                    } else {
                                        peoInfoMenuAdapter.setRedNum("", "tsfxry");
                                    }
                                }
                            }
                        } catch (Exception parseException) {
                            // JSON 解析失败时降级为纯数字从字符串中提取
                            String numOnly = result == null ? "" : result.replaceAll("[^0-9]", "").trim();
                            if (!TextUtils.isEmpty(numOnly) && peoInfoMenuAdapter != null) {
                                if (!"0".equals(numOnly)) {
                                    peoInfoMenuAdapter.setRedNum(numOnly, "tsfxry");
                                } else {
                                    peoInfoMenuAdapter.setRedNum("", "tsfxry");
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFinished() {

                }
            });

        } catch (Exception ignored) {
        }
    }


    //获取预警信息数据
    private void getYujingList() {
        // The area code is sent as an encrypted query string appended to the URL rather than as a
        // body. getUserInfo is assumed to be non-null here.
        String data = "xzqhdm=" + UserInfoUtils.getUserInfo().getYhXzqhdm();
        String sign = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), data);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/personinfo/app/yj/yjNum?query=", sign));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType());
                // The three warning counts fill the views that open the warning centre with czzt
                // 2, 1 and 3 respectively.
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    mTvYjCzz.setText(((TaskNumEntity) xResultData.getData()).getCzz());
                    mTvYjDcz.setText(((TaskNumEntity) xResultData.getData()).getDcz());
                    mTvYjYcz.setText(((TaskNumEntity) xResultData.getData()).getYcz());
                } else {
                    XToastUtil.showToast(getActivity(), xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Loads the menu configuration that controls most of this screen's layout. With no network it
     * falls straight back to the offline menu and makes no request.
     */
    private void getMenu() {
        Activity activity = getActivity();
        // 若当前网络不可用，则直接显示离线菜单
        if (activity != null && !XNetworkUtil.isNetworkAvailable(activity)) {
            getOffLineMenu();
            return;
        }

        // The dialog is shown only while the fragment is attached, and it is dismissed in both
        // callbacks.
        Dialog dialog = DialogUtils.showLoadDialog(getActivity(), "");
        if (getActivity() != null && dialog != null) {
            dialog.show();
        }

        //获取菜单
        XHttpUtils.getOkHttp(getActivity(), StringHelper.appendHostUrl(new StringBuilder(),"/certificat/app/function/getMyFunctionV2"), null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Failures are recorded with the full request URL and the error text.
                String file = ApiHostUtils.getHostUrl() + "/certificat/app/function/getMyFunctionV2";
                MdFactoryUtils.mdSave(file, errorMsg, errorMsg);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (getActivity() != null && dialog != null) {
                            dialog.dismiss();
                            // Only error code -1 switches to the offline menu. Other errors just
                            // dismiss the dialog and keep whatever menu was on screen.
                            if (errorCode == -1) {
                                getOffLineMenu();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The callback may arrive off the main thread, so all view updates are posted
                    // to the UI thread. If the fragment is detached, getActivity returns null, and
                    // the NullPointerException is caught below and recorded.
                    getActivity().runOnUiThread(() -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // A body that is not valid JSON dismisses the dialog and changes nothing
                        // else.
                        if (StrUtils.isJSONValid(result)) {
                            XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<HomeMenuEntity>>() {
                            }.getType());
                            if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                                // listTask is replaced only by a non-empty list, so an empty rwzxs
                                // keeps the previous value for the click handlers.
                                if (((HomeMenuEntity) xResultData.getData()).getRwzxs() != null && ((HomeMenuEntity) xResultData.getData()).getRwzxs().size() > 0) {
                                    listTask = ((HomeMenuEntity) xResultData.getData()).getRwzxs();
                                }

                                // A new adapter replaces the old one on every successful load, so
                                // any badges set on the old adapter are lost until the badge
                                // requests run again.
                                peoInfoMenuAdapter = new WorkMenuAllAdapter(getActivity(), StrUtils.removeDuplicateWithOrder(((HomeMenuEntity) xResultData.getData()).getHomes()));
                                mRecycle.setAdapter(peoInfoMenuAdapter);
                                peoInfoMenuAdapter.setOnItemClickListener((item, position) ->
                                        MenuUtil.workJumpActivity(getActivity(), item.getGnbsf(), null, "", ""));

                                // On builds where isHuNan is false, the questionnaire check runs
                                // and search visibility follows whether rycxes is non-empty. On
                                // the other builds search is always visible and no questionnaire
                                // check is made.
                                if (!StrUtils.isHuNan()) {
                                    getWjTz();
                                    //是不是有人员搜索
                                    if (((HomeMenuEntity) xResultData.getData()).getRycxes() != null && ((HomeMenuEntity) xResultData.getData()).getRycxes().size() > 0) {
                                        tvSearch.setVisibility(View.VISIBLE);
                                    } else {
                                        tvSearch.setVisibility(View.INVISIBLE);
                                    }

                                } else {
                                    //湖南一直可以对进行人口检索
                                    tvSearch.setVisibility(View.VISIBLE);
                                }

                                // 若菜单中存在特殊风险人员，则初始化其红点
                                hasTsfxryMenu = false;
                                try {
                                    if (((HomeMenuEntity) xResultData.getData()).getHomes() != null) {
                                        for (MenuEntity menu : ((HomeMenuEntity) xResultData.getData()).getHomes()) {
                                            if (menu != null && TextUtils.equals("tsfxry", menu.getGnbsf())) {
                                                hasTsfxryMenu = true;
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {
                                }

                                // The count is requested only after the new adapter exists, so the
                                // badge has a target.
                                if (hasTsfxryMenu) {
                                    getTsfxryCount();
                                }

                                // The warning panel and its title are shown only when yjzxs is
                                // non-empty.
                                if (((HomeMenuEntity) xResultData.getData()).getYjzxs() != null && ((HomeMenuEntity) xResultData.getData()).getYjzxs().size() > 0) {
                                    mLinYj.setVisibility(View.VISIBLE);
                                    mTvYjTitle.setVisibility(View.VISIBLE);
                                } else {
                                    mLinYj.setVisibility(View.GONE);
                                    mTvYjTitle.setVisibility(View.GONE);
                                }

                                // Each banner identifier shows its own cell and also the shared
                                // container btZhKhl. Banners that are missing leave their cells at
                                // the layout's initial visibility. A banner with a null gnbsf
                                // would throw here.
                                if (((HomeMenuEntity) xResultData.getData()).getBanners() != null && ((HomeMenuEntity) xResultData.getData()).getBanners().size() > 0) {
                                    for (int i = 0; i < ((HomeMenuEntity) xResultData.getData()).getBanners().size(); i++) {
                                        MenuEntity menuEntity = ((HomeMenuEntity) xResultData.getData()).getBanners().get(i);
                                        if (menuEntity != null) {
                                            if (menuEntity.getGnbsf().equals("zhkhzs")) {
                                                // The label is fixed here, while the other two
                                                // banners take their titles from gnmc.
                                                mTvZhKh.setText("整体任务完成率");
                                                btZhKhl.setVisibility(View.VISIBLE);
                                                btZhKh.setVisibility(View.VISIBLE);
                                                tvHb.setVisibility(View.VISIBLE);
                                            } else if (menuEntity.getGnbsf().equals("pggatj")) {
                                                mTvGaTjTitle.setText(menuEntity.getGnmc());
                                                btZhKhl.setVisibility(View.VISIBLE);
                                                btCare.setVisibility(View.VISIBLE);
                                            } else if (menuEntity.getGnbsf().equals("fzrs")) {
                                                tvFzrTitle.setText(menuEntity.getGnmc());
                                                btZhKhl.setVisibility(View.VISIBLE);
                                                btFzr.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }

                                if (((HomeMenuEntity) xResultData.getData()).getHomeRwzxs() != null && ((HomeMenuEntity) xResultData.getData()).getHomeRwzxs().size() > 0) {
                                    mTvRwTitle.setVisibility(View.VISIBLE);
                                    // With two or more task scopes, both tabs are shown and
                                    // labelled from the entries with gnbsf "xq" and "wd". The "my"
                                    // tab is selected by default.
                                    if (((HomeMenuEntity) xResultData.getData()).getHomeRwzxs().size() >= 2) {
                                        for (int i = 0; i < ((HomeMenuEntity) xResultData.getData()).getHomeRwzxs().size(); i++) {
                                            MenuEntity menuEntity = ((HomeMenuEntity) xResultData.getData()).getHomeRwzxs().get(i);
                                            if (menuEntity != null) {
                                                if (menuEntity.getGnbsf().equals("xq")) {
                                                    mRbXiaQu.setText(menuEntity.getGnmc());
                                                } else if (menuEntity.getGnbsf().equals("wd")) {
                                                    mRbMy.setText(menuEntity.getGnmc());
                                                }
                                            }
                                        }
                                        radioGroup.setVisibility(View.VISIBLE);
                                        mLinXiaQu.setVisibility(View.GONE);
                                        mLinMe.setVisibility(View.VISIBLE);
                                        mRbXiaQu.setTypeface(Typeface.DEFAULT);
                                        mRbMy.setTypeface(Typeface.DEFAULT_BOLD);
                                        // When this changes the selection, RadioGroup calls
                                        // onCheckedChanged, which then requests the "self" counts.
                                        // If "my" was already checked, no callback fires.
                                        mRbMy.setChecked(true);
                                        mRbMy.setVisibility(View.VISIBLE);
                                        mRbXiaQu.setVisibility(View.VISIBLE);
                                    } else {
                                        // With one scope, only its panel is shown and its tab is
                                        // checked. radioGroup visibility is not changed on this
                                        // path, and a gnbsf other than "xq" or "wd" changes
                                        // nothing.
                                        MenuEntity menuEntity = ((HomeMenuEntity) xResultData.getData()).getHomeRwzxs().get(0);
                                        if (menuEntity != null) {
                                            if (menuEntity.getGnbsf().equals("xq")) {
                                                mLinXiaQu.setVisibility(View.VISIBLE);
                                                mLinMe.setVisibility(View.GONE);
                                                mRbMy.setTypeface(Typeface.DEFAULT);
                                                mRbXiaQu.setTypeface(Typeface.DEFAULT_BOLD);
                                                mRbXiaQu.setChecked(true);
                                            } else if (menuEntity.getGnbsf().equals("wd")) {
                                                mLinXiaQu.setVisibility(View.GONE);
                                                mLinMe.setVisibility(View.VISIBLE);
                                                mRbXiaQu.setTypeface(Typeface.DEFAULT);
                                                mRbMy.setTypeface(Typeface.DEFAULT_BOLD);
                                                mRbMy.setChecked(true);
                                            }
                                        }
                                    }
                                } else {
                                    // With no task scopes, the title and tabs are hidden. The two
                                    // panels keep their current visibility.
                                    mTvRwTitle.setVisibility(View.GONE);
                                    radioGroup.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions raised while posting to the UI thread are recorded with the raw
                    // response. Exceptions thrown inside the posted lambda are not caught here.
                    String file = ApiHostUtils.getHostUrl() + "/certificat/app/function/getMyFunctionV2";
                    MdFactoryUtils.mdSave(file, result, "");
                }
            }
        });
    }

    //离线菜单
    final void getOffLineMenu() {
        // 离线菜单不含特殊风险人员菜单
        hasTsfxryMenu = false;

        // 仅显示离线排查菜单
        // 区域码以43开头时不显示离线菜单
        String checkAreaId = XShareCacheUtils.getInstance().getString("check_work_area_id");
        // When the cached area code starts with 43, nothing is built, and the adapter and grid
        // keep whatever they showed before.
        if (!TextUtils.isEmpty(checkAreaId) && checkAreaId.startsWith("43")) {
        } else {
            // A fixed single entry whose gnbsf "lxpc" is what MenuUtil uses to pick the screen to
            // open.
            MenuEntity menuEntity = new MenuEntity();
            menuEntity.setId("0001");
            menuEntity.setGnmc("离线排查");
            menuEntity.setGnfl("");
            menuEntity.setSyry("");
            menuEntity.setGnbsf("lxpc");
            menuEntity.setSfzzsy("");
            menuEntity.setLbSl("");
            List<MenuEntity> result = new ArrayList<>();
            result.add(menuEntity);

            peoInfoMenuAdapter = new WorkMenuAllAdapter(getActivity(), StrUtils.removeDuplicateWithOrder(result));
            mRecycle.setAdapter(peoInfoMenuAdapter);
            // Offline clicks use the same routing as online clicks, through openOfflineEntity.
            peoInfoMenuAdapter.setOnItemClickListener(this::openOfflineEntity);
        }
    }

    /**
     * A static entry point that forwards to the instance's click handler for callers that hold a
     * fragment reference.
     */
    public static void onMenuItemClick(WorkFragment fragment, MenuEntity menuEntity, int position) {
        fragment.openOfflineEntity(menuEntity, position);
    }

    /**
     * Ignores the position and passes only the item's gnbsf to MenuUtil, with null and empty
     * extras.
     */
    private void openOfflineEntity(MenuEntity menuEntity, int position) {
        // 复用统一的菜单跳转逻辑
        MenuUtil.workJumpActivity(getActivity(), menuEntity.getGnbsf(), null, "", "");
    }

    /**
     * Forwards to an empty handler, so the location arguments are discarded.
     */
    public static void noOpGpsCallback(String latitude, String longitude) {
        noOpGps(latitude, longitude);
    }

    /**
     * Passed as the callback to the GPS prompt in isOpenGps; it deliberately does nothing with the
     * coordinates.
     */
    private static void noOpGps(String latitude, String longitude) {
        // No operation
    }

    /**
     * A static entry point that forwards to the instance method for callers holding a fragment
     * reference.
     */
    public static void refreshSwipeEnabled(WorkFragment fragment) {
        fragment.refreshSwipeEnabled();
    }

    private void refreshSwipeEnabled() {
        // Pull-to-refresh is enabled only when the scroll view is at the very top. At scrollY 0 it
        // is on; at 1 or more it is off.
        swipeRefreshLayout.setEnabled(nestedScrollView.getScrollY() == 0);
    }

    /**
     * A static entry point that triggers the same reload as a pull gesture.
     */
    public static void onWorkRefresh(WorkFragment fragment) {
        fragment.reloadWork();
    }

    private void reloadWork() {
        // The spinner is stopped immediately instead of when requests finish, so it never waits on
        // network results.
        swipeRefreshLayout.setRefreshing(false);
        getMenu();
        careNum();
        getKaoHeLv();
        // Unlike onResume, this falls back to "self" whenever the jurisdiction tab is not checked,
        // including when neither tab is checked.
        if (mRbXiaQu.isChecked()) {
            taskNum("other");
        } else {
            taskNum("self");
        }
        if (!StrUtils.isHuNan()) {
            getYujingList();
        }
    }

    @Event(type = View.OnClickListener.class, value = {
            R.id.bt_search, R.id.bt_dai_fin, R.id.bt_dsp, R.id.bt_sp, R.id.bt_yuqi, R.id.bt_spth, R.id.bt_care,
            R.id.bt_xq_dai_fin, R.id.bt_xq_yu_qi, R.id.bg_dcz, R.id.bg_ccz, R.id.bg_ycz, R.id.bt_ling_qi_qi,
            R.id.bt_zh_kh, R.id.bt_zh_khl, R.id.bt_fzr
    })
    private void onClick(View view) {
        // One bundle is shared by every branch, so each branch adds only the keys its target
        // screen reads.
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.bt_search) {
            XIntentUtil.redirectToNextActivity(getActivity(), PeopleListActivity.class, "cxType", "2");
        } else if (view.getId() == R.id.bt_dai_fin) {
            // The task menu list is attached only when non-empty. Otherwise the target screen
            // receives just the from value.
            if (listTask != null && listTask.size() > 0) {
                bundle.putSerializable("info", (Serializable) listTask);
            }
            // The from value, 1 to 5 across these branches, tells TaskCenListActivity which task
            // list to show.
            bundle.putString("from", "1");
            XIntentUtil.redirectToNextActivity(getActivity(), TaskCenListActivity.class, bundle);//我的待办
        } else if (view.getId() == R.id.bt_sp) {
            if (listTask != null && listTask.size() > 0) {
                bundle.putSerializable("info", (Serializable) listTask);
            }
            bundle.putString("from", "4");//我发起的
            XIntentUtil.redirectToNextActivity(getActivity(), TaskCenListActivity.class, bundle);

        } else if (view.getId() == R.id.bt_yuqi) {//逾期
            if (listTask != null && listTask.size() > 0) {
                bundle.putSerializable("info", (Serializable) listTask);
            }
            bundle.putString("from", "2");
            XIntentUtil.redirectToNextActivity(getActivity(), TaskCenListActivity.class, bundle);
        } else if (view.getId() == R.id.bt_spth) {
            if (listTask != null && listTask.size() > 0) {
                bundle.putSerializable("info", (Serializable) listTask);
            }
            bundle.putString("from", "3");
            XIntentUtil.redirectToNextActivity(getActivity(), TaskCenListActivity.class, bundle);
        } else if (view.getId() == R.id.bt_dsp) {
            if (listTask != null && listTask.size() > 0) {
                bundle.putSerializable("info", (Serializable) listTask);
            }
            bundle.putString("from", "5");
            XIntentUtil.redirectToNextActivity(getActivity(), TaskCenListActivity.class, bundle);

        } else if (view.getId() == R.id.bt_care) {
            // The care cell opens its list without extras.
            XIntentUtil.redirectToNextActivity(getActivity(), CareTuiListActivity.class);
        } else if (view.getId() == R.id.bt_zh_kh || view.getId() == R.id.bt_zh_khl) {
            //跳转到考核率的列表
            if (lvEventEntity != null) {
                // Before the assessment request succeeds, the detail screen opens with an empty
                // bundle.
                bundle.putSerializable("info", (Serializable) lvEventEntity);
            }
            XIntentUtil.redirectToNextActivity(getActivity(), KaoHeInfoActivity.class, bundle);
        } else if(view.getId() == R.id.bt_fzr){
            XIntentUtil.redirectToNextActivity(getActivity(), PeopleListActivity.class, "cxType", "1");//负责人
        } else if (view.getId() == R.id.bt_xq_dai_fin) {
            // The jurisdiction panels open TaskJdbListActivity with type and sfyq values: "1" and
            // "0" here, and "2" and "1" for the overdue cell.
            if (listTask != null && listTask.size() > 0) {
                bundle.putSerializable("info", (Serializable) listTask);
            }
            bundle.putString("type", "1");
            bundle.putString("sfyq", "0");
            XIntentUtil.redirectToNextActivity(getActivity(), TaskJdbListActivity.class, bundle);
        } else if (view.getId() == R.id.bt_xq_yu_qi) {
            if (listTask != null && listTask.size() > 0) {
                bundle.putSerializable("info", (Serializable) listTask);
            }
            bundle.putString("type", "2");
            bundle.putString("sfyq", "1");
            XIntentUtil.redirectToNextActivity(getActivity(), TaskJdbListActivity.class, bundle);
        } else if (view.getId() == R.id.bg_dcz) {
            // Each warning cell passes a different czzt value, 1, 2 or 3, to the warning centre.
            XIntentUtil.redirectToNextActivity(getActivity(), YuJingCenActivity.class, "czzt", "1");
        } else if (view.getId() == R.id.bg_ccz) {
            XIntentUtil.redirectToNextActivity(getActivity(), YuJingCenActivity.class, "czzt", "2");
        } else if (view.getId() == R.id.bg_ycz) {
            XIntentUtil.redirectToNextActivity(getActivity(), YuJingCenActivity.class, "czzt", "3");
        } else if (view.getId() == R.id.bt_ling_qi_qi) {
            XIntentUtil.redirectToNextActivity(getActivity(), AIAssistantListActivity.class);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each tab switch changes panel visibility and bold styling and requests that scope's
        // counts at once. This listener also fires when getMenu checks a tab through code.
        if (i == R.id.rb_xia_qu) {
            mLinXiaQu.setVisibility(View.VISIBLE);
            mLinMe.setVisibility(View.GONE);
            mRbXiaQu.setTypeface(Typeface.DEFAULT_BOLD);
            mRbMy.setTypeface(Typeface.DEFAULT);
            taskNum("other");
        } else if (i == R.id.rb_my) {
            mLinXiaQu.setVisibility(View.GONE);
            mLinMe.setVisibility(View.VISIBLE);
            mRbMy.setTypeface(Typeface.DEFAULT_BOLD);
            mRbXiaQu.setTypeface(Typeface.DEFAULT);
            taskNum("self");
        }
    }

    //获取任务数量
    private void taskNum(String cxfw) {
        // The scoped task counts are requested only when auto_token is cached. The approval counts
        // below are requested on every call.
        if (!StringHelpers.isCacheEmpty("auto_token")) {
            // The query is "cxfw=" plus the scope, encrypted with params_token and appended to the
            // URL, so the scope is not visible in plain text.
            String data = CommonHelper.encryptConcatenated(
                    "cxfw=", cxfw, XShareCacheUtils.getInstance().getString("params_token"));
            RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/rule/app/rwzq/findTotalNum?query=", data));

            params.addHeader("Content-Type", "application/x-www-form-urlencoded");
            params.addHeader("Origin-Content-Type", "application/json");
            XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }

                @Override
                public void onSuccess(String result) {
                    XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<TaskNumEntity>>() {
                    }.getType());
                    if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                        // Only "other" fills the jurisdiction panel; any other scope value fills
                        // the personal one.
                        if (cxfw.equals("other")) {
                            mtvXqYuQi.setText(((TaskNumEntity) xResultData.getData()).getYqrw());
                            mtvXqDwc.setText(((TaskNumEntity) xResultData.getData()).getDwcrw());
                        } else {
                            mTvYq.setText(((TaskNumEntity) xResultData.getData()).getYqrw());
                            mTvDwc.setText(((TaskNumEntity) xResultData.getData()).getDwcrw());
                        }
                    } else {
                        XToastUtil.showToast(getActivity(), xResultData.getErrorInfo());
                    }
                }

                @Override
                public void onFinished() {
                }
            });
        }


        // The approval counts do not depend on cxfw, so each tab switch requests the same numbers
        // again.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/work/processInstance/count"));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(getActivity(), params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                XResultData xResultData = new Gson().fromJson(result, new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType());
                if (xResultData.getStatus() == 0 && xResultData.getData() != null) {
                    // The three approval counters match the returned-to-me, awaiting-approval and
                    // started-by-me cells that open TaskCenListActivity with from 3, 5 and 4.
                    mTvSpth.setText(((TaskNumEntity) xResultData.getData()).getRejectedToMe());
                    mTvDsp.setText(((TaskNumEntity) xResultData.getData()).getMytask());
                    mTvSp.setText(((TaskNumEntity) xResultData.getData()).getStartByMe());
                } else {
                    XToastUtil.showToast(getActivity(), xResultData.getErrorInfo());
                }
            }

            @Override
            public void onFinished() {
            }
        });

    }

    //判断gps是否开启
    public void isOpenGps() {
        // The prompt appears only when location services are off, and its callback does nothing.
        if (!XPermissionUtil.isLocServiceEnable(getActivity())) {
            XDialogUtils.showOpenGps(getActivity(), WorkFragment::noOpGps);
        }
    }

    @Override
    public void lazyLoad() {
        // Runs on the first visible load and on PeoTypeListEntity events. It loads the menu,
        // checks GPS, and fetches the assessment rate; the counters come from onResume.
        getMenu();
        isOpenGps();
        getKaoHeLv();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WenJuanBean event) {
        if (event != null) {
            // Re-runs the questionnaire check. Because isFirst is already cleared after the first
            // dialog, this normally only updates the badge.
            getWjTz();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoTypeListEntity event) {
        if (event != null) {
            // A full reload through lazyLoad, which also repeats the GPS prompt check.
            lazyLoad();
        }
    }

}
