package app.developer

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import com.synorio.norbevex.ui.developer.developermenu.DevMenuNavigation
import scopes.CoroutineScopes

suspend fun navigationObserverCoroutine(fragment: NorbevexDeveloperMenuFragment) {
    fragment.viewModel.navigation
        .flowWithLifecycle(CoroutineScopes.viewLifecycle(fragment), Lifecycle.State.RESUMED)
        .collect {
            when (it) {
                is DevMenuNavigation.CountryCallback -> {
                    Toast.makeText(fragment.requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
}
