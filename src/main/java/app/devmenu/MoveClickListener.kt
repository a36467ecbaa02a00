/*
 * Turns a click into a move action for the machine bound to a MachineViewHolder2. Type 0 sends
 * MoveUpClick with the holder's position, and every other type sends MoveBottomClick.
 */
package app.devmenu

import android.view.View

class MoveClickListener(
    val holder: MachineViewHolder2,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {


        when (this.type) {
            0 -> {
                holder.machine?.let {
                    holder.onAction(
                        MachineListAction.MoveUpClick(
                            it,
                            holder.absoluteAdapterPosition
                        )
                    )
                }
            }

            else -> {
                holder.machine?.let { holder.onAction(MachineListAction.MoveBottomClick(it)) }
            }

        }
    }
}
