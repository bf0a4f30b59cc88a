package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for lib_zxing's com.uuzuche.lib_zxing.activity.CaptureFragment: shows the back camera's
 * preview, with the layout set by CodeUtils.setFragmentArgs on top, and decodes preview frames with
 * ZXing core on a background thread until a code is found. The text and a thumbnail of the frame go
 * to the AnalyzeCallback on the main thread; a frame without a code asks for the next one.
 */
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** The camera of the fragment that opened one last, while it is open; CodeUtils.isLightEnable switches its torch. */
    static Camera shown;

    /** This fragment's camera while it is open. */
    private Camera camera;

    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler main = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private SurfaceView surfaceView;
    private boolean hasSurface;
    private int previewWidth;
    private int previewHeight;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID) : 0;
        View overlay = layoutId != 0 ? inflater.inflate(layoutId, root, false) : null;
        // The preview goes into a SurfaceView of the given layout, or under it when it has none.
        surfaceView = findSurfaceView(overlay);
        if (surfaceView == null) {
            surfaceView = new SurfaceView(inflater.getContext());
            root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (overlay != null) {
            root.addView(overlay);
        }
        surfaceView.getHolder().addCallback(this);
        return root;
    }

    private static SurfaceView findSurfaceView(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurfaceView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("lib_zxing decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        decodeThread.quit();
        decodeHandler = null;
        super.onPause();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        surfaceReady(holder);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
    }

    private void surfaceReady(SurfaceHolder holder) {
        hasSurface = true;
        if (camera == null && isResumed()) {
            openCamera(holder);
        }
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                // The device has no back camera.
                return;
            }
            shown = camera;
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size largest = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    if (largest == null || size.width * size.height > largest.width * largest.height) {
                        largest = size;
                    }
                }
            }
            if (largest != null) {
                parameters.setPreviewSize(largest.width, largest.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            // The fragment is shown in portrait, while the camera's frames are landscape.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            // No camera to open, or no permission for it yet: the next resume tries again.
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            if (shown == camera) {
                shown = null;
            }
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (decodeHandler == null) {
            return;
        }
        int width = previewWidth;
        int height = previewHeight;
        decodeHandler.post(() -> decode(data, width, height));
    }

    /** Runs on the decode thread. */
    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = decode(source);
        if (result == null) {
            // A barcode held upright on the portrait screen lies across the landscape frame.
            source = new PlanarYUVLuminanceSource(rotate(data, width, height), height, width, 0, 0, height, width, false);
            result = decode(source);
        }
        Bitmap thumbnail = null;
        if (result != null) {
            int[] pixels = source.renderThumbnail();
            thumbnail = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        }
        Result found = result;
        Bitmap bitmap = thumbnail;
        main.post(() -> deliver(found, bitmap));
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** Turns the luminance (Y) plane of a frame a quarter turn clockwise. */
    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        return rotated;
    }

    /** Runs on the main thread. */
    private void deliver(Result result, Bitmap bitmap) {
        if (camera == null) {
            // Paused meanwhile.
            return;
        }
        if (result == null) {
            camera.setOneShotPreviewCallback(this);
        } else if (TextUtils.isEmpty(result.getText())) {
            if (analyzeCallback != null) {
                analyzeCallback.onAnalyzeFailed();
            }
            camera.setOneShotPreviewCallback(this);
        } else if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeSuccess(bitmap, result.getText());
        }
    }
}
