package com.farsunset.cim.sdk.android;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for cim-android-sdk's com.farsunset.cim.sdk.android.CIMListenerManager: keeps the
 * registered CIMEventListeners, ordered by getEventDispatchOrder (largest first), and calls them.
 * Used on the main thread.
 */
public class CIMListenerManager {

    private static final List<CIMEventListener> LISTENERS = new ArrayList<>();

    public static void registerMessageListener(CIMEventListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
            LISTENERS.sort(Comparator.comparingInt(CIMEventListener::getEventDispatchOrder).reversed());
        }
    }

    public static void removeMessageListener(CIMEventListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyOnMessageReceived(Message message) {
        // A copy, because listeners may remove themselves while being called.
        for (CIMEventListener listener : new ArrayList<>(LISTENERS)) {
            listener.onMessageReceived(message);
        }
    }

    static void notifyOnReplyReceived(ReplyBody body) {
        for (CIMEventListener listener : new ArrayList<>(LISTENERS)) {
            listener.onReplyReceived(body);
        }
    }

    static void notifyOnSendFinished(SentBody body) {
        for (CIMEventListener listener : new ArrayList<>(LISTENERS)) {
            listener.onSendFinished(body);
        }
    }

    static void notifyOnConnectFinished(boolean hasAutoBind) {
        for (CIMEventListener listener : new ArrayList<>(LISTENERS)) {
            listener.onConnectFinished(hasAutoBind);
        }
    }

    static void notifyOnConnectionClosed() {
        for (CIMEventListener listener : new ArrayList<>(LISTENERS)) {
            listener.onConnectionClosed();
        }
    }

    static void notifyOnConnectFailed() {
        for (CIMEventListener listener : new ArrayList<>(LISTENERS)) {
            listener.onConnectFailed();
        }
    }
}
