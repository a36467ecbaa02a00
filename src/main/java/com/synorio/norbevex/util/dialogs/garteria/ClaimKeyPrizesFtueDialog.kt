package com.synorio.norbevex.util.dialogs.garteria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogActionListener
import app.garteria.ClaimKeyPrizesCloseFunction
import app.garteria.ClaimKeyPrizesFtueBase
import app.garteria.ClaimKeyPrizesHideCoroutine
import app.garteria.ClaimKeyPrizesTooltipLambda
import app.garteria.DialogClickListener
import app.ui.binding2.GarteRiaBinding
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import com.synorio.norbevex.R
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip
import kotlinx.coroutines.launch

/**
 * The keys FTUE step on the prizes screen: the mascot comes in and the key prizes tooltip shows;
 * a tap after that fades the dialog out and closes it.
 */
class ClaimKeyPrizesFtueDialog : ClaimKeyPrizesFtueBase<GarteRiaBinding>(), DialogActionListener {
    override val themeResId: Int = R.style.DialogAlphaTheme

    var binding: GarteRiaBinding? = null

    /** Set by the tooltip's callback; taps before that are ignored. */
    var readyToAnimate = false

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.garte_ria, container, false)
        fun <T : View> required(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = GarteRiaBinding(
            view as ConstraintLayout,
            required<GarteRiaNorbevex>(R.id.garteRia),
            required<AnimatedContentTooltip>(R.id.tooltip),
            required<View>(R.id.overlayView),
            required<View>(R.id.shadeView),
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            root.setOnClickListener(DialogClickListener(this@ClaimKeyPrizesFtueDialog, 0))
            // The tooltip shows once the mascot is in.
            garteRia.animateIn(onEnd = ClaimKeyPrizesTooltipLambda(this@ClaimKeyPrizesFtueDialog))
        }
    }

    /** The tap after the tooltip: everything fades out over 330 ms, then the dialog closes. */
    fun startAnimation() {
        if (!readyToAnimate) return
        readyToAnimate = false
        val root = binding?.root ?: return
        val hide = ScheduledAnimator().apply {
            add(ViewAnimations.fadeOutAlpha(root, HIDE_DURATION))
            scheduleRunnables(HIDE_DURATION, ClaimKeyPrizesCloseFunction(this@ClaimKeyPrizesFtueDialog))
        }
        lifecycleScope.launch { ClaimKeyPrizesHideCoroutine(hide)() }
    }

    private companion object {
        const val HIDE_DURATION = 330L
    }
}
