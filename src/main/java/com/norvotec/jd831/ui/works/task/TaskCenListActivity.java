/*
 * Runs a task list screen with five top tabs. Under tabs one and two it also shows a
 * server-supplied horizontal menu of categories, each backed by its own paged list. The tab key in
 * from picks one of two paths: tabs "3" to "5" load an approval list through getSpData, and the
 * others load the category whose key is held in jumpPage. showTopUI, showIndexData and
 * refreshCurrentTab dispatch that key to one of the per-category loaders. The loaders send GET or
 * JSON POST requests, most with an encrypted query or body, parse the reply with Gson into an
 * XResultData wrapper, and, when paged, replace rows on page 1 and append on later pages. The
 * fields type, sfYuQi, jumpPage, from and isShowDialog are shared by all these paths, so a tab
 * must set type before any loader or the menu fetch reads it; EventBus events and each resume
 * after the first trigger recounts and reloads, and the subscription opened in initView is closed
 * in onDestroy.
 */
package com.norvotec.jd831.ui.works.task;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.TaskCenListHolder;
import com.norvotec.jd831.adapter.TaskCenMbrwHolder;
import com.norvotec.jd831.adapter.TaskCenPagaHolder;
import com.norvotec.jd831.adapter.TaskCenRqhcHolder;
import com.norvotec.jd831.adapter.TaskCenRybdHolder;
import com.norvotec.jd831.adapter.TaskCenSpListHolder;
import com.norvotec.jd831.adapter.TaskCenSpingListHolder;
import com.norvotec.jd831.adapter.TaskCenYjczHolder;
import com.norvotec.jd831.adapter.TaskChoiceMenuListAdapter;
import com.norvotec.jd831.adapter.TaskHairListHolder;
import com.norvotec.jd831.adapter.TaskJdxjListHolder;
import com.norvotec.jd831.adapter.TaskPlaceListHolder;
import com.norvotec.jd831.adapter.TaskWSJdbListHolder;
import com.norvotec.jd831.adapter.TaskWuShuiListHolder;
import com.norvotec.jd831.bean.DwEntity;
import com.norvotec.jd831.bean.HairTaskListEntity;
import com.norvotec.jd831.bean.LeaveListEntity;
import com.norvotec.jd831.bean.MBrwListEntity;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.PagaListEntity;
import com.norvotec.jd831.bean.PeoStatusEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.bean.RybdListEntity;
import com.norvotec.jd831.bean.SfYjrwListEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.bean.TaskJdxjListEntity;
import com.norvotec.jd831.bean.TaskNumEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.bean.VisitListEntity;
import com.norvotec.jd831.bean.WeiFanXieYiInfoEntity;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.bean.XuanJiao1ListEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.bean.XzqhEventEntity;
import com.norvotec.jd831.bean.YearKaoListEntity;
import com.norvotec.jd831.bean.YuJingTaskEntity;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.databinding.ActivityTaskCenListBinding;
import com.norvotec.jd831.ui.common.ThreeLevelSingleChoiceActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.TimeSyncUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;

/**
 * Serves as the pull listener of the main binding.recycler list, registered in initView, so the
 * class-level onLoadMore and onRefresh act only on that list and its page and totalPage pair.
 * Every other list gets its own anonymous listener in initListener, each with its own counters.
 */
public class TaskCenListActivity extends XBaseActivity<ActivityTaskCenListBinding> implements XRefreshLayout.PullLoadMoreListener {

    // 供监听器类调用的静态入口
    public static void onPagaTypeSelected(TaskCenListActivity activity, BaseZiDianDialog dialog) {
        // With a single argument this call resolves to the private instance overload rather than
        // back to this static method, so it does not recurse; being inside the same class, it may
        // reach that private method.
        activity.onPagaTypeSelected(dialog);
    }

    /**
     * Closes the dialog and ignores the view, so it fits any click callback that receives the
     * dialog and the clicked view.
     */
    public static void dismissDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Stays null until the first successful menu reply in getShaiXuanMenu, which installs a new
     * adapter on every success; the menu-count callbacks check for null before calling
     * notifyDataSetChanged for that reason.
     */
    TaskChoiceMenuListAdapter choiceMenuListAdapter;
    /**
     * This field and the two below hold the state of the forwarding dialog opened by
     * showXiaFaDialog. Each call overwrites all three, so only the most recently opened dialog is
     * tracked, and tvHcdw is later written by the unit-selection event handler.
     */
    private AlertDialog xiaFaDialog;
    private TextView tvHcdw;
    private SfYjrwListEntity currentXiaFaEntity;
    /**
     * Unit picked for forwarding. It is cleared to null whenever showXiaFaDialog opens, set from
     * the first unit of an XzqhEventEntity whose from is 1002, and must be non-null before
     * submitSelectedXiaFa sends anything.
     */
    private DwEntity selectedDwEntity;
    /**
     * Type entries delivered by FactoryUtils.getRwxtLx. The first entry chooses which list a jdxj
     * switch shows, and the linPaga click opens its chooser only when this list is non-null and
     * non-empty.
     */
    private List<ZiDianEntity> dianEntityList;

    /**
     * Each list keeps a 1-based page counter and a total page count taken from its last successful
     * reply. A load-more request goes out only while the counter is below the total, so while a
     * total is still 0 no load-more fires. Example: page 2 with totalPage 4 allows page 3; at page
     * 4 onLoadMore returns false.
     */
    private int page = 1;
    private int totalPage = 0;
    /**
     * Set to 0 by tab "1" and to 1 by tab "2". It is sent as sfyq by getSheDuPaiChaList and
     * written as text to the "taskyq" cache entry, so 1 is stored as "1".
     */
    private int sfYuQi = 0;
    /**
     * Limit for pageJdxj, updated by every successful jdXjListData reply, including empty pages.
     */
    private int totalPageJd = 0;
    private int pageJdxj = 1;
    private int pageWsjc = 1;
    private int totalPageWs = 0;
    /**
     * Counter for the paga list; it is reset alongside pageJdxj whenever the jdxj category is
     * selected, because the type lookup can route to either list.
     */
    private int pagePaga = 1;
    private int pageRybd = 1;
    private int totalPagePa = 0;
    private int pageMbrw = 1;
    /**
     * Counter and total for the mbrw list; the total is written by mbrwListData and read by that
     * list's load-more check.
     */
    private int totalMbrw = 0;
    private int pageYjcz = 1;
    private int totalYjcz = 0;

    /**
     * Counter and total for the rqhc list; forwarding and signing also reset the counter to 1
     * before reloading.
     */
    private int pageRqhc = 1;
    private int totalRqhc = 0;
    /**
     * Counter and total for the mfjc list; unlike the other loaders, mfjcListData also handles a
     * failed first page by showing the empty state.
     */
    private int pageMfjc = 1;
    private int totalMfjc = 0;
    /**
     * Key of the selected category, empty until one is chosen. showTopUI, refreshCurrentTab and
     * the tab-2 switch read it to decide which list to reload, and an empty value makes
     * getShaiXuanMenu select the first menu entry.
     */
    String jumpPage = "";
    /**
     * Tab filter value: "1" for tab one and "2" for tab two, starting at "1". The list loaders
     * send it under different field names (type, appRwZt, rwzt) and the menu query includes it,
     * while tabs "3" to "5" leave it unchanged.
     */
    String type = "1";
    /**
     * Tab key "1" to "5". It is read from the launch intent in initView, overwritten by each tab
     * button, and reused by refreshes and by the EventBus handlers that call showTopUI(from).
     */
    private String from;
    /**
     * True for user-driven switches, which pass it to the request helpers together with a loading
     * dialog. Pull-to-refresh, load-more, event reloads and resumes set it to false first, and
     * each loader reads the value current at call time.
     */
    private boolean isShowDialog = true;
    /**
     * Lets onResume skip its reload the first time, because initView has already started the
     * initial loads by then.
     */
    private boolean isFirstResume = true;

    @Override
    public ActivityTaskCenListBinding getViewBinding() {
        // Inflates the generated binding; every view in this class is reached through binding.
        return ActivityTaskCenListBinding.inflate(getLayoutInflater());
    }

    /**
     * Left empty; the initial loading is started from initView instead.
     */
    @Override
    public void getData() {

    }

