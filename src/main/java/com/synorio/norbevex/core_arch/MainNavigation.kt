package com.synorio.norbevex.core_arch

/**
 * The main screen's navigation events, under the name the main activity and its dialogs use.
 */
internal typealias MainNavigation = NavigationEvent
