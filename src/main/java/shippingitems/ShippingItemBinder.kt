package shippingitems

import android.view.LayoutInflater

/**
 * Holds the inflater that creates every row view of the shipping list.
 */
class ShippingItemBinder(val inflater: LayoutInflater)
