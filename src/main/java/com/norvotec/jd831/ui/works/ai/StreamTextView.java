/*
 * Displays markdown text that is typed out one character at a time and rendered with Markwon.
 * setStreamText loads a whole message into a queue, and processMessageQueue moves one character
 * per step into the shown text and passes it to setMarkdownAsync. setMarkdownAsync parses on a
 * single background thread and applies the result on the main thread; its render callback
 * schedules the next step. A separate chunk path, processBuffer, merges pending output into the
 * raw content, strips overlap, and either renders it as plain markdown or throttles and reformats
 * table rows. The isRendering, isUpdating and isUserScrolling flags coordinate these paths, and
 * reset cancels callbacks and stops the executor when the view detaches or its lifecycle is
 * destroyed.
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

/**
 * TextView that also observes a lifecycle so that ON_DESTROY can release its handler callbacks and
 * background thread, the same cleanup that runs on detach.
 */
public class StreamTextView extends AppCompatTextView implements LifecycleEventObserver {

    private static final String TAG = "StreamTextView";
    private static final int OUTPUT_INTERVAL = 100;  // 输出间隔毫秒
    private static final int EXTRA_LINES_BUFFER = 1;  // 额外预留的行数
    private static final int MIN_HEIGHT = 100;       // 最小高度
    private static final int SCROLL_DELAY = 50;      // 滚动延迟毫秒
    private static final int SCROLL_ANIMATION_DURATION = 100;  // 滚动动画时长毫秒
    private static final float TABLE_LINE_SPACING_EXTRA = 4f;  // 表格内行间距增量
    private static final float TABLE_LINE_SPACING_MULTIPLIER = 1.2f;  // 表格内行间距倍数
    private static final int OUTPUT_SPEED_LIMIT = 300;  // 每秒最大字符数
    private static final int MIN_OUTPUT_INTERVAL = 10;  // 最小输出间隔（毫秒）
    private static final int QUEUE_PROCESS_INTERVAL = 100; // 队列处理间隔
    private static final int MIN_CHAR_INTERVAL = 100;  // 每个字符显示的最小间隔（毫秒）
    private static final int PROCESS_DELAY = 0;      // 消息处理延迟（毫秒）
    private static final int MIN_TABLE_UPDATE_INTERVAL = 500;  // 表格更新的最小间隔

    /**
     * Raw content built by processBuffer from merged chunks; it is what getRawContent returns and
     * what width changes re-measure.
     */
    private StringBuilder contentBuilder;
    private StringBuilder bufferBuilder;
    private ExecutorService executor;
    /**
     * Handler on the main looper; UI work from the background thread and every delayed step are
     * posted through it.
     */
    Handler mainHandler;
    private boolean isProcessing = false;
    private int lastMeasuredHeight = 0;

    boolean isUserScrolling = false;
    int lastContentHeight = 0;
    boolean shouldAutoScroll = true;  // 是否应该自动滚动到底部

    private Markwon markwon;
    private Runnable processBufferRunnable;
    private long lastOutputTime = 0;
    private int lastOutputLength = 0;
    private StringBuilder pendingOutput = new StringBuilder();  // 用于累积待更新的输出
    /**
     * True while a markdown or table render is being applied on the main thread, which makes
     * processBuffer back off.
     */
    private boolean isUpdating = false; // 用于控制是否暂停更新

    private Runnable delayedScrollRunnable;  // 用于管理延迟滚动的 Runnable
    private boolean isRendering = false;  // 添加渲染状态标志
    private String pendingMarkdown;  // the newest text asked for while a render was in flight
    private OnMarkdownRenderedListener pendingListener;

    // 消息流相关变量
    private StringBuilder outputBuilder;  // 当前显示的内容
    private Disposable outputDisposable;
    long lastCharOutputTime = 0;  // 上一个字符的输出时间
    private boolean isStreaming = false;
    /**
     * Characters not yet typed out; each typing step removes the first one and appends it to
     * outputBuilder.
     */
    private StringBuilder messageQueue = new StringBuilder();  // 待处理的消息队列
    boolean isProcessingQueue = false;  // 是否正在处理队列
    private final Runnable processQueueRunnable = this::processMessageQueue;  // the one pending typing step

