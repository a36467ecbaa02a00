/*
 * Inflates the small widget layout into this view and confirms that the badge exists, along with
 * the key, pink_glow, rays and stars images. It exposes the badge and the root layout through a
 * TextContainerBinding. A missing child stops construction with a NullPointerException naming its
 * resource, and a child of the wrong type stops it with a ClassCastException.
 */
package com.synorio.norbevex.util.dialogs.garteria

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding2.TextContainerBinding
import com.synorio.norbevex.R
import app.garteria.GarteRiaSmallWidgetBase

class GarteRiaSmallWidget(
    context: Context,
    attrs: AttributeSet?,
) : GarteRiaSmallWidgetBase(context, attrs, android.R.attr.textViewStyle) {

    val binding: TextContainerBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.view_keys_ftue_small_widget,
                this,
                false,
            )
        addView(view)

        // Reports the first view that is missing from the inflated layout
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Only the badge is kept; the four image lookups below serve just as presence checks.
        val badge = ViewBindings.findChildViewById<View>(view, R.id.badge) as AppCompatTextView?
            ?: throw missingView(R.id.badge)
        // Valid because inflate was called with attachToRoot false, so view is the layout root
        // itself.
        val layout = view as ConstraintLayout
        ViewBindings.findChildViewById<View>(view, R.id.key) as ImageView?
            ?: throw missingView(R.id.key)
        ViewBindings.findChildViewById<View>(view, R.id.pink_glow) as ImageView?
            ?: throw missingView(R.id.pink_glow)
        ViewBindings.findChildViewById<View>(view, R.id.rays) as ImageView?
            ?: throw missingView(R.id.rays)
        ViewBindings.findChildViewById<View>(view, R.id.stars) as ImageView?
            ?: throw missingView(R.id.stars)

        // The root layout is passed for both of the last two parameters.
        binding = TextContainerBinding(
            badge,
            layout,
            layout,
        )
    }
}
