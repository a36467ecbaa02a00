/*
 * Answers item lookups for one skin id by asking its StringProvider, and reports the duration
 * given at construction.
 */
package app.skin2

import lookup.ItemProvider
import lookup.SkinAsset
import lookup.StringProvider

class SkinAssets(
    private val id: String,
    private val duration: Long,
    private val provider: StringProvider
) : ItemProvider {
    /**
     * The provider's null passes straight through when nothing is resolved.
     */
    public override fun getTitle(key: SkinAsset): String? = provider.resolveString(id, key)

    public override fun getTags(key: SkinAsset): List<String> {
        // Only these assets are resolved as lists of numbered files.
        return when (key.ordinal) {
            // Matches on ordinal, so reordering or inserting SkinAsset constants changes which
            // keys take this branch; all other keys get an empty list.
            12, 13, 16, 17, 18, 19, 22, 25 -> {
                val strings: List<String>? = provider.resolveStrings(id, key)
                if (strings != null) {
                    strings
                } else {
                    emptyList<String>()
                }
            }
            else -> {
                emptyList<String>()
            }
        }
    }

    public override fun getLabel(key: SkinAsset): String {
        val s: String? = provider.resolveString(id, key)
        // Unlike getTitle, this never returns null and falls back to the empty literal.
        return if (s != null) s else ""
    }

    public override fun getDuration(): Long {
        return duration
    }
}
