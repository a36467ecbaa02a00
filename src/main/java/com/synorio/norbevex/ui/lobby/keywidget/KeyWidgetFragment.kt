/*
 * Builds the key widget's view and wires it to its view model. onCreateView inflates the layout,
 * looks up each child by hand and packs them into a BadgeOutlineBinding, throwing with the
 * resource name of the first id it cannot find. onViewCreated then sets localized texts, sends
 * taps and touch streams to handler objects that receive the binding and this fragment, and pivots
 * the expanded panel. It also starts LiveData observers and two coroutine collectors tied to the
 * view lifecycle. unbindViews clears the touch subscriptions and drops the binding, and the
 * companion helpers switch a binding between the recharge and timer layouts.
 */
package com.synorio.norbevex.ui.lobby.keywidget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings

import app.norbevex.viewmodel.BaseFragment.FunctionObserver10
import app.controlpanel.ClickHandler
import app.machine.state.MachineState
import app.ui.binding2.BadgeOutlineBinding
import app.ui.util.setVisibilityState
import localization.dimensionPx
import localization.localized
import localization.localizedFormat

import com.airbnb.lottie.LottieAnimationView
import androidx.lifecycle.lifecycleScope
import app.view.rx.AnimatorUtils
import common.util.ConsumableValue
import io.reactivex.disposables.CompositeDisposable
import keys.AnimateKeyClickCoroutine
import kotlinx.coroutines.launch
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.util.view.toolbar.BadgeView
import com.google.android.play.core.assetpacks.a1_2

import keys.CtaStateHandler
import keys.CutOutPivotListener
import keys.FirstFunctionForwarder
import keys.HiltKeyWidgetFragment
import keys.KeyStatusCollector
import keys.KeyTimerCollector
import keys.KeyWidgetStateHandler
import keys.ProgressVisibilityHandler
import keys.SecondFunctionForwarder
import keys.WatchAdStateHandler

import app.skins.FunctionConsumer
import app.skins.Function1Adapter
import rxview.clicks
import scopes.coroutineScopeOf
import sdk.SdkInitializer

import javax.inject.Inject

class KeyWidgetFragment : HiltKeyWidgetFragment<BadgeOutlineBinding, KeyWidgetViewModel>() {

    /**
     * Set only once every child lookup in onCreateView succeeds, and reset to null in unbindViews;
     * code that reads it through ?. skips its work while no view exists.
     */
    var binding: BadgeOutlineBinding? = null
    /**
     * Because this is lateinit, reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fragmentHelper: SdkInitializer

    /**
     * Reset to false each time a new view is created in onViewCreated.
     */
    var isLoaded: Boolean = false

    /** The view's touch subscriptions, released with the view (the view model outlives it). */
    private val viewDisposables = CompositeDisposable()

    /**
     * Scoped to this fragment, so the same instance outlives view recreation while the view-bound
     * state here is rebuilt.
     */
    override val viewModel: KeyWidgetViewModel by viewModels()

    override fun getPresenter(): MachineState? = null

