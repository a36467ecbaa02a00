package androidx.lifecycle

/**
 * An owner that has its own default view model factory and creation extras, under the short name
 * some screens use.
 */
typealias v_2 = HasDefaultViewModelProviderFactory
