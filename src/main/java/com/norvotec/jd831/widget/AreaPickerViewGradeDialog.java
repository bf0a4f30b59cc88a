/*
 * Bottom dialog for choosing an administrative division. The user first picks a grade from 0 to 4
 * with the radio buttons, then drills down one level at a time. Each level's children are fetched
 * from the server using the parent's code, listed in a RecyclerView, and tracked by a tab whose
 * position equals the level. `selectedItems` holds the pick for each level and `levelCache` the
 * fetched list for each level, both indexed by level. Both are wiped when the grade changes, and
 * the levels deeper than a re-picked level are wiped too. Selection ends in `finishSelection` when
 * the chosen grade is reached, when a fetch returns no items, or when confirm is tapped. It passes
 * the consecutive picked names and codes to the callback and dismisses the dialog.
 */
package com.norvotec.jd831.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.adapter.ProvinceAdapter;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.work831.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.CommonHelper;
import unnamed.ProviderHelpers;

/**
 * 行政区划：按等级选择（省/市/县/乡镇/村）
 */
public class AreaPickerViewGradeDialog extends Dialog {

    /**
     * Doubles as the deepest level to drill to: a pick at this level ends selection.
     */
    private int            selectedGrade = -1; // -1=未选；0..4= 省..村
    /**
     * Parent code for level 0, and the fallback parent whenever no shallower pick has a code.
     */
    private String areaId;
    private String sure;
    private Context context;

    public interface OnResult { void onSuccess(List<AreaEntity> items); }

    private static final int MAX_LEVEL = 4;

    private TabLayout tabLayout;
    private RecyclerView provinceRecyclerView;
    private TextView ivBtn, btSure;
    private RadioButton rbProvince, rbCity, rbCounty, rbTownship, rbVillage;
    private View viewDivider;
    private LinearLayout contentLayout;
    /**
     * One slot per level, 0 to 4. A null slot ends the result that `finishSelection` assembles.
     */
    private final AreaEntity[] selectedItems = new AreaEntity[MAX_LEVEL + 1];
    /**
     * Starts empty. `ensureCacheSize` pads it with nulls so `set(level)` works. A null entry means
     * the level has not been fetched or has been invalidated.
     */
    private final List<List<AreaEntity>> levelCache = new ArrayList<>(MAX_LEVEL + 1);

    private AreaPickerViewCallback areaPickerViewCallback;

    public AreaPickerViewGradeDialog(@NonNull Context context, String areaId,String sure) {
        super(context, R.style.dialogStyle);
        this.context = context;
        this.areaId = areaId;
        this.sure = sure;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `initWindow` looks up views, and the views must exist
        // before `initListeners` attaches to them.
        setContentView(com.norvotec.jd831.R.layout.dialog_area_grade_pickerview);
        initWindow();
        initListeners();
    }

    private void initListeners() {
        ivBtn.setOnClickListener(v -> dismiss());

        // Confirm needs a grade and at least a level-0 pick. The result may then be shallower than
        // the chosen grade.
        btSure.setOnClickListener(v -> {
            if (selectedGrade == -1) {
                Toast.makeText(context, "请先选择行政区划等级", Toast.LENGTH_SHORT).show();
                return;
            }
            if (selectedItems[0] == null) {
                Toast.makeText(context, "请先选择地区", Toast.LENGTH_SHORT).show();
                return;
            }

            // 直接选择到指定等级
            finishSelection();
        });

        rbProvince.setOnClickListener(v -> handleGradeSelection(0));
        rbCity.setOnClickListener(v -> handleGradeSelection(1));
        rbCounty.setOnClickListener(v -> handleGradeSelection(2));
        rbTownship.setOnClickListener(v -> handleGradeSelection(3));
        rbVillage.setOnClickListener(v -> handleGradeSelection(4));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match levels, so switching tabs shows that level's list again.
                handleTabSelected(tab.getPosition());
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void handleTabSelected(int position) {
        showLevel(position);
    }

    /**
     * Any radio tap, even on the current grade, resets all tabs, picks and cached lists, then
     * restarts at level 0.
     */
    private void handleGradeSelection(int gradeIndex) {
        selectedGrade = gradeIndex; // -1=未选；0..4= 省..村
        updateRadioButtonStates();
        if (selectedGrade != -1) {
            tabLayout.setVisibility(View.VISIBLE);
            provinceRecyclerView.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);

            tabLayout.removeAllTabs();
            for (int i = 0; i < selectedItems.length; i++) {
                selectedItems[i] = null;
            }
            levelCache.clear();
            initData();
        }
    }

