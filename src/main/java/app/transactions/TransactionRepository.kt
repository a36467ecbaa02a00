/*
 * Mirrors the user's latest realtime-database transaction into an in-memory list and a publish
 * subject. loadTransactions seeds lastCount from the stored balance and subscribes to model. For
 * each new non-blank user id, model switches to a TransactionListener stream and passes every
 * parsed record through TransactionUpdateHandler. That handler appends changed-balance records to
 * transactions, emits them on transactionSubject and advances lastCount for standard types; view
 * re-filters the subject to standard types, while camera removes non-standard ones from the list
 * by priority. stopObserving disposes the subscription and resets userId and the list, so the same
 * id is accepted on the next load.
 */
package app.transactions

import app.callbacks3.ScreenController
import app.database.DatabaseQuery
import app.database.Snapshot
import app.extensions.asBoolean
import app.extensions.asInt
import app.extensions.asLong
import app.extensions.asString
import app.extensions.field
import app.firebase.PopupNotificationKeys
import app.prefs.AppPrefs
import app.prefs.PrefsRegistry
import app.prefs.UserStore
import app.realtime.FirebaseRealtimeBase
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import interactors.UserTransactionRepository
import io.reactivex.subjects.PublishSubject
import transactions.UserTransactionModel
import java.util.LinkedList

class TransactionRepository(userLevelPrefs: PrefsRegistry, userModelPrefs: UserStore, appPrefs: AppPrefs) : ScreenController, UserTransactionRepository {

    @JvmField
    val userPrefs: UserStore
    @JvmField
    val appPrefs: AppPrefs

    /**
     * Seeded from the groups preference and replaced by animate; progress returns it unchanged.
     */
    @JvmField
    var multiplier: Float = 0f
    @JvmField
    var level: Int = 0

    /**
     * A PublishSubject replays nothing, so view subscribers only see records emitted after they
     * subscribe.
     */
    @JvmField
    val transactionSubject: PublishSubject<UserTransactionModel> = PublishSubject.create()
    @JvmField
    val transactions: LinkedList<UserTransactionModel>
    /**
     * Balance from the last accepted standard-type update; TransactionUpdateHandler ignores any
     * record whose remainBalance equals it.
     */
    @JvmField
    var lastCount: Int = 0
    /**
     * Last accepted user id; ValidUserIdFilter drops repeats of it, and pause resets it to an
     * empty string so the same id passes again.
     */
    @JvmField
    var userId: String = ""
    /**
     * While true, TransactionUpdateHandler rewrites non-standard types to Integer.MIN_VALUE; start
     * clears it.
     */
    @JvmField
    var needsSync: Boolean = false

    init {
        this.transactions = LinkedList<UserTransactionModel>()
        // Both casts throw ClassCastException if the preference values are not numbers.
        this.multiplier = (userLevelPrefs.groups.value as Number).toFloat()
        this.level = (userLevelPrefs.blocked.value as Number).toInt()
        this.userPrefs = userModelPrefs
        this.appPrefs = appPrefs
    }

