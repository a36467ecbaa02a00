/*
 * Holds a named on/off flag as an immutable value with structural equality.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
