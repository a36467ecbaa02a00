/*
 * Fills the level-up banner from preference values rather than from the bound item: the level
 * number, the current XP and a progress bar whose offset comes from a percent. The item only
 * decides whether to bind at all, since it must be a PromotionModel. The bar offset needs the
 * view's width, so it is applied at once when the root is already measured, or else from a
 * one-shot layout listener. A click anywhere on the constraint layout sends a tooltip action
 * anchored to the end image.
 */
package ui.bonus

import android.view.View
import android.widget.ImageView
import app.context.AppContext
import app.image.loadCircleResource
import app.prefs.PrefsRegistry
import app.strings.localizedString
import app.ui.binding2.BonusBannerBinding
import common.util.formatInteger
import common.util.formatPercent
import com.synorio.norbevex.R
import com.synorio.norbevex.tooltip.api.TooltipClickPosition
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import com.google.android.play.core.assetpacks.a1_2
import tooltip.TooltipConfig
import tooltip.TooltipType

data class LevelUpHolder(
        private val userLevelPrefs: PrefsRegistry,
        private val binding: BonusBannerBinding
) : BonusHolder(binding) {

    override fun bind(item: BonusItem, callback: (BonusAction) -> Unit) {
        if (item is BonusItem.PromotionModel) {
            binding.apply {
                levelText.visibility = View.VISIBLE
                levelBadge.visibility = View.VISIBLE

                levelText.text = userLevelPrefs.blocked.value.toString()
                startImage.loadCircleResource(R.drawable.level_star_gift)
                endImage.loadCircleResource(R.drawable.store_gift_level_up)
                endImage.scaleType = ImageView.ScaleType.FIT_XY
                titleText.text = localizedString("bonus_level_up_title")
                subtitleText.text = localizedString("bonus_level_up_subtitle")
                progressView.background = androidx.core.content.ContextCompat.getDrawable(AppContext.get(), R.drawable.progress_red_bg)
                rangeText.text = formatInteger(userLevelPrefs.userXp.get())

                val percent = userLevelPrefs.groups.value.toFloat()
                // The bar is drawn from the same percent that the label
                // reads.
                val finalPercent = percent

                percentText.text = formatPercent(percent.toInt())

                // Shift the bar left by the part that is not filled yet, once the root has a size
                if (root.isLaidOut && !root.isLayoutRequested) {
                    // The offset is (percent / 100 - 1) times the width. With 40 percent and a 500
                    // px bar, (0.4 - 1) * 500 = -300, so the bar slides 300 px to the left and 200
                    // px stay at its original place. 100 percent gives 0, and 0 percent shifts it
                    // by the full width.
                    progressView.translationX = (finalPercent / 100.0f - 1f) * (progressView.width)
                } else {
                    root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // The listener removes itself on its first call, so later layouts do
                            // not reapply the offset. It reads the width at that moment, after
                            // layout has set it.
                            view.removeOnLayoutChangeListener(this)
                            binding.progressView.translationX = (finalPercent / 100.0f - 1f) * (binding.progressView.width)
                        }
                    })
                }

                constraint.setOnClickListener {
                            // The location is read at click time, so the tooltip points at where
                            // the end image sits in the window when pressed, using its current
                            // height and width.
                            val location = IntArray(2)
                            endImage.getLocationInWindow(location)
                            callback(BonusAction.Tooltip(
                                    TooltipConfig(
                                            TooltipType.LevelDescription,
                                            TooltipClickPosition(
                                                    location[0],
                                                    location[1],
                                                    endImage.height,
                                                    endImage.width
                                            )
                                    )
                            ))
                        }
            }
        }
    }

    companion object {
        private const val ZERO = 0
    }
}
