package app.developer

import app.norbevex.StringResources
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Applies text field setting. */
class TextSettingApplier(private val model: DeveloperMenuViewModel) : () -> Unit {
    override fun invoke() {
        // A null region is replaced with the device's country code.
        model.userModelPrefs.countryCode = model.regionName.get() ?: StringResources.getCountryCode()
    }
}
