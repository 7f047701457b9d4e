/*
 * Handles Firebase Cloud Messaging callbacks. A token refresh only logs the current instance ID
 * token. Each incoming message is logged, passed to FireBaseEventClass with the name
 * Android_notification_receive, and turned into a system notification. The notification's title
 * and body come from the message's data map, not from its notification part, and tapping the
 * notification opens SplashActivity.
 */
package com.dranetra.Firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dranetra.R
import com.dranetra.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The new token already arrives as newToken; this fetches the instance ID again only to log its
        // token.
        FirebaseInstanceId.getInstance().getInstanceId()
            .addOnCompleteListener(OnCompleteListener<InstanceIdResult?> { task ->
                if (!task.isSuccessful) {
                    Log.w("ContentValues", "getInstanceId failed", task.exception)
                    // Returning here skips the token log when the fetch fails, since the failure
                    // is already logged with its exception.
                    return@OnCompleteListener
                }


                // Get new Instance ID token
                val token = task.result?.token

                // A null result or token is logged as the text "null" through toString.
                Log.e("My Token", token.toString())

            })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i("onMessageReceived",remoteMessage.toString())

        Log.i("Message data payload: ", remoteMessage.data.toString())

        FireBaseEventClass(this,"Android_notification_receive")

        // If the data map has no title or body key, the lookup gives null, and that null is passed
        // on to the builder unchanged.
        initNotification(remoteMessage.data["title"], remoteMessage.data["body"])
    }

    private fun initNotification(title: String?, body: String?) {


        //user has tapped the notification
        val intent = Intent(this, SplashActivity::class.java).apply {
            // If SplashActivity is already in the task, CLEAR_TOP closes the activities above it
            // instead of stacking another copy on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setContentTitle(title)
            .setContentText(body).setAutoCancel(true)
            .setVibrate(longArrayOf(500, 500, 500, 500, 500))
            .setLights(Color.BLUE, 1, 1)
            .setSound(defaultSound)
            .setContentIntent(pendingIntent)




        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because the ID is always 0, each new notification replaces the one already shown instead
        // of adding another.
        manager.notify(0, notificationBuilder.build())

    }


}
