package app.analytics3

import android.app.Activity
import android.content.Context
import app.analytics2.AnalyticsLifecycle
import app.analytics2.EventTracker
import app.event.DeepLinkListener
import app.prefs.AppPrefs
import app.prefs.SessionStore
import app.prefs.UserStore
import app.ui.dialog.InviteLinkShareHandler
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.ShareInviteHelper
import analytics.AppsflyerManager

/**
 * Wraps the AppsFlyer SDK: attribution data, uninstall tracking and invite links.
 */
class AppsFlyerManager(
    private val context: Context,
    private val appPrefs: AppPrefs,
    private val loginPrefs: SessionStore,
    private val userModelPrefs: UserStore,
    private val deeplinkHandler: EventTracker
) : AnalyticsLifecycle, AppsflyerManager {
    private val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()

    override fun createInviteLink(callback: InviteLinkShareHandler) {
        ShareInviteHelper.generateInviteUrl(context).apply {
            setChannel("Other Sharing Channel")
            setReferrerUID(userModelPrefs.sessionToken)
        }.generateLink(context, OneLinkResponseListener(callback))
    }

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(p0: Map<String, Any>?) {
            p0?.also {
                it["af_referrer_uid"]?.also {
                    referrerUid = it.toString()
                }
                it["media_source"]?.also {
                    mediaSource = it.toString()
                }
                it["adset"]?.also {
                    adSet = it.toString()
                }
                it["campaign_id"]?.also {
                    campaignId = it.toString()
                }
            }
        }

        override fun onConversionDataFail(p0: String?) {}

        override fun onAppOpenAttribution(p0: Map<String, String>?) {}

        override fun onAttributionFailure(p0: String?) {}
    }

    override fun init() {
        if (!appPrefs.isFreePlayEnabled()) return
        appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", conversionListener, context)
        appsFlyerLib.setDebugLog(false)
        appsFlyerLib.setAppInviteOneLink("YOUR_ONELINK_TEMPLATE_ID")
        appsFlyerLib.subscribeForDeepLink(DeepLinkListener(deeplinkHandler))
        appsFlyerLib.setCollectAndroidID(true)
        appsFlyerLib.start(context)
    }

    override fun flush() {
        appsFlyerLib.stop(true, context)
    }

    override fun sendPushNotificationData(activity: Activity) {
        if (!appPrefs.isFreePlayEnabled()) return
        appsFlyerLib.sendPushNotificationData(activity)
    }

    override fun updateUninstallToken() {
        if (!appPrefs.isFreePlayEnabled()) return
        appsFlyerLib.updateServerUninstallToken(
            context,
            loginPrefs.pushToken
        )
    }

    override fun isUninstallTrackingEvent(data: Map<String, String>): Boolean {
        return data.containsKey("af-uinstall-tracking")
    }

    override fun getAppsFlyerUid(): String {
        return appsFlyerLib.getAppsFlyerUID(context) ?: ""
    }

    override var referrerUid: String? = null
    override var mediaSource: String? = null
    override var adSet: String? = null
    override var campaignId: String? = null
}