    private StringBuilder tableBuffer;
    private boolean isTableRendering = false;
    private OnTableRenderListener tableRenderListener;
    private long lastTableUpdateTime = 0;  // 记录上次更新时间

    private StreamState currentState = StreamState.IDLE;
    /**
     * True for one second after a state change; while set, updateState ignores further changes.
     */
    private boolean waitRefreshType = false;

    public enum StreamState {
        IDLE, PROCESSING, COMPLETED, ERROR
    }

    public interface OnMarkdownRenderedListener {
        void onMarkdownRendered();

        void onRenderError(Exception e);
    }

    public interface OnTableRenderListener {
        void onTableRenderStart();

        void onTableRenderEnd();
    }

    public StreamTextView(Context context) {
        super(context);
        init(context);
    }

    public StreamTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StreamTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     * 
     * @param context 上下文
     */
    private void init(Context context) {
        // Three separate buffers: contentBuilder holds merged chunk content, bufferBuilder is
        // created here, and outputBuilder holds the text typed so far.
        contentBuilder = new StringBuilder();
        bufferBuilder = new StringBuilder();
        outputBuilder = new StringBuilder();

        mainHandler = new Handler(Looper.getMainLooper());

        setMinHeight(MIN_HEIGHT);
        // Seeds the height cache so doUpdateMinHeightOnSize only calls setMinHeight when the
        // computed height differs.
        lastMeasuredHeight = MIN_HEIGHT;

        setTextColor(Color.parseColor("#262626"));

        setTextIsSelectable(true);
        // LinkMovementMethod makes links in the rendered markdown clickable while text stays
        // selectable.
        setMovementMethod(LinkMovementMethod.getInstance());

        markwon = MarkdownConfig.createMarkwon(context);

        // NoCopySpannableFactory lets the view keep the Spannable passed to it instead of copying
        // it, as Markwon's utilities provide.
        setSpannableFactory(NoCopySpannableFactory.getInstance());

        // A single thread runs parse jobs one after another, in the order they were submitted.
        executor = Executors.newSingleThreadExecutor();

        processBufferRunnable = new Runnable() {
            @Override
            public void run() {
                processBuffer();
            }
        };
    }

    public void setTableRenderListener(OnTableRenderListener listener) {
        this.tableRenderListener = listener;
    }

    /**
     * 设置流式文本
     * 
     * @param text
     */
    public void setStreamText(String text) {
        // Null text is ignored, and so is new text while the state is ERROR, so a failed stream
        // needs its state changed before it accepts more.
        if (text == null || currentState == StreamState.ERROR) {
            return;
        }

        // Posting lets any thread call this; the queue is reset and typing starts on the main
        // thread.
        mainHandler.post(() -> doSetStreamText(text));
    }

    public static void startStreamText(StreamTextView owner, String text) {
        owner.doSetStreamText(text);
    }

    /**
     * 实际执行设置流式文本的方法
     * 
     * @param text
     */
    private void doSetStreamText(String text) {
        try {
            // Previous output and leftover queue are dropped, so a new message replaces any
            // message still being typed rather than adding to it.
            updateState(StreamState.PROCESSING);
            outputBuilder.setLength(0);
            messageQueue.setLength(0);
            messageQueue.append(text);
            // The flag must be set before the first step because processMessageQueue returns at
            // once when it is false.
            isProcessingQueue = true;
            processMessageQueue();
        } catch (Exception e) {
            updateState(StreamState.ERROR);
        }
    }

    /**
     * 异步设置Markdown内容
     * 
     * @param text     Markdown文本
     * @param listener 渲染完成监听器
     */
    public void setMarkdownAsync(String text, OnMarkdownRenderedListener listener) {
        // While a render is in flight, the newest call waits and is rendered once it ends; a call
        // replaced by a newer one is dropped and its listener is never invoked. isRendering is
        // cleared on the main thread once the parsed result is applied or the error is reported.
        if (isRendering) {
            pendingMarkdown = text;
            pendingListener = listener;
            return; // 如果正在渲染，直接返回
        }
        isRendering = true; // 开始渲染

        // Only parsing and rendering to a Spanned run here; applying the result is posted back to
        // the main thread.
        executor.execute(() -> doParseMarkdownAsync(text, listener));
    }

