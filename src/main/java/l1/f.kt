package l1

/** The navigation arguments type the generated Args classes implement. */
typealias f = androidx.navigation.NavArgs
