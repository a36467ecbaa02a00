/*
 * Keeps downloaded-skin records as strings in one list preference and parses them back into
 * SkinItem on lookup. Every write reads the whole list, edits a copy and saves it back.
 */
package app.prefs3

import android.content.SharedPreferences
import app.prefs.SkinStore
import app.prefs.SkinStore.SkinItem
import com.synorio.norbevex.core_prefs_impl.base.ListPrefs

class DownloadedSkinsPrefs(prefs: SharedPreferences) : SkinStore {

    private val downloadedSkins = ListPrefs<String>(prefs, KEY_DOWNLOADED_SKINS)

    // Entries are stored as "<skinId>_<timestamp>_<isAdded>"
    override fun getSkin(skinId: String): SkinItem? {
        val skinString = downloadedSkins.getItems().find { idOf(it) == skinId } ?: return null
        // idOf keeps underscores inside an id, but this split does not. An entry like x_y_5_true
        // gives four parts, so it yields an item with an empty id, 0 and false rather than null.
        val skinStringArray = skinString.split("_")

        return if (skinStringArray.size != 3) {
            SkinItem(id = "", timestamp = 0L, isAdded = false)
        } else {
            SkinItem(
                id = skinStringArray[0],
                timestamp = skinStringArray[1].toLongOrNull() ?: 0,
                isAdded = skinStringArray[2].toBoolean()
            )
        }
    }

    override fun upsert(skinId: String, timestamp: Long, isAdded: Boolean) {
        val newSkinState = "${skinId}_${timestamp}_$isAdded"
        val skinsList = downloadedSkins.getItems().toMutableList()

        // Dropping any entry for the id before appending keeps one entry per id, and that entry
        // moves to the end of the list.
        skinsList.removeIf { idOf(it) == skinId }
        skinsList.add(newSkinState)

        downloadedSkins.saveItems(skinsList)
    }

    override fun remove(skinId: String) {
        val skinsList = downloadedSkins.getItems().toMutableList()
        skinsList.removeIf { idOf(it) == skinId }
        downloadedSkins.saveItems(skinsList)
    }

    private fun idOf(entry: String): String =
        entry.substringBeforeLast("_").substringBeforeLast("_")

    companion object {
        private const val KEY_DOWNLOADED_SKINS = "DOWNLOADED_SKINS"
    }

}
