// Stand-in for AndroidPdfViewer's OnPageScrollListener (not served by any registry here): page scrolled.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
