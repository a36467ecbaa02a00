package com.synorio.norbevex.core_common_ui

/**
 * Where a view is in the window, with its measured size.
 */
data class ViewLocation(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
