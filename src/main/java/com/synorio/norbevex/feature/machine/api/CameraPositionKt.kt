@file:JvmName("CameraPositionKt")

package com.synorio.norbevex.feature.machine.api

/**
 * Get camera enum depending on front camera and side camera positions
 */
fun getCameraPosition(isFront: Boolean, isRight: Boolean): CameraPosition {
    // Front takes priority, so isRight is ignored whenever isFront is true.
    return if (isFront) CameraPosition.FRONT else if (isRight) CameraPosition.RIGHT else CameraPosition.LEFT
}
