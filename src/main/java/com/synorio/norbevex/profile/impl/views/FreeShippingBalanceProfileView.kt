/*
 * Profile view whose only work is to inflate its free-shipping balance layout and attach it as its
 * own child.
 */
package com.synorio.norbevex.profile.impl.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import profilebinding.LayoutFreeShippingBalanceBinding

class FreeShippingBalanceProfileView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val binding = LayoutFreeShippingBalanceBinding.inflate(LayoutInflater.from(context), this, true)
}
