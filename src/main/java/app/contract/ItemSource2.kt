package app.contract

import com.synorio.norbevex.great_claw.api.model.local.IxnoDorModel
import ss.i_2
import uw.o0_2
import ws.j_2

interface ItemSource2 {

    fun getModel(): IxnoDorModel

    fun getSession(): j_2

    fun getState(): o0_2

    /**
     * Passing null is accepted by the signature, so implementations must handle a cleared
     * selection.
     */
    fun setSelection(index: Int?)

    fun findItem(index: Int): i_2

}
