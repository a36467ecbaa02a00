package lobbyscreen

import io.reactivex.functions.Function

/** The loaded categories are kept by the view model; the lobby's load only waits for them. */
object MachinesMapper : Function<Any, Unit> {
    override fun apply(categories: Any) = Unit
}
