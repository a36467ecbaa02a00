package app.lobby

import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.model.LobbyCategoryModel
import lobby.CategoryAdapter
import lobby.CategorySimpleModel
import lobby.LobbyPagerAdapter

/**
 * The loaded categories fill the lobby: one page of machines per category in the endless pager,
 * and the category strip above it. Both start in the middle of their endless range, on the first
 * category; a tap on a category selects its page.
 */
class LobbyCategoriesHandler(private val fragment: LobbyFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val categories = (value as? Collection<*>)?.filterIsInstance<LobbyCategoryModel>().orEmpty()
        val binding = fragment.binding ?: return
        if (categories.isEmpty() || fragment.categoriesAdapter?.categories == categories) return

        val pagerAdapter = LobbyPagerAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle, categories)
        fragment.categoriesAdapter = pagerAdapter
        val start = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % categories.size
        binding.lobbyViewPager.apply {
            unregisterOnPageChangeCallback(fragment.pageChangeListener)
            adapter = pagerAdapter
            setCurrentItem(start, false)
            registerOnPageChangeCallback(fragment.pageChangeListener)
        }
        fragment.isPagingEnabled = true

        val strip = CategoryAdapter(
            fragment.requireContext(),
            categories.map { CategorySimpleModel(it.id, it.title, it.knownLocalAlias == MachineCategoryAlias.WISHLIST) },
        ) { index -> fragment.selectCategory(categories[index].id, false) }
        strip.selectedPosition = start
        fragment.indicatorAdapter = strip
        binding.lobbyCategoriesRecycler.adapter = strip
        binding.lobbyCategoriesRecycler.scrollToPosition(start)
    }
}
