/*
 * Caches deprecation rules parsed from the restrictiveDataSetting JSON in fetched app settings,
 * and strips events with deprecated names from lists about to be persisted. loadDeprecatedEvents()
 * fills the name set that removeDeprecatedEvents() reads, and removal also waits on
 * filteringEnabled. Both methods return early when LeakTracker tracks this object, and they report
 * caught throwables to it.
 */
package app.events.filter

import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import leak.LeakTracker
import org.json.JSONArray
import org.json.JSONObject
import sdk.SdkSettings

/**
 * Responsible for filtering out deprecated custom events. Disables event logging for events that have been
 * flagged as deprecated in app settings.
 */
object DeprecatedEventFilter {
    private val deprecatedEventList = ArrayList<DeprecatedEvent>()
    /**
     * Names of fully deprecated events; loading only adds to this set, so names from earlier loads
     * remain.
     */
    private val deprecatedEventNames = HashSet<String>()

    // Switched on from outside this class; while false, events pass through unfiltered.
    @JvmField
    var filteringEnabled = false

    @JvmStatic
    fun removeDeprecatedEvents(eventsToPersist: ArrayList<AppEvent>) {
        if (LeakTracker.isTracked(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!filteringEnabled) {
                return
            }
            // Iterator removal edits the caller's list in place without a concurrent-modification
            // error.
            val iterator: MutableIterator<AppEvent> = eventsToPersist.iterator()
            while (iterator.hasNext()) {
                val accessTokenAppId: AppEvent = iterator.next()
                if (deprecatedEventNames.contains(accessTokenAppId.name)) {
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            LeakTracker.trackAndReport(DeprecatedEventFilter::class.java, t)
        }
    }

    /**
     * Fetch deprecated event rules from app settings and cache them in memory. Applications can
     * flag events as deprecated or mark certain params as deprecated.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (LeakTracker.isTracked(this)) {
            return
        }
        try {
            val settingJson: FetchedAppSettings? =
                FetchedAppSettingsManager.queryAppSettings(SdkSettings.getApplicationId(), false)
            val deprecatedEventsString = settingJson?.restrictiveDataSetting
            // A null or empty setting returns before clearing, so earlier cached rules stay.
            if (deprecatedEventsString == null || deprecatedEventsString.length <= 0) {
                return
            }
            val jsonObject: JSONObject = JSONObject(deprecatedEventsString)
            deprecatedEventList.clear()
            val keys_itr: Iterator<String> = jsonObject.keys()
            while (keys_itr.hasNext()) {
                val eventIndex: String = keys_itr.next()
                // A non-object value makes getJSONObject throw; the Exception catch below swallows
                // it, keeping entries parsed so far.
                val eventObject: JSONObject? = jsonObject.getJSONObject(eventIndex)
                if (eventObject != null) {
                    // Example: {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}
                    // adds "a" to the names and DeprecatedEvent("b",["x"]) to the list.
                    val eventIsDeprecated: Boolean = eventObject.optBoolean("is_deprecated_event")
                    if (eventIsDeprecated) {
                        deprecatedEventNames.add(eventIndex)
                    } else {
                        val deprecatedParam: JSONArray? = eventObject.optJSONArray("deprecated_param")
                        val deprecatedParamList: MutableList<String> = ArrayList<String>()
                        val event: DeprecatedEvent = DeprecatedEvent(eventIndex, deprecatedParamList)
                        if (deprecatedParam != null) {
                            event.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParam)
                        }
                        deprecatedEventList.add(event)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            // Reached only by Throwables that are not Exceptions, since the catch before swallows
            // every Exception silently.
            LeakTracker.trackAndReport(this, t)
        }
    }

    class DeprecatedEvent(val eventName: String, var deprecatedParams: List<String>)
}