    // Switches to the last-transaction listener of each new user id and handles every update.
    override val model: Observable<UserTransactionModel>
        get() {
            // Each read of model builds a fresh chain; LATEST keeps only the newest id if ids
            // arrive faster than downstream consumes them.
            val userIds: Observable<String> = Observable.fromPublisher(userPrefs.observeUserFirebaseId().toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST))
            val filtered = userIds.filter(ValidUserIdFilter(this))
            val userIdSetter = UserIdSetter(this)
            val handler = TransactionUpdateHandler(this)
            // switchMap disposes the previous listener stream whenever a new id passes the filter,
            // so only one user's records flow at a time.
            @Suppress("UNCHECKED_CAST")
            return filtered
                .switchMap { userId -> userIdSetter(userId) as Observable<UserTransactionModel> }
                .map { transaction -> handler(transaction) }
        }

    override val progress: Float
        get() = multiplier

    override val count: Int
        get() = level

    override val view: Observable<UserTransactionModel>
        get() = transactionSubject.filter(TransactionTypeFilter(this))

    /** The subscription to [model] while the repository listens to the user's transactions. */
    private var listening: Disposable? = null

    override fun observeTransactions(): Observable<UserTransactionModel> = view

    /** Seeds the baseline and starts listening to the user's last transaction (again). */
    override fun loadTransactions(): Single<Boolean> = Single.fromCallable {
        // Nothing here runs until the Single is subscribed; seeding lastCount means a first record
        // whose remainBalance equals the stored balance is ignored.
        initialize()
        // Disposing the previous subscription first keeps at most one listening subscription when
        // this is called again.
        listening?.dispose()
        // Errors are only printed and end the subscription; nothing here resubscribes.
        listening = model.subscribe({ }, { error -> error.printStackTrace() })
        true
    }

    override fun stopObserving() {
        listening?.dispose()
        listening = null
        pause()
    }

    override fun getCurrentBalance(): Int = lastCount

    override fun initialize() {
        lastCount = userPrefs.balance.value
    }

    override fun start() {
        needsSync = false
    }

    override fun animate(multiplier: Float, level: Int) {
        this.level = level
        this.multiplier = multiplier
    }

    override fun stop() {
        var transaction: UserTransactionModel
        // Type -1 passes isStandardType, so view subscribers receive this synthetic record
        // carrying the stored balance, and lastCount then matches it.
        transaction = UserTransactionModel(remainBalance = userPrefs.balance.value, type = -1)
        transactionSubject.onNext(transaction)
        lastCount = userPrefs.balance.value
    }

    override val state: Int
        get() = lastCount

    override fun pause() {
        userId = ""
        clear()
    }

    override fun clear() {
        transactions.clear()
    }

    // Removes and returns the most recent transaction of the first type found, in this order of types.
    override val camera: UserTransactionModel?
        get() {
        var transaction: UserTransactionModel? = null
        // Array order sets priority: a type earlier here wins regardless of list position.
        // Example: list types [0, 13, 0]; 7 is absent, 13 matches at index 1 and is returned,
        // leaving both 0 entries. Every listed type is one isStandardType rejects.
        for (i in intArrayOf(7, 13, 11, 45, 25, 41, 29, 30, 22, 26, 44, 20, 1, 0, 42, 50, 39, 43, 47, 46, 40, 37)) {
            if (transaction == null) {
                // Scanning backwards picks the newest entry of that type.
                for (j in transactions.indices.reversed()) {
                    val t = transactions[j]
                    if (t.type == i) {
                        transaction = t
                        break
                    }
                }
            }
        }
        if (transaction != null) {
            transactions.remove(transaction)
        }
        return transaction
    }

    // Reads the user's last transaction from the realtime database.
    inner class TransactionListener : FirebaseRealtimeBase() {
        override fun reference(): DatabaseQuery {
            // The path is keyed by sessionToken, not by userId.
            return PopupNotificationKeys.defaultInstance
                    .getReference("lastUserTransactions/" + userPrefs.sessionToken)
        }

        override fun parse(snapshot: Snapshot): Any {
            val id = snapshot.field("id").asString()
            val userId = snapshot.field("userId").asString()
            // Missing numeric fields default to 0, so parse yields a record instead of failing.
            val amount = snapshot.field("amount").asInt(0)
            val remainBalance = snapshot.field("remainBalance").asInt(0)
            val orderId = snapshot.field("orderId").asString()
            val type = snapshot.field("type").asInt(0)
            val timestamp = snapshot.field("created").asLong()
            val isMaxCapReached = snapshot.field("isMaxCapReached").asBoolean()

            return UserTransactionModel(id, userId, amount, remainBalance, orderId, type,
                    timestamp, isMaxCapReached)
        }
    }

    companion object {

        @JvmStatic
        fun isStandardType(repo: TransactionRepository, type: Int): Boolean {
            // Returns false for 0, 1, 7, 11, 13, 20, 22, 25, 26, 29, 30, 37, 50 and 39 through 47,
            // true for any other value including negatives; for example 38 gives true, 45 gives
            // false.
            return !(type == 0 || type == 1
                    || type == 7 || type == 11
                    || type == 13 || type == 20
                    || type == 22 || type == 37
                    || type == 50 || type == 25
                    || type == 26 || type == 29
                    || type == 30
                    || type >= 39 && type <= 47)
        }
    }
}
