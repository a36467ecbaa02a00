package app.subscription.offer;

/**
 * Fragment-component interface: injectSubscriptionOfferCallbacks() injects the fragment that casts its component to it.
 */
public interface SubscriptionOfferCallbacks {
    void injectSubscriptionOfferCallbacks();
}
