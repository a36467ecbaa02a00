package app.deliverydetails.bind

import app.calls.EntryIdCallAction
import app.debug.fragment.findNavControllerSafely
import app.skins.Function1Adapter
import app.user.remote.SimpleConsumer
import app.rx.util.subscribeObservable
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixEvents
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixFragment
import com.google.android.play.core.assetpacks.a1_2
import deliverydetails.AutofillAddressHandler
import deliverydetails.ResponseErrorHandler
import deliverydetails.ViewModelClearHandler
import ws.h_2
import ws.i_2

class BrimeTixClickHandler(private val fragment: BrimeTixFragment) : Function1<BrimeTixEvents, Unit> {

    override fun invoke(event: BrimeTixEvents) {
        // Manual entry reports true under the manual-entry result key, then navigates.
        if (event == BrimeTixEvents.EnterManually) {
            fragment.setResult(true, "SHOULD_ENTER_ADDRESS_MANUALLY")
            findNavControllerSafely(fragment, false)?.q()
        } else {
            // Other click types fall through and do nothing.
            if (event is BrimeTixEvents.AddressPicked) {
                val model = fragment.viewModel
                val address = event.item
                val id = address.id
                // An address without an id skips the lookup but still navigates below.
                if (id != null) {
                    val repository = model.brimeTixRepository
                    // The subscription is added to the view model's disposables, so it is tied to
                    // the view model, not this fragment, and can still finish after navigation.
                    a1_2.p(subscribeObservable(h_2(i_2(a1_2.B(
                    repository.brimeTixApi,
                    repository.networkPrefs,
                    repository.userModelPrefs,
                    EntryIdCallAction(id)
                    ).g(ht.a_2.b)
                    .e(ls.a_2.a()), SimpleConsumer(5, ResponseErrorHandler(model))),
                    Function1Adapter(2, ViewModelClearHandler(model))),
                    AutofillAddressHandler(model)
                    ), model.disposables)
                }
                // Runs right after the lookup starts, without waiting for its result.
                findNavControllerSafely(fragment, false)?.q()
            }
        }
    }
}
