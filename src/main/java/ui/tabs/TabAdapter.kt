/*
 * Builds a fixed row of tabs inside a LinearLayout from a list of TabItem, one TabViewHolder per
 * tab. createTabs inflates, binds and adds each tab in order, and updateTab records a new selected
 * index and rebinds one position. Each bind draws the title and selection state, sets the click
 * listener, and shows extra views for image and counter tabs. Selection, the counters map and
 * onLocationChanged are shared state that every bind reads.
 */
package ui.tabs

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.synorio.norbevex.R
import tabbinding.TabItemBinding
import app.ui.adapter.BaseTabAdapter

class TabAdapter(
    recyclerView: LinearLayout,
    titles: ArrayList<TabItem>,
    val onTabClicked: ((position: Int) -> Unit)?
) : BaseTabAdapter(recyclerView) {

    val tabs: List<TabItem> = titles
    /**
     * -1 matches no position, so no tab shows as selected until updateTab sets an index.
     */
    var selectedIndex = -1
    /**
     * Maps a tab position to a flag; only an entry equal to true can show that tab's image, and a
     * missing key counts as false.
     */
    val counters = LinkedHashMap<Int, Boolean>()
    /**
     * Fixed at construction from the titles list, so later changes to that list do not change how
     * many tabs createTabs builds.
     */
    val tabCount: Int = titles.size
    /**
     * Receives the counter's window coordinates each time a counter tab is bound.
     */
    var onLocationChanged: (IntArray) -> Unit = NoOpIntArrayConsumer

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: LinearLayout
    ): BaseTabHolder {
        val rootView = layoutInflater.inflate(R.layout.item_tab, parent, false)
        return TabViewHolder(TabItemBinding.bind(rootView))
    }

    /** One holder per tab, bound and added to the container in order. */
    fun createTabs() {
        // Each call appends a new holder and view per tab to both the container and items.
        repeat(tabCount) { position ->
            val holder = createViewHolder(inflater, container!!)
            holder.bind(position)
            container.addView(holder.itemView)
            items.add(holder)
        }
    }

    /** Redraws the tab at [position] with [selected] as the selected tab. */
    fun updateTab(position: Int, selected: Int) {
        // The index is stored before rebinding so that bind compares the position against the new
        // selection.
        selectedIndex = selected
        bind(position)
    }


    inner class TabViewHolder(
        val binding: TabItemBinding
    ) : BaseTabAdapter.BaseTabHolder(binding.root) {

        override fun bind(position: Int) {
            val item = tabs[position]

            // Base UI that applies to all tabs
            binding.tabTitle.apply {
                text = item.title
                // Only the tab whose position equals selectedIndex is marked selected.
                isSelected = position == selectedIndex
            }


            // Clicks
            val clickListener = TabClickListener(this@TabAdapter, position)
            // A new listener that carries this position is attached on every bind, replacing the
            // previous one.
            binding.root.setOnClickListener(clickListener)

            // Special UI
            if (item is TabItem.TabWithImage) {
                // The image shows only for an available tab that is not selected; with counters[2]
                // = true and selectedIndex = 2, tab 2 hides its image.
                val isAvailable = (counters[position] == true && position != selectedIndex)

                // INVISIBLE rather than GONE keeps the image's space, so the layout does not shift
                // when availability changes.
                val imageVisibility = if (isAvailable) View.VISIBLE else View.INVISIBLE
                binding.tabImage.visibility = imageVisibility

                val marginPlaceholderVisibility = if (isAvailable) View.VISIBLE else View.INVISIBLE
                binding.tabImageMarginPlaceholder.visibility = marginPlaceholderVisibility


            }

            if (item is TabItem.TabWithCounter) {
                // A counter of 0 or less hides the badge, though its text is still set, for
                // example "0".
                val isCounted = item.counter > 0

                val counterVisibility = if (isCounted) View.VISIBLE else View.INVISIBLE
                binding.tabCounter.visibility = counterVisibility
                binding.tabCounter.text = item.counter.toString()

                // The location is reported even when the counter is invisible, as an [x, y] array
                // filled by getLocationInWindow.
                onLocationChanged(IntArray(2).also { binding.tabCounter.getLocationInWindow(it) })

                val marginPlaceholderVisibility = if (isCounted) View.VISIBLE else View.INVISIBLE
                binding.tabCounterMarginPlaceholder.visibility = marginPlaceholderVisibility
            }
        }
    }
}
