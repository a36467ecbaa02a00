/*
 * Tracks the user's golden-round A/B test group. observeStatus fetches it and stores the matching
 * ConfirmDialogAction, and isEnabled and isVisible read that stored group's flags.
 */
package app.gamestate

import app.user.api.UserDataSource
import com.synorio.norbevex.general.user.api.model.AbTestType
import com.synorio.norbevex.general.user.api.model.UserAbTestApiResponse
import io.reactivex.Single

class BradeRaAbTest(private val userRepository: UserDataSource) : AbTestStatus {

    /**
     * Stays NO_GROUP until an observeStatus Single succeeds, and also when no groupName matches; a
     * null group matches only an empty name.
     */
    private var group: ConfirmDialogAction = ConfirmDialogAction.NO_GROUP

    override val isEnabled: Boolean
        get() = group.isEnabled

    override val isVisible: Boolean
        get() = group.isVisible

    // Stores the user's group of the golden round test, or NO_GROUP when it is unknown
    override fun observeStatus(): Single<Unit> =
        userRepository.updateAbTest(AbTestType.GOLDEN_ROUND).map { response: UserAbTestApiResponse ->
                group = ConfirmDialogAction.values().find { value ->
                    value.groupName == (response.group ?: "")
                } ?: ConfirmDialogAction.NO_GROUP
            }
}
