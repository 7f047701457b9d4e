// Stand-in for ExoPlayer 2.x DefaultTrackSelector (not served by any registry here): holds its selection factory.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
    private final AdaptiveTrackSelection.Factory factory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
        this.factory = factory;
    }
}
