/*
 * A vertical picker wheel that shows ZiDianEntity records as rows of text, lets the user drag,
 * fling or tap it, and settles one record in the centre slot. One scroll offset, moveDistance,
 * drives layout: findItemsToShow maps it onto a small array of visible slots, and onDraw paints
 * those slots between two divider lines under faded masks. Drags change the offset on the UI
 * thread, while flings and slowMove's easing run on a background HandlerThread started on attach,
 * stepping the offset every 10 ms and ending with noEmpty snapping a row into the centre. The slot
 * array doubles as the lock both threads take around offset changes and layout, and listener
 * callbacks are posted back to the main thread.
 */
package com.norvotec.jd831.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.ZiDianEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;

public class WheelZDView extends View {

    /**
     * Callbacks run on the main thread. selecting is posted on each layout pass with the row in
     * the middle slot, and endSelect is posted once a row has been snapped into the centre; each
     * gets the row's index in the data list and its entity.
     */
    public interface OnSelectListener {
        void endSelect(int id, ZiDianEntity text);

        void selecting(int id, ZiDianEntity text);
    }

    /**
     * Runs the fling on the worker thread's looper. REFRESH advances one step and reschedules
     * itself, END hands off to slowMove, and INTERRUPTED drops the fling when a touch or a list
     * bound stops it.
     */
    public class GoOnHandler extends Handler {
        public GoOnHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            // temp keeps the distance covered before this message, so each step moves only by the
            // change since the last one.
            int temp = goOnDistance;
            switch (msg.what) {
                case GO_ON_MOVE_REFRESH:
                    showTime++;
                    // The distance follows the decelerating curve over SHOWTIME steps, so early
                    // steps are long and late ones short. Example: with goOnLimit 250, step 100 of
                    // 200 has covered 0.9375 of the limit, about 234 px.
                    goOnDistance = (int) (goonInterpolator.getInterpolation((float) showTime / SHOWTIME) * goOnLimit);
                    // goOnMove carries the fling direction, and the step is made positive for a
                    // downward fling. actionThreadMove subtracts it from moveDistance, so the rows
                    // travel the same way the finger did.
                    actionThreadMove(goOnMove > 0 ? goOnDistance - temp : (goOnDistance - temp) * -1);
                    // The fling stops at SHOWTIME steps, when a touch has cleared isGoOnMove, or
                    // when a step after the first fifth (40 steps) moves less than slowMoveSpeed,
                    // the pace slowMove then continues at.
                    if (showTime < SHOWTIME && isGoOnMove && (showTime < SHOWTIME / 5 || (Math.abs(temp - goOnDistance) >= slowMoveSpeed))) {
                        sendEmptyMessageDelayed(GO_ON_MOVE_REFRESH, GO_ON_REFRESH_INTERVAL_MILLIS);
                    } else {
                        isGoOnMove = false;
                        sendEmptyMessage(GO_ON_MOVE_END);
                    }
                    break;
                case GO_ON_MOVE_END:
                    // The fling's sign is passed on so the easing scan looks for a row on the side
                    // the fling was heading. The resets let the next fling start from zero.
                    slowMove(goOnMove > 0 ? slowMoveSpeed : slowMoveSpeed * -1);
                    isScrolling = false;
                    isGoOnMove = false;
                    goOnDistance = 0;
                    goOnLimit = 0;
                    break;
                case GO_ON_MOVE_INTERRUPTED:
                    synchronized (toShowItems) {
                        // Clears the fling state and re-lays out under the slot lock, keeping the
                        // offset reached so far, then asks the UI thread to redraw.
                        moveDistance += (goOnMove > 0 ? goOnDistance - temp : (goOnDistance - temp) * -1);
                        goOnDistance = 0;
                        goOnLimit = 0;
                        isScrolling = false;
                        isGoOnMove = false;
                        findItemsToShow();
                    }
                    postInvalidate();
                    break;
            }
        }
    }

    /**
     * One row of the wheel. y is its fixed top in the full list (index times unitHeight) and move
     * is the offset findItemsToShow gives it, so y + move is where it is drawn in the view. Each
     * row caches its own paint, text bounds and ellipsized text.
     */
    public class ItemObject {
        /**
         * Index of the entity in the data list; this is the id reported to the listener.
         */
        int id = 0;
        private ZiDianEntity area;
        private TextPaint textPaint;
        private Rect textRect;
        private String itemText = "";
        private String labelText = "";
        /**
         * 坐标x，固定为0
         */
        int x = 0;
        int y = 0;
        int move = 0;
        private boolean shouldRefreshTextPaint = true;

        /**
         * True while the row's top lies strictly within one unitHeight of the centre slot's top.
         * Example: 7 rows of 50 give a centre top of 150, so tops from 101 to 199 qualify.
         */
        public synchronized boolean couldSelected() {
            return !((y + move) <= itemNumber / 2 * unitHeight - unitHeight) && !((y + move) >= itemNumber / 2 * unitHeight
                    + unitHeight);
        }

        public void drawSelf(Canvas canvas, int width) {
            if (!isInView()) {
                return;
            }

            if (textPaint == null) {
                textPaint = new TextPaint();
                textPaint.setAntiAlias(true);
            }

            if (textRect == null) {
                textRect = new Rect();
            }

            // Rows near the centre grow from normalFont toward selectedFont as they approach it.
            // Example: fonts 14 and 22 with unitHeight 50 give a row 25 px off centre 14 + 8 × 0.5
            // = 18.
            if(couldSelected()){
                textPaint.setColor(selectedColor);

                float ltsm = moveToSelected();
                ltsm = ltsm>0?ltsm:ltsm*-1;
                float textSize = normalFont + (selectedFont - normalFont) * (1 - ltsm / unitHeight);
                textPaint.setTextSize(textSize);

            }else{
                textPaint.setColor(normalColor);
                textPaint.setTextSize(normalFont);
            }

            // When a row is shorter than either font, the size is capped to unitHeight less twice
            // the divider width, overriding the sizes set above.
            if(unitHeight<Math.max(selectedFont,normalFont)){
                textPaint.setTextSize(unitHeight-2*lineHeight);
            }

            // The label is ellipsized to the view width and measured. With equal fonts the size
            // never changes, so this runs once per label; otherwise it runs on every draw because
            // the size changes as the row moves.
            if (shouldRefreshTextPaint) {
                itemText = (String) TextUtils.ellipsize(labelText, textPaint, width, TextUtils.TruncateAt.END);
                textPaint.getTextBounds(itemText, 0, itemText.length(), textRect);
                shouldRefreshTextPaint = (selectedFont != normalFont);
            }

            // Centres the measured text horizontally in controlWidth and puts its baseline half
            // the text height below the row's middle.
            canvas.drawText(itemText, x + (controlWidth / 2.0f) - (this.textRect.width() / 2.0f), y + move + unitHeight / 2.0f
                    + this.textRect.height() / 2.0f, textPaint);

        }

        public String getItemText() {
            return itemText;
        }


        public ZiDianEntity getWork() {
            return area;
        }

        /**
         * A row is drawn only if its unitHeight band touches or overlaps 0..controlHeight.
         */
        public synchronized boolean isInView() {
            return !((y + move) > controlHeight)
                    && !(((float) y + move + unitHeight) < 0);
        }

        public synchronized void move(int move) {
            this.move = move;
        }

        /**
         * @return 移动到选中位置所需的距离
         */
        public synchronized float moveToSelected() {
            // Positive when the row sits above the centre slot. Subtracting this from
            // moveDistance, as defaultMove does, brings the row's top exactly onto the centre
            // slot's top.
            return (controlHeight / 2.0f - unitHeight / 2.0f) - (y + move);
        }

        /**
         * Stricter than couldSelected: the top must be within half a row of the centre, narrowed
         * by half the text height at each end. Example: centre top 150, unitHeight 50 and text 20
         * px high give 135..165. Returns false until the row has been drawn once, since drawSelf
         * creates textRect.
         */
        public synchronized boolean selected() {
            if (textRect == null) {
                return false;
            }
            boolean selectedItem = (y + move) >= itemNumber / 2 * unitHeight
                    - unitHeight / 2.0f
                    + textRect.height() / 2.0f
                    && (y + move) <= itemNumber / 2 * unitHeight
                    + unitHeight / 2.0f - textRect.height() / 2.0f;
            return selectedItem;
        }

        /**
         * Sets both the shown text and the label used for ellipsizing, and makes the next draw
         * measure them again.
         */
        public void setItemText(String itemText) {
            this.shouldRefreshTextPaint = true;
            this.itemText = itemText;
            this.labelText = itemText;
        }

        public void setWork(ZiDianEntity area) {
            this.area = area;
        }

        private ItemObject() {
        }
    }

    private static final String TAG = "WheelView";

    /**
     * Tap tolerance in dp, turned into px by density in init.
     */
    private static final int CLICK_DISTANCE = 2;

    /**
     * Delay in ms between fling steps and between slowMove steps.
     */
    private static final int GO_ON_REFRESH_INTERVAL_MILLIS = 10;

    /**
     * Message codes handled by GoOnHandler.
     */
    private static final int GO_ON_MOVE_REFRESH = 10010;

    private static final int GO_ON_MOVE_END = 10011;

    private static final int GO_ON_MOVE_INTERRUPTED = 10012;

    /**
     * Maximum number of fling steps; at 10 ms a step a fling lasts about 2 s at most, plus handler
     * delays.
     */
    private static final int SHOWTIME = 200;

    /**
     * slowMove step in dp, turned into px by density in init.
     */
    private static final int SLOW_MOVE_SPEED = 1;

    /**
     * Row asked for by the last setDefault call; it is applied again when a height change rebuilds
     * the rows while nothing is selected.
     */
    private int defaultIndex;
    /**
     * Worker thread and its handler for flings and easing; created on attach, quit and nulled on
     * detach.
     */
    private HandlerThread moveHandlerThread;

    private Handler moveHandler;

    /**
     * Set on touch down and cleared when a release is handled without a fling, or when a fling
     * ends or is interrupted; a touch down while it is set stops the running fling.
     */
    private boolean isScrolling = false;

    /**
     * Visible slots, itemNumber + 2 long so rows partly shown at the top and bottom are covered;
     * an entry is null where a non-cyclic list has no row. The array object is also the lock both
     * threads take around offset changes and layout.
     */
    private ItemObject[] toShowItems;

    /**
     * Rows built from dataList, in the same order, by initData.
     */
    private ArrayList<ItemObject> itemList = new ArrayList<>();

    private ArrayList<ZiDianEntity> dataList = new ArrayList<>();

    /**
     * Scroll offset in px. After layout each row's top is its y minus moveDistance, so 0 puts row
     * 0 in the top row and larger values move the rows up. Cyclic mode keeps it within one list
     * length; otherwise findItemsToShow clamps it.
     */
    private int moveDistance;

    private OnSelectListener onSelectListener;

    /**
     * Y at touch down; the drag moves by the change since lastY, the Y of the previous event.
     */
    private int downY;
    private int lastY;

    /**
     * Down timestamp, used to tell a tap from a drag.
     */
    private long downTime = 0;

    /**
     * Main-looper handler that listener callbacks are posted through, because layout also runs on
     * the worker thread.
     */
    private Handler callbackHandler;

    /**
     * Fling thresholds from ViewConfiguration, in px per second.
     */
    private int mMinimumFlingVelocity;
    private int mMaximumFlingVelocity;
    private int slowMoveSpeed = SLOW_MOVE_SPEED;
    private int clickDistance = CLICK_DISTANCE;
    private int clickTimeout = 100;
    private int lineColor = 0xff000000;
    /**
     * Divider stroke width, also how far each divider is moved inward from the centre slot's
     * edges.
     */
    private float lineHeight = 2;
    private float normalFont = 14;
    private float selectedFont = 22;
    private float unitHeight = 50;
    private int itemNumber = 7;
    private int normalColor = 0xff000000;
    private int selectedColor = 0xffff0000;
    private boolean isEnable = true;
    /**
     * When false, noEmpty neither snaps a row nor posts endSelect.
     */
    private boolean noEmpty = true;
    private boolean isCyclic = true;

    /**
     * Cyclic mode actually in effect; isCyclic only holds what was asked for.
     */
    private boolean _isCyclic = true;

    /**
     * Set while initData rebuilds the rows; drawList draws nothing then.
     */
    private boolean isClearing = false;

    private VelocityTracker mVelocityTracker;

    /**
     * Height at the last measure that rebuilt the rows; a change of more than 0.1 px triggers
     * another rebuild.
     */
    private float lastMeasuredHeight;

    /**
     * Cyclic wrapping needs at least one distinct row per slot (itemNumber + 2), because
     * findItemsToShow wraps a position back only once. Shorter lists fall back to non-cyclic; for
     * example, 7 visible rows need 9 entries.
     */
    private void _setIsCyclic(boolean isCyclic) {
        if (dataList.size() < itemNumber + 2) {
            _isCyclic = false;
        } else {
            _isCyclic = isCyclic;
        }
    }

    private void actionMove(int move) {
        // Used from the UI thread, hence invalidate. Any exception from the layout pass is dropped
        // and that frame is skipped. The move and the layout hold the items' lock, as the worker
        // thread's do, so a drag during a snap loses neither's steps.
        try {
            synchronized (toShowItems) {
                moveDistance -= move;
                findItemsToShow();
            }
            invalidate();
        } catch (Exception e) {

        }
    }

    /**
     * Worker-thread counterpart of actionMove: the same move under the slot lock, with
     * postInvalidate, since invalidate belongs on the UI thread.
     */
    private void actionThreadMove(int move) {
        try {
            synchronized (toShowItems) {
                moveDistance -= move;
                findItemsToShow();
            }
            postInvalidate();
        } catch (Exception e) {

        }
    }

    /**
     * Moves by a distance without catching exceptions. setDefault and the snapping use it from
     * either thread, hence postInvalidate.
     */
    private void defaultMove(int move) {
        synchronized (toShowItems) {
            moveDistance -= move;
            findItemsToShow();
        }
        postInvalidate();
    }

    /**
     * Display density, used to turn the dp constants into px.
     */
    private float density = 1;

    /**
     * Draws the two dividers at the top and bottom edges of the centre slot. The paint is made on
     * first use, so it keeps the colour and width read in init.
     */
    private void drawLine(Canvas canvas) {
        if (linePaint == null) {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(lineHeight);
        }
        canvas.drawLine(0, (controlHeight/ 2.0f - unitHeight / 2.0f)+lineHeight, controlWidth, (controlHeight/ 2.0f - unitHeight / 2.0f)+lineHeight, linePaint);
        canvas.drawLine(0, (controlHeight/ 2.0f + unitHeight / 2.0f)-lineHeight, controlWidth, (controlHeight/ 2.0f + unitHeight / 2.0f)-lineHeight, linePaint);
    }

    /**
     * Holds both the view's monitor and the slot lock, so a layout on the worker thread cannot
     * change the slots mid-draw.
     */
    private synchronized void drawList(Canvas canvas) {
        if(isClearing)return;
        synchronized (toShowItems) {
            for (ItemObject item : toShowItems) {
                if (item != null){
                    item.drawSelf(canvas, getMeasuredWidth());
                }
            }
        }
    }

    /**
     * Fades the top and bottom itemNumber / 2 rows with a white gradient, opaque at the edges and
     * partly transparent toward the centre slot; onDraw paints it after the rows so it covers
     * them.
     */
    private void drawMask(Canvas canvas) {
        LinearGradient upMask = new LinearGradient(0, 0, 0, itemNumber / 2 * unitHeight, 0xffffffff, 0xc0ffffff, Shader.TileMode.MIRROR);
        Paint upMaskPaint = new Paint();
        upMaskPaint.setShader(upMask);
        canvas.drawRect(0, 0, controlWidth, itemNumber / 2 * unitHeight, upMaskPaint);
        LinearGradient bottomMask = new LinearGradient(0, controlHeight - itemNumber / 2 * unitHeight, 0, controlHeight, 0xc0ffffff,
                0xffffffff, Shader.TileMode.MIRROR);
        Paint bottomMaskPaint = new Paint();
        bottomMaskPaint.setShader(bottomMask);
        canvas.drawRect(0, controlHeight-itemNumber / 2 * unitHeight, controlWidth, controlHeight, bottomMaskPaint);
    }

    /**
     * Lays out the visible slots from moveDistance, then posts a selecting callback. Each slot i
     * gets its top at i × unitHeight − firstItemDrawY, where firstItemDrawY is how far the offset
     * has run into the current row; the two branches differ only in which row fills each slot.
     */
    private void findItemsToShow() {
        if (_isCyclic) {
            if (moveDistance > unitHeight * itemList.size()) {
                // Wraps the offset into one list length. Example: 10 rows of 50 span 500, so 620
                // becomes 120 and −30 becomes 470.
                moveDistance = moveDistance % ((int) unitHeight * itemList.size());
            } else if (moveDistance < 0) {
                moveDistance = moveDistance % ((int) unitHeight * itemList.size()) + ((int) unitHeight * itemList.size());
            }
            // 计算first Item在ItemList中的位置
            float firstItemY = moveDistance + itemList.get(0).y;
            int firstItemPosition = (int) Math.abs(firstItemY / unitHeight);
            // 计算第一个要画（从屏幕上方开始画）的item在画布中的绝对y值。
            int firstItemDrawY = (int) (firstItemY - firstItemPosition * unitHeight);
            synchronized (toShowItems) {
                for (int i = 0; i < toShowItems.length; i++) {
                    // A position past the end wraps back to the list's start once; _setIsCyclic
                    // makes sure one wrap is enough.
                    int position = firstItemPosition + i;
                    if (position < 0) {
                        position += itemList.size();
                    } else if (position >= itemList.size()) {
                        position -= itemList.size();
                    }
                    // The modulo in the offset below gives a wrapped row the same slot top as an
                    // unwrapped one, so the slots stay contiguous across the list's end.
                    toShowItems[i] = itemList.get(position);
                    // 设置item相对自身位置的偏移量
                    toShowItems[i].move((int) (unitHeight * ((i - position) % itemList.size())) - firstItemDrawY);
                }
            }
        } else {
            //以 非循环 的方式画当前的列表

            if (!itemList.isEmpty() && moveDistance  > unitHeight * itemList.size() - itemNumber/2 * unitHeight -unitHeight) {
                // Clamps so the first and last items can just reach the centre slot. Example: 20
                // items, 7 rows of 50: the range is -150..800. Hitting either bound stops a
                // running fling; with none running, the worker thread is left alone, as its
                // update of moveDistance would race this one.
                moveDistance = (int)(unitHeight * itemList.size() - itemNumber/2 * unitHeight -unitHeight);
                if (moveHandler != null && isGoOnMove) {
                    moveHandler.removeMessages(GO_ON_MOVE_REFRESH);
                    moveHandler.sendEmptyMessage(GO_ON_MOVE_INTERRUPTED);
                }
            } else if (moveDistance < -itemNumber/2 * unitHeight) {
                moveDistance = (int)(-itemNumber/2 * unitHeight);
                if (moveHandler != null && isGoOnMove) {
                    moveHandler.removeMessages(GO_ON_MOVE_REFRESH);
                    moveHandler.sendEmptyMessage(GO_ON_MOVE_INTERRUPTED);
                }
            }
            // With an empty list the slots are left as they were.
            float firstItemY = moveDistance;
            if (itemList != null && !itemList.isEmpty() && itemList.get(0) != null) {
                firstItemY += itemList.get(0).y;
                // Division truncates toward zero, so for a negative offset firstItemDrawY is zero
                // or negative and the slots shift down. Example: unitHeight 50 and moveDistance
                // −120 give position −2 and firstItemDrawY −20, so row 0 lands in slot 2 with top
                // 120.
                int firstItemPosition = (int) (firstItemY / unitHeight);
                // 计算第一个要画（从屏幕上方开始画）的item在画布中的绝对y值。
                int firstItemDrawY = (int) (firstItemY - firstItemPosition * unitHeight);
                synchronized (toShowItems) {
                    for (int i = 0; i < toShowItems.length; i++) {
                        int position = firstItemPosition + i;
                        // Slots whose position falls outside the list are emptied, leaving blank
                        // rows above the first entry and below the last.
                        if (position < 0) {
                            position = -1;
                        } else {
                            if (position >= itemList.size()) {
                                position = -1;
                            }
                        }
                        if (position == -1) {
                            toShowItems[i] = null;
                        } else {
                            toShowItems[i] = itemList.get(position);
                            toShowItems[i].move((int) (unitHeight * ((i - position))) - firstItemDrawY);
                        }
                    }
                }
            }
        }
        // The runnable reads slot itemNumber / 2 when it runs on the main thread, not when it is
        // posted, so it reports whichever row is in that slot then.
        if ((onSelectListener != null) && (toShowItems[itemNumber / 2] != null)) {
            // 运行在ui线程里，防止ui错乱
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    onSelectListener.selecting(toShowItems[itemNumber / 2].id,toShowItems[itemNumber / 2].getWork());
                }
            });
        }
    }

    /**
     * State of the running fling: goOnDistance is the distance covered so far, goOnLimit the total
     * it decelerates toward, and goOnMove the release velocity whose sign gives the direction.
     * Touches clear isGoOnMove to stop the step loop.
     */
    private int goOnDistance;
    int goOnLimit;
    private int goOnMove;
    private boolean isGoOnMove = false;

    /**
     * Restarts the step count and schedules the first step. A fling in the same direction as the
     * last one adds its limit to goOnLimit, which END and INTERRUPTED set back to zero; any other
     * replaces it.
     */
    private synchronized void goonMove(int power, long move) {
        showTime = 0;
        // Fling length is a tenth of the velocity. Example: 2500 px/s gives 250 px. A touch that
        // stops a fling also clears its limit, so a new fling travels its own length.
        int limit = Math.abs(power / 10);
        if (goOnMove * move > 0) {
            goOnLimit += limit;
        } else {
            goOnLimit = limit;
        }
        goOnMove = (int) move;
        isGoOnMove = true;
        moveHandler.sendEmptyMessage(GO_ON_MOVE_REFRESH);
    }

    /**
     * Reads the XML attributes by their index in the WheelView styleable, each into the field it
     * is assigned to, then derives the density-scaled speeds, the pre-measure height and the slot
     * array. unitHeight is truncated to whole pixels.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        unitHeight = (int) typedArray.getDimension(10, unitHeight);
        itemNumber = typedArray.getInt(2, itemNumber);
        normalFont = typedArray.getDimension(7, normalFont);
        selectedFont = typedArray.getDimension(9, selectedFont);
        normalColor = typedArray.getColor(6, normalColor);
        selectedColor = typedArray.getColor(8, selectedColor);
        lineColor = typedArray.getColor(3, lineColor);
        lineHeight = typedArray.getDimension(4, lineHeight);
        noEmpty = typedArray.getBoolean(5, true);
        isEnable = typedArray.getBoolean(1, true);
        isCyclic = typedArray.getBoolean(0, true);
        typedArray.recycle();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        slowMoveSpeed = (int) (SLOW_MOVE_SPEED * density);
        clickDistance = (int) (CLICK_DISTANCE * density);
        // Before measuring, the height is one unitHeight per visible row; onMeasure may replace
        // it.
        controlHeight = (float) itemNumber * unitHeight;
        toShowItems = new ItemObject[itemNumber + 2];
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // A tap must be released within the system tap timeout.
        clickTimeout = ViewConfiguration.getTapTimeout();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        callbackHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Rebuilds every row from dataList, stacking them unitHeight apart, so it has to run again
     * whenever unitHeight changes. The scroll offset is kept, and cyclic mode is re-checked for
     * the new list size.
     */
    private void initData() {
        isClearing = true;
        // Rebuilt under the items' lock, so a snap running on the worker thread never lays out a
        // half-built list.
        synchronized (toShowItems) {
            itemList.clear();
            for (int i = 0 ; i < dataList.size() ; i++) {
                ItemObject item = new ItemObject();
                item.id = i;
                // The row text is composed from the entity's fields through the StrUtils helpers;
                // it is also kept as the label drawSelf ellipsizes.
                String ltsj = StrUtils.getDev2(dataList.get(i).getKssj(),dataList.get(i).getKssj()+"至"+dataList.get(i).getJssj());
                item.setItemText(StrUtils.getDev(StrUtils.getDev(dataList.get(i).getMc(),dataList.get(i).getCkmc()),StrUtils.getDev(dataList.get(i).getBfCxMc(),StrUtils.getDev(dataList.get(i).getYhXm(),StrUtils.getDev(ltsj,dataList.get(i).getYwMc()+"("+dataList.get(i).getYwSl()+")")))));
                item.setWork(dataList.get(i));
                item.x = 0;
                item.y = (int) (i * unitHeight);
                itemList.add(item);
            }
        }
        isClearing = false;
        _setIsCyclic(isCyclic);
    }

    /**
     * Snaps a row into the centre and posts endSelect for it. A row already inside the selected
     * band wins; otherwise the slots are scanned from the top when move is positive and from the
     * bottom when not, taking the first that couldSelected. Nothing moves when the noEmpty
     * attribute is off or no row qualifies.
     */
    private void noEmpty(int move) {
        if (!noEmpty)
            return;
        synchronized (toShowItems) {
            findItemsToShow();
            for (ItemObject item : toShowItems) {
                if(item!=null && item.selected()) {
                    int distance = (int) item.moveToSelected();
                    onEndSelecting(item);
                    defaultMove(distance);
                    return;
                }
            }
            // Example with 7 rows of 50: if tops 120 and 170 both qualify, a downward move picks
            // the row at 120, which moves down 30 into the centre, and an upward move picks the
            // row at 170, which moves up 20.
            if (move > 0) {
                for (int i = 0; i < toShowItems.length; i++) {
                    if(toShowItems[i]!=null && toShowItems[i].couldSelected()) {
                        int distance = (int) toShowItems[i].moveToSelected();
                        onEndSelecting(toShowItems[i]);
                        defaultMove(distance);
                        return;
                    }
                }
            }else{
                for (int i = toShowItems.length-1; i>= 0; i--) {
                    if(toShowItems[i]!=null && toShowItems[i].couldSelected()) {
                        int distance = (int) toShowItems[i].moveToSelected();
                        onEndSelecting(toShowItems[i]);
                        defaultMove(distance);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 选中后运行
     */
    private void onEndSelecting(final ItemObject toShowItem) {
        // Posts endSelect to the main thread with the row's index and entity.
        if (onSelectListener != null) {
            // 运行在ui线程里，防止ui错乱
            callbackHandler.post(new Runnable() {

                @Override
                public void run() {
                    onSelectListener.endSelect(toShowItem.id, toShowItem.getWork());
                }
            });
        }
    }

    /**
     * Ease-out curve for flings; a factor of 2 gives 1 − (1 − t)^4.
     */
    Interpolator goonInterpolator = new DecelerateInterpolator(2);

    /**
     * Step counter of the current fling, running from 0 to SHOWTIME.
     */
    private int showTime = 0;

    /**
     * Queues an easing run on the worker thread. It takes the distance to the centre for the
     * selected row, or else for the first couldSelected row scanned in move's direction, closes it
     * slowMoveSpeed px every 10 ms with a shorter last step, and ends with noEmpty for the final
     * snap and endSelect. When detached nothing is queued.
     */
    private synchronized void slowMove(final int move) {
        if (moveHandler == null) return;
        moveHandler.post(new Runnable() {

            @Override
            public void run() {
                synchronized (toShowItems) {
                    findItemsToShow();
                }
                int selectedID = getSelected();
                int smallDistance = 0;
                if(selectedID!=-1){
                    // getSelected returns the row's index, which is also its place in itemList.
                    smallDistance = (int) itemList.get(selectedID).moveToSelected();

                }else {
                    synchronized (toShowItems) {
                        if (move > 0) {
                            for (int i = 0; i < toShowItems.length; i++) {
                                if (toShowItems[i] != null && toShowItems[i].couldSelected()) {
                                    smallDistance = (int) toShowItems[i].moveToSelected();
                                    break;
                                }
                            }
                        } else {
                            for (int i = toShowItems.length - 1; i >= 0; i--) {
                                if (toShowItems[i] != null && toShowItems[i].couldSelected()) {
                                    smallDistance = (int) toShowItems[i].moveToSelected();
                                    break;
                                }
                            }
                        }
                    }
                }
                // A positive distance means the row is above the centre, so the offset shrinks and
                // the rows move down.
                boolean isSpeedMinus = smallDistance > 0;
                smallDistance = smallDistance > 0 ? smallDistance : smallDistance * -1;
                // The step is at least 1 px, so the loop ends even when density scaling gave 0.
                int width = Math.max(1, slowMoveSpeed);
                int distance = (int) smallDistance;
                // Example: 7 px at a step of 3 moves 3, then 3, then the overshoot branch moves
                // the remaining 1.
                for (; distance != 0; ) {
                    distance -= width;
                    if (distance < 0) {
                        synchronized (toShowItems) {
                            moveDistance -= (distance + width) * (isSpeedMinus ? 1 : -1);
                            findItemsToShow();
                        }
                        postInvalidate();
                        // Sleeping the worker thread paces the easing; fling messages queued
                        // behind this run wait until it is done.
                        try {
                            Thread.sleep(GO_ON_REFRESH_INTERVAL_MILLIS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    } else {

                        synchronized (toShowItems) {
                            moveDistance -= width * (isSpeedMinus ? 1 : -1);
                            findItemsToShow();
                        }
                        postInvalidate();
                        try {
                            Thread.sleep(GO_ON_REFRESH_INTERVAL_MILLIS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // noEmpty scans in the same direction, so it settles on the row this loop was
                // easing in.
                noEmpty(move);
            }
        });

    }

    /**
     * Each constructor reads the attributes and builds the row list from the still empty dataList;
     * rows appear after setData or refreshData.
     */
    public WheelZDView(Context context) {
        super(context);
        init(context, null);
        initData();
    }

    public WheelZDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        initData();
    }

    public WheelZDView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initData();
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public String getItemText(int position) {
        if (itemList == null) {
            return "";
        }
        // Once the row has been drawn this is the ellipsized text, not the full label.
        return itemList.get(position).getItemText();
    }

    public int getListSize() {
        if (itemList == null) {
            return 0;
        }
        return itemList.size();
    }

    /**
     * Only rows in the current slots are checked, and only against the stricter selected band, so
     * this returns −1 while the wheel rests between rows or before the rows have been drawn.
     */
    public int getSelected() {
        synchronized (toShowItems) {
            for (ItemObject item : toShowItems) {
                if(item!=null && item.selected()) {
                    return item.id;
                }
            }
        }
        return -1;
    }

    /**
     * Same search as getSelected; returns an empty string when no row is in the band.
     */
    public String getSelectedText() {
        synchronized (toShowItems) {
            for (ItemObject item : toShowItems) {
                if(item!=null && item.selected()) {
                    return item.getItemText();
                }
            }
        }
        return "";
    }

    /**
     * Same search as getSelected; returns null when no row is in the band.
     */
    public ZiDianEntity getWork() {
        synchronized (toShowItems) {
            for (ItemObject item : toShowItems) {
                if(item!=null && item.selected()) {
                    return item.getWork();
                }
            }
        }
        return null;
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * 是否正在滚动
     */
    public boolean isScrolling() {
        return isScrolling;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new worker thread starts on each attach, at minimum priority; flings and easing run on
        // it.
        moveHandlerThread = new HandlerThread("goOnHandlerThread");
        moveHandlerThread.setPriority(Thread.MIN_PRIORITY);
        moveHandlerThread.start();
        moveHandler = new GoOnHandler(moveHandlerThread.getLooper());

    }

    @Override
    public void onDetachedFromWindow() {
        // Drops queued fling and easing work, stops the looper and nulls the handler, which
        // slowMove, touch down and the bound checks look at before using it.
        if(moveHandler != null) {
            moveHandler.removeCallbacksAndMessages(null);
        }
        if(moveHandlerThread != null && moveHandlerThread.isAlive()) {
            moveHandlerThread.quit();
        }
        moveHandler = null;
        super.onDetachedFromWindow();
    }

    private float controlWidth, controlHeight;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is taken at each draw, before the rows use it to centre their text.
        controlWidth = this.getWidth();
        drawLine(canvas);
        drawList(canvas);
        drawMask(canvas);
    }

    private Paint linePaint;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST only shrinks the wheel, EXACTLY takes the given height, and otherwise the height
        // stays itemNumber × unitHeight. Either change recomputes unitHeight in whole pixels; for
        // example, EXACTLY 400 with 7 rows gives 57.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (size < controlHeight) {
                if (size != 0) {
                    controlHeight = size;
                    unitHeight = (int) (controlHeight / itemNumber);
                }
            }
        } else if (mode == MeasureSpec.EXACTLY) {
            controlHeight = MeasureSpec.getSize(heightMeasureSpec);
            unitHeight = (int) (controlHeight / itemNumber);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) controlHeight);
        // Row positions depend on unitHeight, so a new height rebuilds the rows and re-centres the
        // row that was selected before, or the default when none was.
        if(Math.abs(lastMeasuredHeight-controlHeight)>0.1){
            int selected = getSelected();
            initData();
            if(selected!=-1){
                setDefault(selected);
            }else{
                setDefault(defaultIndex);
            }
            lastMeasuredHeight = controlHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel still returns true, so it keeps consuming touches without moving.
        if (!isEnable) return true;
        if(mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        int Y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A touch during a fling stops it: the pending step is removed and the interrupt
                // message clears the fling state on the worker thread.
                if (isScrolling) {
                    isGoOnMove = false;
                    if (moveHandler != null) {
                        moveHandler.removeMessages(GO_ON_MOVE_REFRESH);
                        moveHandler.sendEmptyMessage(GO_ON_MOVE_INTERRUPTED);
                    }
                }
                isScrolling = true;
                downY = (int) event.getY();
                lastY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Clearing isGoOnMove also ends any fling step loop still running.
                isGoOnMove = false;
                isScrolling = true;
                actionMove(Y - lastY);
                lastY = Y;
                break;
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - downTime;
                final VelocityTracker velocityTracker = mVelocityTracker;
                // Velocity in px per second, capped at the system maximum; above the system
                // minimum the release becomes a fling.
                velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                int velocityY = (int)velocityTracker.getYVelocity();

                boolean yGoOn = Math.abs(velocityY) > mMinimumFlingVelocity;
                if (yGoOn) {
                    goonMove(velocityY, velocityY);
                } else {
                    // A tap moves at most clickDistance px within the tap timeout. Tapping the
                    // upper rows nudges the wheel down a third of a row and lets slowMove settle:
                    // with unitHeight 50 and 20 px text, the centred row's top goes from 150 to
                    // 166, outside 135..165, so the downward scan picks the row above at 116 and
                    // eases it 34 px in. Lower rows mirror this; a centre tap just snaps.
                    if (Math.abs(Y - downY) <= clickDistance && time <= clickTimeout) {
                        if (downY < itemNumber / 2 * unitHeight && downY > 0) {
                            actionMove((int)(unitHeight/3.0f));
                            slowMove( (int)unitHeight/3);
                        } else if (downY > controlHeight - itemNumber / 2 * unitHeight && downY<controlHeight) {
                            actionMove(-(int)(unitHeight/3.0f));
                            slowMove( -(int)unitHeight/3);
                        } else {
                            noEmpty(Y - downY);
                        }
                    } else {
                        // A slow release eases a row into the centre, with the drag direction
                        // choosing between two candidate rows.
                        slowMove(Y - downY);
                    }
                    isScrolling = false;
                }
                // The tracker is recycled on each release and obtained again on the next touch.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * 重置刷新数据
     */
    public void refreshData(ArrayList<ZiDianEntity> data) {
        // Unlike setData alone, this lays out and redraws at once; the scroll offset is kept.
        setData(data);
        findItemsToShow();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        _setIsCyclic(isCyclic);
    }

    public void setData(ArrayList<ZiDianEntity> data) {
        // The caller's list is stored as given and the rows are rebuilt from it; the offset and
        // selection are not reset.
        dataList = data;
        initData();
    }

    /***
     * 设置默认选择项
     */
    public void setDefault(int position) {
        // The index is stored even when out of range, so a later rebuild in onMeasure tries it
        // again.
        defaultIndex = position;
        if (position > itemList.size() - 1) { return; } // 如果设置的位置大于列表的长度，直接返回不处理
        moveDistance = 0;
        // Zeroing every row's move matters for rows outside the slots, which findItemsToShow does
        // not touch, so their moveToSelected depends on y alone. Example: with 7 rows of 50,
        // position 10 has its top at 500, and moveDistance ends at 350.
        for (ItemObject item : itemList) {
            item.move = 0;
        }
        findItemsToShow();
        // No endSelect is posted here; only the layout's selecting callback fires.
        defaultMove((int) itemList.get(position).moveToSelected());
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setItemNumber(int itemNumber) {
        // unitHeight is kept, so the height is the new row count times the current unitHeight
        // until the next measure.
        this.itemNumber = itemNumber;
        controlHeight = (float) itemNumber * unitHeight;
        toShowItems = new ItemObject[itemNumber + 2];
        // Re-measures. Clearing lastMeasuredHeight makes the next measure rebuild the items.
        lastMeasuredHeight = 0;
        requestLayout();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

}
