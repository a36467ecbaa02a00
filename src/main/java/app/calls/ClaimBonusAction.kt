/*
 * Call action that claims a bonus at the given slot index, sending the amount as the model's grade
 * field.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.store.ClaimBonusModel

internal class ClaimBonusAction(private val slotIndex: Int, private val bonusAmount: Int) :
    CallAction<NorbevexApi, Void>() {
    override fun apply(source: NorbevexApi) = source.claimBonus(slotIndex, ClaimBonusModel(grade = bonusAmount))
}
