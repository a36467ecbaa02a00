package com.synorio.norbevex.feature.machine.api

/**
 * Camera indices are zero-based, with the right camera first.
 */
const val CAMERA_RIGHT: Int = 0
const val CAMERA_LEFT : Int = 1
