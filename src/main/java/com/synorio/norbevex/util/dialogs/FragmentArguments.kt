/*
 * Supplies a fragment's arguments bundle when invoked, and throws IllegalStateException if the
 * fragment has no arguments set.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArguments(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
