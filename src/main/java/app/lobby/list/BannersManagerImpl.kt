package app.lobby.list

import app.calls.PrizeRepository
import app.callbacks3.SettingsProvider
import app.rx.util.subscribeNext
import collections.bounded.LobbyListItem
import com.synorio.norbevex.model.api.promotions.BannerArrayApiModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers

// Implementation of the BannerManager interface that manages the state and logic for displaying banners
internal class BannersManagerImpl(
    // Coroutine scope used for launching coroutines
    private val scope: CoroutineScope,

    // Repository for fetching banner data
    private val bannersRepository: PrizeRepository,

    // Configuration for remote settings
    private val remoteConfig: SettingsProvider,
) : BannerManager {

    // Subscriptions
    private var rotationJob: rs.i_2? = null // Manage the banner rotation job
    private var autoScrollJob: rs.i_2? = null // Manage the banner auto-scroll job

    // State
    private var currentPage: Int = 0 // Keep track of the current displayed banner page

    // Emits the page the carousel should show
    private val pageFlow = MutableSharedFlow<Int>()

    // Banners currently shown
    private var banners: List<LobbyListItem.BannerListItem.BannerItem> = emptyList()

    // Initialize the default banner error state
    private var onError: (Throwable) -> Unit = NoOpErrorHandler

    // Clean up Rx subscriptions
    override fun dispose() {
        // Both subscriptions are cancelled; pageFlow observers are left untouched.
        rotationJob?.let { it.cancel() }
        autoScrollJob?.let { it.cancel() }
    }

    // Resume autoscroll of banners
    override fun resumeAutoScroll() {
        // Cancels any running timer first so only one auto-scroll subscription exists at a time.
        pauseAutoScroll()

        scope.launch {
            // Re-emits the current page so observers resync even when it didn't change.
            pageFlow.emit(currentPage)
        }

        // Ticks every bannerAutoScrollInterval milliseconds, but only advances when at least two
        // banners exist.
        autoScrollJob = vs.p_2(
            io.reactivex.Observable.interval(
                remoteConfig.settings.bannerAutoScrollInterval,
                remoteConfig.settings.bannerAutoScrollInterval,
                TimeUnit.MILLISECONDS
            )
        ) { banners.size >= 2 }
            .subscribeNext { setCurrentPage(nextPageIndex()) }
    }

    // Pause autoscroll of banners
    override fun pauseAutoScroll() {
        autoScrollJob?.let { it.cancel() }
    }

    // Get and observe pageFlow
    override fun observeCurrentPage(): Flow<Int> = pageFlow.asSharedFlow()

    // Set the current page of the banners
    override fun setCurrentPage(page: Int) {
        // Setting the same page is ignored.
        if (currentPage == page) return

        currentPage = page
        // Any page change restarts the interval, so a manual swipe gets a full interval before the
        // next auto-advance.
        resumeAutoScroll()
    }

    // Start the rotation of new banners
    override fun startRotation() {
        rotationJob?.let { it.cancel() }

        // Fetch banners right away and then every minute
        rotationJob = vs.r_2(io.reactivex.Observable.interval(0L, 1L, TimeUnit.MINUTES)) {
            ws.g_2(
                bannersRepository.getBanners()
                    .g(Schedulers.io())
                    .e(ls.a_2.a())
            ) { onError(it) }
        }.subscribeNext(::bannersUpdated)
    }

    // Get the next page index
    override fun nextPageIndex(): Int =
        if (currentPage >= banners.lastIndex) 0 else currentPage + 1

    // Get the current state of the banners
    override fun getBannerState(): LobbyListItem.BannerListItem? =
        if (banners.isEmpty()) null else {
            LobbyListItem.BannerListItem(banners)
        }

    private fun bannersUpdated(response: BannerArrayApiModel) {
        // When the number of banners changed, go back to the first page
        val hasChanged = banners.size != response.items.size

        // Map API response banners to banner items
        banners = response.items.map {
            LobbyListItem.BannerListItem.BannerItem(
                type = it.type,
                image = it.image,
                deepLink = it.deepLink,
                deepLinkAdditionalInfo = LobbyListItem.DeepLinkInfo(
                    categoryId = it.deepLinkDetails?.categoryId,
                    webGameUrl = it.deepLinkDetails?.webGameUrl
                )
            )
        }

        if (hasChanged) {
            currentPage = 0
            resumeAutoScroll()
        } else if (autoScrollJob?.e() != false) {
            resumeAutoScroll()
        }
    }
}
