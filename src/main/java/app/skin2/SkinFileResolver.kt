/*
 * Maps a skin name and SkinAsset to paths of files under filesDir/skins/<name>, returning only
 * files that exist.
 */
package app.skin2

import android.content.Context
import java.io.File
import java.io.IOException
import lookup.SkinAsset
import lookup.StringProvider

class SkinFileResolver(
    private val context: Context
) : StringProvider {
    public override fun resolveString(
        key: String,
        id: SkinAsset
    ): String? = findSkinFile(key, id, null)

    public override fun resolveStrings(
        key: String,
        id: SkinAsset
    ): List<String> {
        // Assets with a null count have no numbered files and yield an empty list.
        val count: Int? = id.count
        if (count != null) {
            val dest: ArrayList<String> = ArrayList()
            // With count 3 it probes indices 0, 1 and 2 and skips missing files, so the list may
            // be shorter but keeps index order.
            for (index in 0 until count) {
                val s: String? = this.findSkinFile(key, id, index)
                if (s != null) {
                    dest.add(s)
                }
            }
            return dest
        }
        return emptyList<String>()
    }

    /**
     * Returns the path only if the file exists, else null.
     */
    fun findSkinFile(
        key: String,
        id: SkinAsset,
        index: Int?
    ): String? {
        return try {
            val file = File(File(File(context.filesDir, "skins"), key), buildFileName(id, index))
            if (!file.exists()) {
                null
            } else {
                file.path
            }
        } catch (ignored: IOException) {
            null
        }
    }

    companion object {
        fun buildFileName(
            id: SkinAsset,
            index: Int?
        ): String {
            val indexPart: String
            if (index == null) {
                indexPart = ""
            } else {
                val numbered: String? = "_$index"
                if (numbered == null) {
                    indexPart = ""
                } else {
                    indexPart = numbered
                }
            }
            // With a prefix p and suffix s, index null gives p followed by s and index 2 gives p_2
            // followed by s.
            return "${id.prefix}${indexPart}${id.suffix}"
        }
    }
}