    /**
     * The order matters. Holders are bound before any load so that replies have a list to land in,
     * and the tab and type are set before the menu fetch reads type; taskNum and EventBus
     * registration come last. Tabs "3" to "5" load their approval list at once, while the other
     * tabs only paint the tab and leave the menu reply to pick a category.
     */
    @Override
    public void initView() {
        // Removes both cache entries that tabs one and two write, so they stay empty until a tab
        // on this screen sets them again.
        XShareCacheUtils.getInstance().remove("taskyq");
        XShareCacheUtils.getInstance().remove("taskws");
        updateRwTitle();
        // Expected to hold a tab key "1" to "5" chosen by whoever launched the screen.
        from = getIntent().getStringExtra("from");
        // Each list gets a vertical LinearLayoutManager and exactly one bound holder, and the
        // holder decides how that list's rows are drawn.
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        TaskCenListHolder holder = new TaskCenListHolder();
        // When a row of the main list reports completion, the main list restarts at page 1 without
        // a loading dialog and the badge counts are fetched again, so the finished row and the
        // counts update together.
        holder.setOnTaskCompleteListener(() -> {
            page = 1;
            isShowDialog = false;
            loadData();
            taskNum();
        });
        // The holder is bound only after its completion callback is set, so the callback is in
        // place before any row is drawn.
        binding.recycler.getAdapter().bindHolder(holder);
        // Routes pulls on the main list to this class's onLoadMore and onRefresh.
        binding.recycler.setOnPullLoadMoreListener(this);
        binding.recyclerSp.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSp.getAdapter().bindHolder(new TaskCenSpListHolder());
        binding.recyclerSping.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerSping.getAdapter().bindHolder(new TaskCenSpingListHolder());
        // The category menu scrolls horizontally; its adapter is set later, in getShaiXuanMenu.
        binding.mRecycleChoice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerPlace.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPlace.getAdapter().bindHolder(new TaskPlaceListHolder());
        binding.recyclerJdxj.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerJdxj.getAdapter().bindHolder(new TaskJdxjListHolder());
        binding.recyclerWs.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The user's type code decides the wsjc holder. wsjcListData and updateWsjcMenuCount test
        // the same three codes to pick their endpoint, so holder, list request and menu count stay
        // on the same kind of data; a change here needs the same change in both places.
        String yhfsdm = UserInfoUtils.getUserInfo().getRysflxdm();
        boolean isGeneralEconomyUser = "sqwgy".equals(yhfsdm) || "pcsmj".equals(yhfsdm) || "jdzzsg".equals(yhfsdm);
        if (isGeneralEconomyUser) {
            binding.recyclerWs.getAdapter().bindHolder(new TaskWuShuiListHolder());
        } else {
            // Built before any tab method runs, so the holder receives the starting value "1" of
            // type; a later reassignment of the field does not change the reference the holder was
            // given.
            binding.recyclerWs.getAdapter().bindHolder(new TaskWSJdbListHolder(type, "", "task"));
        }
        binding.recyclerPaga.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPaga.getAdapter().bindHolder(new TaskCenPagaHolder());
        binding.recyclerRybd.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerRybd.getAdapter().bindHolder(new TaskCenRybdHolder());
        binding.recyclerMbry.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMbry.getAdapter().bindHolder(new TaskCenMbrwHolder());
        binding.recyclerYjcz.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerYjcz.getAdapter().bindHolder(new TaskCenYjczHolder());
        binding.recyclerRqhc.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerRqhc.getAdapter().bindHolder(new TaskCenRqhcHolder());
        binding.recyclerMfjc.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMfjc.getAdapter().bindHolder(new TaskHairListHolder());
        // Because && binds tighter than ||, the test reads as from equal to "3", "4" or "5". Those
        // approval tabs hide the category menu container and load at once through showTopUI; any
        // other value paints the tab without loading and fetches the menu, whose reply then
        // selects a category.
        if (!TextUtils.isEmpty(from) && from.equals("3") ||
                !TextUtils.isEmpty(from) && from.equals("4") ||
                !TextUtils.isEmpty(from) && from.equals("5")) {
            binding.reReceycle.setVisibility(View.GONE);
            showTopUI(from);
        } else {
            // Only paints the tab and sets type; no list request goes out until the menu reply
            // arrives.
            showTopUINoData(from);
            // Runs after showTopUINoData so that the menu query is built with the type that call
            // has just set.
            getShaiXuanMenu();
        }

        // Fetched on every entry, whatever the tab, since the badges on all five tabs come from
        // this call.
        taskNum();
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below receive
        // events only in between.
        EventBus.getDefault().register(this);
    }

