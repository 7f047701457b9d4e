/*
 * Builds and shows a blocking progress dialog. show inflates the progress_bar layout and sets the
 * title if one is given. It darkens the backgrounds with translucent black and tints the spinner
 * with the primary color through setColorFilter. Finally it keeps the new dialog in the dialog
 * field, where getDialog can reach it later.
 */
package com.dranetra.CustomView

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.dranetra.R

class CustomProgressBar {

    /**
     * Only show sets this field. Reading it before the first show throws
     * UninitializedPropertyAccessException, and each later show overwrites it with the newest
     * dialog.
     */
    lateinit var dialog:Dialog

    /**
     * The JvmName is needed because the dialog property already compiles to a getDialog() method,
     * and a second method with that JVM signature would clash.
     */
    @JvmName("dialogOf") fun getDialog(): Dialog = dialog

    fun show(context: Context):Dialog{
        return show(context,null)
    }


    fun show(context: Context, title:CharSequence?):Dialog{
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.progress_bar,null)

        if(title!=null){
             v.findViewById<TextView>(R.id.cp_title).text=title
        }

        v.findViewById<ConstraintLayout>(R.id.cp_bg_view).setBackgroundColor(Color.parseColor("#60000000"))
        v.findViewById<CardView>(R.id.cp_cardview).setCardBackgroundColor(Color.parseColor("#70000000"))

        val progressBar = v.findViewById<ProgressBar>(R.id.cp_pbar)

        val drawable = progressBar.getIndeterminateDrawable()
        setColorFilter(drawable, ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))

        v.findViewById<TextView>(R.id.cp_title).setTextColor(Color.WHITE)

         dialog = Dialog(context, R.style.CustomProgressBarTheme)
        dialog.setContentView(v)
        // Neither the back button nor a touch outside closes the dialog, so the caller must
        // dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        return dialog
    }

    fun setColorFilter(drawable: Drawable, color: Int) {
        // BlendModeColorFilter exists only from API 29, so older devices use the PorterDuff
        // overload. In both cases SRC_ATOP keeps the drawable's shape and alpha but replaces its
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

}
