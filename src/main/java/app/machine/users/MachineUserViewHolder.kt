/*
 * Wraps an avatar row binding so an adapter can reach its views.
 */
package app.machine.users

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AvatarRowBinding2

class MachineUserViewHolder(
    val binding: AvatarRowBinding2,
) : RecyclerView.ViewHolder(binding.root) {
}
