/*
 * Carries four on/off flags for allowed login methods, all false by default, and flattens them
 * into a Parcel that AllowedLoginMethodsCreator turns back into an instance.
 */
package com.synorio.norbevex.core_prefs_api.login

import android.os.Parcel
import android.os.Parcelable

data class AllowedLoginMethods(
    val isLoginByGuestAllowed: Boolean = false,
    val isGoogleLoginAllowed: Boolean = false,
    val isFacebookLoginAllowed: Boolean = false,
    val isCredentialLoginAllowed: Boolean = false,
) : Parcelable {
    /**
     * Writes one int per flag (1 for true, 0 for false) in constructor order; the creator reads by
     * position, so reordering these lines would swap flags on restore.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isLoginByGuestAllowed) 1 else 0)
        out.writeInt(if (isGoogleLoginAllowed) 1 else 0)
        out.writeInt(if (isFacebookLoginAllowed) 1 else 0)
        out.writeInt(if (isCredentialLoginAllowed) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AllowedLoginMethods> = AllowedLoginMethodsCreator()
    }
}
