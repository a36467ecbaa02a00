package app.machineview

import app.sequence.SequenceValue
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

/**
 * Camera switch button; it sets no disabled value, unlike the other buttons.
 */
class SwitchCameraButton(private val provider: ItemProvider) : SequenceValue(), ItemProvider by provider {

    override val items: List<String> =
        getTags(LookupKey.SWITCH_CAMERA_TAP)
    override val children: List<String> = items.toList()
    override val duration: Long = provider.getDuration()
}
