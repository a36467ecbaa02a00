package com.synorio.norbevex.feature.machine.api

/**
 * Enum representing different camera positions
 */
enum class CameraPosition {
    /**
     * Front camera
     */
    FRONT,

    /**
     * Right-side camera
     */
    RIGHT,

    /**
     * Left-side camera
     */
    LEFT,
}
