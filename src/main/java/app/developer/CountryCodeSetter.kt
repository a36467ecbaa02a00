package app.developer

import com.synorio.norbevex.model.local.CountryName
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/**
 * Captures one country so the handler can store its code later.
 */
class CountryCodeSetter(val viewModel: DeveloperMenuViewModel, val country: CountryName): () -> Unit {
    /**
     * Stores the country's code in the view model
     */
    override fun invoke() {
        viewModel.regionName.set(country.code)
    }
}
