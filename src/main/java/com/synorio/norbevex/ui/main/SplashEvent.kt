/*
 * One-off events the splash screen view model posts: start navigation, show the splash, show an
 * update or show an error.
 */
package com.synorio.norbevex.ui.main

sealed class SplashEvent {
    object StartNavigation : SplashEvent()
    object ShowSplash : SplashEvent()
    object ShowUpdate : SplashEvent()
    object ShowError : SplashEvent()
}
