/*
 * Returns the repository's skins list as read at call time, ignoring its Int argument.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SkinApiModel

class SkinsCountMapper(private val repository: SkinsMakeoverRepositoryImpl) : (Int) -> List<SkinApiModel> {
    override fun invoke(it: Int): List<SkinApiModel> {
        return repository.skins
    }
}
