/*
 * Resolves one string resource anew on every invocation, so nothing is cached here.
 */
package com.synorio.norbevex.ui.store

import com.synorio.norbevex.R
import app.norbevex.StringResources

object CoinStoreTitleProvider : () -> CharSequence {
    override fun invoke(): CharSequence {
        return StringResources.getString(R.string.coin_store_inapp)
    }
}
