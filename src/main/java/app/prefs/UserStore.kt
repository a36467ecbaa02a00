package app.prefs

import android.content.SharedPreferences
import app.avatar.AbTestGroup
import app.model.SharedPrefsBoolean
import app.model.SharedPrefsFloat
import app.model.SharedPrefsString
import app.prefs2.BooleanPref
import app.prefs2.DoublePref
import app.prefs2.IntPref
import app.prefs2.LongPref
import app.prefs2.StringPref
import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.core_prefs_api.user.UserApiModel

/** The signed-in user's profile, balances and flags (implemented by app.prefs3.UserPreferences). */
interface UserStore {
    val avatar: StringPref
    val name: StringPref
    val firstName: SharedPrefsString
    val lastName: SharedPrefsString
    val email: SharedPrefsString
    val country: StringPref
    val phone: SharedPrefsString
    var countryCode: String?
    var profitLevel: Int
    val balance: IntPref
    var maxBalanceReached: Boolean
    var keysBalance: Int
    var initialBalance: Int
    val freebieTicketBalance: IntPref
    val paid: BooleanPref

    /** Whether the user has paid (a VIP), as the analytics and VIP dialogs read it. */
    val progress: BooleanPref
        get() = paid

    /** Whether the user has paid (a VIP). */
    val isVip: BooleanPref
        get() = paid
    var isAdmin: Boolean
    val banned: BooleanPref
    var isInternal: Boolean
    var isBetaTester: Boolean
    val developer: BooleanPref
    val wins: IntPref
    val claimed: BooleanPref
    var hasExchanged: Boolean
    var claimedCount: Int
    val unclaimedPrizes: IntPref
    var purchasesCount: Int
    val purchasesAmount: DoublePref
    var purchasesEventHack: Boolean
    var userProfit: Double
    val keysActive: SharedPrefsBoolean
    var garteRiaCompleted: Boolean

    /** Whether the user has seen the keys tutorial (its tap marks it; the key game completes it). */
    var garteRiaSeen: Boolean

    fun setGarteRiaSeen() {
        garteRiaSeen = true
    }
    val tierPercent: SharedPrefsFloat
    var starGroup: String
    val doNotSellMyInformation: BooleanPref
    val playerType: StringPref
    val previousPlayerType: SharedPrefsString
    val deliveryDurationInDays: LongPref
    var playerComplexityLevel: String
    var makeoverBasket: Int
    var skinFtueCompleted: Boolean
    val termsAgreed: SharedPrefsBoolean
    var sessionId: String?
    var freePlayBalance: Int
    var freePlayFtueFinished: Boolean
    val address: AddressModel
    fun registerPrefsListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    val isCaliforniaUser: Boolean
    fun saveLevelProgress(progressModel: LevelProgressApiModel)
    var userFirebaseId: String?

    /** The signed-in user's id (saved by saveUser), which keys the user's realtime data; empty when signed out. */
    val sessionToken: String
        get() = userFirebaseId.orEmpty()

    /** The signed-in user's id, as sessionToken. */
    fun userId(): String = userFirebaseId.orEmpty()
    fun clear()
    fun saveUser(user: UserApiModel)
    fun isGoogleCountrySupported(): Boolean
    val abTestGroup: AbTestGroup
    val user: UserApiModel
    fun observeUserFirebaseId(): io.reactivex.rxjava3.core.Observable<String>

    /** The unclaimed prizes count as an observable value, as the main screen's claim badge reads it. */
    val inventory: ObservableValue<Int>
        get() = ObservableValue(unclaimedPrizes.flow())

    /** A stored value that emits its current value and each change, as an RxJava 2 stream. */
    class ObservableValue<T : Any>(private val source: io.reactivex.rxjava3.core.Observable<T>) {
        fun asObservable(): io.reactivex.Observable<T> = io.reactivex.Observable.create { emitter ->
            val subscription = source.subscribe({ emitter.onNext(it) }, { emitter.tryOnError(it) }, { emitter.onComplete() })
            emitter.setCancellable { subscription.dispose() }
        }
    }
}
