package com.dranetra.WelcomeActivity

import android.content.Intent
import android.os.Bundle
import com.dranetra.Activity.BaseActivity
import com.dranetra.Activity.VideoActivityAds

/**
 * First screen of a new install: plays the welcome video, which leads to the login screen.
 */
class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, VideoActivityAds::class.java).putExtra("Welcome", "0"))
        finish()
    }
}
