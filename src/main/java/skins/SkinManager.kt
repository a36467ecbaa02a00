package skins

import io.reactivex.Completable
import com.synorio.norbevex.skins_makeover_api.model.SkinApiModel
import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel
import io.reactivex.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Manager for interactions with skins
 */
interface SkinManager : ModelSource {
    /**
     * Retrievie skin by id
     *
     * @param skinId id of skin to retrievie
     * @return flow of skin to retrievie
     */
    fun observeSkinById(skinId: String): Completable

    /**
     * Returns null when no skin with this id is known, unlike the observing variant.
     */
    fun getSkinById(skinId: String?): SkinApiModel?

    fun selectSkin(skinId: String)

    /**
     * Retrievie skin state
     *
     * @param skinId id of skin to retrievie
     * @return state of skin to retrievie
     */
    fun observeSkinState(skinId: String, needsPurchase: Boolean): Completable

    /**
     * Retrievie all skins
     *
     * @return data of skins flow retrievie
     */
    fun observeSkins(): Single<List<SkinApiModel>>

    /**
     * Retrievie premium status
     *
     * @return `true` if premium or `false`
     */
    fun isPremium(): Boolean

    /**
     * Saves user skin choice
     */
    fun saveSkinChoice(userId: String, skinId: String?)

    /**
     * Removes user skin choice
     */
    fun removeSkin(skinId: String?)

    /**
     * Shows skin dialog
     */
    fun showSkinDialog(skinId: String?, isPremium: Boolean? = null, isBuy: Boolean? = null)

    /**
     * Items sort functionality
     */
    fun getSkinSort(): Single<List<SkinGalleryItemModel>>

    /**
     * Setup loading state
     */
    fun setItemsEnabled(enabled: Boolean)

    /**
     * Retrievie currency balance
     */
    fun getCurrencyBalance(): StateFlow<List<SkinGalleryItemModel>>

    /**
     * Retrievie prize info
     */
    val prizeInfo: MutableStateFlow<Float>

    /**
     * Checks whether skins functionality is enabled
     */
    fun isSkinsEnabled(): Boolean
}
