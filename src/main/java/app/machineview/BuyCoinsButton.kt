/*
 * Exposes the buy-coins control as a Lottie SequenceValue. Each getter answers with a lookup on
 * the wrapped ItemProvider, and the provider's own methods are re-exposed by delegation.
 */
package app.machineview

import app.sequence.SequenceType
import app.sequence.SequenceValue
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

internal class BuyCoinsButton(private val provider: ItemProvider) : SequenceValue(), ItemProvider by provider {
    override fun getItems(): List<String> =
        getTags(LookupKey.BUY_COINS_TAP)
    /**
     * Runs the BUY_COINS_TAP lookup again on each call and returns a copy made with toList.
     */
    override fun getChildren(): List<String> = getItems().toList()

    override val type: SequenceType = SequenceType.LOTTIE
    override fun getRaw(): Any? = getTitle(LookupKey.BUY_COINS_LOTTIE)
    override fun getValue(): Any = getLabel(LookupKey.BUY_COINS_DISABLED)
    override fun getDuration(): Long = provider.getDuration()
}
