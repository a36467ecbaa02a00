/*
 * Predicate over machine user list items: it returns true when an item's userId equals the
 * sessionToken stored in the view model's userModelPrefs.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class UserFilterPredicate(private val model: RegularMachineViewModel) : (MachineUserListItemModel) -> Boolean {
        override fun invoke(item: MachineUserListItemModel): Boolean {
            val itemUserId = item.userId
            val currentUserId = model.userModelPrefs.sessionToken
            return itemUserId == currentUserId
        }
    }
