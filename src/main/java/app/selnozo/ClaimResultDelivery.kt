package app.selnozo

import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog

/** Delivers the claimed reward as a success result and closes the dialog. */
internal class ClaimResultDelivery(
    private val dialog: SelnoZoDialog,
) : () -> Unit {

    override fun invoke() {
        // The reward is read when this runs, so a claimedReward still null at that point is
        // delivered inside the Success result.
        val result = SelnoZoDialog.CalendarRewardClaimingResult.Success(dialog.claimedReward)
        // The result is stored under the same key the claim-error path uses.
        dialog.setResult(result, "CALENDAR_CLAIMED_REWARD_KEY")
        dialog.closeDialogThroughNavigation(null)
    }
}
