/*
 * Provides stateless static helpers for Markdown tables: building a separator row for a given
 * column count, rebuilding a row into "| cell | cell |" form, and pipe-based checks for whether a
 * block, a line or a row looks like a table or a separator. trimTableLineSpaces applies a lighter
 * normalization that changes only lines already framed by pipes. Nothing is cached or shared
 * between calls.
 */
package com.norvotec.jd831.ui.works.ai;

/**
 * Markdown表格解析工具类
 */
public class MarkdownTableUtils {

    /**
     * 创建适配不同列数的表格头分隔行
     * @param columns 列数
     * @return 分隔行
     */
    public static String createSeparatorLine(int columns) {
        // For example, 2 yields "| --- | --- |"; 0 or a negative count yields just "|".
        StringBuilder line = new StringBuilder("|");
        for (int i = 0; i < columns; i++) {
            line.append(" --- |");
        }
        return line.toString();
    }
    
    /**
     * 按标准格式重构表格行
     * @param line 需要标准化的表格行
     * @return 标准化后的表格行
     */
    public static String standardizeTableRow(String line) {
        // 检测空行
        if (line == null) return "";
        
        String trimmedLine = line.trim();
        
        // 确保行以|开始和结束
        if (!trimmedLine.startsWith("|")) {
            // Outer pipes make the split below start and end with empty pieces, which the loop
            // skips. Leading spaces of the original line are kept, so "  a|b" becomes "  | a | b
            // |".
            trimmedLine = "|" + trimmedLine;
        }
        if (!trimmedLine.endsWith("|")) {
            trimmedLine = trimmedLine + "|";
        }
        
        // 分割为单元格
        String[] cells = trimmedLine.split("\\|", -1);
        StringBuilder standardLine = new StringBuilder();
        // 保持原始缩进
        int lineStart = countLeadingSpaces(line);
        for (int i = 0; i < lineStart; i++) {
            standardLine.append(" ");
        }
        
        standardLine.append("|");
        
        // 处理每个单元格，确保内容前后有空格（除了第一个单元格）
        for (int i = 1; i < cells.length - 1; i++) {
            String cell = cells[i];
            
            // 如果是分隔行，标准化处理
            if (cell.contains("-") && cell.trim().replaceAll("[-:\\s]", "").isEmpty()) {
                // Separator cells lose any alignment colons here: ":-:" becomes " --- |".
                standardLine.append(" --- |");
            } else {
                String cellContent = cell.trim();
                // 对于空单元格，使用空格加分隔符
                if (cellContent.isEmpty()) {
                    standardLine.append(" |");
                } else {
                    standardLine.append(" ").append(cellContent).append(" |");
                }
            }
        }
        
        return standardLine.toString();
    }
    
    /**
     * 计算字符串开头的空格数
     */
    private static int countLeadingSpaces(String line) {
        if (line == null) return 0;
        
        int count = 0;
        for (int i = 0; i < line.length(); i++) {
            if (line.charAt(i) == ' ') {
                count++;
            } else {
                break;
            }
        }
        return count;
    }
    
    /**
     * 检测可能是标准Markdown表格的内容
     * @param content 要检测的内容
     * @return 是否可能是表格
     */
    public static boolean isTableContent(String content) {
        // 空内容不是表格
        if (content == null || content.isEmpty()) return false;
        
        // 必须包含|，否则肯定不是表格
        if (!content.contains("|")) return false;
        
        // 多行内容：检测分隔行或包含|的行数
        String[] lines = content.split("\n");
        // With two or more lines, a separator row or at least two lines containing "|" is enough.
        // A single line needs at least three pieces when split on "|" (trailing empty pieces
        // dropped), so "a|b|c" counts but "a|b" and "|a|" do not.
        if (lines.length > 1) {
            boolean hasHeaderDivider = false;
            int lineCount = 0;
            
            for (String line : lines) {
                if (line.contains("|")) {
                    lineCount++;
                    // A separator row holds only pipes, dashes, colons and whitespace and needs at
                    // least one dash, as in "|---|:-:|".
                    if (line.contains("-") && line.matches("\\s*\\|[-:\\s|]*\\|\\s*")) {
                        hasHeaderDivider = true;
                    }
                }
            }
            
            // 如果有分隔行或至少2行包含|，则判断为表格
            return hasHeaderDivider || lineCount >= 2;
        }
        
        // 单行内容：按|分割后多于两段才视为表格
        return content.split("\\|").length > 2;
    }

    /**
     * 检测是否为Markdown表格行
     */
    public static boolean isTableLine(String line) {
        // 过滤空行
        if (line == null || line.trim().isEmpty()) {
            // Whitespace-only lines are rejected; any other line with a pipe anywhere is accepted.
            return false;
        }
        
        // 这是判断表格的一个基本特征
        return line.trim().contains("|");
    }

    /**
     * 检测是否为表格头分隔行
     */
    public static boolean isHeaderSeparator(String line) {
        // Null returns false; "| --- | :-: |" is a separator, while "| |" is not because it has no
        // dash.
        return line != null && line.contains("-") && line.trim().matches("\\|[-:\\s|]*\\|");
    }
    
    /**
     * 处理表格行中的空格
     * 对表格分隔行进行标准化，但不过多修改原表格
     * @param content 要处理的内容
     * @return 处理后的内容
     */
    public static String trimTableLineSpaces(String content) {
        // Null or pipe-free content is returned unchanged.
        if (content == null || !content.contains("|")) {
            return content;
        }
        
        // split drops trailing empty strings, so trailing newlines of the content are not restored
        // on the way out.
        String[] lines = content.split("\\n");
        StringBuilder result = new StringBuilder();
        
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // Only lines that start and end with "|" after trimming are rewritten; all other lines
            // are copied with their original whitespace.
            String trimmedLine = line.trim();
            
            // 只处理表格行
            if (trimmedLine.startsWith("|") && trimmedLine.endsWith("|")) {
                // 微妙的空格规范化 - 只处理多余空格
                String processed = trimmedLine
                    // 去除多余空格
                    .replaceAll("\\s*\\|\\s*", " | ")
                    .trim();
                
                // 特殊处理首尾
                if (processed.startsWith("| ") && processed.length() > 2) {
                    processed = "| " + processed.substring(2);
                }
                if (processed.endsWith(" |") && processed.length() > 2) {
                    processed = processed.substring(0, processed.length() - 2) + " |";
                }
                
                // 仅处理分隔行，确保对齐格式
                if (processed.matches("\\|(\\s*[-:]+\\s*[|])+")) {
                    // For example, "|:--|--|" first becomes "| :-- | -- |" through the spacing
                    // rule, then every dash run is set to three dashes, giving "| :--- | --- |".
                    // Unlike standardizeTableRow, the colons are kept.
                    processed = processed
                        .replaceAll("-+", "---");
                }
                
                result.append(processed);
            } else {
                result.append(line);
            }
            
            if (i < lines.length - 1) {
                result.append("\n");
            }
        }
        
        return result.toString();
    }
}