    /**
     * Inflates without attaching (attachToRoot false), leaving the container to add the returned
     * root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.view_key_widget, container, false)
        // Looks up every child view; the id of the first missing one is reported
        var missingId = R.id.key_widget_badge
        // The do-while(false) acts as a breakable block: any lookup that returns null breaks out,
        // and control falls through to the throw with missingId still holding the id assigned just
        // before that lookup. For example, if key_widget_info is absent, missingId was last set to
        // R.id.key_widget_info, so that is the name reported.
        do {
            // The cast to a nullable type lets a missing view reach the elvis break, while a view
            // of the wrong type throws ClassCastException instead of being reported as missing.
            val keyWidgetBadge = ViewBindings.findChildViewById<View>(view, R.id.key_widget_badge) as BadgeView? ?: break
            missingId = R.id.key_widget_cta_button_coin_image
            val keyWidgetCtaButtonCoinImage = ViewBindings.findChildViewById<View>(view, R.id.key_widget_cta_button_coin_image) as ImageView? ?: break
            missingId = R.id.key_widget_cta_button_image
            val keyWidgetCtaButtonImage = ViewBindings.findChildViewById<View>(view, R.id.key_widget_cta_button_image) as ImageView? ?: break
            missingId = R.id.key_widget_current_amount
            val keyWidgetCurrentAmount = ViewBindings.findChildViewById<View>(view, R.id.key_widget_current_amount) as OutlineTextView? ?: break
            missingId = R.id.key_widget_expanded_state_root
            val keyWidgetExpandedStateRoot = ViewBindings.findChildViewById<View>(view, R.id.key_widget_expanded_state_root) as FrameLayout? ?: break
            missingId = R.id.key_widget_full_title
            val keyWidgetFullTitle = ViewBindings.findChildViewById<View>(view, R.id.key_widget_full_title) as AppCompatTextView? ?: break
            missingId = R.id.key_widget_info
            val keyWidgetInfo = ViewBindings.findChildViewById<View>(view, R.id.key_widget_info) as ImageButton? ?: break
            missingId = R.id.key_widget_key_image
            val keyWidgetKeyImage = ViewBindings.findChildViewById<View>(view, R.id.key_widget_key_image) as ImageView? ?: break
            missingId = R.id.key_widget_recharge_amount
            val keyWidgetRechargeAmount = ViewBindings.findChildViewById<View>(view, R.id.key_widget_recharge_amount) as OutlineTextView? ?: break
            missingId = R.id.key_widget_recharge_cta_button
            val keyWidgetRechargeCtaButton = ViewBindings.findChildViewById<View>(view, R.id.key_widget_recharge_cta_button) as FrameLayout? ?: break
            missingId = R.id.key_widget_recharge_cta_button_text
            val keyWidgetRechargeCtaButtonText = ViewBindings.findChildViewById<View>(view, R.id.key_widget_recharge_cta_button_text) as OutlineTextView? ?: break
            missingId = R.id.key_widget_recharge_divider
            // No cast here, so any View type is accepted for the divider.
            val keyWidgetRechargeDivider = ViewBindings.findChildViewById<View>(view, R.id.key_widget_recharge_divider) ?: break
            missingId = R.id.key_widget_sparkles_animation
            val keyWidgetSparklesAnimation = ViewBindings.findChildViewById<View>(view, R.id.key_widget_sparkles_animation) as LottieAnimationView? ?: break
            missingId = R.id.key_widget_splash_animation
            val keyWidgetSplashAnimation = ViewBindings.findChildViewById<View>(view, R.id.key_widget_splash_animation) as LottieAnimationView? ?: break
            missingId = R.id.key_widget_timer
            val keyWidgetTimer = ViewBindings.findChildViewById<View>(view, R.id.key_widget_timer) as AppCompatTextView? ?: break
            missingId = R.id.key_widget_timer_divider
            val keyWidgetTimerDivider = ViewBindings.findChildViewById<View>(view, R.id.key_widget_timer_divider) ?: break
            missingId = R.id.key_widget_timer_title
            val keyWidgetTimerTitle = ViewBindings.findChildViewById<View>(view, R.id.key_widget_timer_title) as AppCompatTextView? ?: break
            missingId = R.id.key_widget_watch_ad_cta_button
            val keyWidgetWatchAdCtaButton = ViewBindings.findChildViewById<View>(view, R.id.key_widget_watch_ad_cta_button) as FrameLayout? ?: break
            missingId = R.id.key_widget_watch_ad_cta_button_image
            val keyWidgetWatchAdCtaButtonImage = ViewBindings.findChildViewById<View>(view, R.id.key_widget_watch_ad_cta_button_image) as ImageView? ?: break
            missingId = R.id.key_widget_watch_ad_cta_text
            val keyWidgetWatchAdCtaText = ViewBindings.findChildViewById<View>(view, R.id.key_widget_watch_ad_cta_text) as AppCompatTextView? ?: break
            missingId = R.id.key_widget_watch_ad_play_icon
            val keyWidgetWatchAdPlayIcon = ViewBindings.findChildViewById<View>(view, R.id.key_widget_watch_ad_play_icon) as ImageView? ?: break

            // The root itself must be a FrameLayout; any other root type throws
            // ClassCastException.
            val keyWidget = view as FrameLayout
            // Arguments are positional and must follow the constructor's parameter order, which
            // here matches the order of the lookups above.
            binding = BadgeOutlineBinding(
                keyWidget,
                keyWidgetBadge,
                keyWidgetCtaButtonCoinImage,
                keyWidgetCtaButtonImage,
                keyWidgetCurrentAmount,
                keyWidgetExpandedStateRoot,
                keyWidgetFullTitle,
                keyWidgetInfo,
                keyWidgetKeyImage,
                keyWidgetRechargeAmount,
                keyWidgetRechargeCtaButton,
                keyWidgetRechargeCtaButtonText,
                keyWidgetRechargeDivider,
                keyWidgetSparklesAnimation,
                keyWidgetSplashAnimation,
                keyWidgetTimer,
                keyWidgetTimerDivider,
                keyWidgetTimerTitle,
                keyWidgetWatchAdCtaButton,
                keyWidgetWatchAdCtaButtonImage,
                keyWidgetWatchAdCtaText,
                keyWidgetWatchAdPlayIcon
            )
            // Reached only when every lookup succeeded; otherwise the loop exits to the throw
            // below.
            return keyWidget
        } while (false)
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isLoaded = false

        // If onCreateView has left no binding, this whole block is skipped and no texts or
        // listeners are set.
        binding?.apply {
            // Texts come from localization keys, so they are set on every new view rather than in
            // the layout.
            keyWidgetFullTitle.text = "keys_widget_full".localized()
            keyWidgetWatchAdCtaText.text = "keys_widget_CTA_free".localized()
            keyWidgetRechargeAmount.text = "keys_widget_skip_now".localized()

            keyWidgetInfo.setOnClickListener(ClickHandler(this@KeyWidgetFragment, 16))

            // A tap on the widget pulses the key and toggles the expanded state.
            val widgetBinding = this
            // Each tap launches a fresh coroutine in the view's lifecycle scope, so a running
            // animation is cancelled when the view is destroyed instead of touching a stale
            // binding.
            root.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch { AnimateKeyClickCoroutine(widgetBinding, this@KeyWidgetFragment).run() }
            }

            // Click subscriptions are tied to this view, so a recreated view doesn't add to the
            // old ones.
            a1_2.addDisposable(
                AnimatorUtils.touches(keyWidgetRechargeCtaButton)
                    .subscribe(CtaStateHandler(widgetBinding, this@KeyWidgetFragment)),
                viewDisposables
            )

            // The watch-ad button follows the same per-view touch pattern as the recharge button,
            // with its own state handler.
            a1_2.addDisposable(
                AnimatorUtils.touches(keyWidgetWatchAdCtaButton)
                    .subscribe(WatchAdStateHandler(widgetBinding, this@KeyWidgetFragment)),
                viewDisposables
            )

            // Pivot the expanded state at its cut-out corner once it has been laid out
            keyWidgetExpandedStateRoot.apply {
                // The pivot math needs the final width, so it runs now only if the panel is laid
                // out with no layout pending; otherwise CutOutPivotListener applies it after
                // layout. Example: a width of 300px and a cut-out width of 40px give pivotX 260px,
                // with pivotY equal to the cut-out height.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    pivotY = resources.getDimension(R.dimen.key_widget_cut_out_height)
                    pivotX = width - resources.getDimension(R.dimen.key_widget_cut_out_width)
                } else {
                    addOnLayoutChangeListener(CutOutPivotListener(this))
                }
            }
        }

        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and added again for the next view; a value that is not a Boolean throws
        // ClassCastException at the cast.
        content.noConnectionState.observe(
            viewLifecycleOwner,
            FunctionObserver10 { visible -> FirstFunctionForwarder(ProgressVisibilityHandler(this))(visible as Boolean) }
        )

        // The cast is unchecked: only the ConsumableValue type is checked at runtime, not its
        // element type.
        content.keysStatusLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver10 { state ->
                @Suppress("UNCHECKED_CAST")
                SecondFunctionForwarder(KeyWidgetStateHandler(this))(state as ConsumableValue<KeyWidgetState>)
            }
        )

        // The timer and status collectors run in separate coroutines, so one collection suspending
        // does not hold back the other; both are cancelled when the view's lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { KeyTimerCollector(this@KeyWidgetFragment).collect() }

        viewLifecycleOwner.lifecycleScope.launch { KeyStatusCollector(this@KeyWidgetFragment).collect() }
    }

    /**
     * Uses clear() rather than dispose(), which leaves the container usable for the next view's
     * subscriptions.
     */
    override fun unbindViews() {
        // Dropping the binding and the view's touch subscriptions releases the view references
        // once the view is gone.
        viewDisposables.clear()
        binding = null
    }

