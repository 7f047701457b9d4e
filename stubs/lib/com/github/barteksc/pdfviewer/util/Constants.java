// Stand-in for AndroidPdfViewer's Constants (not served by any registry here): the shared pinch zoom limits.
package com.github.barteksc.pdfviewer.util;

public final class Constants {
    private Constants() {
    }

    public static final class Pinch {
        public static float MINIMUM_ZOOM = 1f;
        public static float MAXIMUM_ZOOM = 10f;

        private Pinch() {
        }
    }
}
