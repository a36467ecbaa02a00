/*
 * Shows the keys info layout and binds it. The binding is made in onCreateView, wired in
 * onViewCreated and dropped in clearBinding, so it is non-null only while the view exists.
 */
package com.synorio.norbevex.util.dialogs.keys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.controlpanel.ClickHandler
import app.ui.binding2.ToolbarButtonBinding
import com.synorio.norbevex.R
import keysinfo.HiltKeysInfoDialog

/**
 * Explains the keys currency; its only action is the close button, which leaves through
 * navigation (ClickHandler's default branch).
 */
class KeysInfoDialog : HiltKeysInfoDialog<ToolbarButtonBinding>() {
    var binding: ToolbarButtonBinding? = null

    override fun clearBinding() {
        // Drops the reference to the views so the dialog does not hold them after its view is
        // gone.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_keys_info, container, false)
        binding = ToolbarButtonBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the binding has been cleared, the safe calls skip this step and no listener is set.
        binding?.button?.setOnClickListener(ClickHandler(this, -1))
    }
}
