/*
 * Plain play button whose items are the PLAY_TAP tags and whose disabled image is the
 * PLAY_DISABLED label, both read from the wrapped provider.
 */
package app.machineview

import app.sequence.SequenceValue
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

internal class PlayButton(private val provider: ItemProvider) : SequenceValue(), ItemProvider by provider {
    override fun getItems(): List<String> =
        getTags(LookupKey.PLAY_TAP)
    override fun getChildren(): List<String> = getItems().toList()
    override fun getValue(): Any = getLabel(LookupKey.PLAY_DISABLED)
    override fun getDuration(): Long = provider.getDuration()
}
