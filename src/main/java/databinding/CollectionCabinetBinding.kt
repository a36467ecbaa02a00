/*
 * Bundles typed references to the views of view_collection_cabinet so code can reach them without
 * findViewById; it stores exactly the instances passed to its constructor and looks nothing up
 * itself. The views are read-only vals, so the set of references is fixed for the binding's
 * lifetime, though each view stays mutable. Every parameter is a non-null Kotlin type, so a Java
 * caller passing null fails at construction through Kotlin's generated parameter checks. Most
 * parameters share a type, Guideline above all, and are listed alphabetically, so a positional
 * call that swaps two of them still compiles; named arguments avoid this.
 */
package databinding

import androidx.viewbinding.ViewBinding

/**
 * Views of view_collection_cabinet: the cabinet with its rack, golden gift box, progress, reward
 * frame and collect button.
 */
class CollectionCabinetBinding(
    private val root: androidx.constraintlayout.widget.ConstraintLayout,
    val collectionCabinetBottomBg: android.widget.ImageView,
    val collectionCabinetCompletedStateLabel: android.widget.TextView,
    val collectionCabinetGiftBoxShadow: android.widget.ImageView,
    val collectionCabinetGiftBoxSparks: android.widget.ImageView,
    val collectionCabinetGoldenGiftboxIcon: com.synorio.norbevex.ui.collection.view.CollectionCabinetGoldenGiftBoxView,
    val collectionCabinetLeftBg: android.widget.ImageView,
    val collectionCabinetLogo: android.widget.ImageView,
    val collectionCabinetProgress: com.synorio.norbevex.ui.collection.view.progress.CollectionProgressView,
    val collectionCabinetRack: com.synorio.norbevex.ui.collection.view.CollectionCabinetPrizeRackView,
    val collectionCabinetRewardAmountText: android.widget.TextView,
    val collectionCabinetRewardFrame: android.widget.ImageView,
    val collectionCabinetRewardFrameShadow: android.widget.ImageView,
    val collectionCabinetRewardFrameSparks: android.widget.ImageView,
    val collectionCabinetRewardTitleText: android.widget.TextView,
    val collectionCabinetRewardTypeImage: android.widget.ImageView,
    val collectionCabinetRightBg: android.widget.ImageView,
    val collectionCollectRewardButton: com.synorio.norbevex.apputils.views.ButtonPressableView,
    val collectionTimer: android.widget.TextView,
    val horizontal05PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal08PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal10PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal19PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal20PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal23PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal25PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal26PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal79PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal80PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal83PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal90PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical03PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical08PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical09PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical10PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical16PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical20PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical32PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical35PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical37PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical52PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical63PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical65PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical70PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical76PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical80PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical84PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical90PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical91PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical97PercentGuideLine: androidx.constraintlayout.widget.Guideline
) : ViewBinding {

    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
    // the root without a cast. root is private, so Kotlin generates no getter for it; a public
    // root property would produce its own getRoot() on the JVM and clash with this override.
    override fun getRoot(): androidx.constraintlayout.widget.ConstraintLayout = root
}
