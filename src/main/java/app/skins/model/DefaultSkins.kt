/*
 * Fallback skin with a fixed id, zero update time, no timer colour and preview off.
 */
package app.skins.model

object DefaultSkins {
    val DEFAULT_SKIN = SkinMachineModel("DEFAULT_SKIN_ID", 0, null, false)
}
