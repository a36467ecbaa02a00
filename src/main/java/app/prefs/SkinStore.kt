package app.prefs

/** The machine skins downloaded to the device (implemented by app.prefs3.DownloadedSkinsPrefs). */
interface SkinStore {
    fun getSkin(skinId: String): SkinItem?
    fun upsert(skinId: String, timestamp: Long, isAdded: Boolean)
    fun remove(skinId: String)

    data class SkinItem(val id: String, val timestamp: Long, val isAdded: Boolean)
}
