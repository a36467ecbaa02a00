package l1

/** The lazy navigation arguments a destination reads with `by`. */
typealias g_2<Args> = androidx.navigation.NavArgsLazy<Args>
