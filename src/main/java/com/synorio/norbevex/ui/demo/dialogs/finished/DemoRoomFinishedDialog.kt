/*
 * Shows the popup that appears when the demo room is finished and routes the player onward from
 * it. Showing the popup, dismissing it with back and taking the positive action are each logged
 * through navigationState. The view is inflated into a nullable binding. onViewCreated passes weak
 * references to two views, plus the continueFlow callback, to an Animator, which onDestroyView
 * releases. continueFlow branches on whether the navigation args carry a prize: with one it adds
 * the prize to the basket and opens shipping, and without one it posts a result and returns to the
 * lobby.
 */
package com.synorio.norbevex.ui.demo.dialogs.finished

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import button.BannerClickHandler as Animator
import app.ui.binding2.ActionButtonBackgroundBinding
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.launch
import app.demo.nav.AddPrizeToBasketContinuation
import app.demo.nav.DemoRoomFinishedDialogArgs
import app.demo.nav.InjectedFinishedDialogFragment
import app.demo.nav.ToShippingFragment
import app.debug.fragment.findNavControllerSafely as findNavControllerOrNull
import app.debug.fragment.navigateSafely as navigateDefault
import app.analytics2.ActionAnalytics
import app.analytics2.PlayerAnalytics
import java.lang.ref.WeakReference

class DemoRoomFinishedDialog : InjectedFinishedDialogFragment<ActionButtonBackgroundBinding>() {
    private val args by navArgs<DemoRoomFinishedDialogArgs>()
    private val viewModel by viewModels<DemoRoomFinishedViewModel>()
    /**
     * Set in onCreateView and nulled by clearBinding. onViewCreated reaches the views only through
     * binding?, so it does nothing when the binding is absent.
     */
    private var binding: ActionButtonBackgroundBinding? = null
    private var animator: Animator? = null

    override fun onBackPressedDismiss() {
        navigationState.logPlayerAction(PlayerAnalytics.CELEBRATION_POPUP, ActionAnalytics.CLOSE)
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActionButtonBackgroundBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, so the Animator is let go before the base class
        // finishes tearing down the view.
        animator?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationState.logPlayerEvent(PlayerAnalytics.CELEBRATION_POPUP)
        binding?.apply {
            // The views are wrapped in WeakReference so the Animator holds no strong reference to
            // them. continueFlow is referenced only here, so it runs only through this callback.
            animator = Animator(
                ::continueFlow,
                WeakReference(buttonBackground),
                WeakReference(subtitleText),
            )
            subtitleText.setText(a1_2.localizedString("demo_room_awesome_popup_CTA"))
            titleText.setText(a1_2.localizedString("demo_room_awesome_popup_subtitle"))
        }
    }

    private fun continueFlow() {
        navigationState.logPlayerAction(PlayerAnalytics.CELEBRATION_POPUP, ActionAnalytics.POSITIVE)
        val prize = args.currentPrizeInfo
        if (prize != null) {
            // launch returns at once, so the navigation below does not wait for the prize to be
            // added. The job runs in viewModelScope, not in a view scope.
            viewModel.viewModelScope.launch { AddPrizeToBasketContinuation(viewModel, prize)() }
            navigateDefault(ToShippingFragment(false))
        } else {
            setResult(true, "DEMO_ROOM_FINISHED_DIALOG_RESULT")
            // inclusive = false keeps lobbyFragment and removes everything above it. If no
            // controller is returned, nothing is popped, but the result has already been set.
            findNavControllerOrNull(false)?.popBackStack(R.id.lobbyFragment, false)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
