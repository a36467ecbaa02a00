package app.promotions

import com.synorio.norbevex.api.promotions.data.PromotionDialogsPriorityApiModel
import com.google.android.play.core.assetpacks.a1_2

class PromotionDialogsPriorityMapper(
    private val repository: PersonalOffersRepository
) : Function1<PromotionDialogsPriorityApiModel, Any?> {
    /**
     * Combines the cached offers with the server's priority items; cachedOffers is read at call
     * time, so it reflects whatever was loaded by then.
     */
    override fun invoke(priorityModel: PromotionDialogsPriorityApiModel): Any? {

        return a1_2.e1(repository.cachedOffers, priorityModel.items)
    }

}
