/*
 * Sets the model's shouldShowFavourite when favourite is non-null, then builds a new
 * PrizeInfoModel with a1_2.toPrizeInfo and ignores the previous state passed in.
 */
package app.prize.dialog

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.util.dialogs.prize.model.PrizeInfoModel
import com.google.android.play.core.assetpacks.a1_2

class ApplyFavouriteToPrize(private val model: BasicPrizeModel, private val favourite: Boolean?) : (PrizeInfoModel?) -> PrizeInfoModel {
    override fun invoke(it: PrizeInfoModel?): PrizeInfoModel {
        favourite?.let {
            model.shouldShowFavourite = it
        }
        return a1_2.toPrizeInfo(model, null, null, null, null)
    }
}
