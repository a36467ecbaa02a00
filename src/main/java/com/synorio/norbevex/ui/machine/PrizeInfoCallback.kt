package com.synorio.norbevex.ui.machine

import app.machine.regular.PrizePanelUpdater
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel

/**
 * Hands each prize the screen observes to the prize panel.
 */
internal class PrizeInfoCallback(private val handler: PrizePanelUpdater) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        handler(value as BasicPrizeModel)
    }
}
