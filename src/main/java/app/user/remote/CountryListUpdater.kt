/*
 * Replaces the repository's country list in place with the received items; clearing first stops
 * repeated loads from piling up entries.
 */
package app.user.remote

import com.synorio.norbevex.general.user.api.model.CountryArrayModel
import com.google.android.play.core.assetpacks.a1_2

class CountryListUpdater(
    private val repository: UserRepositoryImpl,
) : (CountryArrayModel) -> Unit {
    override fun invoke(p1: CountryArrayModel) {
        repository.countries.run { clear(); addAll(p1.items) }
    }
}
