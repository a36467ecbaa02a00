package com.synorio.norbevex.ui.main

import com.synorio.norbevex.core_prefs_api.user.UserApiModel

/**
 * The main screen's part of a Facebook sign-in: once the user is signed in, the profile drawer the
 * sign-in was started from is closed and the screen shown (the login screen or the store that asked
 * for it) is told the result (FacebookAuthCallback).
 * Errors are shown by the view model.
 */
class FacebookLoginResultHandler(private val activity: NorbevexMainActivity) : (UserApiModel?, Throwable?) -> Unit {
    override fun invoke(user: UserApiModel?, error: Throwable?) {
        if (user != null) {
            activity.drawerLayoutsHelper.collapseDrawer()
            FacebookAuthCallback(activity)()
        }
    }
}
