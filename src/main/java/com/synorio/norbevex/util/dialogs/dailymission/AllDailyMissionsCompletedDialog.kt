package com.synorio.norbevex.util.dialogs.dailymission

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.q_2
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import core.loadImage
import databinding.DialogAllDailyMissionsCompletedBinding
import dialogbase.BaseMissionDialog
import dialogsupport.BindingHolder
import extensions.findThemedController
import extensions.setImageDrawable
import missions.DailyMissionPurchaseListener
import missions.DailyMissionViewModel
import missions.MissionCountdownTimer
import missions.MissionLogoLoadListener
import java.util.concurrent.TimeUnit

class AllDailyMissionsCompletedDialog : BaseMissionDialog(), BindingHolder<DialogAllDailyMissionsCompletedBinding> {

    private val viewModel by navArgs<DailyMissionViewModel>()

    var countDownTimer: CountDownTimer? = null

    override var binding: DialogAllDailyMissionsCompletedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater with no parent, so the dialog's window
        // sets the root's layout.
        binding = DialogAllDailyMissionsCompletedBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cancelled first so no tick reaches a view that is being torn down. The binding is not
        // cleared here, unlike AlertVipDialog.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            this ?: return@with

            dialogCompletedDailyMissionsBackground.setImageDrawable(R.drawable.dialog_daily_mission_background)
            dialogCompletedDailyMissionsFirstText.text = q_2.h("daily_mission_next_all_missions_completed")
            dialogCompletedDailyMissionsSecondText.text = q_2.h("daily_mission_next_missions_in")
            // The listener receives both the fragment and this binding, so it can update the views
            // once the logo load finishes.
            dialogCompletedDailyMissionsImage.loadImage(
                viewModel.dailyMissions.nextMissionPopupLogoUri,
                MissionLogoLoadListener(this@AllDailyMissionsCompletedDialog, this)
            )
            dialogCompletedDailyMissionsMainAction.setOnButtonPressedListener(DailyMissionPurchaseListener(this@AllDailyMissionsCompletedDialog))
            dialogCompletedDailyMissionsMainAction.setButtonPressableText(q_2.h("daily_mission_next_cta_button"))
            val expirationTime = viewModel.dailyMissions.expirationTime
            // Ticks every 1000 ms until expirationTime; it is kept in countDownTimer so
            // onDestroyView can cancel it.
            countDownTimer = MissionCountdownTimer(this, this@AllDailyMissionsCompletedDialog, expirationTime, TimeUnit.SECONDS.toMillis(1L)).also { it.start() }
            dialogCompletedDailyMissionsCloseImage.setOnClickListener {
                findThemedController().navigateUp()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
