/*
 * Turns a popup notification model into a queued popup: its type selects a popup key, and the
 * popup for that key may receive the model's message. The notification is then deleted from the
 * database by id, and the popup is offered to the pending events queue. The public popups list is
 * managed by the popup actions.
 */
package app.popup

import app.analytics2.AnalyticsEvents
import app.norbevex.StringResources
import app.firebase.PopupNotificationKeys
import app.firebase2.PopupProvider
import app.popup2.PendingEvents
import app.prefs.PrefsProvider
import app.rx.CompositeDisposable
import common.util.FormatUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel

class PopupManager(
    private val eventHandler: AnalyticsEvents,
    private val networkPrefs: PrefsProvider
) {
    /**
     * Read and changed directly by the add, remove and replace actions; showPopup never adds to
     * it.
     */
    val popups = ArrayList<PopupNotificationModel>()
    private val queue = CompositeDisposable()

    fun showPopup(model: PopupNotificationModel) {
        with(model) {
            val popupKey =
                when (type) {
                    // Any type not listed here, such as 2 or 4, returns before the database delete
                    // and the queue offer.
                    1 -> "Friend_redeemed_personal_coupon_bonus"
                    3 -> "Ooops_something_went_Wrong"
                    5 -> "Kicked_from_game"
                    6 -> "Kicked_from_queue"
                    7 -> "Kicked_from_watching"
                    8 -> "New_gift_box"
                    9 -> "Lobby_surprise_giftbox"
                    else -> return
                }
            val popup = PopupProvider.getPopup(popupKey)

            popup.also {
                // A text of exactly %s is a bare placeholder filled with the message; the oops key
                // logs a purchase failure instead.
                if (it.localizedMessage.localized() == "%s") {
                    it.localizedMessage.setLocalized(
                        FormatUtils.format(it.localizedMessage.localized(), message))
                } else if (popupKey == "Ooops_something_went_Wrong")
                    eventHandler.logPurchaseFailure(
                        "exp_oops_went_wrong",
                        message,
                        StringResources.getString(R.string.cart_event_lobby)
                    )
                else if (popupKey == "Friend_redeemed_personal_coupon_bonus" || popupKey == "Admin_notification"
                )
                    it.localizedMessage.setLocalized(message)
            }

            // Remove the handled notification from the database
            PopupNotificationKeys.defaultInstance
                .getReference("${PopupNotificationKeys.getPopupNotificationsPath()}${id}")
                .setValue(null)
            PendingEvents.events.offer(popup)
        }
    }

}
