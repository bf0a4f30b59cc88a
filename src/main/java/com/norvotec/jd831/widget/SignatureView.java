/*
 * Captures a finger-drawn signature: touch events build a smoothed Path that onDraw shows live,
 * and when the finger lifts the path is stamped into an off-screen ARGB bitmap that holds all
 * finished strokes. The bitmap is created lazily from the view size, rescaled when the size
 * changes, and wiped by clear. An optional row of square cells with faint letters of a name is
 * painted under the ink as a tracing guide. Export crops the bitmap to the inked area plus a
 * margin, flattens it onto white, and can write it as a PNG file.
 */
package com.norvotec.jd831.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.norvotec.jd831.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * @describe: 签名画板
 */
public class SignatureView extends View {

    /**
     * Only textPaint is used when drawing; its size is set on each draw in drawGridAndText.
     */
    private Paint gridPaint, dashedGridPaint, textPaint;
    /**
     * Each character gets one square cell; null or empty draws nothing.
     */
    private String nameToTrace;
    /**
     * Holds every committed stroke and is the only source for export; null until the view has a
     * positive size, or after an allocation fails.
     */
    private Bitmap cachebBitmap;
    /**
     * Always replaced or nulled together with cachebBitmap, so it draws into the current bitmap.
     */
    private Canvas cacheCanvas;
    private final Paint mGesturePaint = new Paint();//画笔
    /**
     * Stroke in progress: reset on down, and reset again after it is committed on up.
     */
    private final Path mPath = new Path();
    private Context mContext;
    /**
     * Last accepted touch point; it is the control point of the next quadratic segment.
     */
    private float mX, mY;
    private Touch touch;
    /**
     * Set by any move event; cleared by clear, by a failed resize, and by a resize that had no
     * earlier bitmap.
     */
    private boolean isTouched = false;
    private int mPaintWidth = 10;
    private int mPenColor = Color.BLACK;
    /**
     * Re-applied as the view background whenever the bitmap is created or cleared; it is never
     * drawn into the bitmap, so exports use white instead.
     */
    private int mBackColor = Color.parseColor("#F8F9FE");
    private int mCurrentBackgroundColor = mBackColor;
    private boolean showBackgroundText = false;

    /**
     * OnTouch(true) is sent for every event the view receives, even before the bitmap check;
     * OnTouch(false) follows on each move.
     */
    public interface Touch{
        void OnTouch(boolean isFirst);
    }

    public void setTouch(Touch touch){
        this.touch = touch;
    }

    public Touch getTouch() {
        return touch;
    }

