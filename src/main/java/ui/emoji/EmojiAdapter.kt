/*
 * RecyclerView adapter that shows one EmojiModel per row and uses Glide to load either its active
 * or its inactive image URL into secondImage, depending on showActiveImages. Callers fill items
 * and set showActiveImages directly. Neither change notifies the adapter, so rows already on
 * screen keep their old images until they are rebound. Tapping the image passes that row's model
 * to onItemClicked.
 */
package ui.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.garteria.ImageLoader
import com.bumptech.glide.Glide
import app.ui.binding3.SquareImagesBinding
import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.bumptech.glide.load.DecodeFormat

class EmojiAdapter(
    context: Context?,
    val onItemClicked: (item: EmojiModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Entries may be null; a null slot binds as a cleared image with no click listener.
     */
    val items = arrayListOf<EmojiModel?>()
    /**
     * Read on each bind, so a change affects only rows bound after it.
     */
    var showActiveImages = true

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SquareImagesBinding.inflate(inflater, parent, false)

        // Each holder keeps the adapter's callback, and bind invokes it through the holder.
        return EmojiViewHolder(binding, onItemClicked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only EmojiViewHolder instances.
        val viewHolder = holder as EmojiViewHolder
        // A negative position, such as RecyclerView.NO_POSITION, leaves the holder as it was.
        if (position < 0) {
            return
        }

        val item = items[position]
        val active = showActiveImages
        val binding = viewHolder.binding
        val secondImage = binding.secondImage
        val bitmapConfig = DecodeFormat.PREFER_ARGB_8888
        // Only the URL matching showActiveImages is loaded; if that URL is null, nothing is loaded
        // and the view is left cleared.
        Glide.with(secondImage.context).clear(secondImage)
        // With showActiveImages true, only imageUrlActive is tried; inactive URLs are ignored even
        // when the active one is null.
        if (active) {
            if (item?.imageUrlActive != null) {
                val requestManager = Glide.with(secondImage.context)
                // The options are built for each bind from the same ARGB_8888 format and a null
                // second argument.
                val options = ImageLoader.createOptions(bitmapConfig, null)
                val request = requestManager
                    .load(item.imageUrlActive)
                    .listener(ActiveImageListener())
                request.apply(options).into(secondImage)
            }
        } else if (item?.imageUrlInactive != null) {
            val requestManager = Glide.with(secondImage.context)
            val options = ImageLoader.createOptions(bitmapConfig, null)
            val request = requestManager
                .load(item.imageUrlInactive)
                .listener(InactiveImageListener())
            request.apply(options).into(secondImage)
        }

        // The listener is set only for non-null items; a recycled view has its previous
        // listener removed when the item is null.
        item?.let { model ->
            secondImage.setOnClickListener {
                // The model captured here is the item as bound, not the one at this position when
                // the tap happens.
                viewHolder.onItemClicked.invoke(model)
            }
        } ?: secondImage.setOnClickListener(null)
    }
}
