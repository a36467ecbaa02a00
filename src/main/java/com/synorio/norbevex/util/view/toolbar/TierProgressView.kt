/*
 * Shows the user's tier and tier progress in an inflated badge layout. It subscribes to the tier
 * stream and the tier-percent stream on the main thread, passing this view to a styler and an
 * updater, and it adds both subscriptions to disposableBag. The static updateProgress turns a
 * percentage into the label text and the bar fill. The injected preference fields are read inside
 * init, so they must be set before it runs.
 */
package com.synorio.norbevex.util.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.GradientBadgeBinding
import dimens.getDimen
import extensions.loadCircleResource
import common.util.formatPercent
import app.machinebutton.InjectableView
import app.prefs.PrefsRegistry
import app.prefs.UserStore
import schedulers.AppSchedulers as Schedulers
import ui.TierProgressStyler
import ui.TierProgressUpdater
import javax.inject.Inject

class TierProgressView : InjectableView {

    val binding: GradientBadgeBinding

    @Inject
    lateinit var userLevelPrefs: PrefsRegistry

    @Inject
    lateinit var userModelPrefs: UserStore

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 7)
    init {
        getDimen(R.dimen.common_1dp)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tier_progress, this, false)
        addView(view)
        binding = GradientBadgeBinding.bind(view)

        a1_2.addDisposable(
            userLevelPrefs
                .userTier
                .observe(Schedulers.mainThread(), TierProgressStyler(this)),
            disposableBag
        )

        a1_2.addDisposable(
            userModelPrefs
                .tierPercent
                .observe(Schedulers.mainThread(), TierProgressUpdater(this)),
            disposableBag
        )
    }

    fun setProgressBg(@DrawableRes drawableResId: Int) {
        // In the binding the gradient bar is tierProgressBackground and the image tierProgressImage.
        binding.tierProgressBackground.setBackgroundResource(drawableResId)
    }

    companion object {

        // The bar shows at least 5% for any progress between 1 and 5; the text shows the real value
        fun updateProgress(binding: GradientBadgeBinding, percentage: Float) {
            // toInt truncates, so 0.9 becomes 0 and 5.99 becomes 5. Examples: 3.7 gives a bar of
            // 0.05 with "3" as the text; 42 gives a bar of 0.42; 150 or any negative value gives
            // an empty bar, while the text still shows the raw number.
            val progress = percentage.toInt()
            val percentageProgressInt =
                if (1 <= progress && progress < 6) {
                    5
                } else if (6 <= progress && progress < 101) {
                    progress
                } else {
                    0
                }
            binding.tierProgressPercentText.text = formatPercent(progress)
            // The bar takes a fraction from 0 to 1, so the whole percentage is divided by 100.
            binding.tierProgressBackground.setProgressPercentage(percentageProgressInt / 100f)
        }
    }
}
