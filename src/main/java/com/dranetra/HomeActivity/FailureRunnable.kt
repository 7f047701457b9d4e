/*
 * Logs an advertisement query failure; nothing is shown to the user.
 */
package com.dranetra.HomeActivity

import android.util.Log

import com.apollographql.apollo.exception.ApolloException

internal class FailureRunnable(
    private val e: ApolloException
) : Runnable {

    override fun run() {
        Log.e("OnFailure:", e.toString())
    }
}
