/*
 * An Int callback that ignores its value; popups here pass it.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
