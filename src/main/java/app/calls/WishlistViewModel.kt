/*
 * Connects a SelectedPrizeStore to two UI callbacks and issues wishlist requests. At construction
 * it forwards loading values to onWishlistChanged and calls onWishlistCleared for true results.
 * update picks a request by askForMore and runs it on the io scheduler with results on the main
 * thread. A subscribe hook runs before the request, WishlistRevertAction runs after it ends, and a
 * reporter runs on error. Every subscription is registered together with compositeDisposable
 * through a1_2.addDisposable.
 */
package app.calls

import app.util.callSingle
import background.IoSchedulers
import com.google.android.play.core.assetpacks.a1_2
import app.reactive.android.MainSchedulers as Schedulers

class WishlistViewModel(
    private val wishlistInteractor: SelectedPrizeStore,
    private val compositeDisposable: ms.a_2,
    private val onWishlistChanged: (Boolean) -> Unit,
    private val onWishlistCleared: () -> Unit
) {

    /**
     * A null loading value would throw at the non-null assertion before reaching
     * onWishlistChanged.
     */
    init {
        a1_2.addDisposable(
            wishlistInteractor.loadingSubject.subscribe { onWishlistChanged(it!!) },
            compositeDisposable
        )
        // IdentityBooleanMapper passes only true results, so false results never call
        // onWishlistCleared.
        a1_2.addDisposable(
            wishlistInteractor.resultSubject.filter(IdentityBooleanMapper::invoke)
                .subscribe { onWishlistCleared() },
            compositeDisposable
        )
    }

    /**
     * When askForMore is true, it sends PrizeIdRequestAction(id) with ItemRemovalHandler and
     * ErrorHandler. When false, it sends DeleteByIdLambda(id) with SubscribeAndDisableLambda and
     * PrizeFailureReporter. No request is made while compositeDisposable.d is true.
     */
    fun update(id: String, askForMore: Boolean) {
        if (askForMore) {
            if (!compositeDisposable.d) {
                val request = callSingle(
                    wishlistInteractor.norbevexApi,
                    wishlistInteractor.networkPrefs,
                    wishlistInteractor.userModelPrefs,
                    PrizeIdRequestAction(id)
                )
                    .subscribeOn(IoSchedulers.io)
                    .observeOn(Schedulers.mainThread())
                // doFinally runs after success, error or disposal, so the revert action always
                // follows a started request.
                val withFinally = request.doOnSubscribe { ItemRemovalHandler(wishlistInteractor, id)(it) }
                    .doFinally { WishlistRevertAction(wishlistInteractor, 0).run() }
                // The empty callbacks consume both outcomes after doOnError has reported the
                // failure. Without the error consumer, RxJava would route the error to its global
                // handler.
                a1_2.addDisposable(
                    withFinally.doOnError { ErrorHandler(wishlistInteractor, id)(it) }
                        .subscribe({ }, { }),
                    compositeDisposable
                )
            }
        } else {
            if (!compositeDisposable.d) {
                val request = callSingle(
                    wishlistInteractor.norbevexApi,
                    wishlistInteractor.networkPrefs,
                    wishlistInteractor.userModelPrefs,
                    DeleteByIdLambda(id)
                )
                    .subscribeOn(IoSchedulers.io)
                    .observeOn(Schedulers.mainThread())
                val withFinally = request.doOnSubscribe { SubscribeAndDisableLambda(wishlistInteractor, id)(it) }
                    .doFinally { WishlistRevertAction(wishlistInteractor, 1).run() }
                a1_2.addDisposable(
                    withFinally.doOnError { PrizeFailureReporter(wishlistInteractor, id)(it) }
                        .subscribe({ }, { }),
                    compositeDisposable
                )
            }
        }
    }

    /**
     * Identity predicate used as the result filter.
     */
    object IdentityBooleanMapper : (Boolean) -> Boolean {
        override fun invoke(value: Boolean) = value
    }
}
