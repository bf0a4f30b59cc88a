/*
 * Runs a task-center screen that shows, for each management category, either area-level task
 * summaries or paged task lists, and lets the user drill down by area. The category code in
 * gkTypeCode decides which bound RecyclerView is visible and which loader runs. Each loader builds
 * its request from shared fields together with the value cached under "params_token", calls
 * XHttpUtils, and fills its own adapter or the shared no-data image. The fields type, sfyq,
 * xzqhdm, page, totalPage and isShowDialog are shared by every loader, so each entry point sets
 * the ones it needs before calling a loader: getData, the category picker, the two tab buttons,
 * the area and person pickers, and the EventBus handlers. EventBus registration in initView is
 * undone in onDestroy, and area rows that arrive as events switch some categories from their
 * summary to a detail view once the area code has twelve or more characters.
 */
package com.norvotec.jd831.ui.works.task;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.TaskCenListHolder;
import com.norvotec.jd831.adapter.TaskHairListHolder;
import com.norvotec.jd831.adapter.TaskJdbCityHolder;
import com.norvotec.jd831.adapter.TaskJdbJdxcCityHolder;
import com.norvotec.jd831.adapter.TaskJdbMbrwCityHolder;
import com.norvotec.jd831.adapter.TaskJdbRyXxCityHolder;
import com.norvotec.jd831.adapter.TaskJdbSdpcCityHolder;
import com.norvotec.jd831.adapter.TaskJdbWsCityHolder;
import com.norvotec.jd831.adapter.TaskJdbYJczCityHolder;
import com.norvotec.jd831.adapter.TaskJdxjListHolder;
import com.norvotec.jd831.adapter.TaskPlaceListHolder;
import com.norvotec.jd831.bean.HairTaskListEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.MenuEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.bean.QuarterlyAddEntity;
import com.norvotec.jd831.bean.TaskCenListEntity;
import com.norvotec.jd831.bean.TaskDataNewEntity;
import com.norvotec.jd831.bean.TaskJdxjListEntity;
import com.norvotec.jd831.bean.TaskNumEntity;
import com.norvotec.jd831.bean.TaskSpListEntity;
import com.norvotec.jd831.bean.ZeRenRenSelectedEvent;
import com.norvotec.jd831.databinding.ActivityTaskJdbBinding;
import com.norvotec.jd831.ui.works.sewage.TaskWSJdbDfpListActivity;
import com.norvotec.jd831.ui.works.yujing.TaskYjczListActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.utils.ZeRenRenUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;
import com.norvotec.jd831.widget.BaseMenuDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.ActivityClickRouter;
import unnamed.CommonHelper;
import unnamed.MultiTargetCallbackDispatcher;
import unnamed.TaskJdbCallbacks;
import unnamed.StringHelper;
import unnamed.ProviderHelpers;

/**
 * Implements View.OnClickListener for the header buttons wired in initListener, and
 * XRefreshLayout.PullLoadMoreListener for the rygk area list `recycle`. That is the only list that
 * gets the activity itself as its pull listener; every other list receives an anonymous listener
 * in initListener.
 */
public class TaskJdbListActivity extends XBaseActivity<ActivityTaskJdbBinding> implements View.OnClickListener, XRefreshLayout.PullLoadMoreListener {
    /**
     * Menu entries read from the intent extra "info". The first entry decides the starting
     * category in getData, and the whole list feeds the category picker opened from bt_gk_lx. When
     * it is null or empty, that button does nothing and getData refreshes only the counts and the
     * tab style.
     */
    private List<MenuEntity> list;
    /**
     * Category code of the visible list, taken from MenuEntity.getGnbsf. Loaders, pull listeners
     * and event handlers branch on it by string comparison, and a code with no matching branch
     * leaves the lists as they were. It starts as "rygk", so the showTopUI call in initView
     * evaluates the responsible-person button for that category.
     */
    private String gkTypeCode = "rygk";
    /**
     * One-based page index shared by the paged loaders getTaskList, getJdxjList and
     * mfjcAreaListData. Each switch to one of those lists sets it back to 1 before loading. A
     * later page that fails or returns a non-zero status steps it back by one, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Total page count from the last paged response. The load-more listeners fetch another page
     * only while page is below it: with totalPage 3, page 2 advances to 3 and the listener returns
     * true, and at page 3 it returns false. It is not reset when the category changes, so it holds
     * the previous list's count until the new response arrives.
     */
    private int totalPage;
    /**
     * Tab value "1" or "2". The field default is replaced by the intent extra "type" in initView
     * and later by showTopUI(tab). Loaders send it as type, appRwZt or rwzt depending on the
     * endpoint. Inside each onSuccess callback, a local java.lang.reflect.Type also named type
     * hides this field.
     */
    private String type = "1";
    /**
     * Area code used to filter requests. When it is empty, getDataList, getJdxjAreaDataList,
     * getWsjcAreaDataList and getSdpcAreaDataList leave the area out, and mfjcAreaListData falls
     * back to the user's own code. A length of 12 or more is the test the event handlers use to
     * move a category from its summary to its detail view.
     */
    private String xzqhdm;
    // 是否是延期 0未延期 1延期
    private String sfyq = "0";
    /**
     * Id and display name of the responsible person chosen in the dialog. The id is sent as fzrbh
     * only for rygk, and only when it is neither empty nor "-1". The name is passed back to
     * ZeRenRenUtils.showZeRenRenDialog the next time the dialog opens.
     */
    private String zrrId = "";
    private String zrrName = "";

    /**
     * Passed, together with a load dialog, to the XHttpUtils.postJson overload used by the paged
     * loaders. Pull-to-refresh and load-more set it to false before calling, while explicit
     * selections set it to true. getDataList, the summary loaders and taskNum use overloads that
     * do not read it.
     */
    private boolean isShowDialog = true;
    /**
     * True while the mfjc list is in multi-select mode. TaskHairListHolder keeps its own static
     * copy through setBatchMode, and every place that changes this field also calls setBatchMode
     * with the same value. showMfjcBatchButton reads it to choose the title button's label.
     */
    private boolean mfjcBatchMode = false;

    /**
     * Leaves multi-select mode for the mfjc list. The flag is cleared before showMfjcBatchButton
     * so the button reads 批量分配 again, and the button stays visible only if mfjc is still the
     * current category. notifyDataSetChanged then makes the bound rows rebind under the holder's
     * new static mode.
     */
    private void closeMfjcBatchMode() {
        mfjcBatchMode = false;
        TaskHairListHolder.setBatchMode(false);
        showMfjcBatchButton("mfjc".equals(gkTypeCode));
        binding.recyclerMfjc.getAdapter().notifyDataSetChanged();
    }

    /**
     * Two-step handler for the title button in the mfjc category. The first press turns on
     * multi-select and relabels the button 确定. A second press reads the ids that
     * TaskHairListHolder collected and opens the allocation dialog with them. Opening the dialog
     * does not end multi-select, so the button keeps 确定 until another path resets the mode.
     */
    private void onMfjcBatchClick() {
        // A press outside the mfjc category changes nothing.
        if (!"mfjc".equals(gkTypeCode)) return;
        if (!mfjcBatchMode) {
            // 进入多选模式
            mfjcBatchMode = true;
            // The holder's static flag changes together with the field before the refresh below,
            // so rows rebind in the new mode rather than the old one.
            TaskHairListHolder.setBatchMode(true);
            showMfjcBatchButton(true);
            // 刷新列表
            binding.recyclerMfjc.getAdapter().notifyDataSetChanged();
        } else {
            // 点击“确定”进行批量分配：弹出分配对话框
            Set<Long> ids = TaskHairListHolder.getSelectedTaskIds();
            // A null or empty selection shows a toast and returns, leaving multi-select on so rows
            // can still be ticked.
            if (ids == null || ids.size() == 0) {
                XToastUtil.showToast(this, "请选择需要分配的任务");
                return;
            }
            // The Set is copied into an ArrayList before it reaches
            // DialogUtils.showHairFenPeiDialog; the list order is whatever order the Set iterates
            // in.
            ArrayList<Long> listIds = new ArrayList<>(ids);
            DialogUtils.showHairFenPeiDialog(this, listIds);
        }
    }

