/*
 * Declares a source of skin models that can be added, removed, updated by id and observed as a
 * flow.
 */
package skins

import app.skins.model.SkinMachineModel
import kotlinx.coroutines.flow.Flow

interface ModelSource {

    fun addItem(skin: SkinMachineModel?)

    fun removeItem(skin: SkinMachineModel?)

    fun getItems(): Flow<SkinMachineModel>

    fun updateItem(id: String, skin: SkinMachineModel?)
}
