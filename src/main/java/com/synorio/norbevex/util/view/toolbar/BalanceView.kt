/*
 * Shows the user's balance as formatted text inside an inflated layout and hands the text view to
 * a BalanceCounter, which is built from the same injected dependencies. Taps on the whole view and
 * on imageTwo both go to one replaceable callback. A dimmed flag, set from XML, from setDimmed or
 * from setEnabled, only toggles a grayscale filter on imageTwo. The init block reads the injected
 * fields, so they must already be set when it runs. When the view is detached from the window, it
 * releases the counter's subscriptions, animator listeners and text reference.
 */
package com.synorio.norbevex.util.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.AnimatedRewardBinding
import extensions.loadCircleResource
import common.util.formatInteger
import app.machinebutton.InjectableView
import app.prefs.UserStore
import app.callbacks3.ScreenController
import rxview.clicks
import common.SoundManager
import ui.BalanceCounter
import app.ui.util.GrayscaleFilters
import java.lang.ref.WeakReference
import javax.inject.Inject

class BalanceView(context: Context, attrs: AttributeSet?) : InjectableView(context, attrs, 0, 6) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @Inject
    lateinit var userTransactionRepository: ScreenController

    @Inject
    lateinit var userModelPrefs: UserStore

    @Inject
    lateinit var soundManager: SoundManager

    val viewModel: BalanceCounter
    val binding: AnimatedRewardBinding
    /**
     * Starts as a no-op, so taps before setBalanceHolderClick is called do nothing.
     */
    internal var balanceHolderClick: () -> Unit = {}
    private var isDimmed = false

    init {
        // Inflated with attachToRoot false and then added explicitly, so the binding wraps the
        // inflated child rather than this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_balance, this, false)
        addView(view)
        binding = AnimatedRewardBinding.bind(view)

        var attributeDimmed = false
        // Reads index 0 of the BalanceView styleable as the dimmed flag, which defaults to false
        // when the attribute is absent.
        try {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BalanceView)
            attributeDimmed = typedArray.getBoolean(0, false)
            typedArray.recycle()
        } catch (e: NoSuchFieldException) {
        }

        isDimmed = attributeDimmed
        // The counter gets only a WeakReference to the text view, and onDetachedFromWindow clears
        // that reference.
        viewModel = BalanceCounter(
            WeakReference(binding.text),
            userTransactionRepository,
            userModelPrefs,
            soundManager
        )

        if (isDimmed) {
            GrayscaleFilters.setGrayscale(binding.imageTwo, true)
        } else {
            GrayscaleFilters.run { binding.imageTwo.clearFilter() }
        }

        // Shows the current state right away, before the counter has produced any value.
        binding.text.text = formatInteger(userTransactionRepository.state)

        // Both handlers call balanceHolderClick through the property at tap time, so a callback
        // set later still takes effect.
        a1_2.addDisposable(
            clicks().subscribe { balanceHolderClick() },
            disposableBag
        )

        binding.imageTwo.setOnClickListener { balanceHolderClick() }
    }

    /**
     * Disposes the counter's subscriptions, drops its animator listeners and clears its text
     * reference before the framework's own detach handling runs.
     */
    override fun onDetachedFromWindow() {
        viewModel.disposables.dispose()
        viewModel.animator.removeAllListeners()
        viewModel.balanceText.clear()
        super.onDetachedFromWindow()
    }

    fun setBackground(@DrawableRes id: Int) {
        binding.imageOne.loadCircleResource(id)
    }

    fun setBalanceHolderClick(balanceHolderClick: () -> Unit) {
        this.balanceHolderClick = balanceHolderClick
    }

    /**
     * Changes only the filter on imageTwo; click handling is untouched.
     */
    fun setDimmed(isDimmed: Boolean) {
        this@BalanceView.isDimmed = isDimmed
        if (isDimmed) {
            GrayscaleFilters.setGrayscale(binding.imageTwo, true)
        } else {
            GrayscaleFilters.run { binding.imageTwo.clearFilter() }
        }
    }

    /**
     * Disabling dims the view and enabling undims it, so a later setDimmed call overrides this.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setDimmed(!enabled)
    }

    /**
     * Writes the text directly without going through the counter.
     */
    fun setImmediately(balance: Int) {
        binding.text.text = formatInteger(balance)
    }

    /**
     * Both fades last 300 ms. The view becomes VISIBLE as the fade-in starts and GONE only after
     * the fade-out ends, so it keeps its layout space while fading out.
     */
    fun setOutlined(isOutlined: Boolean) {
        with(binding.imageThree) {
            if (isOutlined) {
                animate()
                    .alpha(1f)
                    .setDuration(300)
                    .withStartAction { visibility = View.VISIBLE }
                    .start()
            } else {
                animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction { visibility = View.GONE }
                    .start()
            }
        }
    }
}
