/*
 * Loads mission progress from the reward API and publishes each loaded model through a state flow.
 * It also keeps an earlier model in memory when the mission count stored in preferences trails the
 * server. Reading session runs the request, setSelection records a count and drops the earlier
 * model, and findItem posts a reward claim.
 */
package app.ixnodor

import app.contract.ItemSource2
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.StateFlow
import app.ixnodor.api.IxnoDorRewardApi
import app.prefs.PrefsProvider
import app.prefs.TimerPrefs
import app.prefs.UserStore
import com.synorio.norbevex.great_claw.api.model.api.IxnoDorRewardRequestBody
import com.synorio.norbevex.great_claw.api.model.local.IxnoDorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class IxnoDorRepository(
    private val networkPrefs: PrefsProvider,
    private val promotionPrefs: TimerPrefs,
    private val userModelPrefs: UserStore,
    private val ixnoDorApi: IxnoDorRewardApi
) : ItemSource2 {
    /**
     * A model built from older progress; only session sets it, when the stored count trails the
     * server, and setSelection clears it.
     */
    private var lastModel: IxnoDorModel? = null

    /**
     * Starts as an empty, unavailable model so that state has a value before the first load.
     */
    private val modelState = MutableStateFlow(
        IxnoDorModel(
            isFeatureAvailable = false,
            availableTill = 0,
            stages = emptyList(),
            completedMissions = 0
        )
    )

    /**
     * Each read builds a new request; the emitted value is always the server model, while
     * lastModel changes only as a side effect.
     */
    override val session: Single<IxnoDorModel>
        get() = a1_2.callApi(
            ixnoDorApi,
            networkPrefs,
            userModelPrefs,
            FetchStateCall
        ).map{ source ->
            val preferences = promotionPrefs
            if (preferences.lastDailyMissionCountForClaw >= 0) {
                // The stored mission count lags behind the server: remember a model based on the stored count
                if (preferences.lastDailyMissionCountForClaw < (source.missionsCompleted ?: 0)) {
                    val response = source.toIxnoDorModel()
                    // The same response rebuilt with the stored count, so a stored 3 and a server
                    // 5 give a model at 3 missions.
                    val timersRemove = source.copy(
                        missionsCompleted = promotionPrefs.lastDailyMissionCountForClaw
                    ).toIxnoDorModel()
                    // Stage numbers are compared null-safely, so two null current stages count as
                    // the same stage.
                    lastModel = if (response.currentStage?.number != timersRemove.currentStage?.number) {
                        // A new stage was reached: use the server stages with the current one reset
                        val stages = response.stages.map{ slot ->
                            if (slot == response.currentStage) {
                                slot.copy(
                                    completedMissionsCount = 0
                                )
                            } else {
                                slot
                            }
                        }
                        response.copy(
                            stages = stages,
                            completedMissions = stages.sumOf{ stageModel -> stageModel.completedMissionsCount }
                        )
                    } else {
                        timersRemove
                    }
                } else {
                    // The stored count is equal to or above the server's, so the server count is
                    // saved and lastModel is cleared.
                    setSelection(source.missionsCompleted ?: 0)
                }
            } else {
                // A negative stored count is reset the same way, with a null server count read as
                // zero.
                setSelection(source.missionsCompleted ?: 0)
            }
            source.toIxnoDorModel()
        }.doOnSuccess{ model ->
            modelState.update { model }
        }

    override val model: IxnoDorModel?
        get() = lastModel

    override val state: StateFlow<IxnoDorModel>
        get() = modelState.asStateFlow()

    override fun setSelection(value: Int?) {
        // A null argument falls back to the count in the last published model.
        promotionPrefs.lastDailyMissionCountForClaw = value ?: modelState.value.completedMissions
        lastModel = null
    }

    /**
     * The Completable finishes without a value once the claim post succeeds.
     */
    override fun findItem(rewardId: Int): Completable =
        a1_2.callApiCompletable(ixnoDorApi, networkPrefs, userModelPrefs) {
            it.postIxnoDorReward(
                IxnoDorRewardRequestBody(rewardId)
            )
        }
}
