/*
 * Always returns true, wherever a no-argument Boolean supplier is expected.
 */
package app.glide

object ConstantTrueSupplierA : () -> Boolean { override fun invoke(): Boolean = true }
