package subscription.info.ui;

/**
 * Fragment-component interface: injectSubscriptionInfo() injects the fragment that casts its component to it.
 */
public interface SubscriptionInfoInjector {
    void injectSubscriptionInfo();
}
