package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding2.ViewTicketBinding

/**
 * Shows a number of won tickets over the screen: the ticket image with a "+N" count. The hide
 * animation is run by the caller's end action (see app.view.ShowTicketsLauncher).
 */
class AnimatedTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: ViewTicketBinding = ViewTicketBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Makes the view and its count visible with [count] tickets, then hands over to [onEnd].
     */
    fun animateTickets(count: Int, onEnd: () -> Unit) {
        isVisible = true
        binding.image.isVisible = true
        binding.animatedTicketCount.text = "+$count"
        binding.animatedTicketCount.isVisible = true
        onEnd()
    }
}
