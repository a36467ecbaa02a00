/*
 * Records which social sign-in, Facebook or Google, produced a result and whether it succeeded, as
 * a Parcelable value that can travel between components.
 */
package com.synorio.norbevex.ui.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SocialAuthType(open val successful: Boolean) : Parcelable {

    @Parcelize
    data class FacebookAuth(override val successful: Boolean) : SocialAuthType(successful)

    @Parcelize
    data class GoogleAuth(override val successful: Boolean) : SocialAuthType(successful)
}
