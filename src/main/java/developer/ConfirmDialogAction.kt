package developer

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.developer.developermachinedetail.DetailEvent
import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The block the machine detail screen launches in its lifecycle scope: it follows the view
 * model's events while the view is started. Back leaves the screen; refresh opens the machine's
 * change log. The continuation argument is unused (always null from the caller).
 */
class ConfirmDialogAction(
    private val fragment: NorbevexDeveloperMachineDetailFragment,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.content.events.collect { event ->
                val navController = FragmentDebugUtils.navController(fragment, false) ?: return@collect
                when (event) {
                    DetailEvent.BackEvent -> navController.popBackStack()
                    DetailEvent.RefreshEvent -> navController.navigate(
                        R.id.action_norbevexDeveloperMachineDetailFragment_to_logListFragment,
                        bundleOf("machineModel" to fragment.content.machineModel)
                    )
                }
            }
        }
    }
}
