/*
 * Does nothing and returns Unit, serving as an empty no-argument callback.
 */
package app.glide

object ConstantUnitSupplierB : () -> Unit { override fun invoke() = Unit }
