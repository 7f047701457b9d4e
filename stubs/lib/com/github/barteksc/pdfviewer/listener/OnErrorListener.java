// Stand-in for AndroidPdfViewer's OnErrorListener (not served by any registry here): document could not be loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
