/*
 * A () -> Unit implementation whose invoke does nothing and returns immediately.
 */
package com.synorio.norbevex.profile.impl.views

class ProfileViewUnitCallbackNinth : () -> Unit {
    override fun invoke() {
    }
}
