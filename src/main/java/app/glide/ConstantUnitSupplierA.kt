/*
 * Does nothing and returns Unit, serving as an empty no-argument callback.
 */
package app.glide

object ConstantUnitSupplierA : () -> Unit { override fun invoke() = Unit }
