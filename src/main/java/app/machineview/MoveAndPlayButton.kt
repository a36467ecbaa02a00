package app.machineview

import app.sequence.SequenceCursor
import app.sequence.SequenceType
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

/**
 * A single cursor that holds the tap tags for four move directions and for play.
 */
internal class MoveAndPlayButton(private val provider: ItemProvider) : SequenceCursor(), ItemProvider by provider {
    override val columns: List<String> = getTags(LookupKey.MOVE_LEFT_TAP)
    override val footers: List<String> = getTags(LookupKey.MOVE_RIGHT_TAP)
    override val extras: List<String> = getTags(LookupKey.MOVE_UP_TAP)
    override val rows: List<String> = getTags(LookupKey.MOVE_DOWN_TAP)
    /**
     * Headers reuse the PLAY_TAP tags, the same key PlayButton uses for its items.
     */
    override val headers: List<String> = getTags(LookupKey.PLAY_TAP)
    override val type: SequenceType = SequenceType.LOTTIE
    override val raw: Any = getTitle(LookupKey.PLAY_LOTTIE)
    /**
     * Summary holds the queue label, which is shown alongside the play control.
     */
    override val summary: Any = getLabel(LookupKey.QUEUE)
    override val value: Any = getLabel(LookupKey.PLAY_DISABLED)
    override val duration: Long = provider.getDuration()
}
