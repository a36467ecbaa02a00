/*
 * Turns a click into a MachineListAction for the machine bound to a MachineViewHolder2. Type 0
 * sends ItemClick, and every other type sends MoveTopClick.
 */
package app.devmenu

import android.view.View

class MachineActionClickListener(val holder: MachineViewHolder2, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                // If the holder has no machine, the click sends nothing.
                holder.machine?.let {
                    holder.onAction(
                        MachineListAction.ItemClick(
                            it
                        )
                    )
                }
            }

            else -> {
                holder.machine?.let {
                    holder.onAction(
                        MachineListAction.MoveTopClick(
                            it
                        )
                    )
                }
            }
        }
    }
}
