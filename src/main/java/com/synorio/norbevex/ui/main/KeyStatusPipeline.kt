/*
 * Ignores the key status response and works inside rewardsInteractor. It starts a bonus counter
 * fetch, then builds a Single that calls the API with BonusResponseMapper and passes the result
 * through StoreBonusPrioritiesLambda.
 */
package com.synorio.norbevex.ui.main

import bonus.BonusResponseMapper
import app.calls.StoreBonusPrioritiesLambda
import app.injection.LambdaAdapter as LambdaHolder
import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.google.android.play.core.assetpacks.a1_2
import schedulers.AppSchedulers as MainSchedulers
import schedulers.AppSchedulers as IoSchedulers
import rxutil.RxUtils
import singles.MappedSingle

class KeyStatusPipeline(private val model: SplashScreenViewModel) :
    Function1<KeyStatusResponseModel, Any?> {
    override fun invoke(keyStatusResponse: KeyStatusResponseModel) = model.run {
        rewardsInteractor.run {
            // The counter fetch is started here and is not part of the returned Single, so the
            // next step does not wait for it.
            a1_2.addDisposable(RxUtils.subscribeSilently(fetchBonusCounter()), eventBus)
            // subscribeOn puts the API call on IO, and observeOn delivers its result on main
            // before the wrapped lambda gets it.
            MappedSingle(
                a1_2.callApi(apiClient, requestConfig, errorMapper, BonusResponseMapper)
                    .subscribeOn(IoSchedulers.io)
                    .observeOn(MainSchedulers.main()),
                LambdaHolder(10, StoreBonusPrioritiesLambda(this))
            )
        }
    }
}
