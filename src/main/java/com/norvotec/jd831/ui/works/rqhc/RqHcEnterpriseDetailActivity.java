/*
 * Shows one enterprise's header (name, code, risk-level icon and collapsible tags) above four
 * tabbed fragments, and can start an inspection from it. A start overload puts one of several
 * extras in the Intent. initView fills the header from whichever object is present, initViewPager
 * derives an enterprise number and name for the tab fragments, and getData then fires up to three
 * encrypted GET requests whose responses overwrite the header and push data into the first
 * fragment. The fields entity, qyxxEntity, yzdQyEntity, detailEntity and hcbh are shared by all
 * these steps. Later code reaches the fragments list by index, so its order (basic, check records,
 * ad info, propaganda) must not change.
 */
package com.norvotec.jd831.ui.works.rqhc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SfRqhcDetailEntity;
import com.norvotec.jd831.bean.SfRqhcListEntity;
import com.norvotec.jd831.bean.SfqyxxVO;
import com.norvotec.jd831.bean.YzdQyListVO;
import com.norvotec.jd831.databinding.ActivityRqhcEnterpriseDetailBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.TagFlowHelper;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import unnamed.StringHelper;

/**
 * 企业详情页
 * 包含：顶部企业信息 + 四个Tab（基础信息、企业核查记录、敏感物质广告信息、自主宣教记录）
 */
public class RqHcEnterpriseDetailActivity extends XBaseActivity<ActivityRqhcEnterpriseDetailBinding> {

    /**
     * Set only from the "entity" extra; its bh is the hcbh fallback and the displayed code when no
     * richer object is passed.
     */
    private SfRqhcListEntity entity;
    private SfqyxxVO qyxxEntity; // 传入的企业信息（包含标签信息）
    private YzdQyListVO yzdQyEntity; // 传入的YzdQyListVO企业信息
    /**
     * Stays null until the /precursor/sf/rqhc/xq response succeeds; once set, onCheckButtonClick
     * takes its values ahead of every other source.
     */
    private SfRqhcDetailEntity detailEntity; // 详情实体，也用于开始核查时传递参数
    /**
     * Inspection number, from the "hcbh" extra or else from entity's bh; while it is null or
     * empty, loadDetailData sends no request.
     */
    private String hcbh;

    // 标签展开状态
    private boolean isTagsExpanded = false;
    
    // Tab 标题
    private String[] titles = {"基础\n信息", "企业核查\n记录", "敏感物质\n广告信息", "自主宣教\n记录"};

