package org.webrtc;

import android.hardware.Camera;

/**
 * Stand-in for WebRTC's Camera1Capturer (the WebRTC AAR ships native code only for Android's ABIs):
 * opens the camera through android.hardware.Camera with the asked preview size and starts its
 * preview.
 */
public class Camera1Capturer extends CameraCapturer {
    private Camera camera;

    Camera1Capturer(String cameraName, CameraEventsHandler eventsHandler, boolean captureToTexture) {
        super(cameraName, eventsHandler);
    }

    @Override
    String[] deviceNames() {
        return new Camera1Enumerator().getDeviceNames();
    }

    @Override
    boolean isFrontFacing(String name) {
        return new Camera1Enumerator().isFrontFacing(name);
    }

    @Override
    void openCamera(String name) {
        try {
            camera = Camera.open(Camera1Enumerator.getCameraIndex(name));
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(width, height);
            parameters.setPreviewFrameRate(framerate);
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (RuntimeException e) {
            cameraFailed(String.valueOf(e.getMessage()));
            return;
        }
        cameraOpened();
    }

    @Override
    void closeCamera() {
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
