/*
 * Normalizes Markdown tables inside streamed answer text so that pipe-containing rows take the
 * form "| cell | cell |", while every other line passes through unchanged. processContent splits
 * the text into lines and asks detectTableRegions for runs of table lines. It rewrites the rows of
 * each run with standardizeTableRow, joins everything back together and caches the result with its
 * time for throttling. A second, line-at-a-time path (processLine, startNewTable,
 * appendToCurrentTable, completeTable) collects rows in bufferedLines under the isInTable and
 * hasHeader flags and fits the separator and column count to the header row. It hands the whole
 * table back once a non-table line arrives. Only isBuffering and isTableComplete are synchronized;
 * the other methods read and write the shared fields without locking.
 */
package com.norvotec.jd831.ui.works.ai;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Markdown表格缓冲处理器
 * 在流式回答中缓冲Markdown表格内容，等表格完整后再一次性输出
 */
public class MarkdownTableBuffer {
    
    // 表格行的正则表达式：匹配以|开头并以|结尾的行
    private static final String TABLE_PATTERN = "\\|[^\\n]*\\|[\\n]?";
    // 表格分隔行的正则表达式：形如 |---|
    private static final String TABLE_SEPARATOR = "\\|[-:\\s]*\\|";
    
    // 当前已收集的表格内容
    private final StringBuilder currentTable = new StringBuilder();
    // 缓冲的表格行
    private final List<String> bufferedLines = Collections.synchronizedList(new ArrayList<>());
    // 是否处于表格缓冲状态
    private boolean isInTable = false;
    // 是否已处理分隔行
    private boolean hasHeader = false;
    // 表格的列数
    private int expectedColumns = 0;
    // 最后更新时间，用于节流
    private long lastUpdateTime = 0;
    // 最小更新间隔 (ms)
    private static final long MIN_UPDATE_INTERVAL = 1500;
    // 最后一次处理的内容结果
    private String lastProcessedContent = "";
    /**
     * 处理文本，识别并缓冲表格内容
     * @param text 原始文本
     * @return 处理后的文本（非表格部分可正常显示，表格部分会缓冲）
     */
    public String processContent(String text) {
        // Null or empty input is returned as is, and the throttle state is left untouched.
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        long now = System.currentTimeMillis();
        // 更新节流
        if (now - lastUpdateTime < MIN_UPDATE_INTERVAL && text.equals(lastProcessedContent)) {
            // The cache is reused only if it was produced less than 1500 ms ago and the incoming
            // text equals it. The cache holds the trimmed output, so the comparison is made
            // against processed text rather than the previous input.
            return lastProcessedContent;
        }

        // 检测文本中的表格区域
        List<TableRegion> tableRegions = detectTableRegions(text);
        
        // 如果没有表格，直接返回原文本
        if (tableRegions.isEmpty()) {
            // Text without any table line is returned unchanged, but it is still recorded as the
            // cached result along with the current time.
            lastProcessedContent = text;
            lastUpdateTime = now;
            return text;
        }
        
        // 处理有表格的文本
        StringBuilder result = new StringBuilder();
        // split drops trailing empty strings. Each kept line gets its "\n" back, and the final
        // trim removes the last newline and any leading whitespace of the first line.
        String[] lines = text.split("\n");
        // currentLine marks the next line not yet copied. The pre-region loop, the region loop and
        // the tail loop all share it, so each line is appended once.
        int currentLine = 0;
        
        // 处理每个表格区域之前的非表格内容
        for (TableRegion region : tableRegions) {
            // 添加表格前的内容
            while (currentLine < region.startLine && currentLine < lines.length) {
                result.append(lines[currentLine]).append("\n");
                currentLine++;
            }
            
            // 处理表格内容
            boolean isComplete = isTableComplete(lines, region);
            
            // 记录表格内容
            StringBuilder tableContent = new StringBuilder();
            
            // 行处理
            for (int i = region.startLine; i <= region.endLine && i < lines.length; i++) {
                // Moving currentLine past each row lets the tail loop resume right after the last
                // region.
                currentLine = i + 1;
                
                // Blank lines that detectTableRegions bridged into a region fail this test and are
                // copied unchanged.
                if (isTableLine(lines[i])) {
                    if (isComplete) {
                        // 表格完整，可以一次性输出
                        tableContent.append(standardizeTableRow(lines[i])).append("\n");
                    } else {
                        // 表格不完整，暂时保留原始内容
                        // 在流式返回中是"边返回边处理"，因此这里不更新直接输出原始内容
                        tableContent.append(lines[i]).append("\n");
                    }
                } else {
                    // 非表格行直接输出
                    tableContent.append(lines[i]).append("\n");
                }
            }
            
            // 添加处理后的表格内容
            result.append(tableContent);
        }
        
        // 添加最后表格后的内容
        while (currentLine < lines.length) {
            result.append(lines[currentLine]).append("\n");
            currentLine++;
        }
        
        // 记录最后处理的内容，用于节流
        lastProcessedContent = result.toString().trim();
        lastUpdateTime = now;
        return lastProcessedContent;
    }
    /**
     * 检查表格是否完整
     * 区域在文本范围内且至少有一行包含|时视为完整
     */
    private boolean isTableComplete(String[] lines, TableRegion region) {
        // A region counts as complete when both bounds fall inside the line array and at least one
        // of its rows contains "|"; otherwise the result is false.
        if (region.endLine < lines.length && region.startLine < lines.length) {
            for (int i = region.startLine; i <= region.endLine && i < lines.length; i++) {
                if (lines[i].trim().contains("|")) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * 检测文本中的表格区域
     */
    private List<TableRegion> detectTableRegions(String text) {
        // A single pass opens a region at the first table line and closes it at the line before
        // the first non-table line. For the lines "a", "|x|", "", "|y|", "b", the result is one
        // region covering 1..3.
        List<TableRegion> regions = new ArrayList<>();
        String[] lines = text.split("\n");
        
        boolean inTable = false;
        int tableStart = -1;
        
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            
            // 检测是否是表格行
            if (isTableLine(line)) {
                if (!inTable) {
                    // 表格开始
                    inTable = true;
                    tableStart = i;
                }
            } else if (inTable) {
                // 检查是否表格结束
                boolean isTableEnd = true;
                
                // 如果有空行且下一行是表格行，则继续保持在表格内
                if (line.trim().isEmpty() && i + 1 < lines.length && isTableLine(lines[i+1])) {
                    // Only one blank line directly followed by a table line is bridged; two blank
                    // lines in a row end the region before the first of them.
                    isTableEnd = false;
                }
                
                if (isTableEnd) {
                    // 表格结束
                    regions.add(new TableRegion(tableStart, i-1));
                    inTable = false;
                }
            }
        }
        
        // 如果表格在文本末尾结束
        if (inTable) {
            // A table that runs to the end of the text closes at the last line index.
            regions.add(new TableRegion(tableStart, lines.length - 1));
        }
        
        return regions;
    }
    
    /**
     * 判断一行是否是表格的一部分
     */
    private boolean isTableLine(String line) {
        // 排除空行
        if (line == null || line.trim().isEmpty()) {
            // Whitespace-only lines never count. Any other line containing a pipe anywhere, such
            // as "a | b", is treated as a table line.
            return false;
        }
        
        // 检查是否包含 | 符号，这是表格行的基本特征
        return line.trim().contains("|");
    }
    
    /**
     * 标准化表格行，确保符合标准Markdown表格语法
     */
    private String standardizeTableRow(String line) {
        if (line == null) return "";
        
        String trimmedLine = line.trim();
        
        // 确保行以|开始和结束
        if (!trimmedLine.startsWith("|")) {
            // Outer pipes are added so the split below always yields empty first and last pieces,
            // which the cell loop skips. For example, "a|b" becomes "|a|b|", splits into "", "a",
            // "b", "" and is rebuilt as "| a | b |".
            trimmedLine = "|" + trimmedLine;
        }
        if (!trimmedLine.endsWith("|")) {
            trimmedLine = trimmedLine + "|";
        }
        
        // 分割为单元格
        String[] cells = trimmedLine.split("\\|", -1);
        StringBuilder standardLine = new StringBuilder();
        
        // 保持原始缩进
        int indent = countLeadingSpaces(line);
        // Only leading spaces of the original line are counted (tabs are not), and they are
        // restored before the first pipe.
        for (int i = 0; i < indent; i++) {
            standardLine.append(" ");
        }
        
        standardLine.append("|");
        
        // 处理每个单元格，确保内容前后有空格（仅第一个单元格例外）
        for (int i = 1; i < cells.length - 1; i++) {
            String cell = cells[i];
            
            // 如果是分隔行，标准化为 ---
            if (cell.contains("-") && cell.trim().replaceAll("[-:\\s]", "").isEmpty()) {
                // A cell made only of dashes, colons and whitespace, with at least one dash,
                // becomes " --- |". So "|:--|--:|" turns into "| --- | --- |" and the alignment
                // colons are dropped.
                standardLine.append(" --- |");
            } 
            // 其他单元格
            else {
                String trimmed = cell.trim();
                if (trimmed.isEmpty()) {
                    // An empty cell keeps its place as a single space, so "|a||" becomes "| a |
                    // |".
                    standardLine.append(" |");
                } else {
                    standardLine.append(" ").append(trimmed).append(" |");
                }
            }
        }
        
        return standardLine.toString();
    }
    
    /**
     * 计算字符串开头的空格数
     */
    private int countLeadingSpaces(String line) {
        if (line == null) return 0;
        
        int spaces = 0;
        // Counting stops at the first character that is not a plain space.
        for (int i = 0; i < line.length(); i++) {
            if (line.charAt(i) == ' ') {
                spaces++;
            } else {
                break;
            }
        }
        return spaces;
    }
    
    /**
     * 表格区域类
     */
    public static class TableRegion {
        /**
         * Both bounds are inclusive indexes into the array produced by splitting the text on "\n".
         */
        int startLine;
        int endLine;
        
        public TableRegion(int startLine, int endLine) {
            this.startLine = startLine;
            this.endLine = endLine;
        }
    }
    
    /**
     * 获取最后处理的缓存内容
     */
    public String getLastProcessedContent() {
        // Returns the trimmed output of the latest processContent run, or "" before any run.
        return lastProcessedContent;
    }
    
    /**
     * 检查是否有内容被缓冲
     */
    public synchronized boolean isBuffering() {
        // True only while a table is open and bufferedLines is still empty, which is the one state
        // where isTableComplete() returns false.
        return isInTable && !isTableComplete();
    }
    
    /**
     * 检查表格是否完整
     */
    public synchronized boolean isTableComplete() {
        // Outside a table this reports complete; inside a table, complete means at least one row
        // has been buffered.
        return !isInTable || !bufferedLines.isEmpty();
    }
    


    /**
     * 处理新加入的内容行
     */
    private String processLine(String line) {
        // 检测是否在处理表格
        if (isTableLine(line)) {
            // Returns null while rows are being buffered, so the caller gets nothing until a
            // non-table line ends the table. Unlike detectTableRegions, a blank line here ends the
            // table at once.
            if (!isInTable) {
                // 表格开始，初始化缓冲区并继续缓冲
                startNewTable(line);
                return null; // 不立即返回
            } else {
                // 继续向当前表格添加行
                appendToCurrentTable(line);
                return null; // 不立即返回
            }
        } else {
            // 非表格行处理
            if (isInTable) {
                // 表格结束，返回完整表格内容
                String tableContent = completeTable();
                // isInTable is cleared after completeTable, but the buffer keeps its rows until
                // startNewTable clears them.
                isInTable = false;
                // 同时返回表格和当前非表格行
                if (!TextUtils.isEmpty(line)) {
                    // A non-empty closing line is returned after the table, separated by a
                    // newline; a null or empty line returns the table alone.
                    return tableContent + "\n" + line;
                }
                return tableContent;
            }
            return line; // 非表格行正常返回
        }
    }
    
    /**
     * 开始新表格的缓冲
     */
    private void startNewTable(String header) {
        isInTable = true;
        hasHeader = false;
        currentTable.setLength(0);
        bufferedLines.clear();
        
        // 标准化表头
        String standardHeader = standardizeTableRow(header);
        // The header's column count is fixed here, and every later row and any generated separator
        // are measured against it.
        expectedColumns = countColumns(standardHeader);
        
        // 添加到缓冲区
        appendToCurrentTable(standardHeader);
    }
    
    /**
     * 向当前表格添加行
     */
    private void appendToCurrentTable(String line) {
        // 标准化当前行
        String standardLine = standardizeTableRow(line);
        
        // 首次遇到分隔行时，按列数重建分隔行
        if (!hasHeader && isHeaderSeparator(standardLine)) {
            // Only the first separator row is replaced, with one "---" per header column
            // regardless of its own cell count; later separator-like rows are handled as ordinary
            // rows.
            hasHeader = true;
            standardLine = standardizeSeparatorLine(expectedColumns);
        }
        
        // 列数不一致时，补充列
        int columns = countColumns(standardLine);
        if (columns != expectedColumns) {
            standardLine = padColumns(standardLine, expectedColumns);
        }
        
        // 添加到缓冲区
        bufferedLines.add(standardLine);
    }
    
    /**
     * 完成表格构建并返回
     */
    private String completeTable() {
        if (bufferedLines.isEmpty()) {
            return "";
        }
        
        // 如果没有找到分隔行，添加一个虚拟的分隔行
        if (!hasHeader && bufferedLines.size() > 1) {
            // When no separator was seen and there are at least two rows, a generated separator is
            // inserted after the header row; a lone header row gets none.
            bufferedLines.add(1, standardizeSeparatorLine(expectedColumns));
        }
        
        // 构建完整表格
        StringBuilder sb = new StringBuilder();
        for (String line : bufferedLines) {
            sb.append(line).append("\n");
        }
        
        // Rows are joined with newlines, and trim removes the final one.
        return sb.toString().trim();
    }
    
    /**
     * 计算一行中的列数
     */
    private int countColumns(String line) {
        line = line.trim();
        // Trailing empty pieces are dropped by split, so "| a | b |" yields "", " a ", " b " and a
        // count of 2.
        return line.split("\\|").length - 1;
    }
    
    /**
     * 补齐列数
     */
    private String padColumns(String line, int expectedColumns) {
        String[] cells = line.split("\\|");
        StringBuilder result = new StringBuilder("|");
        
        for (int i = 1; i < cells.length; i++) {
            // Empty pieces between two pipes become a single space so they still form a cell.
            result.append(cells[i].isEmpty() ? " " : cells[i]).append("|");
        }
        
        // 补充缺少的列
        while (countColumns(result.toString()) < expectedColumns) {
            result.insert(result.length() - 1, " |");
        }
        
        return result.toString();
    }
    
    /**
     * 创建标准化的表格头分隔行
     */
    private String standardizeSeparatorLine(int columns) {
        // For example, 3 yields "| --- | --- | --- |", and 0 yields just "|".
        StringBuilder line = new StringBuilder("|");
        for (int i = 0; i < columns; i++) {
            line.append(" --- |");
        }
        return line.toString();
    }
    
    /**
     * 判断是否为表格头分隔行
     */
    private boolean isHeaderSeparator(String line) {
        // A dash is required, so a row of only pipes and spaces is not a separator.
        return line.contains("-") && line.trim().matches("\\|[-:\\s|]*\\|");
    }
    
    /**
     * 逐行处理文本：表格行标准化，普通行去除首尾空白
     */
    private String trimTrailingSpaces(String text) {
        StringBuilder result = new StringBuilder();
        String[] lines = text.split("\n");
        
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            
            // 表格行标准化
            if (line.contains("|")) {
                // Any line holding a pipe anywhere is treated as a table row and gets outer pipes
                // added.
                result.append(standardizeTableRow(line));
            } else {
                // 普通行去除首尾空白
                result.append(line.trim());
            }
            
            // Lines are rejoined without a trailing newline, and trailing empty lines are already
            // lost to split.
            if (i < lines.length - 1) {
                result.append("\n");
            }
        }
        
        return result.toString();
    }
}
