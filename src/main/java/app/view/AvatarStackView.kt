/*
 * Base frame layout for a row of user avatars. populate clears its children and adds one avatar
 * per user, up to iconCount, plus a counter of the users left over. Subclasses place each slot
 * through createLayoutParams.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import com.synorio.norbevex.util.view.AvatarView
import app.norbevex.dimenPx

abstract class AvatarStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract var iconCount: Int

    abstract var avatarWH: Int

    val dp8 = context.dimenPx(R.dimen.common_8dp)

    /**
     * Receives slot indexes 0 through iconCount. The counter always takes slot iconCount, whether
     * it is added before or after the avatars.
     */
    abstract fun createLayoutParams(index: Int): FrameLayout.LayoutParams

    abstract fun setList(players: List<MachineUserListItemModel>)

    fun populate(users: List<MachineUserListItemModel>, showFirst: Boolean) {
        removeAllViews()
        // Example: iconCount 3 with 5 users adds three avatars and a counter of 2; with 3 or fewer
        // users, no counter is added.
        if (users.size > iconCount) {
            // The overflow counter goes either before or after the avatars.
            if (showFirst) {
                // With showFirst, the counter is the first child, so the later avatars draw over
                // it where they overlap.
                addView(AvatarView(context).apply {
                    val multiplier = iconCount
                    layoutParams = createLayoutParams(multiplier)
                    setText(users.size - iconCount)
                })
            }
            for (i in 0 until iconCount) {
                addView(AvatarView(context).apply {
                    layoutParams = createLayoutParams(i)
                    setPlayer(users[i])
                })
            }
            if (!showFirst) {
                addView(AvatarView(context).apply {
                    val multiplier = iconCount
                    layoutParams = createLayoutParams(multiplier)
                    setText(users.size - iconCount)
                })
            }
        } else {
            for (i in users.indices) {
                addView(AvatarView(context).apply {
                    layoutParams = createLayoutParams(i)
                    setPlayer(users[i])
                })
            }
        }
    }
}
