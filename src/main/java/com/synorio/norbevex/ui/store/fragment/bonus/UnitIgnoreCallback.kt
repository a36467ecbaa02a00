/*
 * A callback that takes Unit, does nothing and returns Unit.
 */
package com.synorio.norbevex.ui.store.fragment.bonus

internal object UnitIgnoreCallback : (Unit) -> Unit {
    override fun invoke(unit: Unit) = Unit
}
