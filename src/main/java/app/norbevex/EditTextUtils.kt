package app.norbevex

import androidx.databinding.Observable

/**
 * Helpers for the observable fields behind editable settings.
 */
object EditTextUtils {

    /** Runs [action] every time [field] changes (not for its current value). */
    @JvmStatic
    fun onChange(field: Observable, action: () -> Unit) {
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                action()
            }
        })
    }
}
