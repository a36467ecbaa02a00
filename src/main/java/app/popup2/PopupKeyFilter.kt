/*
 * Predicate that accepts a popup only when its key equals one of the given keys; an empty array
 * rejects every popup.
 */
package app.popup2

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

class PopupKeyFilter(private val keys: Array<String>) : Function1<PopupModel, Boolean> {

    override fun invoke(popup: PopupModel): Boolean {
        return keys.contains(popup.key)
    }
}
