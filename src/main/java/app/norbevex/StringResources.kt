/*
 * Reads texts, colors, dimensions and screen sizes through AppContext's current context or the
 * remote strings model held by FirebaseSettingsRepository, builds PopupModel and ApiError values
 * for messages and failures, reads device values such as the Android id and country, and splits or
 * pads dot-separated parts. The StringResources object exposes these helpers under many alias
 * names and adds formatKey, which formats a remote text with String.format in the default locale.
 * subscribeVideo runs a VideoCallable on the io scheduler, hands its result to a callback on the
 * main thread and ties the subscription to a composite disposable. No state is kept here beyond
 * what the context and the remote model hold.
 */
@file:JvmName("StringResourceFunctions")

package app.norbevex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog2.FullScreenProgressDialog
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import application.AppContext
import app.shipping.callbacks.FunctionConsumer
import com.synorio.norbevex.firebasesettings_api.popup.PopupButtonModel
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.google.android.play.core.assetpacks.a1_2
import compat.ContextDrawables
import ms.a_2 as CompositeDisposable
import api.error.ApiError
import api.error.ApiErrorCode
import app.firebase2.FirebaseSettingsRepository
import app.firebase2.PopupProvider
import common.util.FormatUtils
import functions.RxFunctions
import kotlin.math.roundToInt
import schedulers.AppSchedulers as Schedulers
import observables.CallableObservable
import schedulers.AppSchedulers as IoSchedulers
import java.util.Locale

/**
 * Returns empty and four-part arrays as they are. Any other size keeps the first two parts, puts
 * "0" third, and uses the third part (or "0") as the fourth, so it needs at least two parts.
 * Example: ["1","2","3"] gives ["1","2","0","3"], and ["1","2"] gives ["1","2","0","0"].
 */
fun padToFourParts(parts: Array<String>): Array<String> {
    return if (parts.isEmpty() || parts.size == 4) {
        parts
    } else {
        arrayOf(parts[0], parts[1], "0", if (parts.size == 3) parts[2] else "0")
    }
}

fun getColor(colorId: Int): Int = ContextDrawables.getColor(AppContext.getCurrentContext(), colorId)

fun getDimension2(id: Int): Float = AppContext.getCurrentContext().resources.getDimension(id)

/**
 * The float dimension is truncated toward zero, so 12.7 px gives 12.
 */
fun getDimensionInt(id: Int, context: Context): Int = context.resources.getDimension(id).toInt()

fun getLocalizedFormat(key: String, vararg objects: Any): String = FormatUtils.formatDefaultLocale(a1_2.localizedString(key), *objects)

fun getString2(res: Int): String = AppContext.getCurrentContext().getString(res)

fun getFormattedString(resId: Int, vararg formatArgs: Any): String = AppContext.getCurrentContext().getString(resId, *formatArgs)

/**
 * An absent model or key yields "". Each "%@" placeholder becomes "%s" so the text can go to
 * String.format; for example, "Hi %@" becomes "Hi %s".
 */
fun getFirebaseString(key: String): String = FirebaseSettingsRepository.stringsModel?.getStringByKey(key).orEmpty().replace("%@", "%s")

/**
 * The title is the localized "default_error_title_text" entry, and key is set on the model after
 * it is built.
 */
fun createErrorPopup(message: String, key: String): PopupModel {
    val model = createPopupModel(message, a1_2.localizedString("default_error_title_text"))
    model.key = key
    return model
}

/**
 * Chooses a popup in this order. A non-empty errorPopupKey is looked up with PopupProvider.
 * Otherwise, an ERROR_WITH_POPUP_KEY code means the error message itself is used as the popup key.
 * Otherwise, a generic error popup shows the message and is keyed by the numeric code.
 */
fun createPopupFromError(error: ApiError): PopupModel {
    val popupKey = error.errorPopupKey
    return if (popupKey.isNotEmpty()) {
        PopupProvider.getPopup(popupKey)
    } else {
        val errorCode = error.errorCode
        val errorMessage = error.errorMessage
        if (errorCode == ApiErrorCode.ERROR_WITH_POPUP_KEY) {
            PopupProvider.getPopup(errorMessage)
        } else {
            createErrorPopup(errorMessage, errorCode.code.toString())
        }
    }
}

/**
 * Message, title and button text are filled only for the "en" language, with a single OK button
 * using green_button.png.
 */
