package deliverydetails;

/**
 * Fragment-component interface: injectDeliveryDetails() injects the fragment that casts its component to it.
 */
public interface DeliveryDetailsInjector {
    void injectDeliveryDetails();
}
