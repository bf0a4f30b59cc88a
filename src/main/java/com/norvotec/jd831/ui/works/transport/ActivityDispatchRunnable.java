/*
 * Wraps an activity, two untyped values and a selector so that one Runnable class can carry three
 * different UI updates. run() casts the fields to the types the chosen branch expects: selector 0
 * handles a manifest image in TransportDeliveryListActivity, 1 calls showImage with a String and
 * an ImageView, and any other value calls showBitmap.
 */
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
        switch (this.selector) {
            case 0: {
                TransportDeliveryListActivity.handleManifestImage((TransportDeliveryListActivity) this.activity, (String) this.first, (TransportDeliveryListActivity.SavedManifestImage) this.second);
                return;
            }
            case 1: {
                TransportGuideActivity.showImage((TransportGuideActivity) this.activity, (String) this.first, (ImageView) this.second);
                return;
            }
        }
        // Any selector besides 0 and 1 ends here, and fields of another type fail with
        // ClassCastException at the cast.
        TransportGuideActivity.showBitmap((TransportGuideActivity) this.activity, (Bitmap) this.first, (ImageView) this.second);
    }
}
