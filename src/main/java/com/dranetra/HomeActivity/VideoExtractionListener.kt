package com.dranetra.HomeActivity

import android.util.Log
import android.view.View

import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoVideo

/**
 * Receives the Vimeo extraction result and hands the chosen stream to the UI thread.
 */
internal class VideoExtractionListener(
    internal val activity: HomeActivity,
    internal val view: View,
    internal val imgUrl: String
) : OnVimeoExtractionListener {
    override fun onSuccess(video: VimeoVideo?) {

        // Prefer 720p, falling back to 360p and then 240p
        var liveUrl = video?.streams?.get("720p")
        // If video is null, all three lookups yield null.
        if (liveUrl == null) {
            liveUrl = video?.streams?.get("360p")
        }
        if (liveUrl == null) {
            liveUrl = video?.streams?.get("240p")
        }

        // If no listed quality exists, liveUrl stays null and is still passed on.
        activity.runOnUiThread(LiveStreamRunnable(this,liveUrl))

    }

    /**
     * On failure the dialog stays open with an empty player area.
     */
    override fun onFailure(throwable: Throwable?) {
        Log.e("VideoFailure", throwable.toString())
    }
}
