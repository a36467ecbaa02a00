/*
 * Implements (Int) -> Unit, so it can be passed as an Int callback; invoke ignores the value.
 */
package com.synorio.norbevex.profile.impl.views

class ProfileViewIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
