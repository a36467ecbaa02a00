/*
 * Decides whether a skin stored under filesDir/skins can be used and builds SkinAssets for it;
 * isKnown checks the skin's directory, then asks SkinFileResolver for each required single asset
 * and each required numbered asset set.
 */
package app.skin2

import android.content.Context
import common.util.FormatUtils
import java.io.File
import lookup.ItemProvider
import lookup.ResourceLookup
import lookup.SkinAsset

class SkinAvailabilityChecker(
    private val context: Context
) : ResourceLookup {
    public override fun isKnown(id: String): Boolean {
        // Without the directory no assets are looked up and the result stays false.
        val exists: Boolean = File(File(context.filesDir, "skins"), id).exists()
        var skinFileIsAvailable: Boolean = false
        if (exists) {
            // The && chain stops at the first missing asset; single assets need a non-empty path
            // from resolveString, numbered ones need at least one existing file.
            val resolver: SkinFileResolver = SkinFileResolver(context)
            // A skin is usable only when every required asset is present.
            if (FormatUtils.isNotEmpty(resolver.resolveString(id, SkinAsset.CONTROL_PANEL_BG))
                && FormatUtils.isNotEmpty(resolver.resolveString(id, SkinAsset.TIMER_BG))
                && FormatUtils.isNotEmpty(resolver.resolveString(id, SkinAsset.COIN_SLOT))
                && FormatUtils.isNotEmpty(resolver.resolveString(id, SkinAsset.QUEUE))
                && FormatUtils.isNotEmpty(resolver.resolveString(id, SkinAsset.PLAY_DISABLED))
                && FormatUtils.isNotEmpty(resolver.resolveString(id, SkinAsset.BUY_COINS_DISABLED))
                && hasSkinFiles(resolver, id, SkinAsset.PLAY_TAP)
                && hasSkinFiles(resolver, id, SkinAsset.MOVE_LEFT_TAP)
                && hasSkinFiles(resolver, id, SkinAsset.MOVE_RIGHT_TAP)
                && hasSkinFiles(resolver, id, SkinAsset.MOVE_UP_TAP)
                && hasSkinFiles(resolver, id, SkinAsset.MOVE_DOWN_TAP)
                && hasSkinFiles(resolver, id, SkinAsset.BUY_COINS_TAP)
                && hasSkinFiles(resolver, id, SkinAsset.SWITCH_CAMERA_TAP)
            ) {
                skinFileIsAvailable = true
            }
        }
        return skinFileIsAvailable
    }

    /**
     * Builds the assets without calling isKnown, so lookups on a missing skin resolve to nulls and
     * empty lists.
     */
    public override fun findResource(
        duration: Long,
        id: String
    ): SkinAssets = SkinAssets(id, duration, SkinFileResolver(context))

    companion object {
        // Here key is the skin directory name and id the asset; true only when at least one
        // numbered file was found.
        fun hasSkinFiles(
            resolver: SkinFileResolver,
            key: String,
            id: SkinAsset
        ): Boolean {
            val items: List<String>? = resolver.resolveStrings(key, id)
            return !(items == null || items.isEmpty())
        }
    }
}
