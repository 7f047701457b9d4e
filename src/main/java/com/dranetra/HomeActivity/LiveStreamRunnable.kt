/*
 * Builds an ExoPlayer for the chosen stream URL, attaches it to the dialog's PlayerView and starts
 * playback. The player is stored on the activity so its lifecycle methods can pause, resume and
 * release it. A state listener swaps the video for the ad image once playback ends.
 */
package com.dranetra.HomeActivity

import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.dranetra.R

internal class LiveStreamRunnable(
    private val listener: VideoExtractionListener,
    private val liveUrl: String?
): Runnable {
    override fun run() {

        // The bandwidth meter feeds adaptive track selection, which picks tracks based on measured
        // bandwidth.
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()
        val trackSelector: TrackSelector =
            DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter))

        listener.activity.exoPlayer = ExoPlayerFactory.newSimpleInstance(listener.activity, trackSelector)
        val uri = Uri.parse(liveUrl)
        // This is an HTTP source with the user agent exoplayer_video. The extractors factory lets
        // ExtractorMediaSource detect the container format from the stream itself.
        val dataSourceFactory = DefaultHttpDataSourceFactory("exoplayer_video")
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSource = ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null)

        val view = listener.view
        view.findViewById<PlayerView>(R.id.playerView).setPlayer(listener.activity.exoPlayer)
        // Because playWhenReady is set right after prepare, playback starts as soon as enough data
        // is buffered.
        listener.activity.exoPlayer?.prepare(mediaSource)
        listener.activity.exoPlayer?.playWhenReady = true

        listener.activity.exoPlayer?.addListener(object : Player.DefaultEventListener() {
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                // STATE_READY needs no action, and only STATE_ENDED changes the views.
                when (playbackState) {

                    Player.STATE_READY -> {
                    }
                    // Once the video ends, show the ad image in its place
                    Player.STATE_ENDED -> if (listener.imgUrl != "") {
                        listener.view.findViewById<PlayerView>(R.id.playerView).visibility = View.GONE
                        listener.view.findViewById<ImageView>(R.id.ivAds).visibility = View.VISIBLE
                        Glide.with(listener.activity)
                            .load(listener.imgUrl)
                            .into(listener.view.findViewById<ImageView>(R.id.ivAds))
                    }
                }
            }
        })
    }
}
