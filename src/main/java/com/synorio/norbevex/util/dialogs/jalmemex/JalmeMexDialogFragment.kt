/*
 * Shows a four-item reward dialog, pulses the item that matches the reward status from the view
 * model, and closes with a reward result. onCreateView inflates the layout and wraps the required
 * views in a DialogBinding. onViewCreated then records the placeholder positions, connects
 * purchase results, view-model observers and the close button, and asks the view model to fetch.
 * Each state update calls animateRewardItem, which replaces any running pulse and, for a claimed
 * reward, starts the arrow and text animations. The back press, close button, rewardGranted and
 * rewardClaimed paths all close through dismissWithReward, which sets the result first; a state
 * with isPositionGiven closes without setting it.
 */
package com.synorio.norbevex.util.dialogs.jalmemex

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.synorio.norbevex.R
import com.synorio.norbevex.R.id as ViewIds
import com.synorio.norbevex.apputils.views.FullScreenProgress
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.ui.lobby.model.JalmeMexRewardStateManagingModel
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexReward
import com.synorio.norbevex.util.dialogs.jalmemex.view.JalmeMexDialogItemView
import app.ui.util.ScheduledAnimator
import app.animation.addEndAction
import app.ui.binding2.DialogBinding
import navigation.DialogBackHandler
import pelberia.StoreItemOfferController
import results.observeResult
import app.jalmemex.KeyframeAnimations
import jalmemex.JalmeMexBaseDialogFragment
import scopes.CoroutineScopes
import sdk.SdkInitializer
import app.norbevex.StringResources
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JalmeMexDialogFragment : JalmeMexBaseDialogFragment<DialogBinding>(), DialogBackHandler {
    /**
     * Cancelled in onDestroyView when it is set.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Created for each view in onViewCreated with a weak reference to this fragment, and cleared
     * in onDestroyView.
     */
    var offerController: StoreItemOfferController? = null
    /**
     * Window Y of the first placeholder in pixels, written once that placeholder is laid out; it
     * stays 0 until then.
     */
    var item1Top: Int = 0
    var item2Top: Int = 0
    /**
     * Holds the single running item pulse, so a new pulse or onDestroyView can cancel the old one;
     * cancelling it also stops the arrow when a listener was attached.
     */
    var pulseAnimator: ObjectAnimator? = null
    /**
     * Repeating arrow bounce, kept here so the pulse's cancel callback can stop it.
     */
    private var arrowAnimator: ObjectAnimator? = null
    /**
     * Coroutine that starts the scheduled arrow animations; cancelled with the pulse.
     */
    private var arrowJob: Job? = null
    /**
     * Set in onCreateView and nulled by clearBinding; every use goes through binding?. so calls
     * made after clearing do nothing.
     */
    var binding: DialogBinding? = null
    lateinit var rewardedVideoHelper: SdkInitializer
    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the fragment, not the
     * view.
     */
    val viewModel by viewModels<JalmeMexViewModel>()

    /**
     * A failure routed to this handler closes the dialog the same way the close button does.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        dismissWithReward()
    }

    /**
     * Latest list emitted by viewModel.rewards; empty until the first emission arrives.
     */
    var rewards: List<JalmeMexReward> = emptyList()

    /**
     * Back press sets the reward result before closing, like the close button.
     */
    override fun onBackPressedDismiss() {
        dismissWithReward()
    }

    /**
     * Dropping the binding releases the view references it holds.
     */
    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached here; its root must be a ConstraintLayout, because it is cast
        // to one before being returned.
        val view = inflater.inflate(R.layout.dialog_rolling_offer, container, false)

        // Every view of the layout is required; the first missing one fails the inflation
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val arrowImageView = findRequiredView<AppCompatImageView>(ViewIds.arrow_image_view)
        val closeButton = findRequiredView<AppCompatImageButton>(ViewIds.dialog_rolling_offer_close_button)
        val fullScreenProgress = findRequiredView<FullScreenProgress>(ViewIds.dialog_rolling_offer_fullscreen_progress)
        val header = findRequiredView<ImageView>(ViewIds.dialog_rolling_offer_header)
        val item1 = findRequiredView<JalmeMexDialogItemView>(ViewIds.dialog_rolling_offer_item_1)
        val item1Placeholder = findRequiredView<View>(ViewIds.dialog_rolling_offer_item_1_placeholder)
        val item2 = findRequiredView<JalmeMexDialogItemView>(ViewIds.dialog_rolling_offer_item_2)
        val item2Placeholder = findRequiredView<View>(ViewIds.dialog_rolling_offer_item_2_placeholder)
        val item3 = findRequiredView<JalmeMexDialogItemView>(ViewIds.dialog_rolling_offer_item_3)
        val item3Placeholder = findRequiredView<View>(ViewIds.dialog_rolling_offer_item_3_placeholder)
        val item4 = findRequiredView<JalmeMexDialogItemView>(ViewIds.dialog_rolling_offer_item_4)
        val timerBackgroundView = findRequiredView<View>(ViewIds.dialog_rolling_offer_timer_background)
        val timerTextView = findRequiredView<AppCompatTextView>(ViewIds.dialog_rolling_offer_timer_text)
        // The two guidelines are looked up only to require their presence; they are not stored in
        // the binding.
        findRequiredView<Guideline>(ViewIds.dialog_rolling_offer_vertical_guideline_4_percent)
        findRequiredView<Guideline>(ViewIds.dialog_rolling_offer_vertical_guideline_96_percent)
        val visibilityGroup = findRequiredView<Group>(ViewIds.dialog_rolling_offer_visibility_group)
        val openMoreGroup = findRequiredView<Group>(ViewIds.open_more_to_see_group)
        val openOfferTextView = findRequiredView<OutlineTextView>(ViewIds.open_offer_text_view)

        val root = view as ConstraintLayout
        // Arguments are positional, so their order must follow the DialogBinding constructor.
        binding = DialogBinding(
            root,
            arrowImageView,
            closeButton,
            fullScreenProgress,
            header,
            item1,
            item1Placeholder,
            item2,
            item2Placeholder,
            item3,
            item3Placeholder,
            item4,
            timerBackgroundView,
            timerTextView,
            visibilityGroup,
            openMoreGroup,
            openOfferTextView
        )
        return root
    }

    override fun onDestroyView() {
        offerController?.clear()
        // Timer, controller and pulse are stopped before the view goes away, so none of them keeps
        // running against detached views.
        countDownTimer?.cancel()
        pulseAnimator?.cancel() // Ensure animator is stopped
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new controller is created for each view; onDestroyView clears the previous one.
        offerController = CoroutineScopes.createController(WeakReference(this))

        binding?.let { b ->
            b.item1Placeholder.doOnLayout { placeholder ->
                val location = IntArray(2)
                placeholder.getLocationInWindow(location)
                item1Top = location[1]
            }

            b.item2Placeholder.doOnLayout { placeholder ->
                val location = IntArray(2)
                placeholder.getLocationInWindow(location)
                item2Top = location[1]
            }
        }

        // Each purchase result delivered under this key goes straight to grantReward; the view
        // model's reply comes back through the observers below.
        observeResult<JalmeMexRewardStateManagingModel>(
            "PURCHASE_RESULT_KEY",
            true
        ) { rewardStatus ->
            viewModel.grantReward(rewardStatus)
        }

        // Collected in the fragment's lifecycleScope, so collection continues past the view and
        // stops only when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            viewModel.rewards.collect { rewards = it }
        }

        viewModel.rewardGranted.observe(viewLifecycleOwner) {
            dismissWithReward()
        }

        // A null state is ignored. isPositionGiven closes without setting the reward result.
        // Otherwise a non-null rewardStatus picks the item to pulse.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state?.let {
                if (state.isPositionGiven) {
                    closeDialogThroughNavigation(null)
                } else {
                    state.rewardStatus?.let { jalmeMexStatus ->
                        binding?.let { animateRewardItem(it, jalmeMexStatus, state.isRewardClaimed) }
                    }
                }
            }
        }

        // Only an explicit true closes the dialog; null and false are ignored.
        viewModel.rewardClaimed.observe(viewLifecycleOwner) { rewardClaimed ->
            if (rewardClaimed == true) {
                dismissWithReward()
            }
        }

        // Called after every observer is registered, so the state it produces reaches them.
        viewModel.fetchJalmeMex()

        binding?.closeButton?.setOnClickListener {
            dismissWithReward()
        }

        // The label text comes from the string table by key, not from a layout resource.
        binding?.openOfferTextView?.text =
            StringResources.localize("rolling_offer_popup_arrow_see_more")
    }

    /**
     * Cancels any earlier pulse first, so at most one item pulses. Status 0 to 3 maps to item1 to
     * item4; for example, 2 pulses item3. Any other value leaves nothing pulsing.
     */
    fun animateRewardItem(b: DialogBinding, rewardStatus: Int, isRewardClaimed: Boolean) {
        pulseAnimator?.cancel() // Stop any previous pulse

        val targetView: JalmeMexDialogItemView? = when (rewardStatus) {
            0 -> b.item1
            1 -> b.item2
            2 -> b.item3
            3 -> b.item4
            else -> null
        }

        if (targetView != null) {
            // Create a pulsing animation
            val scaleXHolder = PropertyValuesHolder.ofKeyframe(
                "scaleX",
                *KeyframeAnimations.SCALE_BOUNCE
            )
            val scaleYHolder = PropertyValuesHolder.ofKeyframe(
                "scaleY",
                *KeyframeAnimations.SCALE_BOUNCE
            )

            // One bounce cycle lasts 1500 ms and repeats until cancelled, either by the next
            // animateRewardItem call or by onDestroyView.
            pulseAnimator =
                ObjectAnimator.ofPropertyValuesHolder(targetView, scaleXHolder, scaleYHolder).apply {
                    duration = 1500
                    repeatCount = ValueAnimator.INFINITE
                    // Only a claimed reward attaches the listener that drives the arrow and the
                    // "see more" text; otherwise the pulse runs alone.
                    if (isRewardClaimed) {
                        addListener(object : Animator.AnimatorListener {
                            // Called once when the pulse starts, not on each repeat. It hands the
                            // ScheduledAnimator two 1000 ms wobbles, for the arrow and the text,
                            // plus the arrow bounce passed to scheduleAnimators with 1000.
                            override fun onAnimationStart(animation: Animator) {
                                ScheduledAnimator()
                                    .also {
                                        it.add(
                                            ObjectAnimator.ofPropertyValuesHolder(
                                                b.arrowImageView,
                                                PropertyValuesHolder.ofKeyframe(
                                                    "scaleX",
                                                    *KeyframeAnimations.SCALE_WOBBLE
                                                ),
                                                PropertyValuesHolder.ofKeyframe(
                                                    "scaleY",
                                                    *KeyframeAnimations.SCALE_WOBBLE
                                                )
                                            ).apply {
                                                duration = 1000
                                            }
                                        )

                                        it.add(
                                            ObjectAnimator.ofPropertyValuesHolder(
                                                b.openOfferTextView,
                                                PropertyValuesHolder.ofKeyframe(
                                                    "scaleX",
                                                    *KeyframeAnimations.SCALE_WOBBLE
                                                ),
                                                PropertyValuesHolder.ofKeyframe(
                                                    "scaleY",
                                                    *KeyframeAnimations.SCALE_WOBBLE
                                                )
                                            ).apply {
                                                duration = 1000
                                            }
                                        )

                                        it.scheduleAnimators(
                                            1000,
                                            ObjectAnimator.ofPropertyValuesHolder(
                                                b.arrowImageView,
                                                PropertyValuesHolder.ofKeyframe(
                                                    "translationY",
                                                    *KeyframeAnimations.ROTATION_KEYFRAMES
                                                )
                                            ).also { animator -> arrowAnimator = animator }.apply {
                                                duration = 500
                                                // Infinite repeat with REVERSE makes the arrow move
                                                // back and forth; it is held in arrowAnimator and
                                                // stopped when pulseAnimator is cancelled.
                                                repeatCount = ValueAnimator.INFINITE
                                                repeatMode = ValueAnimator.REVERSE
                                            }
                                        )

                                        // play() is launched in the fragment's lifecycle scope
                                        // rather than the view's; the job is cancelled together
                                        // with pulseAnimator.
                                        arrowJob = lifecycleScope.launch {
                                            it.start()
                                        }
                                    }
                            }

                            override fun onAnimationEnd(animation: Animator) {}
                            // Stops the launching job first and then the bounce itself, so
                            // canceling the pulse leaves no arrow motion behind.
                            override fun onAnimationCancel(animation: Animator) {
                                arrowJob?.cancel()
                                arrowAnimator?.cancel()
                            }
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                }

            pulseAnimator?.start()
        }
    }

    /**
     * Records true under the reward key before navigating away, so whoever observes the key gets
     * the result when the dialog closes.
     */
    fun dismissWithReward() {
        setResult(
            JalmeMexRewardStateManagingModel(true),
            "ROLLING_OFFER_REWARD_KEY"
        )

        closeDialogThroughNavigation(null) // Close dialog, result is already set
    }

    fun moveItemToPlaceholder(view: JalmeMexDialogItemView, onComplete: () -> Unit) {
        // Uses placeholder positions captured after layout; for example, item1Top 300 and item2Top
        // 520 give -220, which moves the view up 220 px. Before layout both values are 0, so the
        // distance is 0.
        val distance = (item1Top - item2Top).toFloat()
        ObjectAnimator.ofFloat(view, "translationY", distance).apply {
            duration = 200
            start()
            // onComplete is invoked through the end action registered on this animator.
            addEndAction { onComplete.invoke() }
        }
    }
}
