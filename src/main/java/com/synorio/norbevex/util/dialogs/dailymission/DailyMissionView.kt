/*
 * Displays a daily-mission panel in a FrameLayout that inflates its item binding once in init,
 * then rewrites the same child views on every setMission call. An ongoing model fills a two-line
 * caption, the progress bar, a countdown to availableTill, a primary button whose action depends
 * on whether all missions are done, and the main image. A completed-set model shows fixed texts,
 * hides progress, counts down to availableFrom and loads the next-mission logo. Host code supplies
 * behaviour through the function properties.
 */
package com.synorio.norbevex.util.dialogs.dailymission

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import dailymission.dialog.ClaimRewardAction
import dailymission.dialog.CloseViewAction
import dailymission.dialog.ContentLoadResultHandler
import dailymission.dialog.ContentLoadStateHandler
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionCompleteModel
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionModel
import com.synorio.norbevex.util.dialogs.dailymission.model.OngoingDailyMissionModel
import app.ui.binding2.DailyMissionItemBinding
import app.ui.util.setHtmlText
import imageloading.loadImage
import app.norbevex.StringResources

class DailyMissionView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, android.R.attr.textViewStyle) {

    /**
     * Assigned once in init; all setup methods write only to its child views.
     */
    val binding: DailyMissionItemBinding

    /**
     * Host callbacks, each a no-op until assigned; the back button reads onClose at click time, so
     * reassigning it later still takes effect.
     */
    var onClose: () -> Unit = {}
    var onClaimReward: (String) -> Unit = {}
    var onContentLoadFailed: () -> Unit = {}
    var onContentLoadSucceed: () -> Unit = {}
    /**
     * Copied into the timer only while setMission runs, so assigning it after that call does not
     * reach the running timer.
     */
    var onTimerFinish: () -> Unit = {}

    private fun setupButton(binding: DailyMissionItemBinding) {
        //Primary button.
        val primaryButton = binding.button
        // In the completed-set layout the primary button only closes the view.
        primaryButton.setOnButtonPressedListener {
            onClose()
        }
        primaryButton.setButtonPressableText(
            StringResources.getString("daily_mission_next_cta_button")
        )
    }

    private fun setupProgress(binding: DailyMissionItemBinding) {
        // Repeats the hide done just before setupText in the completed branch.
        binding.daliyMissionProgress.isVisible = false
    }

    /**
     * Restores the one-line caption and visible title that the ongoing branch sets to two lines
     * and hidden, so a view shown first with an ongoing model switches layouts.
     */
    private fun setupText(binding: DailyMissionItemBinding) {
        //Sub title.
        binding.textCaption.apply {
            setLines(1)
            text =  StringResources.getString("daily_mission_next_all_missions_completed")
        }
        binding.textView.apply {
            isVisible = true
            text = StringResources.getString("daily_mission_next_missions_in")
        }
    }

    /**
     * May be called repeatedly on one view; each call restarts the timer and reloads the image.
     */
    fun setMission(model: DailyMissionModel) {
        when (model) {
            is OngoingDailyMissionModel -> {
                //Sub title
                binding.textCaption.apply {
                    setLines(2)
                    setHtmlText(model.dialogDescription)
                }

                //Title gone
                binding.textView.isVisible = false

                //Progress
                binding.daliyMissionProgress.apply {
                    // this.binding is the progress view's own binding here. Example: index 2 of 5
                    // missions gives 0.4.
                    this.binding.wrapRoundedRectangleWithGradient5.setProgressPercentage(model.currentMissionIndex.toFloat() / model.missionsCount)
                    this.binding.headerText.text =
                        StringResources.getFormattedString(
                            R.string.progress_format,
                            model.currentMissionIndex.coerceAtMost(model.missionsCount), model.missionsCount
                        )
                    this.binding.homepageCCtaGiftcard1.text = model.rewardAmount
                    this.binding.arrowImage.loadImage(model.rewardIconUri)
                    setCompleted(model.isAllDailyMissionsComplete)
                    isVisible = true
                }

                //Timer
                binding.timerView.apply {
                    startTimer(model.availableTill)
                    onFinish = onTimerFinish
                }

                //Primary button
                val primaryButton = binding.button
                when {
                    // The reward action is attached only when every mission is complete; otherwise
                    // the button closes the view.
                    model.isAllDailyMissionsComplete -> {
                        primaryButton.setOnButtonPressedListener(
                            ClaimRewardAction(this, model)
                        )
                        primaryButton.setButtonPressableText(
                            StringResources.getString("daily_mission_completed_cta_button")
                        )
                    }

                    else -> {
                        primaryButton.setOnButtonPressedListener(
                            CloseViewAction(this)
                        )
                        primaryButton.setButtonPressableText(
                            StringResources.getString("daily_mission_play_cta_button")
                        )
                    }
                }

                //Back button.
                val backButton = binding.actionButton
                backButton.visibility = when {
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift.
                    model.isAllDailyMissionsComplete -> INVISIBLE
                    else -> VISIBLE
                }

                //Load image
                val imageUri: Uri = when {
                    model.isAllDailyMissionsComplete -> model.winDialogImageUri
                    else -> model.regularDialogImageUri
                }
                // This branch passes a result handler and the completed branch a state handler;
                // both receive this view.
                binding.imageImage.loadImage(imageUri, ContentLoadResultHandler(this))
            }

            is DailyMissionCompleteModel -> {
                //Progress Hide.
                binding.daliyMissionProgress.isVisible = false

                setupText(binding)
                setupProgress(binding)
                setupButton(binding)

                //Timer
                binding.timerView.apply {
                    // Counts down to when the next set becomes available, not to an expiry.
                    startTimer(model.availableFrom)
                    onFinish = onTimerFinish
                }

                binding.imageImage.loadImage(
                    model.nextMissionPopupLogoUri, ContentLoadStateHandler(this)
                )
            }
        }
    }

    init {
        // attachToParent is true, so the inflated layout becomes this view's child immediately.
        binding = DailyMissionItemBinding.inflate(LayoutInflater.from(context), this, true)
        with(binding) {
            actionButton.setOnClickListener { onClose() }
            timerView.apply {
                // this.binding is the timer view's own binding.
                this.binding.timerIcon.setImageResource(R.drawable.timer)
            }
        }
    }

}
