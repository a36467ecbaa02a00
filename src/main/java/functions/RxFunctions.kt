package functions

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/** Callbacks that do nothing, for stream subscriptions that ignore an event. */
object RxFunctions {
    @JvmField
    val emptyAction: Action = Action { }

    @JvmField
    val emptyConsumer: Consumer<Any?> = Consumer { }
}
