/*
 * Profile view that only inflates its free-shipping offer layout, attaches it as its own child and
 * keeps the typed binding privately.
 */
package com.synorio.norbevex.profile.impl.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import profilebinding.LayoutFreeShippingOfferBinding

class FreeShippingOfferProfileView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val binding: LayoutFreeShippingOfferBinding =
        LayoutFreeShippingOfferBinding.inflate(LayoutInflater.from(context), this, true)
}
