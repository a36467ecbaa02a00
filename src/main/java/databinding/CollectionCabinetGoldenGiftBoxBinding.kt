/*
 * Holds the views of view_collection_cabinet_gift_box_icon exactly as supplied to its constructor,
 * with no lookup or inflation of its own; every field is read-only and non-null. Ten of the
 * thirteen view parameters after root are Guidelines, so swapped positional arguments would not
 * cause a compile error.
 */
package databinding

import androidx.viewbinding.ViewBinding

/**
 * Views of view_collection_cabinet_gift_box_icon: the golden gift box icon with its glow, backlight and background.
 */
class CollectionCabinetGoldenGiftBoxBinding(
    private val root: androidx.constraintlayout.widget.ConstraintLayout,
    val collectionCabinetGoldenGiftBoxBackground: android.widget.ImageView,
    val collectionCabinetGoldenGiftboxIconBacklight: android.widget.ImageView,
    val collectionCabinetGoldenGiftboxIconGlow: android.widget.ImageView,
    val horizontal20PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal50PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal52PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val horizontal79PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical15PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical25PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical64PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical75PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical80PercentGuideLine: androidx.constraintlayout.widget.Guideline,
    val vertical85PercentGuideLine: androidx.constraintlayout.widget.Guideline
) : ViewBinding {

    /**
     * Narrows getRoot to ConstraintLayout; the private root gets no generated getter that could
     * clash with it.
     */
    override fun getRoot(): androidx.constraintlayout.widget.ConstraintLayout = root
}
