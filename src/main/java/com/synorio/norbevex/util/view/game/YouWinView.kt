/*
 * Fills a machine overlay with a layout of letter images and eight sparkle images. Outside the
 * layout editor it inflates the layout and binds fifteen ImageViews by id, failing fast if any is
 * missing. It then loads a drawable into each one and adds the inflated root to fill this view.
 * sparkleIds lists the eight sparkle ids in a fixed, non-numeric order and is set in every mode,
 * since it holds ids, not views.
 */
package com.synorio.norbevex.util.view.game

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.synorio.norbevex.R
import common.SoundManager
import app.garteria.ImageLoader
import machine.MachineOverlayView

class YouWinView(context: Context, attrs: AttributeSet?): MachineOverlayView(context, attrs, 0) {

    /**
     * lateinit: reading this before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundManager: SoundManager

    val sparkleIds: List<Int>

    init {
        // In the layout editor this view adds no children and loads no drawables.
        if (!isInEditMode) {
            // Inflating with no parent drops the root's XML layout_ attributes. That is why
            // addView below passes explicit MATCH_PARENT params.
            val view = LayoutInflater.from(context).inflate(R.layout.game_you_win_view, null, false)

            // Local lateinit vars let each binding be declared non-null before the lookups below
            // assign it; reading one while unassigned would throw.
            lateinit var letterY: ImageView
            lateinit var letterO: ImageView
            lateinit var letterU: ImageView
            lateinit var letterW: ImageView
            lateinit var letterO2: ImageView
            lateinit var letterN: ImageView
            lateinit var letterMark: ImageView
            lateinit var sparkle1: ImageView
            lateinit var sparkle2: ImageView
            lateinit var sparkle3: ImageView
            lateinit var sparkle4: ImageView
            lateinit var sparkle5: ImageView
            lateinit var sparkle6: ImageView
            lateinit var sparkle7: ImageView
            lateinit var sparkle8: ImageView

            // One variable is reused for every lookup. findChildViewById searches the inflated
            // tree's descendants for the id and returns null when it is absent.
            var sibling: View?
            sibling = ViewBindings.findChildViewById<View>(view, R.id.letterMark)
            // getResourceName gives package:type/entry, so a layout without this view fails with a
            // message ending in ":id/letterMark", and nothing after this point runs.
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.letterMark))
            // The cast throws ClassCastException if the id belongs to a view that is not an
            // ImageView.
            letterMark = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.letterN)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.letterN))
            letterN = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.letterO)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.letterO))
            letterO = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.letterO2)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.letterO2))
            letterO2 = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.letterU)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.letterU))
            letterU = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.letterW)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.letterW))
            letterW = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.letterY)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.letterY))
            letterY = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.sparkle1)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sparkle1))
            sparkle1 = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.sparkle2)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sparkle2))
            sparkle2 = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.sparkle3)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sparkle3))
            sparkle3 = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.sparkle4)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sparkle4))
            sparkle4 = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.sparkle5)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sparkle5))
            sparkle5 = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.sparkle6)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sparkle6))
            sparkle6 = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.sparkle7)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sparkle7))
            sparkle7 = sibling as ImageView
            sibling = ViewBindings.findChildViewById<View>(view, R.id.sparkle8)
            if (sibling == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sparkle8))
            sparkle8 = sibling as ImageView

            // Each letter view gets its own drawable, while all eight sparkle views share the same
            // sparkle drawable.
            ImageLoader.loadDrawable(R.drawable.ic_letter_play_now_y, letterY)
            ImageLoader.loadDrawable(R.drawable.ic_letter_play_now_o, letterO)
            ImageLoader.loadDrawable(R.drawable.ic_letter_you_won_u, letterU)
            ImageLoader.loadDrawable(R.drawable.ic_letter_play_now_w, letterW)
            ImageLoader.loadDrawable(R.drawable.ic_letter_you_won_o, letterO2)
            ImageLoader.loadDrawable(R.drawable.ic_letter_play_now_n, letterN)
            ImageLoader.loadDrawable(R.drawable.ic_letter_mark, letterMark)
            ImageLoader.loadDrawable(R.drawable.sparkle, sparkle1)
            ImageLoader.loadDrawable(R.drawable.sparkle, sparkle2)
            ImageLoader.loadDrawable(R.drawable.sparkle, sparkle3)
            ImageLoader.loadDrawable(R.drawable.sparkle, sparkle4)
            ImageLoader.loadDrawable(R.drawable.sparkle, sparkle5)
            ImageLoader.loadDrawable(R.drawable.sparkle, sparkle6)
            ImageLoader.loadDrawable(R.drawable.sparkle, sparkle7)
            ImageLoader.loadDrawable(R.drawable.sparkle, sparkle8)

            // The cast requires the layout's root to be a LinearLayout. The params center it and
            // make it fill this overlay.
            addView(view as LinearLayout, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }

        // Each of the eight sparkle ids appears once, in the order 5, 3, 8, 1, 4, 6, 2, 7 rather
        // than numerically. The list is assigned outside the edit-mode check.
        sparkleIds = listOf(
            R.id.sparkle5, R.id.sparkle3, R.id.sparkle8, R.id.sparkle1,
            R.id.sparkle4, R.id.sparkle6, R.id.sparkle2, R.id.sparkle7)
    }
}
