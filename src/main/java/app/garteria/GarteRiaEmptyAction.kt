/*
 * Shared no-op callback, usable wherever a () -> Unit is required.
 */
package app.garteria

internal val GarteRiaEmptyAction: () -> Unit = {}
