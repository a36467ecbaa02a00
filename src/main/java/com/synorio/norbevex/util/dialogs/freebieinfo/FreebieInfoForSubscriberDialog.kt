/*
 * Shows the subscriber freebie info dialog, which can only be closed. onCreateView inflates its
 * layout and stores the binding in a nullable field. onViewCreated then makes the button dismiss
 * the dialog. clearBinding nulls that field, so the safe calls do nothing afterwards.
 */
package com.synorio.norbevex.util.dialogs.freebieinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dialog.BaseBindingDialog
import app.ui.binding2.SettingsButtonBinding
import com.synorio.norbevex.R

class FreebieInfoForSubscriberDialog : BaseBindingDialog<SettingsButtonBinding>() {
    companion object {
        @JvmField
        val defaultIndex = 0
    }
    var binding: SettingsButtonBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_freebie_info_for_subscribers, container, false)
        // The binding must be stored here, because onViewCreated reads it next.
        binding = SettingsButtonBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.button?.setOnClickListener { dismiss() }
    }
}
