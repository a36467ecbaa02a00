/*
 * Card networks accepted for payment, placed into the card payment method's allowed networks list.
 */
package app.payment

val allowedCardNetworks = listOf("AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA")
