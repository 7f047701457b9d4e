/*
 * Holds one navigation action without arguments, built from the
 * moreFragment-to-userFeedbackFragment action id; the private constructor leaves only the
 * companion factory.
 */
package com.dranetra.HomeActivity.Fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dranetra.R

class GuestBookFragmentDirections private constructor() {
    companion object {
        fun actionMoreFragmentToUserFeedbackFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_userFeedbackFragment)
    }
}
