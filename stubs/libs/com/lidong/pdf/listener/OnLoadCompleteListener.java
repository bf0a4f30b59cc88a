package com.lidong.pdf.listener;

/**
 * Stand-in for lidong PDF's OnLoadCompleteListener (the library is not served): told the page count
 * once the PDFView has loaded its document.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
