/*
 * Shows category tabs in a seemingly endless list by mapping each position back onto the
 * categories with a modulo. A click records the raw position as selected and reports the wrapped
 * index, and bind highlights only the matching position.
 */
package lobby

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.AppContext
import com.synorio.norbevex.R
import com.synorio.norbevex.databinding.HolderCategoryBinding
import math.MathUtils
import app.norbevex.getDimension2 as getDimension

class CategoryAdapter(private val context: Context,
                      private val categories: List<CategorySimpleModel>,
                      private val onCategoryClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Endless list: positions wrap around the categories
    var selectedPosition = Int.MAX_VALUE / 2

    /**
     * Reports Int.MAX_VALUE items so scrolling never reaches an end; categories must be non-empty,
     * since every position is reduced modulo categories.size and a zero size throws.
     */
    override fun getItemCount() = Int.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).bind(categories[position % categories.size], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(HolderCategoryBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    inner class CategoryViewHolder(val binding: HolderCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The raw position is stored, not the wrapped index, so only this one copy is
                // highlighted, while the callback gets the wrapped index: position 10 with 4
                // categories gives 2.
                selectedPosition = adapterPosition
                onCategoryClick(adapterPosition % categories.size)
            }
        }

        fun bind(category: CategorySimpleModel, position: Int) {
            binding.root.tag = position
            // Tab width is the screen width divided by 3.75, so 1080 px gives 288 px and about
            // three and three quarter tabs fit across.
            val minWidth = MathUtils.roundToInt(AppContext.get().resources.displayMetrics.widthPixels / 3.75f)
            // The layout params are replaced only when the current width differs, and the height
            // always comes from the 48dp dimension.
            if (binding.root.width != minWidth) {
                binding.root.layoutParams =
                    FrameLayout.LayoutParams(minWidth, getDimension(R.dimen.common_48dp).toInt())
            }
            binding.categoryTitle.isSelected = selectedPosition == position
            binding.categoryWishlistImage.isSelected = selectedPosition == position
            binding.categoryTitle.text = category.categoryName
            // The favourites category shows its image instead of the title, and every other
            // category shows the title and hides the image.
            binding.categoryWishlistImage.isVisible = category.isFavouritesCategory
            binding.categoryTitle.isGone = category.isFavouritesCategory
        }
    }
}
