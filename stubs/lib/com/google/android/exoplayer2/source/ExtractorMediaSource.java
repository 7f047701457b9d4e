// Stand-in for ExoPlayer 2.x ExtractorMediaSource (not served by any registry here): plays nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public final class ExtractorMediaSource implements MediaSource {
    /** Load event listener (no events are reported by this stand-in). */
    public interface EventListener {
    }

    public ExtractorMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
    }
}
