package callback

import android.view.View
import android.widget.ImageView
import com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView
import databinding.CollectionCabinetPrizeItemBinding

/**
 * Ends a shelf slot's image load: a loaded image stays shown, a failed one is hidden so the slot
 * shows only its stand.
 */
class PrizeImageCallback(
    private val imageView: ImageView,
    private val itemView: CollectionCabinetPrizeItemView,
    private val binding: CollectionCabinetPrizeItemBinding
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        // Only the slot this load was started for is changed, and only while it still holds it.
        if (itemView.binding === binding) {
            imageView.visibility = if (loaded) View.VISIBLE else View.GONE
        }
    }
}
