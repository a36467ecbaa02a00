/*
 * Defines the closed set of events in the in-app purchase flow: starting an order, dismissing, and
 * a finished purchase. Because the class is sealed, a `when` over these events can be checked for
 * exhaustiveness. The two classes with data write equals, hashCode and toString by hand in
 * data-class style, so events can be compared and logged.
 */
package com.synorio.norbevex.util.purchase.inapp

import com.synorio.norbevex.subscription.api.SubscriptionOfferType
import offers.WelcomeOfferType

sealed class InAppPurchaseEvent {
    /**
     * Carries what is needed to create an order and launch the purchase. The offer type and the
     * purchase point may be null.
     */
    class CreateOrderAndStartPurchase(
        val storeItemModelId: String,
        val productId: String,
        val subscriptionOfferType: SubscriptionOfferType?,
        val purchasePoint: String?,
    ) : InAppPurchaseEvent() {
        /**
         * Two events are equal when all four properties are equal; nullable ones compare equal
         * when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateOrderAndStartPurchase) return false

            if (storeItemModelId != other.storeItemModelId) return false
            if (productId != other.productId) return false
            if (subscriptionOfferType != other.subscriptionOfferType) return false
            if (purchasePoint != other.purchasePoint) return false

            return true
        }

        /**
         * Each field is folded in with 31 * result, and a null field adds 0.
         */
        override fun hashCode(): Int {
            var result = storeItemModelId.hashCode()
            result = 31 * result + productId.hashCode()
            result = 31 * result + (subscriptionOfferType?.hashCode() ?: 0)
            result = 31 * result + (purchasePoint?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CreateOrderAndStartPurchase(storeItemModelId=$storeItemModelId, productId=$productId, subscriptionOfferType=$subscriptionOfferType, purchasePoint=$purchasePoint)"
        }
    }

    /**
     * A single instance, so every dismissal is the same object and compares equal by identity.
     */
    object Dismissed : InAppPurchaseEvent()

    /**
     * Reports the end of a purchase: whether VIP was gained, and which welcome slides to show, if
     * any.
     */
    class PurchaseEnded(
        val becomeVip: Boolean,
        val welcomeSlides: WelcomeOfferType?,
    ) : InAppPurchaseEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseEnded) return false

            if (becomeVip != other.becomeVip) return false
            if (welcomeSlides !== other.welcomeSlides) return false

            return true
        }

        /**
         * Example: becomeVip = true and welcomeSlides = null give 31 * 1 + 0 = 31.
         */
        override fun hashCode(): Int {
            var result = if (becomeVip) 1 else 0
            result = 31 * result + (welcomeSlides?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PurchaseEnded(becomeVip=$becomeVip, welcomeSlides=$welcomeSlides)"
        }
    }
}
