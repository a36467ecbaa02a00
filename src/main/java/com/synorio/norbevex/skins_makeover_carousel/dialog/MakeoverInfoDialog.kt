/*
 * Shows an informational dialog from the skins_info_dialog layout and fills its title, subtitle
 * and footer with strings looked up through a1_2.localizedString. The action button closes the
 * dialog through navigation with a null argument. The binding is kept only while the view exists:
 * onCreateView stores it, and clearBinding drops it.
 */
package com.synorio.norbevex.skins_makeover_carousel.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ConstraintTextBinding
import com.synorio.norbevex.R
import com.google.android.play.core.assetpacks.a1_2
import app.dialog2.NavigationDialogFragment

class MakeoverInfoDialog : NavigationDialogFragment<ConstraintTextBinding>() {

    private var binding: ConstraintTextBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root view itself.
        return inflater.inflate(R.layout.skins_info_dialog, container, false)
            .let {
                return@let ConstraintTextBinding.bind(it)
            }.apply {
                binding = this
            }.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // If clearBinding has already run, the binding is null and nothing is wired up.
        binding?.let { binding ->

            binding.actionButton.setOnClickListener { closeDialogThroughNavigation(null) }

            binding.titleText.text = a1_2.localizedString("skins_store_info_popup_subtitle_one")
            binding.subtitleText.text = a1_2.localizedString("skins_store_info_popup_subtitle_two")
            binding.footerText.text = a1_2.localizedString("skins_store_info_popup_subtitle_three")
        }
    }
}
