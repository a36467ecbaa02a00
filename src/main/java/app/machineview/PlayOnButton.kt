/*
 * Play-on button that uses the same disabled image and provider duration as the plain play button.
 */
package app.machineview

import app.sequence.SequenceValue
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

internal class PlayOnButton(private val provider: ItemProvider) : SequenceValue(), ItemProvider by provider {
    override fun getItems(): List<String> =
        getTags(LookupKey.PLAY_ON_TAP)
            .ifEmpty {
                getTags(LookupKey.PLAY_TAP)
            }
    override fun getChildren(): List<String> = getItems().toList()
    override fun getValue(): Any = getLabel(LookupKey.PLAY_DISABLED)
    override fun getDuration(): Long = provider.getDuration()
}
