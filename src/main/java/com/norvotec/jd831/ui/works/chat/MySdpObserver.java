package com.norvotec.jd831.ui.works.chat;

import org.webrtc.SdpObserver;

/**
 * Redeclares the two SdpObserver failure callbacks; implementers still provide every SdpObserver
 * method.
 */
public interface MySdpObserver extends SdpObserver {

    @Override
    void onCreateFailure(String error);

    @Override
    void onSetFailure(String s);
}
