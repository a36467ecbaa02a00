/*
 * Component contract ShippingBaseFragment casts to, receiving the attaching ShippingFragment for
 * injection.
 */
package app.shipping.callbacks;

import com.synorio.norbevex.ui.shipping.ShippingFragment;

public interface ShippingInjector {
    void injectShipping(ShippingFragment shippingFragment);
}
