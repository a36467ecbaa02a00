package com.synorio.norbevex.ui.main.deeplinks

/**
 * Redirects for deep links that come with the lobby's banners.
 */
object DeepLinkRedirects {

    /** The redirect named by [deepLink], with [argument] where it takes one; null for others. */
    @JvmStatic
    fun fromDeepLink(deepLink: String?, argument: String?): Redirect? = deepLink.parseRedirect(argument)
}
