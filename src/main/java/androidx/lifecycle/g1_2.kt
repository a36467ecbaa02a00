package androidx.lifecycle

/**
 * An owner of view models, under the short name some screens use.
 */
typealias g1_2 = ViewModelStoreOwner
