/*
 * Click event carrying a banner's optional deep link and extra info.
 */
package app.lobby.list

internal data class BannerClick(
    val deepLink: String?,
    val deepLinkAdditionalInfo: String?
) : LobbyPrizeItem()
