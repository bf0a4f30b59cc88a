/*
 * Subclasses WebView so that, on API 21 and 22, the context handed to WebView is a configuration
 * context derived from the caller's. On other API levels the caller's context passes through
 * unchanged.
 */
package com.norvotec.ui.works.aiweb;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Every constructor passes its context through getFixedContext, which wraps the caller's context
 * only on API 21 and 22.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    // On API 21 and 22, wraps the context with an empty configuration before it reaches WebView.
    public static Context getFixedContext(Context context) {
        // The range runs from 21 inclusive to 23 exclusive. For example, API 22 is wrapped, while
        // API 23 returns the context as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // createConfigurationContext returns a new Context, so the caller's own context and
            // its configuration are left unchanged.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public LollipopFixedWebView(Context context, AttributeSet attributeSet) {
        super(getFixedContext(context), attributeSet);
    }

    public LollipopFixedWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(getFixedContext(context), attributeSet, defStyleAttr);
    }

    /**
     * TargetApi only silences lint. The four-argument WebView constructor exists from API 21, so
     * calling this on older devices is up to the caller.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * This variant also goes through getFixedContext, so no constructor skips the wrap.
     */
    public LollipopFixedWebView(Context context, AttributeSet attributeSet, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attributeSet, defStyleAttr, privateBrowsing);
    }
}
