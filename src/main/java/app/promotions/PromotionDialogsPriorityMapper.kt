/*
 * A function object bound to one PersonalOffersRepository. Each call hands that repository's
 * dialogPriorities list and the response's items to a1_2.replaceContent and returns its result.
 */
package app.promotions

import com.synorio.norbevex.api.promotions.data.PromotionDialogsPriorityApiModel
import com.google.android.play.core.assetpacks.a1_2

class PromotionDialogsPriorityMapper(
    private val repository: PersonalOffersRepository
) : Function1<PromotionDialogsPriorityApiModel, Any?> {
    /**
     * Adds the server's priority items to the repository's dialog priorities.
     */
    override fun invoke(priorityModel: PromotionDialogsPriorityApiModel): Any? {

        return a1_2.replaceContent(repository.dialogPriorities, priorityModel.items)
    }

}
