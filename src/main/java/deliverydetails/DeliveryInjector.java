/*
 * Hook that BaseDeliveryFragment casts its component to and calls on first attach.
 */
package deliverydetails;

public interface DeliveryInjector {
    void inject();
}