    public SignatureView(Context context) {
        super(context);
        init(context);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns false when no bitmap can be made, for example before layout, so the rest of that
     * gesture is not delivered here. Down starts a path, move extends it, and up stamps it into
     * the cache. Every handled event then invalidates so the live path is redrawn.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(touch != null) {
            touch.OnTouch(true);
        }

        ensureBitmapInitialized();
        if (cachebBitmap == null || cacheCanvas == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                isTouched = true;
                if(touch != null) {
                    touch.OnTouch(false);
                }
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                // The stroke is committed only on up. If the draw throws, a new bitmap is
                // attempted and this stroke is lost when the path is reset below.
                if (cacheCanvas != null && !cachebBitmap.isRecycled()) {
                    try {
                        cacheCanvas.drawPath(mPath, mGesturePaint);
                    } catch (Exception e) {
                        ensureBitmapInitialized();
                    }
                }
                mPath.reset();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Does nothing while width or height is 0, and does nothing if a usable bitmap already exists.
     * A failed allocation leaves both fields null, which every caller checks. A new bitmap starts
     * transparent, so earlier ink is not restored.
     */
    private void ensureBitmapInitialized() {
        if (cachebBitmap == null || cachebBitmap.isRecycled()) {
            int width = getWidth();
            int height = getHeight();
            if (width > 0 && height > 0) {
                try {
                    cachebBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    cacheCanvas = new Canvas(cachebBitmap);
                    setBackgroundColor(mBackColor);
                } catch (OutOfMemoryError | IllegalArgumentException e) {
                    cachebBitmap = null;
                    cacheCanvas = null;
                }
            }
        }
    }

    private void touchDown(MotionEvent event) {
        mPath.reset();
        float x = event.getX();
        float y = event.getY();
        mX = x;
        mY = y;
        mPath.moveTo(x, y);
    }

    /**
     * Moves under 3 px on both axes are ignored, so jitter adds no segments. Each accepted move
     * adds a quadratic curve with the previous point as control and the midpoint as end, which
     * rounds corners. For example, previous (10,10) and new (20,14) add a curve ending at (15,12).
     */
    private void touchMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float previousX = mX;
        float previousY = mY;
        float dx = Math.abs(x - previousX);
        float dy = Math.abs(y - previousY);
        if (dx >= 3 || dy >= 3) {
            float cX = (x + previousX) / 2;
            float cY = (y + previousY) / 2;
            mPath.quadTo(previousX, previousY, cX, cY);
            mX = x;
            mY = y;
        }
    }

    /**
     * Lays out one square cell per character in a single centred row, with 5% padding on each
     * side. The cell size is the smaller of the width share and the padded height. For example,
     * width 1000, height 300 and 4 letters give min(900/4=225, 270)=225, startX 50, startY 37.5
     * and text size 180. Each glyph is centred in its cell from its measured bounds; subtracting
     * bounds.left cancels the glyph's left bearing.
     */
    private void drawGridAndText(Canvas canvas) {
        if (!showBackgroundText || nameToTrace == null || nameToTrace.isEmpty()) return;
        int textLength = nameToTrace.length();
        if (textLength == 0) return;

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float totalPadding = 0.05f * 2;
        float baseGridSize = viewWidth * (1f - totalPadding) / textLength;
        float maxGridSize = viewHeight * (1f - totalPadding);
        float gridSize = Math.min(baseGridSize, maxGridSize);
        float startX = (viewWidth - gridSize * textLength) / 2f;
        float startY = (viewHeight - gridSize) / 2f;
        textPaint.setTextSize(gridSize * 0.8f);

        for (int i = 0; i < textLength; i++) {
            String character = String.valueOf(nameToTrace.charAt(i));
            Rect bounds = new Rect();
            textPaint.getTextBounds(character, 0, 1, bounds);
            float textX = startX + i * gridSize + (gridSize - bounds.width()) / 2f;
            float textY = startY + (gridSize + bounds.height()) / 2f;
            canvas.drawText(character, textX - bounds.left, textY, textPaint);
        }
    }
    /**
     * Draw order sets the layering: trace letters first, then committed strokes, then the live
     * path on top. The letters go to the screen canvas, not the cache, so they never reach
     * getSignBitMap or save. If drawing the cache fails, it is replaced by an empty one and
     * committed ink is lost.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureBitmapInitialized();

        drawGridAndText(canvas);

        if (cachebBitmap != null && !cachebBitmap.isRecycled()) {
            try {
                canvas.drawBitmap(cachebBitmap, 0, 0, mGesturePaint);
            } catch (Exception e) {
                cachebBitmap = null;
                cacheCanvas = null;
                ensureBitmapInitialized();
            }
        }
        if (mPath != null) {
            canvas.drawPath(mPath, mGesturePaint);
        }
    }


    /**
     * Called by every constructor, so the pen width and colour fields apply from the first stroke.
     * It only configures paints; no bitmap exists yet.
     */
    public void init(Context context) {
        mContext = context;
        mGesturePaint.setAntiAlias(true);
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeWidth(mPaintWidth);//设置笔锋
        mGesturePaint.setColor(mPenColor);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(ContextCompat.getColor(context, R.color.color_e5e5e5)); // 浅灰色
        gridPaint.setStrokeWidth(2f);

        dashedGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedGridPaint.setStyle(Paint.Style.STROKE);
        dashedGridPaint.setColor(ContextCompat.getColor(context, R.color.color_e5e5e5)); // 浅灰色
        dashedGridPaint.setStrokeWidth(2f);
        // 设置虚线效果
        dashedGridPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#ECEEF2")); // 浅灰色
        textPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Keeps existing ink across a resize. A copy of the old cache is scaled uniformly to fit the
     * new size and centred. For example, old 400x200 into new 800x300 gives scale min(2,1.5)=1.5,
     * drawn at 600x300 with an x offset of 100. A zero size drops the cache. The copy is recycled
     * at the end once it has been used.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Bitmap oldBitmap = null;
        if (cachebBitmap != null && !cachebBitmap.isRecycled()) {
            oldBitmap = cachebBitmap.copy(cachebBitmap.getConfig(), false);
        }

        if (w > 0 && h > 0) {
            try {
                cachebBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                cacheCanvas = new Canvas(cachebBitmap);

                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    float scaleX = (float) w / oldBitmap.getWidth();
                    float scaleY = (float) h / oldBitmap.getHeight();
                    float scale = Math.min(scaleX, scaleY);

                    float translateX = (w - oldBitmap.getWidth() * scale) / 2;
                    float translateY = (h - oldBitmap.getHeight() * scale) / 2;

                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);
                    matrix.postTranslate(translateX, translateY);

                    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                    cacheCanvas.drawBitmap(oldBitmap, matrix, paint);
                }

                setBackgroundColor(mBackColor);

                if (oldBitmap == null) {
                    isTouched = false;
                }
            } catch (OutOfMemoryError e) {
                cachebBitmap = null;
                cacheCanvas = null;
                isTouched = false;
            }
        } else {
            cachebBitmap = null;
            cacheCanvas = null;
        }

