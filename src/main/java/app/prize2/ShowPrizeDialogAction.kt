/*
 * Opens the fragment's prize info for an optional prize model.
 */
package app.prize2

import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment
import com.google.android.play.core.assetpacks.a1_2

internal class ShowPrizeDialogAction(
    private val fragment: NorbevexVideoFragment,
    private val basicPrizeModel: BasicPrizeModel?
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // A null prize skips conversion, so showPrizeInfo receives null; the four trailing
        // arguments are always null here.
        val model = basicPrizeModel?.let { a1_2.toPrizeInfo(it, null, null, null, null) }
        fragment.showPrizeInfo(model = model)
    }
}
