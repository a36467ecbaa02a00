/*
 * Wraps the view model's processException as a one-argument function: invoke casts the bound
 * receiver back to the view model and passes it only the Throwable.
 */
package app.dailybonus

import com.synorio.norbevex.ui.dailybonus.DailyBonusGiftBoxViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

class ProcessExceptionReference(model: DailyBonusGiftBoxViewModel) : AdaptedFunctionReference(1, model, DailyBonusGiftBoxViewModel::class.java, "processException", "processException(Ljava/lang/Throwable;Lkotlin/jvm/functions/Function1;)V", 0), Function1<Throwable, Any?> {
override fun invoke(thrown: Throwable) {
(receiver as DailyBonusGiftBoxViewModel).processException(thrown)
}
}
