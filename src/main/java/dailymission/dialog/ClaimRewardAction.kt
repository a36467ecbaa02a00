package dailymission.dialog

import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionView
import com.synorio.norbevex.util.dialogs.dailymission.model.OngoingDailyMissionModel

/** The primary button of a completed mission: claims the reward of the user's mission. */
internal class ClaimRewardAction(
    private val view: DailyMissionView,
    private val model: OngoingDailyMissionModel,
) : () -> Unit {
    override fun invoke() {
        view.onClaimReward(model.userMissionId)
    }
}
