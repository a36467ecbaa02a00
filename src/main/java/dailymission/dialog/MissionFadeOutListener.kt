/*
 * Runs when the reward animation ends. It hides the Lottie view and the current-mission card, then
 * ends the dialog's animating phase.
 */
package dailymission.dialog

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialog
import app.ui.binding2.DailyMissionScreenBinding
import app.animation.EmptyAnimatorListener

internal class MissionFadeOutListener(
    private val lottieView: LottieAnimationView,
    private val missionBinding: DailyMissionScreenBinding,
    private val dialog: DailyMissionDialog
) : EmptyAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.INVISIBLE
        missionBinding.currentMission.visibility = View.INVISIBLE
        // This clears the flag that RewardResultCollector sets to true when a Success state
        // arrives.
        dialog.animating = false
    }
}