fun createPopupModel(message: String, title: String): PopupModel {
    return PopupModel(message = hashMapOf(Pair("en", message)),
                      title = hashMapOf(Pair("en", title)),
                      button1 = PopupButtonModel(image = "green_button.png", titleMap = hashMapOf(Pair("en", "OK"))))
}

/**
 * Builds an ApiError whose message is the localized "common_error_message" text; the other fields
 * keep ApiError's defaults.
 */
fun createCommonErrorInfo(): ApiError = ApiError(errorMessage = a1_2.localizedString("common_error_message"))

/**
 * Settings.Secure can return null here; deviceUuid turns that into "".
 */
@SuppressLint("HardwareIds")
fun getAndroidId() = Settings.Secure.getString(AppContext.getCurrentContext().contentResolver, Settings.Secure.ANDROID_ID)

/**
 * Multiplies by the display density and rounds to the nearest pixel: at density 2.75, 10 dp is
 * 27.5 and becomes 28.
 */
fun dpToPx(dp: Int): Int = (dp * AppContext.getCurrentContext().resources.displayMetrics.density).roundToInt()

/**
 * Tries the network country, then the SIM country, then the default locale's country, skipping
 * each one that is null or empty, and upper-cases the result. The locale country is never null, so
 * the final !! holds, though the result can be "" when the locale has no country.
 */
fun getCountryCode(): String {
    val tm = AppContext.getCurrentContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    var countryCode = tm.networkCountryIso
    if (countryCode.isNullOrEmpty()) {
        countryCode = tm.simCountryIso
    }
    if (countryCode.isNullOrEmpty()) {
        countryCode = Locale.getDefault().country.uppercase(Locale.ROOT)
    }
    return countryCode!!.uppercase(Locale.ROOT)
}

/**
 * Null gives "". Otherwise it returns the text before the first space, so "Ann Lee" gives "Ann"
 * and "" gives "".
 */
fun String?.getFirstWord() = this?.split(" ")?.firstOrNull() ?: ""

/**
 * Gives the first character of the last space-separated word, but only when there are at least two
 * parts. "Ann Lee" gives "L", while "Ann", null, and "Ann " (whose last part is empty) all give
 * "".
 */
fun String?.getFirstLetter(): String {
    return this?.split(" ")
        ?.takeIf { it.size > 1 }
        ?.lastOrNull()
        ?.firstOrNull()
        ?.toString() ?: ""
}

/**
 * Does nothing unless the input method is accepting text. context must be an Activity or null,
 * since it is cast; with no focused view, a null window token is passed.
 */
