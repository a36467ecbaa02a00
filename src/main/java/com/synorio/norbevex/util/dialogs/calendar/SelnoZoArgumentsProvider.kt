/*
 * Returns the fragment's arguments on each call, throwing IllegalStateException that names the
 * fragment when they are null.
 */
package com.synorio.norbevex.util.dialogs.calendar

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class SelnoZoArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        checkNotNull(arguments) { "Fragment ${fragment} has null arguments" }
        return arguments
    }
}
