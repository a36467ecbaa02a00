package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** The country change failed: the view model handles the error. */
class CountryErrorCallback(private val viewModel: DeveloperMenuViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.processException(error)
    }
}
