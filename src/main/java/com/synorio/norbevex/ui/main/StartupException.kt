/*
 * Two singleton throwables that mark startup failures, one for a timeout and one for
 * configuration.
 */
package com.synorio.norbevex.ui.main

sealed class StartupException : Throwable() {
    object TimeoutException : StartupException()
    object ConfigException : StartupException()
}
