/*
 * Two parcelable authentication states, Success and Idle, share one sealed type so they can be
 * passed in a Bundle.
 */
package com.synorio.norbevex.ui.loginregistration.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AuthResult : Parcelable {
    @Parcelize
    object Success : AuthResult()

    @Parcelize
    object Idle : AuthResult()
}
