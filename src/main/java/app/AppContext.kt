package app

import android.content.Context
import android.telephony.TelephonyManager
import com.synorio.norbevex.NorbevexApp
import java.util.UUID

/**
 * The application and its context for code that has none at hand (NorbevexApp.instance, set when
 * its base context is attached); reading before that is a programming error and throws.
 */
object AppContext {

    /** Identifies this run of the app (one per process start); analytics use it as a label. */
    private val runId: String = UUID.randomUUID().toString()

    @JvmStatic
    fun get(): NorbevexApp = checkNotNull(NorbevexApp.instance) { "AppContext is read before NorbevexApp was created" }

    @JvmStatic
    fun current(): NorbevexApp = get()

    @JvmStatic
    fun context(): Context = get()

    @JvmStatic
    fun getContext(): Context = get()

    @JvmStatic
    val screenWidth: Int
        get() = get().resources.displayMetrics.widthPixels

    /** The label of this app run that analytics events carry. */
    @JvmStatic
    fun snapshot(@Suppress("UNUSED_PARAMETER") app: Context): String = runId

    /** The ISO country code of the SIM, or null when there is none. */
    @JvmStatic
    fun getSimCountry(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso
}