    /**
     * Sets the visibility of the title bar's right button and its text together, and always hides
     * the right icon. The label comes from mfjcBatchMode, so callers that change the mode set the
     * field first: with the mode off the text is 批量分配, and with it on the text is 确定.
     */
    private void showMfjcBatchButton(boolean show) {
        binding.base.btRight.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.base.tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.base.ivRight.setVisibility(View.GONE);
        binding.base.tvRight.setText(mfjcBatchMode ? "确定" : "批量分配");
        binding.base.tvRight.setTextColor(getResources().getColor(R.color.color_main));
    }

    @Override
    public ActivityTaskJdbBinding getViewBinding() {
        // Inflates the generated binding that every method below reaches through the binding
        // field.
        return ActivityTaskJdbBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Prepares the views before any data loads: it clears two cached keys, reads the launch
        // extras, and gives every list a LinearLayoutManager and a row holder. Removing "taskyq"
        // and "taskty" first means values written on an earlier visit do not carry into this one;
        // later branches write them again for the current tab.
        XShareCacheUtils.getInstance().remove("taskyq");
        XShareCacheUtils.getInstance().remove("taskty");
        // These extras replace the field defaults outright. When an extra is absent,
        // getStringExtra yields null, and the field becomes null rather than keeping its default.
        type = getIntent().getStringExtra("type");
        sfyq = getIntent().getStringExtra("sfyq");

        // Each list keeps its own holder type, so switching category only toggles visibility and
        // never rebinds holders.
        binding.recycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycle.getAdapter().bindHolder(new TaskJdbCityHolder());
        // Only `recycle` gets the activity as its pull listener here; the other lists are wired in
        // initListener.
        binding.recycle.setOnPullLoadMoreListener(this);

        binding.recycleTask.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycleTask.getAdapter().bindHolder(new TaskCenListHolder());

        binding.recycleSdpc.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycleSdpc.getAdapter().bindHolder(new TaskJdbSdpcCityHolder());

        binding.recyclerPlace.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerPlace.getAdapter().bindHolder(new TaskPlaceListHolder());

        binding.recyclerJdxj.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerJdxj.getAdapter().bindHolder(new TaskJdbJdxcCityHolder());

        binding.recyclerJdxjTask.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerJdxjTask.getAdapter().bindHolder(new TaskJdxjListHolder());

        binding.recyclerWsjc.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerWsjc.getAdapter().bindHolder(new TaskJdbWsCityHolder());

        binding.recyclerRybd.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerRybd.getAdapter().bindHolder(new TaskJdbRyXxCityHolder());

        binding.recyclerYjcz.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerYjcz.getAdapter().bindHolder(new TaskJdbYJczCityHolder());

        binding.recyclerMbrw.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMbrw.getAdapter().bindHolder(new TaskJdbMbrwCityHolder());

        binding.recyclerMfjc.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The mfjc list holder is built with true. TaskHairListHolder also carries the static
        // batch-mode flag and the selected ids that onMfjcBatchClick reads.
        binding.recyclerMfjc.getAdapter().bindHolder(new TaskHairListHolder(true));

        // At this point gkTypeCode is still "rygk", so showTopUI applies only the role check.
        // getData calls it again after taking the first menu entry's code.
        showTopUI();
        // The batch button starts hidden; only the mfjc branches show it.
        showMfjcBatchButton(false);
        updateRwTitle();
        // Registering lets the three onEvent methods receive posts on the main thread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private void updateRwTitle() {
        // Chooses the screen title from a code prefix. The user's own area code is tested first
        // and the cached "check_work_area_id" second. If either begins with "5117", the first
        // title is used; otherwise the second one is. Any exception, such as one from reading the
        // user record, is swallowed and leaves the title as it was.
        try {
            String userXzqhdm = null;
            if (UserInfoUtils.getUserInfo() != null) {
                userXzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
            }
            String cachedAreaId = XShareCacheUtils.getInstance().getString("check_work_area_id");
            boolean isRural = false;
            if (!TextUtils.isEmpty(userXzqhdm) && userXzqhdm.startsWith("5117")) {
                isRural = true;
            } else if (!TextUtils.isEmpty(cachedAreaId) && cachedAreaId.startsWith("5117")) {
                isRural = true;
            }
            if (isRural) {
                setTitle("网格治理任务中心(辖区)");
            } else {
                setTitle("任务中心(辖区)");
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void getData() {
        // Loads the first screen. It refreshes the counts, styles the tab named by type without
        // reloading, then takes the first menu entry as the category and runs that category's
        // branch. The QuarterlyAddEntity event also reruns it, which returns the screen to the
        // first menu entry and to the area code that entry's branch sets.
        taskNum();
        showTopUITwo(type);
        // The unchecked cast trusts that "info" holds a List of MenuEntity. With no such extra,
        // list is null and none of the branches below run.
        list = (List<MenuEntity>) getIntent().getSerializableExtra("info");
        if (list != null && list.size() > 0) {
            // The batch button is hidden first, and only the mfjc branch turns it back on.
            showMfjcBatchButton(false);
            binding.tvGkType.setText(list.get(0).getGnmc());
            // gkTypeCode is set before showTopUI, because that method hides the responsible-person
            // button for any code other than rygk.
            gkTypeCode = list.get(0).getGnbsf();
            showTopUI();
            // rygk opens on the area summary in `recycle`. An area event with a code of 12 or more
            // characters later swaps it for the paged task list in recycleTask.
            if (list.get(0).getGnbsf().equals("rygk")) {
                XShareCacheUtils.getInstance().putString("taskty", type);
                binding.recycle.setVisibility(View.VISIBLE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                // Unlike the category picker, which clears the area for rygk, the first load
                // starts from the user's own area code.
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                getDataList();
            } else if (list.get(0).getGnbsf().equals("sdpc")) {
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.VISIBLE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                // sdpc caches sfyq rather than type, under "taskyq"; its summary request also
                // sends sfyq.
                XShareCacheUtils.getInstance().putString("taskyq", sfyq);
                getSdpcAreaDataList();
            } else if (list.get(0).getGnbsf().equals("jdxj")) {
                // jdxj hides the area button with INVISIBLE, which keeps its layout space, and
                // clears the area code so the summary request leaves out dwDms.
                binding.btXzqh.setVisibility(View.INVISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.VISIBLE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = "";
                page = 1;
                isShowDialog = true;
                getJdxjAreaDataList();
            } else if (list.get(0).getGnbsf().equals("wsjc")) {
                // 污水检测
                binding.btXzqh.setVisibility(View.INVISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.VISIBLE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                page = 1;
                isShowDialog = true;
                getWsjcAreaDataList();
                // wsjc also shows tvWsDfp and fetches its count with getWsjcDfpNum; that method
                // sets the label text when its own response arrives.
                binding.tvWsDfp.setVisibility(View.VISIBLE);
                getWsjcDfpNum();
            } else if (list.get(0).getGnbsf().equals("rybd")) {
                // rybd hides the area button and scopes the summary to the user's own area; its
                // request sends only the area code, not type.
                binding.btXzqh.setVisibility(View.INVISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.VISIBLE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                page = 1;
                isShowDialog = true;
                getryXXAreaDataList();
            } else if (list.get(0).getGnbsf().equals("yjcz")) {
                // yjcz keeps the area picker available. An area with a code of 12 or more
                // characters opens TaskYjczListActivity through onEvent instead of changing this
                // list.
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.VISIBLE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                page = 1;
                isShowDialog = true;
                getYjczAreaDataList();
            } else if (list.get(0).getGnbsf().equals("mbrw")) {
                // mbrw behaves like yjcz: the summary is scoped by area and type, and a
                // detail-level area opens TaskMbrwListActivity.
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.VISIBLE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                page = 1;
                isShowDialog = true;
                getMbrwAreaDataList();
            } else if ("mfjc".equals(list.get(0).getGnbsf())) {
                // 毛发检测
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                binding.recyclerMfjc.setVisibility(View.VISIBLE);
                // The batch button appears with the label chosen by the current mfjcBatchMode.
                // page is reset to 1 just below, before mfjcAreaListData sends it.
                showMfjcBatchButton(true);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                page = 1;
                isShowDialog = true;
                mfjcAreaListData();
            }
        }
    }

    @Override
    public void initListener() {
        // Wires header clicks to onClick and gives each list its own pull listener. Lists fed by
        // the summary loaders return false from onLoadMore, so only pull-to-refresh applies to
        // them. recycleTask, recyclerMfjc and recyclerJdxjTask page through the shared page and
        // totalPage fields.
        binding.btXzqh.setOnClickListener(this);
        binding.btGkLx.setOnClickListener(this);
        binding.btJdbDwc.setOnClickListener(this);
        binding.btJdbYq.setOnClickListener(this);
        binding.tvWsDfp.setOnClickListener(this);
        binding.btZrr.setOnClickListener(this);
        // The title bar's right button goes to an ActivityClickRouter built with this activity and
        // 3, not to onClick, whose id checks do not include it.
        binding.base.btRight.setOnClickListener(new ActivityClickRouter(this, 3));

        // Paging for the rygk task list. onLoadMore advances page and returns true only while more
        // pages exist, and onRefresh restarts at page 1. Both clear isShowDialog before calling
        // getTaskList.
        binding.recycleTask.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                if (page < totalPage) {
                    page++;
                    isShowDialog = false;
                    getTaskList();
                    return true;
                }
                return false;
            }

            @Override
            public void onRefresh() {
                page = 1;
                isShowDialog = false;
                getTaskList();
            }
        });

        // The sdpc area summary has no paging; a refresh reloads it with the current sfyq and area
        // code.
        binding.recycleSdpc.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                getSdpcAreaDataList();
            }
        });

        // A refresh of the place list repeats getSheDuPaiChaList with the area code that opened
        // it.
        binding.recyclerPlace.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                getSheDuPaiChaList();
            }
        });

        // 毛发检测下拉刷新与加载更多
        binding.recyclerMfjc.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            // Same paging rules as recycleTask, driving mfjcAreaListData; totalPage comes from the
            // last mfjc response.
            @Override
            public boolean onLoadMore() {
                if (page < totalPage) {
                    page++;
                    isShowDialog = false;
                    mfjcAreaListData();
                    return true;
                }
                return false;
            }

            @Override
            public void onRefresh() {
                page = 1;
                isShowDialog = false;
                mfjcAreaListData();
            }
        });


        // A jdxj refresh clears the area code first, so the summary is requested without dwDms.
        // page is reset too, although this loader does not send it.
        binding.recyclerJdxj.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                xzqhdm = "";
                page = 1;
                isShowDialog = false;
                getJdxjAreaDataList();
            }
        });

        // Paging for the jdxj task list opened from a detail-level area; the area code stays as
        // set by the event that opened the list.
        binding.recyclerJdxjTask.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                if (page < totalPage) {
                    page++;
                    isShowDialog = false;
                    getJdxjList();
                    return true;
                }
                return false;
            }

            @Override
            public void onRefresh() {
                page = 1;
                isShowDialog = false;
                getJdxjList();
            }
        });

        // A wsjc refresh reloads both the summary and the pending-allocation count.
        binding.recyclerWsjc.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                getWsjcAreaDataList();
                getWsjcDfpNum();
            }
        });

        // The rybd, yjcz and mbrw summaries reload with whatever area code is current, and none of
        // them pages.
        binding.recyclerRybd.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                getryXXAreaDataList();
            }
        });

        binding.recyclerYjcz.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                getYjczAreaDataList();
            }
        });

        binding.recyclerMbrw.setOnPullLoadMoreListener(new XRefreshLayout.PullLoadMoreListener() {
            @Override
            public boolean onLoadMore() {
                return false;
            }

            @Override
            public void onRefresh() {
                getMbrwAreaDataList();
            }
        });

    }

    /**
     * 右侧按钮点击回调
     */
    @SuppressWarnings("unused")
    public static void forwardHairBatchClick(TaskJdbListActivity target, View view) {
        // Static entry that takes the activity as an explicit target and reaches the private
        // handler. The view argument is passed along, but the handler does not read it.
        target.handleHairBatchClick(view);
    }

    private void handleHairBatchClick(View view) {
        // Delegates to onMfjcBatchClick, which ignores presses outside the mfjc category.
        onMfjcBatchClick();
    }

    /**
     * 责任人选择回调
     */
    @SuppressWarnings("unused")
    public static void forwardZeRenRenSelected(TaskJdbListActivity target, String zeRenRenId, String zeRenRenName) {
        // Static entry for the responsible-person result; it forwards the id and name unchanged to
        // the private handler.
        target.handleZeRenRenSelected(zeRenRenId, zeRenRenName);
    }

    private void handleZeRenRenSelected(String zeRenRenId, String zeRenRenName) {
        // Applies a responsible-person choice. An empty id shows a toast and keeps the previous
        // choice. Otherwise the id and name are stored and shown, and the list reloads only in
        // rygk: page resets, the task list reloads when the area code has 12 or more characters,
        // otherwise the summary reloads, and then the counts refresh.
        if (TextUtils.isEmpty(zeRenRenId)) {
            XToastUtil.showToast(this, "请选择责任人");
            return;
        }
        // 设置责任人信息
        zrrId = zeRenRenId;
        zrrName = zeRenRenName;
        // 更新责任人显示
        binding.tvZrr.setText(zeRenRenName);
        if (gkTypeCode.equals("rygk")) {
            // The selection is also posted on the default EventBus as a ZeRenRenSelectedEvent;
            // none of this class's own onEvent methods takes that type.
            EventBus.getDefault().post(new ZeRenRenSelectedEvent(zeRenRenId, zeRenRenName));
            page = 1;
            isShowDialog = true;
            // Example: with a 12-character xzqhdm, page 1 of the filtered task list reloads; with
            // a 6-character or empty code, getDataList reloads the summary. getDataList also calls
            // taskNum, so that path requests the counts twice.
            if (xzqhdm != null && xzqhdm.length() >= 12) {
                getTaskList();
            } else {
                getDataList();
            }
            taskNum();
        }
    }

    /**
     * 行政区划选择回调
     */
    @SuppressWarnings("unused")
    public static void forwardXzqhSelected(TaskJdbListActivity target, List<String> titles, List<String> codes) {
        // Static entry for the area picker result; it forwards both lists to the private handler.
        target.handleXzqhSelected(titles, codes);
    }

    private void handleXzqhSelected(List<String> titles, List<String> codes) {
        // Applies an area pick. The code and title come from ProviderHelpers.getFromEnd with
        // offset 1 on the two lists, and the title goes into tvXzQy. showTopUI(type) then reruns
        // the current tab, which reloads the current category with the new area, leaves mfjc batch
        // mode, and rewrites type and sfyq to the tab's fixed pair.
        String selectedCode = (String) ProviderHelpers.getFromEnd(codes, 1);
        xzqhdm = selectedCode;
        String selectedTitle = (String) ProviderHelpers.getFromEnd(titles, 1);
        binding.tvXzQy.setText(selectedTitle);
        isShowDialog = true;
        page = 1;
        // Not every category keeps the picked code. In showTopUI the jdxj branch clears it and the
        // rybd branch replaces it with the user's own code. yjcz, mbrw and mfjc keep it because it
        // is no longer empty. rygk reloads the summary through getDataList even when the code has
        // 12 or more characters.
        showTopUI(type);
    }

    /**
     * 管控类型选择回调
     */
    @SuppressWarnings("unused")
    public static void forwardGkTypeSelected(TaskJdbListActivity target, BaseMenuDialog menuDialog) {
        // Static entry for the category picker result; the dialog is passed through so the handler
        // can read its chosen MenuEntity.
        target.handleGkTypeSelected(menuDialog);
    }

    private void handleGkTypeSelected(BaseMenuDialog menuDialog) {
        // Switches category from the picker. The label and gkTypeCode come from the dialog's
        // chosen entry. The responsible-person button and the mfjc list are hidden and batch mode
        // is left, then the matching branch shows one list, sets the area code and loads. rygk and
        // jdxj start with an empty area code; the other codes start with the user's own.
        binding.tvGkType.setText(menuDialog.getData().getGnmc());
        gkTypeCode = menuDialog.getData().getGnbsf();
        // The responsible-person button is hidden for every choice; only the rygk branch brings it
        // back, through showTopUI's role check.
        binding.btZrr.setVisibility(View.GONE);
        binding.recyclerMfjc.setVisibility(View.GONE);
        mfjcBatchMode = false;
        TaskHairListHolder.setBatchMode(false);
        showMfjcBatchButton(false);
        // An empty code still updates the label and gkTypeCode, but no branch runs and nothing
        // loads.
        if (!TextUtils.isEmpty(menuDialog.getData().getGnbsf())) {
            if (menuDialog.getData().getGnbsf().equals("rygk")) {
                showTopUI();
                binding.recycle.setVisibility(View.VISIBLE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                // With an empty area code, getDataList sends no xzqhdm, so the summary is not
                // narrowed to one area.
                xzqhdm = "";
                getDataList();
            } else if (menuDialog.getData().getGnbsf().equals("sdpc")) {
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.VISIBLE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                XShareCacheUtils.getInstance().putString("taskyq", sfyq);
                getSdpcAreaDataList();
            } else if (menuDialog.getData().getGnbsf().equals("jdxj")) {
                binding.btXzqh.setVisibility(View.INVISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.VISIBLE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = "";
                page = 1;
                isShowDialog = true;
                getJdxjAreaDataList();
            } else if (menuDialog.getData().getGnbsf().equals("wsjc")) {
                // 污水检测
                binding.btXzqh.setVisibility(View.INVISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.VISIBLE);
                binding.tvWsDfp.setVisibility(View.VISIBLE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                page = 1;
                isShowDialog = true;
                getWsjcAreaDataList();
                getWsjcDfpNum();
            } else if (menuDialog.getData().getGnbsf().equals("rybd")) {
                binding.btXzqh.setVisibility(View.INVISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.VISIBLE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                page = 1;
                isShowDialog = true;
                getryXXAreaDataList();
            } else if (menuDialog.getData().getGnbsf().equals("yjcz")) {
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.VISIBLE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                // yjcz, mbrw and mfjc reset the area label to its default text, matching the reset
                // of the area code to the user's own.
                binding.tvXzQy.setText("行政区划");
                page = 1;
                isShowDialog = true;
                getYjczAreaDataList();
            } else if (menuDialog.getData().getGnbsf().equals("mbrw")) {
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.VISIBLE);
                XShareCacheUtils.getInstance().putString("taskty", type);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                binding.tvXzQy.setText("行政区划");
                page = 1;
                isShowDialog = true;
                getMbrwAreaDataList();
            } else if ("mfjc".equals(menuDialog.getData().getGnbsf())) {
                // 毛发检测
                binding.btXzqh.setVisibility(View.VISIBLE);
                binding.recycle.setVisibility(View.GONE);
                binding.recycleTask.setVisibility(View.GONE);
                binding.recycleSdpc.setVisibility(View.GONE);
                binding.recyclerPlace.setVisibility(View.GONE);
                binding.recyclerJdxj.setVisibility(View.GONE);
                binding.recyclerJdxjTask.setVisibility(View.GONE);
                binding.recyclerWsjc.setVisibility(View.GONE);
                binding.tvWsDfp.setVisibility(View.GONE);
                binding.recyclerRybd.setVisibility(View.GONE);
                binding.recyclerYjcz.setVisibility(View.GONE);
                binding.recyclerMbrw.setVisibility(View.GONE);
                binding.recyclerMfjc.setVisibility(View.VISIBLE);
                showMfjcBatchButton(true);
                xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                binding.tvXzQy.setText("行政区划");
                page = 1;
                isShowDialog = true;
                mfjcAreaListData();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches header taps by view id. The category picker opens only when menu entries
        // exist. The two tab buttons call showTopUI with "1" or "2", tvWsDfp opens
        // TaskWSJdbDfpListActivity, and the responsible-person button opens its dialog.
        if (view.getId() == R.id.bt_gk_lx) {
            if (list != null && list.size() > 0) {
                BaseMenuDialog dialog = new BaseMenuDialog(this, (ArrayList<MenuEntity>) list);
                dialog.setOnClickDataListener(new MultiTargetCallbackDispatcher(10, this, dialog));
                dialog.show();
            }
        } else if (view.getId() == R.id.bt_xzqh) {
            // The area picker receives the user's own area code and "1". A TaskJdbCallbacks built
            // on this activity is installed as its callback after show().
            AreaPickerViewDialog dialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            dialog.show();
            dialog.setAreaPickerViewCallback(new TaskJdbCallbacks(this));
        } else if (view.getId() == R.id.bt_jdb_dwc) {
            // A tab press reloads even when that tab is already selected, because showTopUI(tab)
            // runs the loader for any matching category.
            showTopUI("1");
        } else if (view.getId() == R.id.bt_jdb_yq) {
            showTopUI("2");
        } else if (view.getId() == R.id.tv_ws_dfp) {
            XIntentUtil.redirectToNextActivity(this, TaskWSJdbDfpListActivity.class);
        } else if (view.getId() == R.id.bt_zrr) {
            getZeRenRenList();
        }
    }

    /**
     * 行政区列表
     */
    private void getDataList() {
        // Loads the rygk area summary. The query type=…&xzqhdm=…&fzrbh=… is built in plain form,
        // encrypted as a whole with SM2Utils using the cached token, and placed after query= on a
        // GET. Example: type "1", area 123456 and person 7 give type=1&xzqhdm=123456&fzrbh=7
        // before encryption; with an empty area and no person, it is just type=1. The counts are
        // refreshed on every call.
        taskNum();
        StringBuilder params = new StringBuilder("type=");
        params.append(type);
        if (!TextUtils.isEmpty(xzqhdm)) {
            params.append("&xzqhdm=").append(xzqhdm);
        }

        // 添加责任人参数
        if (!TextUtils.isEmpty(zrrId) && !zrrId.equals("-1") && gkTypeCode.equals("rygk")) {
            params.append("&fzrbh=").append(zrrId);
        }

        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = SM2Utils.encrypt(token, params.toString());
        // The URL is built from the path ending in query= followed by the encrypted text.
        String url = StringHelper.appendHostUrlAndQuery(new StringBuilder(), "/rule/app/rwzq/findUndealByAreaAndLx?query=", query);

        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // This GET always passes a fresh load dialog and has no isShowDialog switch. A status
        // other than 0 or a null body leaves the list unchanged, failures are ignored, and
        // onFinished stops the pull indicator.
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<List<TaskDataNewEntity>>>() {
                }.getType();
                XResultData<List<TaskDataNewEntity>> data = gson.fromJson(result, type);
                if (data != null && data.getStatus() == 0 && data.getData() != null) {
                    // The inner null test repeats the outer one; the size check decides the
                    // outcome, and an empty list shows ivNoData and empties the adapter.
                    if (data.getData() != null && data.getData().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        binding.recycle.getAdapter().setData(0, data.getData());
                    } else {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycle.getAdapter(), 0);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
                binding.recycle.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 任务列表
     */
    private void getTaskList() {
        // Loads one page of rygk tasks for a detail-level area as a JSON POST with type, page,
        // xzqhdm and 20 rows. Page 1 replaces the adapter contents and later pages append. An
        // empty page 1, or a non-zero status on page 1, shows the empty state. A non-zero status
        // or failure on a later page rolls page back by one. Example: at page 2 of 3, load-more
        // asks for page 3; if that fails, page returns to 2 and the next pull asks for 3 again.
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/rule/app/rwzq/findRwList").toString();
        RequestParams requestParams = new RequestParams(url);
        // CommonHelper.addHeadersAndNewMap receives the request and both header pairs, and returns
        // the map that collects the body fields.
        HashMap<String, Object> paramsMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        paramsMap.put("type", type);
        paramsMap.put("page", page);
        paramsMap.put("xzqhdm", xzqhdm);
        paramsMap.put("rows", 20);
        // 添加责任人参数
        if (!TextUtils.isEmpty(zrrId) && !zrrId.equals("-1") && gkTypeCode.equals("rygk")) {
            paramsMap.put("fzrbh", zrrId);
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The map and the cached token go to CommonHelper.encryptMapAsJson, whose result becomes
        // the body string.
        String paramsStr = CommonHelper.encryptMapAsJson(paramsMap, token);
        XHttpUtils.postJson(this, requestParams, paramsStr, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<XResultPageData<TaskCenListEntity>>>() {
                }.getType();
                XResultData<XResultPageData<TaskCenListEntity>> data = gson.fromJson(result, type);
                if (data.getStatus() == 0 && data.getData() != null) {
                    // totalPage is refreshed from every successful response, so the load-more
                    // limit follows the latest count from the server.
                    totalPage = data.getData().getTotalPage();
                    if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        binding.recycleTask.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            binding.recycleTask.getAdapter().setData(0, data.getData().getRecords());
                        } else {
                            binding.recycleTask.getAdapter().addDataAll(0, data.getData().getRecords());
                        }
                    } else if (page == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycleTask.getAdapter(), 0);
                        binding.recycleTask.setVisibility(View.VISIBLE);
                    }
                } else if (page == 1) {
                    binding.ivNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycleTask.getAdapter(), 0);
                    binding.recycleTask.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recycleTask.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 行政区列表
     */
    private void getJdxjAreaDataList() {
        // Loads the jdxj area summary as a POST of appRwZt and, when an area is set, dwDms. It
        // declares Content-Type text/plain, while getJdxjList declares application/json. The
        // postJson overload without isShowDialog is used here.
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/rwgl/wdXqRwThirty").toString();
        RequestParams requestParams = new RequestParams(url);
        HashMap<String, Object> paramsMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");
        paramsMap.put("appRwZt", type);
        if (!TextUtils.isEmpty(xzqhdm)) {
            paramsMap.put("dwDms", xzqhdm);
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String paramsStr = CommonHelper.encryptMapAsJson(paramsMap, token);
        XHttpUtils.postJson(this, requestParams, paramsStr, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<List<TaskDataNewEntity>>>() {
                }.getType();
                XResultData<List<TaskDataNewEntity>> data = gson.fromJson(result, type);
                // Only a parsed body with status 0 touches the list; an empty or null data list
                // shows the no-data image and empties the adapter.
                if (data != null) {
                    if (data.getStatus() == 0) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            binding.recyclerJdxj.getAdapter().setData(0, data.getData());
                        } else {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerJdxj.getAdapter(), 0);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
                binding.recyclerJdxj.setPullLoadMoreCompleted();
            }
        });
    }


    /**
     * 行政区列表
     */
    private void getWsjcAreaDataList() {
        // Loads the wsjc area summary, adding the area only when it is set.
        // CommonHelper.putAndGetCachedString receives the map, the key "rwzt" with the value type,
        // and the cache key "params_token". Its return value is the token passed to
        // encryptMapAsJson.
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/getDqsl").toString();
        RequestParams requestParams = new RequestParams(url);
        HashMap<String, Object> paramsMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");
        if (!TextUtils.isEmpty(xzqhdm)) {
            paramsMap.put("xzqhdm", xzqhdm);
        }
        String token = CommonHelper.putAndGetCachedString(paramsMap, "rwzt", type, "params_token");
        String paramsStr = CommonHelper.encryptMapAsJson(paramsMap, token);
        XHttpUtils.postJson(this, requestParams, paramsStr, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<List<TaskDataNewEntity>>>() {
                }.getType();
                XResultData<List<TaskDataNewEntity>> data = gson.fromJson(result, type);
                if (data != null) {
                    if (data.getStatus() == 0) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            binding.recyclerWsjc.getAdapter().setData(0, data.getData());
                        } else {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerWsjc.getAdapter(), 0);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
                binding.recyclerWsjc.setPullLoadMoreCompleted();
            }
        });
    }


    /**
     * 待分配污水采样任务数量
     */
    private void getWsjcDfpNum() {
        // Fetches the pending-allocation count shown on tvWsDfp. It sends cxfs "2", the area code,
        // and rwzt through putAndGetCachedString. Unlike the summary loader, it puts xzqhdm even
        // when that is empty.
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/sewage/rwxf/getXqRwsl").toString();
        RequestParams requestParams = new RequestParams(url);
        HashMap<String, Object> paramsMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");
        paramsMap.put("cxfs", "2");
        paramsMap.put("xzqhdm", xzqhdm);
        String token = CommonHelper.putAndGetCachedString(paramsMap, "rwzt", type, "params_token");
        String paramsStr = CommonHelper.encryptMapAsJson(paramsMap, token);
        XHttpUtils.postJson(this, requestParams, paramsStr, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType();
                XResultData<TaskNumEntity> data = gson.fromJson(result, type);
                if (data != null) {
                    if (data.getStatus() == 0) {
                        if (data.getData() != null) {
                            // The text becomes the fixed label followed by the count in
                            // parentheses, so a count of 5 gives 待分配污水采样任务(5). Any other outcome
                            // leaves the previous text.
                            binding.tvWsDfp.setText("待分配污水采样任务(" + data.getData().getDfpsl() + ")");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 任务列表
     */
    private void getJdxjList() {
        // Loads one page of jdxj tasks for a detail-level area, with appRwZt, page, dwDms and 20
        // rows. Paging and rollback follow getTaskList: page 1 replaces, later pages append, and a
        // failed or rejected later page steps page back by one.
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/propaganda/app/rwgl/wdXqRwLb").toString();
        RequestParams requestParams = new RequestParams(url);
        HashMap<String, Object> paramsMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        paramsMap.put("appRwZt", type);
        paramsMap.put("page", page);
        paramsMap.put("dwDms", xzqhdm);
        paramsMap.put("rows", 20);
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String paramsStr = CommonHelper.encryptMapAsJson(paramsMap, token);
        XHttpUtils.postJson(this, requestParams, paramsStr, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<XResultPageData<TaskJdxjListEntity>>>() {
                }.getType();
                XResultData<XResultPageData<TaskJdxjListEntity>> data = gson.fromJson(result, type);
                if (data.getStatus() == 0 && data.getData() != null) {
                    totalPage = data.getData().getTotalPage();
                    if (data.getData().getRecords() != null && data.getData().getRecords().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        binding.recyclerJdxjTask.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            binding.recyclerJdxjTask.getAdapter().setData(0, data.getData().getRecords());
                        } else {
                            binding.recyclerJdxjTask.getAdapter().addDataAll(0, data.getData().getRecords());
                        }
                    } else {
                        if (page == 1) {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerJdxjTask.getAdapter(), 0);
                            binding.recyclerJdxjTask.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (page == 1) {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerJdxjTask.getAdapter(), 0);
                        binding.recyclerJdxjTask.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerJdxjTask.setPullLoadMoreCompleted();
            }
        });
    }


    /**
     * 行政区列表
     */
    private void getryXXAreaDataList() {
        // Loads the rybd area summary by GET. Only the area code is sent:
        // StringHelper.appendEncrypted gets the "xzqhdm=" prefix, the code and the token, and its
        // result becomes the query value. type is not part of this request, so both tabs send the
        // same query.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.appendEncrypted(new StringBuilder("xzqhdm="), xzqhdm, token);
        String url = StringHelper.appendHostUrlAndQuery(new StringBuilder(), "/personinfo/dbd/xq/tj?query=", query);

        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<List<TaskDataNewEntity>>>() {
                }.getType();
                XResultData<List<TaskDataNewEntity>> data = gson.fromJson(result, type);
                if (data != null && data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        binding.recyclerRybd.getAdapter().setData(0, data.getData());
                    } else {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recyclerRybd.getAdapter(), 0);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
                binding.recyclerRybd.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 行政区列表
     */
    private void getYjczAreaDataList() {
        // Loads the yjcz area summary as a postJson request that declares Content-Type
        // application/x-www-form-urlencoded. The area code is put even when empty.
        // putAndGetCachedString adds type under the key "type" and yields the token used for
        // encryption.
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/yj/xqtask").toString();
        RequestParams requestParams = new RequestParams(url);
        HashMap<String, Object> paramsMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/x-www-form-urlencoded", "Origin-Content-Type", "application/json");
        paramsMap.put("xzqhdm", xzqhdm);
        String token = CommonHelper.putAndGetCachedString(paramsMap, "type", type, "params_token");
        String paramsStr = CommonHelper.encryptMapAsJson(paramsMap, token);
        XHttpUtils.postJson(this, requestParams, paramsStr, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<List<TaskDataNewEntity>>>() {
                }.getType();
                XResultData<List<TaskDataNewEntity>> data = gson.fromJson(result, type);
                if (data != null) {
                    if (data.getStatus() == 0) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            binding.recyclerYjcz.getAdapter().setData(0, data.getData());
                        } else {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerYjcz.getAdapter(), 0);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
                binding.recyclerYjcz.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 行政区列表
     */
    private void getMbrwAreaDataList() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // Loads the mbrw area summary by GET. The area code is appended to the prefix builder, and
        // StringHelper.appendEncrypted then gets that prefix ending in &type=, the tab value and
        // the token; its result is the query value.
        String query = StringHelper.appendEncrypted(new StringBuilder("xzqhdm=").append(xzqhdm).append("&type="), type, token);
        String url = StringHelper.appendHostUrlAndQuery(new StringBuilder(), "/organize/mbgl/findMbrwByArea?query=", query);

        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<List<TaskDataNewEntity>>>() {
                }.getType();
                XResultData<List<TaskDataNewEntity>> data = gson.fromJson(result, type);
                if (data != null) {
                    if (data.getStatus() == 0) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            binding.ivNoData.setVisibility(View.GONE);
                            binding.recyclerMbrw.getAdapter().setData(0, data.getData());
                        } else {
                            binding.ivNoData.setVisibility(View.VISIBLE);
                            AppUiHelpers.setDataEmpty(binding.recyclerMbrw.getAdapter(), 0);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
                binding.recyclerMbrw.setPullLoadMoreCompleted();
            }
        });
    }


    /**
     * 行政区列表
     */
    private void getSdpcAreaDataList() {
        String query;
        // Loads the sdpc area summary by GET with sfyq and, when one is set, the area code. The
        // branches differ only in prefix and appended value. With no area, the prefix is sfyq= and
        // sfyq is appended. Otherwise the prefix carries sfyq and ends in &xzqhdm=, and the area
        // is appended; for example, sfyq "1" and area 123456 give sfyq=1&xzqhdm= followed by
        // 123456.
        if (TextUtils.isEmpty(xzqhdm)) {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            query = StringHelper.appendEncrypted(new StringBuilder("sfyq="), sfyq, token);
        } else {
            String token = XShareCacheUtils.getInstance().getString("params_token");
            query = StringHelper.appendEncrypted(new StringBuilder("sfyq=").append(sfyq).append("&xzqhdm="), xzqhdm, token);
        }
        String url = StringHelper.appendHostUrlAndQuery(new StringBuilder(), "/sdpc/rwxf/countByXzqh?query=", query);

        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<List<TaskDataNewEntity>>>() {
                }.getType();
                XResultData<List<TaskDataNewEntity>> data = gson.fromJson(result, type);
                if (data != null && data.getStatus() == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        binding.recycleSdpc.getAdapter().setData(0, data.getData());
                    } else {
                        binding.ivNoData.setVisibility(View.VISIBLE);
                        AppUiHelpers.setDataEmpty(binding.recycleSdpc.getAdapter(), 0);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
                binding.recycleSdpc.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * 场所列表
     */
    private void getSheDuPaiChaList() {
        // Loads the sdpc place list for a detail-level area, sending sfyq and the area code in the
        // same form as the summary request.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String query = StringHelper.appendEncrypted(new StringBuilder("sfyq=").append(sfyq).append("&xzqhdm="), xzqhdm, token);
        String url = StringHelper.appendHostUrlAndQuery(new StringBuilder(), "/sdpc/rwxf/dpccs?query=", query);

        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<List<PlaceTaskListEntity>>>() {
                }.getType();
                XResultData<List<PlaceTaskListEntity>> data = gson.fromJson(result, type);
                // A success with data fills recyclerPlace and makes it visible. Any other parsed
                // response replaces the list with an empty ArrayList and shows ivNoData, whereas
                // the summary loaders leave their list alone on a non-zero status.
                if (data.getStatus() == 0 && data.getData() != null && data.getData().size() > 0) {
                    binding.recyclerPlace.getAdapter().setData(0, data.getData());
                    binding.ivNoData.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.VISIBLE);
                } else {
                    List<PlaceTaskListEntity> list = new ArrayList<>();
                    binding.recyclerPlace.getAdapter().setData(0, list);
                    binding.ivNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
                binding.recyclerPlace.setPullLoadMoreCompleted();
            }
        });
    }



    private void taskNum() {
        // Refreshes the two count badges using the fixed parameter cxfw=other, which is given to
        // CommonHelper.encryptCachedString with the "params_token" key. The request does not
        // depend on type, gkTypeCode or the area code, so every call sends the same query.
        String parameter = "cxfw=other";
        String query = CommonHelper.encryptCachedString("params_token", parameter);
        String url = StringHelper.appendHostUrlAndQuery(new StringBuilder(), "/rule/app/rwzq/findTotalNum?query=", query);

        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        // getN is called with no dialog and false, so these count refreshes run alongside
        // whichever list loader triggered them.
        XHttpUtils.getN(this, requestParams, null, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<TaskNumEntity>>() {
                }.getType();
                XResultData<TaskNumEntity> data = gson.fromJson(result, type);
                if (data.getStatus() == 0 && data.getData() != null) {
                    binding.tvYqNum.setText(data.getData().getYqrw());
                    binding.tvDqcNum.setText(data.getData().getDwcrw());
                } else {
                    // For a non-zero status or null data, the server's error text from
                    // getErrorInfo is shown as a toast.
                    XToastUtil.showToast(TaskJdbListActivity.this, data.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //设置责任时间控件显示状态
    private void showTopUI() {
        // Shows the responsible-person button only for users whose type code from UserInfoUtils is
        // "jdzzsg" or "jdzg". A missing user, an empty code or any exception hides it.
        try {
            LoginEntity loginEntity = UserInfoUtils.getUserInfo();
            if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getRysflxdm())) {
                String rysflxdm = loginEntity.getRysflxdm();
                boolean isLeader = "jdzzsg".equals(rysflxdm) || "jdzg".equals(rysflxdm);
                binding.btZrr.setVisibility(isLeader ? View.VISIBLE : View.GONE);
            } else {
                binding.btZrr.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.btZrr.setVisibility(View.GONE);
            // The exception is logged under the tag PeopleListActivity with a prefix naming this
            // step.
            XKLog.e("PeopleListActivity", StringHelper.appendExceptionMessage(e, new StringBuilder("设置责任时间控件显示状态时发生异常: ")));
        }
        // Outside rygk the responsible-person button leaves this method hidden, whatever the role
        // check above decided. The rygk branch of handleGkTypeSelected applies the role check again.
        if (!"rygk".equals(gkTypeCode)) {
            binding.btZrr.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the responsible-person dialog with the last chosen name and two null arguments; a
     * TaskJdbCallbacks built on this activity is passed as its callback.
     */
    private void getZeRenRenList() {
        // 显示责任人选择对话框
        ZeRenRenUtils.showZeRenRenDialog(this, null, null, zrrName, new TaskJdbCallbacks(this));
    }


    /**
     * Styles the two tab buttons for tab "1" or "2" without reloading anything; getData uses it to
     * mark the tab given by the launch intent. The selected tab gets the blue background and white
     * text, and the other gets gray with dark text. The delayed-count number keeps its orange text
     * while its tab is unselected. Any other value changes nothing.
     */
    private void showTopUITwo(String tab) {
        switch (tab) {
            case "1":
                binding.btJdbDwc.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btJdbYq.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvYqNum.setTextColor(Color.parseColor("#FF9315"));

                binding.tvDwcT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDqcNum.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "2":
                binding.btJdbYq.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btJdbDwc.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYqNum.setTextColor(Color.parseColor("#ffffff"));

                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDqcNum.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

    private void showTopUI(String tab) {
        // Selects tab "1" or "2" and reloads the current category. It first hides the mfjc list
        // and leaves batch mode, then styles the tabs, refreshes the counts, sets type and sfyq to
        // the tab's pair ("1"/"0" or "2"/"1"), caches both and runs the category's loader. Any
        // other tab value performs only the first reset.
        binding.recyclerMfjc.setVisibility(View.GONE);
        mfjcBatchMode = false;
        TaskHairListHolder.setBatchMode(false);
        showMfjcBatchButton(false);
        switch (tab) {
            case "1":
                binding.btJdbDwc.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btJdbYq.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#333333"));
                binding.tvYqNum.setTextColor(Color.parseColor("#FF9315"));

                binding.tvDwcT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvDqcNum.setTextColor(Color.parseColor("#ffffff"));
                taskNum();
                // type and sfyq are set before any loader below runs, because those loaders read
                // them; the taskNum call just above does not.
                type = "1";
                sfyq = "0";
                XShareCacheUtils.getInstance().putString("taskyq", sfyq);
                XShareCacheUtils.getInstance().putString("taskty", type);
                // rygk returns to the area summary here, passing the current area code to
                // getDataList even when it has 12 or more characters.
                if (gkTypeCode.equals("rygk")) {
                    binding.recycle.setVisibility(View.VISIBLE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    type = "1";
                    getDataList();
                } else if (gkTypeCode.equals("sdpc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.VISIBLE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    // sdpc reloads the summary with the current area code and the newly set sfyq.
                    getSdpcAreaDataList();
                } else if (gkTypeCode.equals("jdxj")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.VISIBLE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    // jdxj drops the area code on every tab switch.
                    xzqhdm = "";
                    getJdxjAreaDataList();
                } else if (gkTypeCode.equals("wsjc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.VISIBLE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getWsjcAreaDataList();
                    binding.tvWsDfp.setVisibility(View.VISIBLE);
                    getWsjcDfpNum();
                } else if (gkTypeCode.equals("rybd")) {
                    binding.btXzqh.setVisibility(View.INVISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.VISIBLE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    // rybd resets the area to the user's own code, discarding any picked area.
                    XShareCacheUtils.getInstance().putString("taskty", type);
                    xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    page = 1;
                    isShowDialog = true;
                    getryXXAreaDataList();
                } else if (gkTypeCode.equals("yjcz")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.VISIBLE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    XShareCacheUtils.getInstance().putString("taskty", type);
                    // yjcz, mbrw and mfjc fill the area from the user only when none is set, so a
                    // picked area survives the tab switch.
                    if (TextUtils.isEmpty(xzqhdm)) {
                        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    }
                    page = 1;
                    isShowDialog = true;
                    getYjczAreaDataList();
                } else if (gkTypeCode.equals("mbrw")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.VISIBLE);
                    XShareCacheUtils.getInstance().putString("taskty", type);
                    if (TextUtils.isEmpty(xzqhdm)) {
                        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    }
                    page = 1;
                    isShowDialog = true;
                    getMbrwAreaDataList();
                } else if (gkTypeCode.equals("mfjc")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    binding.recyclerMfjc.setVisibility(View.VISIBLE);
                    showMfjcBatchButton(true);
                    if (TextUtils.isEmpty(xzqhdm)) {
                        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    }
                    page = 1;
                    isShowDialog = true;
                    mfjcAreaListData();
                }
                break;
            // Tab "2" repeats the branches of tab "1", with type "2" and sfyq "1".
            case "2":
                binding.btJdbYq.setBackgroundResource(R.drawable.bg_blue_five);
                binding.btJdbDwc.setBackgroundResource(R.drawable.bg_gray_five);
                binding.tvYqT.setTextColor(Color.parseColor("#ffffff"));
                binding.tvYqNum.setTextColor(Color.parseColor("#ffffff"));

                binding.tvDwcT.setTextColor(Color.parseColor("#333333"));
                binding.tvDqcNum.setTextColor(Color.parseColor("#333333"));
                taskNum();
                type = "2";
                sfyq = "1";
                XShareCacheUtils.getInstance().putString("taskyq", sfyq);
                XShareCacheUtils.getInstance().putString("taskty", type);
                if (gkTypeCode.equals("rygk")) {
                    binding.recycle.setVisibility(View.VISIBLE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    getDataList();
                } else if (gkTypeCode.equals("sdpc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.VISIBLE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    getSdpcAreaDataList();
                } else if (gkTypeCode.equals("jdxj")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.VISIBLE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    xzqhdm = "";
                    getJdxjAreaDataList();
                } else if (gkTypeCode.equals("wsjc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.VISIBLE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getWsjcAreaDataList();
                    binding.tvWsDfp.setVisibility(View.VISIBLE);
                    getWsjcDfpNum();
                } else if (gkTypeCode.equals("rybd")) {
                    binding.btXzqh.setVisibility(View.INVISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.VISIBLE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    XShareCacheUtils.getInstance().putString("taskty", type);
                    xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    page = 1;
                    isShowDialog = true;
                    getryXXAreaDataList();
                } else if (gkTypeCode.equals("yjcz")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.VISIBLE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    XShareCacheUtils.getInstance().putString("taskty", type);
                    if (TextUtils.isEmpty(xzqhdm)) {
                        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    }
                    page = 1;
                    isShowDialog = true;
                    getYjczAreaDataList();
                } else if (gkTypeCode.equals("mbrw")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.VISIBLE);
                    XShareCacheUtils.getInstance().putString("taskty", type);
                    if (TextUtils.isEmpty(xzqhdm)) {
                        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    }
                    page = 1;
                    isShowDialog = true;
                    getMbrwAreaDataList();
                } else if (gkTypeCode.equals("mfjc")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    binding.recyclerMfjc.setVisibility(View.VISIBLE);
                    showMfjcBatchButton(true);
                    if (TextUtils.isEmpty(xzqhdm)) {
                        xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    }
                    page = 1;
                    isShowDialog = true;
                    mfjcAreaListData();
                }
                break;
        }
    }

    /**
     * 毛发检测任务列表
     */
    private void mfjcAreaListData() {
        // Loads one page of mfjc tasks as a JSON POST with page, 20 rows, sffp 0 and an area code,
        // falling back to the user's own code when none is set. Paging follows getTaskList, except
        // that a failed request on page 1 also clears the list and shows the empty state.
        String url = StringHelper.appendHostUrl(new StringBuilder(), "/check/dy_mfjc/rwzx/lb").toString();
        RequestParams requestParams = new RequestParams(url);
        HashMap<String, Object> paramsMap = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "application/json", "Origin-Content-Type", "application/json");
        paramsMap.put("page", page);
        paramsMap.put("rows", 20);
        paramsMap.put("sffp", 0);
        if (!TextUtils.isEmpty(xzqhdm)) {
            paramsMap.put("xzqhdm", xzqhdm);
        } else {
            paramsMap.put("xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
        }
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String paramsStr = CommonHelper.encryptMapAsJson(paramsMap, token);
        XHttpUtils.postJson(this, requestParams, paramsStr, DialogUtils.showLoadDialog(this, ""), isShowDialog, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<XResultData<XResultPageData<HairTaskListEntity>>>() {
                }.getType();
                XResultData<XResultPageData<HairTaskListEntity>> data = gson.fromJson(result, type);
                if (data.getStatus() == 0 && data.getData() != null) {
                    totalPage = data.getData().getTotalPage();
                    // The local list hides the menu field of the same name inside this callback.
                    List<HairTaskListEntity> list = data.getData().getRecords();
                    if (list != null && list.size() > 0) {
                        binding.ivNoData.setVisibility(View.GONE);
                        binding.recyclerMfjc.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            binding.recyclerMfjc.getAdapter().setData(0, list);
                        } else {
                            binding.recyclerMfjc.getAdapter().addDataAll(0, list);
                        }
                    } else {
                        if (page == 1) {
                            AppUiHelpers.setDataEmpty(binding.recyclerMfjc.getAdapter(), 0);
                            binding.ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (page == 1) {
                        AppUiHelpers.setDataEmpty(binding.recyclerMfjc.getAdapter(), 0);
                        binding.ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A failure on page 1 clears the list and shows ivNoData. On later pages it rolls
                // page back, as the success path does for a non-zero status.
                if (page == 1) {
                    AppUiHelpers.setDataEmpty(binding.recyclerMfjc.getAdapter(), 0);
                    binding.ivNoData.setVisibility(View.VISIBLE);
                } else {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                binding.recyclerMfjc.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh on `recycle` reloads the summary with the current area and responsible
        // person, which also refreshes the counts.
        getDataList();
    }

    /**
     * Receives an area row as a TaskDataNewEntity on the main thread and takes its name and code
     * as the new area. A code of 12 or more characters opens the detail view of the current
     * category, and a shorter one reloads that category's summary for the new area. wsjc, rybd and
     * mfjc have no detail branch, and rybd and mfjc have no summary branch either, so in those
     * cases only the label and area code change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(TaskDataNewEntity event) {
        if (event != null) {
            binding.tvXzQy.setText(event.getXzqhmc());
            // The label also switches to the main color once an area is chosen.
            binding.tvXzQy.setTextColor(getResources().getColor(R.color.color_main));
            xzqhdm = event.getXzqhdm();
            // Example: a 12-character code in rygk shows recycleTask and loads page 1 of
            // getTaskList, while a 6-character code keeps `recycle` and reloads getDataList
            // filtered to that area.
            if (event.getXzqhdm().length() >= 12) {
                if (gkTypeCode.equals("rygk")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.VISIBLE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getTaskList();
                } else if (gkTypeCode.equals("sdpc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.VISIBLE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    getSheDuPaiChaList();
                } else if (gkTypeCode.equals("jdxj")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.VISIBLE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getJdxjList();
                } else if (gkTypeCode.equals("yjcz")) {
                    // For a detail-level area, yjcz and mbrw leave this screen unchanged and open
                    // their own list activity, passing the code as dwDms and getDqdj as xzqhdj.
                    Bundle bundle = new Bundle();
                    bundle.putString("dwDms", event.getXzqhdm());
                    bundle.putString("xzqhdj", event.getDqdj());
                    XIntentUtil.redirectToNextActivity(this, TaskYjczListActivity.class, bundle);
                } else if (gkTypeCode.equals("mbrw")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dwDms", event.getXzqhdm());
                    bundle.putString("xzqhdj", event.getDqdj());
                    XIntentUtil.redirectToNextActivity(this, TaskMbrwListActivity.class, bundle);
                }
            } else {
                if (gkTypeCode.equals("rygk")) {
                    binding.recycle.setVisibility(View.VISIBLE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getDataList();
                } else if (gkTypeCode.equals("sdpc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.VISIBLE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    getSdpcAreaDataList();
                } else if (gkTypeCode.equals("jdxj")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.VISIBLE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    // jdxj ignores the incoming code and reloads the unfiltered summary.
                    xzqhdm = "";
                    getJdxjAreaDataList();
                } else if (gkTypeCode.equals("wsjc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.VISIBLE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getWsjcAreaDataList();
                    binding.tvWsDfp.setVisibility(View.VISIBLE);
                    getWsjcDfpNum();
                } else if (gkTypeCode.equals("yjcz")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.VISIBLE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getYjczAreaDataList();
                } else if (gkTypeCode.equals("mbrw")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.VISIBLE);
                    page = 1;
                    isShowDialog = true;
                    getMbrwAreaDataList();
                }
            }
        }
    }

    /**
     * Treats any non-null TaskSpListEntity as a reload signal; none of its fields are read. It
     * leaves mfjc batch mode, then uses the stored area code to choose between the detail list (12
     * or more characters) and the summary of the current category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(TaskSpListEntity event) {
        if (event != null) {
            mfjcBatchMode = false;
            TaskHairListHolder.setBatchMode(false);
            showMfjcBatchButton(false);
            // Example: after a drill-down to a 12-character area in rygk, this event reloads page
            // 1 of the task list; with an empty or shorter code, it reloads the summary.
            if (!TextUtils.isEmpty(xzqhdm) && xzqhdm.length() >= 12) {
                if (gkTypeCode.equals("rygk")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.VISIBLE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getTaskList();
                } else if (gkTypeCode.equals("sdpc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.VISIBLE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    getSheDuPaiChaList();
                } else if (gkTypeCode.equals("jdxj")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.VISIBLE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getJdxjList();
                } else if (gkTypeCode.equals("mfjc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    binding.recyclerMfjc.setVisibility(View.VISIBLE);
                    showMfjcBatchButton(true);
                    page = 1;
                    isShowDialog = true;
                    mfjcAreaListData();
                }
            } else {
                if (gkTypeCode.equals("rygk")) {
                    binding.recycle.setVisibility(View.VISIBLE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getDataList();
                } else if (gkTypeCode.equals("sdpc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.VISIBLE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    getSdpcAreaDataList();
                } else if (gkTypeCode.equals("jdxj")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.VISIBLE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    xzqhdm = "";
                    getJdxjAreaDataList();
                } else if (gkTypeCode.equals("wsjc")) {
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.VISIBLE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    page = 1;
                    isShowDialog = true;
                    getWsjcAreaDataList();
                    binding.tvWsDfp.setVisibility(View.VISIBLE);
                    getWsjcDfpNum();
                } else if (gkTypeCode.equals("rybd")) {
                    binding.btXzqh.setVisibility(View.INVISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.VISIBLE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    XShareCacheUtils.getInstance().putString("taskty", type);
                    xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
                    page = 1;
                    isShowDialog = true;
                    getryXXAreaDataList();
                } else if (gkTypeCode.equals("yjcz")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.VISIBLE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    XShareCacheUtils.getInstance().putString("taskty", type);
                    // In the summary case, yjcz and mbrw keep the current area code unchanged,
                    // unlike showTopUI, which fills an empty code from the user.
                    page = 1;
                    isShowDialog = true;
                    getYjczAreaDataList();
                } else if (gkTypeCode.equals("mbrw")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.VISIBLE);
                    XShareCacheUtils.getInstance().putString("taskty", type);
                    page = 1;
                    isShowDialog = true;
                    getMbrwAreaDataList();
                } else if (gkTypeCode.equals("mfjc")) {
                    binding.btXzqh.setVisibility(View.VISIBLE);
                    binding.recycle.setVisibility(View.GONE);
                    binding.recycleTask.setVisibility(View.GONE);
                    binding.recycleSdpc.setVisibility(View.GONE);
                    binding.recyclerPlace.setVisibility(View.GONE);
                    binding.recyclerJdxj.setVisibility(View.GONE);
                    binding.recyclerJdxjTask.setVisibility(View.GONE);
                    binding.recyclerWsjc.setVisibility(View.GONE);
                    binding.tvWsDfp.setVisibility(View.GONE);
                    binding.recyclerRybd.setVisibility(View.GONE);
                    binding.recyclerYjcz.setVisibility(View.GONE);
                    binding.recyclerMbrw.setVisibility(View.GONE);
                    binding.recyclerMfjc.setVisibility(View.VISIBLE);
                    showMfjcBatchButton(true);
                    page = 1;
                    isShowDialog = true;
                    mfjcAreaListData();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(QuarterlyAddEntity event) {
        // A QuarterlyAddEntity reruns getData, which re-reads the launch menu list and returns to
        // its first category. page and isShowDialog are set first, and some getData branches set
        // them again.
        if (event != null) {
            page = 1;
            isShowDialog = false;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before unregistering, which pairs with the registration made in
        // initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
