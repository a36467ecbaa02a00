/*
 * Inflates a tab layout, fills its title holder through a TabAdapter and moves its indicator from
 * pager scroll events. setTabs hands the adapter the listener value held at that moment, so
 * onTabClickListener must be set first; reassigning it later does not reach an existing adapter.
 * onPageScrolled keeps selectedIndex, using -1 while a scroll is in progress, and asks the adapter
 * to update the old and new tabs.
 */
package com.synorio.norbevex.apputils.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synorio.norbevex.R
import databinding.LayoutTabBinding
import ui.tabs.TabAdapter
import ui.tabs.TabItem

internal class TabLayout(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
  private val binding: LayoutTabBinding

  private var tabController: TabAdapter? = null
  var onTabClickListener: ((Int) -> Unit)? = null

  /**
   * Holds the currently selected tab position
   */
  private var selectedIndex: Int = 0

  init {
    val view =
      LayoutInflater.from(context).inflate(R.layout.layout_tab, this, false)
    addView(view)

    binding = LayoutTabBinding.bind(view)
  }

  fun setTabs(tabs: ArrayList<TabItem>) {
    tabController = TabAdapter(binding.tabLayoutTitleHolder, tabs, onTabClickListener)
    tabController?.createTabs()
    // The indicator gets one slot per tab, so its width is split evenly across them.
    binding.tabLayoutIndicator.holderCount = tabs.size
  }

  fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int,
    onPageChanged: () -> Unit
  ) {
    // onPageChanged fires whenever the reported position differs from the stored index, including
    // the -1 left by a scroll.
    if (selectedIndex != position) {
      onPageChanged()
      selectedIndex = position
    }

    if (positionOffsetPixels == 0) {
      tabController?.apply {
        if (selectedIndex != position) {
          if (selectedIndex != -1) {
            val previousIndex = selectedIndex
            selectedIndex = -1
            updateTab(previousIndex, selectedIndex)
          }
          selectedIndex = position
          updateTab(position, selectedIndex)
        }
      }
    } else {
      tabController?.apply {
        // While the page is off rest, the tab at selectedIndex is passed to updateTab with -1 as
        // the new selection, and -1 stays stored.
        if (selectedIndex != -1) {
          val previousIndex = selectedIndex
          selectedIndex = -1
          updateTab(previousIndex, selectedIndex)
        }
      }
    }

    // The indicator moves on every call, whichever branch ran, using the raw position and
    // fractional offset.
    binding.tabLayoutIndicator.updateIndicatorPosition(positionOffset, position)
  }

  /**
   * Gives Java callers a distinct name, avoiding a clash with the setter generated for the
   * onTabClickListener property, which has the same signature.
   */
  @JvmName("setTabClickListener")
  fun setOnTabClickListener(onClick: (Int) -> Unit) {
    onTabClickListener = onClick
  }
}
