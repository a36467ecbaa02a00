/*
 * Sets the state to ReadyStage, then returns a Single that calls the offers API with
 * personalOffers' client, config and error mapper, passing OffersResponseMapper. The Single
 * flat-maps the response into OffersResponseHandler.
 */
package com.synorio.norbevex.ui.main

import com.google.android.play.core.assetpacks.a1_2
import functions.LambdaFunction
import kotlin.Unit
import offers.OffersResponseHandler
import offers.OffersResponseMapper
import singles.FlatMappedSingle

class LoadStartupData(private val model: SplashScreenViewModel) :
    Function1<Unit, Any?> {
    override fun invoke(empty: Unit) = model.run {
        setState(StartupStage.ReadyStage)
        personalOffers.run {
            FlatMappedSingle(
                a1_2.callApi(apiClient, requestConfig, errorMapper, OffersResponseMapper),
                LambdaFunction(25, OffersResponseHandler(this))
            )
        }
    }
}
