/*
 * Validates the delivery form and, when it is valid and the connection state allows it, sends the
 * address built from the form to userRepository.updateAddress. Required inputs are checked first,
 * then the optional line only if it holds text. Success goes to DeliveryDetailsSuccessHandler and
 * errors to ProcessApiErrorRef.
 */
package deliverydetails

import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsSuccessHandler
import com.google.android.play.core.assetpacks.a1_2
import app.rx.util.subscribeSingleWithError
import com.synorio.norbevex.util.view.edittext.ValidatedTextInputLayout

class DeliveryDetailsSubmitAction(
    private val fragment: DeliveryDetailsFragment
) : Function0<Unit> {

    override fun invoke() {
        // Each listed input is cast, so each must be a ValidatedTextInputLayout. all stops at the
        // first false, leaving later inputs unvalidated.
        fragment.binding?.apply {
            // validation stops at the first invalid input
            if (listOf(
                    deliveryDetailsFirstNameInput,
                    deliveryDetailsLastNameInput,
                    deliveryDetailsEmailInput,
                    deliveryDetailsPhoneNumberInput,
                    deliveryDetailsAddressInput,
                    deliveryDetailsCityInput,
                    deliveryDetailsCountryInput,
                    deliveryDetailsStateInput,
                    deliveryDetailsPostalCodeInput
                ).all { (it as ValidatedTextInputLayout).validate(true, false) }
            ) {
                // Text is trimmed first, so "   " counts as empty and skips validation. The return
                // leaves invoke entirely, so no request is sent.
                deliveryDetailsOptionalInput.apply {
                    // if field not empty and it's invalid return
                    // otherwise (field empty or valid) do nothing -> continue
                    if (!editText?.text?.toString()
                            ?.trim()
                            .isNullOrEmpty() && !(this as ValidatedTextInputLayout).validate(true, false)
                    ) return
                }

                // A null or false noConnectionState both let the request go; only true blocks it.
                if (fragment.viewModel.noConnectionState.value != true) {
                    val viewModel = fragment.viewModel
                    // doOnEvent fires on both success and error, so the showNoConnection from
                    // doOnSubscribe is always paired with hideNoConnection.
                    a1_2.addDisposable(
                        viewModel.userRepository.updateAddress(fragment.buildAddressModel(this))
                            .doOnSubscribe { viewModel.showNoConnection() }
                            .doOnEvent { _, _ -> viewModel.hideNoConnection() }
                            .subscribeSingleWithError(
                                DeliveryDetailsSuccessHandler(viewModel),
                                ProcessApiErrorRef(viewModel)
                            ),
                        viewModel.disposables
                    )
                }
            }
        }
    }
}
