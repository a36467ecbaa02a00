package androidx.databinding

/**
 * An observable field under the short name the developer screens use.
 */
typealias f<T> = ObservableField<T>
