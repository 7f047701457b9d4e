// Stand-in for AndroidPdfViewer's OnLoadCompleteListener (not served by any registry here): document loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
