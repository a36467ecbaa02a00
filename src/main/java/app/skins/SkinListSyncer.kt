/*
 * Compares a fetched skin list with stored skins and starts asset downloads for skins that are new
 * or whose assets changed since they were stored. While downloadsPool is running, the whole list
 * is ignored.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SkinApiModel

class SkinListSyncer(
    @JvmField val owner: SkinManager
) : Function1<List<SkinApiModel>?, Unit> {
    override operator fun invoke(items: List<SkinApiModel>?) {
        if (!owner.downloadsPool.running) {
            // A null list throws here, but only when the pool is idle.
            items!!.forEach { item ->
                val storedSkin = owner.skinPrefs.getSkin(item.skinId)
                if (storedSkin == null) {
                    owner.downloadAssets(item)
                } else if (item.assetsUpdatedAt > storedSkin.timestamp) {
                    // A stored timestamp older than assetsUpdatedAt (for example 100 against 200)
                    // removes the stored entry before downloading again; equal or newer timestamps
                    // skip the item.
                    owner.skinPrefs.remove(item.skinId)
                    owner.downloadAssets(item)
                }
            }
        }
    }
}
