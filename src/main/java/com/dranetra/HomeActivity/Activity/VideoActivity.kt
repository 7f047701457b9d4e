/*
 * Plays a lesson video with ads, using the id passed in the intent. It fetches the video's details
 * through an Apollo GraphQL query, resolves its Vimeo id to a stream URL, and plays that URL in an
 * ExoPlayer. The video's rules form a shared queue of ads. Type 1 ads play before the lesson, type
 * 2 ads at a set second, and type 3 ads after the lesson ends, and each rule is removed once it is
 * played. Ads play in a second player on the same view and may end on an image with a close
 * button. The close button picks the next ad, or hands the view back to the lesson and restarts
 * the one-second polling for timed ads.
 */
package com.dranetra.HomeActivity.Activity

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient

import kotlinx.android.synthetic.main.activity_video.*

import tb.omtut.tokenuser.Video_detail_newQuery

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

class VideoActivity : BaseActivity() {

    /**
     * Runs the timed-ad polling. It is created with the activity, so its runnables run on the main
     * thread, and onDestroy clears every pending one.
     */
    private var handler = Handler()

    /**
     * Shown in onCreate and dismissed on each path that ends loading: a failure, lesson playback
     * without a pre-roll, or the first ad starting.
     */
    val progressBar = CustomProgressBar()
    /**
     * Lesson player, created in initPlayer once a stream URL is known. It is paused while an ad
     * owns the view.
     */
    var exoPlayer : SimpleExoPlayer? = null
    /** The player of the ad shown last; the next ad's player or the screen's end releases it. */
    var adPlayer : SimpleExoPlayer? = null
    /**
     * Set only from a successful query response, and read again in initPlayer to fill ruleList.
     */
    var videoDetail : Video_detail_newQuery.Video_detail_new? = null

    /**
     * Ad rules not yet shown. Rules are removed as they are played, so each one plays at most
     * once. Finders take the first match in list order.
     */
    val ruleList = arrayListOf<Video_detail_newQuery.VideoRule>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        progressBar.show(this@VideoActivity,getString(R.string.Please_wait__))

