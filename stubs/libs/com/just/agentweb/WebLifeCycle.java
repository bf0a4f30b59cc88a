package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebLifeCycle (the library is not served): passes the activity's
 * lifecycle on to the AgentWeb's WebView.
 */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
