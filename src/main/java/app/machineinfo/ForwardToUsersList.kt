/*
 * Passes each argument unchanged to a UsersListUpdater.
 */
package app.machineinfo

class ForwardToUsersList(    private val delegate: UsersListUpdater) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {
    override fun invoke(p1: Any?) = delegate.invoke(p1)
}
