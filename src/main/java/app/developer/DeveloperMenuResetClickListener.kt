/*
 * Handles two developer menu buttons chosen by mode. Mode 0 blanks the saved card type and last
 * four digits, then queues the reset-card popup, paired with ResetCardPopupCallback, on the view
 * model's popup queue. Any other mode treats the view model's input text as a backend URL: a null
 * or non-matching value only shows a short toast, while a match replaces the network prefs and
 * restarts the app.
 */
package app.developer

import android.util.Patterns
import android.view.View
import android.widget.Toast
import app.base.sendEvent
import app.core.MainApplication
import common.util.ConsumableValue
import app.popup.PopupProvider
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

class DeveloperMenuResetClickListener constructor(private val fragment: NorbevexDeveloperMenuFragment,
                                                  private val mode: Int,
                                                  ): View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 ->{
                val viewModel = fragment.viewModel
                val cardPrefs = viewModel.paymentPrefs
                // The card type and last digits are blanked before the popup, so they are already gone
                // whatever button is pressed.
                cardPrefs.cardType = ""
                cardPrefs.cardFourDigits = ""
                val popup = PopupProvider.getPopup("Developer_menu_reset_card") to ResetCardPopupCallback
                viewModel.popupQueue.sendEvent(ConsumableValue(popup))
            }

            else -> {
                val viewModel = fragment.viewModel
                val url = viewModel.inputText
                if (url != null && Patterns.WEB_URL.matcher(url).matches()) {
                    val editor = viewModel.coreNetworkPrefs.prefs.edit()
                    // Clearing before the put leaves BACKEND_URL as the only entry in these prefs.
                    editor.clear()
                    editor.putString("BACKEND_URL", url)
                    // commit writes synchronously, so the new URL is saved before restart runs.
                    editor.commit()
                    MainApplication.getInstance().restart()
                } else {
                    Toast.makeText(MainApplication.getInstance(), "Wrong URL", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
