/*
 * Supplies lists of spinner texts and builds the popup shown when a higher tier is needed.
 */
package app.norbevex

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

object PopupFactory {
    /**
     * Both lists are read from StringResources once, when PopupFactory is first touched, so a
     * later language change is not reflected in them.
     */
    val spinnerAnimationKeys = listOf(
        StringResources.getStringByKey("spinner_addingToQueue"),
        StringResources.getStringByKey("spinner_1"),
        StringResources.getStringByKey("spinner_2"),
        StringResources.getStringByKey("spinner_3"),
        StringResources.getStringByKey("spinner_4"),
        StringResources.getStringByKey("spinner_5"),
        StringResources.getStringByKey("spinner_6"),
        StringResources.getStringByKey("spinner_7")
    )

    /**
     * A subset of spinnerAnimationKeys: entries 1, 2, 6 and 7, without spinner_addingToQueue.
     */
    val spinnerLoopKeys = listOf(
        StringResources.getStringByKey("spinner_1"),
        StringResources.getStringByKey("spinner_2"),
        StringResources.getStringByKey("spinner_6"),
        StringResources.getStringByKey("spinner_7")
    )

    fun reachTierPopup(neededTier: Int): PopupModel {
        // Only an "en" title is set, formatted with the tier as text, so neededTier 3 fills in
        // "3".
        return PopupModel(
            key = "reach_needed_tier",
            title = hashMapOf("en" to StringResources.formatString("machine_view_reach_tier_title", "$neededTier")),
            // A local asset image (no URL scheme).
            main_image_url = "reach_tier_art.png"
        )
    }
}
