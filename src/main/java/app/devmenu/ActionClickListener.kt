package app.devmenu

import android.view.View

// Type 0 moves the machine down the list, any other type plays it
class ActionClickListener(private val holder: MachineViewHolder2, private val actionType: Int) : View.OnClickListener {
    /**
     * A click arriving before bind has set a machine does nothing, since both branches require a
     * non-null machine.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> holder.machine?.let {
                holder.onAction(MachineListAction.MoveDownClick(it, holder.absoluteAdapterPosition))
            }
            else -> {
                holder.machine?.let {
                    holder.onAction(MachineListAction.PlayClick(it))
                }
            }
        }
    }
}
