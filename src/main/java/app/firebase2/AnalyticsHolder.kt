/*
 * Lazily creates one analytics instance from the app context; callers read it through value.
 */
package app.firebase2

import com.synorio.norbevex.firebasesettings.FirebaseInitializer
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    val analytics = lazy { FirebaseAnalytics.getInstance(FirebaseInitializer.applicationContext) }
}
