/*
 * Backs the settings screen. It inflates the layout, binds each row and icon, and wires them to
 * navigation, sharing, external pages, language switching or logout. Most navigation rows act only
 * after a connectivity check against the root layout. The notification switch starts from a stored
 * boolean. Each toggle stores the new value and sends a profile-update mutation through the Apollo
 * client, carrying the stored user fields plus a 0/1 flag. Changing language restarts the app
 * through the splash screen and finishes the host activity.
 */
package com.dranetra.HomeActivity.Fragment

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dranetra.Activity.VideoActivityAds
import com.dranetra.HomeActivity.Activity.FaqActivity
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.SplashActivity
import com.dranetra.Utils.LocaleUtils
import com.dranetra.Utils.isConnected
import com.dranetra.Utils.showDialogLogout
import java.util.Locale
import tb.omtut.tokenuser.UpdateProfileMutation

class SettingFragment : Fragment() {

    private lateinit var switchNotification: SwitchCompat
    private lateinit var tvAccount: TextView
    private lateinit var tvLogout: TextView
    private lateinit var tvShare: TextView
    private lateinit var tvAbout: TextView
    private lateinit var tvPrivacy: TextView
    private lateinit var tvHowToUse: TextView
    private lateinit var tvRateUs: TextView
    private lateinit var tvChangeLang: TextView
    private lateinit var tvFaq: TextView
    private lateinit var tvMyPlan: TextView
    private lateinit var ivWhatsapp: ImageView
    private lateinit var ivEmail: ImageView
    private lateinit var ivFacebook: ImageView
    private lateinit var ivInstagram: ImageView
    private lateinit var ivTwitter: ImageView
    private lateinit var imageView: ImageView
    /**
     * Shared by initView, the switch listener and initNotificationApi, so it must be assigned in
     * initView before any listener can fire.
     */
    private lateinit var mySharedPreference: MySharedPreference

    /**
     * Root layout handed to every isConnected check; the clicked row itself is never passed.
     */
    private lateinit var mainSetting: ConstraintLayout

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {

        tvAccount = view.findViewById(R.id.tvAccount)
        tvLogout = view.findViewById(R.id.tvLogout)
        tvRateUs = view.findViewById(R.id.tvRateUs)
        tvShare = view.findViewById(R.id.tvShare)
        tvMyPlan = view.findViewById(R.id.tvMyPlan)
        tvHowToUse = view.findViewById(R.id.tvHowToUse)
        tvFaq = view.findViewById(R.id.tvFaq)
        tvAbout = view.findViewById(R.id.tvAbout)
        tvPrivacy = view.findViewById(R.id.tvPrivacy)
        imageView = view.findViewById(R.id.imageView)
        tvChangeLang = view.findViewById(R.id.tvChangeLang)
        mainSetting = view.findViewById(R.id.mainSetting)
        switchNotification = view.findViewById(R.id.switchNotification)
        ivFacebook = view.findViewById(R.id.ivFacebook)
        ivInstagram = view.findViewById(R.id.ivInstagram)
        ivTwitter = view.findViewById(R.id.ivTwitter)
        ivWhatsapp = view.findViewById(R.id.ivWhatsapp)
        ivEmail = view.findViewById(R.id.ivEmail)

        // context!! holds here because onCreateView only runs while attached. "IsCheck" defaults
        // to true, so notifications count as on until the user turns them off.
        mySharedPreference = MySharedPreference(context!!)
        val isCheck = mySharedPreference.getValueBoolean("IsCheck", true)

        // Reads a separate "OMT" preferences file. The default "ar" means the icons are mirrored
        // whenever no locale has been saved yet, and a null result simply fails the equals check.
        val locale = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)?.getString("locale", "ar")

        // Mirror the icons for the right-to-left Arabic layout
        if (locale.equals("ar")) {
            imageView.scaleX = -1f
            ivFacebook.scaleX=-1f
            ivInstagram.scaleX=-1f
            ivTwitter.scaleX=-1f
            ivWhatsapp.scaleX=-1f
            ivEmail.scaleX=-1f
        }

        // The switch state is set before initListener attaches the change listener, so restoring
        // it does not send a notification mutation on every screen open.
        if (isCheck) {
            switchNotification.isChecked = true
        } else {
            switchNotification.isChecked = false
        }

