package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's WebViewClient (the library is not served): an android.webkit.WebViewClient
 * whose default shouldOverrideUrlLoading swallows links with a scheme no WebView can load (intent:,
 * tel:, app schemes...) when the AgentWeb was built with interceptUnkownUrl().
 */
public class WebViewClient extends android.webkit.WebViewClient {
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if (interceptUnknownUrl && !isWebScheme(scheme)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    private static boolean isWebScheme(String scheme) {
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
            case "blob":
                return true;
            default:
                return false;
        }
    }
}
