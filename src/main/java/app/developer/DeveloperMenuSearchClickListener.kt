/*
 * Handles two developer menu search buttons chosen by mode. Mode 0 looks up the typed code in the
 * view model's country list and either stores that country's code as the forced store country or
 * emits CountryNotFound on navigation. Any other mode parses the search field as a skill tier and
 * saves it, passing SetIntFlagAction so the same number can be written to the user tier.
 */
package app.developer

import android.view.View
import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.model.api.user.EditDeveloperModel
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuEvent
import app.ui.binding2.SettingsFormBinding
import kotlinx.coroutines.launch

class DeveloperMenuSearchClickListener constructor(private val fragment: NorbevexDeveloperMenuFragment,
                                                   private val binding: SettingsFormBinding,
                                                   private val mode: Int,
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 ->{
                val viewModel = fragment.viewModel
                val countryCode = binding.passEdit.text.toString()
                // Matching ignores case, so typing "de" finds a country coded "DE", and the list's
                // own spelling is what gets stored.
                val country = viewModel.countryList.value.firstOrNull { it.code.equals(countryCode, ignoreCase = true) }
                if (country == null) {
                    val event = DeveloperMenuEvent.CountryNotFound()
                    // emit is called inside a coroutine launched on the view model's scope.
                    viewModel.viewModelScope.launch { viewModel.navigation.emit(event) }
                } else {
                    viewModel.devPrefs.forcedStoreCountry = country.code
                }
            }

            else ->{
                // Empty or non-numeric text returns here without saving anything.
                val cacheOut = binding.searchEdit.text.toString().toIntOrNull() ?: return
                fragment.viewModel
                    .saveDeveloperModel(EditDeveloperModel(skillTier = cacheOut), SetIntFlagAction(fragment.viewModel, cacheOut))
            }
        }
    }

}
