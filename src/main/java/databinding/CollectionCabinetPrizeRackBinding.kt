/*
 * Holds the views of view_collection_cabinet_prize_rack_12 exactly as passed in and performs no
 * lookup. Besides the root, it carries a second ConstraintLayout, collectionCabinetRackPrizeRack,
 * and a Flow helper, collectionCabinetRackShelf12ItemHolder, along with four shelf images and
 * twelve CollectionCabinetPrizeItemView slots. Parameters are sorted as strings, so numbered names
 * do not run in numeric order: after collectionCabinetRackShelfItem1 come Item10, Item11 and
 * Item12, then Item2 to Item9, and the Flow sits between Shelf1 and Shelf2. Because the twelve
 * slots share one type, a positional call in numeric order compiles but puts slot 2's view into
 * collectionCabinetRackShelfItem10; named arguments keep each slot in place.
 */
package databinding

import androidx.viewbinding.ViewBinding

/**
 * Views of view_collection_cabinet_prize_rack_12: a rack of twelve shelf slots with doors, a lock and the locked caption; the rack is the root itself.
 */
class CollectionCabinetPrizeRackBinding(
    private val root: androidx.constraintlayout.widget.ConstraintLayout,
    val collectionCabinetLockedText: android.widget.TextView,
    val collectionCabinetRackBack: android.widget.ImageView,
    val collectionCabinetRackDoors: android.widget.ImageView,
    val collectionCabinetRackDoorsLock: android.widget.ImageView,
    val collectionCabinetRackPrizeRack: androidx.constraintlayout.widget.ConstraintLayout,
    val collectionCabinetRackShelf1: android.widget.ImageView,
    val collectionCabinetRackShelf12ItemHolder: androidx.constraintlayout.helper.widget.Flow,
    val collectionCabinetRackShelf2: android.widget.ImageView,
    val collectionCabinetRackShelf3: android.widget.ImageView,
    val collectionCabinetRackShelf4: android.widget.ImageView,
    val collectionCabinetRackShelfItem1: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem10: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem11: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem12: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem2: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem3: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem4: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem5: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem6: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem7: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem8: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val collectionCabinetRackShelfItem9: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeItemView,
    val horizontal02PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal08PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal14PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal25PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal30PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal47PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal52PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal69PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal74PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal91PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal96PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal98PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical05PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical07PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical93PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical95PercentGuideLine: androidx.constraintlayout.widget.Guideline
) : ViewBinding {

    // Returns the constructor's root, not collectionCabinetRackPrizeRack, typed as
    // ConstraintLayout; because root is private, no JVM getter is generated to clash with this
    // override.
    override fun getRoot(): androidx.constraintlayout.widget.ConstraintLayout = root
}
