/*
 * Shows a short-notes PDF whose URL, title and optional ad links arrive as intent extras, and
 * first puts up any ad in a dialog. The PDF is read from a private cache folder when it is already
 * there. Otherwise it is downloaded into that folder with a progress display, then handed to the
 * PDF view, which reports page changes back through pageChange. A video ad is resolved from a
 * Vimeo link to a stream and played in ExoPlayer; when it ends or cannot play, it gives way to the
 * image ad if one was given. The player is kept in a field so the lifecycle callbacks can pause,
 * resume and release it.
 */
package com.dranetra.HomeActivity.Activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.Progress
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.dranetra.Activity.BaseActivity
import com.dranetra.R
import com.dranetra.Utils.PdfInterface
import com.dranetra.Utils.PdfView

import android.net.Uri

import java.io.File

import kotlinx.android.synthetic.main.activity_short_notes_details.*

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

class ShortNotesDetailsActivity : BaseActivity(), PdfInterface {
    /**
     * Set only once a video ad stream starts; it stays null otherwise, which the safe calls in the
     * lifecycle methods allow for.
     */
    var exoPlayer: SimpleExoPlayer? = null
    /**
     * Empty means no ad of this kind; both ad fields are filled from the intent extras in initApi.
     */
    private var imageAds: String = ""
    private var videoAds: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_notes_details)
        // A missing locale key counts as Arabic, since "ar" is the default read here.
        val preferences = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // Mirror the back arrow for the Arabic (right-to-left) locale
        if (preferences.getString("locale", "ar").equals("ar", false))
            ivBack.scaleX = -1f
        ivBack.setOnClickListener {
            finish()
        }
        initApi()
    }

    /**
     * The ad dialog is opened only when at least one ad link is non-empty, and the PDF then loads
     * behind it; without a "file" extra only the title is set.
     */
    private fun initApi() {
        val url: String? = intent.getStringExtra("file")
        val title = intent.getStringExtra("title")

        if (intent.getStringExtra("ImageAds") != null)
            imageAds = intent?.getStringExtra("ImageAds").toString()
        if (intent.getStringExtra("VideoAds") != null)
            videoAds = intent?.getStringExtra("VideoAds").toString()
        if (videoAds != "" || imageAds != "")
            openAdsDialog(this, videoAds, imageAds)
        tvShortNotesDetails.text = title
        if (url != null) {
            initPdfViewer(url)
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so it closes only through the
     * close icon, the end of the video or a failed video. The imageAds parameter shadows the
     * field, so the code below reads the argument. The dialog is shown at once, while the Vimeo
     * lookup still runs.
     */
    fun openAdsDialog(context: Context, video: String, imageAds: String) {
        val mdialog = Dialog(context, R.style.dialog_style)
        mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mdialog.setCancelable(false)
        mdialog.setContentView(R.layout.dialog_ads)
        val playerView: PlayerView = mdialog.findViewById(R.id.playerView)!!
        val btnClose: ImageView = mdialog.findViewById(R.id.closeIcon)!!
        val ivImageAds: ImageView = mdialog.findViewById(R.id.ivImageAds)!!
        btnClose.setOnClickListener {
            exoPlayer?.stop()
            mdialog.dismiss()
        }
        if (video != "") {
            playerView.visibility = View.VISIBLE
            ivImageAds.visibility = View.GONE
            // Both callbacks touch views only inside runOnUiThread, which is why the context must
            // be an Activity.
            VimeoExtractor.getInstance().fetchVideoWithURL(video, null, object : OnVimeoExtractionListener {
                override fun onSuccess(video: VimeoVideo?) {
                    val streams = video?.getStreams()
                    // Prefer 720p, then fall back to lower qualities
                    val download = streams?.get("720p") ?: (streams?.get("360p") ?: streams?.get("240p"))
                    // An ad video without a playable stream is passed over, as one that fails is.
                    if (download == null) return onFailure(null)

                    (context as Activity).runOnUiThread {
                        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()
                        val trackSelector: TrackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory(bandwidthMeter))
                        // Stored in the field so that onPause, onResume and onDestroy reach this
                        // player.
                        exoPlayer = ExoPlayerFactory.newSimpleInstance(this@ShortNotesDetailsActivity, trackSelector)
                        val videoSource: MediaSource = ExtractorMediaSource(Uri.parse(download), DefaultHttpDataSourceFactory("exoplayer_video"), DefaultExtractorsFactory(), null, null)
                        playerView.player = exoPlayer
                        exoPlayer?.prepare(videoSource)
                        exoPlayer?.playWhenReady = true
                        exoPlayer?.addListener(object : Player.DefaultEventListener() {
                            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                                when (playbackState) {
                                    Player.STATE_IDLE -> {
                                    }
                                    Player.STATE_BUFFERING -> {
                                    }
                                    Player.STATE_READY -> {
                                    }
                                    // When the video finishes, the same dialog switches to the
                                    // image ad and shows the close icon; with no image it simply
                                    // closes.
                                    Player.STATE_ENDED -> {
                                        if (imageAds != "") {
                                            playerView.visibility = View.GONE
                                            ivImageAds.visibility = View.VISIBLE
                                            btnClose.visibility = View.VISIBLE
                                            Glide.with(this@ShortNotesDetailsActivity).load(imageAds).into(ivImageAds)
                                        } else
                                            mdialog.dismiss()
                                    }
                                }
                            }
                        })
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    Log.e("VideoFailure", throwable.toString())
                    // The ad counts as ended: the dialog gives way to the image ad, if any.
                    (context as Activity).runOnUiThread {
                        mdialog.dismiss()
                        // Reopens as a fresh image-only dialog; the empty video string makes that
                        // call take the image branch.
                        if (imageAds != "") openAdsDialog(context, "", imageAds)
                    }
                }
            })
        } else if (imageAds != "") {
            playerView.visibility = View.GONE
            ivImageAds.visibility = View.VISIBLE
            btnClose.visibility = View.VISIBLE
            Glide.with(this).load(imageAds).into(ivImageAds)
        }
        mdialog.show()
    }

    /**
     * The "Id" extra defaults to 0 when absent. Path, paging, id and this activity as listener are
     * all set before drawPdf, so page changes reach pageChange.
     */
    private fun loadPdf(pdfFile: File) {
        val pdfId = intent.getIntExtra("Id", 0)
        pdfView.setPath(pdfFile.absolutePath)
        pdfView.setEnablePaging(true)
        pdfView.setPdfId(pdfId)
        pdfView.setPdfInterface(this)
        pdfView.drawPdf()
    }

    /**
     * For example, the third of twelve pages shows "3/12"; both numbers come from the PDF view.
     */
    override fun pageChange(currentPage: Int, totalNoOfPages: Int) {
        tv_count.text = "$currentPage/$totalNoOfPages"
    }

    /**
     * The cache file is named by the URL's last path segment. A URL ending in /notes/ch1.pdf maps
     * to OMTUT/ch1.pdf under the app's files folder, so an earlier download is reused without a
     * network call.
     */
    private fun initPdfViewer(url: String) {
        val folder = File(this.filesDir, "OMTUT")
        val rootPdfFile = File(folder.absolutePath + "/" + url.substringAfterLast("/"))

        if (rootPdfFile.exists()) {
            loadPdf(rootPdfFile)
        } else {
            val config = PRDownloaderConfig.newBuilder()
                    .setDatabaseEnabled(true)
                    .build()
            // The downloader is initialised on every download, just before it is used.
            PRDownloader.initialize(this.applicationContext, config)
            PRDownloader.download(url, folder.absolutePath, url.substringAfterLast("/"))
                    .build()
                    .setOnStartOrResumeListener {
                    }
                    .setOnPauseListener {
                    }
                    .setOnCancelListener {
                    }
                    .setOnProgressListener { progress: Progress? ->
                        progressLayout.visibility = View.VISIBLE
                        // Integer percent: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
                        val progressPercent: Long = progress?.currentBytes!! * 100 / progress.totalBytes
                        circularProgressbar.progress = progressPercent.toInt()
                        tv_progress.text = "$progressPercent%"
                    }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            progressLayout.visibility = View.GONE
                            // The path is rebuilt the same way as rootPdfFile; if the file is
                            // missing, nothing is loaded.
                            val pdfFile = File(folder.absolutePath + "/" + url.substringAfterLast("/"))
                            if (pdfFile.exists()) {
                                loadPdf(pdfFile)
                            }
                        }

                        // On failure the PDF stays unloaded and only a toast asks the user to
                        // check the connection; no retry is made here.
                        override fun onError(error: com.downloader.Error?) {
                            progressLayout.visibility = View.GONE
                            Toast.makeText(this@ShortNotesDetailsActivity, getString(R.string.Please_check_your_internet_connection), Toast.LENGTH_SHORT).show()
                        }
                    })
        }
    }

    override fun onResume() {
        // Resumes the ad video, if one exists, when the activity returns to the foreground.
        exoPlayer?.playWhenReady = true
        super.onResume()
    }

    override fun onPause() {
        // Pauses the ad video while keeping its position.
        exoPlayer?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback and frees the player's resources when the activity is destroyed.
        exoPlayer?.stop()
        exoPlayer?.release()
    }

}
