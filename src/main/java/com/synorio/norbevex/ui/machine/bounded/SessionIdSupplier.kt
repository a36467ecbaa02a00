/*
 * A callback that ignores its Long argument and returns the session id given at construction.
 */
package com.synorio.norbevex.ui.machine.bounded

internal class SessionIdSupplier(
    private val sessionId: String
) : (Long) -> String {
    override fun invoke(value: Long): String = sessionId
}
