package skins

import com.synorio.norbevex.skins_makeover_api.model.SkinApiModel
import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel
import io.reactivex.Completable
import io.reactivex.Single
import flow.MutableStateFlow
import flow.MutableUiStateFlow
import io.reactivex.rxjava3.core.Single as SingleResult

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
    fun getSkinById(skinId: String): SkinApiModel?

    fun selectSkin(skinId: String)

    /**
     * Retrievie skin state
     *
     * @param skinId id of skin to retrievie
     * @return state of skin to retrievie
     */
    fun observeSkinState(skinId: String, isSelected: Boolean): Completable

    /**
     * Retrievie all skins
     *
     * @return data of skins flow retrievie
     */
    fun observeSkins(): SingleResult<List<SkinApiModel>>

    /**
     * Retrievie premium status
     *
     * @return `true` if premium or `false`
     */
    fun isPremium(): Boolean

    /**
     * Saves user skin choice
     */
    fun saveSkinChoice(skinId: String, skinName: String)

    /**
     * Removes user skin choice
     */
    fun removeSkin(skinId: String)

    /**
     * Shows skin dialog
     */
    fun showSkinDialog(skinId: String, usePrice: Boolean? = null, isCryptoWallet: Boolean? = null)

    /**
     * Items sort functionality
     */
    fun getSkinSort(): Single<List<SkinGalleryItemModel>>

    /**
     * Setup loading state
     */
    fun setLoading(loading: Boolean)

    /**
     * Retrievie currency balance
     */
    fun getCurrencyBalance(): MutableUiStateFlow

    /**
     * Retrievie prize info
     */
    fun getPrizeInfo(): MutableStateFlow

    /**
     * Checks whether skins functionality is enabled
     */
    fun isSkinsEnabled(): Boolean
}
