package observers

import androidx.lifecycle.Observer

/** A live data observer that hands each value to [callback]; [kind] only tells the uses apart. */
class ObserverAdapter(
    private val callback: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
