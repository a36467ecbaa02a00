/*
 * Drives one promotion-bar card for the daily-mission promotion: it binds a
 * DailyMissionPromotionIconModel into the card's icon, countdown, progress bar and progress text,
 * and turns taps into click callbacks. The base holder hands models in through onModelBound, and
 * restoreState rebuilds the view from a Bundle on top of the model it already holds. Both paths
 * end in bindDailyMissionModel followed by startPulseAnimation. A tap clears the model's
 * hasUpdates flag and stops the pulse before the callback fires, so the card stops pulsing as soon
 * as it is opened.
 */
package com.synorio.norbevex.ui.promotion.promotionbar.holder

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.promotion.Promotion
import com.synorio.norbevex.ui.promotion.model.DailyMissionPromotionIconModel
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.RoundedCardBinding
import glideutils.createRequestOptions
import app.promotion.icon.DrawableLoadListener
import app.prefs.TimerPrefs
import app.norbevex.StringResources
import app.view.rx.AnimatorUtils
import app.ui.util.setVisibilityState

class DailyMissionPromotionHolder(
    promotionPrefs: TimerPrefs,
    override val binding: RoundedCardBinding,
) : BasePromotionHolder<DailyMissionPromotionIconModel>(
    promotionPrefs = promotionPrefs,
    binding = binding,
    actualPromotionModelClass = DailyMissionPromotionIconModel::class,
) {

    /**
     * Each tap runs the press animator on the root view before the subscriber is called. The id
     * sent with the click is null when no model has been bound yet.
     */
    init {
        a1_2.addDisposable(
            AnimatorUtils.clicksWithAnimator(binding.root, createPressAnimator(binding.root)).subscribe {
                currentModel?.hasUpdates = false
                cancelPulseAnimation()

                callback(
                    PromotionHolderCallback.Click(
                        type = Promotion.DAILY_MISSION,
                        id = currentModel?.id
                    )
                )
            },
            stateHolder
        )
    }

    override val iconView: ImageView get() = binding.promotionBarHolderDailyMissionsIcon

    override val dismissableView: ImageView get() = binding.promotionBarHolderDailyMissionsNewBadge

    override val timerTextView: TextView get() = binding.promotionBarHolderDailyMissionsTimer

    override fun onModelBound(model: PromotionIconModel) {
        // The cast throws ClassCastException if any other PromotionIconModel subtype is passed in.
        bindDailyMissionModel(model as DailyMissionPromotionIconModel)
        startPulseAnimation()
    }

    override fun restoreState(bundle: Bundle) {
        // Does nothing when no model is bound. hasUpdates is written into the held model in place.
        // The completion flag, mission index and count go only into a copy that is passed to
        // bindDailyMissionModel. Each key missing from the bundle falls back to the model's
        // current value.
        val model = currentModel
        model?.apply {
            hasUpdates = bundle.getBoolean("KEY_HAS_UPDATES", hasUpdates)
        }?.copy(
            isAllMissionsComplete = bundle.getBoolean("KEY_IS_MISSIONS_COMPLETE", model.isAllMissionsComplete),
            currentMissionIndex = bundle.getInt("KEY_CURRENT_MISSION_INDEX", model.currentMissionIndex),
            missionsCount = bundle.getInt("KEY_MISSIONS_COUNT", model.missionsCount),
        )?.let {
            bindDailyMissionModel(it)
            startPulseAnimation()
        }
    }

    private fun bindDailyMissionModel(model: DailyMissionPromotionIconModel) {
        // Root visibility and the countdown are set before the content views on every bind.
        setRootVisible(show = a1_2.isPromotionActive(model))
        startCountdown(model.expirationTime)

        // Loads the promotion icon into its view
        model.icon?.let {
            val iconView = binding.promotionBarHolderDailyMissionsIcon
            val requestManager = Glide.with(iconView.context)
            val options = createRequestOptions(DecodeFormat.PREFER_ARGB_8888, null)
            val request = requestManager.load(it).listener(DrawableLoadListener())
            (request.apply(options) ?: request).into(iconView)
        }

        // Passes false for all four views first, so each bind starts from the same state and only
        // the branch below turns views back on.
        setVisibilityState(
            false,
            false,
            binding.promotionBarHolderDailyMissionsProgressText,
            binding.promotionBarHolderDailyMissionsProgressBackground,
            binding.promotionBarHolderDailyMissionsProgress,
            binding.promotionBarHolderDailyMissionsNextMission
        )

        // Once every mission is done, only the next-mission view is shown; the progress bar and
        // text stay hidden.
        if (model.isAllMissionsComplete) {
            binding.promotionBarHolderDailyMissionsNextMission.isVisible = true
        } else {
            setVisibilityState(
                true,
                false,
                binding.promotionBarHolderDailyMissionsProgressBackground,
                binding.promotionBarHolderDailyMissionsProgress,
                binding.promotionBarHolderDailyMissionsProgressText
            )
            // True when the index has reached or passed the count. For example, 5 of 5, or 0 of 0,
            // counts as complete.
            val isComplete = model.currentMissionIndex >= model.missionsCount
            with(binding.promotionBarHolderDailyMissionsProgress) {
                val colorId = StringResources.getColor(
                    if (isComplete) R.color.daily_mission_completed_progress_background
                    else R.color.daily_mission_ongoing_progress_background
                )
                // The same color at both gradient ends gives a flat fill. It is the completed
                // color when the index has reached the count, otherwise the ongoing color.
                setGradient(colorId, colorId)

                // For example, index 3 of 5 gives 0.6. A complete state gives 1f, so a count of 0
                // with index 0 never reaches the division.
                setProgressPercentage(
                    if (isComplete) 1f
                    else model.currentMissionIndex.toFloat() / model.missionsCount
                )
            }

            with(binding.promotionBarHolderDailyMissionsProgressText) {
                isInvisible = model.isAllMissionsComplete
                // When the index has reached the count, the text switches to the claim string.
                // Otherwise it is formatted from the index and the count, such as 3 and 5.
                text = if (isComplete) {
                    StringResources.getString("daily_mission_lobby_claim")
                } else {
                    StringResources.getFormattedString(
                        R.string.promotion_bar_holder_daily_missions_progress_ongoing_text_format,
                        model.currentMissionIndex, model.missionsCount
                    )
                }
            }
        }

        // Runs after all views have been set for this model.
        updateVisibility()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
