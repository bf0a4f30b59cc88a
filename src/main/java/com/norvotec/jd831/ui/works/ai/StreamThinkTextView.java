/*
 * Shows streamed markdown in a selectable text view. In the reveal path, setStreamText posts to
 * the main thread, where applyStreamText restarts the character queue and processMessageQueue adds
 * one character per tick, each prefix parsed on a single background executor and applied back on
 * the main thread. A second path, processBuffer, merges pendingOutput into contentBuilder, limits
 * output speed, and renders plain or table-normalised markdown. renderGeneration is bumped by
 * clear and reset so that stale background results are dropped. Reset on detach or ON_DESTROY
 * shuts the executor down, and onAttachedToWindow creates a new one.
 */
package com.norvotec.jd831.ui.works.ai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.noties.markwon.Markwon;
import io.noties.markwon.utils.NoCopySpannableFactory;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.commonmark.node.Node;

// 流式文本视图
public class StreamThinkTextView extends AppCompatTextView implements LifecycleEventObserver {
    private static final String TAG = "StreamTextView";
    /**
     * Floor in pixels for both calculateTextHeight results and setMinHeight.
     */
    private static final int MIN_HEIGHT = 100;
    private static final int OUTPUT_INTERVAL = 100; // 输出间隔
    private static final int MIN_OUTPUT_INTERVAL = 10; // 最小输出间隔
    private static final int PROCESS_DELAY = 0;
    private static final int SCROLL_DELAY = 50;
    private static final int SCROLL_ANIMATION_DURATION = 100;
    /**
     * Number of extra line heights added below the measured layout, so the last line is not
     * clipped.
     */
    private static final int EXTRA_LINES_BUFFER = 1;
    /**
     * Characters per second allowed in processBuffer; with 60 new characters 100 ms after the last
     * output the speed is 600, so a retry is posted after 60*1000/300 - 100 = 100 ms.
     */
    private static final int OUTPUT_SPEED_LIMIT = 300; // 输出速度限制（300字符/秒）
    private static final int MIN_CHAR_INTERVAL = 100;

    // 表格相关常量
    private static final int MIN_TABLE_UPDATE_INTERVAL = 500; // 表格更新最小间隔(ms)
    /**
     * Used both when measuring table content and when processTableContent switches the view's
     * spacing, so measured and drawn heights agree.
     */
    private static final float TABLE_LINE_SPACING_MULTIPLIER = 1.2f; // 行间距倍数
    private static final float TABLE_LINE_SPACING_EXTRA = 4.0f; // 额外行间距

    // 核心组件
    private StringBuilder contentBuilder;
    private StringBuilder bufferBuilder;
    Handler mainHandler;
    private Runnable processBufferRunnable;
    private Runnable delayedScrollRunnable;
    /**
     * Set by onScrollChanged on any vertical scroll; while true, height changes no longer trigger
     * relayout or the table-finish callback.
     */
    boolean isUserScrolling = false;
    /**
     * Last height given to setMinHeight, also returned by calculateTextHeight when measuring
     * throws.
     */
    private int lastMeasuredHeight = 0;
    private boolean isProcessing = false;
    /**
     * One-second latch for updateState: while true, further state changes are ignored.
     */
    private boolean waitRefreshType = false;

    // 表格渲染相关
    private StringBuilder tableBuffer;
    /**
     * Time stamp processBuffer compares against to render tables at most once per
     * MIN_TABLE_UPDATE_INTERVAL.
     */
    private long lastTableUpdateTime = 0;
    private boolean isTableRendering = false;

