package com.norvotec.jd831.ui.works.transport;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityDispatchRunnable implements Runnable {
    public final int selector;

    public final AppCompatActivity activity;

    public final Object first;

    public final Object second;

    public ActivityDispatchRunnable(AppCompatActivity activity, Object first, Object second, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Object second = this.second;
        Object first = this.first;
        AppCompatActivity activity = this.activity;
        // Selector 0 needs a String and a SavedManifestImage, and 1 a String and an ImageView. Any
        // other value expects a Bitmap and an ImageView for showBitmap.
        switch (selector) {
            case 0: {
                TransportDeliveryListActivity.handleManifestImage((TransportDeliveryListActivity) activity, (String) first, (TransportDeliveryListActivity.SavedManifestImage) second);
                return;
            }
            case 1: {
                TransportGuideActivity.showImage((TransportGuideActivity) activity, (String) first, (ImageView) second);
                return;
            }
        }
        TransportGuideActivity.showBitmap((TransportGuideActivity) activity, (Bitmap) first, (ImageView) second);
    }
}
