/*
 * Wraps one private SharedPreferences file as a small key-value store for strings, ints and
 * booleans, and ends a session by wiping that file and opening the login screen. Writers use
 * apply, so values change in memory at once and are written to disk in the background.
 */
package com.dranetra.Preference

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.dranetra.Activity.LoginActivity

class MySharedPreference(context : Context) {
    private val PREFS_NAME = "Omtut"
    val sharedPref: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * for SaveString data
     */
    fun save(key: String, text: String) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putString(key, text)
        editor.apply()
    }

    /**
     * for Save Integer
     */
    fun saveInt(key: String, value: Int) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * for Save Boolean
     */
    fun save(key: String, status: Boolean) {

        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putBoolean(key, status)
        editor.apply()
    }

    /**
     * get save String data
     */
    fun getValueString(key: String): String? {
        // Returns null when the key was never saved or the file was cleared by onLogOut.
        return sharedPref.getString(key, null)
    }

    /**
     * get save Integer
     */
    fun getValueInt(key: String): Int {
        // A missing key reads as 0, so callers cannot tell an unset value from a stored zero.
        return sharedPref.getInt(key, 0)
    }

    /**
     * get Values of boolean
     */
    fun getValueBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(key, defaultValue)
    }

    /**
     * for Clear data
     */
    fun onLogOut(context: Context) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.clear()
        editor.apply()

        val i = Intent(context, LoginActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TASK only works together with NEW_TASK; the pair empties the current task, so Back
        // cannot return to screens shown before logout.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(i)
    }
}
