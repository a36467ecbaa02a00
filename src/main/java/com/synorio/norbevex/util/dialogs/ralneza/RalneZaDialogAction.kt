/*
 * Parcelable outcomes of the out-of-coins dialog, sent back as a result; the dialog shown here
 * posts only OnClose.
 */
package com.synorio.norbevex.util.dialogs.ralneza

import android.os.Parcelable
import com.synorio.norbevex.model.api.store.CustomPurchasableElementModel
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel
import kotlinx.parcelize.Parcelize

sealed class RalneZaDialogAction : Parcelable {
    @Parcelize
    data class OnClose(val leaveQueue: Boolean) : RalneZaDialogAction()

    @Parcelize
    data class OnPurchase(val purchasableItem: CustomPurchasableElementModel) : RalneZaDialogAction()

    @Parcelize
    data class OnVideoRewarded(val reward: RewardDialogDataModel?): RalneZaDialogAction()

    /**
     * As an object, this case carries no data, and every use is the same instance.
     */
    @Parcelize
    object OnRedirectToStoreClicked : RalneZaDialogAction()
}
