/*
 * Reports API failures and user feedback to Bugly by wrapping the text in an
 * IllegalArgumentException and passing it to CrashReport.postCatchedException, so it shows up
 * among caught exceptions. Each public method builds a multi-line report in a StringBuilder in the
 * same order: request or feedback details, then device brand and model, then fields from
 * UserInfoUtils.getUserInfo() and the XShareCacheUtils cache. appendIfNotEmpty is shared by all
 * three, so an absent value leaves no line at all rather than an empty label. The methods are
 * static, keep no state, and each call is independent.
 */
package com.norvotec.jd831.utils;

import android.os.Build;
import android.text.TextUtils;

import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.bean.LoginEntity;
import com.tencent.bugly.crashreport.CrashReport;

public class MdFactoryUtils {

    /**
     * 异常保存
     * @param text 原因
     */
    public static void mdSave(String text,String msg,String url,String params,String yy){
        try {
            // 过滤不需要上传的192接口信息
            if (url != null && url.startsWith("http://192.168")) {
                return;
            }
            
            // 构建结构化日志
            StringBuilder erroStr = new StringBuilder();
            
            // 基本信息
            erroStr.append("接口异常:\n");
            appendIfNotEmpty(erroStr, "状态", text);
            // Unlike the appendIfNotEmpty fields, URL and parameters get a line in this method
            // even when null, with a placeholder, so every report starts with the same shape.
            erroStr.append("URL: ").append(url != null ? url : "未知").append("\n");
            appendIfNotEmpty(erroStr, "返回内容", msg);
            erroStr.append("参数: ").append(params != null ? params : "无").append("\n");
            
            // 设备信息
            erroStr.append("设备: ");
            // TextUtils.isEmpty treats null and "" alike, so a missing brand or model prints the
            // placeholder instead of "null"; present values are trimmed before appending.
            erroStr.append(TextUtils.isEmpty(Build.BRAND) ? "未知" : Build.BRAND.trim())
                   .append(" ")
                   .append(TextUtils.isEmpty(Build.MODEL) ? "未知" : Build.MODEL.trim())
                   .append("\n");
            
            // 用户信息
            try {
                // The user section has its own try, so a failure while reading login data adds a
                // fixed note and the report is still posted; without it the outer catch would
                // replace the whole report with a one-line message.
                LoginEntity userInfo = UserInfoUtils.getUserInfo();
                if (userInfo != null) {
                    appendIfNotEmpty(erroStr, "账号", XShareCacheUtils.getInstance().getString("ZHANG_HA0"));
                    appendIfNotEmpty(erroStr, "用户", userInfo.getUserName());
                    appendIfNotEmpty(erroStr, "地区", userInfo.getXzqhmc());
                }
            } catch (Exception e) {
                erroStr.append("用户信息: 获取失败\n");
            }
            
            // 其他信息
            appendIfNotEmpty(erroStr, "额外信息", yy);
            
            // The built text becomes the exception message, and the stack trace points at this
            // line rather than at the failing request.
            CrashReport.postCatchedException(new IllegalArgumentException(erroStr.toString()));
        } catch(Exception e) {
            try {
                // If building or posting fails, only the exception's message is sent; the inner
                // catch swallows a second failure so an Exception from logging does not reach the
                // caller.
                CrashReport.postCatchedException(new IllegalArgumentException("mdSave异常记录失败: " + e.getMessage()));
            } catch (Exception ex) {
                // 静默失败
            }
        }
    }
    
