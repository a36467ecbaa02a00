/*
 * Shows a three-step tier tutorial. It inflates the layout, fills the step labels and the button
 * text from string resources by key, then fades the steps in one after another with the button
 * last. The binding lives in a nullable field that onCreateView sets and clearBinding drops.
 * onViewCreated reads it only through safe calls, so it does nothing once the binding is cleared.
 * When the whole fade sequence ends, a button binder built from the dialog and the binding is
 * handed to addEndActionOnce on the set.
 */
package com.synorio.norbevex.util.dialogs.tutorials

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.util.ViewAnimations
import app.animation.addEndActionOnce
import app.ui.binding2.TierTutorialBinding
import dialogs.tutorials.BaseBindingDialog
import dialogs.tutorials.TierTutorialButtonBinder
import app.dialog.DialogActionListener
import app.norbevex.StringResources

class TierTutorialDialog: BaseBindingDialog<TierTutorialBinding>(), DialogActionListener {

    private var binding: TierTutorialBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false so the returned root has no parent yet; the fragment adds it
        // itself, and passing true would leave it already attached when that happens.
        val localBinding = TierTutorialBinding.inflate(inflater, container, false)
        binding = localBinding
        return localBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            val step1 = StringResources.getString("tier_tutorial_slide_text_1")
            tierTutorialStep1Text.text = step1
            val step2 = StringResources.getString("tier_tutorial_slide_text_2")
            tierTutorialStep2Text.text = step2
            val step3 = StringResources.getString("tier_tutorial_slide_text_3")
            tierTutorialStep3Text.text = step3
            val buttonText = StringResources.getString("tier_tutorial_button_text")
            tierTutorialGreenButton.setButtonPressableText(buttonText)
        }

        binding?.run {
            // The steps appear one after another, followed by the button
            val animation = AnimatorSet()
            val step1Animator = ViewAnimations.animateAlphaDefault(tierTutorialStep1, duration = 495L)
            val step2Animator = ViewAnimations.animateAlphaDefault(tierTutorialStep2, duration = 495L)
            val step3Animator = ViewAnimations.animateAlphaDefault(tierTutorialStep3, duration = 495L)
            // Each step's icon, text and arrow start together, and after() starts a step when the
            // previous step's icon animator ends. At 495 ms each, step 2 begins at 495 ms, step 3
            // at 990 ms and the button at 1485 ms, and the sequence ends at 1980 ms.
            animation.play(step1Animator)
                .with(ViewAnimations.animateAlphaDefault(tierTutorialStep1Text, duration = 495L))
                .with(ViewAnimations.animateAlphaDefault(tierTutorialStep1Arrow, duration = 495L))
            animation.play(step2Animator)
                .with(ViewAnimations.animateAlphaDefault(tierTutorialStep2Text, duration = 495L))
                .with(ViewAnimations.animateAlphaDefault(tierTutorialStep2Arrow, duration = 495L))
                .after(step1Animator)
            // Step 3 fades only its icon and text, with no arrow.
            animation.play(step3Animator)
                .with(ViewAnimations.animateAlphaDefault(tierTutorialStep3Text, duration = 495L))
                .after(step2Animator)
            animation.play(ViewAnimations.animateAlphaDefault(tierTutorialGreenButton, duration = 495L))
                .after(step3Animator)
            // The binder is given the binding object itself rather than the field, so it still
            // holds the views after clearBinding sets the field to null.
            animation.addEndActionOnce(
                TierTutorialButtonBinder(this@TierTutorialDialog, this)
            )

            // The delay shifts the whole chain, so the button finishes about 2480 ms after start()
            // is called.
            animation.startDelay = 500L
            animation.start()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
