/*
 * Shows a tournament tutorial whose four images come from the navigation arguments and whose slide
 * texts and button label are looked up from string resources by key. The binding lives in a
 * nullable field that onCreateView sets and clearBinding clears, and onViewCreated reads it
 * through a safe call. Each image is loaded through ImageLoader with a callback. The first three
 * pass NoOpBooleanConsumerA, while the bottom image's callback is an animator built from the
 * dialog and the binding, so the step animation depends on that last load.
 */
package com.synorio.norbevex.util.dialogs.tutorials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding2.TournamentTutorialBinding
import dialogs.BaseBindingDialog as BaseTournamentDialog
import dialogs.tutorials.TournamentTutorialAnimator
import dialogs.tutorials.TournamentTutorialDialogArgs
import app.glide.ImageLoader
import app.glide.NoOpBooleanConsumerA
import app.norbevex.StringResources

class TournamentTutorialDialog :
    BaseTournamentDialog<TournamentTutorialBinding>() {

    private var binding: TournamentTutorialBinding? = null

    /**
     * navArgs resolves the arguments from the fragment lazily on first access, which here happens
     * in onViewCreated.
     */
    private val viewModel by navArgs<TournamentTutorialDialogArgs>()

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localBinding = TournamentTutorialBinding.inflate(inflater, container, false)

        binding = localBinding

        return localBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Destructuring takes the first component of the arguments, the model carrying the
            // logo, top, middle and bottom images.
            val (model) = viewModel
            with(ImageLoader) {
                this@TournamentTutorialDialog.loadWithCallback(tournamentTutorialStep0, model.logoImage, NoOpBooleanConsumerA)
            }
            with(ImageLoader) {
                this@TournamentTutorialDialog.loadWithCallback(tournamentTutorialStep1, model.topImage, NoOpBooleanConsumerA)
            }
            with(ImageLoader) {
                this@TournamentTutorialDialog.loadWithCallback(tournamentTutorialStep2, model.middleImage, NoOpBooleanConsumerA)
            }
            // The last image starts the step animation once it is loaded
            with(ImageLoader) {
                // The animator gets the binding object itself, not the field, so it keeps its view
                // references even if clearBinding runs before the load finishes.
                this@TournamentTutorialDialog.loadWithCallback(tournamentTutorialStep3, model.bottomImage, TournamentTutorialAnimator(this@TournamentTutorialDialog, this@apply))
            }
            // The texts are assigned right after the image loads are requested, within the same
            // onViewCreated call.
            val slide1 = StringResources.getString("tournament_tutorial_slide_1")
            tournamentTutorialStep1Text.text = slide1
            val slide2 = StringResources.getString("tournament_tutorial_slide_2")
            tournamentTutorialStep2Text.text = slide2
            val slide3 = StringResources.getString("tournament_tutorial_slide_3")
            tournamentTutorialStep3Text.text = slide3
            val ctaTitle = StringResources.getString("tournament_tooltip_cta_title")
            tournamentTutorialGreenButton.setButtonPressableText(ctaTitle)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
