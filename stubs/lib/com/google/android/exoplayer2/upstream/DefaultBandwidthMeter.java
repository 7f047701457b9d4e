// Stand-in for ExoPlayer 2.x DefaultBandwidthMeter (not served by any registry here): measures nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    public DefaultBandwidthMeter() {
    }
}
