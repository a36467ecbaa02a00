package l1

/** Directions that are only an action id, with no arguments. */
typealias a_2 = androidx.navigation.ActionOnlyNavDirections
