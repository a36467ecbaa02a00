package androidx.lifecycle

/**
 * A live data whose value is set by its owner, under the short name some view models use.
 */
typealias n0_2<T> = MutableLiveData<T>
