/*
 * Inflates a badge layout into this frame and keeps a reference to its count text view, which
 * setCountText fills with a number.
 */
package com.synorio.norbevex.util.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.synorio.norbevex.R
import androidx.viewbinding.ViewBindings as ViewLookup

class BadgeView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {

    private var badgeCountView: AppCompatTextView? = null

    init {
        // Inflating with this view as parent but without attaching gives the child this frame's
        // layout params before addView adds it; if the badge_count view is missing, construction
        // fails with a NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.layout_badge_view, this, false)
            .run {
                addView(this)

                val badgeCount = ViewLookup.findChildViewById<AppCompatTextView>(this, R.id.badge_count)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.badge_count)
                    )
                badgeCountView = badgeCount
            }
    }

    fun setCountText(text: Int?) {
        // A null count is shown as "0".
        badgeCountView?.text = text?.toString() ?: "0"
    }
}
