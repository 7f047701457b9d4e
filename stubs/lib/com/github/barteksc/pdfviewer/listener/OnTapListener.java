// Stand-in for AndroidPdfViewer's OnTapListener (not served by any registry here): single tap; return true if handled.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
