package com.farsunset.cim.sdk.android;

import android.net.NetworkInfo;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

/**
 * Stand-in for cim-android-sdk's com.farsunset.cim.sdk.android.CIMEventListener. Every callback is a
 * default method, since not every implementer of the app writes all of them. Callbacks run on the
 * main thread.
 */
public interface CIMEventListener {

    /** A chat message arrived on the IM socket. */
    default void onMessageReceived(Message message) {
    }

    /** The server answered a request, e.g. the bind. */
    default void onReplyReceived(ReplyBody replyBody) {
    }

    /** A request was written to the IM socket. */
    default void onSendFinished(SentBody sentBody) {
    }

    default void onNetworkChanged(NetworkInfo networkInfo) {
    }

    /**
     * The socket is connected. hasAutoBind tells whether the client bound an account by itself; this
     * client never does, so it is always false and the listener binds.
     */
    default void onConnectFinished(boolean hasAutoBind) {
    }

    /** The server closed a connection that was up. */
    default void onConnectionClosed() {
    }

    /** The socket could not be connected. */
    default void onConnectFailed() {
    }

    /** Listeners with a larger order are called first. */
    default int getEventDispatchOrder() {
        return 0;
    }
}
