package keys

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel
import ms.b_2

/**
 * The b_2 argument is ignored; any such callback always shows the no-connection state.
 */
class ViewModelErrorCallback(val viewModel: KeyWidgetViewModel) : Function1<b_2, Unit> {
    override fun invoke(ignored: b_2) = viewModel.showNoConnection()
}
