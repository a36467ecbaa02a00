package tutorialanim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.synorio.norbevex.util.dialogs.tutorials.CollectionsTutorialDialog
import databinding.DialogCollectionsTutorialBinding

/**
 * Once the collections tutorial's steps have all faded in, its button closes the dialog; before
 * that the button does nothing.
 */
class CollectionsTutorialAnimationListener(
    private val binding: DialogCollectionsTutorialBinding,
    private val dialog: CollectionsTutorialDialog,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        binding.collectionsTutorialGreenButton.setOnButtonPressedListener {
            dialog.closeDialogThroughNavigation(null)
        }
    }
}
