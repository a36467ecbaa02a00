package com.synorio.norbevex.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.view.AvatarStackView
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel

/**
 * The machine's line in the inline players panel: the player at the machine first, then the
 * avatars of the users waiting behind it, overlapping from the start.
 */
class UserInLineView : AvatarStackView {

    override var avatarWH = 0
    override var iconCount: Int = 3

    /** The player at the machine; null while the signed-in user plays or the line is empty. */
    private var currentPlayer: MachineUserListItemModel? = null
    private var waiting: List<MachineUserListItemModel> = emptyList()

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0)

    override fun createLayoutParams(i: Int): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(avatarWH, avatarWH).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Earlier avatars draw on top; each one sits avatarWH - dp8 after the previous one.
            translationZ = (iconCount - i).toFloat()
            marginStart = if (i == 0) {
                0
            } else {
                ((avatarWH * i) - dp8 * i).toInt()
            }
        }

    /** Shows another user as the player at the machine. */
    fun bind(player: MachineUserListItemModel) {
        currentPlayer = player
        redraw()
    }

    /** Drops the player at the machine; the waiting line stays. */
    fun reset() {
        currentPlayer = null
        redraw()
    }

    override fun setList(players: List<MachineUserListItemModel>) {
        waiting = players
        redraw()
    }

    private fun redraw() {
        // Size comes from the current height; before layout it is 0, so onSizeChanged redraws once it is known.
        avatarWH = height
        populate(listOfNotNull(currentPlayer) + waiting, false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != avatarWH) post { redraw() }
    }
}
