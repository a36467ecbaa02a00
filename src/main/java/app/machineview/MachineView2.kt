/*
 * Fills each SequenceNode slot of the machine view from the skin through the wrapped ItemProvider.
 * Image slots become getTitle or getLabel lookups, and button slots become button objects that
 * share that same provider. Each call repeats its lookup or builds a new button, so nothing is
 * cached between calls.
 */
package app.machineview

import app.sequence.SequenceCursor
import app.sequence.SequenceNode
import app.sequence.SequenceValue
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

internal class MachineView2(private val provider: ItemProvider) : SequenceNode, ItemProvider by provider {
    override fun getSource(): Any? = getLabel(LookupKey.CONTROL_PANEL_BG)
    override fun getKey(): Any? = getTitle(LookupKey.CONTROL_PANEL_BG_LOTTIE)
    override fun getData(): Any? = getTitle(LookupKey.CONTROL_PANEL_TOP)
    override fun getPayload(): Any? = getTitle(LookupKey.MACHINE_TOP)
    override fun getValue(): Any? = getTitle(LookupKey.MACHINE_LEFT)
    override fun getResult(): Any? = getTitle(LookupKey.MACHINE_LEFT_FULL_HEIGHT)
    override fun getContent(): Any? = getTitle(LookupKey.MACHINE_RIGHT)
    override fun getMeta(): Any? = getTitle(LookupKey.MACHINE_RIGHT_FULL_HEIGHT)
    /**
     * The LookupKey argument makes this a call to the provider's getLabel overload, not a
     * recursive call to this no-argument override.
     */
    override fun getLabel(): Any? = getLabel(LookupKey.TIMER_BG)
    override fun getExtra(): Any? = getLabel(LookupKey.COIN_SLOT)
    override fun peekValue(): Any? = getTitle(LookupKey.PRIZE_INFO_FRAME)

    override fun getKey1(): Any? = getTitle(LookupKey.LAST_WIN_VIDEO_FRAME)
    override fun getCursor(): SequenceCursor = MoveAndPlayButton(provider)

    override fun getNext(): SequenceValue = BuyCoinsButton(provider)

    override fun getTail(): SequenceValue = SwitchCameraButton(provider)

    override fun getHead(): SequenceValue = PlayButton(provider)
    override fun getSibling(): SequenceValue = PlayOnButton(provider)

}
