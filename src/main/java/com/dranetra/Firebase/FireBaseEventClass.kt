package com.dranetra.Firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs one analytics event, named by the screen or action that creates it.
 */
class FireBaseEventClass(context: Context, name: String) {
    init {
        FirebaseAnalytics.getInstance(context).logEvent(name, Bundle())
    }
}