    private void updateRadioButtonStates() {
        rbProvince.setChecked(selectedGrade == 0);
        rbCity.setChecked(selectedGrade == 1);
        rbCounty.setChecked(selectedGrade == 2);
        rbTownship.setChecked(selectedGrade == 3);
        rbVillage.setChecked(selectedGrade == 4);
    }

    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tabLayout = findViewById(com.norvotec.jd831.R.id.tablayout);
        ivBtn = findViewById(com.norvotec.jd831.R.id.tv_btn);
        btSure = findViewById(com.norvotec.jd831.R.id.tv_btn_sure);

        provinceRecyclerView = findViewById(com.norvotec.jd831.R.id.recyclerview);
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        rbProvince = findViewById(com.norvotec.jd831.R.id.rb_province);
        rbCity = findViewById(com.norvotec.jd831.R.id.rb_city);
        rbCounty = findViewById(com.norvotec.jd831.R.id.rb_county);
        rbTownship = findViewById(com.norvotec.jd831.R.id.rb_township);
        rbVillage = findViewById(com.norvotec.jd831.R.id.rb_village);

        viewDivider = findViewById(com.norvotec.jd831.R.id.view_divider);
        contentLayout = findViewById(com.norvotec.jd831.R.id.content_layout);

        tabLayout.setVisibility(View.GONE);
        provinceRecyclerView.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
    }

    private void initData() {
        if (selectedGrade == -1) {
            Toast.makeText(context, "请先选择行政区划等级", Toast.LENGTH_SHORT).show();
            return;
        }

        // Level 0 lists the children of `areaId`.
        String parentId = areaId;                 // 查询该区域下的子级
        CommonHelper.addTextTab(tabLayout, "请选择");
        fetchAndShowLevel(0, parentId);           // 第一级（等级0）
    }

    // ====== “自动多级联动”的核心逻辑 ======

    private void fetchAndShowLevel(int level, String parentId) {
        // The check is repeated inside the callback. `levelCache.clear()` in
        // `handleGradeSelection` may run while the request is pending, and then `set(level)` would
        // go out of bounds.
        ensureCacheSize(level);
        getAreas(parentId, items -> {
            ensureCacheSize(level);
            levelCache.set(level, items);

            // No items means there is no deeper level. The picks so far are returned. Because
            // `getProvince` reports a non-zero status as an empty list, that also ends selection.
            if (items == null || items.isEmpty()) {
                // 到底：完成选择
                finishSelection();
                return;
            }
            bindLevel(level, items);
        });
    }

    private void bindLevel(int level, List<AreaEntity> items) {
        // 确保 Tab 存在并选中
        addTabIfNeeded(level, "请选择");
        selectTab(level);

        // 移除后面的 Tab
        clearTabsAfter(level + 1);

        ProvinceAdapter adapter = new ProvinceAdapter(context, items);
        provinceRecyclerView.setAdapter(adapter);

        // The click handler captures this level, so a pick is recorded at the level whose list was
        // shown.
        adapter.setOnItemClickListener((area, pos) -> onAreaSelected(level, adapter, area, pos));
    }

    private void onAreaSelected(int level, ProvinceAdapter adapter, AreaEntity area, int pos) {
        updateTabText(level, area.getXzqhmc());
        adapter.setLast(pos);

        selectedItems[level] = area;

        // Picking again at a level makes all deeper picks and lists stale. For example, a new pick
        // at level 1 nulls levels 2 to 4 in both arrays.
        clearDeeperStateFrom(level);

        // Example: with grade 2 (county), picks at levels 0 and 1 fetch the next level, and a pick
        // at level 2 finishes.
        if (level >= selectedGrade) {
            // 已达成用户想选的等级，结束
            finishSelection();
        } else {
            // 继续向下一级请求
            String nextParentId = area.getXzqhdm();
            fetchAndShowLevel(level + 1, nextParentId);
        }
    }

    private void showLevel(int targetLevel) {
        // Ignores tab positions outside levels 0 to 4.
        if (targetLevel < 0 || targetLevel > MAX_LEVEL) return;

        ensureCacheSize(targetLevel);
        List<AreaEntity> current = levelCache.get(targetLevel);

        if (current == null || current.isEmpty()) {
            String parentId = getParentIdFor(targetLevel);
            // 无缓存时按父级编码重新请求
            fetchAndShowLevel(targetLevel, TextUtils.isEmpty(parentId) ? areaId : parentId);
        } else {
            bindLevel(targetLevel, current);
        }
    }

    private String getParentIdFor(int level) {
        if (level == 0) return areaId;
        // Walks up to the nearest shallower pick with a non-empty code. For example, at level 3
        // with level 2 null and level 1 picked, level 1's code is used. If none is found, `areaId`
        // is returned.
        for (int i = level - 1; i >= 0; i--) {
            AreaEntity parent = selectedItems[i];
            if (parent != null && !TextUtils.isEmpty(parent.getXzqhdm())) {
                return parent.getXzqhdm();
            }
        }
        return areaId;
    }

    private void getAreas(String id, OnResult onResult) {
       getProvince(id, onResult);
    }

    // ====== 网络请求：获取下级行政区划 ======
    private void getProvince(String parentId, OnResult callback) {
        // Both keys are read from the shared cache. `loginKey` goes, with the query field and
        // parent code, into `CommonHelper.encryptConcatenated`, and `randomKey` is appended to the
        // URL as its own parameter.
        String randomKey  = XShareCacheUtils.getInstance().getString("randomKey");
        String loginKey  = XShareCacheUtils.getInstance().getString("login_key");

        String concatenatedData = CommonHelper.encryptConcatenated("xzqhdm=", parentId, loginKey);
        String url = ProviderHelpers.appendAll(new StringBuilder(), "/organize/xzqh/getXzqhTree?query=", concatenatedData, "&randomKey=", randomKey);

        org.xutils.http.RequestParams requestParams = new org.xutils.http.RequestParams(url);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(context, requestParams, null, new XHttpResponseCallBack() {
            @Override public void onSuccess(String result) {
                // Status 0 with data passes the list through. Any other status, or null data, is
                // reported as an empty list. On a request failure the callback is not called, so
                // the current level stays as shown.
                XResultData<List<AreaEntity>> data = new Gson().fromJson(
                        result, new TypeToken<XResultData<List<AreaEntity>>>() {}.getType());
                if (data.getStatus() == 0 && data.getData() != null) {
                    callback.onSuccess(data.getData());
                } else {
                    callback.onSuccess(new ArrayList<>());
                }
            }
            @Override public void onFailed(int code, String errorMessage) {}
            @Override public void onFinished() {}
        });
    }

    // ====== Util：缓存与Tab操作 ======

    private void addTabIfNeeded(int index, String title) {
        // Adds placeholder tabs until `index` exists, then sets that tab's title.
        while (tabLayout.getTabCount() <= index) {
            CommonHelper.addTextTab(tabLayout, "请选择");
        }
        if (tabLayout.getTabAt(index) != null) {
            tabLayout.getTabAt(index).setText(title);
        }
    }

    private void updateTabText(int index, String title) {
        if (tabLayout.getTabAt(index) != null) {
            tabLayout.getTabAt(index).setText(title);
        }
    }

    private void selectTab(int index) {
        if (tabLayout.getTabAt(index) != null) {
            tabLayout.getTabAt(index).select();
        }
    }

    private void clearTabsAfter(int fromIndex) {
        // Removes from the last tab down, so each removal leaves the lower indices unchanged.
        // Nothing happens when `fromIndex` is at or past the tab count.
        for (int i = tabLayout.getTabCount() - 1; i >= fromIndex && i >= 0; i--) {
            tabLayout.removeTabAt(i);
        }
    }

    private void clearDeeperStateFrom(int level) {
        for (int i = level + 1; i <= MAX_LEVEL; i++) {
            // `levelCache` may hold fewer than five entries, so each index is bounds-checked
            // before it is set.
            if (i < selectedItems.length) selectedItems[i] = null;
            if (i < levelCache.size()) levelCache.set(i, null);
        }
    }

    private void ensureCacheSize(int size) {
        // Makes `size` a valid index. For example, an empty list with `ensureCacheSize(2)` gets
        // three nulls.
        while (levelCache.size() <= size) {
            levelCache.add(null);
        }
    }

    private void finishSelection() {
        // 组装返回值（连续的已选项）
        List<String> names = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        // Collects from level 0 until the first null slot or the chosen grade. For example, with
        // grade 3 and picks only at levels 0 and 1 (the level-2 list came back empty), two names
        // and two codes are returned.
        for (int i = 0; i <= MAX_LEVEL; i++) {
            if (selectedItems[i] != null) {
                names.add(selectedItems[i].getXzqhmc());
                codes.add(selectedItems[i].getXzqhdm());
                if (i >= selectedGrade) break;
            } else {
                break;
            }
        }

        // The callback is optional. The dialog is dismissed either way.
        if (areaPickerViewCallback != null) {
            areaPickerViewCallback.callback(names, codes);
        }
        dismiss();
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    public interface AreaPickerViewCallback {
        void callback(List<String> names, List<String> ids);
    }

    public void setContentVisible(boolean visible) {
        // Null checks let this be called before `onCreate` has looked up the views.
        if (contentLayout != null) contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (viewDivider != null)   viewDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
