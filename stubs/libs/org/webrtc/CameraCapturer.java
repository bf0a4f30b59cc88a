package org.webrtc;

import android.content.Context;

import java.util.Arrays;

/**
 * Stand-in for WebRTC's CameraCapturer (the WebRTC AAR ships native code only for Android's ABIs):
 * opens the named camera of the device on startCapture and closes it on stopCapture, telling the
 * events handler and the VideoSource's observer; switchCamera goes to the next camera the device
 * has. No frames are read: nothing here encodes video.
 */
abstract class CameraCapturer implements CameraVideoCapturer {
    private final CameraEventsHandler eventsHandler;
    String cameraName;
    SurfaceTextureHelper surfaceTextureHelper;
    Context applicationContext;
    private CapturerObserver capturerObserver;
    int width;
    int height;
    int framerate;
    private boolean capturing;

    CameraCapturer(String cameraName, CameraEventsHandler eventsHandler) {
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    /** The names of the device's cameras, as the enumerator of this kind gives them. */
    abstract String[] deviceNames();

    abstract boolean isFrontFacing(String name);

    /** Opens the camera; it then calls cameraOpened or cameraFailed. */
    abstract void openCamera(String name);

    abstract void closeCamera();

    final void cameraOpened() {
        capturing = true;
        capturerObserver.onCapturerStarted(true);
    }

    final void cameraFailed(String error) {
        if (eventsHandler != null) {
            eventsHandler.onCameraError(error);
        }
        capturerObserver.onCapturerStarted(false);
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.applicationContext = applicationContext;
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (capturerObserver == null) {
            throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
        }
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(cameraName);
        }
        openCamera(cameraName);
    }

    @Override
    public void stopCapture() {
        if (!capturing) {
            return;
        }
        closeCamera();
        capturing = false;
        capturerObserver.onCapturerStopped();
        if (eventsHandler != null) {
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public void dispose() {
        stopCapture();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        String[] names = deviceNames();
        if (names.length < 2) {
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            }
            return;
        }
        String next = names[(Arrays.asList(names).indexOf(cameraName) + 1) % names.length];
        if (capturing) {
            closeCamera();
            capturing = false;
            cameraName = next;
            openCamera(next);
        } else {
            cameraName = next;
        }
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(isFrontFacing(next));
        }
    }
}
