package app.braze

import android.app.Application
import app.firebase2.FirebaseSettingsRepository
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.synorio.norbevex.firebasesettings.FirebaseInitializer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts Braze once the secure settings are there (unless they switch it off) and holds the
 * in-app message state that the lobby reads.
 */
object BrazeInitializer {

    @Volatile
    var initialized = false
        private set

    /** Tells the lobby when a shown in-app message goes away. */
    val inAppListener = InAppListener()

    /** How many stacked in-app messages the lobby has already seen. */
    val displayedCount = AtomicInteger(0)

    fun init() {
        if (initialized || FirebaseSettingsRepository.settingsModel?.BRAZE_DISABLED == true) return
        val application = FirebaseInitializer.applicationContext as? Application ?: return
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(inAppListener)
        initialized = true
    }

    class InAppListener : IInAppMessageManagerListener {
        /** While false, a dismissed message does not call back. */
        @Volatile
        var isActive = true

        var onDismissCallback: (() -> Unit)? = null

        override fun onInAppMessageDismissed(inAppMessage: IInAppMessage) {
            if (isActive) onDismissCallback?.invoke()
        }
    }
}
