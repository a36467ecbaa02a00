/*
 * Handles three kinds of developer menu button, picked by the construction index: 0 copies the
 * user name with a toast, 1 queues the reset-account popup, and any other index navigates to the
 * machine list.
 */
package app.developer

import android.view.View
import android.widget.Toast
import app.norbevex.StringResources
import app.norbevex.viewmodel.setLiveDataValue
import app.debug.fragment.FragmentDebugUtils
import app.firebase2.PopupProvider
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import common.util.ConsumableValue
import extensions.copyToClipboard
import androidx.navigation.ActionOnlyNavDirections
import util.PairFactory

/** Click listener for developer menu buttons. */
class DeveloperMenuClickListener(
    private val fragment: NorbevexDeveloperMenuFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index != 0) {
            if (index != 1) {
                // navigateChecked takes the fragment together with a fixed action to the machine
                // list screen.
                FragmentDebugUtils.navigateChecked(
                    fragment,
                    ActionOnlyNavDirections(R.id.action_norbevexDeveloperMenuFragment_to_norbevexDeveloperMachineListFragment)
                )
                return
            }
            val model = fragment.viewModel
            // The popup is not shown here; it is paired with a DeviceIdRequestHandler, wrapped in
            // a ConsumableValue and posted to the model's popupQueue.
            setLiveDataValue(
                model.popupQueue,
                ConsumableValue(
                    PairFactory.create(
                        PopupProvider.getPopup("Developer_menu_reset_account"),
                        DeviceIdRequestHandler(model)
                    )
                )
            )
        } else {
            // With no attached activity there is no context, so the click does nothing.
            val context = fragment.activity ?: return
            val message = StringResources.text(R.string.developer_text_copied)
            // A null user name is copied as an empty string.
            val text = fragment.viewModel.userNameField.get().orEmpty()
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            copyToClipboard(context, text)
        }
    }
}
