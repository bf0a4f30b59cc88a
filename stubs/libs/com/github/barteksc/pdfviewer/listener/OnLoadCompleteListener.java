package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for android-pdf-viewer's OnLoadCompleteListener (com.github.mhiew:android-pdf-viewer): told the
 * document's page count once the PDFView has loaded it.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
