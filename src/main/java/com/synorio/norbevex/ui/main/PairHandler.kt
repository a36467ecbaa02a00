/*
 * Wraps each incoming string-and-redirect pair in a ConsumableValue and sets it on the view
 * model's deeplinkRedirect live data; the redirect in the pair may be null.
 */
package com.synorio.norbevex.ui.main

import app.norbevex.viewmodel.SimpleViewModel
import common.util.ConsumableValue
import com.synorio.norbevex.ui.main.deeplinks.Redirect

class PairHandler(private val viewModel: SplashScreenViewModel) : Function1<Pair<String, Redirect?>, Unit> {
    override fun invoke(pair: Pair<String, Redirect?>) {
        SimpleViewModel.setLiveDataValue(viewModel.deeplinkRedirect, ConsumableValue(pair))
    }
}
