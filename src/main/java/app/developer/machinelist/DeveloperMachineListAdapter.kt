/*
 * Renders developer machine list items by picking a row layout from each item's kind and
 * forwarding row actions to the listener. getItemViewType reads the viewType from the item's kind,
 * and onCreateViewHolder turns that number into a matching view holder. onBindViewHolder then
 * binds the item and the listener to that holder.
 */
package app.developer.machinelist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.devmenu.MachineListAction
import app.devmenu.DeveloperMachineListItem
import app.devmenu.MachineViewHolder
import app.devmenu.MachineViewHolder2
import app.ui.binding2.EditTextButtonBinding
import app.ui.binding2.MachineItemBinding
import app.ui.list.BaseListAdapter
import app.ui.list.BaseViewHolder

class DeveloperMachineListAdapter(
        context: Context,
        private val listener: (MachineListAction) -> Unit
) : BaseListAdapter<DeveloperMachineListItem, RecyclerView.ViewHolder>(context) {

    override fun getItemViewType(position: Int): Int {
        // The kind's viewType must be 1 or 2, because onCreateViewHolder throws for any other
        // value.
        return (getItem(position) as DeveloperMachineListItem).kind.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Relies on every holder from onCreateViewHolder being a BaseViewHolder; otherwise the
        // cast fails with ClassCastException at bind time.
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<Any?, MachineListAction>).bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // standard machine row
            1 -> {
                MachineViewHolder2(MachineItemBinding.inflate(inflater, parent, false))
            }
            // free machine row with the active toggle
            2 -> {
                MachineViewHolder(EditTextButtonBinding.inflate(inflater, parent, false))
            }
            else -> throw IllegalStateException("Should not get here! viewType = $viewType")
        }
    }

}
