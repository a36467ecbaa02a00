/*
 * Holds the settings provider, the promotions API and both preference stores together, plus a
 * TournamentStatus created fresh with each bundle.
 */
package app.promotions

import api.PromotionsApi
import com.synorio.norbevex.model.local.TournamentStatus
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.callbacks3.SettingsProvider

class PromotionsBundle(
    val infoLoader: SettingsProvider,
    val promotionsApi: PromotionsApi,
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore
) {
    val tournamentStatus = TournamentStatus()
}
