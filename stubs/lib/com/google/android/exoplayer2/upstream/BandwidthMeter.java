// Stand-in for ExoPlayer 2.x BandwidthMeter (not served by any registry here): bandwidth estimate source.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
