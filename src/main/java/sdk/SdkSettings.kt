package sdk

import com.facebook.FacebookSdk

/** The Facebook SDK's settings that the event filter and the crash tracker read. */
object SdkSettings {
    fun getApplicationId(): String = FacebookSdk.getApplicationId()

    /** Crashes are reported only while automatic event logging is on. */
    fun isReportingEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
