/*
 * Translates the gesture detector's pointer type into the touch interaction's pointer type: the
 * four known kinds map one to one, and anything else becomes UNKNOWN.
 */
package com.cyvazo.sdk.interaction

import com.cyvazo.sdk.interactions.gesture.GestureDetector
import com.cyvazo.sdk.interactions.model.Interaction

internal fun GestureDetector.Callback.PointerType.toPointerType() = when (this) {
    GestureDetector.Callback.PointerType.FINGER -> Interaction.Touch.Pointer.Type.FINGER
    GestureDetector.Callback.PointerType.STYLUS -> Interaction.Touch.Pointer.Type.STYLUS
    GestureDetector.Callback.PointerType.MOUSE -> Interaction.Touch.Pointer.Type.MOUSE
    GestureDetector.Callback.PointerType.ERASER -> Interaction.Touch.Pointer.Type.ERASER
    else -> Interaction.Touch.Pointer.Type.UNKNOWN
}
