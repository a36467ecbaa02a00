/*
 * Builds a demo prize banner by inflating its layout into this FrameLayout, looking up the
 * required child views and wrapping them in an ActionButtonBinding6. The three texts are filled
 * from localized string keys during construction. Clicks are wired separately through setupClick,
 * which stores the callback and builds a BannerClickHandler holding weak references to the CTA
 * background and text. Until setupClick runs, onClick does nothing and clickHandler is null.
 */
package com.synorio.norbevex.ui.demo.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ActionButtonBinding6
import button.BannerClickHandler
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground
import com.google.android.play.core.assetpacks.a1_2
import java.lang.ref.WeakReference

class PrizePageDemoBannerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: ActionButtonBinding6

    /**
     * Stays null until setupClick runs, and each later call replaces it.
     */
    var clickHandler: BannerClickHandler? = null

    /**
     * setupClick overwrites this with the same callback it hands to the BannerClickHandler.
     */
    var onClick: () -> Unit = {}

    init {
        // Inflating with attachToRoot false returns the layout's own root, not this FrameLayout,
        // so the cast to ConstraintLayout below needs that root to be a ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_demo_prize_page_banner, this, false)
        addView(view)

        // The background image is looked up only so construction fails if it is absent; the result
        // is discarded.
        view.findView<ImageView>(R.id.demo_prize_page_banner_bg)
        val background: NorbevexActionButtonBackground = view.findView(R.id.demo_prize_page_banner_cta_bg)
        val ctaText: AppCompatTextView = view.findView(R.id.demo_prize_page_banner_cta_text)
        val firstLine: AppCompatTextView = view.findView(R.id.demo_prize_page_banner_first_line)
        val secondLine: AppCompatTextView = view.findView(R.id.demo_prize_page_banner_second_line)
        binding = ActionButtonBinding6(
            view as ConstraintLayout,
            background,
            ctaText,
            firstLine,
            secondLine,
        )

        ctaText.text = a1_2.localizedString("demo_room_locked_inventory_popup_CTA")
        firstLine.text = a1_2.localizedString("demo_room_locked_inventory_popup_subtitle")
        secondLine.text = a1_2.localizedString("demo_room_locked_inventory_popup_subtitle_2")
    }

    fun setupClick(onClick: () -> Unit) {
        this.onClick = onClick
        // Weak references mean the handler does not by itself keep the two views alive.
        clickHandler = BannerClickHandler(
            onClick,
            WeakReference(binding.background),
            WeakReference(binding.ctaText)
        )
    }
}

// Finds a required child view and fails the way generated view binding code does when it is absent.
@Suppress("UNCHECKED_CAST")
private fun <T : View> View.findView(id: Int): T =
    ViewBindings.findChildViewById<View>(this, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