    // Fragment 列表
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void createStatusBarConfig() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public ActivityRqhcEnterpriseDetailBinding getViewBinding() {
        return ActivityRqhcEnterpriseDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * The header source is chosen in this order: yzdQyEntity, then qyxxEntity, then entity, so if
     * several extras were set only the first one found drives the header. Empty text fields show
     * "-", and a missing risk name hides the risk view.
     */
    @Override
    public void initView() {
        // 获取传递的数据
        entity = (SfRqhcListEntity) getIntent().getSerializableExtra("entity");
        qyxxEntity = (SfqyxxVO) getIntent().getSerializableExtra("qyxxEntity");
        yzdQyEntity = (YzdQyListVO) getIntent().getSerializableExtra("yzdQyEntity");
        hcbh = getIntent().getStringExtra("hcbh");
        String hczt = getIntent().getStringExtra("hczt");
        // Any non-empty hczt hides the start-inspection button; only the start overloads that take
        // hczt set this extra.
        if (!TextUtils.isEmpty(hczt)) {
            binding.tvCheckBtn.setVisibility(View.GONE);
        }

        // 初始化显示企业信息
        if (yzdQyEntity != null) {
            // 传入的是YzdQyListVO
            binding.tvCompanyName.setText(!TextUtils.isEmpty(yzdQyEntity.getMc()) ? yzdQyEntity.getMc() : "-");
            binding.tvCreditCode.setText(!TextUtils.isEmpty(yzdQyEntity.getTyshxydm()) ? yzdQyEntity.getTyshxydm() : "-");

            // 设置风险等级样式
            String fxdjName = yzdQyEntity.getFxdjName();
            if (!TextUtils.isEmpty(fxdjName)) {
                setRiskLevelStyle(fxdjName);
            } else {
                binding.tvRiskLevel.setVisibility(View.GONE);
            }
            
            // 填充标签（从yzdQyEntity的bqxxList获取）
            fillYzdTags(yzdQyEntity.getBqxxList());
        } else if (qyxxEntity != null) {
            // 传入的是SfqyxxVO（包含标签信息）
            binding.tvCompanyName.setText(!TextUtils.isEmpty(qyxxEntity.getQymc()) ? qyxxEntity.getQymc() : "-");
            binding.tvCreditCode.setText(!TextUtils.isEmpty(qyxxEntity.getCreditno()) ? qyxxEntity.getCreditno() : "-");

            // 设置风险等级样式
            if (qyxxEntity.getFxdj() != null && qyxxEntity.getFxdj().getName() != null) {
                setRiskLevelStyle(qyxxEntity.getFxdj().getName());
            } else {
                binding.tvRiskLevel.setVisibility(View.GONE);
            }
            
            // 填充标签（从qyxxEntity的bqxxList获取）
            fillTags(qyxxEntity.getBqxxList());
        } else if (entity != null) {
            // 从列表传来的数据
            binding.tvCompanyName.setText(!TextUtils.isEmpty(entity.getQymc()) ? entity.getQymc() : "-");
            // The credit-code slot shows entity's bh here, e.g. bh 1024 shows "1024", while a bh
            // of 0 or below shows "-".
            binding.tvCreditCode.setText(entity.getBh() > 0 ? String.valueOf(entity.getBh()) : "-");

            // 设置风险等级样式
            if (entity.getHcjg() != null && entity.getHcjg().getName() != null) {
                setRiskLevelStyle(entity.getHcjg().getName());
            } else {
                binding.tvRiskLevel.setVisibility(View.GONE);
            }

            // 如果hcbh为空，从entity获取
            if (hcbh == null || hcbh.isEmpty()) {
                // Only reached on the entity path; e.g. bh 1024 gives hcbh "1024", so
                // loadDetailData still has a number to send.
                hcbh = String.valueOf(entity.getBh());
            }
        }

        // Must run after the fields above are set, because initViewPager picks the fragment
        // arguments from them.
        initViewPager();
    }

    @Override
    public void initListener() {
        // 设置返回按钮为白色
        binding.toolbar.setNavigationIcon(R.drawable.ios_back_white);

        // 开始核查按钮点击事件
        binding.tvCheckBtn.setOnClickListener(v -> onCheckButtonClick(v));
        
        // 下拉刷新
        binding.swipeRefresh.setColorSchemeResources(R.color.color_main);
        // A pull-to-refresh reloads only the visible tab; see onRefresh.
        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());
    }

    /**
     * On the list path (no qyxxEntity, and entity with qybh above 0), full enterprise info is
     * fetched by qybh and stored in yzdQyEntity. When a yzdQyEntity with a bh was passed, it is
     * fetched again by that bh. loadDetailData is always called, but it returns at once if there
     * is no hcbh.
     */
    @Override
    public void getData() {
        // 如果从列表进入，只有qybh，需要调用/precursor/web/yzdqy/getQyxx接口获取完整企业信息
        if (qyxxEntity == null && entity != null && entity.getQybh() > 0) {
            loadQyxxDetail(entity.getQybh());
        }
        
        // 传入了YzdQyListVO时，使用qyBh加载企业详情
        if (yzdQyEntity != null && yzdQyEntity.getBh() != null) {
            loadYzdQyDetail(yzdQyEntity.getBh());
        }
        
        // 使用hcbh调用详情接口(/precursor/sf/rqhc/xq)
        loadDetailData();
    }

