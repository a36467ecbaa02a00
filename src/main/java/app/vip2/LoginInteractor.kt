/*
 * Decides whether to show an offer, returning true only for non-internal users who have finished
 * the tutorial, are NOT_VIP and have a messages count of zero.
 */
package app.vip2

import app.avatar.SubscriptionTiers
import app.callbacks3.SettingsProvider
import app.prefs.AppPrefs
import app.prefs.UserStore

class LoginInteractor(
    private val userModelPrefs: UserStore,
    private val appPrefs: AppPrefs,
    private val infoLoader: SettingsProvider
) : LoginChecker {

    override fun shouldShowOffer(): Boolean {
        val isInternal = infoLoader.getSettings().isInternal
        // The checks short-circuit, so the user prefs are not read for internal users.
        return !isInternal && appPrefs.isTutorialDone() &&
            userModelPrefs.avatar() == SubscriptionTiers.NOT_VIP &&
            (userModelPrefs.messages.value as Number).toInt() == 0
    }
}
