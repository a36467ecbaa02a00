/*
 * Names the three forms the email screen can take, parcelable so they can travel in a Bundle.
 */
package com.synorio.norbevex.ui.loginregistration.email

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AuthWithEmailScreenType : Parcelable {
    SIGN_IN, SIGN_UP, RESET_PASSWORD
}
