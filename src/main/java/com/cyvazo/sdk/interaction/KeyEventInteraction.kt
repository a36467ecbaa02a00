/*
 * Turns released hardware keys into phone-button interactions for the listener. Only back, volume
 * up and volume down produce a report. Any action other than ACTION_UP returns before an id or
 * timestamp is taken, and any other key returns from inside the when without reporting.
 */
package com.cyvazo.sdk.interaction

import android.view.KeyEvent
import android.view.View
import com.cyvazo.sdk.interactions.Interactions
import com.cyvazo.sdk.interactions.model.Interaction

internal class KeyEventInteraction(listener: Interactions.InteractionCallback) :
    BaseInteractionHandler(listener) {

    override fun onKeyEvent(rootView: View, event: KeyEvent) {
        // We are interested in "click event" only, which is reported
        // when the user releases the button
        if (event.action != KeyEvent.ACTION_UP) return

        val interactionId = InteractionAction.nextId()
        val timestamp = System.currentTimeMillis()

        // Each supported key builds the same PhoneButton, and only the name differs; a new key
        // needs its own branch here.
        val interaction = when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> Interaction.PhoneButton(
                id = interactionId,
                timestamp = timestamp,
                name = Interaction.PhoneButton.Name.BACK
            )

            KeyEvent.KEYCODE_VOLUME_UP -> Interaction.PhoneButton(
                id = interactionId,
                timestamp = timestamp,
                name = Interaction.PhoneButton.Name.VOLUME_UP
            )

            KeyEvent.KEYCODE_VOLUME_DOWN -> Interaction.PhoneButton(
                id = interactionId,
                timestamp = timestamp,
                name = Interaction.PhoneButton.Name.VOLUME_DOWN
            )

            else -> return // not supported, ignore interaction
        }

        // Only reached for a supported key, so every report carries one of the three names.
        listener.onInteraction(interaction)
    }
}
