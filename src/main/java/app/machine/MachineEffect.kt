/*
 * Models a closed set of one-shot machine effects, with singleton objects for effects that carry
 * no data and data classes for those carrying a session id, coin reward, offer model or price.
 * Because the class is sealed, a when over it can cover every case without an else branch.
 */
package app.machine

import com.synorio.norbevex.feature.machine.api.BradeRaOfferInfoModel

sealed class MachineEffect {
    object Idle : MachineEffect()
    object Show : MachineEffect()
    object Dismiss : MachineEffect()
    object Hide : MachineEffect()
    object Close : MachineEffect()
    data class NavigateToBonusGiftBox(val sessionId: String) : MachineEffect()
    object Retry : MachineEffect()
    object Refresh : MachineEffect()
    data class ShowFreeRoundCompensationDialog(val coinsReward: Int) : MachineEffect()
    data class ShowBradeRaInfo(val maxReward: Int?) : MachineEffect()
    data class ShowBradeRaCompensationDialog(val coinsReward: Int) : MachineEffect()
    data class ShowGoldenPlayOnMachine(
        val playOnModel: BradeRaOfferInfoModel,
        val originalPrice: String
    ) : MachineEffect()
    data class ShowGoldenMachine(
        val model: BradeRaOfferInfoModel,
        val animate: Boolean
    ) : MachineEffect()
}
