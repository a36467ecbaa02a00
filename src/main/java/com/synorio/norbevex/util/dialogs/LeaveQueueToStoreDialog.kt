/*
 * Asks the user whether to leave a queue for the store, with a title, a description and two
 * buttons. onCreateView inflates the layout, requires five child views by id, keeps four in the
 * binding and throws with the resource name of the first one missing. onViewCreated sets remote
 * strings and button listeners. Both buttons close the dialog through navigation, but only the
 * quit action first stores a true result under LEAVE_QUEUE_TO_STORE_CTA_ACTION, which is how the
 * two choices can be told apart.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.ButtonPressableView
import app.norbevex.StringResources
import databinding.DialogLeaveQueueToStoreBinding
import app.ui.dialog.LeaveQueueToStoreDialogBase

class LeaveQueueToStoreDialog : LeaveQueueToStoreDialogBase<DialogLeaveQueueToStoreBinding>() {

    companion object {
    }

    /**
     * Set by onCreateView and cleared by clearBinding; onViewCreated does nothing while it is
     * null.
     */
    private var binding: DialogLeaveQueueToStoreBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_leave_queue_to_store, container, false)
        // id of the view that could not be found, reported when binding fails
        var missingId = R.id.dialog_leave_queue_to_store_bg
        // A missing view leaves this block with missingId naming it; only a full set reaches the
        // return that ends onCreateView.
        run {
            // The background must exist but is not kept in the binding.
            ViewBindings.findChildViewById<View>(view, R.id.dialog_leave_queue_to_store_bg) as ImageView? ?: return@run
            missingId = R.id.dialog_leave_queue_to_store_description
            val dialogLeaveQueueToStoreDescription =
                ViewBindings.findChildViewById<View>(view, R.id.dialog_leave_queue_to_store_description) as AppCompatTextView? ?: return@run
            missingId = R.id.dialog_leave_queue_to_store_play_action
            val dialogLeaveQueueToStorePlayAction =
                ViewBindings.findChildViewById<View>(view, R.id.dialog_leave_queue_to_store_play_action) as ButtonPressableView? ?: return@run
            missingId = R.id.dialog_leave_queue_to_store_quit_action
            val dialogLeaveQueueToStoreQuitAction =
                ViewBindings.findChildViewById<View>(view, R.id.dialog_leave_queue_to_store_quit_action) as ButtonPressableView? ?: return@run
            missingId = R.id.dialog_leave_queue_to_store_title
            val dialogLeaveQueueToStoreTitle =
                ViewBindings.findChildViewById<View>(view, R.id.dialog_leave_queue_to_store_title) as AppCompatTextView? ?: return@run
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            val root = view as ConstraintLayout
            binding = DialogLeaveQueueToStoreBinding(
                root,
                dialogLeaveQueueToStoreDescription,
                dialogLeaveQueueToStorePlayAction,
                dialogLeaveQueueToStoreQuitAction,
                dialogLeaveQueueToStoreTitle
            )
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            dialogLeaveQueueToStorePlayAction.run {
                // The play action closes the dialog without setting any result.
                setOnButtonPressedListener {
                    closeDialogThroughNavigation(null)
                }
                // The play button takes the right-hand CTA text and the quit button takes the
                // left-hand one.
                setButtonPressableText(StringResources.getFirebaseString("leave_queue_popup_CTA_right"))
            }
            dialogLeaveQueueToStoreQuitAction.run {
                setOnButtonPressedListener {
                    // The result is set before closing, so it is recorded while the dialog is
                    // still open.
                    setResult(true, "LEAVE_QUEUE_TO_STORE_CTA_ACTION")
                    closeDialogThroughNavigation(null)
                }
                setButtonPressableText(StringResources.getFirebaseString("leave_queue_popup_CTA_left"))
            }
            // The title and description both come from remote strings, set after the buttons are
            // wired.
            dialogLeaveQueueToStoreTitle.text = StringResources.getFirebaseString("leave_queue_popup_title")
            dialogLeaveQueueToStoreDescription.text = StringResources.getFirebaseString("leave_queue_popup_subtitle")
        }
    }
}
