/*
 * Runs after the server accepts a developer's country pick: it stores the country's code, then
 * sends the screen a navigation event naming the country.
 */
package app.developer

import com.synorio.norbevex.model.local.CountryName
import com.synorio.norbevex.ui.developer.developermenu.DevMenuNavigation
import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel
import kotlinx.coroutines.launch

/** The server took the developer's country: keep it and tell the screen. */
class CountryChangedCallback(
    private val viewModel: DeveloperMenuViewModel,
    private val item: CountryName,
) : () -> Unit {
    override fun invoke() {
        // The code is stored here, while the message below uses the country's display name.
        viewModel.regionName.set(item.code)
        // Launched on the view model's scope, so the navigation is cancelled if the view model is
        // cleared first.
        viewModel.viewModelScope.launch {
            navigateToCoroutine(viewModel, DevMenuNavigation.CountryCallback("Country changed to ${item.name}"))
        }
    }
}
