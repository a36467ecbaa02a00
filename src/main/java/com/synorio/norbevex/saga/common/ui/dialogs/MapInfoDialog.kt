/*
 * Shows a fixed information popup: the fragment inflates dialog_map_info_popup, checks in
 * onViewCreated that each expected child view is present, then fills six header text views with
 * localized strings and makes the close button dismiss the dialog. The checks run in the order
 * written and stop at the first absent view with a NullPointerException naming its resource. A
 * layout edit that drops or renames one of these ids therefore fails as soon as the dialog's view
 * is created. Only the six text views and the close button are kept; every other lookup serves
 * solely as a presence check.
 */
package com.synorio.norbevex.saga.common.ui.dialogs

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.synorio.norbevex.R
import androidx.viewbinding.ViewBindings as ChildViews
import androidx.fragment.app.DialogFragment
import f5.Localizer

/**
 * Passes the layout id to the DialogFragment constructor, so the fragment inflates it itself and
 * onViewCreated receives the inflated root.
 */
class MapInfoDialog : DialogFragment(R.layout.dialog_map_info_popup) {

    companion object {

        const val INITIAL_VALUE = 0
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Every child of the layout is required; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The results of these lookups are discarded, so removing a check here only loosens the
        // layout validation and changes nothing on screen.
        ChildViews.findChildViewById<Guideline>(view, R.id.collection_info_bottom_guideline)
            ?: missingView(R.id.collection_info_bottom_guideline)
        ChildViews.findChildViewById<Guideline>(view, R.id.collection_info_norbevex_icon_top_guideline)
            ?: missingView(R.id.collection_info_norbevex_icon_top_guideline)
        ChildViews.findChildViewById<Guideline>(view, R.id.iconLeftBorderGuideLine)
            ?: missingView(R.id.iconLeftBorderGuideLine)
        ChildViews.findChildViewById<ImageView>(view, R.id.layout_map_info_background)
            ?: missingView(R.id.layout_map_info_background)
        ChildViews.findChildViewById<ImageView>(view, R.id.layout_map_info_norbevex)
            ?: missingView(R.id.layout_map_info_norbevex)
        // Kept for the click handler wired at the end of the method.
        val close = ChildViews.findChildViewById<ImageButton>(view, R.id.layout_map_info_close)
            ?: missingView(R.id.layout_map_info_close)
        ChildViews.findChildViewById<ImageView>(view, R.id.layout_map_info_gem_image)
            ?: missingView(R.id.layout_map_info_gem_image)
        val headerGems = ChildViews.findChildViewById<AppCompatTextView>(view, R.id.layout_map_info_gem_text)
            ?: missingView(R.id.layout_map_info_gem_text)
        ChildViews.findChildViewById<ImageView>(view, R.id.layout_map_info_heart_image)
            ?: missingView(R.id.layout_map_info_heart_image)
        val headerHeart = ChildViews.findChildViewById<AppCompatTextView>(view, R.id.layout_map_info_heart_text)
            ?: missingView(R.id.layout_map_info_heart_text)
        ChildViews.findChildViewById<ImageView>(view, R.id.layout_map_info_level_next_image)
            ?: missingView(R.id.layout_map_info_level_next_image)
        val headerLevel = ChildViews.findChildViewById<AppCompatTextView>(view, R.id.layout_map_info_level_next_text)
            ?: missingView(R.id.layout_map_info_level_next_text)
        ChildViews.findChildViewById<ImageView>(view, R.id.layout_map_info_moves_image)
            ?: missingView(R.id.layout_map_info_moves_image)
        val headerMoves = ChildViews.findChildViewById<AppCompatTextView>(view, R.id.layout_map_info_moves_text)
            ?: missingView(R.id.layout_map_info_moves_text)
        ChildViews.findChildViewById<ImageView>(view, R.id.layout_map_info_star_image)
            ?: missingView(R.id.layout_map_info_star_image)
        val headerStar = ChildViews.findChildViewById<AppCompatTextView>(view, R.id.layout_map_info_star_text)
            ?: missingView(R.id.layout_map_info_star_text)
        ChildViews.findChildViewById<LinearLayout>(view, R.id.layout_map_info_text_container)
            ?: missingView(R.id.layout_map_info_text_container)
        ChildViews.findChildViewById<ImageView>(view, R.id.layout_map_info_title_image)
            ?: missingView(R.id.layout_map_info_title_image)
        ChildViews.findChildViewById<ImageView>(view, R.id.layout_map_info_trophy_image)
            ?: missingView(R.id.layout_map_info_trophy_image)
        val headerTrophy = ChildViews.findChildViewById<AppCompatTextView>(view, R.id.layout_map_info_trophy_text)
            ?: missingView(R.id.layout_map_info_trophy_text)
        // Casts the root itself: a root of another class throws ClassCastException here, after the
        // earlier checks have passed, and the remaining lookups then see view as a
        // ConstraintLayout.
        view as ConstraintLayout
        ChildViews.findChildViewById<Guideline>(view, R.id.popupLeftBorderGuideLine)
            ?: missingView(R.id.popupLeftBorderGuideLine)
        ChildViews.findChildViewById<Guideline>(view, R.id.popupRightBorderGuideLine)
            ?: missingView(R.id.popupRightBorderGuideLine)
        ChildViews.findChildViewById<Guideline>(view, R.id.popupTextBottomGuideLine)
            ?: missingView(R.id.popupTextBottomGuideLine)
        ChildViews.findChildViewById<Guideline>(view, R.id.popupTopBorderGuideLine)
            ?: missingView(R.id.popupTopBorderGuideLine)

        // Keys go to the headers in the order star, level, heart, moves, gems, trophy, so the key
        // suffix decides which text a header shows, not the view's place in the layout.
        headerStar.text = Localizer.localize("saga_2_info_1")
        headerLevel.text = Localizer.localize("saga_2_info_2")
        headerHeart.text = Localizer.localize("saga_2_info_3")
        headerMoves.text = Localizer.localize("saga_2_info_4")
        headerGems.text = Localizer.localize("saga_2_info_5")
        headerTrophy.text = Localizer.localize("saga_2_info_6")
        // The close button is the only control this code wires to dismiss; other ways of closing
        // follow DialogFragment's default behaviour.
        close.setOnClickListener { this.dismiss() }
    }
}
