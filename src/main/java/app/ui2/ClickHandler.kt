/*
 * One click listener whose behavior is chosen by kind, with its three arguments cast to the types
 * each branch expects. Kind 0 switches a checkout activity to the credit-card tab, kind 1 reports
 * a maintenance click with the typed text, and any other kind advances a welcome slide sequence.
 * If the arguments do not match the kind, a ClassCastException is thrown at click time.
 */
package app.ui2

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fenvivia.androidapi.FenviviaCheckoutActivity
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.view.WelcomeToNorbevexRewardFrameView
import app.devmenu.DeveloperMachineListItem
import app.devmenu.MachineListAction
import app.ui.binding2.EditTextButtonBinding
import app.ui.binding2.ImageTextBinding
import functions.WelcomeOfferType

class ClickHandler(val kind: Int, val first: Any, val second: Any, val third: Any) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(kind){
            0 -> {
                val activity = first as FenviviaCheckoutActivity
                val expressCheckoutButton = second as Button
                val creditCardButton = third as Button

                // commit only schedules the replacement, so the fragment swap happens after this
                // method returns.
                val ft = activity.e.beginTransaction()
                ft.replace(R.id.fraglyout, activity.d, "FenviviaFragment")
                ft.commit()

                // Credit card gets the selected background with white text, and express checkout
                // gets the plain background with blue text.
                expressCheckoutButton.setBackgroundResource(R.drawable.bg_tab_expresscheckout)
                creditCardButton.setBackgroundResource(R.drawable.bg_tab_creditcard_sel)
                creditCardButton.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.colorPureWhite))
                expressCheckoutButton.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.colorFenviviaBlue))
                // Only ever shown here; this branch never hides it.
                activity.findViewById<AppCompatTextView>(R.id.confirm_button).visibility = View.VISIBLE
            }
            1 -> {
                val onAction = first as ((MachineListAction.MaintenanceClick) -> Unit)
                val machine = second as DeveloperMachineListItem.DeveloperMachine
                val binding = third as EditTextButtonBinding
                // The text is read at click time, so the field's current contents are sent.
                onAction.invoke(MachineListAction.MaintenanceClick(machine, binding.inputField.text.toString()))
            }
            else -> {
                val frameView = first as WelcomeToNorbevexRewardFrameView
                val binding = second as ImageTextBinding
                val welcomeSlides = third as WelcomeOfferType
                // The frame is hidden before onContinueAction runs, so the action starts with the
                // frame already gone.
                if (!frameView.bindNextSlide(binding, welcomeSlides)) {
                    // if is not set next slide it is end of continue-action
                    frameView.visibility = View.GONE
                    frameView.onContinueAction()
                }
            }
        }
    }
}
