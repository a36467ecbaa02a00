/*
 * Casts its argument to a list of small user models and shows it in the dialog's friends list, not
 * in the players list.
 */
package app.machineinfo

import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog

class UsersListUpdater(    private val dialog: MachineInfoDialog) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Element types are not checked at runtime, so a list holding other items passes this
        // cast.
        val users = p1 as List<com.synorio.norbevex.model.api.auth.UserModelSmall>

        dialog.binding?.friendsList?.setList(users)
    }
}
