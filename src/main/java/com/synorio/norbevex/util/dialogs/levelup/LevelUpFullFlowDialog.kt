/*
 * Shows the full level-up dialog. onCreateView inflates the layout, fails fast if any required
 * child is missing, and stores the children in an ImageButtonBinding. onViewCreated then fills
 * that binding with the close handler, the level and reward texts and five drawables, and finally
 * asks navigationViewModel to show the level animation. The fragment lifecycle calls onCreateView
 * before onViewCreated, so binding is normally set when the second runs, and clearBinding drops it
 * again. Both texts read the injected userLevelPrefs and userRepository, so injection must happen
 * before onViewCreated.
 */
package com.synorio.norbevex.util.dialogs.levelup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ImageButtonBinding
import com.synorio.norbevex.R
import app.game.result.InjectedLevelUpDialog
import javax.inject.Inject
import app.garteria.DialogClickListener2
import app.garteria.ImageLoader
import app.prefs.PrefsRegistry
import app.state.DialogEvent
import app.norbevex.StringResources
import app.user.api.UserDataSource

class LevelUpFullFlowDialog : InjectedLevelUpDialog<ImageButtonBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Both properties are lateinit, so reading either one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var userRepository: UserDataSource
    @Inject lateinit var userLevelPrefs: PrefsRegistry

    /**
     * Null before onCreateView and after clearBinding; onViewCreated checks for null rather than
     * assuming it is set.
     */
    var binding: ImageButtonBinding? = null

    override val themeResId: Int = R.style.DialogAlphaTheme

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the container argument
        // is not used and the root gets no parent layout params.
        val view = layoutInflater.inflate(
            R.layout.dialog_level_up_full_flow,
            null,
            false
        )

        // Reports the first view that is missing from the inflated layout
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        // Both guidelines are checked for presence only and are not stored.
        ViewBindings.findChildViewById<View>(view, R.id.backgroundBottomGuideline) as Guideline?
            ?: throw missingView(R.id.backgroundBottomGuideline)
        ViewBindings.findChildViewById<View>(view, R.id.backgroundTopGuideline) as Guideline?
            ?: throw missingView(R.id.backgroundTopGuideline)
        val imageButton = ViewBindings.findChildViewById<View>(view, R.id.closeImage) as AppCompatImageButton?
            ?: throw missingView(R.id.closeImage)
        val layout = view as ConstraintLayout
        val bigStarImage = ViewBindings.findChildViewById<View>(view, R.id.dialog_level_up_full_big_star_image) as ImageView?
            ?: throw missingView(R.id.dialog_level_up_full_big_star_image)
        val boxImage = ViewBindings.findChildViewById<View>(view, R.id.dialog_level_up_full_box_image) as ImageView?
            ?: throw missingView(R.id.dialog_level_up_full_box_image)
        val norbevexImage = ViewBindings.findChildViewById<View>(view, R.id.dialog_level_up_full_norbevex_image) as ImageView?
            ?: throw missingView(R.id.dialog_level_up_full_norbevex_image)
        val appCompatTextView = ViewBindings.findChildViewById<View>(view, R.id.dialog_level_up_full_level_count_text) as AppCompatTextView?
            ?: throw missingView(R.id.dialog_level_up_full_level_count_text)
        val titleImage = ViewBindings.findChildViewById<View>(view, R.id.dialog_level_up_full_title) as ImageView?
            ?: throw missingView(R.id.dialog_level_up_full_title)
        val beamImage = ViewBindings.findChildViewById<View>(view, R.id.lose_with_level_up_beam) as ImageView?
            ?: throw missingView(R.id.lose_with_level_up_beam)
        val appCompatTextView2 = ViewBindings.findChildViewById<View>(view, R.id.lose_with_level_up_receive_amount_message) as AppCompatTextView?
            ?: throw missingView(R.id.lose_with_level_up_receive_amount_message)

        // The argument order must match ImageButtonBinding's constructor; onViewCreated reads
        // these back as closeImage, the level and reward texts, and the five images.
        binding = ImageButtonBinding(
            layout,
            imageButton,
            bigStarImage,
            boxImage,
            norbevexImage,
            appCompatTextView,
            titleImage,
            beamImage,
            appCompatTextView2
        )
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If binding is null, all of the setup is skipped, but the level animation request at the
        // end still runs.
        binding?.let { binding ->
            binding.closeImage.setOnClickListener(
                DialogClickListener2(this, 1)
            )
            // Takes the level from blocked, subtracts one and passes that to getRetryDelay: with
            // blocked at 5, the result of getRetryDelay(4) is formatted into level_up_reward. A
            // value that is not a Number throws ClassCastException.
            binding.loseWithLevelUpReceiveAmountMessage.text = StringResources.getFormattedString(
                "level_up_reward",
                userRepository.getRetryDelay(
                    (userLevelPrefs.blocked.value as Number).toInt().minus(1)
                ).toString()
            )
            // Shows the same value without the subtraction, so blocked at 5 displays "5".
            binding.dialogLevelUpFullLevelCountText.text = (userLevelPrefs.blocked.value as Number).toInt().toString()
            // Each load targets a different view; the beam view receives level_background.
            ImageLoader.load(
                R.drawable.level_background,
                binding.loseWithLevelUpBeam
            )
            ImageLoader.load(
                R.drawable.level_title,
                binding.dialogLevelUpFullTitle
            )
            ImageLoader.load(
                R.drawable.level_norbevex_icon,
                binding.dialogLevelUpFullNorbevexImage
            )
            ImageLoader.load(
                R.drawable.level_gift,
                binding.dialogLevelUpFullBoxImage
            )
            ImageLoader.load(
                R.drawable.level_star_gift,
                binding.dialogLevelUpFullBigStarImage
            )
        }
        // Runs last, after the views are filled, and also when binding is null.
        navigationViewModel.showLevelAnimation(DialogEvent.Loading)
    }
}
