package app.machineview

import app.sequence.SequenceValue
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

internal class PlayOnButton(private val provider: ItemProvider) : SequenceValue(), ItemProvider by provider {
    /**
     * Falls back to the plain play tags when no play-on tags are configured.
     */
    override val items: List<String> =
        getTags(LookupKey.PLAY_ON_TAP)
            .ifEmpty {
                getTags(LookupKey.PLAY_TAP)
            }
    /**
     * The copy is taken after the fallback, so children matches whichever list was chosen.
     */
    override val children: List<String> = items.toList()
    override val value: Any = getLabel(LookupKey.PLAY_DISABLED)
    override val duration: Long = provider.getDuration()
}
