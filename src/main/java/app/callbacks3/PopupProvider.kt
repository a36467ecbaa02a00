/*
 * Contract for a source, named by tag, that returns a PopupModel for a key.
 */
package app.callbacks3

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

interface PopupProvider {

    val tag: String

    fun getPopup(key: String): PopupModel
}