        initApi()
    }

    private fun initApi() {

        // A missing extra gives id 0, which is still sent to the query.
        val id = intent.getIntExtra("Id",0)

        // The query runs asynchronously. Each callback switches to runOnUiThread because it
        // touches the dialog and the views.
        MyApolloSecondClient(this).secondMyApolloClient?.query(Video_detail_newQuery.builder().id(id).build())?.enqueue(object :
            ApolloCall.Callback<Video_detail_newQuery.Data>() {
            // A failed request only dismisses the dialog, and no video is loaded.
            override fun onFailure(e: ApolloException) {
                runOnUiThread {

                    progressBar.dialog.dismiss()

                }
            }
            override fun onResponse(response: Response<Video_detail_newQuery.Data>) {
                runOnUiThread {
                    // A response carrying GraphQL errors is treated like a failure: nothing plays.
                    if (response.hasErrors()) {

                        progressBar.dialog.dismiss()

                    }
                    else {

                        if (response.data()?.video_detail_new() != null) {
                            Log.i("ResponseVideo", "${response.data()}")

                            videoDetail = response.data()?.video_detail_new()
                            // The null check just above keeps this non-null assertion from
                            // throwing.
                            initSetUpView(videoDetail!!)

                            progressBar.dialog.dismiss()

                        }
                    }

                    // Final guard that leaves no dialog on screen. If a branch above already
                    // dismissed it, isShowing is false and nothing happens.
                    if (progressBar.dialog.isShowing) {

                        progressBar.dialog.dismiss()

                    }
                }

            }
        })
    }

    /**
     * Resolves the lesson's Vimeo id to a playable URL asynchronously. On success it hands the URL
     * to initPlayer, which does the rest of the setup.
     */
    internal fun initSetUpView(videoDetail : Video_detail_newQuery.Video_detail_new) {

        VimeoExtractor.getInstance()
            .fetchVideoWithURL(videoDetail.vimeo_id(), null, object :
                OnVimeoExtractionListener {
                override fun onSuccess(video: VimeoVideo?) {

                    // Quality fallback: 720p if present, else 360p, else 240p. A video with none
                    // of these leaves hdStream null, and the !! below then throws into the catch,
                    // which only logs.
                    val hdStream: String? = video?.streams?.get("720p")
                        ?: video?.streams?.get("360p")
                        ?: video?.streams?.get("240p")

                    try {
                        initPlayer(hdStream!!)
                        Log.i("LiveUrl", hdStream)
                    } catch (e: Exception) {
                        Log.e("VideoUrl", " Exoplayer error $e")
                    }
                }

                // Extraction failure ends loading with no player created.
                override fun onFailure(throwable: Throwable?) {
                    Log.e("VideoFailure", "$throwable")
                    progressBar.dialog.dismiss()
                }
            })

    }

    private fun initPlayer(url: String) {
        // The extraction listener gives no thread guarantee, and the player and views below must
        // be touched on the main thread.
        runOnUiThread {

            val bandwidthMeter = DefaultBandwidthMeter()
            // The track selector adapts stream quality using the bandwidth measured by the meter.
            val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter))
            exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
            val uri = Uri.parse(url)

            // Produces DataSource instances through which media data is loaded.
            val dataSourceFactory = DefaultHttpDataSourceFactory("exoplayer_video")
            // Produces Extractor instances for parsing the media data.
            val extractorsFactory = DefaultExtractorsFactory()
            // This is the MediaSource representing the media to be played.
            val videoSource = ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null)
            // Attaching, preparing and setting playWhenReady starts the lesson at once. If a
            // pre-roll follows, playAds pauses it again when the ad's stream is ready.
            playerView?.player = exoPlayer
            exoPlayer?.prepare(videoSource)
            exoPlayer?.playWhenReady = true

            // When the lesson ends, only the first remaining type 3 rule plays here. Any later
            // ones are chained by the close button in playAds, which checks for STATE_ENDED.
            exoPlayer?.addListener(
                object : Player.DefaultEventListener() {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_IDLE -> Unit
                            Player.STATE_BUFFERING -> Unit
                            Player.STATE_READY -> Unit
                            Player.STATE_ENDED -> {

                                checkLastAds()?.let {
                                    ruleList.remove(it)

                                    playAds("${it.adVideoData()?.vimeo_id()}",it.adImageData()?.image())

                                    return@let
                                }

                            }
                        }
                    }
                }
            )

            // Rules are copied in before the pre-roll check below, which reads ruleList.
            videoDetail?.videoRules()?.let { ruleList.addAll(it) }

            // The let block yields Unit, so the elvis branch runs only when no type 1 rule exists.
            // With no pre-roll, the lesson plays and the timed-ad polling starts.
            checkInitialAds()?.let {

                ruleList.remove(it)

                playAds("${it.adVideoData()?.vimeo_id()}",it.adImageData()?.image())

                return@let
            } ?: run {
                progressBar.dialog.dismiss()
                exoPlayer?.playWhenReady = true
                checkAdExists()
            }

        }
    }

    // First ad rule of type 3, shown after the video has ended
    internal fun checkLastAds() : Video_detail_newQuery.VideoRule? {
        // Returns null when no type 3 rule remains. It does not remove the rule; callers do, so
        // the next call finds the following one.
        var postRollRule : Video_detail_newQuery.VideoRule? = null

        for (rule in ruleList) {
            if (rule.rule_type() == 3) {
                postRollRule = rule
                break
            }
        }
        return postRollRule
    }

    // First ad rule of type 1, shown before the video starts
    internal fun checkInitialAds() : Video_detail_newQuery.VideoRule? {
        // Returns null when no type 1 rule remains, and leaves removal to the caller, as
        // checkLastAds does.
        var preRollRule : Video_detail_newQuery.VideoRule? = null


        for (rule in ruleList) {
            if (rule.rule_type() == 1) {
                preRollRule = rule
                break
            }
        }

        return preRollRule
    }

    // Polls every second for a type 2 ad rule due two seconds ahead of the current position
    fun checkAdExists() {

        // Each tick runs one second after it is scheduled. When a matching ad is found, this chain
        // stops, and playAds restarts it after the ad.
        handler.postDelayed(Runnable {

            exoPlayer?.let {
                var midRollRule : Video_detail_newQuery.VideoRule? = null


                // Whole seconds, rounded down. For example, 12,750 ms gives 12, so a type 2 rule
                // with seconds 14 matches on this tick, two seconds before its mark.
                val positionSeconds = (it.currentPosition/1000).toInt()

                for (rule in ruleList) {
                    // The match needs exact equality, so a rule whose second is never hit as
                    // position + 2 on a tick is not played.
                    if (rule.seconds() != null && (positionSeconds + 2) == rule.seconds()) {
                        if (rule.rule_type() != null && rule.rule_type() == 2) {
                            midRollRule = rule
                            break
                        }
                    }
                }


                midRollRule?.let { rule ->
                    ruleList.remove(rule)

                    playAds("${rule.adVideoData()?.vimeo_id()}",rule.adImageData()?.image())

                    return@let
                } ?: run {
                    // Each tick schedules the next one only while no rule matched and the lesson
                    // has not ended, so there is at most one pending poll per chain.
                    if (it.playbackState != Player.STATE_ENDED) checkAdExists()
                }



                // Logs the position on every tick, including ticks that start an ad.
                Log.d("This is data","$positionSeconds")
            }


        },1000)

    }

    /**
     * Shows one ad. It first sets the close button's action, then either plays the ad video in a
     * new ad player or, when there is no video id, shows the image directly. The close action, or
     * an ad video without an image, decides what plays next.
     */
    internal fun playAds(videoId: String?,image: String?) {


        // The listener is replaced on every call. Closing always runs the queue logic below,
        // whichever ad set it.
        btnClose.setOnClickListener {

            // Puts the player view back in place of the ad image before anything else plays.
            playerView.visibility = View.VISIBLE
            ivAds.visibility = View.GONE
            btnClose.visibility = View.GONE

            // Remaining pre-rolls are chained first, so every type 1 ad plays before the lesson
            // continues.
            checkInitialAds()?.let { rule ->
                ruleList.remove(rule)

                playAds("${rule.adVideoData()?.vimeo_id()}",rule.adImageData()?.image())

                return@let
            } ?: run {
                // After the lesson has ended, remaining post-rolls are chained in the same way.
                if (exoPlayer?.playbackState == Player.STATE_ENDED) {

                    checkLastAds()?.let {

                        ruleList.remove(it)

                        playAds("${it.adVideoData()?.vimeo_id()}",it.adImageData()?.image())

                        return@let
                    } ?: run {

                        // Lesson controls come back and the view is handed from the ad player back
                        // to the lesson.
                        playerView.useController = true
                        playerView?.player = exoPlayer
                        exoPlayer?.playWhenReady = true

                        // Logic For looking for an ad onto the video player
                        checkAdExists()
                    }
                }
                else {
                    // Mid-lesson close: the lesson resumes from where it paused and polling
                    // resumes.
                    playerView.useController = true
                    playerView?.player = exoPlayer
                    exoPlayer?.playWhenReady = true


                    // Logic For looking for an ad onto the video player
                    checkAdExists()
                }
            }
        }

        // A null vimeo_id still reaches here as the literal text "null", because callers build videoId
        // with a string template. Both forms mean there is no ad video, and the image alone is
        // shown.
        if (videoId != null && videoId != "null")
            // Asynchronous, like the lesson's extraction in initSetUpView. Results come back
            // through the listener below.
            VimeoExtractor.getInstance()
                .fetchVideoWithURL(videoId, null, object :
                    OnVimeoExtractionListener {
                    override fun onSuccess(video: VimeoVideo?) {

                        val hdStream: String? = video?.streams?.get("720p")
                            ?: video?.streams?.get("360p")
                            ?: video?.streams?.get("240p")

                        // An ad video without a playable stream is passed over, as one that fails is.
                        if (hdStream == null) return onFailure(null)

                        runOnUiThread {

                            // Pauses the lesson while the ad plays. Its position is kept for when
                            // it resumes.
                            exoPlayer?.playWhenReady = false

                            val bandwidthMeter = DefaultBandwidthMeter()
                            val trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter))
                            val player = ExoPlayerFactory.newSimpleInstance(this@VideoActivity, trackSelector)
                            adPlayer?.release()
                            adPlayer = player
                            val uri = Uri.parse(hdStream)

                            // Produces DataSource instances through which media data is loaded.
                            val dataSourceFactory = DefaultHttpDataSourceFactory("exoplayer_videoss")
                            // Produces Extractor instances for parsing the media data.
                            val extractorsFactory = DefaultExtractorsFactory()
                            // This is the MediaSource representing the media to be played.
                            val videoSource = ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null)
                            // The view now shows the ad player. onResume compares against adPlayer
                            // to pick which player to restart.
                            playerView?.player = player
                            player?.prepare(videoSource)
                            player?.playWhenReady = true

                            // Controls are hidden so the ad cannot be seeked or skipped from the
                            // player.
                            playerView.useController = false

                            // Ends the loading state when the ad is the first thing shown, as with
                            // a pre-roll.
                            progressBar.dialog.dismiss()

                            // On the ad's end, an image hands control to the close button. Without
                            // an image, the lesson resumes directly and polling restarts.
                            player?.addListener(
                                object : Player.DefaultEventListener() {
                                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                                        when (playbackState) {
                                            Player.STATE_IDLE -> Unit
                                            Player.STATE_BUFFERING -> Unit
                                            Player.STATE_READY -> Unit
                                            Player.STATE_ENDED -> {

                                                if (image != null) {
                                                    ivAds.visibility = View.VISIBLE
                                                    btnClose.visibility = View.VISIBLE


                                                    playerView.visibility = View.GONE

                                                    // Glide loads the image URL asynchronously into
                                                    // ivAds.
                                                    Glide.with(this@VideoActivity).load(image).into(ivAds)
                                                }
                                                else {
                                                    playerView.useController = true
                                                    playerView?.player = exoPlayer
                                                    exoPlayer?.playWhenReady = true

                                                    // Logic For looking for an ad onto the video player
                                                    checkAdExists()
                                                }
                                            }
                                        }
                                    }
                                }
                            )

                        }


                    }

                    // Also reached from onSuccess with a null throwable when no stream was found.
                    // That call may come off the main thread, so the work below is posted to it.
                    override fun onFailure(throwable: Throwable?) {
                        Log.e("VideoFailure", "$throwable")
                        // The ad counts as ended: its image shows, else the next ad or the lesson.
                        runOnUiThread {
                            exoPlayer?.playWhenReady = false
                            progressBar.dialog.dismiss()
                            // playAds(null, image) takes the image-only branch. Otherwise
                            // performClick runs the close button's action directly, which picks
                            // the next ad or resumes the lesson.
                            if (image != null) playAds(null, image) else btnClose.performClick()
                        }
                    }
                })
        else {
            // Image-only ad: the lesson stays paused until the close button is pressed.
            if (image != null) {
                playerView.visibility = View.GONE
                ivAds.visibility = View.VISIBLE

                btnClose.visibility = View.VISIBLE

                Glide.with(this@VideoActivity).load(image).into(ivAds)
            }
        }
    }


    override fun onResume() {
        // An ad on the view resumes in place of the lesson, which waits for the ad's end.
        if (playerView?.player === adPlayer) adPlayer?.playWhenReady = true
        else exoPlayer?.playWhenReady = true
        super.onResume()
    }

    override fun onPause() {
        // Both players pause while the activity is not visible; onResume restarts the one on the
        // view.
        exoPlayer?.playWhenReady = false
        adPlayer?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending poll, so no queued tick reads the players after they
        // are released.
        handler.removeCallbacksAndMessages(null)
        exoPlayer?.stop()
        exoPlayer?.release()
        // The ad player is released as well, since it holds its own resources apart from the
        // lesson.
        adPlayer?.stop()
        adPlayer?.release()
    }
}
