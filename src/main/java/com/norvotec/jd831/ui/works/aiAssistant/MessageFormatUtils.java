package com.norvotec.jd831.ui.works.aiAssistant;

/**
 * 消息格式处理工具类
 */
public class MessageFormatUtils {

    /** 日志标签 */
    private static final String TAG = "MessageFormatUtils";

    /**
     * 处理消息中的特殊格式
     *
     * @param content 原始消息内容
     * @return 处理后的消息内容
     */
    public static String processSpecialFormat(String content) {
        // Null input becomes an empty string, so callers always get a non-null result.
        if (content == null) {
            return "";
        }
        // 1) 占位词修复
        String processed = content.replaceAll("is running\\.{3}\ud83d\udd5e", "处理中...");

        // 2) ##12$$： 含空格/不含空格；全角/半角括号；支持多个，包括不闭合
        // 匹配：可选的开括号 + "##数字$$" (可能有多个) + 可选的闭括号
        // 如果被括号包围，匹配整个括号内容；否则只匹配ID本身
        processed = processed.replaceAll(
            "(?:[\\(（]|^|(?<=\\s))(?:(?:##\\d+\\$\\$)(?:\\s*(?:##\\d+\\$\\$))*)(?:[\\)）]|$|(?=\\s))",
            ""
        );
        
        // 3) 常规ID格式：##12$$
        processed = processed.replaceAll("##\\d+\\$\\$", "");
        
        // 4) ID123$$ 格式
        processed = processed.replaceAll("ID\\d+\\$\\$", "");

        // 5) 替换特定术语
        processed = processed.replaceAll("平安江西", "禁毒行动");
        processed = processed.replaceAll("明月E站", "无毒家园");

        //6) 替换null为"无"
        processed = processed.replaceAll("null", "无");

        //7) 第一个</think>后的内容删除
        processed = processed.replaceAll("</think><think>[\\s\\S]*", "</think>");

        // 转换独立的 --- 为换行（但不影响表格）
        // 使用更精确的正则：--- 前面不是 | 字符
        processed = processed.replaceAll("(?<!\\|)\\n\\s*---\\s*\n", "\n\n");

        // 仅在真正的序号(数字 + .)后的标题前补段落，避免误伤表格/单位(如 360 pH) / 小数(如 3.5 部)
        processed = processed.replaceAll("(\\d+\\.\\s*)\\*\\*([^*]+)\\*\\*", "\n\n$1 **$2**\n");

        // The steps run in order. Step 2 removes bracketed or space-delimited runs of IDs whole,
        // and step 3 then catches IDs glued to other text. For example, "a##12$$b" becomes "ab".
        return processed;
    }
}
