/*
 * Builds the move-and-play cursor from the skin: four direction tag lists, the play tags, a Lottie
 * source, a queue summary and a disabled image. Each one is fetched from the wrapped ItemProvider
 * on every call.
 */
package app.machineview

import app.sequence.SequenceCursor
import app.sequence.SequenceType
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

internal class MoveAndPlayButton(private val provider: ItemProvider) : SequenceCursor(), ItemProvider by provider {
    override fun getColumns(): List<String> = getTags(LookupKey.MOVE_LEFT_TAP)
    override fun getFooters(): List<String> = getTags(LookupKey.MOVE_RIGHT_TAP)
    override fun getExtras(): List<String> = getTags(LookupKey.MOVE_UP_TAP)
    override fun getRows(): List<String> = getTags(LookupKey.MOVE_DOWN_TAP)
    override fun getHeaders(): List<String> = getTags(LookupKey.PLAY_TAP)
    override val type: SequenceType = SequenceType.LOTTIE
    override fun getRaw(): Any? = getTitle(LookupKey.PLAY_LOTTIE)
    override fun getSummary(): Any = getLabel(LookupKey.QUEUE)
    override fun getValue(): Any = getLabel(LookupKey.PLAY_DISABLED)
    /**
     * The duration is passed through unchanged from the provider.
     */
    override fun getDuration(): Long = provider.getDuration()
}
