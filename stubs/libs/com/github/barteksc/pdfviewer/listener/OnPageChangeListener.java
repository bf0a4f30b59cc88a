package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for android-pdf-viewer's OnPageChangeListener (com.github.mhiew:android-pdf-viewer): told the page
 * shown (from 0) and the page count whenever the PDFView shows a page.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
