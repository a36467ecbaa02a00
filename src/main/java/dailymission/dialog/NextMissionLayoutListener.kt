/*
 * Starts the reward animation once, on the first layout after the listener is attached. The
 * next-mission card fades in over the Lottie clip's duration while the clip plays, and a
 * MissionFadeOutListener hides the clip and current card when it ends.
 */
package dailymission.dialog

import android.view.View
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionDialog
import app.ui.util.ViewAnimations
import app.ui.binding2.DailyMissionScreenBinding

internal class NextMissionLayoutListener(
    private val binding: DailyMissionScreenBinding,
    private val dialog: DailyMissionDialog
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int
    ) {
        // The listener removes itself first, so later layout passes don't restart the fade or
        // replay the clip.
        view.removeOnLayoutChangeListener(this)
        val views = binding
        views.nextMission.visibility = View.VISIBLE
        ViewAnimations.animateAlphaDefault(
            view = views.nextMission,
            duration = views.imagesImage.duration
        ).start()
        val lottieView = views.imagesImage
        lottieView.visibility = View.VISIBLE
        lottieView.playAnimation()
        lottieView.addAnimatorListener(MissionFadeOutListener(lottieView, views, dialog))
    }
}
