/*
 * Welcome slide holder that exposes its binding's nextButton as the action button and does nothing
 * else.
 */
package welcome

import app.ui.binding2.NorbevexButtonBinding

internal class FirstWelcomeSlideViewHolder(
    private val binding: NorbevexButtonBinding
) : WelcomeSlideViewHolder<NorbevexButtonBinding>(binding) {

    override fun getActionButton() = binding.nextButton
}
