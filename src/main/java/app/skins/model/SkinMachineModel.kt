/*
 * A skin's id, update timestamp, optional timer text colour and preview flag.
 */
package app.skins.model

import com.synorio.norbevex.skins_makeover_api.model.TextColor

data class SkinMachineModel(
    val id: String,
    val updatedAt: Long,
    val timerColor: TextColor?,
    val previewMode: Boolean
)
