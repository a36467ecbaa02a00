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
import app.rx.util.subscribeObservableDefault
import app.norbevex.viewmodel.BaseViewModel
import app.widget.WidgetBaseFragment

class IxnoDorWidgetFragment : WidgetBaseFragment() {

    companion object {
        const val ZERO = 0
    }

    private val widgetViewModel: IxnoDorWidgetViewModel by viewModels()

    override val viewModel: BaseViewModel
        get() = widgetViewModel

    override fun getPresenter(): MachineState? = null

    private var binding: WidgetProgressBinding? = null
    private var countDownTimer: CountDownTimer? = null

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_great_claw_widget, container, false).apply {
            binding = WidgetProgressBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer is cancelled and cleared with the view so it cannot tick against a released
        // binding.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        val model = widgetViewModel
        val session = model.ixnoDorRepository.session
        // Every session value is pushed into the view model's state.
        val withState = ws.g_2(session) { state -> model.updateState(state) }
        // Any failure in the session stream resets the widget to Inactive instead of leaving the
        // last state showing.
        val withErrorHandling = ws.j_2(withState) { model.updateState(IxnoDorWidgetState.Inactive) }
        // The subscription is kept in the view model's disposables, so it is not ended by the view
        // being destroyed.
        a1_2.p(withErrorHandling.subscribeObservableDefault(), model.disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Earlier state observers are cleared before a new one is started, so repeated view
        // creation does not stack them.
        clearStateObserver()
        lifecycleScope.launch { widgetViewModel.state.observeState(this@IxnoDorWidgetFragment) }
    }
}
