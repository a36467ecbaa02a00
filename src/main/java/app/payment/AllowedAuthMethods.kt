/*
 * Card authentication methods accepted for payment, used in the card payment method parameters.
 */
package app.payment

val allowedAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
