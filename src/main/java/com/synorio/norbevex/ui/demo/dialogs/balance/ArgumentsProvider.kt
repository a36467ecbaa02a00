/*
 * Supplies a fragment's arguments bundle, throwing IllegalStateException when the fragment holds
 * no arguments.
 */
package com.synorio.norbevex.ui.demo.dialogs.balance

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
