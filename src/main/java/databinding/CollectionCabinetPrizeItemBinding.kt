package databinding

import androidx.viewbinding.ViewBinding

/**
 * Views of view_collection_cabinet_prize_rack_12_item: one shelf slot (prize image, gold and silver stands, caption).
 */
class CollectionCabinetPrizeItemBinding(
    private val root: android.widget.LinearLayout,
    val collectionCabinetRackShelfItemPrizeImage: android.widget.ImageView,
    val collectionCabinetRackShelfItemStandGold: android.widget.ImageView,
    val collectionCabinetRackShelfItemStandSilver: android.widget.ImageView,
    val collectionCabinetRackShelfItemText: android.widget.TextView
) : ViewBinding {

    override fun getRoot(): android.widget.LinearLayout = root
}
