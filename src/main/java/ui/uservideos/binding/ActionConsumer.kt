/*
 * Routes each value an RxJava source delivers using a kind fixed when the consumer is built.
 * Callback kinds cast target to a one-argument function and call it with the value. Every other
 * kind ignores the value and sends a Triggered action to target as a control panel. The kind and
 * the type of target must agree, because nothing checks target until accept runs.
 */
package ui.uservideos.binding

import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelAction
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kinds 0 to 17 hand the value to `target` as a callback; any other kind
 * sends an action to `target` as a [RegularControlPanel].
 */
class ActionConsumer(
    private val target: Any,
    private val kind: Int
) : Consumer<Any> {

    /**
     * The value p is used only by the callback branches; for example, kind 18 or -1 falls through
     * to else and p is discarded.
     */
    override fun accept(p: Any) {
        when (kind) {
            // The cast checks only that target is a one-argument function, not its parameter
            // types; a target that is not a function throws ClassCastException here.
            0 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            1 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            2 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            3 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            4 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            5 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            6 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            7 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            8 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            9 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            10 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            11 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            12 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            13 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            14 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            15 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            16 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            17 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(p)
            else -> (target as RegularControlPanel).sendEvent(ControlPanelAction.Triggered)
        }
    }
}
