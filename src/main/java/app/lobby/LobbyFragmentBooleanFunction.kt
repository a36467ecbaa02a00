package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class LobbyFragmentBooleanFunction(private val fragment: LobbyFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // A false value does nothing.
        if (value) {
            val viewModel = fragment.viewModel
            // The onboarding is done, so the lobby does not queue it again.
            viewModel.appPrefs.setVibrationEnabled(true)
            val category = viewModel.findSelectedCategory()
            // A forced refresh is asked for only on the default (first) category.
            val refresh = category != null && category.id == viewModel.categories.value?.firstOrNull()?.id
            category?.let { viewModel.scheduleCategoryUpdate(it, refresh) }
            fragment.dialogQueue?.onDialogFinished(null)
        }
    }
}
