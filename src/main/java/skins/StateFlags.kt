/*
 * Exposes read-only enabled and visible flags for an implementing state holder.
 */
package skins

interface StateFlags {

    val isEnabled: Boolean

    val isVisible: Boolean
}
