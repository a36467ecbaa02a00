package subscription.info.ui;

/**
 * Fragment-component interface: injectSubscriptionInfoDetails() injects the fragment that casts its component to it.
 */
public interface SubscriptionInfoInjector2 {
    void injectSubscriptionInfoDetails();
}
