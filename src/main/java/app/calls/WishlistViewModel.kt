package app.calls

import app.rx.subscribeDefault
import com.google.android.play.core.assetpacks.a1_2

class WishlistViewModel(
    private val wishlistInteractor: SelectedPrizeStore,
    private val compositeDisposable: ms.a_2,
    private val onWishlistChanged: (Boolean) -> Unit,
    private val onWishlistCleared: () -> Unit
) {

    /**
     * Both subscriptions go into compositeDisposable, so disposing it ends them with the owner.
     */
    init {
        a1_2.p(
            wishlistInteractor.loadingSubject.v { onWishlistChanged(it!!) },
            compositeDisposable
        )
        a1_2.p(
            vs.p_2(wishlistInteractor.resultSubject, IdentityBooleanMapper)
                .v { onWishlistCleared() },
            compositeDisposable
        )
    }

    fun update(id: String, askForMore: Boolean) {
        // The same completion and error handlers are shared by both branches below.
        val onComplete = ps.a_2.c
        val onError = ps.a_2.d
        if (askForMore) {
            // Requests are skipped once the container is disposed, so nothing new subscribes after
            // teardown.
            if (!compositeDisposable.d) {
                val request = a1_2.A(
                    wishlistInteractor.norbevexApi,
                    wishlistInteractor.networkPrefs,
                    wishlistInteractor.userModelPrefs,
                    PrizeIdRequestAction(id)
                )
                    .e(ht.a_2.b)
                    .c(ls.a_2.a())
                // The finally action clears the loading flag whether the request succeeds or
                // fails.
                val withFinally = ss.e_2(
                    ss.k_2(request, RemoveItemFromUiHandler(wishlistInteractor, id), onError, onComplete),
                    WishlistRevertAction(wishlistInteractor, 0)
                )
                a1_2.p(
                    ss.k_2(withFinally, onError, ErrorHandler(wishlistInteractor, id), onComplete)
                        .subscribeDefault(),
                    compositeDisposable
                )
            }
        } else {
            // This branch deletes by id instead of sending a prize-id request, with different
            // success and failure handlers.
            if (!compositeDisposable.d) {
                val request = a1_2.A(
                    wishlistInteractor.norbevexApi,
                    wishlistInteractor.networkPrefs,
                    wishlistInteractor.userModelPrefs,
                    DeleteByIdLambda(id)
                )
                    .e(ht.a_2.b)
                    .c(ls.a_2.a())
                // Passes action 1, but WishlistRevertAction clears the loading flag the same way
                // for any code.
                val withFinally = ss.e_2(
                    ss.k_2(request, SubscribeAndDisableLambda(wishlistInteractor, id), onError, onComplete),
                    WishlistRevertAction(wishlistInteractor, 1)
                )
                a1_2.p(
                    ss.k_2(withFinally, onError, PrizeFailureReporter(wishlistInteractor, id), onComplete)
                        .subscribeDefault(),
                    compositeDisposable
                )
            }
        }
    }

    /**
     * Passes each value through unchanged.
     */
    object IdentityBooleanMapper : (Boolean) -> Boolean {
        override fun invoke(value: Boolean) = value
    }
}