    /**
     * Last computed content height; relayout is requested only when a new measurement differs from
     * it.
     */
    int lastContentHeight = 0;
    boolean shouldAutoScroll = true;
    /**
     * Baseline for processBuffer's speed check, updated together with lastOutputLength after each
     * dispatched output.
     */
    private long lastOutputTime = 0;
    private int lastOutputLength = 0;
    private Disposable outputDisposable;
    private StringBuilder outputBuilder;
    /**
     * Text waiting to be merged by processBuffer; emptied each time it is taken.
     */
    private StringBuilder pendingOutput = new StringBuilder();
    /**
     * True while markdown is set synchronously on the main thread; processBuffer does nothing
     * while it is set.
     */
    private boolean isUpdating = false;
    private Markwon markwon;
    /**
     * True from setMarkdownAsync until the result or the error is applied, so only one background
     * render is in flight.
     */
    private boolean isRendering = false;
    /**
     * Volatile because background tasks read it; each clear or reset increments it, and work
     * captured under an older value is discarded.
     */
    private volatile int renderGeneration = 0;
    private Runnable processQueueRunnable;
    private ExecutorService executor;
    private static final int QUEUE_PROCESS_INTERVAL = 100;
    /**
     * Time the last queued character finished rendering; processMessageQueue spaces characters
     * from this moment.
     */
    long lastCharOutputTime = 0;
    private boolean isStreaming = false;
    /**
     * Characters of the current stream not yet revealed, consumed from the front.
     */
    private StringBuilder messageQueue = new StringBuilder();
    boolean isProcessingQueue = false;
    private OnTableRenderListener tableRenderListener;
    /**
     * Only ERROR has an effect here: setStreamText ignores input while in it.
     */
    private StreamState currentState = StreamState.IDLE;

    /**
     * Stream states changed through updateState; setStreamText refuses input in ERROR.
     */
    public enum StreamState {
        IDLE,
        PROCESSING,
        COMPLETED,
        ERROR
    }

    /**
     * Result callbacks for setMarkdownAsync, invoked on the main thread after the parsed text is
     * applied or parsing fails.
     */
    public interface OnMarkdownRenderedListener {
        void onMarkdownRendered();

        void onRenderError(Exception e);
    }

    /**
     * 表格渲染监听器
     */
    public interface OnTableRenderListener {
        void onTableRenderStart();

        void onTableRenderEnd();
    }

    public StreamThinkTextView(Context context) {
        super(context);
        init(context);
    }

    public StreamThinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StreamThinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All constructors end here. The handler is bound to the main looper so posted work touches
     * the view on its own thread; NoCopySpannableFactory lets Markwon reuse its spannable instead
     * of a copy; the single-thread executor runs parses one at a time, in submission order.
     */
    private void init(Context context) {
        // 初始化基础组件
        contentBuilder = new StringBuilder();
        bufferBuilder = new StringBuilder();
        outputBuilder = new StringBuilder();
        mainHandler = new Handler(Looper.getMainLooper());

        // 初始化基础设置
        setMinHeight(MIN_HEIGHT);
        lastMeasuredHeight = MIN_HEIGHT;
        setTextColor(Color.parseColor("#262626"));
        setTextIsSelectable(true);
        setMovementMethod(LinkMovementMethod.getInstance());
        markwon = MarkdownThinkConfig.createMarkwon(context);
        setSpannableFactory(NoCopySpannableFactory.getInstance());
        executor = Executors.newSingleThreadExecutor();

        // 初始化处理任务
        processBufferRunnable = this::processBuffer;
        processQueueRunnable = this::processMessageQueue;
    }

    /**
     * 计算文本高度
     */
    int calculateTextHeight(String content) {
        if (content == null || content.isEmpty()) {
            return MIN_HEIGHT;
        }

        try {
            TextPaint paint = getPaint();
            int width = getWidth() - getPaddingLeft() - getPaddingRight();

            if (width <= 0) {
                width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                if (width <= 0) {
                    width = 800;
                }
            }

            // 检查是否有表格内容
            boolean hasTable = content.contains("\n|") || (content.contains("| ") && content.contains(" |"));

            // 表格特殊处理
            float lineSpacingMultiplier = hasTable ? TABLE_LINE_SPACING_MULTIPLIER : 1.0f;
            float lineSpacingExtra = hasTable ? TABLE_LINE_SPACING_EXTRA : 0;

            StaticLayout layout = StaticLayout.Builder
                    .obtain(content, 0, content.length(), paint, width)
                    .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                    .setIncludePad(true)
                    .build();

            int height = layout.getHeight();
            int lastLineHeight = getLineHeight();
            int totalHeight = height + (lastLineHeight * EXTRA_LINES_BUFFER);

            return Math.max(totalHeight, MIN_HEIGHT);
        } catch (Exception e) {
            return lastMeasuredHeight;
        }
    }

    /**
     * Static bridge to the private method; the other static methods in this class forward the same
     * way.
     */
    public static void notifyTableRenderStart(StreamThinkTextView view) {
        view.notifyTableRenderStart();
    }