fun hideKeyboard(context: ContextWrapper?) {
    val imm = AppContext.getCurrentContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    if (imm.isAcceptingText) {
        val view = (context as Activity?)?.currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

/**
 * Uses the same isAcceptingText check as hideKeyboard, but takes the token from editText, so no
 * activity is needed.
 */
fun hideKeyboardFromEditText(editText: EditText?) {
    val imm: InputMethodManager = AppContext.getCurrentContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (imm.isAcceptingText) {
        imm.hideSoftInputFromWindow(editText?.windowToken, 0)
    }
}

/**
 * Returns false at once when the lists differ by == or by size. After that, every zipped pair is
 * compared, and the first unequal pair returns false.
 */
fun areListsEqual(list1: List<Any>, list2: List<Any>): Boolean {
    if (list1 != list2 || list1.size != list2.size) {
        return false
    }

    val iterator = list1.asSequence().zip(list2.asSequence()).iterator()

    while (iterator.hasNext()) {
        val (value1, value2) = iterator.next()
        value1 != value2 && return false
    }
    return true
}

// Splits on dots and drops the trailing empty parts
fun splitAndTrimTail(input: String): Array<String> {
    val split = input.split(Regex("\\."))
    if (split.isNotEmpty()) {
        // The iterator starts past the last element and walks backwards. After previous() returns
        // the element at index i, nextIndex() is i, so take(i + 1) keeps everything up to the last
        // non-empty part. Example: "1.2.." splits to ["1","2","",""] and gives ["1","2"].
        val iterator: ListIterator<String> = split.listIterator(split.size)

        while (iterator.hasPrevious()) {
            if (iterator.previous().isNotEmpty()) {
                return split.take(iterator.nextIndex() + 1).toTypedArray()
            }
        }
    }
    // Reached when every part is empty, as for "" or "...".
    return listOf<String>().toTypedArray()
}

// Drops a leading "10000" part, or a trailing part shorter than two characters
fun normalizeParts(parts: Array<String>): Array<String> {
    // Only the first matching rule applies. A leading "10000" is dropped whatever the size, and
    // the trailing rule runs only for four or five parts. Example: ["1","2","3","4"] gives
    // ["1","2","3"], while ["1","2","3","40"] is unchanged.
    return if (parts.isNotEmpty()) {
        when {
            parts[0] == "10000" -> {
                parts.copyOfRange(1, parts.size)
            }

            parts.size == 5 || parts.size == 4 -> if (parts[parts.size - 1].length < 2) {
                parts.copyOfRange(0, parts.size - 1)
            } else
                parts
            else -> parts
        }
    } else {
        parts
    }
}

/**
 * percent is a fraction, not a percentage: 0.25 on a 2000-pixel-high screen gives 500f.
 */
fun heightPercent(percent: Double): Float = (AppContext.getCurrentContext().resources.displayMetrics.heightPixels * percent).toFloat()

fun readWidthPixels(percent: Double) {
    AppContext.getCurrentContext().resources.displayMetrics.widthPixels
}

/**
 * Same scale as heightPercent: 0.5 on a 1080-pixel-wide screen gives 540f.
 */
fun widthPercent(percent: Double): Float = (AppContext.getCurrentContext().resources.displayMetrics.widthPixels * percent).toFloat()

/**
 * The VideoCallable runs on the io scheduler, and its result is delivered on the main thread to
 * ForwardingSourceFunction, built with videoUrl and onReady; errors go to VideoErrorHandler. Both
 * scheduler aliases name AppSchedulers. The subscription is passed with compositeDisposable to
 * a1_2.addDisposable and is also returned, so the caller can dispose it.
 */
fun subscribeVideo(videoUrl: String,
                   compositeDisposable: CompositeDisposable,
                   onReady: Function1<Uri?, Unit>?): io.reactivex.rxjava3.disposables.Disposable {
    val source = ForwardingSourceFunction(videoUrl, onReady)
    val observable = CallableObservable(VideoCallable()).observeOn(Schedulers.mainThread())
        .subscribeOn(IoSchedulers.io)
    val observer = observable.subscribe({ file -> source(file) }, { error -> VideoErrorHandler(error) })
    a1_2.addDisposable(observer, compositeDisposable)
    return observer
}

/**
 * The app's texts, colors and sizes in one place: strings by resource id, or by key from the
 * remote strings model (an absent key gives ""), formatted with their arguments; popups built
 * from texts or errors; and the device values the requests carry.
 */
object StringResources {

    /** The remote string under key, as the top-level getFirebaseString gives it. */
    @JvmStatic
    fun getFirebaseString(key: String): String = app.norbevex.getFirebaseString(key)

    /** The language tag of the default locale, e.g. "en-US". */
    @JvmStatic
    val locale: String
        get() = Locale.getDefault().toLanguageTag()

    /**
     * Lets callers write StringResources["key"] for the remote text; the Int overload below gives
     * a resource string instead.
     */
    @JvmStatic
    operator fun get(key: String): String = getFirebaseString(key)

    @JvmStatic
    operator fun get(res: Int): String = getString2(res)

    @JvmStatic
    fun getString(key: String): String = getFirebaseString(key)

    /**
     * Without args, the plain resource text is returned, so a "%" in it is not read as a format;
     * with args, Android formats it.
     */
    @JvmStatic
    fun getString(res: Int, vararg args: Any?): String =
        if (args.isEmpty()) getString2(res) else AppContext.getCurrentContext().getString(res, *args)

    /** The text under [key], formatted with [args]. */
    @JvmStatic
    fun getString(key: String, args: Array<out Any?>): String = formatKey(key, args)

    /** A popup with [message] as its text and [title] as its title. */
    @JvmStatic
    fun getString(message: String, title: String): PopupModel = createPopupModel(message, title)

    /**
     * This alias and the other String-key aliases down to text(key) all end in getFirebaseString,
     * so they return the same text, and "" for an absent key.
     */
    @JvmStatic
    fun getStringByKey(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun getByKey(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun getText(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun localize(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun localized(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun getLocalizedString(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun fromKey(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun fromRes(res: Int): String = getString2(res)

    @JvmStatic
    fun text(key: String): String = getFirebaseString(key)

    @JvmStatic
    fun text(res: Int): String = getString2(res)

    @JvmStatic
    fun getResString(res: Int, vararg args: Any?): String = getString(res, *args)

    /**
     * The vararg arrives as an array and goes to formatKey unchanged.
     */
    @JvmStatic
    fun getFormatted(key: String, vararg args: Any?): String = formatKey(key, args)

    @JvmStatic
    fun getFormatted(res: Int, vararg args: Any?): String = getString(res, *args)

    @JvmStatic
    fun getFormattedString(key: String, vararg args: Any?): String = formatKey(key, args)

    @JvmStatic
    fun getFormattedString(res: Int, vararg args: Any?): String = getString(res, *args)

    @JvmStatic
    fun getLocalizedFormat(key: String, vararg args: Any?): String = formatKey(key, args)

    @JvmStatic
    fun formatString(key: String, vararg args: Any?): String = formatKey(key, args)

    @JvmStatic
    fun formatStringByKey(key: String, vararg args: Any?): String = formatKey(key, args)

    @JvmStatic
    fun getFormattedText(key: String, vararg args: Any?): String = formatKey(key, args)

    /**
     * With the default empty args, the text comes back unformatted.
     */
    @JvmStatic
    fun format(key: String, args: Array<out Any?> = emptyArray()): String = formatKey(key, args)

    @JvmStatic
    fun formatResource(res: Int, args: Array<out Any?>): String = getString(res, *args)

    /**
     * Qualified with the package so it reaches the top-level getColor and not this method.
     */
    @JvmStatic
    fun getColor(res: Int): Int = app.norbevex.getColor(res)

    @JvmStatic
    fun color(res: Int): Int = app.norbevex.getColor(res)

    @JvmStatic
    fun dimen(res: Int): Float = getDimension2(res)

    @JvmStatic
    fun getDimen(res: Int): Float = getDimension2(res)

    @JvmStatic
    fun getDimension(res: Int): Float = getDimension2(res)

    /**
     * Rounds to the nearest pixel, as dpToPx does.
     */
    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /** [part] of the screen height, in pixels. */
    @JvmStatic
    fun fraction(part: Double): Float = heightPercent(part)

    /**
     * Arguments go message first, then title, the same order as createPopupModel.
     */
    @JvmStatic
    fun popupText(message: String, title: String): PopupModel = createPopupModel(message, title)

    @JvmStatic
    fun titleAndMessage(message: String, title: String): PopupModel = createPopupModel(message, title)

    @JvmStatic
    fun errorPopup(error: ApiError): PopupModel = createPopupFromError(error)

    @JvmStatic
    fun genericError(): ApiError = createCommonErrorInfo()

    /**
     * A null Android id becomes "".
     */
    @JvmStatic
    fun deviceUuid(): String = getAndroidId().orEmpty()

    /** The country of the network or SIM, else of the default locale, upper case. */
    @JvmStatic
    fun defaultCountry(): String = getCountryCode()

    /**
     * Qualified with the package so it calls the top-level getCountryCode rather than itself.
     */
    @JvmStatic
    fun getCountryCode(): String = app.norbevex.getCountryCode()

    /**
     * Always returns "".
     */
    @JvmStatic
    fun defaultText(): String = ""

    /** The name the user gave this device, else its model name. */
    @JvmStatic
    fun getNickname(): String =
        Settings.Global.getString(AppContext.getCurrentContext().contentResolver, "device_name") ?: Build.MODEL

    @JvmStatic
    fun hideKeyboard(context: ContextWrapper?) = app.norbevex.hideKeyboard(context)

    /**
     * Unlike the ContextWrapper overload, this hides the keyboard without checking isAcceptingText
     * and needs no activity.
     */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        val imm = AppContext.getCurrentContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /** Shows the full-screen progress over [context] when it is an activity with fragments. */
    @JvmStatic
    fun showLoading(context: ContextWrapper?) {
        // A null context, or one that is not a FragmentActivity, returns without showing anything.
        val activity = context as? FragmentActivity ?: return
        // Skips activities that are finishing or destroyed, so no dialog is added to one that is
        // going away.
        if (activity.isFinishing || activity.isDestroyed) return
        // Each call shows a new dialog under the tag "FullScreenProgressDialog"; nothing here
        // dismisses it.
        FullScreenProgressDialog().show(activity.supportFragmentManager, "FullScreenProgressDialog")
    }

    /**
     * Gets the pattern through getFirebaseString, where "%@" has already become "%s". With no
     * args, the pattern is returned as it is; otherwise it is formatted in the default locale.
     * Example: a text "Hi %@" with args ["Ann"] gives "Hi Ann".
     */
    private fun formatKey(key: String, args: Array<out Any?>): String {
        val pattern = getFirebaseString(key)
        return if (args.isEmpty()) pattern else String.format(Locale.getDefault(), pattern, *args)
    }
}
