package com.vivo.push;

/**
 * Stand-in for the vivo push SDK's com.vivo.push.IPushActionListener: the result state of a
 * PushClient action (0 is success).
 */
public interface IPushActionListener {

    void onStateChanged(int state);
}
