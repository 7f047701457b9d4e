// Stand-in for AndroidPdfViewer's OnDrawListener (not served by any registry here): drawing over the current page.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
