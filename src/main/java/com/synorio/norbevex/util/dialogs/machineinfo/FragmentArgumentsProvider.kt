/*
 * Lazily returns a fragment's arguments Bundle; calling it while they are null throws
 * IllegalStateException.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
