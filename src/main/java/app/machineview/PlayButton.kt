package app.machineview

import app.sequence.SequenceValue
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

/**
 * Play button with no type override, so it uses the SequenceValue default.
 */
internal class PlayButton(private val provider: ItemProvider) : SequenceValue(), ItemProvider by provider {
    override val items: List<String> =
        getTags(LookupKey.PLAY_TAP)
    /**
     * A separate copy of items, so that children stays a list distinct from items.
     */
    override val children: List<String> = items.toList()
    override val value: Any = getLabel(LookupKey.PLAY_DISABLED)
    override val duration: Long = provider.getDuration()
}
