/*
 * Holds the store screen's state: the constructor subscribes to five repository streams (store
 * items, in-app items, bundles, subscription offers and purchase progress), and each is handled by
 * its own observer class built around this view model. The network state drives reloading: when
 * the connection is restored, loadStoreState is requested again, and when it is lost,
 * clearDisposables is called. The companion builds the repository's data into a flat, ordered list
 * of StoreItem rows. onCleared resets the coupon code before the base class cleans up.
 */
package com.synorio.norbevex.ui.store.fragment.store

import app.analytics2.AnalyticsEvents
import androidx.lifecycle.MutableLiveData
import bonus.StoreItem
import app.store.observers.Function1Consumer
import com.synorio.norbevex.store_api.StoreItemApiModel
import com.google.android.play.core.assetpacks.a1_2
import app.shipping.callbacks.FunctionConsumer
import app.machine.regular.FunctionAdapter
import io.reactivex.schedulers.Schedulers
import app.callbacks3.PopupProvider
import app.callbacks3.SettingsProvider
import login.LoginRepository
import app.store.BannerObserver
import app.store.BundleObserver
import app.store.LoadingObserver
import app.store.OffersObserver
import app.store.SectionObserver
import app.prefs.ItemMetadata
import app.prefs.PrefsProvider
import app.prefs.SessionStore
import app.prefs.SyncState
import app.prefs.UserStore
import app.calls.StoreRepository
import common.SoundManager
import app.norbevex.viewmodel.BaseViewModel

class StoreFragmentViewModel(
    soundManager: SoundManager,
    loginPrefs: SessionStore,
    volumePrefs: SyncState,
    networkPrefs: PrefsProvider,
    userModelPrefs: UserStore,
    stringsAndPopupsInteractor: PopupProvider,
    val paymentPrefs: ItemMetadata,
    val storeRepository: StoreRepository,
    val loginRepository: LoginRepository,
    val eventHandler: AnalyticsEvents,
    val infoLoader: SettingsProvider
) : BaseViewModel(soundManager, networkPrefs, userModelPrefs, stringsAndPopupsInteractor, loginPrefs, volumePrefs) {

    val offersLiveData = MutableLiveData<Any>()
    val purchaseLiveData = MutableLiveData<Any>()

    init {
        startObservingNetworkConnection()
        // One Schedulers.single() instance is shared, so all five observers run on the same worker
        // thread, one emission at a time.
        val scheduler = Schedulers.single()

        a1_2.addDisposable(
            storeRepository.storeItems
                .observeOn(scheduler)
                .subscribe { OffersObserver(this)(it) },
            disposables
        )

        a1_2.addDisposable(
            storeRepository.inAppItems
                .observeOn(scheduler)
                .subscribe { BannerObserver(this)(it) },
            disposables
        )

        a1_2.addDisposable(
            storeRepository.bundles
                .observeOn(scheduler)
                .subscribe { BundleObserver(this)(it) },
            disposables
        )

        a1_2.addDisposable(
            storeRepository.subscriptionOffers
                .observeOn(scheduler)
                .subscribe { SectionObserver(this)(it) },
            disposables
        )

        a1_2.addDisposable(
            storeRepository.purchaseInProgress
                .observeOn(scheduler)
                .subscribe { LoadingObserver(this)(it) },
            disposables
        )
    }

    override fun onCleared() {
        // The coupon code does not outlive this view model, because it is reset to an empty string
        // here.
        paymentPrefs.couponCode = ""
        storeRepository.inAppItems.c(emptyList())
        super.onCleared()
    }

    override fun onConnectionRestored(connected: Boolean) {
        if (connected) {
            // Both result handlers are empty, so success and errors from loadStoreState are
            // ignored at this point.
            a1_2.addDisposable(storeRepository.loadStoreState().subscribe({ }, { }), disposables)
        } else {
            clearDisposables()
        }

    }

    companion object {
        /**
         * The whole store list: the rows of buildStoreItems, then the coupon row, which is always
         * last.
         */
        @JvmStatic
        fun createStoreList(viewModel: StoreFragmentViewModel): ArrayList<Any> =
            buildStoreItems(viewModel).also { it.add(StoreItem.Coupon) }

        /**
         * The rows come in this order: the header first, then the subscription offer for
         * unverified users if one is found, then one row per bundle, then the visible coin items.
         * Sources that are missing or empty add no rows, so the smallest result is the header
         * alone.
         */
        @JvmStatic
        fun buildStoreItems(viewModel: StoreFragmentViewModel): ArrayList<Any> {
            val repo = viewModel.storeRepository

            return arrayListOf<Any>().also { list ->
                // Adding header
                StoreItem.Header
                    .also { list.add(it) }

                // Adding subscription offer
                if (!viewModel.isUserVerified()) {
                    repo.findSubscriptionOffer()
                        ?.let { StoreItem.SubscriptionItem(it) }
                        ?.also { list.add(it) }
                }

                // Adding bundle offers
                repo.bundles.C()
                    ?.map { firebaseItem ->
                        val storeItem = repo.findStoreItemById(firebaseItem.storeItemId)

                        // A bundle whose storeItemId matches no store item still gets a row,
                        // paired with a default StoreItemApiModel.
                        StoreItem.BundleItem(firebaseItem, storeItem ?: StoreItemApiModel())
                    }
                    ?.also { list.addAll(it) }

                // Adding coin bundles, falling back to the store items when no in-app items are known
                val inAppItems = repo.inAppItems.C()
                (if (inAppItems.isNullOrEmpty()) repo.storeItems.C().orEmpty() else inAppItems)
                    .filter { it.isVisible }
                    .map {
                        // Example: with an empty in-app list and three store items, two of them
                        // visible, two NewItem rows are added, copied field by field from those
                        // store items.
                        StoreItem.NewItem(
                            id = it.id,
                            coins = it.coins,
                            coinsOriginal = it.coinsOriginal,
                            currencySign = it.currency,
                            price = it.price,
                            background = it.backgroundType,
                            backgroundImage = it.background,
                            specialOfferType = it.specialOfferType,
                            onSale = it.onSale
                        )
                    }
                    .also { list.addAll(it) }
            }
        }
    }
}
