// Stand-in for ExoPlayer 2.x DefaultExtractorsFactory (not served by any registry here): a marker; nothing is extracted.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
    public DefaultExtractorsFactory() {
    }
}
