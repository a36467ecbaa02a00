/*
 * A frame layout that inflates the lobby tutorial layout into itself and shows a given string as
 * its tooltip text.
 */
package com.synorio.norbevex.beginners_ftue.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.LayoutLobbyTutorialBinding

internal class BeginnersFtueView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent and attached at once, so the layout's views become this
     * frame's children.
     */
    val binding = LayoutLobbyTutorialBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(value: String) {
        binding.layoutLobbyTutorialTooltipText.text = value
    }
}