    /**
     * 通知表格开始渲染
     */
    private void notifyTableRenderStart() {
        tableRenderListener.onTableRenderStart();
    }

    public static void finishTableRender(StreamThinkTextView view) {
        view.finishTableRender();
    }

    /**
     * Posted 50 ms after a table render that changed height; both relayout and onTableRenderEnd
     * are skipped once the user has scrolled or auto-scroll is off.
     */
    private void finishTableRender() {
        if (!isUserScrolling && shouldAutoScroll) {
            requestLayout();
            invalidate();
            if (tableRenderListener != null) {
                tableRenderListener.onTableRenderEnd();
            }
        }
    }

    public static void renderTableMarkdown(StreamThinkTextView owner, String markdown, long updateTime) {
        owner.renderTableMarkdown(markdown, updateTime);
    }

    /**
     * Runs on the main thread. It applies the table markdown synchronously, empties tableBuffer so
     * the next batch starts fresh, and stores the time for the 500 ms throttle. Any pending finish
     * is cancelled before a new one is posted, so only the latest render's finish fires. The
     * finally block clears both flags even when rendering throws.
     */
    private void renderTableMarkdown(String markdown, long updateTime) {
        try {
            isTableRendering = true;
            isUpdating = true;

            markwon.setMarkdown(this, markdown);

            lastTableUpdateTime = updateTime;
            tableBuffer.setLength(0);

            int newHeight = calculateTextHeight(markdown);
            if (newHeight != lastContentHeight) {
                lastContentHeight = newHeight;
                if (!isUserScrolling && shouldAutoScroll) {
                    if (delayedScrollRunnable != null) {
                        mainHandler.removeCallbacks(delayedScrollRunnable);
                    }
                    delayedScrollRunnable = this::finishTableRender;
                    mainHandler.postDelayed(delayedScrollRunnable, SCROLL_DELAY);
                }
            }

        } catch (Exception e) {
        } finally {
            isTableRendering = false;
            isUpdating = false;
        }
    }

    /**
     * True for a line that has a pipe plus other content and is not only pipes, dashes, colons and
     * spaces: "| a | b |" passes, while "|---|:-:|" and a lone "|" fail.
     */
    private boolean isTableLine(String line) {
        if (line == null || line.trim().isEmpty()) {
            return false;
        }
        line = line.trim();
        return line.contains("|") &&
                line.replaceAll("\\|", "").trim().length() > 0 &&
                !line.matches("^[\\s\\|\\-:\\s]+$");
    }

    /**
     * Runs on the executor; the time captured by processBuffer is passed on so the render records
     * when this batch was taken.
     */
    private void processTableBuffer(long currentTime) {
        try {
            // 处理表格内容
            String tableContent = processTableContent(tableBuffer.toString());

            // 在主线程中更新UI
            mainHandler.post(() -> renderTableMarkdown(tableContent, currentTime));
        } catch (Exception e) {
        }
    }

    /**
     * Rewrites each table to a fixed width taken from its first row: "| a | b |" splits into three
     * parts, dropping the trailing empty one, so the count is 3 - 1 = 2. Data rows are padded or
     * cut to that many cells, and empty cells become a space. Other lines are copied without
     * trimming, and every line ends with a newline.
     */
    private String processTableContent(String content) {
        if (content == null) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        String[] lines = content.split("\n");

        boolean inTable = false;
        int columnCount = 0;

        for (String line : lines) {
            String trimmedLine = line.trim();

            if (isTableLine(trimmedLine)) {
                if (!inTable) {
                    columnCount = Math.max(columnCount, trimmedLine.split("\\|").length - 1);
                    inTable = true;
                    // Entering a table widens the view's line spacing to match the spacing used in
                    // calculateTextHeight.
                    setLineSpacing(TABLE_LINE_SPACING_EXTRA, TABLE_LINE_SPACING_MULTIPLIER);
                }

                if (trimmedLine.contains("-") && trimmedLine.replaceAll("[\\-:|\\s]", "").isEmpty()) {
                    result.append("|");
                    for (int i = 0; i < columnCount; i++) {
                        result.append(":---:|");
                    }
                } else {
                    String[] cells = trimmedLine.split("\\|");
                    result.append("|");
                    for (int i = 0; i < columnCount; i++) {
                        String cell = (i + 1 < cells.length) ? cells[i + 1].trim() : "";
                        if (cell.isEmpty()) {
                            cell = " ";
                        }
                        result.append(cell).append("|");
                    }
                }
            } else {
                // A non-table line ends the current table: the column count starts again for the
                // next table and spacing returns to normal. The line itself is kept as it was.
                if (inTable) {
                    inTable = false;
                    columnCount = 0;
                    setLineSpacing(0, 1.0f);
                }
                result.append(line);
            }
            result.append("\n");
        }

        return result.toString();
    }