        initListener()
    }

    private fun initListener() {

        tvAccount.setOnClickListener {
            // context?.isConnected yields null once the fragment is detached, and !! then throws;
            // the activity starts only when the check returns true.
            if (context?.isConnected(mainSetting)!!) {
                startActivity(Intent(requireActivity(), AccountActivity::class.java))
            }
        }

        tvMyPlan.setOnClickListener {
            if (context?.isConnected(mainSetting)!!) {
                startActivity(Intent(context, EditMyPlanActivity::class.java))
            }
        }

        tvChangeLang.setOnClickListener {

            if (context?.isConnected(mainSetting)!!) {

                val dialog = BottomSheetDialog(context!!, R.style.CameraDialog)

                // Inflated with a null parent because the bottom sheet becomes its container
                // through setContentView.
                val view = layoutInflater.inflate(R.layout.dialog_language, null)

                dialog.setContentView(view)

                val tvEnglish = view.findViewById<TextView>(R.id.tvEnglish)
                val tvArabic = view.findViewById<TextView>(R.id.tvArabic)
                val tvCancel = view.findViewById<TextView>(R.id.tvCancel)

                tvEnglish.setOnClickListener {

                    // English path: apply the locale and push the configuration to the
                    // application, then clear HomeActivity's active flag. Next it relaunches the
                    // splash screen and finishes the host so every screen reloads with the new
                    // resources.
                    LocaleUtils.setLocale(context, Locale("en"))
                    val app: Application = context!!.applicationContext as Application
                    LocaleUtils.updateConfig(app, context!!.resources.configuration)
                    HomeActivity.setActive(false)
                    startActivity(Intent(context, SplashActivity::class.java))
                    (context as AppCompatActivity).finish()

                    dialog.dismiss()
                }

                // Same steps as English, but the active flag is cleared first and the sheet is
                // dismissed before the restart. The cast to AppCompatActivity throws if the host
                // is any other activity type.
                tvArabic.setOnClickListener {
                    HomeActivity.setActive(false)
                    LocaleUtils.setLocale(context, Locale("ar"))
                    val app: Application = context!!.applicationContext as Application
                    LocaleUtils.updateConfig(app, context!!.resources.configuration)

                    dialog.dismiss()

                    startActivity(Intent(context, SplashActivity::class.java))
                    (context as AppCompatActivity).finish()

                }

                tvCancel.setOnClickListener {

                    dialog.dismiss()

                }

                dialog.show()

            }
        }

        tvFaq.setOnClickListener {
            if (context?.isConnected(mainSetting)!!) {
                startActivity(Intent(context, FaqActivity::class.java))
            }
        }

        tvLogout.setOnClickListener {
           // Logout is the one account action not gated by the connectivity check.
           context!!.showDialogLogout()
        }

        tvShare.setOnClickListener {

            if (context?.isConnected(mainSetting)!!) {

                // Plain-text send intent carrying the store listing link, shown through a chooser
                // so the user picks the target app.
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"

                    putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dranetra")
                }
                startActivity(Intent.createChooser(intent, "Omtut"))
            }
        }

        // The social and contact icons open their targets with ACTION_VIEW directly, with no
        // connectivity check.
        ivFacebook.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=100000000000000")))
        }

        ivInstagram.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/exampleapp?utm_source=ig_profile_share")))
        }

        ivTwitter.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapp?lang=ar")))
        }

        ivWhatsapp.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+15550100100")))
        }

        ivEmail.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@app.example")))
        }

        tvRateUs.setOnClickListener {
            if (context?.isConnected(mainSetting)!!) {
                try {
                    // Tries the market: scheme first. If no app handles it,
                    // ActivityNotFoundException falls through to the same listing opened as a web
                    // page.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.dranetra")))
                } catch (ignored: ActivityNotFoundException) {
                    startActivity(
                            Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.dranetra")
                            )
                    )
                }
            }
        }

        tvHowToUse.setOnClickListener {
            // Passes "Welcome" = "1" as an extra to VideoActivityAds.
            startActivity(Intent(context!!, VideoActivityAds::class.java).putExtra("Welcome", "1"))
        }

        tvAbout.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/about")))
        }

        tvPrivacy.setOnClickListener {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://www.app.example/privacy-policy")
                    )
            )
        }

        // Each toggle saves the choice locally first and then informs the server. The local value
        // stays as set whatever the network call returns.
        switchNotification.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                mySharedPreference.save("IsCheck", true)
                // Reassigns the state the button already has. CompoundButton only notifies
                // listeners when the state changes, so this does not re-enter the listener.
                buttonView.isChecked = true
                // For example, switching off saves false under "IsCheck" and sends is_notification
                // 0, while switching on saves true and sends 1.
                initNotificationApi(1)
            } else {
                mySharedPreference.save("IsCheck", false)
                buttonView.isChecked = false
                initNotificationApi(0)
            }
        }
    }

    private fun initNotificationApi(isNotification: Int) {

        // The stored integer id is sent as text, e.g. 42 becomes "42". Each stored profile field
        // is likewise converted with toString() before going into the mutation.
        val userId = mySharedPreference.getValueInt("UserId").toString()
        val email = mySharedPreference.getValueString("email").toString()
        val mobile = mySharedPreference.getValueString("mobile").toString()
        val fName = mySharedPreference.getValueString("Firstname").toString()
        val lName = mySharedPreference.getValueString("Lastname").toString()

        // The client may be null; the ?. calls below then skip both building the call and
        // enqueueing it, and nothing is logged.
        val myApolloClient = MyApolloSecondClient(context!!).getSecondMyApolloClient()

        // The mutation resends first name, last name, email and mobile along with the flag, so the
        // server receives the whole stored profile, not only the notification setting.
        val mutationCall = myApolloClient?.mutate(
                UpdateProfileMutation.builder()
                        .userid(userId)
                        .firstname(fName)
                        .lastname(lName)
                        .email(email)
                        .mobile(mobile)
                        .is_notification(isNotification)
                        .build()
        )
        mutationCall?.enqueue(object : ApolloCall.Callback<UpdateProfileMutation.Data?>() {

            override fun onFailure(e: ApolloException) {
                // activity?. drops the callback silently if the fragment has been detached by the
                // time the response arrives; both outcomes only write to the log.
                activity?.runOnUiThread {
                    Log.d("OnFailureNotification:", e.toString())
                }
            }

            override fun onResponse(response: Response<UpdateProfileMutation.Data?>) {
                activity?.runOnUiThread {
                    // GraphQL errors are logged but do not stop the data read below. A missing
                    // updateProfile result is logged as "null".
                    if (response.hasErrors()) {
                        Log.d("OnErrorNotification:", response.errors().toString())
                    }

                    val updatedProfile = response.data()?.updateProfile()
                    Log.d("OnSuccessNotification:", updatedProfile.toString())
                }
            }
        })
    }

}
