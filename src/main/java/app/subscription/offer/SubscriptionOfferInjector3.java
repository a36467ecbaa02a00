package app.subscription.offer;

/**
 * Fragment-component interface: injectSubscriptionOfferSummary() injects the fragment that casts its component to it.
 */
public interface SubscriptionOfferInjector3 {
    void injectSubscriptionOfferSummary();
}
