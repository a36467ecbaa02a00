/*
 * When the received skin list is empty, turns sound off through the repository's app prefs;
 * otherwise it does nothing.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SkinApiModel

class CheckSkinsFeatureRef(
    private val receiver : SkinRepository
) : Function1<List<SkinApiModel>,Unit>
{
    override fun invoke(
        skins : List<SkinApiModel>
    ) : Unit = when
    {
        skins.isEmpty() -> receiver.appPrefs.setSoundEnabled(enabled = false)
        else -> Unit
    }
}
