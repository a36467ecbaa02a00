package purchase;

/**
 * Fragment-component interface: injectPurchase() injects the fragment that casts its component to it.
 */
public interface PurchaseInjector {
    void injectPurchase();
}
