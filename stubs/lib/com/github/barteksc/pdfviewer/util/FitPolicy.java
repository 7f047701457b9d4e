// Stand-in for AndroidPdfViewer's FitPolicy (not served by any registry here): how pages fit the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
