/*
 * Hands a tournament status model to the bundle's tournamentStatus.update; a null model throws
 * NullPointerException at the !! and nothing is updated.
 */
package app.promotions

import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import kotlin.jvm.internal.Lambda

class TournamentStatusUpdaterAlt(
    private val owner: PromotionsBundle
) : Lambda<Unit>(1), Function1<TournamentStatusApiModel?, Unit> {
    public override fun invoke(value: TournamentStatusApiModel?): Unit {
        owner.tournamentStatus.update(value!!)
    }
}
