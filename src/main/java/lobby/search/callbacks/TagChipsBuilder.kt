/*
 * Builds one clickable chip per tag and registers the chips with the tag group, and does nothing
 * when the binding is null. Each chip gets a generated view id and is added to the binding's root
 * view. On click it runs a single TagPickedHandler shared by all the chips, and the collected ids
 * are then set as tagsGroup.referencedIds.
 */
package lobby.search.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.google.android.material.chip.Chip

class TagChipsBuilder(
    private val fragment: LobbySearchFragment
) : (List<String>) -> Unit {
    override fun invoke(tags: List<String>) {
        fragment.binding?.apply {
            val groupRoot = rootView
            val tagPicked = TagPickedHandler(this, fragment)

            val chipIds = tags.mapIndexed { index, tag ->
                val chip = composeChip(tagsGroup.context, tag)
                chip.setOnClickListener {
                    tagPicked(tag)
                }
                groupRoot.addView(chip)
                chip.id
            }

            tagsGroup.referencedIds = chipIds.toIntArray()
        }

    }

    private fun composeChip(contextParent: Context, tag: String): Chip {
        val inflatedChip = LayoutInflater.from(contextParent)
            .inflate(R.layout.item_tag, null, false) as Chip
        return inflatedChip.apply {
            text = tag
            // Each chip needs its own id because the group refers to the chips by id.
            id = View.generateViewId()
        }
    }
}
