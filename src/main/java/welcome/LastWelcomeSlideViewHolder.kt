/*
 * Welcome slide holder that uses nextButton as its action button and sets that button's text from
 * a string resource once, when the holder is created.
 */
package welcome

import app.norbevex.StringResources
import app.ui.binding2.ActionButtonBinding

internal class LastWelcomeSlideViewHolder(
    private val binding: ActionButtonBinding
) : WelcomeSlideViewHolder<ActionButtonBinding>(binding) {

    override fun getActionButton() = binding.nextButton

    init {
        binding.nextButton.text = StringResources.getString(
            "demo_room_tutorial_last_slide_CTA"
        )
    }
}
