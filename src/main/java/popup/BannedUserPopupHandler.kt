/*
 * Watches the user's banned flag, observed with the main-thread scheduler. When the flag is true,
 * it builds the user_banned_from_app popup with a SessionEndAction callback and hands both to
 * onPopupReady. When it is false, it clears the app's sessionEnded flag. SessionEndAction reaches
 * the app back through this handler.
 */
package popup

import app.callbacks3.PopupProvider
import app.prefs.UserStore
import com.synorio.norbevex.NorbevexApp
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.google.android.play.core.assetpacks.a1_2
import popup2.PopupPresenter

class BannedUserPopupHandler(
    val app: NorbevexApp,
    private val popupSettings: UserStore,
    private val localizer: PopupProvider
) : PopupPresenter {
    override fun showPopup(compositeDisposable: ms.a_2, onPopupReady: (Pair<PopupModel, (Int) -> Unit>) -> Unit) {
        // The subscription is tied to the given composite disposable
        a1_2.addDisposable(popupSettings.banned.observe(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) { bannedFromApp ->
            if (bannedFromApp) {
                val pair = Pair(
                    localizer.getPopup("user_banned_from_app"),
                    SessionEndAction(this)
                )
                // The callback receives the popup and its action together; the popup's Int result
                // later runs SessionEndAction.
                onPopupReady(pair)
            } else {
                // This resets the flag that SessionEndAction sets to true.
                app.sessionEnded = false
            }
        }, compositeDisposable)
    }
}
