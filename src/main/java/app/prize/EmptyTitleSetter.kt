/*
 * A no-argument callback that, when invoked, writes its stored number into the given header
 * binding through PrizeFragment.bindTitle.
 */
package app.prize

import app.ui.binding2.LayoutExchangeAllHeaderBinding

internal class EmptyTitleSetter(
    private val fragment: PrizeFragment,
    private val binding: LayoutExchangeAllHeaderBinding,
    private val titleRes: Int
) : () -> Unit {
    override fun invoke() {
        fragment.bindTitle(binding, titleRes)
    }
}
