/*
 * Holds the state of one chat message: sender type, text, thinking text and timing, server ids,
 * and the flags the chat view reads. Text arrives either whole, through setContent and
 * clearAndSetContent, or in streamed pieces through appendContent. Each write also refreshes
 * bufferedContent and the containsTable flag by looking for pipe characters. getContent serves
 * bufferedContent instead of content while an unfinished table-like message is read again within
 * 300 ms. hasContentChanged and markContentRendered let a renderer skip text it has already drawn.
 */
package com.norvotec.jd831.ui.works.ai;

import android.text.TextUtils;

import unnamed.StringHelper;
import unnamed.StringHelpers;

public class ChatMessage {
    public static final int TYPE_USER = 0;
    public static final int TYPE_AI = 1;

    private int type; // 0-用户，1-AI
    private String content;
    private String time;
    private boolean isThinking = false;
    private String thinkingContent; // AI思考过程
    private boolean markdownEnabled = true; // 是否启用Markdown
    private boolean isLoading; // 是否正在加载
    private boolean isInterrupted = false; // 是否被中断
    private boolean containsTable = false;
    private boolean tableComplete = false;//表格是否完整
    /**
     * Created in the constructor and only ever replaced, never set to null, so isTableComplete can
     * call it whenever containsTable is true.
     */
    private MarkdownTableBuffer tableBuffer;
    /**
     * Equals content after setContent and appendContent; only clearAndSetContent and detectTable
     * fill it from tableBuffer.processContent, so there it may differ.
     */
    private String bufferedContent;
    private boolean isThinkingExpanded;
    private boolean isRunningStatus;
    private String messageId;
    private boolean isCompleted;

    private String sessionId;
    /**
     * Zero means not yet set; getThinkingDuration relies on that.
     */
    private long thinkingStartTime = 0;
    private long thinkingEndTime = 0;

    private boolean streaming = false; // 是否正在接收流式数据
    private String lastRenderedContent;

    private long lastTableUpdateTime = 0;
    /**
     * Milliseconds, compared against System.currentTimeMillis in getContent.
     */
    private static final long TABLE_UPDATE_THRESHOLD = 300;

    public ChatMessage(int type, String content) {
        this.type = type;
        this.content = content;
        this.isThinkingExpanded = false;
        this.isRunningStatus = false;
        this.messageId = null;
        this.sessionId = null;
        this.isCompleted = false;
        this.tableBuffer = new MarkdownTableBuffer();
        this.bufferedContent = "";
    }

    /**
     * 将表格行标准化为统一格式
     */
    private String standardizeTableRow(String line) {
        // Separator cells lose any alignment colons, e.g. "|:--|--:|" becomes "| --- | --- |";
        // whitespace-only cells become " |", e.g. "| |  |" becomes "| | |". split drops trailing
        // empty strings, so trailing empty cells vanish: "|-||" becomes "| --- |".
        if (line == null) return "";

        String trimmed = line.trim();

        if (!trimmed.startsWith("|")) {
            trimmed = "|" + trimmed;
        }

        if (!trimmed.endsWith("|")) {
            trimmed = trimmed + "|";
        }

        String[] parts = trimmed.split("\\|");
        StringBuilder standardized = new StringBuilder("|");

        for (int i = 1; i < parts.length; i++) {
            String cell = parts[i];
            if (cell.contains("-") && cell.trim().replaceAll("[-:\\s]", "").isEmpty()) {
                standardized.append(" --- |");
            } else {
                String content = cell.trim();
                if (content.isEmpty()) {
                    standardized.append(" |");
                } else {
                    StringHelpers.appendAll(standardized, " ", content, " |");
                }
            }
        }

        return standardized.toString();
    }

    /**
     * Rebuilds the text line by line, sending each line that contains "|" and starts or ends with
     * one (after trimming) through standardizeTableRow, and keeping other lines as they are; null
     * gives "". split drops trailing empty lines, so "a\n\n" comes back as "a".
     */
    private String trimTrailingSpaces(String content) {
        if (content == null) return "";

        StringBuilder result = new StringBuilder();

        String[] lines = content.split("\n");

        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];

