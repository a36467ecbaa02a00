/*
 * Keeps the skin list from the skins API and the gallery list shown to the UI, and passes the
 * chosen skin on to skinChooser. observeSkins is the main path: it fetches the skins, extracts the
 * items, stores them in skins, syncs them, rebuilds the gallery and then reports the active skin.
 * The init block runs it again whenever the user XP level changes. Select, skin-off and buy
 * requests go through callApiCompletable, and on success they mark the skin active and report it.
 * skins and galleryItems are the shared state that lookups, selection and the newly-added flag
 * read and rewrite.
 */
package app.skins

import io.reactivex.Completable
import android.content.Context
import ixnodor.dialog.TaskRunnable
import app.api.ApiError
import app.api.ApiErrorCode
import app.callbacks3.SettingsProvider
import app.download.DownloadsPool
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SkinStore
import app.prefs.UserStore
import app.skins.api.SkinsApi
import app.skins.model.DefaultSkins
import app.skins.model.SkinMachineModel
import com.synorio.norbevex.download_manager.DownloadInstance
import com.synorio.norbevex.download_manager.DownloadMetadata
import com.synorio.norbevex.skins_makeover_api.model.SkinApiModel
import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel
import io.reactivex.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import skins.ModelSource
import skins.SkinManager
import storeapi.StoreItemProvider
import java.io.File

