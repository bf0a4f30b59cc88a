/*
 * Draws a two-level chart: a root card with the company name centred at the top, a row of employee
 * cards below it joined by connector lines, and an optional trailing management card that fires a
 * callback when tapped. setData and setOnManageClickListener precompute the row width and the
 * padded content size, and onDraw lays every card out in that content space. Drawing and tap
 * hit-testing share one transform: scale by scaleFactor, then shift by a centring base offset plus
 * the user pan translateX/translateY, so pan values are in content units. applyFitScale derives
 * fitScale, which is both the zoom floor and the double-tap target. Pinches go to a
 * ScaleGestureDetector and drags or double taps go to a GestureDetector.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构图 View：顶部为根节点，下方一排员工节点，可选"员工管理"节点。
 * 支持双指缩放、拖动平移和双击恢复适配。
 */
public class OrgChartView extends View {

    /**
     * Called when a tap lands on the management card; registering a listener also turns that card
     * on.
     */
    public interface OnManageClickListener { void onManageClick(); }

    // ========== 数据类 ==========
    public static class EmployeeData {
        public String name;
        public String role;
        public EmployeeData(String name, String role) { 
            this.name = name; 
            this.role = role; 
        }
    }

    // ========== 尺寸（dp 转换后的像素值）==========
    private float density;
    /**
     * Horizontal padding is subtracted twice from a card width to get the room left for text.
     */
    private float cardPaddingH, cardPaddingV;

    // ========== 画笔 ==========
    private Paint rootCardPaint, rootTextPaint;
    private Paint childCardPaint, childTextPaint;
    private Paint linePaint;
    private TextPaint measurePaint;

    // ========== 手势 ==========
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * scaleFactor stays within [minScale, maxScale] while pinching, and minScale is overwritten
     * with fitScale whenever a fit is computed. translateX/Y are in content units and are applied
     * after scaling.
     */
    private float scaleFactor = 1.0f;
    private float fitScale = 1.0f;
    private float minScale = 0.20f;
    private float maxScale = 3.0f;
    private float translateX, translateY;
    /**
     * When set, the next applyFitScale resets zoom to fit and pan to zero, then clears the flag;
     * the fit can come from setData, the pre-draw listener or onDraw.
     */
    private boolean pendingFit = false; // 设置数据后自动适配一次

    /**
     * Screen position of the last ACTION_DOWN, used both for the drag slop test and to tell a tap
     * from a drag on ACTION_UP.
     */
    private float downX, downY;
    private int touchSlop;

    private String companyName = "";
    private List<EmployeeData> employees = new ArrayList<>();

    // 布局尺寸缓存
    private float rootCardWidth, rootCardHeight;
    private float childCardWidth, childCardHeight;
    private float childSpacingH, verticalGap;
    private float chartPaddingH, chartPaddingTop, chartPaddingBottom;
    private float rootCornerRadius, childCornerRadius, lineWidth;
    private float childrenTotalWidth, contentWidth, contentHeight;

    // ========== 配置 ==========
    private float textSizeRoot, textSizeChild;

    private float rootCardMinWidth;

    // ========== "员工管理"节点 ==========
    private boolean showManageNode = false;
    /**
     * Management card bounds in content coordinates, written only during onDraw; it stays null
     * until a frame with that card has been drawn, so earlier taps go to the gesture detectors.
     */
    private RectF manageCardRect;
    private OnManageClickListener onManageClickListener;
    private Paint manageCardPaint, manageTextPaint;

    public OrgChartView(Context context) { super(context); init(context); }
    public OrgChartView(Context context, AttributeSet attrs) { super(context, attrs); init(context); }

    private Context context() { return getContext(); }

    private void init(Context context) {
        // Every size below is dp times display density, so at density 3 a child card is 210 × 156
        // px.
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // dp → px 尺寸
        chartPaddingH = 15 * density;
        chartPaddingTop = 50 * density;
        chartPaddingBottom = 15 * density;
        rootCardMinWidth = 100 * density;
        rootCardHeight = 44 * density;
        rootCornerRadius = 8 * density;
        childCardWidth = 70 * density;
        childCardHeight = 52 * density;
        childCornerRadius = 6 * density;
        childSpacingH = 12 * density;
    verticalGap = 40 * density;
        lineWidth = 1.5f * density;
        textSizeRoot = 14 * density;
        textSizeChild = 12 * density;
        cardPaddingH = 8 * density;
        cardPaddingV = 8 * density;

        // 初始化画笔
        rootCardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rootCardPaint.setColor(Color.parseColor("#1663FE"));
        rootTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rootTextPaint.setColor(Color.WHITE);
        rootTextPaint.setTextSize(textSizeRoot);
        rootTextPaint.setTextAlign(Paint.Align.CENTER);

        childCardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        childCardPaint.setColor(Color.parseColor("#FDF5E6"));
        childTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        childTextPaint.setColor(Color.parseColor("#333333"));
        childTextPaint.setTextSize(textSizeChild);
        childTextPaint.setTextAlign(Paint.Align.CENTER);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);

        measurePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        measurePaint.setTextSize(textSizeChild);

        // 员工管理节点画笔
        manageCardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        manageCardPaint.setColor(Color.parseColor("#1663FE"));
        manageTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        manageTextPaint.setColor(Color.WHITE);
        manageTextPaint.setTextSize(textSizeChild);
        manageTextPaint.setTextAlign(Paint.Align.CENTER);

        // 缩放手势
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float oldScale = scaleFactor;
                // The new scale is the running product of the pinch factors, clamped; if the clamp
                // leaves it unchanged because it is already at a limit, the pan is not touched.
                float target = scaleFactor * detector.getScaleFactor();
                target = Math.max(minScale, Math.min(target, maxScale));
                if (target == oldScale) return true;

                float fx = detector.getFocusX();
                float fy = detector.getFocusY();
                if (getWidth() > 0 && getHeight() > 0 && contentWidth > 0 && contentHeight > 0) {
                    float base0x = calculateBaseOffsetX(oldScale);
                    float base0y = calculateBaseOffsetY(oldScale);
                    float base1x = calculateBaseOffsetX(target);
                    float base1y = calculateBaseOffsetY(target);
                    // 将焦点保持在屏幕上相同位置
                    translateX = (base0x - base1x) + translateX + fx * (1f / target - 1f / oldScale);
                    translateY = (base0y - base1y) + translateY + fy * (1f / target - 1f / oldScale);
                }
                scaleFactor = target;
                clampTranslation();
                invalidate();
                return true;
            }
        });

        // 拖动/双击
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are in screen pixels, so dividing by the scale converts them to
                // content units.
                translateX -= dx / scaleFactor;
                translateY -= dy / scaleFactor;
                clampTranslation();
                invalidate();
                return true;
            }
            @Override public boolean onDoubleTap(MotionEvent e) {
                // Returns to the last computed fit without recomputing it, unlike restoreToFit.
                scaleFactor = fitScale;
                translateX = 0;
                translateY = 0;
                clampTranslation();
                invalidate();
                return true;
            }
        });
    }

    // ========== 布局预计算 ==========
    private void calculateChildrenWidth() {
        int totalCount = employees.size() + (showManageNode ? 1 : 0);
        if (totalCount == 0) {
            childrenTotalWidth = 0;
            return;
        }
        // Example at density 2 with 3 employees plus the management card: 4·140 + 3·24 = 632 px.
        childrenTotalWidth = totalCount * childCardWidth
                + (totalCount - 1) * childSpacingH;
    }

    private void calculateContentSize() {
        int totalCount = employees.size() + (showManageNode ? 1 : 0);
        if (totalCount == 0) {
            contentWidth = rootCardWidth + chartPaddingH * 2;
            contentHeight = rootCardHeight + chartPaddingTop + chartPaddingBottom;
        } else {
            // Uses the wider of root card and child row plus side padding. Continuing the example:
            // height = 100 top + 88 root + 80 gap + 104 row + 30 bottom = 402 px.
            contentWidth = Math.max(rootCardWidth, childrenTotalWidth) + chartPaddingH * 2;
            contentHeight = rootCardHeight + verticalGap + childCardHeight + chartPaddingTop + chartPaddingBottom;
        }
    }

    /**
     * Takes whatever size the parent offers regardless of measure mode; the chart is fitted into
     * that box by scaling.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 自适应外部尺寸，内部缩放/平移控制视图窗口
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                             MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 轻量布局计算（只做简单数学，不做字符串操作）
        applyFitScale();
        clampTranslation();
    }

    // ========== 手势拦截 ==========
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        ViewParent parent = getParent();
        // The parent is kept from intercepting only when this view will use the motion: a
        // one-finger drag past slop while zoomed beyond fit, or any multi-finger or pinch
        // movement. At fit zoom, one-finger drags stay with the parent.
        if (parent != null) {
            boolean shouldDisallow = false;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    shouldDisallow = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!scaleDetector.isInProgress() && event.getPointerCount() <= 1) {
                        float dx = event.getX() - downX;
                        float dy = event.getY() - downY;
                        if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            if (scaleFactor > fitScale) shouldDisallow = true;
                        }
                    } else {
                        shouldDisallow = true;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    shouldDisallow = true;
                    break;
            }
            if (shouldDisallow) {
                parent.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }

        // 点击管理节点直接回调
        if (action == MotionEvent.ACTION_UP && showManageNode && manageCardRect != null && onManageClickListener != null) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                float base0x = calculateBaseOffsetX(scaleFactor) + translateX;
                float base0y = calculateBaseOffsetY(scaleFactor) + translateY;
                float x = event.getX() / scaleFactor - base0x;
                float y = event.getY() / scaleFactor - base0y;
                if (manageCardRect.contains(x, y)) { onManageClickListener.onManageClick(); return true; }
            }
        }

        scaleDetector.onTouchEvent(event);
        // The gesture detector is skipped during a pinch so finger motion does not also pan;
        // returning true keeps the whole gesture coming here.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Centres the content horizontally at scale s. Example: view 1080 px and content 692: at s 1
     * the offset is (1080 − 692)/2 = 194; at s 0.5 the visible width is 2160, so it is 734.
     */
    private float calculateBaseOffsetX(float s) {
        float visibleWidth = getWidth() / s;
        return (visibleWidth - contentWidth) / 2f;
    }

    private float calculateBaseOffsetY(float s) {
        // Zero vertical offset keeps the content top-aligned, with chartPaddingTop as the margin.
        return 0;
    }

    /**
     * Returns s unchanged if it fits. Otherwise it drops trailing characters one at a time and
     * returns the longest prefix that fits together with "…". If no non-empty prefix fits, only
     * the ellipsis is returned, even when the ellipsis alone is wider than maxWidth.
     */
    private String ellipsize(String s, Paint paint, float maxWidth) {
        float w = paint.measureText(s);
        if (w <= maxWidth) return s;
        String ell = "…";
        float ellW = paint.measureText(ell);
        int end = s.length() - 1;
        while (end > 0) {
            float wNow = paint.measureText(s, 0, end) + ellW;
            if (wNow <= maxWidth) return s.substring(0, end) + ell;
            end--;
        }
        return ell; // 极端窄时只显示省略号
    }

    /**
     * 先缩放再平移画布，在内容坐标系中绘制根节点、连接线和子节点。
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 没有内容时直接不绘制
        if (companyName.isEmpty() && employees.isEmpty()) return;

        // 在需要时执行一次性的适配缩放计算（第一帧时）
        if (pendingFit) applyFitScale();

        canvas.save();
        // 先应用缩放，再应用基于内容居中的基准偏移量和用户平移
        float base0x = calculateBaseOffsetX(scaleFactor);
        float base0y = calculateBaseOffsetY(scaleFactor);
        // Translating after scaling puts the offsets in content units, matching the tap inversion
        // in onTouchEvent.
        canvas.scale(scaleFactor, scaleFactor);
        canvas.translate(base0x + translateX, base0y + translateY);

        // 顶部根节点以内容水平居中
        float rootLeft = contentWidth / 2f - rootCardWidth / 2f;
        float rootTop = chartPaddingTop;
        RectF rootRect = new RectF(rootLeft, rootTop, rootLeft + rootCardWidth, rootTop + rootCardHeight);
        // 绘制根节点圆角矩形
        canvas.drawRoundRect(rootRect, rootCornerRadius, rootCornerRadius, rootCardPaint);
        drawHorizontalText(canvas, companyName, rootRect, rootTextPaint, rootCardWidth - cardPaddingH * 2);

        // 子节点（使用横向线；主线位于顶部，确保父子节点保持同一连接垂直线）
        int totalChildCount = employees.size() + (showManageNode ? 1 : 0);
        if (totalChildCount > 0) {
            float centerX = contentWidth / 2f;
            float horizontalY = rootRect.bottom + verticalGap / 2f; // 垂线终点，同时水平线的位置
            float childrenTopY = rootRect.bottom + verticalGap; // 子节点顶部
            // The row's left edge is half its width left of the content centre, which centres the
            // row under the root.
            float startX = centerX - childrenTotalWidth / 2f;

            // 绘制父节点到水平线的垂线
            canvas.drawLine(centerX, rootRect.bottom, centerX, horizontalY, linePaint);

            if (totalChildCount == 1) {
                // 单个 child：只绘制到子节点中心的垂线
                float childCenterX = startX + childCardWidth / 2f;
                canvas.drawLine(childCenterX, horizontalY, childCenterX, childrenTopY, linePaint);
            } else {
                // 多个 children：绘制水平线 + 子节点垂线
                canvas.drawLine(startX + childCardWidth / 2f, horizontalY,
                        startX + (childCardWidth + childSpacingH) * (totalChildCount - 1) + childCardWidth / 2f, horizontalY, linePaint);

                // 绘制从水平线到子节点的垂线
                for (int i = 0; i < totalChildCount; i++) {
                    float lineX = startX + i * (childCardWidth + childSpacingH) + childCardWidth / 2f;
                    canvas.drawLine(lineX, horizontalY, lineX, childrenTopY, linePaint);
                }
            }


            // 绘制子节点卡片和文本
            for (int i = 0; i < employees.size(); i++) {
                EmployeeData e = employees.get(i);
                // Uses the same slot formula as the connector loop, so each drop line lands on a
                // card centre.
                float left = startX + i * (childCardWidth + childSpacingH);
                RectF card = new RectF(left, childrenTopY, left + childCardWidth, childrenTopY + childCardHeight);
                canvas.drawRoundRect(card, childCornerRadius, childCornerRadius, childCardPaint);

                String name = e.name != null ? e.name : "";
                String actualRole = e.role != null ? e.role : "";

                // 文本准备（在 onDraw 中直接处理）
                float contentWidth = childCardWidth - cardPaddingH * 2;
                if (!TextUtils.isEmpty(actualRole)) {
                    // 有岗位：上下分行布局（姓名在上，岗位在下）
                    // 垂直居中并统一留白
                    Paint.FontMetrics metrics = childTextPaint.getFontMetrics();
                    float textHeight = metrics.descent - metrics.ascent;
                    float gap = 4 * density;

                    // 两行文本占用的总高度（包括间隙）
                    float totalHeight = textHeight * 2 + gap;
                    // 计算起始位置以垂直居中文本
                    float startY = card.centerY() - totalHeight / 2f - metrics.ascent;

                    // 绘制姓名（第一行）
                    String displayName = ellipsize(name, childTextPaint, contentWidth);
                    float nameY = startY;
                    // 计算居中的 x 位置
                    float cardCenterX = card.centerX();
                    canvas.drawText(displayName, cardCenterX, nameY, childTextPaint);

                    // 绘制岗位（第二行）- 使用不同颜色
                    String displayRole = ellipsize(actualRole, childTextPaint, contentWidth);
                    float roleY = nameY + textHeight + gap;
                    // The copy keeps the text size and centre alignment, and only its colour is
                    // changed for the role line.
                    Paint rolePnt = new Paint(childTextPaint);
                    rolePnt.setColor(Color.parseColor("#999999")); // 灰色
                    canvas.drawText(displayRole, cardCenterX, roleY, rolePnt);

                } else {
                    // 没有岗位：居中显示姓名
                    String displayName = ellipsize(name, childTextPaint, contentWidth);
                    drawHorizontalText(canvas, displayName, card, childTextPaint, contentWidth);
                }
            }

            // 绘制"员工管理"节点
            if (showManageNode) {
                // The management card takes slot employees.size(), the extra slot counted by
                // calculateChildrenWidth.
                float left = startX + employees.size() * (childCardWidth + childSpacingH);
                RectF manageCard = new RectF(left, childrenTopY, left + childCardWidth, childrenTopY + childCardHeight);
                // A copy is kept so that hit-testing uses the rectangle from the latest frame.
                manageCardRect = new RectF(manageCard); // 保存为内容坐标以供点击检测
                canvas.drawRoundRect(manageCard, childCornerRadius, childCornerRadius, manageCardPaint);

                // 水平居中"员工管理"文本
                drawHorizontalText(canvas, "员工管理", manageCard, manageTextPaint, childCardWidth - cardPaddingH * 2);
            }
        }

        canvas.restore();
    }

    private void drawHorizontalText(Canvas canvas, String text, RectF rect, Paint paint, float maxWidth) {
        // 在矩形内居中绘制，必要时用省略号裁剪
        if (text == null || text.isEmpty()) return;
        String disp = ellipsize(text, paint, maxWidth);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting half of ascent + descent from the centre centres the glyph box vertically.
        // Example: ascent −22 and descent 6 put the baseline 8 px below the centre.
        float y = rect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(disp, rect.centerX(), y, paint);
    }

    // ========== 公开 API ==========
    /**
     * 设置组织架构图数据并预计算布局尺寸。
     */
    public void setData(String company, List<EmployeeData> employeeList) {
        this.companyName = company != null ? company : "";
        // Null inputs become empty values. The list is kept by reference, and card counts and
        // widths are computed only here and in setOnManageClickListener.
        this.employees = employeeList != null ? employeeList : new ArrayList<>();

        // 准备 autoFit：视图尺寸已知时执行一次性的适配缩放
        pendingFit = true;
        translateX = 0; translateY = 0;
        // Placeholder zoom until a fit can be computed from a real view size.
        scaleFactor = 0.5f; // 在适应之前存在合理的初始值

        // 根节点卡片动态宽度
        float rootTextWidth = rootTextPaint.measureText(companyName);
        // Example at density 2 with 300 px of text: 300 + 32 + 20 = 352 px, above the 200 px
        // minimum.
        rootCardWidth = Math.max(rootCardMinWidth, rootTextWidth + cardPaddingH * 2 + 10 * density);

        // 预计算子节点居中布局数据
        calculateChildrenWidth();

        // 预计算内容尺寸
        calculateContentSize();

        // 如果视图已经布局完成，立即执行 fit；否则在第一次预绘制回调时执行
        if (getWidth() > 0 && getHeight() > 0) {
            applyFitScale();
        } else {
            // The listener removes itself on its first call, so it runs once. It fits only if no
            // fit has happened yet and the view has a size by then.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    if (pendingFit && getWidth() > 0 && getHeight() > 0) {
                        applyFitScale();
                        clampTranslation();
                    }
                    return true;
                }
            });
        }

        requestLayout();
        invalidate();
    }

    public void setOnManageClickListener(OnManageClickListener listener) {
        this.onManageClickListener = listener;
        // Any call, even with a null listener, turns the card on; the tap callback still needs a
        // non-null listener.
        this.showManageNode = true;
        // 添加"员工管理"节点后重新计算子节点宽度和内容大小
        calculateChildrenWidth();
        calculateContentSize();
        if (getWidth() > 0 && getHeight() > 0) {
            // Forcing a pending fit resets zoom and pan, because the content grew by one card.
            pendingFit = true;
            applyFitScale();
        }
        invalidate();
    }

    /**
     * Lets the content move at most its own size left or up, and at most one visible width or
     * height right or down, in content units. Example: content 692 and view 1080 at scale 1 give
     * translateX in [−692, 1080].
     */
    private void clampTranslation() {
        if (getWidth() <= 0 || getHeight() <= 0 || contentWidth <= 0 || contentHeight <= 0) return;
        float visW = getWidth() / scaleFactor;
        float visH = getHeight() / scaleFactor;
        // 允许一定的平移范围
        translateX = Math.max(-contentWidth, Math.min(translateX, visW));
        translateY = Math.max(-contentHeight, Math.min(translateY, visH));
    }

    private void applyFitScale() {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        if (contentWidth <= 0 || contentHeight <= 0) return;

        // 计算缩放系数以适应视图窗口
        float fitW = getWidth() / contentWidth;
        float fitH = getHeight() / contentHeight;
        // The smaller ratio makes the whole chart fit, then it is capped at 1 and floored at 0.1.
        // Example: view 1080×600 and content 692×402 give ratios 1.56 and 1.49, capped to 1.0.
        fitScale = Math.min(fitW, fitH);

        // 最大缩放比例为 1.0，最小为 0.1
        fitScale = Math.min(fitScale, 1f);
        fitScale = Math.max(fitScale, 0.1f);

        minScale = fitScale;

        // Outside a pending fit, the user's current zoom and pan are kept.
        if (pendingFit) {
            scaleFactor = fitScale;
            translateX = 0;
            translateY = 0;
            pendingFit = false;
        }
    }

    public void restoreToFit() {
        // Recomputes the fit for the current sizes and applies it whether or not a fit was
        // pending, clearing the pan.
        applyFitScale();
        pendingFit = false;
        scaleFactor = fitScale;
        translateX = 0;
        translateY = 0;
        clampTranslation();
        invalidate();
    }
}
