package com.lidong.pdf.listener;

import android.graphics.Canvas;

/**
 * Stand-in for lidong PDF's OnDrawListener (the library is not served): called after the PDFView has
 * drawn its pages, with the canvas, the page size on screen and the page at the top (1-based).
 */
public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
