/*
 * Stacks user avatars vertically and centred horizontally, with each avatar overlapping the one
 * above it.
 */
package com.synorio.norbevex.util.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.view.AvatarStackView
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel

class PlayersIconView : AvatarStackView {

    override var avatarWH = 0
    override var iconCount: Int = 2

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0)

    /**
     * Each avatar is square. Avatar i is placed i times (avatarWH minus dp8) from the top; for
     * example, with avatarWH 30, avatar 2 sits at 60 minus twice dp8.
     */
    override fun createLayoutParams(i: Int): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(avatarWH, avatarWH).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            translationZ = (iconCount - i).toFloat()
            topMargin = if (i == 0) {
                0
            } else {
                ((avatarWH * i) - dp8 * i).toInt()
            }
        }

    override fun setList(users: List<MachineUserListItemModel>) {
        // Size is taken from the current height, so calling this before layout gives avatars of
        // width 0.
        avatarWH = height / 3
        populate(users, true)
    }
}
