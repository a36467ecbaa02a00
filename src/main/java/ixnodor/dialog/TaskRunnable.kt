/*
 * Action that branches on kind into six cases, each casting target to the type that case needs. A
 * target of the wrong type throws ClassCastException when run is called. Any kind outside 0 to 4
 * is treated as a tooltip view to collapse.
 */
package ixnodor.dialog

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialogViewModel
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialogViewModel
import com.synorio.norbevex.util.view.tooltipV2.TooltipViewV2
import io.reactivex.rxjava3.functions.Action
import kotlinx.coroutines.flow.update
import app.skins.SkinRepository

// Runs one of several unrelated actions on target, chosen by kind.
class TaskRunnable(
    private val target: Any,
    private val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                val viewModel = target as IxnoDorDialogViewModel
                // The subscription is kept in the view model's disposables. Both subscribe
                // callbacks are empty, so errors reach only the ErrorHandler passed to doOnError.
                viewModel.disposables.add(
                    viewModel.repository.session
                        .doOnError(ErrorHandler(viewModel))
                        .subscribe({}, {})
                )
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val block = target as (() -> Unit)
                block.invoke()
            }

            2 -> {
                val repo = target as SkinRepository
                // Clears the selection flag on every gallery item before the selection call.
                repo.galleryItems.update { prev ->
                    prev.map { it.copy(isSelected = false) }
                }
                // An id that is in no entry leaves no skin selected.
                repo.selectGalleryItem("")
            }

            3 -> (target as BonusFragmentViewModel).hideNoConnection()
            4 -> (target as DailyMissionDialogViewModel).hideNoConnection()
            else -> {
                val view = target as TooltipViewV2
                view.isExpanded = false
            }
        }
    }


}
