/*
 * Reports focus changes to the listener as Interaction.Focus events. A global focus listener is
 * added to each root view when it attaches and removed on detach; the view's tag keeps that
 * instance so it can be found again. On resume and pause, the currently focused view is reported
 * as gaining or losing focus. Every report goes through notifyFocusChanged, which stamps an id and
 * time, builds the path of the newly focused view and classifies the target.
 */
package com.cyvazo.sdk.interaction

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import com.cyvazo.sdk.common.utils.ViewPath
import com.cyvazo.sdk.common.utils.extensions.rootView
import com.cyvazo.sdk.interactions.Interactions
import com.cyvazo.sdk.interactions.model.Interaction
import com.cyvazo.sdk.interactions.model.LegacyData

internal class FocusInteractionHandler(listener: Interactions.InteractionCallback) :
    BaseInteractionHandler(listener) {

    override fun onActivityResumed(activity: Activity) {
        // Nothing is reported if the activity has no root view or nothing inside it holds focus.
        val rootView = activity.rootView ?: return
        rootView.findFocus()?.let { focusView ->
            notifyFocusChanged(
                rootView = rootView,
                oldFocus = null,
                newFocus = focusView
            )
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val rootView = activity.rootView ?: return
        rootView.findFocus()?.let { focusView ->
            notifyFocusChanged(
                rootView = rootView,
                oldFocus = focusView,
                newFocus = null
            )
        }
    }

    fun notifyFocusChanged(
        rootView: View,
        oldFocus: View?,
        newFocus: View?
    ) {
        val interactionId = InteractionAction.nextId()
        val timestamp = System.currentTimeMillis()

        // Only the view gaining focus gets a path; when focus is only lost, the path stays null.
        val path = newFocus?.let {
            ViewPath.create(it)
        }

        val data = LegacyData.create(rootView, newFocus)

        // The new focus decides the type, and the old one is used only when focus was lost. Null
        // means neither side had a view.
        val targetType = when {
            newFocus != null -> when (newFocus) {
                is EditText -> Interaction.Focus.TargetType.EDIT_TEXT
                else -> Interaction.Focus.TargetType.OTHER
            }

            oldFocus != null -> when (oldFocus) {
                is EditText -> Interaction.Focus.TargetType.EDIT_TEXT
                else -> Interaction.Focus.TargetType.OTHER
            }

            else -> null
        }

        listener.onInteraction(
            interaction = Interaction.Focus(
                id = interactionId,
                timestamp = timestamp,
                targetPath = path,
                targetType = targetType
            ),
            data = data
        )
    }

    // region View lifecycle

    override fun onViewDetached(rootView: View) {
        (rootView.getTag(R.id.sl_tag_focus_listener) as? GlobalFocusListener)?.let {
            // Only a listener stored by onViewAttached is removed; if the tag holds nothing of
            // that type, this does nothing.
            rootView.viewTreeObserver.removeOnGlobalFocusChangeListener(it)
        }
    }

    override fun onViewAttached(rootView: View) {
        val globalFocusListener = GlobalFocusListener(rootView)
        // The tag keeps this exact instance so onViewDetached can remove it later.
        rootView.setTag(R.id.sl_tag_focus_listener, globalFocusListener)
        rootView.viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusListener)
    }

    // endregion View lifecycle

    // region Focus listener

    private inner class GlobalFocusListener(private val rootView: View) :
        ViewTreeObserver.OnGlobalFocusChangeListener {

        override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
            notifyFocusChanged(rootView, oldFocus, newFocus)
        }
    }

    // endregion Focus listener
}
