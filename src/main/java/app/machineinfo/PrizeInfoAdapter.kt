/*
 * Shows prize images in a RecyclerView, one item for each URL string in prizes. Each holder keeps
 * its ImageFrameBinding, so binding a position only loads that URL into the image view.
 */
package app.machineinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.loadImage
import app.ui.binding2.ImageFrameBinding

class PrizeInfoAdapter(
    context: Context,
    private val prizes: List<String>
) : RecyclerView.Adapter<PrizeInfoAdapter.PrizeViewHolder>() {

  /**
   * Created once from the constructor's context and reused for every new holder.
   */
  private val inflater: LayoutInflater = LayoutInflater.from(context)

  override fun getItemCount(): Int = prizes.size

  override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
    val prizeUrl = prizes[position]
    holder.binding.prizeInfoItemImage.loadImage(prizeUrl)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
    // attachToRoot is false because the RecyclerView attaches item views itself.
    val binding = ImageFrameBinding.inflate(inflater, parent, false)
    return PrizeViewHolder(binding)
  }

  class PrizeViewHolder(val binding: ImageFrameBinding) : RecyclerView.ViewHolder(binding.root)
}