    /**
     * Returns the part of newContent not already shown. If newContent contains the previous text,
     * only what follows it is returned: "abc" then "xabcde" gives "de". Empty or equal input gives
     * "". A shorter newContent, or one without an overlap, is returned whole.
     */
    private String removeOverlap(String previousContent, String newContent) {
        if (previousContent.isEmpty()) {
            return newContent;
        }
        if (newContent.isEmpty()) {
            return "";
        }
        if (previousContent.equals(newContent)) {
            return "";
        }
        if (newContent.length() < previousContent.length()) {
            return newContent;
        }
        if (newContent.contains(previousContent)) {
            int startIndex = newContent.indexOf(previousContent);
            if (startIndex + previousContent.length() < newContent.length()) {
                return newContent.substring(startIndex + previousContent.length());
            }
            return "";
        }
        int minLength = Math.min(previousContent.length(), newContent.length());
        int commonPrefixLength = 0;
        for (int i = 0; i < minLength; i++) {
            if (previousContent.charAt(i) == newContent.charAt(i)) {
                commonPrefixLength++;
            } else {
                break;
            }
        }
        if (commonPrefixLength == previousContent.length()) {
            return newContent.substring(commonPrefixLength);
        }
        if (commonPrefixLength > 0) {
            int bestMatchLength = 0;
            int bestMatchIndex = 0;
            for (int i = 0; i < newContent.length(); i++) {
                int matchLength = 0;
                while (matchLength + i < newContent.length() &&
                        matchLength < previousContent.length() &&
                        newContent.charAt(i + matchLength) == previousContent.charAt(matchLength)) {
                    matchLength++;
                }
                if (matchLength > bestMatchLength) {
                    bestMatchLength = matchLength;
                    bestMatchIndex = i;
                }
            }
            if (bestMatchLength > previousContent.length() / 2 &&
                    bestMatchLength == previousContent.length()) {
                return newContent.substring(bestMatchIndex + bestMatchLength);
            }
        }
        return newContent;
    }

