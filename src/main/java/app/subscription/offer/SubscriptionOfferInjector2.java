package app.subscription.offer;

/**
 * Fragment-component interface: injectSubscriptionOfferDetails() injects the fragment that casts its component to it.
 */
public interface SubscriptionOfferInjector2 {
    void injectSubscriptionOfferDetails();
}
