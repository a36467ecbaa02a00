/*
 * Switch-camera button that carries only the SWITCH_CAMERA_TAP tags and the provider's duration.
 * All other SequenceValue members stay as inherited.
 */
package app.machineview

import app.sequence.SequenceValue
import lookup.ItemProvider
import lookup.SkinAsset as LookupKey

class SwitchCameraButton(private val provider: ItemProvider) : SequenceValue(), ItemProvider by provider {

    override fun getItems(): List<String> =
        getTags(LookupKey.SWITCH_CAMERA_TAP)
    override fun getChildren(): List<String> = getItems().toList()
    override fun getDuration(): Long = provider.getDuration()
}
