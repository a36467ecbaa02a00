/*
 * Hosts the great claw widget: it inflates the widget layout, keeps its binding until unbindViews
 * clears it, and starts state observation once the view exists. On each resume it subscribes to
 * the repository's session stream, turning any stream error into an Inactive state. Destroying the
 * view cancels any countdown timer.
 */
package com.synorio.norbevex.great_claw.impl.ui.widget

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ui.bindings.WidgetProgressBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.great_claw.impl.ui.widget.model.IxnoDorWidgetState
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.launch
import app.machine.state.MachineState
import app.widget.WidgetBaseFragment
import app.widget.observeState

class IxnoDorWidgetFragment : WidgetBaseFragment<WidgetProgressBinding, IxnoDorWidgetViewModel>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Created lazily on first access and kept as long as this fragment, so onResume and the base
     * class share one instance through viewModel.
     */
    private val widgetViewModel: IxnoDorWidgetViewModel by viewModels()

    override val viewModel: IxnoDorWidgetViewModel
        get() = widgetViewModel

    override fun getPresenter(): MachineState? = null

    var binding: WidgetProgressBinding? = null
    var countDownTimer: CountDownTimer? = null

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.view_great_claw_widget, container, false).apply {
            binding = WidgetProgressBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before dropping the reference keeps the timer from firing callbacks after the
        // view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        val model = widgetViewModel
        val session = model.ixnoDorRepository.session
        // A fetched session reaches the view model's state through the repository's state flow,
        // which the view model observes. Any failure in the session stream resets the widget to
        // Inactive instead of leaving the last state showing.
        val withErrorHandling = session.doOnError { model.updateState(IxnoDorWidgetState.Inactive) }
        // The empty error consumer takes stream errors after doOnError has reset the state, so
        // RxJava does not report them as unhandled.
        a1_2.addDisposable(withErrorHandling.subscribe({}, {}), model.disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
        lifecycleScope.launch { observeState() }
    }
}
