package app.callbacks

/** The state of Google Pay for a purchase: the check whether the user can pay is still running. */
sealed class PaymentState {
    object Loading : PaymentState()
}
