package uw

/** Kotlin's Flow, of any value type, under the name the payment contracts use. */
typealias b_2 = kotlinx.coroutines.flow.Flow<*>
