package app.store

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

class StoreProgressReference(private val receiver: NewStoreFragment) {

    /**
     * While enabled, shows the overlay and hides the list while keeping its layout space; false
     * reverses both.
     */
    operator fun invoke(enabled: Boolean) {
        receiver.binding?.run{
            overlayFrame.isVisible = enabled
            list.isInvisible = enabled
        }
    }

}
