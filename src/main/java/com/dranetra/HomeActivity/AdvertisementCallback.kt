/*
 * Receives the result of the popup advertisement query and sends each outcome to the activity's UI
 * thread: a ResponseRunnable on success or a FailureRunnable on error.
 */
package com.dranetra.HomeActivity

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import tb.omtut.tokenuser.Popup_advertisementQuery

internal class AdvertisementCallback(
    internal val activity: HomeActivity
) : ApolloCall.Callback<Popup_advertisementQuery.Data>() {

    override fun onResponse(response: Response<Popup_advertisementQuery.Data>) {
        activity.runOnUiThread(ResponseRunnable(this, response))
    }

    override fun onFailure(e: ApolloException) {
        activity.runOnUiThread(FailureRunnable(e))
    }
}
