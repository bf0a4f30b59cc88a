package com.bm.library;

import android.graphics.RectF;

/**
 * Stand-in for bm PhotoView's Info (the library is not served): where an image view sat on the
 * screen, taken by PhotoView.getImageViewInfo and used by PhotoView.animaTo.
 */
public class Info {
    final RectF rect;

    Info(RectF rect) {
        this.rect = rect;
    }
}