    /**
     * 用户反馈提交
     * @param feedbackContent 反馈内容
     */
    public static void submitFeedback(String feedbackContent) {
        try {
            // 构建简洁的反馈日志
            StringBuilder feedbackLog = new StringBuilder();
            
            feedbackLog.append("用户反馈:\n");
            // Null or empty content still produces the content line, with nothing after the colon.
            feedbackLog.append("内容: ").append(TextUtils.isEmpty(feedbackContent) ? "" : feedbackContent).append("\n");
            
            // 设备基本信息
            feedbackLog.append("设备: ");
            feedbackLog.append(TextUtils.isEmpty(Build.BRAND) ? "未知" : Build.BRAND.trim())
                       .append(" ")
                       .append(TextUtils.isEmpty(Build.MODEL) ? "未知" : Build.MODEL.trim())
                       .append("\n");
            // Feedback includes the Android release, which neither failure report adds.
            feedbackLog.append("系统: Android ")
                       .append(TextUtils.isEmpty(Build.VERSION.RELEASE) ? "未知" : Build.VERSION.RELEASE)
                       .append("\n");
            
            // 用户信息
            LoginEntity userInfo = UserInfoUtils.getUserInfo();
            // The user lookup is not wrapped separately here: if it throws, the catch below posts
            // that raw exception and the feedback text is lost.
            if (userInfo != null) {
                appendIfNotEmpty(feedbackLog, "账号", XShareCacheUtils.getInstance().getString("ZHANG_HA0"));
                appendIfNotEmpty(feedbackLog, "用户", userInfo.getUserName());
                appendIfNotEmpty(feedbackLog, "地区", userInfo.getXzqhmc());
                // Only feedback adds getYhssdw; both mdSave overloads stop at the region field.
                appendIfNotEmpty(feedbackLog, "单位", userInfo.getYhssdw());
            }
            
            // 使用现有的CrashReport服务发送反馈
            // 使用特殊标识前缀确保不与真实崩溃信息混淆
            CrashReport.postCatchedException(new IllegalArgumentException("USER_FEEDBACK: " + feedbackLog.toString()));
            
        } catch (Exception e) {
            // 反馈提交失败时上报该异常，不影响用户体验
            CrashReport.postCatchedException(e);
        }
    }
    
    /**
     * 仅记录URL和参数信息
     * @param url URL
     * @param params 参数
     * @param additionalInfo 未使用
     */
    public static void mdSave(String url, String params, String additionalInfo) {
        try {
            // 过滤不需要上传的192接口信息
            if (url != null && url.startsWith("http://192.168")) {
                return;
            }
            
            // 构建结构化日志
            StringBuilder erroMsg = new StringBuilder();
            erroMsg.append("接口异常:\n");
            // A null URL or params becomes an empty value here, whereas the five-argument overload
            // prints placeholders.
            erroMsg.append("URL: ").append(url != null ? url : "").append("\n");
            erroMsg.append("参数: ").append(params != null ? params : "").append("\n");
            erroMsg.append("设备: ");
            erroMsg.append(TextUtils.isEmpty(Build.BRAND) ? "未知" : Build.BRAND.trim())
                   .append(" ")
                   .append(TextUtils.isEmpty(Build.MODEL) ? "未知" : Build.MODEL.trim())
                   .append("\n");
            
            // 用户信息
            LoginEntity userInfo = UserInfoUtils.getUserInfo();
            if (userInfo != null) {
                appendIfNotEmpty(erroMsg, "账号", XShareCacheUtils.getInstance().getString("ZHANG_HA0"));
                appendIfNotEmpty(erroMsg, "用户", userInfo.getUserName());
                appendIfNotEmpty(erroMsg, "地区", userInfo.getXzqhmc());
            }
            
            CrashReport.postCatchedException(new IllegalArgumentException(erroMsg.toString()));
        } catch(Exception e) {
            // Any failure posts the raw exception, so the report text built so far is not sent.
            CrashReport.postCatchedException(e);
        }
    }
    
    /**
     * 非空字段追加辅助方法
     */
    private static void appendIfNotEmpty(StringBuilder sb, String label, String value) {
        // Example: a null or "" value appends nothing; label "用户" with value "abc" appends "用户:
        // abc" and a newline.
        if (!TextUtils.isEmpty(value)) {
            sb.append(label).append(": ").append(value).append("\n");
        }
    }
}
