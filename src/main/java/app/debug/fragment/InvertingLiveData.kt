package app.debug.fragment

import androidx.lifecycle.MutableLiveData
import common.util.ConsumableValue

/**
 * [MutableLiveData] with flipped consumption behaviour.
 */
class InvertingLiveData<T> : MutableLiveData<T>() {

    @JvmField
    var inverted = false

    /**
     * Set while the base reports the flipped state, so values delivered now are marked unconsumed.
     */
    override fun onActive() {
        inverted = true
    }

    override fun onInactive() {
        inverted = false
    }

    // Downcast is safe as long as it is a consumable value
    override fun postValue(value: T) {
        // Every value stored here must be a ConsumableValue; anything else throws
        // ClassCastException before reaching the base.
        val consumable = value as ConsumableValue<*>
        consumable.consumed = !inverted
        super.postValue(value)
    }

    // Downcast is safe as long as it is a consumable value
    override fun setValue(value: T) {
        val consumable = value as ConsumableValue<*>
        consumable.consumed = !inverted
        super.setValue(value)
    }
}
