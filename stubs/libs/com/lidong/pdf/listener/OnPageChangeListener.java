package com.lidong.pdf.listener;

/**
 * Stand-in for lidong PDF's OnPageChangeListener (the library is not served): told the page at the
 * top of the PDFView (1-based) and the page count whenever it changes.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
