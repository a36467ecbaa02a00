/*
 * Returns the same constant label on every call, with no lookup.
 */
package com.synorio.norbevex.ui.store

object UnknownSourceProvider : () -> String {
    override fun invoke(): String {
        return "UNKNOWN SOURCE"
    }
}