    /**
     * Paints the chosen tab and, for tabs one and two, sets type and sfYuQi and caches them
     * without requesting any list. For tabs "3" to "5" it switches list containers but leaves the
     * data request to the caller. It is used on first entry and by the XuanJiao1ListEntity
     * handler.
     */
    private void showTopUINoData(String from) {
        binding.recyclerMfjc.setVisibility(View.GONE);
        // A string switch: a value that matches no case only leaves the mfjc list hidden.
        switch (from) {
            case "1":
                // The selected tab gets the blue background and the others the gray one. The same
                // five drawables are set in every case, so no earlier selection survives.
                binding.btOne.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);

                // Title texts: white for the selected tab and dark gray for the rest.
                binding.tvDwcT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));

                // Count texts keep their accent colours, orange for the second tab and red for the
                // third, except on the selected tab, where they turn white.
                binding.tvDwc.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));
                // Tab one selects type "1" and sfYuQi 0.
                type = "1";
                sfYuQi = 0;
                binding.ivNoData.setVisibility(View.GONE);
                // sfYuQi + "" turns 0 into "0" before caching; type is already a string.
                XShareCacheUtils.getInstance().putString("taskyq", sfYuQi + "");
                XShareCacheUtils.getInstance().putString("taskws", type);
                break;
            case "2":
                binding.btYuqi.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);

                binding.tvYqT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));

                binding.tvYq.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));
                // Tab two switches the filter to type "2" and sfYuQi 1, cached under the same keys
                // as tab one.
                type = "2";
                sfYuQi = 1;
                binding.ivNoData.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskyq", sfYuQi + "");
                XShareCacheUtils.getInstance().putString("taskws", type);
                break;
            // Tab three shares recyclerSp with tab five, and only tab four uses recyclerSping.
            // getSpData picks between the two from its second argument.
            case "3":
                binding.btTuihui.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);

                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#ffffff"));

                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#ffffff"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));

                // All other lists and the paga selector are hidden so that only the approval list
                // remains.
                binding.recyclerSp.setVisibility(View.VISIBLE);
                binding.recycler.setVisibility(View.GONE);
                binding.recyclerSping.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerWs.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.linPaga.setVisibility(View.GONE);
                binding.recyclerPaga.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerMbry.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerRqhc.setVisibility(View.GONE);
                break;
            // Tab four paints itself and shows recyclerSping; type and sfYuQi keep their previous
            // values.
            case "4":
                binding.btSp.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));

                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));

                binding.recyclerSp.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.GONE);
                binding.recyclerSping.setVisibility(View.VISIBLE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerWs.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.linPaga.setVisibility(View.GONE);
                binding.recyclerPaga.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerMbry.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerRqhc.setVisibility(View.GONE);
                break;
            // Tab five paints itself and shows recyclerSp, the same container tab three uses.
            case "5":
                binding.btDsp.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));

                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#ffffff"));

                binding.recyclerSp.setVisibility(View.VISIBLE);
                binding.recycler.setVisibility(View.GONE);
                binding.recyclerSping.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerWs.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.linPaga.setVisibility(View.GONE);
                binding.recyclerPaga.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerMbry.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerRqhc.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Like showTopUINoData it paints the tab, but it also loads. For tabs one and two it reloads
     * page 1 of the category in jumpPage with the new type and then refetches the menu; for tabs
     * "3" to "5" it calls getSpData with the matching endpoint. Every tab button and most EventBus
     * handlers go through here.
     */
    private void showTopUI(String from) {
        binding.recyclerMfjc.setVisibility(View.GONE);
        // The mfjc list is hidden first; only its own branch below shows it again.
        switch (from) {
            case "1":
                binding.btOne.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);

                binding.tvDwcT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));

                binding.tvDwc.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));
                type = "1";
                sfYuQi = 0;
                binding.ivNoData.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskyq", sfYuQi + "");
                XShareCacheUtils.getInstance().putString("taskws", type);
                // Each branch shows one container, resets that list's page counter to 1 and loads
                // with a loading dialog. An empty or unknown jumpPage runs no branch, and the menu
                // fetch at the end then picks the first category.
                if (jumpPage.equals("rygk")) {
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.VISIBLE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    // page is reset before loadData reads it, so the reply replaces the rows
                    // instead of appending to them.
                    page = 1;
                    isShowDialog = true;
                    loadData();
                } else if (jumpPage.equals("sdpc")) {
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.VISIBLE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    isShowDialog = true;
                    // No page reset is needed, because getSheDuPaiChaList sends no page and
                    // replaces the whole list each time.
                    getSheDuPaiChaList();
                } else if (jumpPage.equals("jdxj")) {
                    // Both counters are reset because the reply below can route to either the paga
                    // list or the jdxj list.
                    pageJdxj = 1;
                    pagePaga = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.VISIBLE);
                    // The type list is requested with the current type and the user's unit code.
                    // Its first entry labels the selector as "name(count)", so an entry with ywMc
                    // "A" and ywSl 3 shows "A(3)"; ywLx "0" loads the paga list and "1" loads the
                    // jdxj list.
                    FactoryUtils.getRwxtLx(TaskCenListActivity.this, type, UserInfoUtils.getUserInfo().getYhDwdm(), list -> {
                        dianEntityList = list;
                        binding.btPaga.setText(dianEntityList.get(0).getYwMc() + "(" + dianEntityList.get(0).getYwSl() + ")");
                        if (dianEntityList.get(0).getYwLx().equals("0")) {
                            pagaListData();
                            // The paga request goes out for either type, but its list is shown
                            // only for type "1"; with type "2" both lists stay hidden and the
                            // no-data image is shown.
                            if (type.equals("1")) {
                                binding.recyclerPaga.setVisibility(View.VISIBLE);
                                binding.recyclerJdxj.setVisibility(View.GONE);
                            } else {
                                binding.recyclerPaga.setVisibility(View.GONE);
                                binding.recyclerJdxj.setVisibility(View.GONE);
                                binding.ivNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (dianEntityList.get(0).getYwLx().equals("1")) {
                            binding.recyclerPaga.setVisibility(View.GONE);
                            binding.recyclerJdxj.setVisibility(View.VISIBLE);
                            jdXjListData();
                        }
                    });
                } else if (jumpPage.equals("wsjc")) {
                    pageWsjc = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.VISIBLE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    // wsjcListData picks the personal or area endpoint, which the earlier holder
                    // choice matches.
                    wsjcListData();
                } else if (jumpPage.equals("rybd")) {
                    pageRybd = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.VISIBLE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    // Loads page 1 of the rybd list into the container just made visible.
                    rybdListData();
                } else if (jumpPage.equals("mbrw")) {
                    pageMbrw = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.VISIBLE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    // Loads page 1 of the mbrw list with the current type.
                    mbrwListData();
                } else if (jumpPage.equals("yjcz")) {
                    pageYjcz = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.VISIBLE);
                    binding.recyclerRqhc.setVisibility(View.GONE);
                    // Loads page 1 of the yjcz list with the current type.
                    yjczListData();
                } else if (jumpPage.equals("rqhc")) {
                    pageRqhc = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerRqhc.setVisibility(View.VISIBLE);
                    // Loads page 1 of the rqhc list, whose filter depends on type.
                    rqhcListData();
                } else if (jumpPage.equals("mfjc")) {
                    pageMfjc = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerRqhc.setVisibility(View.GONE);
                    binding.recyclerMfjc.setVisibility(View.VISIBLE);
                    // The argument 1 is the sffp filter, the same value every caller in this class
                    // passes.
                    mfjcListData(1);
                }
                // Refetched because the menu counts depend on type. With jumpPage set, the reply
                // keeps the current category instead of jumping to the first entry.
                getShaiXuanMenu();
                break;
            case "2":
                // Clearing the key here means no branch below matches, and the menu fetch at the
                // end of this case selects the first menu entry through showIndexData.
                if ("mfjc".equals(jumpPage)) {
                    jumpPage = "";
                }
                binding.btYuqi.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);

                binding.tvYqT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));

                binding.tvYq.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));
                // Tab two sends type "2" to every loader below; for rqhc that becomes rwzt "4".
                type = "2";
                sfYuQi = 1;
                binding.ivNoData.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskyq", sfYuQi + "");
                XShareCacheUtils.getInstance().putString("taskws", type);
                if (jumpPage.equals("rygk")) {
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.VISIBLE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    loadData();
                } else if (jumpPage.equals("sdpc")) {
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.VISIBLE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    isShowDialog = true;
                    getSheDuPaiChaList();
                } else if (jumpPage.equals("jdxj")) {
                    pageJdxj = 1;
                    pagePaga = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.VISIBLE);
                    // Same type lookup as tab one, now made with type "2", so a paga result shows
                    // the no-data image instead of the list.
                    FactoryUtils.getRwxtLx(TaskCenListActivity.this, type, UserInfoUtils.getUserInfo().getYhDwdm(), list -> {
                        dianEntityList = list;
                        binding.btPaga.setText(dianEntityList.get(0).getYwMc() + "(" + dianEntityList.get(0).getYwSl() + ")");
                        if (dianEntityList.get(0).getYwLx().equals("0")) {
                            pagaListData();
                            if (type.equals("1")) {
                                binding.recyclerPaga.setVisibility(View.VISIBLE);
                                binding.recyclerJdxj.setVisibility(View.GONE);
                            } else {
                                binding.recyclerPaga.setVisibility(View.GONE);
                                binding.recyclerJdxj.setVisibility(View.GONE);
                                binding.ivNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (dianEntityList.get(0).getYwLx().equals("1")) {
                            binding.recyclerPaga.setVisibility(View.GONE);
                            binding.recyclerJdxj.setVisibility(View.VISIBLE);
                            jdXjListData();
                        }
                    });
                } else if (jumpPage.equals("wsjc")) {
                    pageWsjc = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.VISIBLE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    wsjcListData();
                } else if (jumpPage.equals("rybd")) {
                    pageRybd = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.VISIBLE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    rybdListData();
                } else if (jumpPage.equals("mbrw")) {
                    pageMbrw = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.VISIBLE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    mbrwListData();
                } else if (jumpPage.equals("yjcz")) {
                    pageYjcz = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.VISIBLE);
                    binding.recyclerRqhc.setVisibility(View.GONE);
                    yjczListData();
                } else if (jumpPage.equals("rqhc")) {
                    pageRqhc = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerRqhc.setVisibility(View.VISIBLE);
                    rqhcListData();
                } else if (jumpPage.equals("mfjc")) {
                    pageMfjc = 1;
                    isShowDialog = true;
                    binding.recyclerSp.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                    binding.recyclerSping.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWs.setVisibility(View.GONE);
                    binding.linPaga.setVisibility(View.GONE);
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerMbry.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerRqhc.setVisibility(View.GONE);
                    binding.recyclerMfjc.setVisibility(View.VISIBLE);
                    mfjcListData(1);
                }
                // Same menu refresh as tab one, with type "2" in the query.
                getShaiXuanMenu();
                break;
            case "3":
                // Tab three repaints itself and asks for the rejected list.
                binding.btTuihui.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);

                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#ffffff"));

                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#ffffff"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));

                binding.recyclerSp.setVisibility(View.VISIBLE);
                binding.recycler.setVisibility(View.GONE);
                binding.recyclerSping.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerWs.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.linPaga.setVisibility(View.GONE);
                binding.recyclerPaga.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerMbry.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerRqhc.setVisibility(View.GONE);
                // An empty second argument sends the reply to recyclerSp.
                getSpData("/work/processInstance/rejected", "");
                break;
            case "4":
                // Tab four repaints itself and asks for its list with a non-empty target flag.
                binding.btSp.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btDsp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#333333"));
                binding.tvSpT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));

                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDsp.setTextColor(Color.parseColor("#333333"));

                binding.recyclerSp.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.GONE);
                binding.recyclerSping.setVisibility(View.VISIBLE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerWs.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.linPaga.setVisibility(View.GONE);
                binding.recyclerPaga.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerMbry.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerRqhc.setVisibility(View.GONE);
                // "1" as the second argument sends the reply to recyclerSping, the list tab four
                // shows.
                getSpData("/work/processInstance/getStartByMe", "1");
                break;
            case "5":
                // Tab five repaints itself and shares recyclerSp with tab three.
                binding.btDsp.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btTuihui.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btOne.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btYuqi.setBackgroundResource(R.drawable.bg_gray_five);
                binding.btSp.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDspT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvSpT.setTextColor(Color.parseColor("#333333"));
                binding.tvThT.setTextColor(Color.parseColor("#333333"));

                binding.tvYq.setTextColor(Color.parseColor("#FF9315"));
                binding.tvDwc.setTextColor(Color.parseColor("#333333"));
                binding.tvTh.setTextColor(Color.parseColor("#DD392F"));
                binding.tvSp.setTextColor(Color.parseColor("#333333"));
                binding.tvDsp.setTextColor(Color.parseColor("#ffffff"));

                binding.recyclerSp.setVisibility(View.VISIBLE);
                binding.recycler.setVisibility(View.GONE);
                binding.recyclerSping.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerWs.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.linPaga.setVisibility(View.GONE);
                binding.recyclerPaga.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerMbry.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerRqhc.setVisibility(View.GONE);
                // Tab five uses the getMyTask endpoint with an empty flag, so the reply lands in
                // recyclerSp.
                getSpData("/work/processInstance/getMyTask", "");
                break;
        }
    }

    /**
     * Selects a menu category. It stores the key in jumpPage so that later tab switches, resumes
     * and events reload the same category, shows only that category's container and loads page 1
     * with a loading dialog. It is called by menu item clicks and by getShaiXuanMenu for the first
     * entry; an unknown key only hides the mfjc list and keeps jumpPage as it was.
     */
    final void showIndexData(String key) {
        binding.recyclerMfjc.setVisibility(View.GONE);
        // Keys are compared with equals on key itself, so the caller must pass a non-null key.
        if (key.equals("rygk")) {
            jumpPage = "rygk";
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
            binding.recyclerJdxj.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.GONE);
            binding.linPaga.setVisibility(View.GONE);
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.GONE);
            binding.recyclerMbry.setVisibility(View.GONE);
            binding.recyclerYjcz.setVisibility(View.GONE);
            binding.recyclerRqhc.setVisibility(View.GONE);
            // The main list restarts at page 1 so that the reply replaces any rows from the other
            // tab.
            page = 1;
            isShowDialog = true;
            loadData();
        } else if (key.equals("sdpc")) {
            jumpPage = "sdpc";
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.VISIBLE);
            binding.recyclerJdxj.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.GONE);
            binding.linPaga.setVisibility(View.GONE);
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.GONE);
            binding.recyclerMbry.setVisibility(View.GONE);
            binding.recyclerYjcz.setVisibility(View.GONE);
            binding.recyclerRqhc.setVisibility(View.GONE);
            // Caches the current sfYuQi as text before the list request, which sends the same
            // value as sfyq.
            XShareCacheUtils.getInstance().putString("taskyq", sfYuQi + "");
            isShowDialog = true;
            getSheDuPaiChaList();
        } else if (key.equals("jdxj")) {
            jumpPage = "jdxj";
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.GONE);
            binding.recyclerMbry.setVisibility(View.GONE);
            binding.recyclerYjcz.setVisibility(View.GONE);
            binding.recyclerRqhc.setVisibility(View.GONE);
            binding.linPaga.setVisibility(View.VISIBLE);
            // Both counters are reset, since the lookup below may route to either list.
            pageJdxj = 1;
            pagePaga = 1;
            isShowDialog = true;
            // Same routing as in showTopUI: the first type entry labels the selector and decides
            // between the paga and jdxj lists.
            FactoryUtils.getRwxtLx(TaskCenListActivity.this, type, UserInfoUtils.getUserInfo().getYhDwdm(), list -> {
                dianEntityList = list;
                binding.btPaga.setText(dianEntityList.get(0).getYwMc() + "(" + dianEntityList.get(0).getYwSl() + ")");
                if (dianEntityList.get(0).getYwLx().equals("0")) {
                    pagaListData();
                    if (type.equals("1")) {
                        binding.recyclerPaga.setVisibility(View.VISIBLE);
                        binding.recyclerJdxj.setVisibility(View.GONE);
                    } else {
                        binding.recyclerPaga.setVisibility(View.GONE);
                        binding.recyclerJdxj.setVisibility(View.GONE);
                        binding.ivNoData.setVisibility(View.VISIBLE);
                    }
                } else if (dianEntityList.get(0).getYwLx().equals("1")) {
                    binding.recyclerPaga.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.VISIBLE);
                    jdXjListData();
                }
            });
        } else if (key.equals("wsjc")) {
            jumpPage = "wsjc";
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.GONE);
            binding.recyclerJdxj.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.VISIBLE);
            binding.ivNoData.setVisibility(View.GONE);
            binding.linPaga.setVisibility(View.GONE);
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.GONE);
            binding.recyclerMbry.setVisibility(View.GONE);
            binding.recyclerYjcz.setVisibility(View.GONE);
            binding.recyclerRqhc.setVisibility(View.GONE);
            // The wsjc list restarts at page 1 before the user-type routing in wsjcListData.
            pageWsjc = 1;
            isShowDialog = true;
            wsjcListData();
        } else if (key.equals("rybd")) {
            jumpPage = "rybd";
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.GONE);
            binding.recyclerJdxj.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.GONE);
            binding.linPaga.setVisibility(View.GONE);
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.VISIBLE);
            binding.recyclerMbry.setVisibility(View.GONE);
            binding.recyclerYjcz.setVisibility(View.GONE);
            binding.recyclerRqhc.setVisibility(View.GONE);
            pageRybd = 1;
            isShowDialog = true;
            rybdListData();
        } else if (key.equals("mbrw")) {
            jumpPage = "mbrw";
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.GONE);
            binding.recyclerJdxj.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.GONE);
            binding.linPaga.setVisibility(View.GONE);
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.GONE);
            binding.recyclerMbry.setVisibility(View.VISIBLE);
            binding.recyclerYjcz.setVisibility(View.GONE);
            binding.recyclerRqhc.setVisibility(View.GONE);
            pageMbrw = 1;
            isShowDialog = true;
            mbrwListData();
        } else if (key.equals("yjcz")) {
            jumpPage = "yjcz";
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.GONE);
            binding.recyclerJdxj.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.GONE);
            binding.linPaga.setVisibility(View.GONE);
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.GONE);
            binding.recyclerMbry.setVisibility(View.GONE);
            binding.recyclerYjcz.setVisibility(View.VISIBLE);
            binding.recyclerRqhc.setVisibility(View.GONE);
            pageYjcz = 1;
            isShowDialog = true;
            yjczListData();
        } else if (key.equals("rqhc")) {
            jumpPage = "rqhc";
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.GONE);
            binding.recyclerJdxj.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.GONE);
            binding.linPaga.setVisibility(View.GONE);
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.GONE);
            binding.recyclerMbry.setVisibility(View.GONE);
            binding.recyclerYjcz.setVisibility(View.GONE);
            binding.recyclerRqhc.setVisibility(View.VISIBLE);
            pageRqhc = 1;
            isShowDialog = true;
            rqhcListData();
        } else if (key.equals("mfjc")) {
            jumpPage = "mfjc";
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.GONE);
            binding.recyclerJdxj.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.GONE);
            binding.ivNoData.setVisibility(View.GONE);
            binding.linPaga.setVisibility(View.GONE);
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.GONE);
            binding.recyclerMbry.setVisibility(View.GONE);
            binding.recyclerYjcz.setVisibility(View.GONE);
            binding.recyclerRqhc.setVisibility(View.GONE);
            binding.recyclerMfjc.setVisibility(View.VISIBLE);
            pageMfjc = 1;
            isShowDialog = true;
            // Loads the mfjc list with sffp 1, the value used by the badge count as well.
            mfjcListData(1);
        }
    }

    /**
     * Picks the screen title from the user's region code and the cached work area id: if either
     * begins with "5117" the alternate title is used, so "511702" matches and "510100" does not.
     * Any exception is caught and ignored, which leaves the title unchanged and lets initView
     * carry on.
     */
    private void updateRwTitle() {
        try {
            String title = "任务中心";
            // getUserInfo may return null here, so the region code falls back to null, which
            // TextUtils.isEmpty treats as empty.
            String yhXzqhdm = UserInfoUtils.getUserInfo() != null
                    ? UserInfoUtils.getUserInfo().getYhXzqhdm() : null;
            // Read from the shared cache; a missing entry is handled by the isEmpty check below.
            String workAreaId = XShareCacheUtils.getInstance().getString("check_work_area_id");
            if ((!TextUtils.isEmpty(yhXzqhdm) && yhXzqhdm.startsWith("5117"))
                    || (!TextUtils.isEmpty(workAreaId) && workAreaId.startsWith("5117"))) {
                title = "网格治理任务中心";
            }
            // Set only after both checks, so a thrown exception skips the title change entirely.
            setTitle(title);
        } catch (Exception e) {
        }
    }

    /**
     * Wires the five tab buttons, a pull listener for each remaining list and the paga selector.
     * Tabs one and two show the category menu container and tabs three to five hide it, and every
     * tab click also refreshes the badge counts.
     */
    @Override
    public void initListener() {
        // from is set before showTopUI so that later refreshes and event handlers reuse the same
        // tab.
        binding.btOne.setOnClickListener(v -> {
            from = "1";
            // The menu container is made visible before loading, because the category lists sit
            // under it.
            binding.reReceycle.setVisibility(View.VISIBLE);
            showTopUI("1");
            taskNum();
        });
        binding.btYuqi.setOnClickListener(v -> {
            from = "2";
            binding.reReceycle.setVisibility(View.VISIBLE);
            showTopUI("2");
            taskNum();
        });
        // Approval tabs hide the menu container after showTopUI has switched the lists.
        binding.btTuihui.setOnClickListener(v -> {
            from = "3";
            showTopUI("3");
            binding.reReceycle.setVisibility(View.GONE);
            taskNum();
        });
        binding.btSp.setOnClickListener(v -> {
            from = "4";
            showTopUI("4");
            binding.reReceycle.setVisibility(View.GONE);
            taskNum();
        });
        binding.btDsp.setOnClickListener(v -> {
            from = "5";
            showTopUI("5");
            binding.reReceycle.setVisibility(View.GONE);
            taskNum();
        });
        // recyclerSp serves both tab three and tab five, so refresh chooses the endpoint from
        // from. Load-more returns false because the approval lists are not paged.
        binding.recyclerSp.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                if (from.equals("5")) {
                    getSpData("/work/processInstance/getMyTask", "");
                } else if (from.equals("4")) {
                    getSpData("/work/processInstance/getStartByMe", "1");
                } else if (from.equals("3")) {
                    getSpData("/work/processInstance/rejected", "");
                }
                taskNum();
            }
        });
        // Only tab four uses this list, so refresh has a single endpoint and always sends the "1"
        // flag.
        binding.recyclerSping.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                getSpData("/work/processInstance/getStartByMe", "1");
                taskNum();
            }
        });
        // The sdpc list is loaded whole, so only refresh does anything; it reloads without a
        // dialog.
        binding.recyclerPlace.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                isShowDialog = false;
                getSheDuPaiChaList();
                taskNum();
            }
        });
        // Load-more pattern shared by the paged lists below: advance the counter, request without
        // a dialog, return true. If the request fails, its onFailed steps the counter back so that
        // the same page is asked for next time. Example: pageJdxj 2 of totalPageJd 3 requests page
        // 3; the next pull finds 3 < 3 false and returns false.
        binding.recyclerJdxj.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                if (pageJdxj < totalPageJd) {
                    pageJdxj++;
                    isShowDialog = false;
                    jdXjListData();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the reply replaces the rows instead of appending
                // to them.
                pageJdxj = 1;
                isShowDialog = false;
                jdXjListData();
                taskNum();
            }
        });
        binding.recyclerWs.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                // Same load-more rule for wsjc, against the total written by whichever wsjc loader
                // answered.
                if (pageWsjc < totalPageWs) {
                    pageWsjc++;
                    isShowDialog = false;
                    wsjcListData();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefresh() {
                pageWsjc = 1;
                isShowDialog = false;
                wsjcListData();
                taskNum();
            }
        });
        // Paga load-more and refresh use pagePaga and totalPagePa.
        binding.recyclerPaga.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                if (pagePaga < totalPagePa) {
                    pagePaga++;
                    isShowDialog = false;
                    pagaListData();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefresh() {
                pagePaga = 1;
                isShowDialog = false;
                pagaListData();
                taskNum();
            }
        });
        // Opens a chooser over the type entries of the last getRwxtLx reply; nothing happens
        // before those entries have arrived.
        binding.linPaga.setOnClickListener(v -> {
            if (dianEntityList != null && dianEntityList.size() > 0) {
                // The cast requires the delivered list to be an ArrayList at runtime; any other
                // List class would throw ClassCastException here.
                BaseZiDianDialog dialog = new BaseZiDianDialog(this, (ArrayList<ZiDianEntity>) dianEntityList);
                // The chosen entry is read back from the dialog in onPagaTypeSelected.
                dialog.setOnClickDataListener(() -> onPagaTypeSelected(dialog));
                dialog.show();
            }
        });
        // Rybd load-more advances pageRybd only while it is below totalPagePa.
        binding.recyclerRybd.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                if (pageRybd < totalPagePa) {
                    pageRybd++;
                    isShowDialog = false;
                    rybdListData();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefresh() {
                pageRybd = 1;
                isShowDialog = false;
                rybdListData();
                taskNum();
            }
        });
        // Mbrw paging uses pageMbrw against totalMbrw.
        binding.recyclerMbry.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                if (pageMbrw < totalMbrw) {
                    pageMbrw++;
                    isShowDialog = false;
                    mbrwListData();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefresh() {
                pageMbrw = 1;
                isShowDialog = false;
                mbrwListData();
                taskNum();
            }
        });
        // Yjcz paging uses pageYjcz against totalYjcz.
        binding.recyclerYjcz.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                if (pageYjcz < totalYjcz) {
                    pageYjcz++;
                    isShowDialog = false;
                    yjczListData();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefresh() {
                pageYjcz = 1;
                isShowDialog = false;
                yjczListData();
                taskNum();

            }
        });
        // Rqhc paging uses pageRqhc against totalRqhc.
        binding.recyclerRqhc.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                if (pageRqhc < totalRqhc) {
                    pageRqhc++;
                    isShowDialog = false;
                    rqhcListData();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefresh() {
                pageRqhc = 1;
                isShowDialog = false;
                rqhcListData();
                taskNum();
            }
        });
        binding.recyclerMfjc.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                if (pageMfjc < totalMfjc) {
                    pageMfjc++;
                    isShowDialog = false;
                    // Both paths pass sffp 1, matching the initial load.
                    mfjcListData(1);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefresh() {
                pageMfjc = 1;
                isShowDialog = false;
                mfjcListData(1);
                taskNum();
            }
        });
    }

    /**
     * Applies a chosen type entry the same way a jdxj switch applies the first one. ywLx "0"
     * requests the paga list and shows it only for type "1", ywLx "1" shows and loads the jdxj
     * list, and any other value only updates the label.
     */
    private void onPagaTypeSelected(BaseZiDianDialog dialog) {
        // The label uses the same "name(count)" form as the automatic first-entry choice.
        binding.btPaga.setText(dialog.getData().getYwMc() + "(" + dialog.getData().getYwSl() + ")");
        if (dialog.getData().getYwLx().equals("0")) {
            pagaListData();
            if (type.equals("1")) {
                binding.recyclerPaga.setVisibility(View.VISIBLE);
                binding.recyclerJdxj.setVisibility(View.GONE);
            } else {
                binding.recyclerPaga.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
            }
        } else if (dialog.getData().getYwLx().equals("1")) {
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerJdxj.setVisibility(View.VISIBLE);
            jdXjListData();
        }
    }

    /**
     * Loads one approval list in a single unpaged GET. The parameter type hides the field of the
     * same name: here it is only a target switch, empty for recyclerSp and non-empty for
     * recyclerSping, and it is not sent to the server.
     */
    public void getSpData(String path, final String type) {
        // The path is appended to the host address by StringHelper; the approval endpoints take no
        // query.
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), path));
        // A form content type with an Origin-Content-Type of JSON; each GET in this class sends
        // the same header pair.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // A failure only stops the pull animation in onFinished, and the rows already shown stay.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }

            @Override
            public void onFinished() {
                // The same switch as in onSuccess, so the animation stops on the list that made
                // the request.
                if (TextUtils.isEmpty(type)) {
                    binding.recyclerSp.setPullLoadMoreCompleted();
                } else {
                    binding.recyclerSping.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onSuccess(String response) {
                // The TypeToken keeps the generic List type that Gson needs to build
                // TaskSpListEntity objects instead of plain maps.
                Gson gson = new Gson();
                XResultData<List<TaskSpListEntity>> resultEntity = gson.fromJson(response, new TypeToken<XResultData<List<TaskSpListEntity>>>() {
                }.getType());
                // Status 0 with a non-empty list replaces the whole list; an empty list, null data
                // or any other status clears it and shows the no-data image.
                if (resultEntity.getStatus() == 0 && resultEntity.getData() != null) {
                    if (resultEntity.getData().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(type)) {
                            binding.recyclerSp.getAdapter().setData(0, resultEntity.getData());
                        } else {
                            binding.recyclerSping.getAdapter().setData(0, resultEntity.getData());
                        }
                    } else {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(type)) {
                            AppUiHelpers.setDataEmpty(binding.recyclerSp.getAdapter(), 0);
                        } else {
                            AppUiHelpers.setDataEmpty(binding.recyclerSping.getAdapter(), 0);
                        }
                    }
                } else {
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(type)) {
                        AppUiHelpers.setDataEmpty(binding.recyclerSp.getAdapter(), 0);
                    } else {
                        AppUiHelpers.setDataEmpty(binding.recyclerSping.getAdapter(), 0);
                    }
                }
            }
        });
    }

    /**
     * Load-more for the main list: asks for the next page only while page is below totalPage, and
     * returns whether it did.
     */
    @Override
    public boolean onLoadMore() {
        if (page < totalPage) {
            page++;
            isShowDialog = false;
            loadData();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Refresh restarts the main list at page 1 without a dialog and updates the badges.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isShowDialog = false;
        loadData();
        taskNum();
    }

    /**
     * Loads one page of 20 rows of the main list. Page 1 replaces the rows and later pages append,
     * and failures roll the counter back.
     */
    public void loadData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/rule/app/rwzq/findList"));
        // The returned map becomes the request body; the call also receives the JSON header pair
        // for the request.
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // The tab filter goes into the body under the key type.
        headerMap.put("type", type);
        // Java evaluates every argument before the call, so whatever putAndGetString adds to
        // headerMap from page, 20 and the two keys is in the map before encryptMapAsJson encrypts
        // it with the value it returns.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, ProviderHelpers.putAndGetString(page, headerMap, "page", 20, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Steps the counter back so the next load-more asks for the same page again; page
                // 1 is kept as the floor.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs whether the request succeeded or failed, ending the pull or load-more
                // animation.
                binding.recycler.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<TaskCenListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<TaskCenListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    // Stored before the records check, so even an empty page updates the limit
                    // that onLoadMore uses.
                    totalPage = pageEntity.getData().getTotalPage();
                    if (pageEntity.getData().getRecords() != null && pageEntity.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (page == 1) {
                            binding.recycler.getAdapter().setData(0, pageEntity.getData().getRecords());
                        } else {
                            // Later pages are added to the end of the existing rows.
                            binding.recycler.getAdapter().addDataAll(0, pageEntity.getData().getRecords());
                        }
                    } else {
                        // An empty later page leaves the rows already shown; only an empty first
                        // page shows the empty state.
                        if (page == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                        }

                    }
                } else {
                    // A non-zero status on a later page rolls the counter back so that page can be
                    // asked for again, while on page 1 it clears the list. Example: page 3
                    // answered with an error leaves page at 2.
                    if (page == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 0);
                    } else {
                        page--;
                    }

                }
            }
        });
    }

    /**
     * Refreshes the badge counts with two independent GETs and no loading dialog. The first fills
     * the two counts of tabs one and two and shows the server's error text on a non-zero status;
     * the second fills the three approval counts and ignores errors. Either request may finish
     * first.
     */
    private void taskNum() {
        // The query "cxfw=self" is encrypted with the cached params_token.
        String query = CommonHelper.encryptCachedString("params_token", "cxfw=self");
        // The encrypted text is appended after "?query=" on the count path.
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/rule/app/rwzq/findTotalNum?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<TaskNumEntity> pageEntity = gson.fromJson(response, new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    // Tab two's count goes to tvYq and tab one's to tvDwc.
                    binding.tvYq.setText(pageEntity.getData().getYqrw());
                    binding.tvDwc.setText(pageEntity.getData().getDwcrw());
                } else {
                    XToastUtil.showToast(TaskCenListActivity.this, pageEntity.getErrorInfo());
                }
            }
        });
        // Unlike the first request, this one sends no query.
        RequestParams params2 = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/work/processInstance/count"));
        params2.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params2.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(this, params2, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<TaskNumEntity> pageEntity = gson.fromJson(response, new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    // The rejected, started and pending counts fill the badges of tabs three, four
                    // and five.
                    binding.tvTh.setText(pageEntity.getData().getRejectedToMe());
                    binding.tvSp.setText(pageEntity.getData().getStartByMe());
                    binding.tvDsp.setText(pageEntity.getData().getMytask());
                }
            }
        });
    }

    /**
     * Loads one page of 20 jdxj rows. Paging and error handling follow loadData, using pageJdxj
     * and totalPageJd.
     */
    public void jdXjListData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/rwgl/wdRwThirty"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // The tab type is sent as appRwZt for this endpoint.
        headerMap.put("appRwZt", type);
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, ProviderHelpers.putAndGetString(pageJdxj, headerMap, "page", 20, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Only a later page rolls back; a failed page 1 keeps whatever the list showed
                // before.
                if (pageJdxj > 1) {
                    pageJdxj = pageJdxj - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerJdxj.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<TaskJdxjListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<TaskJdxjListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    // The total is updated from every successful reply, even when that page has no
                    // records.
                    totalPageJd = pageEntity.getData().getTotalPage();
                    if (pageEntity.getData().getRecords() != null && pageEntity.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (pageJdxj == 1) {
                            binding.recyclerJdxj.getAdapter().setData(0, pageEntity.getData().getRecords());
                        } else {
                            binding.recyclerJdxj.getAdapter().addDataAll(0, pageEntity.getData().getRecords());
                        }
                    } else {
                        if (pageJdxj == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerJdxj.getAdapter(), 0);
                        }

                    }
                } else {
                    if (pageJdxj == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerJdxj.getAdapter(), 0);
                    } else {
                        pageJdxj--;
                    }

                }
            }
        });
    }

    /**
     * Chooses the wsjc endpoint with the same user-type test used when the holder was bound, so
     * rows reach a holder built for that reply.
     */
    public void wsjcListData() {
        String rysflxdm = UserInfoUtils.getUserInfo().getRysflxdm();
        boolean isGeneralEconomyUser = "sqwgy".equals(rysflxdm) || "pcsmj".equals(rysflxdm) || "jdzzsg".equals(rysflxdm);
        if (isGeneralEconomyUser) {
            wsjcListDataOriginal();
        } else {
            wsjcListDataAlternative();
        }
    }

    /**
     * Used for the three listed user types: pages through listGrRw with rwzt set to type and 20
     * rows a page, sharing pageWsjc and totalPageWs with the other wsjc loader.
     */
    public void wsjcListDataOriginal() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/listGrRw"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        headerMap.put("rwzt", type);
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, ProviderHelpers.putAndGetString(pageWsjc, headerMap, "page", 20, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (pageWsjc > 1) {
                    pageWsjc = pageWsjc - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerWs.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<WsCyRwListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<WsCyRwListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    totalPageWs = pageEntity.getData().getTotalPage();
                    if (pageEntity.getData().getRecords() != null && pageEntity.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (pageWsjc == 1) {
                            binding.recyclerWs.getAdapter().setData(0, pageEntity.getData().getRecords());
                        } else {
                            binding.recyclerWs.getAdapter().addDataAll(0, pageEntity.getData().getRecords());
                        }
                    } else {
                        if (pageWsjc == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerWs.getAdapter(), 0);
                        }

                    }
                } else {
                    if (pageWsjc == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerWs.getAdapter(), 0);
                    } else {
                        pageWsjc--;
                    }

                }
            }
        });
    }

    /**
     * Used for all other user types: sends listXqRw a body with rwzt, page, 20 rows and the user's
     * region code, encrypted with the cached params_token.
     */
    public void wsjcListDataAlternative() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/listXqRw"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        headerMap.put("rwzt", type);
        headerMap.put("page", pageWsjc);
        headerMap.put("rows", 20);
        // The region code is read from the logged-in user at call time.
        headerMap.put("xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        // The token is read straight from the cache here rather than through the helper the other
        // loaders use.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (pageWsjc > 1) {
                    pageWsjc = pageWsjc - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerWs.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<WsCyRwListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<WsCyRwListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    totalPageWs = pageEntity.getData().getTotalPage();
                    if (pageEntity.getData().getRecords() != null && pageEntity.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (pageWsjc == 1) {
                            binding.recyclerWs.getAdapter().setData(0, pageEntity.getData().getRecords());
                        } else {
                            binding.recyclerWs.getAdapter().addDataAll(0, pageEntity.getData().getRecords());
                        }
                    } else {
                        if (pageWsjc == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerWs.getAdapter(), 0);
                        }

                    }
                } else {
                    if (pageWsjc == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerWs.getAdapter(), 0);
                    } else {
                        pageWsjc--;
                    }

                }
            }
        });
    }

    /**
     * Loads one page of 20 paga rows filtered by the user's unit code dwdm. type is not sent; the
     * callers decide by type whether the list is shown.
     */
    public void pagaListData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/care/app/pagaTj/listXtblRwThirty"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        headerMap.put("dwdm", UserInfoUtils.getUserInfo().getYhDwdm());
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, ProviderHelpers.putAndGetString(pagePaga, headerMap, "page", 20, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (pagePaga > 1) {
                    pagePaga = pagePaga - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerPaga.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<PagaListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<PagaListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    // The paga total is refreshed on each successful reply.
                    totalPagePa = pageEntity.getData().getTotalPage();
                    if (pageEntity.getData().getRecords() != null && pageEntity.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (pagePaga == 1) {
                            binding.recyclerPaga.getAdapter().setData(0, pageEntity.getData().getRecords());
                        } else {
                            binding.recyclerPaga.getAdapter().addDataAll(0, pageEntity.getData().getRecords());
                        }
                    } else {
                        if (pagePaga == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerPaga.getAdapter(), 0);
                        }

                    }
                } else {
                    if (pagePaga == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerPaga.getAdapter(), 0);
                    } else {
                        pagePaga--;
                    }

                }
            }
        });
    }

    /**
     * Loads the sdpc list in one GET. The query is "sfyq=" plus sfYuQi, encrypted with the cached
     * token, so tab two sends "sfyq=1" before encryption.
     */
    private void getSheDuPaiChaList() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = SM2Utils.encrypt(token, "sfyq=" + sfYuQi);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sdpc/rwxf/dpccs?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        // The current isShowDialog is passed, so refreshes load without a dialog while user
        // switches show one.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }

            @Override
            public void onFinished() {
                binding.recyclerPlace.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<List<PlaceTaskListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<List<PlaceTaskListEntity>>>() {
                }.getType());
                // Success needs status 0 and at least one entry, and then the whole list is
                // replaced; failures only stop the pull animation.
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null && pageEntity.getData().size() > 0) {
                    binding.recyclerPlace.getAdapter().setData(0, pageEntity.getData());
                    binding.ivNoData.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.VISIBLE);
                } else {
                    // Any other reply empties the list and shows the no-data image.
                    AppUiHelpers.setDataEmpty(binding.recyclerPlace.getAdapter(), 0);
                    binding.ivNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Loads one page of 20 rybd rows with no filter besides paging, following loadData's pattern
     * with pageRybd.
     */
    public void rybdListData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/dbd/list"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, ProviderHelpers.putAndGetString(pageRybd, headerMap, "page", 20, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (pageRybd > 1) {
                    pageRybd = pageRybd - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerRybd.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<RybdListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<RybdListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    totalPagePa = pageEntity.getData().getTotalPage();
                    if (pageEntity.getData().getRecords() != null && pageEntity.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (pageRybd == 1) {
                            binding.recyclerRybd.getAdapter().setData(0, pageEntity.getData().getRecords());
                        } else {
                            binding.recyclerRybd.getAdapter().addDataAll(0, pageEntity.getData().getRecords());
                        }
                    } else {
                        if (pageRybd == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerRybd.getAdapter(), 0);
                        }
                    }
                } else {
                    if (pageRybd == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerRybd.getAdapter(), 0);
                    } else {
                        pageRybd--;
                    }

                }
            }
        });
    }

    /**
     * Loads one page of mbrw rows and follows the same replace, append and rollback rules as
     * loadData, using pageMbrw and totalMbrw.
     */
    public void mbrwListData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/organize/app/mbwcrw/listMbrw"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        // putIntPair receives pageMbrw, the map, and the page and rows keys with 20.
        StringHelper.putIntPair(pageMbrw, headerMap, "page", 20, "rows");
        // putAndGetCached receives the map, the type key with the current type and the
        // params_token cache key, and runs before encryptMapAsJson because arguments are evaluated
        // first.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, CommonHelper.putAndGetCached(headerMap, "type", type, "params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (pageMbrw > 1) {
                    pageMbrw = pageMbrw - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerMbry.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<MBrwListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<MBrwListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    totalMbrw = pageEntity.getData().getTotalPage();
                    if (pageEntity.getData().getRecords() != null && pageEntity.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (pageMbrw == 1) {
                            binding.recyclerMbry.getAdapter().setData(0, pageEntity.getData().getRecords());
                        } else {
                            binding.recyclerMbry.getAdapter().addDataAll(0, pageEntity.getData().getRecords());
                        }
                    } else {
                        if (pageMbrw == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerMbry.getAdapter(), 0);
                        }
                    }
                } else {
                    if (pageMbrw == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerMbry.getAdapter(), 0);
                    } else {
                        pageMbrw--;
                    }

                }
            }
        });
    }

    /**
     * Loads one page of yjcz rows with the same body-building helpers as mbrwListData; replies go
     * to recyclerYjcz with pageYjcz and totalYjcz.
     */
    public void yjczListData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/yj/mytask"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        StringHelper.putIntPair(pageYjcz, headerMap, "page", 20, "rows");
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, CommonHelper.putAndGetCached(headerMap, "type", type, "params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (pageYjcz > 1) {
                    pageYjcz = pageYjcz - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerYjcz.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<YuJingTaskEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<YuJingTaskEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    totalYjcz = pageEntity.getData().getTotalPage();
                    if (pageEntity.getData().getRecords() != null && pageEntity.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (pageYjcz == 1) {
                            binding.recyclerYjcz.getAdapter().setData(0, pageEntity.getData().getRecords());
                        } else {
                            binding.recyclerYjcz.getAdapter().addDataAll(0, pageEntity.getData().getRecords());
                        }
                    } else {
                        if (pageYjcz == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerYjcz.getAdapter(), 0);
                        }
                    }
                } else {
                    if (pageYjcz == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerYjcz.getAdapter(), 0);
                    } else {
                        pageYjcz--;
                    }
                }
            }
        });
    }

    /**
     * Loads one page of 20 rqhc rows for the user's unit. Forwarding and signing reload this list
     * from page 1 on success.
     */
    public void rqhcListData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/precursor/sf/yjrw/lb"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        headerMap.put("page", pageRqhc);
        headerMap.put("rows", 20);
        headerMap.put("dwdm", UserInfoUtils.getUserInfo().getYhDwdm());
        // Exactly one filter is sent: type "2" adds rwzt "4", and any other type adds sfdwc "1",
        // so tab one sends sfdwc and no rwzt.
        if ("2".equals(type)) {
            headerMap.put("rwzt", "4");
        } else {
            headerMap.put("sfdwc", "1");
        }
        // The body is encrypted with the token read straight from the cache.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, XShareCacheUtils.getInstance().getString("params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (pageRqhc > 1) {
                    pageRqhc = pageRqhc - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerRqhc.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<SfYjrwListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<SfYjrwListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    totalRqhc = pageEntity.getData().getTotalPage();
                    if (pageEntity.getData().getRecords() != null && pageEntity.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        if (pageRqhc == 1) {
                            binding.recyclerRqhc.getAdapter().setData(0, pageEntity.getData().getRecords());
                        } else {
                            binding.recyclerRqhc.getAdapter().addDataAll(0, pageEntity.getData().getRecords());
                        }
                    } else {
                        if (pageRqhc == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerRqhc.getAdapter(), 0);
                        }
                    }
                } else {
                    if (pageRqhc == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerRqhc.getAdapter(), 0);
                    } else {
                        pageRqhc--;
                    }
                }
            }
        });
    }

    /**
     * Fetches the category menu for the current type and installs a fresh adapter on each
     * successful, non-empty reply. Failures and empty replies keep the menu already shown. After
     * installing, it selects the first entry only when no category is set, then starts the badge
     * counts for the wsjc and mfjc entries.
     */
    private void getShaiXuanMenu() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The query is "type=" followed by the current type, encrypted with the cached token, so
        // tab two sends "type=2" before encryption.
        String query = StringHelper.appendAndEncrypt(new StringBuilder("type="), type, token);
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/certificat/app/function/rwzxSl?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.getN(this, params, null, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<List<MenuEntity>> menuEntity = gson.fromJson(response, new TypeToken<XResultData<List<MenuEntity>>>() {
                }.getType());
                if (menuEntity.getStatus() == 0 && menuEntity.getData() != null && menuEntity.getData().size() > 0) {
                    List<MenuEntity> menuList = menuEntity.getData();
                    // A new adapter replaces the old one, so the count callbacks notify whichever
                    // adapter the field holds when they return.
                    choiceMenuListAdapter = new TaskChoiceMenuListAdapter(TaskCenListActivity.this, menuList);
                    binding.mRecycleChoice.setAdapter(choiceMenuListAdapter);
                    // The listener captures this reply's menuList, so positions map to the entries
                    // this adapter shows.
                    choiceMenuListAdapter.setOnItemClickListener((item, position) -> showIndexData(menuList.get(position).getGnbsf()));
                    // With a category already chosen, the menu updates without switching lists.
                    if (TextUtils.isEmpty(jumpPage)) {
                        showIndexData(menuList.get(0).getGnbsf());
                    }
                    // Both counts arrive later and write into the matching MenuEntity objects,
                    // which are then redrawn through notifyDataSetChanged.
                    updateWsjcMenuCount(menuList);
                    updateMfjcMenuCount(menuList);
                }
            }
        });
    }

    /**
     * Counts wsjc tasks for the three listed user types with listGrRw and rwzt set to type. It
     * asks for page 1 with 0 rows and reads getTotal; the total is written as text into the menu
     * entry, so 7 becomes "7", and the adapter is redrawn. Errors leave the old count.
     */
    private void getWsjcPersonalCount(final MenuEntity wsjcMenu) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/listGrRw"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        headerMap.put("rwzt", type);
        headerMap.put("page", 1); // 只查询数量
        headerMap.put("rows", 0); // 不返回实际数据
        // No loading dialog object is given for this background count.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, XShareCacheUtils.getInstance().getString("params_token")), null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<WsCyRwListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<WsCyRwListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    // getTotal is used rather than the number of records, since the request asks
                    // for no rows.
                    int total = pageEntity.getData().getTotal();
                    wsjcMenu.setLbSl(String.valueOf(total));
                    if (choiceMenuListAdapter != null) {
                        choiceMenuListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Counts mfjc tasks with the same sffp 1 and zxzt 1 filters and region code that
     * mfjcListData(1) uses, so the badge and the list cover the same set; it reads only getTotal.
     */
    private void getMfjcMyCount(final MenuEntity mfjcMenu) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/check/dy_mfjc/rwzx/lb"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        headerMap.put("page", 1);
        headerMap.put("rows", 0);
        headerMap.put("sffp", 1);
        headerMap.put("zxzt", 1);
        // The region code is added through putAndGetCached together with the params_token lookup
        // before encryption.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, CommonHelper.putAndGetCached(headerMap, "xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm(), "params_token")), null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<HairTaskListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<HairTaskListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    int total = pageEntity.getData().getTotal();
                    mfjcMenu.setLbSl(String.valueOf(total));
                    if (choiceMenuListAdapter != null) {
                        choiceMenuListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Counts wsjc tasks for the other user types with listXqRw, rwzt set to type and the region
     * code, matching wsjcListDataAlternative.
     */
    private void getWsjcAreaCount(final MenuEntity wsjcMenu) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/listXqRw"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        headerMap.put("rwzt", type);
        headerMap.put("page", 1);
        headerMap.put("rows", 0);
        // Sent without a loading dialog object; a failure leaves the previous count in the menu.
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, CommonHelper.putAndGetCached(headerMap, "xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm(), "params_token")), null, false, false, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<WsCyRwListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<WsCyRwListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    int total = pageEntity.getData().getTotal();
                    wsjcMenu.setLbSl(String.valueOf(total));
                    if (choiceMenuListAdapter != null) {
                        choiceMenuListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Loads one page of 20 mfjc rows with the given sffp, zxzt 1 and the user's region code.
     * Unlike the other loaders, a failed first page clears the list and shows the no-data image,
     * and a non-zero status also shows the server's error text.
     */
    private void mfjcListData(int sffp) {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/check/dy_mfjc/rwzx/lb"));
        HashMap<String, Object> headerMap = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        headerMap.put("page", pageMfjc);
        headerMap.put("rows", 20);
        // sffp comes from the argument; zxzt is fixed at 1.
        headerMap.put("sffp", sffp);
        headerMap.put("zxzt", 1);
        XHttpUtils.postJson(this, params, CommonHelper.encryptMapAsJson(headerMap, CommonHelper.putAndGetCached(headerMap, "xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm(), "params_token")), DialogUtils.showLoadDialog(this, ""), isShowDialog, true, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // A failure on page 1 empties the list; on later pages the counter steps back so
                // that the page is requested again.
                if (pageMfjc == 1) {
                    AppUiHelpers.setDataEmpty(binding.recyclerMfjc.getAdapter(), 0);
                    binding.ivNoData.setVisibility(View.VISIBLE);
                } else {
                    pageMfjc = pageMfjc - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerMfjc.setPullLoadMoreCompleted();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<XResultPageData<HairTaskListEntity>> pageEntity = gson.fromJson(response, new TypeToken<XResultData<XResultPageData<HairTaskListEntity>>>() {
                }.getType());
                if (pageEntity.getStatus() == 0 && pageEntity.getData() != null) {
                    // The mfjc total is stored before the records are examined.
                    totalMfjc = pageEntity.getData().getTotalPage();
                    List<HairTaskListEntity> records = pageEntity.getData().getRecords();
                    if (records != null && records.size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        // The container is made visible on any non-empty reply, in addition to the
                        // callers that show it.
                        binding.recyclerMfjc.setVisibility(View.VISIBLE);
                        if (pageMfjc == 1) {
                            binding.recyclerMfjc.getAdapter().setData(0, records);
                        } else {
                            binding.recyclerMfjc.getAdapter().addDataAll(0, records);
                        }
                    } else {
                        if (pageMfjc == 1) {
                            AppUiHelpers.setDataEmpty(binding.recyclerMfjc.getAdapter(), 0);
                            binding.ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (pageMfjc == 1) {
                        AppUiHelpers.setDataEmpty(binding.recyclerMfjc.getAdapter(), 0);
                        binding.ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        pageMfjc--;
                    }
                    // The error text is shown on every non-zero status, whatever the page.
                    XToastUtil.showToast(TaskCenListActivity.this, pageEntity.getErrorInfo());
                }
            }
        });
    }

    /**
     * Finds the first menu entry whose key is "mfjc" and requests its count; without such an entry
     * nothing is sent.
     */
    final void updateMfjcMenuCount(final List<MenuEntity> menuEntities) {
        MenuEntity mfjcMenu = null;
        for (MenuEntity entity : menuEntities) {
            if ("mfjc".equals(entity.getGnbsf())) {
                mfjcMenu = entity;
                break;
            }
        }
        if (mfjcMenu != null) {
            getMfjcMyCount(mfjcMenu);
        }
    }

    /**
     * Finds the first "wsjc" entry and counts it with the personal or area endpoint, chosen by the
     * same three user-type codes as wsjcListData.
     */
    final void updateWsjcMenuCount(final List<MenuEntity> menuEntities) {
        String yhFsdm = UserInfoUtils.getUserInfo().getRysflxdm();
        boolean isPersonal = "sqwgy".equals(yhFsdm)
                || "pcsmj".equals(yhFsdm)
                || "jdzzsg".equals(yhFsdm);

        MenuEntity wsjcMenu = null;
        for (MenuEntity entity : menuEntities) {
            if ("wsjc".equals(entity.getGnbsf())) {
                wsjcMenu = entity;
                break;
            }
        }

        // No request is sent when the menu has no wsjc entry.
        if (wsjcMenu != null) {
            if (isPersonal) {
                getWsjcPersonalCount(wsjcMenu);
            } else {
                getWsjcAreaCount(wsjcMenu);
            }
        }
    }

    /**
     * Reloads only the main list at page 1 without a dialog and refreshes the badges, whichever
     * list is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuarterlyAddEntity entity) {
        if (entity != null) {
            page = 1;
            isShowDialog = false;
            loadData();
            taskNum();
        }
    }

    /**
     * Recounts the badges and reruns showTopUI with the current tab, which reloads the selected
     * category or approval list and, for tabs one and two, refetches the menu. The handlers below
     * for the other event types react the same way, each ignoring a null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskSpListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeaveListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VisitListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YearKaoListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiFanXieYiInfoEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoStatusEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceTaskListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUI(from);
        }
    }

    /**
     * Repaints the tab without loading, then forces the jdxj list into view at page 1 with a
     * dialog, skipping the getRwxtLx lookup the menu path uses. jumpPage is not changed, so a
     * later refresh still follows the previously selected category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiao1ListEntity entity) {
        if (entity != null) {
            taskNum();
            showTopUINoData(from);
            // Only pageJdxj is reset here, since only the jdxj list is loaded.
            pageJdxj = 1;
            isShowDialog = true;
            binding.recyclerSp.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
            binding.recyclerSping.setVisibility(View.GONE);
            binding.recyclerPlace.setVisibility(View.GONE);
            binding.recyclerWs.setVisibility(View.GONE);
            binding.recyclerRybd.setVisibility(View.GONE);
            binding.recyclerMbry.setVisibility(View.GONE);
            binding.recyclerYjcz.setVisibility(View.GONE);
            binding.recyclerRqhc.setVisibility(View.GONE);
            // The selector row stays visible with whatever label it last showed.
            binding.linPaga.setVisibility(View.VISIBLE);
            binding.recyclerPaga.setVisibility(View.GONE);
            binding.recyclerJdxj.setVisibility(View.VISIBLE);
            jdXjListData();
        }
    }

    /**
     * Opens the forwarding dialog for the row whose holder posted the event; an event without an
     * entity is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskCenRqhcHolder.XiaFaEvent event) {
        if (event != null && event.entity != null) {
            showXiaFaDialog(event.entity);
        }
    }

    /**
     * Asks for confirmation before signing. Only the confirm button calls submitQianShou, and both
     * buttons close the dialog first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskCenRqhcHolder.QianShouEvent event) {
        if (event == null || event.entity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A null parent is passed since the view is handed to the builder rather than added to a
        // parent here.
        View view = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The transparent window background lets the inflated layout draw the whole visible
        // dialog.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView btnCancel = view.findViewById(R.id.tv_cancel);
        TextView btnConfirm = view.findViewById(R.id.tv_confirm);

        tvTitle.setText("提示");
        tvMessage.setText("签收后将无法转发，确认签收吗？");
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The confirm dialog is closed before the signing request starts its own loading dialog.
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            submitQianShou(event.entity);
        });

        // The width is set after show(), once the dialog window is in its shown state. 280 dp
        // becomes pixels by multiplying by density and adding 0.5 before truncating, so density
        // 2.75 gives 770 and density 3 gives 840.
        dialog.show();
        if (dialog.getWindow() != null) {
            int dialogWidth = (int) (280 * getResources().getDisplayMetrics().density + 0.5f);
            dialog.getWindow().setLayout(dialogWidth, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Opens the forwarding dialog: it remembers the task, clears any unit from an earlier dialog
     * and wires the unit picker, cancel and confirm. The chosen unit comes back asynchronously
     * through the XzqhEventEntity handler.
     */
    private void showXiaFaDialog(SfYjrwListEntity entity) {
        currentXiaFaEntity = entity;
        // Cleared so that a unit chosen for an earlier task is not forwarded with this one.
        selectedDwEntity = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_xiafa, null);
        builder.setView(view);
        // Kept in a field so that submitSelectedXiaFa can hand it to submitXiaFa, which closes it
        // after success.
        xiaFaDialog = builder.create();
        if (xiaFaDialog.getWindow() != null) {
            xiaFaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        tvHcdw = view.findViewById(R.id.tv_hcdw);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        // Opens the unit picker as a separate activity; its result is read in the XzqhEventEntity
        // handler rather than here.
        tvHcdw.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Tags this pick with 1002, the only from value the XzqhEventEntity handler below
            // accepts.
            bundle.putInt("from", 1002);
            bundle.putString("title", "选择核查单位");
            XIntentUtil.redirectToNextActivity(this, ThreeLevelSingleChoiceActivity.class, bundle);
        });
        cancel.setOnClickListener(v -> xiaFaDialog.dismiss());
        // Confirm goes through submitSelectedXiaFa, which checks for a chosen unit first.
        confirm.setOnClickListener(this::submitSelectedXiaFa);
        xiaFaDialog.show();
    }

    /**
     * Accepts only events tagged 1002 and takes the first selected unit, showing its name in the
     * open dialog; an empty selection changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XzqhEventEntity event) {
        if (event == null || event.getFrom() != 1002) {
            return;
        }
        if (event.getSelectedUnits() != null && event.getSelectedUnits().size() > 0) {
            selectedDwEntity = event.getSelectedUnits().get(0);
            // tvHcdw is null until a forwarding dialog has been opened, so an early event only
            // stores the unit.
            if (tvHcdw != null && selectedDwEntity != null) {
                tvHcdw.setText(selectedDwEntity.getDwmc());
            }
        }
    }

    /**
     * Blocks submission with a toast until a unit has been chosen; otherwise it forwards the
     * remembered task and dialog.
     */
    private void submitSelectedXiaFa(View v) {
        if (selectedDwEntity == null) {
            XToastUtil.showToast(TaskCenListActivity.this, "请选择核查单位");
            return;
        }
        submitXiaFa(currentXiaFaEntity, selectedDwEntity, xiaFaDialog);
    }

    /**
     * Sends the forward as a GET whose query is "rwbh=" plus the task number plus "&hcdwdm=" plus
     * the unit code, encrypted with the cached token, so "rwbh=A1&hcdwdm=B2" before encryption.
     * Status 0 closes the dialog and reloads the rqhc list from page 1; other statuses and
     * failures only show a toast and keep the dialog open.
     */
    private void submitXiaFa(SfYjrwListEntity entity, DwEntity dwEntity, AlertDialog dialog) {
        String encryptedQuery = CommonHelper.encryptCachedString("params_token", "rwbh=" + entity.getBh() + "&hcdwdm=" + dwEntity.getDwdm());
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/sf/yjrw/zf?query=", encryptedQuery));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "转发中..."), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                XToastUtil.showToast(TaskCenListActivity.this, "转发失败：" + errorMessage);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<Boolean> pageEntity = gson.fromJson(response, new TypeToken<XResultData<Boolean>>() {
                }.getType());
                if (pageEntity.getStatus() == 0) {
                    XToastUtil.showToast(TaskCenListActivity.this, "转发成功");
                    // dialog is the argument captured when submitXiaFa was called, so this closes
                    // the dialog that sent the request even if a newer one has replaced
                    // xiaFaDialog.
                    dialog.dismiss();
                    // The list restarts at page 1 so that the forwarded task's new state replaces
                    // the rows; rqhcListData reads the current isShowDialog.
                    pageRqhc = 1;
                    rqhcListData();
                } else {
                    XToastUtil.showToast(TaskCenListActivity.this, pageEntity.getErrorInfo());
                }
            }
        });
    }

    /**
     * Signs the task with an encrypted "rwbh=" query. On status 0 the rqhc list restarts at page
     * 1; otherwise the server's error text is shown and the list is left as it was.
     */
    private void submitQianShou(SfYjrwListEntity entity) {
        String query = SM2Utils.encrypt(XShareCacheUtils.getInstance().getString("params_token"), "rwbh=" + entity.getBh());
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/sf/yjrw/qs?query=", query));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "签收中..."), new XHttpResponseCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                XToastUtil.showToast(TaskCenListActivity.this, "签收失败：" + errorMessage);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                XResultData<Boolean> pageEntity = gson.fromJson(response, new TypeToken<XResultData<Boolean>>() {
                }.getType());
                if (pageEntity.getStatus() == 0) {
                    XToastUtil.showToast(TaskCenListActivity.this, "签收成功");
                    pageRqhc = 1;
                    rqhcListData();
                } else {
                    XToastUtil.showToast(TaskCenListActivity.this, pageEntity.getErrorInfo());
                }
            }
        });
    }

    /**
     * Checks the device clock on every resume, including the first, and a false result logs the
     * user out and shows a toast. After the first resume it also reloads the current list without
     * a loading dialog.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 检查日期是否正确
        TimeSyncUtils timeSyncUtils = new TimeSyncUtils();
        // The current device time is passed as text in the "yyyy-MM-dd HH:mm:ss" pattern for
        // comparison.
        timeSyncUtils.getTimeCalibration(
                TaskCenListActivity.this,
                XDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"),
                new TimeSyncUtils.TimeCalibrationCallback() {
                    @Override
                    public void onResult(boolean isCorrectingTime) {
                        if (!isCorrectingTime) { // 未校正，当前时间有问题
                            // The logout is started before the toast is shown.
                            timeSyncUtils.loginOut(TaskCenListActivity.this);
                            XToastUtil.showToast(TaskCenListActivity.this, "当前手机日期有误，请校验手机日期后使用");
                        }
                    }
                }
        );

        // The time check above has already been started, so returning here skips only the reload.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }

        // Set before refreshCurrentTab so that its loaders read false; showTopUI branches for tabs
        // one and two set it back to true.
        isShowDialog = false;
        refreshCurrentTab();
    }

    /**
     * Reloads page 1 of the category named by jumpPage. An empty or unknown jumpPage does nothing.
     * Approval tabs 3 to 5 reload their own list instead of any category. "sdpc"
     * has no page reset because that list is not paged.
     */
    private void refreshCurrentTab() {
        if ("3".equals(from) || "4".equals(from) || "5".equals(from)) {
            showTopUI(from);
            return;
        }
        if ("rqhc".equals(jumpPage)) {
            pageRqhc = 1;
            rqhcListData();
        } else if ("rygk".equals(jumpPage)) {
            page = 1;
            loadData();
        } else if ("sdpc".equals(jumpPage)) {
            getSheDuPaiChaList();
        } else if ("jdxj".equals(jumpPage)) {
            pageJdxj = 1;
            jdXjListData();
        } else if ("wsjc".equals(jumpPage)) {
            pageWsjc = 1;
            wsjcListData();
        } else if ("rybd".equals(jumpPage)) {
            pageRybd = 1;
            rybdListData();
        } else if ("mbrw".equals(jumpPage)) {
            pageMbrw = 1;
            mbrwListData();
        } else if ("yjcz".equals(jumpPage)) {
            pageYjcz = 1;
            yjczListData();
        } else if ("mfjc".equals(jumpPage)) {
            pageMfjc = 1;
            mfjcListData(1);
        }
    }

    /**
     * Unregisters the subscription opened in initView, so the handlers above stop receiving events
     * once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
