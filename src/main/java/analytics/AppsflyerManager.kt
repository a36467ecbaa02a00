package analytics

import android.app.Activity
import app.ui.dialog.InviteLinkShareHandler

/** Attribution through AppsFlyer: install data, invite links, push and uninstall tracking. */
interface AppsflyerManager {
    var referrerUid: String?
    var mediaSource: String?
    var adSet: String?
    var campaignId: String?

    /** Starts the attribution SDK. */
    fun init()

    fun createInviteLink(callback: InviteLinkShareHandler)

    fun sendPushNotificationData(activity: Activity)

    fun updateUninstallToken()

    fun isUninstallTrackingEvent(data: Map<String, String>): Boolean

    fun getAppsFlyerUid(): String
}
