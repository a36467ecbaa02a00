/*
 * Shows a dialog once all daily missions are done and counts down to the next set. onViewCreated
 * fills the texts, loads the logo and starts a one-second CountDownTimer that rewrites the second
 * text as HH:MM:SS. The timer is kept in a field so onDestroyView can cancel it. The main button,
 * the timer finishing and a failed logo load all close through closeDialogThroughNavigation, while
 * the close image navigates up.
 */
package com.synorio.norbevex.util.dialogs.dailymission

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.q_2
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import extensions.loadImage
import databinding.DialogAllDailyMissionsCompletedBinding
import dialogbase.BaseMissionDialog
import dialogsupport.BindingHolder
import extensions.findThemedController
import missions.DailyMissionViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit

class AllDailyMissionsCompletedDialog : BaseMissionDialog(), BindingHolder<DialogAllDailyMissionsCompletedBinding> {

    private val viewModel by navArgs<DailyMissionViewModel>()

    /**
     * Kept so onDestroyView can stop it.
     */
    var countDownTimer: CountDownTimer? = null

    override var binding: DialogAllDailyMissionsCompletedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own inflater, with no parent attached.
        binding = DialogAllDailyMissionsCompletedBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Stops ticks that would otherwise keep writing into views that no longer exist.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            this ?: return@with

            dialogCompletedDailyMissionsBackground.setImageResource(R.drawable.dialog_daily_mission_background)
            dialogCompletedDailyMissionsFirstText.text = q_2.text("daily_mission_next_all_missions_completed")
            dialogCompletedDailyMissionsSecondText.text = q_2.text("daily_mission_next_missions_in")
            // The listener receives both the fragment and this binding, so it can update the views
            // once the logo load finishes.
            // A logo that fails to load closes the dialog, as the mission cards do.
            dialogCompletedDailyMissionsImage.loadImage(viewModel.dailyMissions.nextMissionPopupLogoUri) { loaded ->
                if (!loaded) closeDialogThroughNavigation(null)
            }
            dialogCompletedDailyMissionsMainAction.setOnButtonPressedListener { closeDialogThroughNavigation(null) }
            dialogCompletedDailyMissionsMainAction.setButtonPressableText(q_2.text("daily_mission_next_cta_button"))
            // CountDownTimer takes this as milliseconds from now, so it is used as a remaining
            // duration.
            val expirationTime = viewModel.dailyMissions.expirationTime
            // The label is captured once, so each tick prefixes the original text rather than the
            // previous tick's output.
            val secondText = dialogCompletedDailyMissionsSecondText.text
            countDownTimer = object : CountDownTimer(expirationTime, TimeUnit.SECONDS.toMillis(1L)) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 3725000 ms gives 3725 s, shown as 01:02:05. Hours are not
                    // wrapped, so 100 hours shows as 100.
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    dialogCompletedDailyMissionsSecondText.text = String.format(
                        Locale.US, "%s %02d:%02d:%02d", secondText, seconds / 3600, seconds / 60 % 60, seconds % 60
                    )
                }

                // The next missions are open: the dialog closes and the lobby loads them.
                override fun onFinish() = closeDialogThroughNavigation(null)
            }.also { it.start() }
            dialogCompletedDailyMissionsCloseImage.setOnClickListener {
                findThemedController().navigateUp()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
