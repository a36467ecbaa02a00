package com.synorio.norbevex.util.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.synorio.norbevex.R
import androidx.viewbinding.ViewBindings as ViewLookup
import s4.PayPalWebViewBinding

class BadgeView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {

    private var binding: PayPalWebViewBinding? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_badge_view, this, false)
            .run {
                addView(this)

                val badgeCount = ViewLookup.findChildViewById<AppCompatTextView>(this, R.id.badge_count)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.badge_count)
                    )
                // The inflated root is used both as the root and as the layout argument of the
                // binding.
                val layout = this as FrameLayout
                binding = PayPalWebViewBinding(layout, badgeCount, layout, 5)
            }
    }

    fun setCountText(text: Int?) {
        // A null binding or a missing view leaves the text unchanged. A null count is shown as
        // "0".
        val view = binding?.badgeCount as AppCompatTextView?
        view?.text = text?.toString() ?: "0"
    }
}
