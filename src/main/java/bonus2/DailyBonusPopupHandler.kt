package bonus2

import app.firebase2.PopupProvider
import com.synorio.norbevex.model.api.promotions.GetFreeRoundCompensationResponse
import com.synorio.norbevex.ui.store.fragment.bonus.BonusFragmentViewModel
import common.util.ConsumableValue
import common.util.FormatUtils
import viewmodel.setLiveDataValue
import popup.PairFactory

/**
 * Shows the daily bonus popup with the compensated coin amount filled into its message and button title.
 */
class DailyBonusPopupHandler(
  val viewModel: BonusFragmentViewModel
) : (GetFreeRoundCompensationResponse) -> Unit {
  override fun invoke(result: GetFreeRoundCompensationResponse) {
    // Wraps the coin count in a fixed-color font tag so the amount stands out in the popup
    // message; only the message gets this markup.
    val currencyColored = "<font color=#fffe4e>${result.coins}</font>"

    val model = PopupProvider.getPopup("daily_bonus_long_line")

    // The localized message serves as the format pattern, and the colored amount is its argument.
    model.localizedMessage.apply {
      setLocalized(
          FormatUtils.formatDefaultLocale(localized(), currencyColored))
    }
    // Formats the button title with the raw coin count, falling back to an empty pattern when
    // button1 or its title is absent.
    model.buttonTitleHack =
        FormatUtils.formatDefaultLocale(model.button1?.getTitle()?.localized() ?: "", result.coins)
    // Queues the popup together with a FreeRoundsUpdater built on the same view model.
    viewModel.popupQueue.setLiveDataValue(
      ConsumableValue(
        PairFactory.create(
          model,
          FreeRoundsUpdater(viewModel)
        )
      )
    )
  }
}
