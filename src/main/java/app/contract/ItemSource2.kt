package app.contract

import com.synorio.norbevex.great_claw.api.model.local.IxnoDorModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.StateFlow

interface ItemSource2 {

    /** The adjusted model kept while the stored mission count lags behind; null otherwise. */
    val model: IxnoDorModel?

    /** Fetches the state from the server (and publishes it to [state]). */
    val session: Single<IxnoDorModel>

    val state: StateFlow<IxnoDorModel>

    /**
     * Passing null is accepted by the signature, so implementations must handle a cleared
     * selection.
     */
    fun setSelection(value: Int?)

    fun findItem(rewardId: Int): Completable

}
