/*
 * Stores a successful Facebook auth result in the current back stack entry's saved state, if one
 * exists.
 */
package com.synorio.norbevex.ui.main

import kotlin.Unit

class FacebookAuthCallback(private val activity: NorbevexMainActivity): Function0<Unit> {
    override fun invoke() {
        activity.navController.currentBackStackEntry?.savedStateHandle?.set("SOCIAL_AUTH_RESULT_KEY", SocialAuthType.FacebookAuth(true))
    }
}
