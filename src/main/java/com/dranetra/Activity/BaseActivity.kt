package com.dranetra.Activity

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.ice.restring.Restring
import com.dranetra.Utils.LocaleUtils
import java.util.Locale

/**
 * Every screen after the splash: its context takes the saved language (strings and layout
 * direction) and the translated strings that SplashActivity loaded into Restring.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale(LocaleUtils.getLocale(newBase)))
        super.attachBaseContext(Restring.wrapContext(newBase.createConfigurationContext(config)))
    }
}
