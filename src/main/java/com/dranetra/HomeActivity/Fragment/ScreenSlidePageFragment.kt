/*
 * Inflates a single slide page and keeps a reference to its text view in tvSlide; this class only
 * looks the view up and does not set its text.
 */
package com.dranetra.HomeActivity.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dranetra.R

class ScreenSlidePageFragment : Fragment() {

    /**
     * lateinit, assigned in initView during onCreateView; reading it before the view exists
     * throws.
     */
    private lateinit var tvSlide: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_screen_slide_page, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        tvSlide = view.findViewById(R.id.tvSlide)
    }
}