    /**
     * Called on detach and ON_DESTROY. It drops every pending main-thread callback, shuts the
     * executor down (onAttachedToWindow replaces it), and bumps the generation so results already
     * queued are discarded. contentBuilder is left as it is.
     */
    private void reset() {
        // 清理缓冲区
        outputBuilder.setLength(0);
        messageQueue.setLength(0);
        if (tableBuffer != null) {
            tableBuffer.setLength(0);
            tableBuffer = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        executor.shutdown();
        renderGeneration++;
        isRendering = false;
        waitRefreshType = false;
        currentState = StreamState.IDLE;
        isProcessing = false;
        isTableRendering = false;
        isProcessingQueue = false;
    }

    /**
     * Each call carries the whole text: applyStreamText clears the output and the queue, so the
     * reveal starts again from the first character. Posting keeps all buffer changes on the main
     * thread.
     */
    public void setStreamText(String content) {
        if (content == null || currentState == StreamState.ERROR) {
            return;
        }

        // 放入消息队列
        mainHandler.post(() -> applyStreamText(content));
    }

    private void applyStreamText(String content) {
        try {
            updateState(StreamState.PROCESSING);
            outputBuilder.setLength(0);
            messageQueue.setLength(0);

            // 将文本放入消息队列
            messageQueue.append(content);

            // 开始处理队列
            isProcessingQueue = true;
            // The first character is taken at once; later ones are driven by the render callback.
            processMessageQueue();
        } catch (Exception e) {
            updateState(StreamState.ERROR);
        }
    }

    public static void drainMessageQueue(StreamThinkTextView view) {
        view.processMessageQueue();
    }

    /**
     * Outputs one character per call, at least QUEUE_PROCESS_INTERVAL (100 ms) apart, so at most
     * 10 characters a second. The next step is scheduled from the render callback, and a step that
     * finds a render in flight waits, which keeps a single render in flight.
     */
    void processMessageQueue() {
        if (!isProcessingQueue || messageQueue.length() == 0) {
            isProcessingQueue = false;
            return;
        }

        // A render is still in flight, so this tick only reschedules itself.
        if (isRendering) {
            mainHandler.removeCallbacks(processQueueRunnable);
            mainHandler.postDelayed(processQueueRunnable, QUEUE_PROCESS_INTERVAL);
            return;
        }

        // 检查是否超过了上次输出时间
        long now = System.currentTimeMillis();
        // Example: the last character finished 40 ms ago, so the next try is posted after 100 - 40
        // = 60 ms.
        if (now - lastCharOutputTime < QUEUE_PROCESS_INTERVAL) {
            // 没有达到间隔时间，延迟处理
            mainHandler.removeCallbacks(processQueueRunnable);
            mainHandler.postDelayed(processQueueRunnable, QUEUE_PROCESS_INTERVAL - (now - lastCharOutputTime));
            return;
        }

        try {
            char ch = messageQueue.charAt(0);  // 获取并删除第一个字符
            messageQueue.deleteCharAt(0);

            outputBuilder.append(ch);
            // The whole prefix is re-parsed for each character, so each step costs more as the
            // text grows.
            String currentText = outputBuilder.toString();

            // 使用setMarkdownAsync渲染当前内容
            setMarkdownAsync(currentText, new OnMarkdownRenderedListener() {
                @Override
                public void onMarkdownRendered() {
                    // Taken after the render completes, so the interval counts from when the
                    // character became visible.
                    lastCharOutputTime = System.currentTimeMillis();
                    int newHeight = calculateTextHeight(currentText);
                    if (newHeight != lastContentHeight) {
                        lastContentHeight = newHeight;
                        if (!isUserScrolling && shouldAutoScroll) {
                            requestLayout();
                            invalidate();
                        }
                    }
                    // 字符渲染完成后，处理下一个字符
                    mainHandler.removeCallbacks(processQueueRunnable);
                    mainHandler.postDelayed(processQueueRunnable, QUEUE_PROCESS_INTERVAL);
                }

                @Override
                public void onRenderError(Exception e) {
                    updateState(StreamState.ERROR);
                    isProcessingQueue = false;
                }
            });
        } catch (Exception e) {
            updateState(StreamState.ERROR);
            isProcessingQueue = false;
        }
    }

    public static void resetWaitRefresh(StreamThinkTextView view) {
        view.resetWaitRefresh();
    }

    private void resetWaitRefresh() {
        waitRefreshType = false;
    }

    /**
     * A change is accepted only if no change was accepted in the last second. Example: PROCESSING
     * at t=0, then ERROR at t=200 ms, leaves the state at PROCESSING.
     */
    void updateState(StreamState newState) {
        if (this.currentState != newState && !waitRefreshType) {
            waitRefreshType = true;
            this.currentState = newState;
            mainHandler.postDelayed(this::resetWaitRefresh, 1000);
        }
    }

    /**
     * While a render is in flight the call is dropped and its listener is never called. The
     * generation is captured at submit time, so a clear before the task runs skips the parse
     * entirely.
     */
    public void setMarkdownAsync(String markdown, OnMarkdownRenderedListener listener) {
        if (isRendering) {
            return;
        }

        isRendering = true;

        // 在线程池中执行解析
        final int generation = renderGeneration;
        executor.execute(() -> {
            if (generation == renderGeneration) {
                parseMarkdownAsyncImpl(markdown, listener, generation);
            }
        });
    }

    /**
     * Called on the executor; the actual Markwon update is posted to the main thread.
     */
    private void postContentUpdateImpl(String markdown) {
        try {
            // 直接使用 markwon 设置文本，不进行打字机效果
            mainHandler.post(() -> renderStreamMarkdownImpl(markdown));

        } catch (Exception e) {
            updateState(StreamState.ERROR);
        }
    }

    /**
     * Parses and sets markdown synchronously on the main thread, then relayouts only if the height
     * changed and auto-scroll is allowed.
     */
    private void renderStreamMarkdownImpl(String markdown) {
        try {
            isUpdating = true;
            markwon.setMarkdown(this, markdown);
            int newHeight = calculateTextHeight(markdown);
            if (newHeight != lastContentHeight) {
                lastContentHeight = newHeight;
                if (!isUserScrolling && shouldAutoScroll) {
                    requestLayout();
                    invalidate();
                }
            }
        } catch (Exception e) {
            updateState(StreamState.ERROR);
        } finally {
            isUpdating = false;
        }
    }

    /**
     * Uses the generation current at call time, so only a later clear or reset can suppress its
     * result.
     */
    public static void parseMarkdownAsync(StreamThinkTextView owner, String markdown, OnMarkdownRenderedListener listener) {
        owner.parseMarkdownAsyncImpl(markdown, listener, owner.renderGeneration);
    }

    /**
     * Parse and render run off the main thread; only setParsedMarkdown, or the error report, is
     * posted back, and only while no clear has passed the generation the render was started in.
     */
    private void parseMarkdownAsyncImpl(String markdown, OnMarkdownRenderedListener listener, int generation) {
        try {
            // 在后台线程中解析 Markdown
            Node node = markwon.parse(markdown);
            Spanned spanned = markwon.render(node);

            // 在主线程中应用渲染结果
            mainHandler.post(() -> {
                if (generation == renderGeneration) {
                    applyParsedMarkdownImpl(spanned, listener);
                }
            });

        } catch (Exception e) {
            mainHandler.post(() -> {
                if (generation == renderGeneration) {
                    reportMarkdownErrorImpl(listener, e);
                }
            });
        }
    }

    /**
     * Skips while already running, with no pending text, or during a synchronous render. Output
     * faster than OUTPUT_SPEED_LIMIT, or sooner than MIN_OUTPUT_INTERVAL after the last output, is
     * retried later. Otherwise the pending text is merged and rendered off the main thread.
     */
    private void processBuffer() {
        if (isProcessing || pendingOutput.length() == 0 || isUpdating) {
            return;
        }

        isProcessing = true;

        try {
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastOutputTime;
            int contentDiff = contentBuilder.length() - lastOutputLength;

            // 检查输出速度是否超过限制
            if (timeDiff > 0 && contentDiff > 0) {
                float currentSpeed = contentDiff * 1000.0f / timeDiff;

                if (currentSpeed > OUTPUT_SPEED_LIMIT) {
                    // 如果超过速度限制，延迟处理
                    int delay = (int) (contentDiff * 1000.0f / OUTPUT_SPEED_LIMIT - timeDiff);
                    if (delay > 0) {
                        mainHandler.postDelayed(processBufferRunnable, delay);
                        return;
                    }
                }
            }

            // 如果达到最小输出间隔，继续处理
            if (timeDiff >= MIN_OUTPUT_INTERVAL) {
                String newContent = pendingOutput.toString();
                pendingOutput.setLength(0);  // 清空待输出缓冲区

                // 处理输出内容
                String oldContent = contentBuilder.toString();
                String uncommonContent = removeOverlap(oldContent, newContent);

                // With nothing new, the speed baseline is left unchanged.
                if (uncommonContent.isEmpty()) {
                    // 如果没有新内容，直接返回
                    return;
                }
                // 更新内容
                if (oldContent.isEmpty()) {
                    contentBuilder.append(uncommonContent);
                } else if (!oldContent.endsWith(uncommonContent)) {
                    contentBuilder.append(uncommonContent);
                }
                String combinedContent = contentBuilder.toString();

                // 检查是否包含表格
                boolean hasTable = combinedContent.contains("\n|") || (combinedContent.contains("| ") && combinedContent.contains(" |"));

                if (hasTable) {
                    // 处理表格内容
                    if (tableBuffer == null) {
                        tableBuffer = new StringBuilder();
                    }
                    tableBuffer.append(uncommonContent);

                    // 检查是否需要更新表格显示
                    if (currentTime - lastTableUpdateTime >= MIN_TABLE_UPDATE_INTERVAL) {
                        if (tableRenderListener != null) {
                            mainHandler.post(this::notifyTableRenderStart);
                        }
                        executor.execute(() -> processTableBuffer(currentTime));
                    }
                } else {
                    // 普通文本处理
                    executor.execute(() -> postContentUpdateImpl(combinedContent));
                }

                // The baseline moves only after output is dispatched, so the next speed check
                // measures from this point.
                lastOutputLength = contentBuilder.length();
                lastOutputTime = currentTime;
            } else {
                // 如果没达到最小间隔，延迟处理
                mainHandler.postDelayed(processBufferRunnable, MIN_OUTPUT_INTERVAL - timeDiff);
            }

        } catch (Exception e) {
            updateState(StreamState.ERROR);
        } finally {
            isProcessing = false;
        }
    }

    public static void reportMarkdownError(StreamThinkTextView owner, OnMarkdownRenderedListener listener, Exception e) {
        owner.reportMarkdownErrorImpl(listener, e);
    }

    /**
     * isRendering is cleared before the listener runs, so the listener can start a new render.
     */
    private void reportMarkdownErrorImpl(OnMarkdownRenderedListener listener, Exception e) {
        isRendering = false;
        if (listener != null) {
            listener.onRenderError(e);
        }
    }

    public static void applyParsedMarkdown(StreamThinkTextView owner, Spanned spanned, OnMarkdownRenderedListener listener) {
        owner.applyParsedMarkdownImpl(spanned, listener);
    }

    /**
     * The listener runs while isRendering is still true, which is why the queue callback posts its
     * next tick instead of rendering directly. The finally block clears the flag even if applying
     * throws.
     */
    private void applyParsedMarkdownImpl(Spanned spanned, OnMarkdownRenderedListener listener) {
        try {
            markwon.setParsedMarkdown(this, spanned);

            if (listener != null) {
                listener.onMarkdownRendered();
            }

        } catch (Exception e) {
        } finally {
            isRendering = false;
        }
    }

    public static void clearContentNow(StreamThinkTextView view) {
        view.clearContentImpl();
    }

    /**
     * Removing every callback stops queued ticks, and the generation bump drops in-flight parses.
     * waitRefreshType is cleared first so the IDLE change is not blocked by the one-second latch.
     * contentBuilder is not cleared, so getRawContent keeps its text.
     */
    private void clearContentImpl() {
        try {
            // 清理所有缓存
            outputBuilder.setLength(0);
            messageQueue.setLength(0);

            // 清理所有相关的Handler回调
            mainHandler.removeCallbacksAndMessages(null);
            renderGeneration++;
            isRendering = false;
            waitRefreshType = false;

            // 重置文本视图
            setText("");

            // 重置高度和状态
            setMinHeight(MIN_HEIGHT);
            lastMeasuredHeight = MIN_HEIGHT;
            updateState(StreamState.IDLE);

            // 重置队列处理状态
            isProcessingQueue = false;

        } catch (Exception e) {
            updateState(StreamState.ERROR);
        }
    }

    public static void recalculateHeight(StreamThinkTextView view) {
        view.recalculateHeightImpl();
    }

    /**
     * Measures the merged buffer text, not the revealed characters, and calls setMinHeight only
     * when the value changed.
     */
    private void recalculateHeightImpl() {
        String content = contentBuilder.toString();
        int newHeight = calculateTextHeight(content);
        if (newHeight != lastMeasuredHeight) {
            setMinHeight(newHeight);
            lastMeasuredHeight = newHeight;
        }
    }

    /**
     * Posted, so it runs after work already queued on the main thread.
     */
    public void clearContent() {
        mainHandler.post(this::clearContentImpl);
    }

    /**
     * Returns the text merged by processBuffer; the character queue of setStreamText does not add
     * to it.
     */
    public String getRawContent() {
        return contentBuilder.toString();
    }

    @Override
    public void onAttachedToWindow() {
        // Replaces the executor that reset shut down, so a view that is detached and reattached
        // can render again.
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Any vertical scroll counts as user scrolling and cancels a pending table finish.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (t != oldt) {
            isUserScrolling = true;

            if (delayedScrollRunnable != null) {
                mainHandler.removeCallbacks(delayedScrollRunnable);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w != oldw && contentBuilder.length() > 0) {
            mainHandler.post(this::recalculateHeightImpl);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                reset();
                break;

            default:
                break;
        }
    }

    public void setTableRenderListener(OnTableRenderListener listener) {
        this.tableRenderListener = listener;
    }
}