        if (oldBitmap != null && !oldBitmap.isRecycled()) {
            oldBitmap.recycle();
        }
    }

    /**
     * Affects the live path and later strokes; committed ink keeps its colour because it is
     * already pixels in the cache.
     */
    public void setPenColor(int color) {
        mPenColor = color;
        mGesturePaint.setColor(color);
    }

    public void setPaintWidth(int width) {
        // Non-positive widths fall back to the default of 10.
        if (width <= 0) width = 10;
        mPaintWidth = width;
        mGesturePaint.setStrokeWidth(width);
    }

    /**
     * Also becomes the colour restored by clear and after resizes.
     */
    public void setBackColor(@ColorInt int color) {
        mBackColor = color;
        setBackgroundColor(color);
    }

    /**
     * Overridden so the colour last set on the view is recorded.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
        mCurrentBackgroundColor = color;
    }

    /**
     * True once a move has been seen since the last reset; a tap without movement leaves it false.
     */
    public boolean getTouched() {
        return isTouched;
    }

    public void setShowBackgroundText(boolean showText) {
        this.showBackgroundText = showText;
        invalidate();
    }

    public void setName(String name) {
        this.nameToTrace = name;
        invalidate();
    }

    /**
     * Erases committed ink by setting every cache pixel to transparent and restoring the
     * background. Does nothing when no bitmap can be made.
     */
    public void clear() {
        ensureBitmapInitialized();
        if (cacheCanvas != null && cachebBitmap != null && !cachebBitmap.isRecycled()) {
            try {
                isTouched = false;
                cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                setBackgroundColor(mBackColor);
                invalidate();
            } catch (Exception e) {
                cachebBitmap = null;
                cacheCanvas = null;
                isTouched = false;
                ensureBitmapInitialized();
                invalidate();
            }
        }
    }

    /**
     * Writes the whole cache, uncropped, on white.
     */
    public void save(String path) throws IOException {
        save(path, false, 0);
    }

    /**
     * Encodes the PNG in memory first, then deletes any existing file and writes the bytes.
     * Returns without writing when no bitmap exists yet. IOException from opening or writing
     * propagates; the stream is closed either way.
     */
    public void save(String path, boolean clearBlank, int blank)
            throws IOException {
        Bitmap bitmap = createFinalBitmap(clearBlank, blank);
        if(bitmap == null) return;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] buff = byteArrayOutputStream.toByteArray();
        if (buff != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            OutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(buff);
            } finally {
                outputStream.close();
            }
        }
    }

    /**
     * Unlike getSignBitMap, this snapshot goes through the view's drawing cache, so it includes
     * the background colour and trace letters. The copy is taken before caching is turned off.
     * Returns null when no cache is built.
     */
    public Bitmap getBitMap() {
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap cache = getDrawingCache();
        Bitmap bitmap = cache == null ? null : cache.copy(cache.getConfig(), false);
        setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Ink only, cropped with a 10 px margin, on white.
     */
    public Bitmap getSignBitMap() {
        return createFinalBitmap(true, 10);
    }

    /**
     * Draws the ink onto opaque white in a new bitmap, so transparent areas export as white. The
     * cache itself is never changed or returned.
     */
    private Bitmap createFinalBitmap(boolean clearBlank, int blackWidth) {
        if (cachebBitmap == null) return null;

        Bitmap processedBitmap = cachebBitmap;
        if(clearBlank) {
            processedBitmap = clearBlank(processedBitmap, blackWidth);
        }
        if (processedBitmap == null) return null;

        Bitmap newBitmap = Bitmap.createBitmap(processedBitmap.getWidth(), processedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        cv.drawColor(Color.WHITE);
        cv.drawBitmap(processedBitmap, 0, 0, null);

        return newBitmap;
    }

    /**
     * Finds the inked bounding box from pixels with non-zero alpha, scanning rows from the top and
     * bottom and columns from the left and right; each scan stops at its first hit. Bounds are
     * inclusive, hence the +1 in the final size. Returns the input bitmap itself when no ink is
     * found; otherwise it returns a new cropped bitmap.
     */
    private Bitmap clearBlank(Bitmap bp, int blank) {
        if (bp == null) return null;

        int height = bp.getHeight();
        int width = bp.getWidth();
        int[] pixs = new int[width * height];
        bp.getPixels(pixs, 0, width, 0, 0, width, height);
        int top = 0, left = 0, right = 0, bottom = 0;
        boolean isStop = false;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Alpha is the top byte of the ARGB int; any non-zero alpha counts as ink,
                // including faint anti-aliased edges.
                if (((pixs[i * width + j] >> 24) & 0xFF) != 0) {
                    top = i;
                    isStop = true;
                    break;
                }
            }
            if (isStop) break;
        }
        isStop = false;
        for (int i = height - 1; i >= 0; i--) {
            for (int j = 0; j < width; j++) {
                if (((pixs[i * width + j] >> 24) & 0xFF) != 0) {
                    bottom = i;
                    isStop = true;
                    break;
                }
            }
            if (isStop) break;
        }
        isStop = false;
        for (int j = 0; j < width; j++) {
            for (int i = 0; i < height; i++) {
                if (((pixs[i * width + j] >> 24) & 0xFF) != 0) {
                    left = j;
                    isStop = true;
                    break;
                }
            }
            if (isStop)
                break;
        }
        isStop = false;
        for (int j = width - 1; j >= 0; j--) {
            for (int i = 0; i < height; i++) {
                if (((pixs[i * width + j] >> 24) & 0xFF) != 0) {
                    right = j;
                    isStop = true;
                    break;
                }
            }
            if (isStop)
                break;
        }
        // 未找到可裁剪的边界时返回原图
        if (top == 0 && bottom == 0 && left == 0 && right == 0) {
            return bp;
        }
        // A negative margin is treated as zero.
        if (blank < 0) {
            blank = 0;
        }
        // The margin is clamped to the bitmap. For example, ink in rows 50..120 with blank 10 and
        // height 300 gives top 40 and bottom 130, so finalHeight is 91.
        top = top - blank > 0 ? top - blank : 0;
        left = left - blank > 0 ? left - blank : 0;
        bottom = bottom + blank > bp.getHeight() - 1 ? bp.getHeight() - 1
                : bottom + blank;
        right = right + blank > bp.getWidth() - 1 ? bp.getWidth() - 1 : right
                + blank;
        int finalWidth = right - left + 1;
        int finalHeight = bottom - top + 1;
        if(finalWidth <= 0 || finalHeight <= 0) return bp;

        return Bitmap.createBitmap(bp, left, top, finalWidth, finalHeight);
    }
}
