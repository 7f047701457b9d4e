/*
 * Hosts the home screen. It wires the bottom navigation to the container's navigation controller
 * when the connection check passes, and queries for a popup advertisement while isActive is true.
 * A successful query reaches initAds through AdvertisementCallback and ResponseRunnable, which
 * opens a dialog with a Vimeo video or an image. On the video path, LiveStreamRunnable stores the
 * player in exoPlayer, and the lifecycle methods pause, resume and release it.
 */
package com.dranetra.HomeActivity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dranetra.Activity.BaseActivity
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.isConnected

import tb.omtut.tokenuser.Popup_advertisementQuery

import vimeoextractor.VimeoExtractor

class HomeActivity : BaseActivity() {

    /**
     * LiveStreamRunnable sets this once a video stream is found. It stays null for image ads or
     * when no ad arrives, so the lifecycle methods check it first.
     */
    var exoPlayer: SimpleExoPlayer? = null

    companion object {
        /**
         * Because it lives in the companion object, one value is shared by every HomeActivity
         * instance. When it is false, initSetupFragment skips the advertisement query.
         */
        var isActive = true

        @JvmName("setActiveOf") fun setActive(active: Boolean) { isActive = active }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // This must come after setContentView, because it looks up views and the navigation
        // controller inside that layout.
        initSetupFragment()
    }

    private fun initSetupFragment() {

        if (isActive) {
            val myApolloClient = MyApolloSecondClient(this).secondMyApolloClient
            val advertisementQuery = Popup_advertisementQuery.builder().build()
            // The query runs asynchronously, and its result arrives later in
            // AdvertisementCallback. If the client is null, no query is sent.
            myApolloClient?.query(advertisementQuery)
                ?.enqueue(AdvertisementCallback(this))
        }

        runOnUiThread(Runnable {

            if (isConnected(
                    this,
                    findViewById<ConstraintLayout>(
                        R.id.mainHome
                    )
                )
            ) {

                findViewById<BottomNavigationView>(R.id.bottomNavigation)
                    .setupWithNavController(
                        Navigation.findNavController(
                            this,
                            R.id.container
                        )
                    )

            }
        })
    }


    internal fun initAds(popupAdvertisement: Popup_advertisementQuery.Popup_advertisement?) {

        val imgUrl = popupAdvertisement?.adImageData()?.image().toString()

        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this)
            .inflate(
                R.layout.layout_ads,
                null
            )
        builder.setView(view)
        val dialog = builder.create()
        // Neither Back nor touching outside closes the dialog. Only ivCloseVideo does, and it also
        // stops the player so audio does not outlive the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // The transparent background leaves the inflated layout to define the visible shape of the
        // dialog.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation_2
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ivClose = view.findViewById<ImageView>(R.id.ivCloseVideo)
        ivClose.setOnClickListener(View.OnClickListener {
            if (exoPlayer != null) {
                exoPlayer?.stop()
            }
            dialog.dismiss()
        })

        // Video takes precedence. If both video and image data exist, the player is shown, and
        // imgUrl is passed along for display when playback ends.
        if (popupAdvertisement?.adVideoData() != null) {

            view.findViewById<PlayerView>(R.id.playerView).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.ivAds).visibility = View.GONE

            val videoUrl = popupAdvertisement.adVideoData()?.vimeo_id().toString()
            // Extraction reports back through VideoExtractionListener, which picks a stream
            // quality and starts playback on the UI thread.
            VimeoExtractor.getInstance().fetchVideoWithURL(videoUrl, null,VideoExtractionListener(this,view,imgUrl))

        } else if (popupAdvertisement?.adImageData() != null) {

            view.findViewById<PlayerView>(R.id.playerView).visibility = View.GONE
            view.findViewById<ImageView>(R.id.ivAds).visibility = View.VISIBLE

            Glide.with(this)
                .load(imgUrl)
                .into(view.findViewById<ImageView>(R.id.ivAds))
        }

        // With neither video nor image data, the dialog still opens using the layout's default
        // visibility.
        dialog.show()
    }


    override fun onResume() {
        if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = true
        }
        super.onResume()
    }

    override fun onPause() {
        if (exoPlayer != null) {
            exoPlayer!!.playWhenReady = false
        }
        super.onPause()
    }

    /**
     * Stops and releases the player created for the video ad, so its resources go with the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (exoPlayer != null) {
            exoPlayer!!.stop()
            exoPlayer!!.release()
        }
    }
}
