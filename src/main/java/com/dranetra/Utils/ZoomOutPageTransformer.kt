/*
 * Maps each page's position (0 for the current page, -1 and 1 for its neighbours) to a scale, a
 * sideways offset and an alpha; pages more than one width away are made invisible.
 */
package com.dranetra.Utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

private const val MIN_SCALE = 0.85f
private const val MIN_ALPHA = 0.5f

/**
 * Shrinks and fades the pages beside the current one while the slider is swiped.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                position < -1 || position > 1 -> alpha = 0f
                else -> {
                    val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                    val vertMargin = height * (1 - scaleFactor) / 2
                    val horzMargin = width * (1 - scaleFactor) / 2
                    translationX = if (position < 0) horzMargin - vertMargin / 2 else horzMargin + vertMargin / 2
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // Alpha rises linearly from 0.5 at the minimum scale to 1 at full size; at
                    // position 0.1 the scale is 0.9 and alpha is 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67.
                    alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                }
            }
        }
    }
}
