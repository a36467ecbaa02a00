/*
 * Handles events from the address finder screen. EnterManually stores a true result under the
 * SHOULD_ENTER_ADDRESS_MANUALLY key and navigates back. AddressPicked starts a lookup of the
 * picked entry by its id on the io scheduler, passes the answer to ResponseErrorHandler and then
 * AutofillAddressHandler on the main thread, and navigates back. Any other event is ignored.
 */
package app.deliverydetails.bind

import app.calls.EntryIdCallAction
import app.debug.fragment.findNavControllerSafely
import app.rx.util.subscribeObservable
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixEvents
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixFragment
import com.google.android.play.core.assetpacks.a1_2
import deliverydetails.AutofillAddressHandler
import deliverydetails.ResponseErrorHandler
import com.synorio.norbevex.ui.deliverydetails.models.DetailedApiModelListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class BrimeTixClickHandler(private val fragment: BrimeTixFragment) : Function1<BrimeTixEvents, Unit> {

    override fun invoke(event: BrimeTixEvents) {
        // EnterManually is compared with ==, so it is matched as a single value, not as a type.
        if (event == BrimeTixEvents.EnterManually) {
            fragment.setCurrentResult(true, "SHOULD_ENTER_ADDRESS_MANUALLY")
            fragment.findNavControllerSafely(false)?.popBackStack()
        } else {
            if (event is BrimeTixEvents.AddressPicked) {
                val model = fragment.viewModel
                val address = event.item
                val id = address.id
                // A picked entry without an id makes no lookup, but the screen is still popped
                // below.
                if (id != null) {
                    val repository = model.brimeTixRepository
                    // Only the Single part of this cast is checked at runtime; the response type
                    // is not.
                    @Suppress("UNCHECKED_CAST")
                    val lookup = a1_2.callApi(
                    repository.brimeTixApi,
                    repository.networkPrefs,
                    repository.userModelPrefs,
                    EntryIdCallAction(id)
                    ) as Single<DetailedApiModelListResponse>
                    // The no-connection state shows while subscribed and hides on success or failure.
                    a1_2.addDisposable(lookup.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnEvent { response, error -> ResponseErrorHandler(model).invoke(response, error) }
                    .doOnSubscribe { model.showNoConnection() }
                    .subscribeObservable(AutofillAddressHandler(model)), model.disposables)
                }
                // Runs as soon as the lookup is subscribed, without waiting for its answer.
                fragment.findNavControllerSafely(false)?.popBackStack()
            }
        }
    }
}
