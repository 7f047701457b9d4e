// Stand-in for ExoPlayer 2.x TrackSelector (not served by any registry here): base type of track selectors.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
