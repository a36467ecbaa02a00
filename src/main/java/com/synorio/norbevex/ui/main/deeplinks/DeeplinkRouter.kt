package com.synorio.norbevex.ui.main.deeplinks

import android.content.Intent
import android.net.Uri

fun handleDeepLink(intent: Intent, uri: Uri) {
    val scheme: String
    val data: Pair<String, Redirect?>?

    when {
        // For the app scheme the host names the target and the fragment holds its argument.
        uri.scheme == "norbevex" -> {
            scheme = "norbevex"
            data = Pair(scheme, uri.host.parseRedirect(uri.fragment))
        }

        // For https links only this host is accepted; the c query parameter names the target.
        uri.scheme == "https" && uri.host == "links.example" -> {
            scheme = "https"
            data = Pair(scheme, uri.getQueryParameter("c").parseRedirect(uri.fragment))
        }

        else ->
            data = null
    }

    // The extra is added only when a redirect was parsed; unknown targets and other URIs leave the
    // intent unchanged.
    data
        ?.second
        ?.run {
            intent.putExtra("REDIRECT", this)
        }
}

fun String?.parseRedirect(argument: String?): Redirect? {
    // Matching is exact and case-sensitive; a null receiver or unknown name gives null.
    return when (this) {
        "MyNewPrizes" ->
            Redirect.Prizes

        "Category",
        "Lobby" ->
            Redirect.Lobby(argument)

        "Store" ->
            Redirect.Store

        "Bonus" ->
            Redirect.Bonus

        "DailyBonus" ->
            Redirect.DailyBonus

        "FreebieShop" ->
            Redirect.Freebie

        "InviteFriend" ->
            Redirect.Invite

        "WebGame" ->
            Redirect.WebStore(argument)

        else ->
            null
    }
}

/**
 * Reads deep links into redirects for the main screen (see the functions above).
 */
object DeeplinkRouter {

    /** The redirect named by [target], with [argument] where it takes one; null for others. */
    @JvmStatic
    fun parseRedirect(target: String?, argument: String?): Redirect? = target.parseRedirect(argument)

    /** Puts the redirect that [uri] names into [intent] as its "REDIRECT" extra. */
    @JvmStatic
    fun handleDeepLink(intent: Intent, uri: Uri) = handleDeepLinkUri(intent, uri)
}

private fun handleDeepLinkUri(intent: Intent, uri: Uri) = handleDeepLink(intent, uri)