class SkinRepository(
    context: Context?,
    val appPrefs: AppPrefs,
    val userModelPrefs: UserStore,
    val networkPrefs: PrefsProvider,
    val skinPrefs: SkinStore,
    val downloadsPool: DownloadsPool,
    val skinsMakeoverApi: SkinsApi,
    val skinChooser: ModelSource,
    val storeItemProvider: StoreItemProvider,
    val userLevelPrefs: PrefsRegistry,
    val infoLoader: SettingsProvider,
    ) : SkinManager, ModelSource {
    val skinsSubject = CoroutineScope(Dispatchers.IO)
    val skinsChannel = MutableSharedFlow<Throwable>()

    // BACKEND DATA
    var skins: List<SkinApiModel> = emptyList()

    // UI DATA
    val galleryItems = MutableStateFlow<List<SkinGalleryItemModel>>(emptyList())

    /**
     * prizeInfo below is this same flow object, so a write through either name is seen through
     * both.
     */
    val progressFlow = MutableStateFlow(0f)
    override val prizeInfo: MutableStateFlow<Float> = progressFlow

    override fun isPremium(): Boolean = downloadsPool.running

    init {
        val disposables = CompositeDisposable()
        // Reload on every user level change
        val levelChanges = userLevelPrefs.userXpLevel.flow().distinctUntilChanged()
        // Each distinct level triggers a fresh observeSkins subscription. The empty error handler
        // swallows failures after doOnError has already passed them to handleError.
        val reloads = levelChanges.doOnNext { observeSkins().subscribe({}, {}) }
        disposables.add(reloads.subscribe({}, {}))
    }

    override fun getSkinById(skinId: String?): SkinApiModel? = skins.find { it.skinId == skinId }

    override fun observeSkins(): Single<List<SkinApiModel>> {
        // The first gate returns an empty list without calling the API and without changing skins
        // or the gallery.
        if (!appPrefs.hasPendingSync()) return Single.just(emptyList())
        val userLevel = userLevelPrefs.userXpLevel.value
        // The threshold is one below minViewLevel. For example, with minViewLevel 5 the threshold
        // is 4, so level 3 gets an empty list and level 4 goes on to the request.
        val minLevel = infoLoader.settings.skinsSettings.minViewLevel - 1
        if (userLevel < minLevel) return Single.just(emptyList())
        val source = com.google.android.play.core.assetpacks.a1_2.callApi(
            skinsMakeoverApi,
            networkPrefs,
            userModelPrefs,
            SkinsApi::getSkins
        )
        val mapped = source.map { SkinsItemsExtractor.INSTANCE(it) }
        // skins is assigned before the later steps run, so notifySelected already sees the new
        // list.
        val loaded = mapped.doOnSuccess { skins = it }
        val downloaded = loaded.doOnSuccess { SkinListSyncer(this).invoke(it) }
        val galleryUpdated = downloaded.doOnSuccess { SkinGalleryUpdater(this).invoke(it) }
        // Passing null makes notifySelected fall back to whichever fetched skin has isActive set.
        val selected = galleryUpdated.doOnSuccess { notifySelected(null) }
        // doOnError only observes the error, so it still reaches the subscriber after handleError
        // runs.
        return selected.doOnError { handleError(it) }
    }

    override fun showSkinDialog(skinId: String?, isPremium: Boolean?, isBuy: Boolean?) {
        // The matching item is marked selected when isPremium is non-null, which also sets
        // isBought, or when isBuy is true. Every other item, including a match with isPremium null
        // and isBuy not true, is deselected.
        galleryItems.update { items ->
            items.map {
                when {
                    (skinId == it.id && isPremium != null) -> it.copy(isBought = true, isSelected = true).also { selectGalleryItem(it.id) }
                    skinId == it.id && isBuy == true -> it.copy(isSelected = true).also { selectGalleryItem(it.id) }
                    else -> it.copy(isSelected = false)
                }
            }
        }
    }

    override fun setItemsEnabled(enabled: Boolean) {
        galleryItems.update { items ->
            items.map { it.copy(shouldActivateDecorations = enabled) }
        }
    }

    override fun updateItem(userId: String, item: SkinMachineModel?) {
        skinChooser.updateItem(userId, item)
    }

    override fun saveSkinChoice(userId: String, skinId: String?) {
        // An unknown or null id gives a null model, which is passed on to updateItem.
        val model = getSkinById(skinId)?.let(::toSkinModel)
        updateItem(userId, model)
    }

    fun toSkinModel(skin: SkinApiModel) = with(skin) {
        SkinMachineModel(skinId, assetsUpdatedAt, timerActiveTextColor, previewMode == true)
    }

    override fun removeSkin(skinId: String?) {
        // The literal id maps to DefaultSkins.DEFAULT_SKIN because that skin has no entry in
        // skins.
        if (skinId == "DEFAULT_SKIN_ID") removeItem(DefaultSkins.DEFAULT_SKIN)
        else {
            val model = getSkinById(skinId)?.let(::toSkinModel)
            removeItem(model)
        }
    }

    override fun removeItem(model: SkinMachineModel?) {
        skinChooser.removeItem(model)
    }

    fun downloadAssets(skin: SkinApiModel) {
        val url = skin.assetsUrls.android
        val skinId = skin.skinId
        val assetsUpdatedAt = skin.assetsUpdatedAt
        val metadata = DownloadMetadata.SkinDownloadMetadata(skinId, assetsUpdatedAt)
        // The target path is "skins" + separator + skinId, so each skin downloads into its own
        // folder.
        val instance = DownloadInstance(
            url,
            SkinDirectory + File.separator + skinId,
            metadata
        )
        // The check and the add happen under one lock on the queue, so a second call with an equal
        // instance does not queue it twice. Equality here is the instance's equals.
        synchronized(downloadsPool.queue) {
            if (!downloadsPool.queue.contains(instance)) {
                downloadsPool.queue.add(instance)
            }
        }
    }

    override fun getCurrencyBalance(): StateFlow<List<SkinGalleryItemModel>> {
        return galleryItems.asStateFlow()
    }

    override fun observeSkinState(skinId: String, selectMode: Boolean): Completable {
        // selectMode is checked first, so "DEFAULT_SKIN_ID" only reaches the skin-off branch when
        // selectMode is false.
        return if (selectMode) {
            val source = com.google.android.play.core.assetpacks.a1_2.callApiCompletable(skinsMakeoverApi, networkPrefs, userModelPrefs, SelectSkinRequestFunction(skinId)::invoke) as Completable
            val withError = source.doOnError { handleError(it) }
            withError.doOnComplete { selectGalleryItem(skinId) }
        } else if (skinId == "DEFAULT_SKIN_ID")  {
            val source = com.google.android.play.core.assetpacks.a1_2.callApiCompletable(skinsMakeoverApi, networkPrefs, userModelPrefs, SkinOffRequestFunction.INSTANCE::invoke) as Completable
            val withError = source.doOnError { handleError(it) }
            // After skin-off succeeds, no gallery item is marked active. Instead TaskRunnable runs
            // with this repository and kind 2.
            withError.doOnComplete { TaskRunnable(this, 2).run() }
        } else {
            val source = com.google.android.play.core.assetpacks.a1_2.callApiCompletable(skinsMakeoverApi, networkPrefs, userModelPrefs, SelectSkinRequestFunction(skinId)::invoke) as Completable
            val withError = source.doOnError { handleError(it) }
            withError.doOnComplete { selectGalleryItem(skinId) }
        }
    }

    override fun getItems(): Flow<SkinMachineModel> = skinChooser.getItems()

    override fun observeSkinById(skinId: String): Completable {
        val source = com.google.android.play.core.assetpacks.a1_2.callApiCompletable(skinsMakeoverApi, networkPrefs, userModelPrefs, BuySkinRequestLambda(skinId)::invoke) as Completable
        val withError = source.doOnError { handleError(it) }
        // A successful purchase also marks the skin active and reports it, just as selection does.
        return withError.doOnComplete { selectGalleryItem(skinId) }
    }

    override fun getSkinSort(): Single<List<SkinGalleryItemModel>> {
       // Unlike observeSkins, there is no sync or level gate here, and skins is not reassigned.
       val source = com.google.android.play.core.assetpacks.a1_2.callApi(
            skinsMakeoverApi,
            networkPrefs,
            userModelPrefs,
            SkinsApi::getSkins
        )

       val mapped = source.map { SkinsItemsExtractor.INSTANCE(it) }
       // The result is whatever galleryItems holds after the updater has run, not the mapped list
       // itself.
       return mapped.doOnSuccess { SkinGalleryUpdater(this).invoke(it) }.map { galleryItems.value }
    }

    override fun addItem(model: SkinMachineModel?) {
        skinChooser.addItem(model)
    }

    override fun selectSkin(skinId: String) {
        val property = skinPrefs
        val checkpoint = property.getSkin(skinId)

        // If the store has no entry for the id, nothing happens. Otherwise the entry is rewritten
        // with the same timestamp and a false flag, and the gallery item loses its isNewlyAdded
        // mark.
        checkpoint?.let {
            property.remove(skinId)
            property.upsert(skinId, checkpoint.timestamp, false)

            galleryItems.update { items ->
                items.map { if (it.id == skinId) it.copy(isNewlyAdded = false) else it }
            }
        }
    }

    override fun isSkinsEnabled(): Boolean {
        // The result is false when the gallery is empty or when no item is newly added, even after
        // the FTUE is completed.
        return userModelPrefs.skinFtueCompleted
                && galleryItems.value.any { it.isNewlyAdded }
    }

    fun selectGalleryItem(skinId: String) {
        // Exactly the skin with the matching id becomes active and all others become inactive. An
        // unknown id leaves no skin active.
        skins = skins.map { it.copy(isActive = it.skinId == skinId) }
        notifySelected(skinId)
    }

    fun notifySelected(skinId: String?) {
        // If neither lookup finds a skin, addItem is called with null.
        val selected = getSkinById(skinId) ?: skins.find { it.isActive }
        val item = selected?.let(::toSkinModel)
        addItem(item)
    }

    fun handleError(throwable: Throwable) {
        val apiError = throwable as? ApiError
        // Only this one error code has an effect. Any other error, or a throwable that is not an
        // ApiError, is ignored here.
        if (apiError?.code == ApiErrorCode.SKIN_FEATURE_NOT_AVAILABLE) {
            appPrefs.setSoundEnabled(false)
        }
    }

    companion object {
        private const val SkinDirectory: String = "skins"
    }
}
