/*
 * Shows a dialog with a key cost taken from its navigation arguments and records how it is closed.
 * onCreateView inflates the binding and stores it in a nullable field, which onViewCreated then
 * uses to wire the two buttons and set the key amount and subtitle, so the two must run in that
 * order. Touch events forwarded from outside reach the bound root view only while that field is
 * set. The home icon's click stream is subscribed with the dialog's disposables, and onDestroyView
 * calls on those disposables before the superclass tears the view down.
 */
package com.synorio.norbevex.util.dialogs.lose.keys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.google.android.play.core.assetpacks.a1_2

import app.ui.binding2.KeyButtonBinding

import dialogs.DynamicPlayOnKeysDialogArgs
import dialogs.DynamicPlayOnKeysHomeHandler
import dialogs.PlayOnKeysDialogBase

import app.garteria.DialogClickListener2 as DialogClickHandler
import app.garteria.DialogClickListener

import ui.uservideos.binding.ActionConsumer

import app.norbevex.StringResources

import touch.TouchEventForwarder
import rxviews.pressedStateClicks

import app.view.rx.AnimatorUtils

class DynamicPlayOnKeysDialog : PlayOnKeysDialogBase<KeyButtonBinding>(),
    TouchEventForwarder {

    internal val args: DynamicPlayOnKeysDialogArgs by navArgs()
    internal val viewModel: DynamicPlayOnKeysDialogViewModel by viewModels()

    internal var binding: KeyButtonBinding? = null

    /**
     * Does nothing when no view is bound, because binding is null before onCreateView runs and
     * after clearBinding.
     */
    override fun forwardTouchEvent(event: MotionEvent) {
        binding?.root?.dispatchTouchEvent(event)
    }

    /**
     * The result is set before navigation closes the dialog, so the caller receives OnClose under
     * this key.
     */
    override fun onBackPressedDismiss() {
        setResult(
            LoseDialogAction.OnClose,
            "DYNAMIC_PLAY_DIALOG_ACTION"
        )

        closeDialogThroughNavigation(null)
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return KeyButtonBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        disposables.d()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If binding is null, none of the setup below runs.
        binding?.apply {

            imageButton.setOnClickListener(
                DialogClickListener(this@DynamicPlayOnKeysDialog, 1)
            )

            keyButton.apply {
                setOnClickListener(
                    DialogClickHandler(this@DynamicPlayOnKeysDialog, 3)
                )

                setKeysAmount(args.gameCostKeys)
            }

            // Home image clicks are routed to the home handler and tied to the dialog's disposables
            val homeClicks = icon.pressedStateClicks()
            val homeHandler = DynamicPlayOnKeysHomeHandler(this@DynamicPlayOnKeysDialog)
            a1_2.addDisposable(homeClicks.subscribe(homeHandler::invoke), disposables)

            text.text = StringResources.getString("machine_keys_play_on_popup_subtitle")
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
