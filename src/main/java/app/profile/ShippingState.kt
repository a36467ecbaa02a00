/*
 * Models shipping status as either unknown or a day count that has free shipping or carries a
 * formatted price.
 */
package app.profile

sealed interface ShippingState {
    object UnknownShippingState : ShippingState

    sealed class ShippingStateValue : ShippingState {
        data class HasFreeShippingState(val days: Int) : ShippingStateValue()

        /**
         * The day count defaults to seven when none is passed.
         */
        data class NoFreeShippingState(
            val days: Int = 7,
            val priceFormatted: String
        ) : ShippingStateValue()
    }
}
