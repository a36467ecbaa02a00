/*
 * Welcome slide holder that only exposes its binding's nextButton as the action button.
 */
package welcome

import app.ui.binding2.ActionButtonAltBinding

internal class PlainWelcomeSlideViewHolder(
    private val binding: ActionButtonAltBinding
) : WelcomeSlideViewHolder<ActionButtonAltBinding>(binding) {

    override fun getActionButton() = binding.nextButton
}
