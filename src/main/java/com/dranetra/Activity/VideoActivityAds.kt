/*
 * Plays a Vimeo video chosen by the "Welcome" intent extra, with the option of moving on to the
 * login screen. onCreate maps the extra to a video id, logs an analytics event and asks
 * VimeoExtractor for stream URLs. When that succeeds, it builds an ExoPlayer on the UI thread,
 * attaches it to the view and starts playback. The exoPlayer field is shared with the lifecycle
 * methods, which pause, resume and release it. It stays null until extraction succeeds, so their
 * safe calls do nothing before then.
 */
package com.dranetra.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.R

import kotlinx.android.synthetic.main.activity_video_ads.*

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

class VideoActivityAds : AppCompatActivity() {

    /**
     * Nullable because the player is only built inside the asynchronous extraction callback.
     */
    var exoPlayer: SimpleExoPlayer? = null

    private lateinit var type: String

    private var videoId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_ads)
        ivCloseVideo.setOnClickListener {
            initLoginActivity()
        }

        // "0" keeps the close button and goes to login when playback ends. "1" hides the close
        // button and has no end-of-playback action.
        type = intent.getStringExtra("Welcome")
        if (type == "0") {
            videoId = "395176847"
        } else if (type == "1") {
            ivCloseVideo.visibility = View.GONE
            videoId = "398432174"
        } else {
            Toast.makeText(this, "Sorry Video Not Found", Toast.LENGTH_SHORT).show()
        }

        // Logs this analytics event on every onCreate, whichever video is chosen.
        FireBaseEventClass(this, "Android_dashboard_video")


        VimeoExtractor.getInstance().fetchVideoWithURL(videoId, null, object : OnVimeoExtractionListener {
            override fun onSuccess(video: VimeoVideo?) {
                // Prefer the highest available quality
                var streamUrl = video?.streams?.get("720p")

                // Falls back step by step. For example, if a video offers only "360p" and "240p",
                // the 360p URL is used.
                if (streamUrl == null)
                    streamUrl = video?.streams?.get("360p")

                if (streamUrl == null) {
                    streamUrl = video?.streams?.get("240p")
                }

                // The extractor's callback may arrive off the main thread, and the player and view
                // must be set up on it.
                runOnUiThread {

                    val bandwidthMeter = DefaultBandwidthMeter()
                    // The bandwidth meter lets adaptive track selection choose tracks based on the
                    // measured throughput.
                    val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
                    val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

                    exoPlayer = ExoPlayerFactory.newSimpleInstance(this@VideoActivityAds, trackSelector)

                    val videoUri = Uri.parse(streamUrl)

                    // "exoplayer_video" is the user-agent string sent with the HTTP requests for
                    // the stream.
                    val defaultHttpDataSourceFactory = DefaultHttpDataSourceFactory("exoplayer_video")

                    val extractorsFactory = DefaultExtractorsFactory()

                    // The progressive source downloads the single stream URL. The null handler and
                    // listener mean that load events are not reported.
                    val videoSource = ExtractorMediaSource(videoUri, defaultHttpDataSourceFactory, extractorsFactory, null, null)
                    playerView.player = exoPlayer

                    exoPlayer?.prepare(videoSource)

                    exoPlayer?.playWhenReady = true

                    exoPlayer?.addListener(object : Player.DefaultEventListener() {
                        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                            // Only STATE_ENDED triggers an action; STATE_READY is handled but does
                            // nothing.
                            when (playbackState) {
                                Player.STATE_READY -> {
                                }

                                Player.STATE_ENDED -> {
                                    // The welcome video leads to the login screen when it finishes
                                    if (type == "0") {
                                        initLoginActivity()
                                    }
                                }
                            }
                        }
                    })
                }
            }

            override fun onFailure(throwable: Throwable?) {
                Log.e("VideoFailure", throwable.toString())
            }
        })
    }


    /**
     * Calling finish() removes this screen, so pressing Back from login does not return to the
     * video.
     */
    fun initLoginActivity() {
        startActivity(Intent(this@VideoActivityAds, LoginActivity::class.java))
        finish()
    }

    override fun onResume() {
        // Resumes playback when the activity returns to the foreground, if the player has been
        // created.
        exoPlayer?.playWhenReady = true
        super.onResume()
    }

    override fun onPause() {
        exoPlayer?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop() halts loading, and release() frees the player's resources, so it cannot be used
        // after this.
        exoPlayer?.stop()
        exoPlayer?.release()
    }
}
