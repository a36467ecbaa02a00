package app.machineview

import app.sequence.SequenceCursor
import app.sequence.SequenceNode
import app.sequence.SequenceValue
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

/**
 * Provider-backed control panel; each property is resolved once, at construction, from its own
 * LookupKey.
 */
internal class MachineView2(private val provider: ItemProvider) : SequenceNode, ItemProvider by provider {
    /**
     * Background uses a label lookup, while its Lottie variant below uses a title lookup.
     */
    override val source: Any = getLabel(LookupKey.CONTROL_PANEL_BG)
    override val key: Any = getTitle(LookupKey.CONTROL_PANEL_BG_LOTTIE)
    override val data: Any = getTitle(LookupKey.CONTROL_PANEL_TOP)
    override val payload: Any = getTitle(LookupKey.MACHINE_TOP)
    override val value: Any = getTitle(LookupKey.MACHINE_LEFT)
    override val result: Any = getTitle(LookupKey.MACHINE_LEFT_FULL_HEIGHT)
    override val content: Any = getTitle(LookupKey.MACHINE_RIGHT)
    override val meta: Any = getTitle(LookupKey.MACHINE_RIGHT_FULL_HEIGHT)
    override val label: Any = getLabel(LookupKey.TIMER_BG)
    override val extra: Any = getLabel(LookupKey.COIN_SLOT)
    override val peekValue: Any = getTitle(LookupKey.PRIZE_INFO_FRAME)

    override val key1: Any = getTitle(LookupKey.LAST_WIN_VIDEO_FRAME)
    /**
     * Each child gets the same provider, so every button resolves against one asset source.
     */
    override val cursor: SequenceCursor = MoveAndPlayButton(provider)

    override val next: SequenceValue = BuyCoinsButton(provider)

    override val tail: SequenceValue = SwitchCameraButton(provider)

    /**
     * head and sibling mirror the same slots in MachineViewDrawables, where they hold the play and
     * move icons.
     */
    override val head: SequenceValue = PlayButton(provider)
    override val sibling: SequenceValue = PlayOnButton(provider)

}
