package com.synorio.norbevex.ui.main

/**
 * The splash screen's navigation events, under the name its handlers use.
 */
typealias SplashNavigationEvent = SplashEvent
