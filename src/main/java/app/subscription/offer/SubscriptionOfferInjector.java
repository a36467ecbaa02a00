package app.subscription.offer;

/**
 * Fragment-component interface: injectSubscriptionOffer() injects the fragment that casts its component to it.
 */
public interface SubscriptionOfferInjector {
    void injectSubscriptionOffer();
}