            if (line.contains("|") && (line.trim().startsWith("|") || line.trim().endsWith("|"))) {
                String standardizedRow = standardizeTableRow(line);
                result.append(standardizedRow);
            } else {
                result.append(line);
            }
            if (i < lines.length - 1) {
                result.append("\n");
            }
        }

        return result.toString();
    }

    /**
     * Null or empty pieces are ignored, and the first piece goes through setContent. Table
     * detection scans the whole combined text, so once "| " or " |" appears, every later append
     * keeps containsTable true. bufferedContent just mirrors content here and is not run through
     * tableBuffer.
     */
    public void appendContent(String content) {
        if (content == null || content.isEmpty()) return;
        if (TextUtils.isEmpty(this.content)) {
            setContent(content);
            return;
        }

        String newContent = StringHelper.concatStrings(new StringBuilder(),this.content, content);

        boolean hasTableSymbol = newContent.contains("| ") || newContent.contains(" |");
        if (hasTableSymbol) {
            this.containsTable = true;
            if (tableBuffer == null) {
                tableBuffer = new MarkdownTableBuffer();
            }
            this.content = newContent;
            this.bufferedContent = newContent;
        } else {
            this.containsTable = false;
            this.content = newContent;
            this.bufferedContent = newContent;
        }
    }
    /**
     * Unlike setContent, null or empty input leaves the old content in place. The test is
     * stricter: "a | b" is not a table, while "|a|\n|-|" is, and only then is the text run through
     * tableBuffer.processContent.
     */
    public void clearAndSetContent(String content) {
        if (content == null || content.isEmpty()) return;

        boolean hasTableSymbol = content.contains("|") &&
                (content.contains("|-") || content.contains("\n|"));
        if (hasTableSymbol) {
            this.containsTable = true;
            if (tableBuffer == null) {
                tableBuffer = new MarkdownTableBuffer();
            }
            String bufferedText = tableBuffer.processContent(content);
            this.content = content;
            this.bufferedContent = bufferedText;
        } else {
            this.containsTable = false;
            this.content = content;
            this.bufferedContent = content;
        }
    }
    public boolean containsTable() {
        return containsTable;
    }

    /**
     * Any "|" counts. A fresh buffer is built only when the flag turns from false to true; if it
     * is already true, bufferedContent is not recomputed.
     */
    public void detectTable() {
        if (content != null) {
            boolean hasTable = content.contains("|");

            if (hasTable && !containsTable) {
                containsTable = true;
                tableBuffer = new MarkdownTableBuffer();
                bufferedContent = tableBuffer.processContent(content);
            } else if (!hasTable) {
                containsTable = false;
            }
        } else {
            containsTable = false;
        }
    }
    /**
     * This getter changes state by stamping lastTableUpdateTime. Example: a table-like message
     * read at 1000 ms (stamp 0) returns content and stamps 1000; at 1200 the gap of 200 is under
     * 300, so bufferedContent is returned; at 1350 content is returned again. A completed message
     * always returns content.
     */
    public String getContent() {
        if (isCompleted) {
            return content;
        }
        if (content != null && (content.contains("| ") || content.contains(" |"))) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTableUpdateTime < TABLE_UPDATE_THRESHOLD) {
                return bufferedContent;
            }
            lastTableUpdateTime = currentTime;
            return content;
        }
        return content;
    }

    public String getMessageId() {
        return messageId;
    }
    public String getSessionId() {
        return sessionId;
    }
    public String getThinkingContent() {
        return thinkingContent;
    }

    /**
     * Returns 0 unless both times were set above zero; e.g. start 1000 and end 3500 give 2500.
     */
    public long getThinkingDuration() {
        if (thinkingStartTime > 0 && thinkingEndTime > 0) {
            return thinkingEndTime - thinkingStartTime;
        }
        return 0;
    }
    public long getThinkingEndTime() {
        return thinkingEndTime;
    }

    public long getThinkingStartTime() {
        return thinkingStartTime;
    }
    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /**
     * Always true before the first markContentRendered; afterwards it compares with equals, so a
     * null argument also counts as changed.
     */
    public boolean hasContentChanged(String newContent) {
        if (lastRenderedContent == null) {
            return true;
        }
        return !lastRenderedContent.equals(newContent);
    }
    public boolean isCompleted() {
        return isCompleted;
    }
    public boolean isInterrupted() {
        return isInterrupted;
    }
    public boolean isLoading() {
        return isLoading;
    }
    public boolean isMarkdownEnabled() {
        return markdownEnabled;
    }
    public boolean isRunningStatus() {
        return isRunningStatus;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean isTableComplete() {
        return !containsTable || !tableBuffer.isBuffering();
    }

    public boolean isThinking() {
        return isThinking;
    }
    public boolean isThinkingExpanded() {
        return isThinkingExpanded;
    }
    public void markContentRendered(String content) {
        this.lastRenderedContent = content;
    }
    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }
    public void setContainsTable(boolean containsTable) {
        this.containsTable = containsTable;
    }
    /**
     * Null clears both texts to "". The buffer is recreated only when containsTable turns from
     * false to true, so an existing buffer keeps its state while a table grows.
     */
    public void setContent(String content) {
        if (content == null) {
            this.content = "";
            this.bufferedContent = "";
            return;
        }
        boolean hasTableSymbol = content.contains("| ") || content.contains(" |");
        if (hasTableSymbol) {
            if (!this.containsTable) {
                this.containsTable = true;
                this.tableBuffer = new MarkdownTableBuffer();
            }

            this.content = content;
            this.bufferedContent = content;

        } else {
            this.containsTable = false;
            this.content = content;
            this.bufferedContent = content;
        }
    }
    public void setInterrupted(boolean interrupted) {
        isInterrupted = interrupted;
    }
    public void setLoading(boolean loading) {
        isLoading = loading;
    }
    public void setMarkdownEnabled(boolean markdownEnabled) {
        this.markdownEnabled = markdownEnabled;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRunningStatus(boolean status) {
        isRunningStatus = status;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    public void setStreaming(boolean streaming) {
        this.streaming = streaming;
    }

    public void setThinking(boolean thinking) {
        isThinking = thinking;
    }

    public void setThinkingContent(String thinkingContent) {
        this.thinkingContent = thinkingContent;
    }
    public void setThinkingEndTime(long endTime) {
        this.thinkingEndTime = endTime;
    }
    public void setThinkingExpanded(boolean expanded) {
        isThinkingExpanded = expanded;
    }
    public void setThinkingStartTime(long startTime) {
        this.thinkingStartTime = startTime;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The placeholder is written straight into content only when content is empty and thinking
     * text is not; appendContent then appends after it, so replacing it takes setContent or
     * clearAndSetContent.
     */
    public void updateThinkingContent(String newThinkingContent) {
        this.thinkingContent = newThinkingContent;
        if (TextUtils.isEmpty(this.content) && !TextUtils.isEmpty(this.thinkingContent)) {
            this.content = "思考中...";
        }
    }
}
