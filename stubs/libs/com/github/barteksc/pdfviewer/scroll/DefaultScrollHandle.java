package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for android-pdf-viewer's DefaultScrollHandle (com.github.mhiew:android-pdf-viewer): the handle beside
 * the pages that shows the page number. A plain view that draws nothing, as the PDFView stand-in draws no pages.
 */
public class DefaultScrollHandle extends View {
    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
