/*
 * Shows a key widget through a Lottie-and-text binding, which onCreateView inflates and
 * unbindViews clears. onViewCreated then starts data observation tied to the view's lifecycle.
 * beamsAnimator moves the Lottie progress only while a binding exists.
 */
package com.synorio.norbevex.ui.lobby.keywidget.machine

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.LottieTextBinding
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel
import app.keywidget.InjectedKeyWidgetFragment
import kotlinx.coroutines.launch
import app.machine.state.MachineState

import app.keywidget.ObserveDataContinuation

class MachineKeyWidgetFragment : InjectedKeyWidgetFragment<LottieTextBinding, KeyWidgetViewModel>() {

    override val viewModel: KeyWidgetViewModel by viewModels()
    /**
     * No MachineState presenter is supplied for this widget.
     */
    override fun getPresenter(): MachineState? = null
    /**
     * Non-null only from onCreateView until unbindViews, so every reader uses safe calls.
     */
    var binding: LottieTextBinding? = null

    /**
     * Each frame copies the fraction, from 0 to 1, onto the Lottie progress; once binding is null
     * the update does nothing.
     */
    private val beamsAnimator = ValueAnimator().apply {
        addUpdateListener { animation ->
            binding?.animation?.progress = animation.animatedFraction
        }
    }

    /** The machine screen's key animation counts the shown keys up or down with this one. */
    val keysCountAnimator = ValueAnimator()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = LottieTextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection runs in the view's lifecycle scope, so it ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ObserveDataContinuation(this@MachineKeyWidgetFragment)() }
    }

    override fun unbindViews() {
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