    companion object {

        /**
         * Baseline for the singular/plural choice in showTimerState, where the threshold is
         * DEFAULT_VALUE + 1.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Switches a binding into the recharge layout: it shows the recharge divider and amount,
         * hides the sparkles and zeroes the timer's bottom margin.
         */
        fun applyRechargeLayout(rootView: BadgeOutlineBinding) {
            rootView.apply {
                setVisibilityState(true,
                    true,
                    keyWidgetRechargeDivider, keyWidgetRechargeAmount)

                // INVISIBLE rather than GONE keeps the animation's space in the layout, so
                // neighbouring views don't shift.
                keyWidgetSparklesAnimation.visibility = View.INVISIBLE

                setTimerBottomMargin(R.dimen.common_0dp)
            }
        }

        /**
         * Shows the timer title, divider and countdown, gives the timer a 10dp bottom margin and
         * writes a title that includes the key count.
         */
        fun showTimerState(rootView: BadgeOutlineBinding, maxKeysCount: Int) {
            rootView.apply {
                setVisibilityState(true,
                    true,
                    keyWidgetTimerTitle, keyWidgetTimerDivider, keyWidgetTimer)

                setTimerBottomMargin(R.dimen.common_10dp)

                // The plural key is used only when the count exceeds DEFAULT_VALUE + 1, that is 1:
                // a count of 3 gives the plural format, while 1, and also 0 or a negative count,
                // give the singular one.
                keyWidgetTimerTitle.text = (if (maxKeysCount > DEFAULT_VALUE + 1) "keys_widget_x_free_keys" else "keys_widget_x_free_key").localizedFormat(maxKeysCount)
            }
        }

        /**
         * margin is a dimension resource id, not pixels; it is resolved through dimensionPx and
         * truncated to Int. The timer's layout params must be MarginLayoutParams, otherwise
         * updateLayoutParams throws.
         */
        fun BadgeOutlineBinding.setTimerBottomMargin(margin: Int){
            keyWidgetTimer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = margin.dimensionPx().toInt()
            }
        }
    }
}
