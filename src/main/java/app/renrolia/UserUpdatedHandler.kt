/*
 * Tells the winners-offer dialog that the user was refetched after a successful shipping payment,
 * without reading the user data itself.
 */
package app.renrolia

import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoRenroLiaDialogViewModel
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogEvent

class UserUpdatedHandler(
    private val vm: DemoRenroLiaDialogViewModel
) : (UserApiModel) -> Unit {
    override fun invoke(user: UserApiModel) {
        vm.sendEvent(DemoWinnersOfferDialogEvent.OnUserUpdated)
    }
}
