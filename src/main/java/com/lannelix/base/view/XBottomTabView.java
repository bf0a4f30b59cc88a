package com.lannelix.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lannelix.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tabs over a pager of fragments. Tab i shows title i and fragment i;
 * its icon is the pair of drawables 2i (not selected) and 2i+1 (selected). Tapping a tab or
 * swiping the pager switches both. The tab style setters apply to the tabs already added and to
 * those added later; sizes are in pixels.
 */
public class XBottomTabView extends LinearLayout {

    private final XViewPager viewPager;
    private final TabBar tabLayout;
    private final List<TabItemView> tabItemList = new ArrayList<>();
    private int tabTextColor = Color.BLACK;
    private int tabSelectColor = Color.BLACK;
    private int tabTextSize;
    private int tabBackgroundResource;
    private int[] drawableBounds;
    private int[] tabPadding;

    public XBottomTabView(Context context) {
        this(context, null);
    }

    public XBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new XViewPager(context);
        // FragmentPagerAdapter puts its fragments into the container with this id. It is fixed, so
        // the fragments restored when the activity is recreated find their container again.
        viewPager.setId(R.id.bottom_tab_pager);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabLayout = new TabBar(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public void addItemViews(List<String> tabTexts, List<Fragment> fragments, List<Drawable> drawables) {
        viewPager.setAdapter(new XTabFragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(),
                new ArrayList<>(fragments), new ArrayList<>(tabTexts)));
        for (int i = 0; i < tabTexts.size(); i++) {
            TabItemView item = new TabItemView(getContext());
            item.title.setText(tabTexts.get(i));
            StateListDrawable icon = new StateListDrawable();
            icon.addState(new int[]{android.R.attr.state_selected}, drawables.get(2 * i + 1));
            icon.addState(new int[]{}, drawables.get(2 * i));
            item.icon.setImageDrawable(icon);
            if (drawableBounds != null) {
                ViewGroup.LayoutParams lp = item.icon.getLayoutParams();
                lp.width = drawableBounds[2] - drawableBounds[0];
                lp.height = drawableBounds[3] - drawableBounds[1];
                item.icon.setLayoutParams(lp);
            }
            final int index = i;
            item.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            tabItemList.add(item);
            tabLayout.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            styleTab(item);
        }
        selectTab(viewPager.getCurrentItem());
    }

    public TabItemView getTabItemList(int index) {
        return tabItemList.get(index);
    }

    public XViewPager getViewPager() {
        return viewPager;
    }

    public void setSlidingEnabled(boolean enabled) {
        viewPager.setSlidingEnabled(enabled);
    }

    public void setTabTextColor(int color) {
        tabTextColor = color;
        styleTabs();
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
        styleTabs();
    }

    public void setTabTextSize(int px) {
        tabTextSize = px;
        styleTabs();
    }

    /**
     * Background of each tab; 0 for none.
     */
    public void setTabBackgroundResource(int resId) {
        tabBackgroundResource = resId;
        styleTabs();
    }

    /**
     * Background of the whole tab bar.
     */
    public void setTabLayoutBackgroundResource(int resId) {
        tabLayout.setBackgroundResource(resId);
    }

    /**
     * Color of the bar under the selected tab; 0 for none.
     */
    public void setTabSlidingColor(int color) {
        tabLayout.slidingPaint.setColor(color);
        tabLayout.invalidate();
    }

    /**
     * Size of the tab icons (right - left by bottom - top), for the tabs added after this call.
     */
    public void setTabCompoundDrawablesBounds(int left, int top, int right, int bottom) {
        drawableBounds = new int[]{left, top, right, bottom};
    }

    public void setTabPadding(int left, int top, int right, int bottom) {
        tabPadding = new int[]{left, top, right, bottom};
        styleTabs();
    }

    private void styleTabs() {
        for (TabItemView item : tabItemList) {
            styleTab(item);
        }
    }

    private void styleTab(TabItemView item) {
        item.title.setTextColor(item.isSelected() ? tabSelectColor : tabTextColor);
        if (tabTextSize > 0) {
            item.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        }
        item.setBackgroundResource(tabBackgroundResource);
        if (tabPadding != null) {
            item.setPadding(tabPadding[0], tabPadding[1], tabPadding[2], tabPadding[3]);
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabItemList.size(); i++) {
            tabItemList.get(i).setSelected(i == position);
        }
        tabLayout.selected = position;
        styleTabs();
        tabLayout.invalidate();
    }

    /**
     * One tab (layout xtabitem): its icon, its title, and the count of unread items in a
     * badge.
     */
    public static class TabItemView extends FrameLayout {
        private final ImageView icon;
        private final TextView title;
        private final TextView textNum;

        public TabItemView(Context context) {
            super(context);
            View content = LayoutInflater.from(context).inflate(R.layout.xtabitem, this, false);
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            icon = findViewById(R.id.icon);
            title = findViewById(R.id.title);
            textNum = findViewById(R.id.textnum);
            textNum.setVisibility(GONE);
        }

        /**
         * Shows num in the badge; an empty count or "0" hides it.
         */
        public void setNum(String num) {
            if (TextUtils.isEmpty(num) || "0".equals(num)) {
                textNum.setVisibility(GONE);
            } else {
                textNum.setText(num);
                textNum.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The row of tabs, drawing the sliding bar under the selected one.
     */
    private static class TabBar extends LinearLayout {
        private final Paint slidingPaint = new Paint();
        private final int slidingHeight;
        private int selected;

        TabBar(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            slidingPaint.setColor(0);
            slidingHeight = (int) (2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (slidingPaint.getColor() != 0 && selected < getChildCount()) {
                View tab = getChildAt(selected);
                canvas.drawRect(tab.getLeft(), getHeight() - slidingHeight, tab.getRight(), getHeight(), slidingPaint);
            }
        }
    }
}