    /**
     * 初始化 ViewPager 和 TabLayout
     */
    private void initViewPager() {
        // 清空列表
        fragments.clear();

        // 创建 Fragment 并传递数据
        if (qyxxEntity != null) {
            // 优先使用qyxxEntity
            fragments.add(RqHcBasicInfoFragment.newInstance(qyxxEntity));
        } else if (yzdQyEntity != null) {
            // 其次使用yzdQyEntity
            fragments.add(RqHcBasicInfoFragment.newInstance(yzdQyEntity));
        } else {
            // 传递 SfRqhcListEntity，列表数据可能包含部分企业信息
            fragments.add(RqHcBasicInfoFragment.newInstance(entity));
        }

        // 确定企业编号和名称
        String qybh = "";
        String qymc = "";
        // Enterprise number for the three list tabs, taken in this order: qyxxEntity's bh, then
        // yzdQyEntity's bh, then entity's qybh (or its bh when qybh is 0 or below), then hcbh. For
        // example, an entity with qybh 0 and bh 57 gives "57". qymc may stay null on the
        // qyxxEntity and entity paths. The basic tab above prefers qyxxEntity over yzdQyEntity,
        // the reverse of initView's header order.
        if (qyxxEntity != null) {
            // 优先从qyxxEntity获取bh和名称
            qybh = String.valueOf(qyxxEntity.getBh());
            qymc = qyxxEntity.getQymc();
        } else if (yzdQyEntity != null) {
            // 从yzdQyEntity获取bh和mc
            if (yzdQyEntity.getBh() != null) {
                qybh = yzdQyEntity.getBh();
            }
            if (yzdQyEntity.getMc() != null) {
                qymc = yzdQyEntity.getMc();
            }
        } else if (entity != null) {
            // 从列表传来的数据
            qybh = String.valueOf(entity.getQybh() > 0 ? entity.getQybh() : entity.getBh());
            qymc = entity.getQymc();
        } else if (hcbh != null && !hcbh.isEmpty()) {
            qybh = hcbh;
        }

        // 企业核查记录Fragment
        fragments.add(RqHcCheckFragment.newInstance(qybh, qymc));

        // 敏感物质广告信息Fragment
        fragments.add(RqHcAdInfoFragment.newInstance(qybh));

        // 自主宣教记录Fragment
        fragments.add(RqHcPropagandaFragment.newInstance(qybh));

        // 重建时使用适配器恢复的Fragment实例
        for (int i = 0; i < fragments.size(); i++) {
            // FragmentStateAdapter tags each fragment it adds as "f" plus its item id, which by
            // default equals the position, so after recreation the manager already holds f0 to f3.
            // Putting those into the list keeps it pointing at the instances on screen, which
            // onRefresh, onResume and fillDetailData call. The new instances built above would
            // never be attached.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }

        // 设置 ViewPager 适配器
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the list entry, so the adapter's fragment and the one this activity
                // calls into are the same object.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // 禁用 ViewPager 滑动
        binding.viewPager.setUserInputEnabled(false);
        
        // 启用 ViewPager2 的嵌套滚动
        ViewCompat.setNestedScrollingEnabled(binding.viewPager, true);
        
        // 监听页面滚动状态，动态启用/禁用 SwipeRefreshLayout
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Swiping is turned off, so page scrolls come from tab taps. Refresh stays disabled
            // until the pager is idle, so a drag during the page animation does not start a
            // refresh.
            @Override
            public void onPageScrollStateChanged(int state) {
                // 当 ViewPager 正在滚动时，禁用 SwipeRefreshLayout
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // 滚动停止后启用
                    binding.swipeRefresh.setEnabled(true);
                } else {
                    // 滚动过程中禁用
                    binding.swipeRefresh.setEnabled(false);
                }
            }
        });

        // 绑定 TabLayout 和 ViewPager，并自定义 Tab 样式（文字过长时换行显示）
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> applyTabTitle(tab, position)).attach();
        
        // 直接通过 TabLayout.Tab 的 view 设置文字过长时换行
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // The mediator has already created one tab per adapter item (four here), so their
            // views exist when this loop runs. The titles contain "\n", and allowing two lines
            // lets, for example, the second title show as two centered lines at 15sp.
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null && tab.view != null) {
                // 查找 Tab 中的 TextView
                for (int j = 0; j < tab.view.getChildCount(); j++) {
                    View child = tab.view.getChildAt(j);
                    if (child instanceof android.widget.TextView) {
                        android.widget.TextView textView = (android.widget.TextView) child;
                        // 允许多行显示（singleLine=false 时自动换行）
                        textView.setSingleLine(false);
                        // 允许最多2行
                        textView.setMaxLines(2);
                        // 设置文字居中
                        textView.setGravity(android.view.Gravity.CENTER);
                        // 设置文字大小
                        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 15);
                    }
                }
            }
        }
    }
    
    /**
     * 填充标签数据（从SfqyxxVO的bqxxList获取）
     * @param labelList 标签列表
     */
    private void fillTags(List<SfqyxxVO.SfqybqxxVO> labelList) {
        // 清空现有标签
        binding.llTags.removeAllViews();

        // A null or empty list hides the container; the old views were already removed above, so
        // no stale tags remain.
        if (labelList == null || labelList.isEmpty()) {
            binding.llTags.setVisibility(View.GONE);
            return;
        }

        binding.llTags.setVisibility(View.VISIBLE);

        // 获取屏幕密度，用于计算标签内边距和间距
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px, truncated by the int cast. Density 3.0 gives padding 18 by 9, an end
        // margin of 15 and a bottom margin of 24; density 1.5 gives 9, 4 (from 4.5), 7 and 12.
        int tagPaddingH = (int) (6 * density);
        int tagPaddingV = (int) (3 * density);
        int tagMarginEnd = (int) (5 * density);

        // 遍历标签列表，创建标签视图
        for (SfqyxxVO.SfqybqxxVO labelInfo : labelList) {
            // Entries without a name are skipped, so the container can end up visible but with no
            // children.
            if (labelInfo == null || labelInfo.getBqmc() == null || labelInfo.getBqmc().isEmpty()) {
                continue;
            }

            // 创建标签视图
            TextView tagView = new TextView(this);
            tagView.setText(labelInfo.getBqmc());
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setTextColor(Color.parseColor("#E6A23C")); // 黄色文字
            tagView.setBackgroundResource(R.drawable.shape_tag_yellow_corner_2); // 黄色背景
            tagView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);

            // 设置LayoutParams，使用WRAP_CONTENT让标签自适应内容宽度
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tagParams.rightMargin = tagMarginEnd;
            tagParams.bottomMargin = (int) (8 * density);
            tagView.setLayoutParams(tagParams);

            // 添加到容器
            binding.llTags.addView(tagView);
        }

        // 设置标签折叠/展开功能（在标签被填充到容器后调用，支持展开/折叠）
        TagFlowHelper.setupToggle(binding.llTags, 2, !isTagsExpanded, () -> toggleTagsExpanded(labelList));
    }
    
    /**
     * 切换标签展开/折叠状态
     */
    private void toggleTagsExpanded(List<SfqyxxVO.SfqybqxxVO> labelList) {
        // isTagsExpanded is shared with the Yzd variant. Flipping it and rebuilding from the same
        // list redraws every tag and passes the new state to TagFlowHelper.setupToggle.
        isTagsExpanded = !isTagsExpanded;
        // 按新的展开/折叠状态重新填充标签
        fillTags(labelList);
    }
    
    /**
     * 填充YzdQyListVO的标签数据（从bqxxList获取）
     * @param labelList 标签列表
     */
    private void fillYzdTags(List<YzdQyListVO.BqxxBean> labelList) {
        // 清空现有标签
        binding.llTags.removeAllViews();

        // Builds tags the same way as fillTags, but for YzdQyListVO.BqxxBean items. Both
        // enterprise lookups also call it after they respond, replacing whatever tags fillTags or
        // initView drew.
        if (labelList == null || labelList.isEmpty()) {
            binding.llTags.setVisibility(View.GONE);
            return;
        }

        binding.llTags.setVisibility(View.VISIBLE);

        // 获取屏幕密度，用于计算标签内边距和间距
        float density = getResources().getDisplayMetrics().density;
        // Same dp-to-px sizing as fillTags, e.g. density 2.0 gives padding 12 by 6, an end margin
        // of 10 and a bottom margin of 16.
        int tagPaddingH = (int) (6 * density);
        int tagPaddingV = (int) (3 * density);
        int tagMarginEnd = (int) (5 * density);

        // 遍历标签列表，创建标签视图
        for (YzdQyListVO.BqxxBean labelInfo : labelList) {
            if (labelInfo == null || labelInfo.getBqmc() == null || labelInfo.getBqmc().isEmpty()) {
                continue;
            }
            
            // 创建标签视图
            TextView tagView = new TextView(this);
            tagView.setText(labelInfo.getBqmc());
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setTextColor(Color.parseColor("#E6A23C")); // 黄色文字
            tagView.setBackgroundResource(R.drawable.shape_tag_yellow_corner_2); // 黄色背景
            tagView.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);

            // 设置LayoutParams，使用WRAP_CONTENT让标签自适应内容宽度
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tagParams.rightMargin = tagMarginEnd;
            tagParams.bottomMargin = (int) (8 * density);
            tagView.setLayoutParams(tagParams);

            // 添加到容器
            binding.llTags.addView(tagView);
        }

        // 设置标签折叠/展开功能
        TagFlowHelper.setupToggle(binding.llTags, 2, !isTagsExpanded, () -> toggleYzdTagsExpanded(labelList));
    }
    
    /**
     * 切换YzdQyListVO标签的展开/折叠状态
     */
    private void toggleYzdTagsExpanded(List<YzdQyListVO.BqxxBean> labelList) {
        // Flips the same flag that fillTags reads, so the expanded or collapsed state carries over
        // when the tag source changes.
        isTagsExpanded = !isTagsExpanded;
        // 按新的展开/折叠状态重新填充标签
        fillYzdTags(labelList);
    }

    /**
     * 开始核查按钮点击事件
     */
    private void onCheckButtonClick(View view) {
        // 跳转到核查页面
        String qybh = "";
        String qymc = "";
        String creditCode = "";
        String riskLevel = "";

        // Parameters for RqHcSichaActivity come from the first available source: detailEntity,
        // then qyxxEntity, then yzdQyEntity, then entity, and otherwise only hcbh as qybh. Empty
        // strings stand for absent values.
        if (detailEntity != null) {
            // 从详情接口获取参数
            if (detailEntity.getQybh() > 0) {
                // A qybh of 0 or below leaves qybh as "".
                qybh = String.valueOf(detailEntity.getQybh());
            }
            qymc = detailEntity.getQymc() != null ? detailEntity.getQymc() : "";
            // The credit-code argument is the qybh number itself, e.g. qybh 88 gives "88", and a
            // qybh of 0 gives "0".
            creditCode = String.valueOf(detailEntity.getQybh());
            if (detailEntity.getQyfxdj() != null && detailEntity.getQyfxdj().getName() != null) {
                riskLevel = detailEntity.getQyfxdj().getName();
            }
        } else if (qyxxEntity != null) {
            // 从qyxxEntity获取参数
            qybh = String.valueOf(qyxxEntity.getBh());
            qymc = qyxxEntity.getQymc() != null ? qyxxEntity.getQymc() : "";
            // Without a creditno, the enterprise bh is sent in its place.
            creditCode = qyxxEntity.getCreditno() != null ? qyxxEntity.getCreditno() : String.valueOf(qyxxEntity.getBh());
            if (qyxxEntity.getFxdj() != null && qyxxEntity.getFxdj().getName() != null) {
                riskLevel = qyxxEntity.getFxdj().getName();
            }
        } else if (yzdQyEntity != null) {
            // 从yzdQyEntity获取参数
            qybh = yzdQyEntity.getBh() != null ? yzdQyEntity.getBh() : "";
            qymc = yzdQyEntity.getMc() != null ? yzdQyEntity.getMc() : "";
            // Without a tyshxydm, qybh (possibly "") is sent instead.
            creditCode = yzdQyEntity.getTyshxydm() != null ? yzdQyEntity.getTyshxydm() : qybh;
            // Copied as is, so riskLevel can be null on this branch.
            riskLevel = yzdQyEntity.getFxdjName();
        } else if (entity != null) {
            // 从entity获取参数
            qybh = String.valueOf(entity.getQybh() > 0 ? entity.getQybh() : entity.getBh());
            qymc = entity.getQymc() != null ? entity.getQymc() : "";
            // entity's bh goes in the credit-code slot, matching what initView displays.
            creditCode = String.valueOf(entity.getBh());
            if (entity.getHcjg() != null && entity.getHcjg().getName() != null) {
                riskLevel = entity.getHcjg().getName();
            }
        } else {
            qybh = hcbh != null ? hcbh : "";
        }

        RqHcSichaActivity.start(this, qybh, qymc, creditCode, riskLevel);
    }

    // ==================== 监听器回调入口（供监听器类调用） ====================

    public static void stopSwipeRefresh(RqHcEnterpriseDetailActivity activity) {
        // These static methods forward to private instance methods, so code holding only an
        // activity reference can reach them.
        activity.stopSwipeRefresh();
    }

    public static void onCheckButtonClick(RqHcEnterpriseDetailActivity activity, View view) {
        activity.onCheckButtonClick(view);
    }

    public static void toggleTags(RqHcEnterpriseDetailActivity activity, List labelList) {
        // The raw List is passed on unchecked; it must hold SfqyxxVO.SfqybqxxVO items, or the
        // element cast in fillTags's loop throws.
        activity.toggleTagsExpanded(labelList);
    }

    public static void toggleYzdTags(RqHcEnterpriseDetailActivity activity, List labelList) {
        // Must hold YzdQyListVO.BqxxBean items, for the same reason as toggleTags.
        activity.toggleYzdTagsExpanded(labelList);
    }

    public static void applyTabTitle(RqHcEnterpriseDetailActivity activity, TabLayout.Tab tab, int position) {
        // position must be 0 to 3, the bounds of titles.
        activity.applyTabTitle(tab, position);
    }

    public static void refreshActivity(RqHcEnterpriseDetailActivity activity) {
        // Takes the same path as the pull-to-refresh gesture.
        activity.onRefresh();
    }

    /**
     * 停止下拉刷新动画
     */
    private void stopSwipeRefresh() {
        // Stops the spinner without checking, unlike stopRefresh, which first checks isRefreshing.
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * 应用Tab标题
     */
    private void applyTabTitle(TabLayout.Tab tab, int position) {
        // position indexes titles directly; the four fragments match the four titles one to one.
        tab.setText(titles[position]);
    }

    /**
     * 加载详情数据
     * 使用参数GET(/precursor/sf/rqhc/xq)查询，参数为hcbh
     */
    private void loadDetailData() {
        // With no inspection number no request is made, and detailEntity stays null.
        if (hcbh == null || hcbh.isEmpty()) {
            return;
        }

        // The cached "params_token" and the string "hcbh=<value>" go to SM2Utils.encrypt. Its
        // output is appended after "?query=" to the path by StringHelper.appendHostUrlAndTwo; e.g.
        // hcbh "1024" encrypts "hcbh=1024".
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String map = "hcbh=" + hcbh;
        String requestStr = SM2Utils.encrypt(token, map);
        
        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/sf/rqhc/xq?query=", requestStr));
        // Both enterprise lookups send the same header pair.
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        // Only this request shows a loading dialog; the two enterprise lookups pass null.
        XHttpUtils.get(this, params, DialogUtils.showLoadDialog(this, "加载中..."), new XHttpResponseCallBack() {

            @Override
            public void onFinished() {
                // Ends a running pull-to-refresh spinner after both success and failure.
                stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // 根据接口返回类型，使用SfRqhcDetailEntity
                XResultData<SfRqhcDetailEntity> resultData =
                        gson.fromJson(result, new TypeToken<XResultData<SfRqhcDetailEntity>>() {
                        }.getType());

                // Only status 0 with non-null data counts as success; any other response, like a
                // failure, leaves detailEntity and the page unchanged.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    detailEntity = resultData.getData();
                    // Called after the field is stored, so fillDetailData reads the new value.
                    fillDetailData();
                }
            }

            @Override
            public void onFailed(int errorCode, String failed) {

            }
        });
    }

    /**
     * 停止刷新动画
     */
    public void stopRefresh() {
        // Does nothing when no refresh animation is showing.
        if (binding.swipeRefresh != null && binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // 刷新当前页面的数据
        int currentItem = binding.viewPager.getCurrentItem();
        // Only the visible tab reloads, and the index check keeps get() inside the list. The basic
        // tab reloads its face gallery instead of its data. The spinner is stopped after a fixed
        // 800 ms, whatever the fragment's reload does.
        if (currentItem >= 0 && currentItem < fragments.size()) {
            Fragment currentFragment = fragments.get(currentItem);
            // 根据当前Fragment类型执行刷新
            if (currentFragment instanceof RqHcCheckFragment) {
                ((RqHcCheckFragment) currentFragment).refresh();
            } else if (currentFragment instanceof RqHcAdInfoFragment) {
                ((RqHcAdInfoFragment) currentFragment).refresh();
            } else if (currentFragment instanceof RqHcPropagandaFragment) {
                ((RqHcPropagandaFragment) currentFragment).refresh();
            } else if (currentFragment instanceof RqHcBasicInfoFragment) {
                // 基础信息页面刷新人脸图库
                ((RqHcBasicInfoFragment) currentFragment).refreshFaceMap();
            }
        }

        // 延迟停止刷新动画
        binding.swipeRefresh.postDelayed(() -> stopSwipeRefresh(), 800);
    }

    /**
     * 传入企业信息进入（携带完整企业信息）
     *
     * @param context
     * @param qyxxEntity 企业信息实体（包含标签信息）
     */
    public static void start(Context context, SfqyxxVO qyxxEntity) {
        // Each start overload writes extras under the keys initView reads: "qyxxEntity",
        // "yzdQyEntity", "hcbh" and "entity", plus "hczt" for the variants that hide the start
        // button.
        Intent intent = new Intent(context, RqHcEnterpriseDetailActivity.class);
        intent.putExtra("qyxxEntity", qyxxEntity);
        context.startActivity(intent);
    }

    /**
     * 传入YzdQyListVO进入
     *
     * @param context
     * @param yzdQyEntity 企业实体
     */
    public static void start(Context context, YzdQyListVO yzdQyEntity) {
        Intent intent = new Intent(context, RqHcEnterpriseDetailActivity.class);
        intent.putExtra("yzdQyEntity", yzdQyEntity);
        context.startActivity(intent);
    }

    /**
     * 只传入核查编号hcbh进入
     *
     * @param context
     * @param hcbh    核查编号
     */
    public static void start(Context context, String hcbh) {
        // With only hcbh, initView fills no header fields. They come from fillDetailData once
        // /precursor/sf/rqhc/xq answers, and the tabs receive hcbh as the enterprise number.
        Intent intent = new Intent(context, RqHcEnterpriseDetailActivity.class);
        intent.putExtra("hcbh", hcbh);
        context.startActivity(intent);
    }

    public static void start(Context context, SfRqhcListEntity entity) {
        // This is the list path: getData then loads full enterprise info by entity's qybh.
        Intent intent = new Intent(context, RqHcEnterpriseDetailActivity.class);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    public static void start(Context context, SfqyxxVO qyxxEntity, String hczt) {
        Intent intent = new Intent(context, RqHcEnterpriseDetailActivity.class);
        intent.putExtra("qyxxEntity", qyxxEntity);
        intent.putExtra("hczt", hczt);
        context.startActivity(intent);
    }

    public static void start(Context context, YzdQyListVO yzdQyEntity, String hczt) {
        Intent intent = new Intent(context, RqHcEnterpriseDetailActivity.class);
        intent.putExtra("yzdQyEntity", yzdQyEntity);
        intent.putExtra("hczt", hczt);
        context.startActivity(intent);
    }

    public static void start(Context context, String hcbh, String hczt) {
        Intent intent = new Intent(context, RqHcEnterpriseDetailActivity.class);
        intent.putExtra("hcbh", hcbh);
        intent.putExtra("hczt", hczt);
        context.startActivity(intent);
    }

    /**
     * 加载企业详细信息（包含标签等完整信息）
     * 调用接口: /precursor/web/yzdqy/getQyxx?query=xxxx
     * 参数: qyBh=企业编号
     */
    private void loadQyxxDetail(long qyBh) {
        // The same encrypted GET as loadDetailData, but with "qyBh=<number>" (e.g. qyBh 57 gives
        // "qyBh=57") and no loading dialog.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String map = "qyBh=" + qyBh;
        String requestStr = SM2Utils.encrypt(token, map);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/web/yzdqy/getQyxx?query=", requestStr));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // YzdQyListVO有bqxxList字段，包含标签信息
                XResultData<YzdQyListVO> resultData =
                        gson.fromJson(result, new TypeToken<XResultData<YzdQyListVO>>() {
                        }.getType());

                // Success stores the response in yzdQyEntity. On this path qyxxEntity is null, so
                // onCheckButtonClick then uses the yzdQyEntity branch unless detailEntity is set.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // 保存完整的企业信息
                    yzdQyEntity = resultData.getData();
                    
                    // 更新显示的企业信息
                    if (!TextUtils.isEmpty(yzdQyEntity.getMc())) {
                        // Only non-empty fields overwrite the header; empty ones keep what
                        // initView or an earlier response wrote, and an empty risk name keeps the
                        // current icon.
                        binding.tvCompanyName.setText(yzdQyEntity.getMc());
                    }
                    if (!TextUtils.isEmpty(yzdQyEntity.getTyshxydm())) {
                        binding.tvCreditCode.setText(yzdQyEntity.getTyshxydm());
                    }
                    
                    // 设置风险等级样式
                    String fxdjName = yzdQyEntity.getFxdjName();
                    if (!TextUtils.isEmpty(fxdjName)) {
                        setRiskLevelStyle(fxdjName);
                    }
                    
                    // 填充标签数据
                    fillYzdTags(yzdQyEntity.getBqxxList());
                    
                    // 更新基本信息Fragment的数据（如果Fragment已创建）
                    if (fragments.size() > 0 && fragments.get(0) instanceof RqHcBasicInfoFragment) {
                        ((RqHcBasicInfoFragment) fragments.get(0)).updateYzdQyData(yzdQyEntity);
                    }
                }
            }

            // Failures are ignored, leaving the header as initView set it.
            @Override
            public void onFailed(int errorCode, String failed) {
                // 静默失败，不影响页面显示
            }
        });
    }

    /**
     * 加载YzdQyListVO对应的企业详细信息（包含标签等完整信息）
     * 调用接口: /precursor/web/yzdqy/getQyxx?query=xxxx
     * 参数: qyBh=企业编号
     */
    private void loadYzdQyDetail(String qyBh) {
        // Same request and header update as loadQyxxDetail, keyed by the String bh of the passed
        // yzdQyEntity.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String map = "qyBh=" + qyBh;
        String requestStr = SM2Utils.encrypt(token, map);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/precursor/web/yzdqy/getQyxx?query=", requestStr));
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addHeader("Origin-Content-Type", "application/json");

        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // YzdQyListVO有bqxxList字段，包含标签信息
                XResultData<YzdQyListVO> resultData =
                        gson.fromJson(result, new TypeToken<XResultData<YzdQyListVO>>() {
                        }.getType());

                // A successful response replaces the passed-in object, so later reads, including
                // the tag list, see the server's copy.
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    // 保存完整的企业信息
                    yzdQyEntity = resultData.getData();
                    
                    // 更新显示的企业信息
                    if (!TextUtils.isEmpty(yzdQyEntity.getMc())) {
                        binding.tvCompanyName.setText(yzdQyEntity.getMc());
                    }
                    if (!TextUtils.isEmpty(yzdQyEntity.getTyshxydm())) {
                        binding.tvCreditCode.setText(yzdQyEntity.getTyshxydm());
                    }
                    
                    // 设置风险等级样式
                    String fxdjName = yzdQyEntity.getFxdjName();
                    if (!TextUtils.isEmpty(fxdjName)) {
                        setRiskLevelStyle(fxdjName);
                    }
                    
                    // 填充标签数据
                    fillYzdTags(yzdQyEntity.getBqxxList());
                    
                    // 更新基本信息Fragment的数据（如果Fragment已创建）
                    if (fragments.size() > 0 && fragments.get(0) instanceof RqHcBasicInfoFragment) {
                        ((RqHcBasicInfoFragment) fragments.get(0)).updateYzdQyData(yzdQyEntity);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String failed) {
                // 静默失败，不影响页面显示
            }
        });
    }

    /**
     * 设置风险等级样式
     * @param riskLevel 风险等级名称
     */
    private void setRiskLevelStyle(String riskLevel) {
        // A null or empty name hides the icon.
        if (riskLevel == null || riskLevel.isEmpty()) {
            binding.tvRiskLevel.setVisibility(View.GONE);
            return;
        }

        binding.tvRiskLevel.setVisibility(View.VISIBLE);

        // 根据风险等级设置对应的图标
        if (riskLevel.contains("异常") || riskLevel.contains("问题") || riskLevel.contains("高") || riskLevel.contains("危")) {
            // The checks run in order and the first match wins. For example, "中高风险" contains 高 and
            // gets the high icon, "待核查" gets the middle icon, and "低风险" matches nothing and falls
            // through to the low icon.
            binding.tvRiskLevel.setImageResource(R.drawable.label_gao_feng_xian);
        } else if (riskLevel.contains("待") || riskLevel.contains("严重") || riskLevel.contains("中") || riskLevel.contains("警告") || riskLevel.contains("橙")) {
            binding.tvRiskLevel.setImageResource(R.drawable.label_zhong_feng_xian);
        } else {
            // 低风险或其他情况使用低风险图标
            binding.tvRiskLevel.setImageResource(R.drawable.label_di_feng_xian);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one and the return from RqHcSichaActivity, so
        // the check-record tab reloads each time. Index 1 relies on the order fixed in
        // initViewPager.
        super.onResume();
        // 页面恢复时刷新核查记录
        if (fragments.size() > 1 && fragments.get(1) instanceof RqHcCheckFragment) {
            ((RqHcCheckFragment) fragments.get(1)).refresh();
        }
    }

    /**
     * 获取详情实体数据
     * @return SfRqhcDetailEntity 详情实体，可能为null
     */
    public SfRqhcDetailEntity getDetailEntity() {
        // Null until loadDetailData succeeds.
        return detailEntity;
    }

    /**
     * 填充详情数据到页面
     */
    private void fillDetailData() {
        // Returns early when no detail has been loaded.
        if (detailEntity == null) {
            return;
        }

        // 更新企业基本信息
        if (detailEntity.getQymc() != null && !detailEntity.getQymc().isEmpty()) {
            binding.tvCompanyName.setText(detailEntity.getQymc());
        }

        // 更新企业信用代码（显示qybh）
        if (detailEntity.getQybh() > 0) {
            // The credit-code view shows qybh here, e.g. 88 becomes "88"; a qybh of 0 or below
            // keeps the previous text.
            binding.tvCreditCode.setText(String.valueOf(detailEntity.getQybh()));
        }

        // 设置风险等级样式
        if (detailEntity.getQyfxdj() != null && detailEntity.getQyfxdj().getName() != null) {
            // A missing risk name keeps the current icon, whereas initView hides it.
            setRiskLevelStyle(detailEntity.getQyfxdj().getName());
        }

        // 更新基本信息Fragment的数据（如果Fragment已创建）
        if (fragments.size() > 0 && fragments.get(0) instanceof RqHcBasicInfoFragment) {
            ((RqHcBasicInfoFragment) fragments.get(0)).updateData(detailEntity);
        }
    }
}
