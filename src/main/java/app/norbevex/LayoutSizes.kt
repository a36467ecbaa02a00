/*
 * Holds layout sizes in pixels, computed once when LayoutSizes is first used, so later changes to
 * screen size or density are not picked up.
 */
package app.norbevex

import app.AppContext
import com.synorio.norbevex.R

object LayoutSizes {

    /**
     * Two-thirds of the width left after two 50dp margins and a 4dp gap: at 1080 px with dimens of
     * 150 and 12, (1080 − 300 − 12) × 2 / 3 = 512.
     */
    val itemWidth: Float =
        (AppContext.screenWidth - StringResources.dimen(R.dimen.common_50dp) * 2 - StringResources.dimen(R.dimen.common_4dp)) * 2 / 3

    val itemImageSize =
        StringResources.dimen(R.dimen.common_48dp)

    val storeItemImageWidth =
        StringResources.dp(350)

    val storeItemImageHeight =
        StringResources.dp(366)

    val controlPanelHeight =
        StringResources.dimen(R.dimen.common_72dp)

    val controlPanelButtonSize =
        StringResources.dimen(R.dimen.common_80dp)

    val machineViewVideoWidth =
        StringResources.dp(330)

    val machineViewVideoHeightOffset =
        StringResources.dp(44)

    val controlPanelWidth =
        StringResources.dp(160)

    /**
     * Screen width times dp(280) over dp(375), multiplying first; if dp scales both values alike,
     * 1080 wide gives about 806, and contentHeight2 with 230 comes out taller than the width.
     */
    val contentHeight =
        AppContext.screenWidth * StringResources.dp(280) / StringResources.dp(375)

    val contentHeight2 =
        AppContext.screenWidth * StringResources.dp(280) / StringResources.dp(230)

    val bottomSheetStartCollapsedHeightPercent =
        StringResources.fraction(0.36)

    val screenHeightPx =
        AppContext.context().resources.displayMetrics.heightPixels

    val bottomSheetStartExpandedHeightPercent =
        StringResources.fraction(0.4)

    val tierBadgeHeightPercent =
        StringResources.fraction(0.21)
}
