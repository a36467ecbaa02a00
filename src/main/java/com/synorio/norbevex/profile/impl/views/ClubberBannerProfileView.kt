/*
 * Banner view that inflates its layout once in init and sets the banner text to the localized
 * string for a fixed key. The binding is not kept afterward.
 */
package com.synorio.norbevex.profile.impl.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.play.core.assetpacks.a1_2
import profilebinding.LayoutClubberProfileBannerBinding

class ClubberBannerProfileView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    init {
        val binding = LayoutClubberProfileBannerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.clubberBannerText.text = a1_2.localizedString("new_profile_shipping_free")
    }
}
