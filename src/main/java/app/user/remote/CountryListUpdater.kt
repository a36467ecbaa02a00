package app.user.remote

import com.synorio.norbevex.general.user.api.model.CountryArrayModel
import com.google.android.play.core.assetpacks.a1_2

class CountryListUpdater(
    private val repository: ItemKey,
) : (CountryArrayModel) -> Unit {
    override fun invoke(p1: CountryArrayModel) {
        // Replaces the stored country list with the response items, going by the names used.
        a1_2.e1(repository.countries, p1.items)
    }
}
