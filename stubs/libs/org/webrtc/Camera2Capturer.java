package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for WebRTC's Camera2Capturer (the WebRTC AAR ships native code only for Android's ABIs):
 * opens the camera through the camera2 CameraManager.
 */
public class Camera2Capturer extends CameraCapturer {
    private final Context context;
    private CameraDevice device;

    public Camera2Capturer(Context context, String cameraName, CameraEventsHandler eventsHandler) {
        super(cameraName, eventsHandler);
        this.context = context;
    }

    @Override
    String[] deviceNames() {
        return new Camera2Enumerator(context).getDeviceNames();
    }

    @Override
    boolean isFrontFacing(String name) {
        return new Camera2Enumerator(context).isFrontFacing(name);
    }

    @Override
    void openCamera(String name) {
        Handler handler = surfaceTextureHelper != null ? surfaceTextureHelper.handler : new Handler(Looper.getMainLooper());
        try {
            ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).openCamera(name, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    device = camera;
                    // Start is reported as soon as the device opens. WebRTC's Camera2Capturer
                    // reports it only after it has set up a capture session, and no session is
                    // made here.
                    cameraOpened();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    cameraFailed("Camera disconnected");
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraFailed("Camera device error " + error);
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            cameraFailed(String.valueOf(e.getMessage()));
        }
    }

    @Override
    void closeCamera() {
        if (device != null) {
            device.close();
            device = null;
        }
    }
}
