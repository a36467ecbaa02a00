package collections.bounded

import app.lobby.list.BannerClick
import app.lobby.list.LobbyPrizeItem
import com.synorio.norbevex.model.api.game.LobbyPrizeFlagsApiModel
import com.synorio.norbevex.ui.lobby.model.FavoriteStatus
import com.synorio.norbevex.ui.lobby.model.PrizeLimitationModel

/**
 * Rows of a lobby category list: prizes, banners, the header and the loading rows.
 */
sealed class LobbyListItem {

    /** One prize of a category, built by PrizeListUpdater from the lobby API model. */
    data class PrizeItem(
        val prizeId: String,
        val image: String?,
        val animatedImage: String?,
        val name: String?,
        val skillRate: Int,
        val cost: Int,
        val salePrice: Int,
        val flags: LobbyPrizeFlagsApiModel,
        val limitation: PrizeLimitationModel,
        val keysCost: Int?,
        val keysVisible: Boolean,
        val favoriteStatus: FavoriteStatus,
        val showInfoBtn: Boolean,
        val exchange: Int,
        val showProgress: Boolean,
        /** Whether the wishlist is on for this user; set through withWishlist. */
        val canFavorite: Boolean = false
    ) : LobbyListItem() {
        val id: String get() = prizeId
        val imageUrl: String? get() = image
        val placeholder: String? get() = animatedImage
        val title: String get() = name.orEmpty()
        val tier: Int get() = skillRate
        val price: Int get() = salePrice
        val originalPrice: Int get() = cost
        val limits: PrizeLimitationModel get() = limitation

        /** The keys price; null until the keys feature is ready. */
        val keyPrice: Int? get() = keysCost

        /** The prize can be played with keys: the keys feature is on for the user. */
        val isFreeTicket: Boolean get() = keysVisible

        /** How many keys the prize is worth when exchanged. */
        val ticketCount: Int get() = exchange

        val isClaimed: Boolean get() = flags.isExclusive

        /** A copy that follows the user's wishlist: whether it is on, and whether this prize is in it. */
        fun withWishlist(enabled: Boolean, inWishlist: Boolean): PrizeItem =
            copy(canFavorite = enabled, favoriteStatus = favoriteStatus.copy(isFavourite = inWishlist))
    }

    /** A banner row of the list; removed when banners are not to be shown. */
    abstract class BannerItem : LobbyListItem()

    /** A single banner image; an empty one reports only an empty click. */
    data class Banner(val imageUrl: String?) : BannerItem() {
        val isEmpty: Boolean get() = imageUrl.isNullOrEmpty()
    }

    /** The banner carousel. */
    data class BannerListItem(val banners: List<BannerItem>) : LobbyListItem.BannerItem() {

        data class BannerItem(
            val type: Int,
            val image: String?,
            val deepLink: String?,
            val deepLinkAdditionalInfo: DeepLinkInfo
        ) {
            internal fun toBannerClick(): LobbyPrizeItem =
                BannerClick(deepLink, deepLinkAdditionalInfo.categoryId ?: deepLinkAdditionalInfo.webGameUrl)
        }
    }

    /** Where a banner's deep link leads: a lobby category or a web game. */
    data class DeepLinkInfo(val categoryId: String?, val webGameUrl: String?)

    data class DemoBannerItem(val imageUrl: String?, val isVideoAvailable: Boolean) : LobbyListItem()

    /** Holds the demo banner's place until its status is known. */
    object DemoBannerPlaceholder : LobbyListItem()

    object HeaderItem : LobbyListItem()

    /** The loading row at the end of a search result page. */
    object LoadingItem : LobbyListItem()

    /** The loading row at the end of a category page. */
    object Loading : LobbyListItem()
}
