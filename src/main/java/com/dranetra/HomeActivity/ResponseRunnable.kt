/*
 * Runs on the UI thread. It opens the advertisement dialog only when the response has no errors
 * and carries a popup_advertisement; otherwise it does nothing.
 */
package com.dranetra.HomeActivity

import com.apollographql.apollo.api.Response

import tb.omtut.tokenuser.Popup_advertisementQuery

internal class ResponseRunnable(
    private val callback: AdvertisementCallback,
    private val response: Response<Popup_advertisementQuery.Data>
    ) : Runnable {

    override fun run() {
        if (!response.hasErrors()) {
            if (response.data()?.popup_advertisement() != null) {
                callback.activity.initAds(response.data()?.popup_advertisement())
            }
        }
    }
}
