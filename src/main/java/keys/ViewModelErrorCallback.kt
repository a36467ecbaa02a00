package keys

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The Disposable argument is ignored; any such callback always shows the no-connection state.
 */
class ViewModelErrorCallback(val viewModel: KeyWidgetViewModel) : Function1<Disposable, Unit> {
    override fun invoke(ignored: Disposable) = viewModel.showNoConnection()
}
