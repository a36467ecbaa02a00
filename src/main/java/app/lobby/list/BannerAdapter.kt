/*
 * Supplies banner pages to a RecyclerView-backed pager. Each holder inflates its layout once, and
 * each bind stores that position's banner on the holder and loads the banner image with rounded
 * corners. The click listener is set once, when the holder is created, and it reads whichever
 * banner is bound when the click happens.
 */
package app.lobby.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.ImageLoader
import app.ui.binding2.BannerBinding
import collections.bounded.LobbyListItem

//Responsible for binding banners items to the viewPager
internal class BannerAdapter(
    context: Context,
    private val banners: List<LobbyListItem.BannerListItem.BannerItem>,
    private val onClick: (LobbyPrizeItem) -> Unit,
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int =
        banners.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Stored before any click can happen, because the init listener reads this field;
        // rebinding a recycled holder replaces it.
        holder.banner = banners[position]
        ImageLoader.loadRoundedCorners(holder.binding.bannerImage, banners[position].image, 16)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerBinding.inflate(inflater, parent, false)
        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(
        val binding: BannerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.run {
                // Forward clicks for the banner currently bound to this holder
                bannerImage.setOnClickListener { banner?.let { onClick(it.toBannerClick()) } }
            }
        }

        /**
         * Null until the first bind, so a click before then does nothing.
         */
        var banner: LobbyListItem.BannerListItem.BannerItem? = null
    }
}
