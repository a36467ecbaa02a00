/*
 * Declares SDK setup: initialization with a context and popup type, lifecycle observation for an
 * activity, and user properties whose values may be null.
 */
package sdk

import ads.PopupType
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

interface SdkInitializer {
    fun initialize(context: Context, popupType: PopupType)
    fun observeLifecycle(owner: LifecycleOwner, activity: ComponentActivity)
    fun setUserProperties(properties: Map<String, Any?>)
}