    public static void renderMarkdownContent(StreamTextView owner, String text) {
        owner.doRenderMarkdownContent(text);
    }

    /**
     * 实际执行 Markdown 渲染的方法
     * 
     * @param text
     */
    private void doRenderMarkdownContent(String text) {
        try {
            // isUpdating stays true for the synchronous setMarkdown call and is cleared in finally
            // even if it throws.
            isUpdating = true;
            markwon.setMarkdown(this, text);

            // lastContentHeight is shared with the typing and table paths, so any of them that
            // changes the height triggers one relayout.
            int newHeight = calculateTextHeight(text);
            if (newHeight != lastContentHeight) {
                lastContentHeight = newHeight;

                // Layout is only requested when the user has not scrolled and auto-scroll is on.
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
     * 更新表格
     * 
     * @param currentTime 当前时间
     */
    private void doRenderTableContent(long currentTime) {
        try {
            // 处理表格内容格式
            String processedContent = processTableContent(tableBuffer.toString());

            // 在主线程更新UI
            mainHandler.post(() -> doRenderTableMarkdown(processedContent, currentTime));
        } catch (Exception e) {
            // 忽略错误
        }
    }

    /**
     * 处理表格内容，确保正确的 Markdown 表格格式
     * 
     * @param content 原始内容
     * @return 处理后的内容
     */
    private String processTableContent(String content) {
        // Null yields an empty string; otherwise every input line, table or not, ends with a
        // newline in the output.
        if (content == null)
            return "";

        StringBuilder processed = new StringBuilder();
        // Each line is classified separately; a run of table lines shares one column count taken
        // from its first line.
        String[] lines = content.split("\n");
        boolean isTableStarted = false;
        int tableColumnCount = 0;

        for (String line : lines) {
            String trimmedLine = line.trim();

            if (isTableLine(trimmedLine)) {
                if (!isTableStarted) {
                    // 计算列数
                    tableColumnCount = Math.max(tableColumnCount, trimmedLine.split("\\|").length - 1);
                    isTableStarted = true;

                    // 设置表格样式
                    setLineSpacing(TABLE_LINE_SPACING_EXTRA, TABLE_LINE_SPACING_MULTIPLIER);
                }

                // 处理分隔行
                if (trimmedLine.contains("-") && trimmedLine.replaceAll("[\\-:|\\s]", "").isEmpty()) {
                    // 生成标准分隔行
                    processed.append("|");
                    for (int i = 0; i < tableColumnCount; i++) {
                        processed.append(":---:|");
                    }
                } else {
                    // 确保每行都有正确的列数
                    String[] parts = trimmedLine.split("\\|");
                    processed.append("|");

                    for (int i = 0; i < tableColumnCount; i++) {
                        String content2 = (i + 1 < parts.length) ? parts[i + 1].trim() : "";
                        // 确保空单元格也能正确显示
                        if (content2.isEmpty()) {
                            content2 = " ";
                        }
                        processed.append(content2).append("|");
                    }
                }
            } else {
                // A line that is not a table line ends the current table: default spacing returns
                // and the column count is reset so the next table recounts.
                if (isTableStarted) {
                    // 恢复默认行间距
                    setLineSpacing(0, 1);
                    isTableStarted = false;
                    tableColumnCount = 0;
                }
                // Non-table lines are copied untrimmed, keeping their indentation.
                processed.append(line);
            }
            processed.append("\n");
        }

        return processed.toString();
    }

    /**
     * 检查是否是表格行
     * 
     * @param line 文本行
     * @return 是否是表格行
     */
    private boolean isTableLine(String line) {
        // Null and blank lines are never table lines.
        if (line == null || line.trim().isEmpty()) {
            return false;
        }

        String trimmed = line.trim();
        // 检查是否包含 | 且去掉 | 后仍有内容
        return trimmed.contains("|")
                && trimmed.replaceAll("\\|", "").trim().length() > 0
                && !trimmed.matches("^[\\s\\|\\-:\\s]+$"); // 避免将纯分隔符行误判为要更新的表格
    }

    public static void postStreamContent(StreamTextView owner, String text) {
        owner.doPostStreamContent(text);
    }

    /**
     * 将 Markdown 渲染投递到主线程
     * 
     * @param text
     */
    private void doPostStreamContent(String text) {
        try {
            // Called from the executor in processBuffer; the actual setMarkdown happens on the
            // main thread.
            mainHandler.post(() -> doRenderMarkdownContent(text));
        } catch (Exception e) {
            updateState(StreamState.ERROR);
        }
    }

    public static void applyParsedMarkdown(StreamTextView owner, Spanned parsed, OnMarkdownRenderedListener listener) {
        owner.doApplyParsedMarkdown(parsed, listener);
    }

    /**
     * 实际执行 Markdown 渲染的方法
     * 
     * @param parsed   Markdown 解析结果
     * @param listener 渲染完成监听器
     */
    private void doApplyParsedMarkdown(Spanned parsed, OnMarkdownRenderedListener listener) {
        try {
            // Applies the already rendered Spanned, so no parsing happens on the main thread.
            markwon.setParsedMarkdown(this, parsed);

            // 通知渲染完成
            if (listener != null) {
                listener.onMarkdownRendered();
            }
        } catch (Exception e) {
            // 忽略渲染错误
        } finally {
            // The flag is cleared before the pending text is started; otherwise setMarkdownAsync
            // would store it as pending again instead of rendering it.
            isRendering = false; // 渲染完成
            renderPendingMarkdown();
        }
    }

    /** Renders the text that came while the last render was in flight, so the newest text shows. */
    private void renderPendingMarkdown() {
        // pendingMarkdown is cleared before the new render starts so the same text is not rendered
        // again when that render finishes.
        if (pendingMarkdown != null) {
            String text = pendingMarkdown;
            pendingMarkdown = null;
            setMarkdownAsync(text, pendingListener);
        }
    }

    public static void reportRenderError(StreamTextView owner, OnMarkdownRenderedListener listener, Exception e) {
        owner.doReportRenderError(listener, e);
    }

    /**
     * 处理渲染错误
     * 
     * @param listener     回调
     * @param e            异常
     */
    private void doReportRenderError(OnMarkdownRenderedListener listener, Exception e) {
        // Clearing the flag on failure too keeps later setMarkdownAsync calls from waiting behind
        // a render that will never finish.
        isRendering = false; // 渲染失败
        if (listener != null) {
            listener.onRenderError(e); // 处理渲染错误
        }
        renderPendingMarkdown();
    }

    public static void parseMarkdownAsync(StreamTextView owner, String text, OnMarkdownRenderedListener listener) {
        owner.doParseMarkdownAsync(text, listener);
    }

    /**
     * 实际执行 Markdown 解析的方法
     * 
     * @param text     Markdown 文本
     * @param listener 解析完成监听器
     */
    private void doParseMarkdownAsync(String text, OnMarkdownRenderedListener listener) {
        // 在后台线程解析 Markdown
        try {
            // Both steps run on the executor thread; an exception from either is reported on the
            // main thread through onRenderError.
            Node node = markwon.parse(text);
            Spanned parsed = markwon.render(node);

            // 在主线程处理 UI 更新
            mainHandler.post(() -> doApplyParsedMarkdown(parsed, listener));
        } catch (Exception e) {
            mainHandler.post(() -> doReportRenderError(listener, e)); // 回调给错误
        }
    }

    private void processBuffer() {
        // Returns without doing anything when a run is already in progress, nothing is pending, or
        // a render is being applied.
        if (isProcessing || pendingOutput.length() == 0 || isUpdating) { // 如果正在更新，直接返回
            return;
        }

        isProcessing = true;
        try {
            long currentTime = System.currentTimeMillis();

            // 计算当前输出速度
            int charsSinceLastUpdate = contentBuilder.length() - lastOutputLength;
            long timeSinceLastUpdate = currentTime - lastOutputTime;

            // 如果输出过快，适当延迟
            if (timeSinceLastUpdate > 0 && charsSinceLastUpdate > 0) {
                float charsPerSecond = (charsSinceLastUpdate * 1000f) / timeSinceLastUpdate;
                if (charsPerSecond > OUTPUT_SPEED_LIMIT) {
                    // 按速度上限计算需要等待的时间
                    int delay = (int) (charsSinceLastUpdate * 1000f / OUTPUT_SPEED_LIMIT - timeSinceLastUpdate);

                    // 如果输出过快，延迟处理
                    if (delay > 0) {
                        mainHandler.postDelayed(processBufferRunnable, delay);
                        return;
                    }
                }
            }

            // 确保输出间隔不会太小
            if (timeSinceLastUpdate < MIN_OUTPUT_INTERVAL) {
                mainHandler.postDelayed(processBufferRunnable,
                        MIN_OUTPUT_INTERVAL - timeSinceLastUpdate);
                return;
            }

            String buffer = pendingOutput.toString();
            // Pending output is taken in one piece and cleared before merging, so chunks that
            // arrive later wait for the next run.
            pendingOutput.setLength(0);

            // 处理重复内容
            String oldContent = contentBuilder.toString();
            // The chunk is trimmed against everything already merged so repeated text is not
            // appended twice.
            String newContent = removeOverlap(oldContent, buffer);

            if (!newContent.isEmpty()) {
                // 确保内容按正确顺序添加
                if (oldContent.isEmpty()) {
                    contentBuilder.append(newContent);
                } else if (!oldContent.endsWith(newContent)) {
                    contentBuilder.append(newContent);
                }

                // 根据内容类型使用不同的渲染策略
                String currentContent = contentBuilder.toString();
                // Table detection uses the whole merged content: a line starting with a pipe, or
                // both "| " and " |" anywhere.
                boolean hasTable = currentContent.contains("\n|") || 
                                 (currentContent.contains("| ") && currentContent.contains(" |"));

                if (hasTable) {
                    // 表格内容处理
                    if (tableBuffer == null) {
                        tableBuffer = new StringBuilder();
                    }
                    tableBuffer.append(newContent);

                    // Table renders are at least 500 ms apart; chunks arriving sooner stay in
                    // tableBuffer and are included in the next render. lastTableUpdateTime starts
                    // at 0, so the first table renders at once.
                    long lastTime = currentTime - lastTableUpdateTime;
                    if (lastTime >= MIN_TABLE_UPDATE_INTERVAL) {
                        if (tableRenderListener != null) {
                            mainHandler.post(this::doNotifyTableRenderStart);
                        }
                        // Reformatting runs on the executor, which then posts the render to the
                        // main thread.
                        executor.execute(() -> doRenderTableContent(currentTime));
                    }
                } else {
                    // 普通文本渲染
                    executor.execute(() -> doPostStreamContent(currentContent));
                }

                // 更新输出状态
                lastOutputLength = contentBuilder.length();
                lastOutputTime = currentTime;
            }

        } catch (Exception e) {
            updateState(StreamState.ERROR);
        } finally {
            isProcessing = false;
        }
    }

    public static void renderTableMarkdown(StreamTextView owner, String content, long currentTime) {
        owner.doRenderTableMarkdown(content, currentTime);
    }

    private void doRenderTableMarkdown(String content, long currentTime) {
        try {
            isTableRendering = true;
            isUpdating = true;
            // 更新表格内容
            markwon.setMarkdown(this, content);

            // Records the time the chunk was processed, not when it was rendered; the 500 ms
            // throttle counts from that time.
            lastTableUpdateTime = currentTime;  // 更新时间戳

            // Clearing here on the main thread lets the next throttled update start from an empty
            // buffer.
            tableBuffer.setLength(0);  // 清空表格缓冲区

            // 在表格更新完成后，检查是否需要滚动
            int newHeight = calculateTextHeight(content);
            if (newHeight != lastContentHeight) {
                lastContentHeight = newHeight;

                if (!isUserScrolling && shouldAutoScroll) {
                    // 移除之前的延迟滚动
                    if (delayedScrollRunnable != null) {
                        mainHandler.removeCallbacks(delayedScrollRunnable);
                    }

                    // 创建新的延迟滚动
                    delayedScrollRunnable = this::doNotifyTableRenderEnd;
                    mainHandler.postDelayed(delayedScrollRunnable, SCROLL_DELAY);
                }
            }

        } catch (Exception e) {
            // 忽略更新错误
        } finally {
            isTableRendering = false;
            isUpdating = false;
        }
    }

    private String removeOverlap(String oldText, String newText) {
        // With nothing merged yet the whole chunk is new; an empty chunk adds nothing.
        if (oldText.isEmpty())
            return newText;
        if (newText.isEmpty())
            return "";

        // 如果旧文本和新文本完全相同，返回空字符串
        if (oldText.equals(newText)) {
            return "";
        }

        // 如果新文本长度小于旧文本，说明是新内容
        if (newText.length() < oldText.length()) {
            // A chunk shorter than the merged text is returned whole; processBuffer then skips it
            // if the merged text already ends with it.
            return newText;
        }

        // 如果新文本包含旧文本，只返回新增部分
        if (newText.contains(oldText)) {
            int startIndex = newText.indexOf(oldText);
            int endIndex = startIndex + oldText.length();
            if (endIndex < newText.length()) {
                return newText.substring(endIndex);
            }
            return "";
        }

        // 查找两个字符串的最长公共前缀
        int minLength = Math.min(oldText.length(), newText.length());
        int commonPrefixLength = 0;

        for (int i = 0; i < minLength; i++) {
            if (oldText.charAt(i) == newText.charAt(i)) {
                commonPrefixLength++;
            } else {
                break;
            }
        }

        // 如果新文本完全包含旧文本的开头，只返回新增部分
        if (commonPrefixLength == oldText.length()) {
            return newText.substring(commonPrefixLength);
        }

        // 如果存在部分匹配，尝试找到可能的重叠部分
        if (commonPrefixLength > 0) {
            // 在新文本中查找与旧文本的最长重叠部分
            int maxOffset = 0;
            int bestOverlapLength = 0;

            // For each start offset, counts how many leading characters of oldText match from
            // there and keeps the longest run and its offset.
            for (int i = 0; i < newText.length(); i++) {
                int currentOverlapLength = 0;
                while (i + currentOverlapLength < newText.length() &&
                        currentOverlapLength < oldText.length() &&
                        newText.charAt(i + currentOverlapLength) == oldText.charAt(currentOverlapLength)) {
                    currentOverlapLength++;
                }
                if (currentOverlapLength > bestOverlapLength) {
                    bestOverlapLength = currentOverlapLength;
                    maxOffset = i;
                }
            }

            // 只有当找到较长的重叠时才移除重叠部分
            if (bestOverlapLength > oldText.length() / 2) { // 设置一个阈值，避免误判
                // 如果有完全包含的情况，返回重叠部分之后的内容
                if (bestOverlapLength == oldText.length()) {
                    return newText.substring(maxOffset + bestOverlapLength);
                }
            }
        }

        // 如果没有明显的重叠，返回新文本
        return newText;
    }

    private void reset() {
        // Typing and table state are dropped, but contentBuilder keeps its content.
        outputBuilder.setLength(0);
        messageQueue.setLength(0);

        if (tableBuffer != null) {
            tableBuffer.setLength(0);
            tableBuffer = null;
        }

        // Removes every pending callback and message on the handler, including the typing step,
        // delayed scroll and table notifications.
        mainHandler.removeCallbacksAndMessages(null);
        // After shutdown new executor tasks are rejected until onAttachedToWindow creates a new
        // executor.
        executor.shutdown();

        // State is set directly rather than through updateState, so the one-second window does not
        // block it.
        currentState = StreamState.IDLE;
        isProcessing = false;
        isTableRendering = false;
        isProcessingQueue = false;
        isRendering = false;
    }

    public static void resetWaitRefresh(StreamTextView view) {
        view.waitRefreshType = false;
    }

    final void updateState(StreamState currentState) {
        // A change is applied only if it differs and no other change happened in the last second:
        // PROCESSING at 0 s then IDLE at 0.5 s leaves the state PROCESSING.
        if (this.currentState != currentState && !waitRefreshType) {
            waitRefreshType = true;
            this.currentState = currentState;
            mainHandler.postDelayed(() -> {
                waitRefreshType = false;
            }, 1000);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 在这里可以添加自定义的绘制
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only a width change with merged content matters, because line wrapping and therefore
        // height depend on width.
        if (w != oldw && contentBuilder.length() > 0) {
            // 当宽度改变时，重新计算高度
            mainHandler.post(this::doUpdateMinHeightOnSize);
        }
    }

    public static void updateMinHeightOnSize(StreamTextView view) {
        view.doUpdateMinHeightOnSize();
    }

    /**
     * 重新计算高度并设置
     */
    private void doUpdateMinHeightOnSize() {
        // 重新计算高度
        int newHeight = calculateTextHeight(contentBuilder.toString());
        // setMinHeight is called only when the height changed, which avoids extra layout passes.
        if (newHeight != lastMeasuredHeight) {
            setMinHeight(newHeight);
            lastMeasuredHeight = newHeight;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces an executor stopped by reset so a reattached view can parse markdown again.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 确保在视图被销毁时清理资源
        reset();
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Only ON_DESTROY triggers cleanup; every other lifecycle event is ignored.
        switch (event) {
            case ON_DESTROY:
                reset();
                break;
            default:
                break;
        }
    }

    // 清除内容
    public void clearContent() {
        // Posted so the clearing runs on the main thread after work already queued there.
        mainHandler.post(this::doClearContent);
    }

    public static void runClearContent(StreamTextView view) {
        view.doClearContent();
    }

    /**
     * 清空显示内容并恢复初始状态
     */
    private void doClearContent() {
        try {
            outputBuilder.setLength(0);
            messageQueue.setLength(0);
            // Removes pending typing steps and scroll callbacks, so nothing already scheduled runs
            // after the clear.
            mainHandler.removeCallbacksAndMessages(null);
            pendingMarkdown = null;
            // Clearing the flag lets the next setMarkdownAsync start at once, even if a parse
            // already on the executor posts its result later.
            isRendering = false;
            setText("");
            setMinHeight(MIN_HEIGHT);
            lastMeasuredHeight = MIN_HEIGHT;
            // Goes through updateState, so IDLE is not applied within one second of a previous
            // state change.
            updateState(StreamState.IDLE);
            isProcessingQueue = false;
        } catch (Exception e) {
            updateState(StreamState.ERROR);
        }
    }

    public String getRawContent() {
        // Only processBuffer appends to contentBuilder, and neither clearContent nor reset clears
        // it.
        return contentBuilder.toString();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 检测用户是否手动滚动
        if (t != oldt) {
            isUserScrolling = true;
            // 移除延迟滚动
            if (delayedScrollRunnable != null) {
                mainHandler.removeCallbacks(delayedScrollRunnable);
            }
        }
    }

    /**
     * 计算文本高度
     * 
     * @param text 文本内容
     * @return 计算后的高度
     */
    final int calculateTextHeight(String text) {
        // Null or empty text gives MIN_HEIGHT without building a layout.
        if (text == null || text.isEmpty()) {
            return MIN_HEIGHT;
        }

        try {
            TextPaint textPaint = getPaint();
            int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            // Falls back from the laid-out width to the measured width and then to 800, so a view
            // that has not been laid out can still be measured.
            if (availableWidth <= 0) {
                availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                if (availableWidth <= 0) {
                    availableWidth = 800;
                }
            }

            // 检测是否包含表格内容
            boolean hasTable = text.contains("\n|") || (text.contains("| ") && text.contains(" |"));
            // 根据内容类型设置不同的行间距
            float lineSpacingMultiplier = hasTable ? TABLE_LINE_SPACING_MULTIPLIER : 1.0f;
            float lineSpacingExtra = hasTable ? TABLE_LINE_SPACING_EXTRA : 0f;

            // 创建 StaticLayout 计算高度
            StaticLayout staticLayout = StaticLayout.Builder
                    .obtain(text, 0, text.length(), textPaint, availableWidth)
                    .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                    .setIncludePad(true)
                    .build();

            int height = staticLayout.getHeight();
            int lineHeight = getLineHeight();
            // Adds one extra line: a 240 px layout with 40 px lines gives 280; a 30 px layout with
            // 20 px lines gives 50, which is raised to 100.
            height += lineHeight * EXTRA_LINES_BUFFER;

            return Math.max(height, MIN_HEIGHT);

        } catch (Exception e) {
            // If building the layout fails, the last known height is kept instead of collapsing
            // the view.
            return lastMeasuredHeight;
        }
    }

    public static void resumeMessageQueue(StreamTextView view) {
        view.processMessageQueue();
    }

    /**
     * 处理消息队列
     */
    final void processMessageQueue() {
        // An empty queue or a cleared flag ends typing and leaves the flag false, so later calls
        // stay idle until doSetStreamText sets it again.
        if (!isProcessingQueue || messageQueue.length() == 0) {
            isProcessingQueue = false;
            return;
        }

        long currentTime = System.currentTimeMillis();
        long timeSinceLastChar = currentTime - lastCharOutputTime;

        // 确保字符之间有足够的显示间隔
        if (timeSinceLastChar < MIN_CHAR_INTERVAL) {
            // Removing before posting keeps at most one typing step pending.
            mainHandler.removeCallbacks(processQueueRunnable);
            mainHandler.postDelayed(processQueueRunnable, MIN_CHAR_INTERVAL - timeSinceLastChar);
            return;
        }

        try {
            // 取出一个字符
            char c = messageQueue.charAt(0);
            messageQueue.deleteCharAt(0);

            // 添加到显示内容
            outputBuilder.append(c);

            // 更新显示
            final String content = outputBuilder.toString();
            // The whole typed text is parsed again for each character; the next step is scheduled
            // only from this callback, so typing waits for each render.
            setMarkdownAsync(content, new OnMarkdownRenderedListener() {
                @Override
                public void onMarkdownRendered() {
                    // 记录字符输出时间
                    lastCharOutputTime = System.currentTimeMillis();

                    // 检查内容高度变化
                    int newHeight = calculateTextHeight(content);
                    if (newHeight != lastContentHeight) {
                        lastContentHeight = newHeight;

                        if (!isUserScrolling && shouldAutoScroll) {
                            requestLayout();
                            invalidate();
                        }
                    }

                    // 添加延迟以控制消息显示速度
                    mainHandler.removeCallbacks(processQueueRunnable);
                    // Together with the 100 ms minimum gap, each character shows at least 100 ms
                    // after the previous one: 50 characters take at least 5 s plus render time.
                    mainHandler.postDelayed(processQueueRunnable, 100);
                }

                @Override
                public void onRenderError(Exception e) {
                    updateState(StreamState.ERROR);
                    // A failed render stops typing; the rest of the queue is kept but is not
                    // processed.
                    isProcessingQueue = false;
                }
            });

        } catch (Exception e) {
            updateState(StreamState.ERROR);
            isProcessingQueue = false;
        }
    }

    public static void notifyTableRenderStart(StreamTextView view) {
        view.doNotifyTableRenderStart();
    }

    /**
     * 当表格渲染开始时调用
     */
    private void doNotifyTableRenderStart() {
        // processBuffer posts this only when a listener is set.
        tableRenderListener.onTableRenderStart();
    }

    public static void notifyTableRenderEnd(StreamTextView view) {
        view.doNotifyTableRenderEnd();
    }

    /**
     * 当表格渲染结束时调用
     */
    private void doNotifyTableRenderEnd() {
        // Rechecked here because the user may have scrolled during the 50 ms delay, in which case
        // no layout or listener call happens.
        if (!isUserScrolling && shouldAutoScroll) {
            requestLayout();
            invalidate();
            if (tableRenderListener != null) {
                tableRenderListener.onTableRenderEnd();
            }
        }
    }
}
