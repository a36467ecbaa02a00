/*
 * Shows a collections tutorial: three step labels and a button caption are filled from string
 * resources, then the steps fade in one after another and the button fades in last. The animation
 * set gets a listener built from the binding and the dialog.
 */
package com.synorio.norbevex.util.dialogs.tutorials

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.norbevex.StringResources
import app.ui.util.ViewAnimations
import databinding.DialogCollectionsTutorialBinding
import dialogs.BaseMissionDialog
import tutorialanim.CollectionsTutorialAnimationListener

class CollectionsTutorialDialog : BaseMissionDialog() {

    private var binding: DialogCollectionsTutorialBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogCollectionsTutorialBinding.inflate(inflater, container, false).apply { binding = this }.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Texts are set before the animation is built, so each step already shows its final text
        // when it fades in.
        binding?.run {
            collectionsTutorialStep1Text.text = StringResources.getString("collections_tutorial_slide_text_1")
            collectionsTutorialStep2Text.text = StringResources.getString("collections_tutorial_slide_text_2")
            collectionsTutorialStep3Text.text = StringResources.getString("collections_tutorial_slide_text_3")
            collectionsTutorialGreenButton.setButtonPressableText(StringResources.getString("collections_tutorial_button_text"))
        }
        binding?.run {
            AnimatorSet().apply {
                val firstAnim = collectionsTutorialStep1.alphaAnimator()
                val secondAnim = collectionsTutorialStep2.alphaAnimator()
                val thirdAnim = collectionsTutorialStep3.alphaAnimator()

                // Step 1, its text and its arrow start together; each later play() waits for the
                // previous step's view animator, and step 3 has no arrow. If each fade runs for
                // STEP_DURATION_MS, step 1 starts at 500 ms, step 2 at 995, step 3 at 1490 and the
                // button at 1985, finishing at 2480 ms.
                play(firstAnim)
                    .with(collectionsTutorialStep1Text.alphaAnimator())
                    .with(collectionsTutorialStep1Arrow.alphaAnimator())
                play(secondAnim)
                    .with(collectionsTutorialStep2Text.alphaAnimator())
                    .with(collectionsTutorialStep2Arrow.alphaAnimator())
                    .after(firstAnim)
                play(thirdAnim)
                    .with(collectionsTutorialStep3Text.alphaAnimator())
                    .after(secondAnim)
                play(collectionsTutorialGreenButton.alphaAnimator())
                    .after(thirdAnim)

                addListener(
                    CollectionsTutorialAnimationListener(
                        this@run,
                        this@CollectionsTutorialDialog,
                    ),
                )

                // The delay applies once to the whole set, not to each step.
                startDelay = 500L
                start()
            }
        }
    }

    override fun setBinding(binding: Any?) {
        this.binding = binding as DialogCollectionsTutorialBinding?
    }

    /** Fades the view in over one tutorial step, as the tier tutorial's steps do. */
    private fun View.alphaAnimator() = ViewAnimations.animateAlphaDefault(this, STEP_DURATION_MS)

    companion object {
        // Every fade uses this length, and since the steps are chained, changing it shifts all
        // later steps.
        const val STEP_DURATION_MS = 495L
    }
}
