package com.norvotec.jd831.ui.works.chat;

import org.webrtc.SdpObserver;

/**
 * Gives the two SdpObserver failure callbacks empty defaults, so implementers provide only
 * onCreateSuccess and onSetSuccess.
 */
public interface MySdpObserver extends SdpObserver {

    @Override
    default void onCreateFailure(String error) {
    }

    @Override
    default void onSetFailure(String s) {
    }
}
