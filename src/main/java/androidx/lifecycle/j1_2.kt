package androidx.lifecycle

import com.synorio.norbevex.R
import android.graphics.Path
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.injection.ToSubscriptionDialog
import com.synorio.norbevex.purchase.api.PurchasePoint
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The project's small helpers: animation values, country flags, lists in state flows, paths,
 * navigation and Rx subscriptions.
 */
object j1_2 {

    /** Alpha keyframes of the balance text's blink after the coins land: shown, hidden, shown. */
    @JvmField
    val balanceBlinkAlphas: List<Float> = listOf(1f, 0f, 1f)

    /** Horizontal bias of the congratulation guide as the milestone reward fades out: centre to left. */
    @JvmField
    val centreToLeftBias: FloatArray = floatArrayOf(0.5f, 0f)

    /** Scale of the congratulation texts as the milestone reward fades out: full to nothing. */
    @JvmField
    val fullToNoneScale: FloatArray = floatArrayOf(1f, 0f)

    /** The flag drawable for a two-letter country code; unknown codes get the US flag. */
    @JvmStatic
    fun flagForCountry(countryCode: String): Int =
        when (countryCode.lowercase()) {
            "us" -> R.drawable.flag_usa
            "ca" -> R.drawable.flag_canada
            "gb" -> R.drawable.flag_gb
            "au" -> R.drawable.flag_australia
            "de" -> R.drawable.flag_germany
            "es" -> R.drawable.flag_spain
            "pt" -> R.drawable.flag_portugal
            "se" -> R.drawable.flag_sweden
            "dk" -> R.drawable.flag_denmark
            "il" -> R.drawable.flag_israel
            "nz" -> R.drawable.flag_nz
            "jp" -> R.drawable.flag_japan
            "hk" -> R.drawable.flag_hong_kong
            "sg" -> R.drawable.flag_singapore
            "ph" -> R.drawable.flag_philippines
            "my" -> R.drawable.flag_malaysia
            "ua" -> R.drawable.flag_ukraine
            "sa" -> R.drawable.flag_saudi_arabia
            else -> R.drawable.flag_usa
        }

    /** Whether the list in [flow] holds [element]. */
    @JvmStatic
    fun <T> contains(flow: StateFlow<List<T>>, element: T): Boolean = flow.value.contains(element)

    /** Drops [element] from the list in [flow]. */
    @JvmStatic
    fun <T> remove(flow: MutableStateFlow<List<T>>, element: T) {
        flow.value = flow.value - element
    }

    /** A curve from [start] to [end] that bends towards [control1] and [control2]. */
    @JvmStatic
    fun cubicPath(
        start: Pair<Float, Float>,
        control1: Pair<Float, Float>,
        control2: Pair<Float, Float>,
        end: Pair<Float, Float>,
    ): Path {
        val path = Path()
        path.moveTo(start.first, start.second)
        path.cubicTo(control1.first, control1.second, control2.first, control2.second, end.first, end.second)
        return path
    }

    /** Opens the subscription offer from [fragment], for [purchasePoint]. */
    @JvmStatic
    fun openSubscriptionOffer(fragment: Fragment, purchasePoint: PurchasePoint) {
        NavHostFragment.findNavController(fragment).navigate(ToSubscriptionDialog(purchasePoint))
    }

    /** Runs [single], handing its value to [onSuccess] or its error to [onError]. */
    @JvmStatic
    fun <T : Any> subscribe(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
        single.subscribe({ onSuccess(it) }, { onError(it) })
}
