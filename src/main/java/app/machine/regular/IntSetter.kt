/*
 * Stores an incoming value as an Int in the count LiveData: 3.7 becomes 3, and null or a
 * non-number throws at the cast.
 */
package app.machine.regular

import app.norbevex.viewmodel.setLiveDataValue

class IntSetter(private val viewModel: MachineViewModelBase) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        setLiveDataValue(
            viewModel.countLiveData,
            (o as Number).toInt()
        )
    }
}
