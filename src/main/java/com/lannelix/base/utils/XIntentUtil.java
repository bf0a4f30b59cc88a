/*
 * Wraps Activity navigation in static helpers that build an explicit Intent for a target class or
 * class name, optionally add extras or flags, and then start it, start it for a result, or set it
 * as the current Activity's result and finish. The private builders feed most overloads; methods
 * that cast the Context to Activity need an Activity, while the others accept any Context.
 */
package com.lannelix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class XIntentUtil {

    private static Intent getNewIntent(Context context, Class<?> activityName) {
        return new Intent(context, activityName);
    }

    /**
     * Builds the explicit Intent and copies every entry of the bundle into its extras.
     */
    private static Intent getBundleIntent(Context context, Class<?> activityName,
                                          Bundle bundle) {
        return getNewIntent(context, activityName).putExtras(bundle);
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; the started screen's
     * result returns to that Activity's onActivityResult with requestID.
     */
    public static void redirectToSubActivity(Context context, Class<?> activityName,
                                             Bundle bundle, int requestID) {
        ((Activity) context).startActivityForResult(
                getBundleIntent(context, activityName, bundle), requestID);
    }

    public static void redirectToSubActivity(Context context, Class<?> activityName,
                                             int requestID) {
        ((Activity) context).startActivityForResult(
                getNewIntent(context, activityName), requestID);
    }

    /**
     * #### 场景1：普通跳转（携带 Bundle） ####
     */
    public static void redirectToNextActivity(Context context, Class<?> activityName,
                                              Bundle bundle) {
        context.startActivity(getBundleIntent(context, activityName, bundle));
    }

    /**
     * #### 场景2：普通跳转（携带键值对参数） ####
     */
    public static void redirectToNextActivity(Context context, Class<?> activityName,
                                              String key, String value) {
        // The single string pair is the only extra; the target reads it with getStringExtra(key).
        context.startActivity(getNewIntent(context, activityName)
                .putExtra(key, value));
    }

    /**
     * #### 场景3：主界面跳转（关闭当前 Activity 并返回结果） ####
     */
    public static void redirectToMainActivity(Context context, Class<?> activityName,
                                              Bundle bundle, int resultCode) {
        ((Activity) context).setResult(resultCode,
                getBundleIntent(context, activityName, bundle));
        ((Activity) context).finish();
    }

    /**
     * #### 场景4：主界面跳转（关闭当前 Activity 并返回结果，无参数） ####
     */
    public static void redirectToMainActivity(Context context, Class<?> activityName,
                                              int resultCode) {
        ((Activity) context).setResult(resultCode,
                getNewIntent(context, activityName));
        ((Activity) context).finish();
    }

    /**
     * #### 场景5：跳转并清除目标 Activity 之上的页面 ####
     */
    public static void redirectToNextNewTaskActivity(Context context, Class<?> activityName) {
        Intent intent = new Intent(context, activityName);
        // setFlags replaces any earlier flags; if the target is already in the task, the
        // Activities above it are finished and it becomes the top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 清除目标之上的所有Activity
        context.startActivity(intent);
    }

    /**
     * 通过类名字符串跳转，携带键值对参数
     *
     **/
    public static void redirectToNextActivitys(Context mContext, String activityName,
                                               String key, String value) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        // The package is taken from mContext, so activityName must be the fully qualified class
        // name of a component in that package; an unresolvable name makes startActivity throw
        // ActivityNotFoundException.
        intent.setClassName(mContext, activityName);
        mContext.startActivity(intent);
    }

    /**
     * 通过类名字符串跳转，不需要参数
     *
     **/
    public static void redirectToNextActivity(Context mContext, String activityName) {
        Intent intent = new Intent();
        intent.setClassName(mContext, activityName);
        mContext.startActivity(intent);
    }

    public static void redirectToNextActivity(Context mContext, Class<?> activityName) {
        mContext.startActivity(getNewIntent(mContext, activityName));
    }

    public static void redirectToNextNewActivity(Context mContext, Class<?> activityName) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as a Service or the
        // application, start the screen.
        mContext.startActivity(getNewIntent(mContext, activityName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }


    public static void redirectToNextTopActivity(Context mContext, Class<?> activityName) {
        Intent intent = new Intent(mContext, activityName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    /**
     * 关闭当前页面并重排到前台（原页面状态保留）。
     */
    public static void redirectToReorderFrontWithData(Context mContext, Class<?> mainActivityClass, Bundle bundle) {
        Intent intent = new Intent(mContext, mainActivityClass);
        // An existing instance of the class in the task is moved to the front with its state
        // instead of being recreated; a null bundle simply adds no extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        // Finishing only after startActivity keeps the launch intact; for a non-Activity context
        // nothing is closed.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * 清除当前应用的所有 Activity 并启动指定 Activity
     *
     * @param context 上下文
     * @param target  目标 Activity（如 Login Activity）
     */
    public static void clearAllAndStartActivity(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        // 新任务栈 + 清除所有历史页面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

}
