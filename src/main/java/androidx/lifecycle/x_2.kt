package androidx.lifecycle

/**
 * An owner of a lifecycle, under the short name the SDK setup uses.
 */
typealias x_2 = LifecycleOwner
