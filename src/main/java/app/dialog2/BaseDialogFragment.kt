/*
 * Base for full-screen dialog fragments that share the activity-scoped NorbevexNavigationViewModel
 * and expose its event handler and sound manager. onCreateDialog builds a titleless dialog in
 * themeResId that passes every touch to onDialogTouch before normal dispatch and sends back
 * presses to onBackPressedDismiss. onStart stretches the window to match its parent. onDestroyView
 * clears the subclass binding and passes disposables to a1_2.disposeIfRunning.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsEvents
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.NorbevexNavigationViewModel
import com.google.android.play.core.assetpacks.a1_2
import common.SoundManager
import ms.a_2

/**
 * Dialog fragment with shared viewmodel.
 */
abstract class BaseDialogFragment<DIALOG_BINDING> : DialogFragment() {
    @StyleRes
    open val themeResId: Int = R.style.DialogRegularDimBackground
    /**
     * Scoped to the activity, so every dialog in the same activity sees one view model instance.
     */
    internal val navigationViewModel: NorbevexNavigationViewModel by activityViewModels()

    /**
     * The dialogs' view models come from the activity's factory: the activity component's, as the
     * Hilt bases' are.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    val navigationState: AnalyticsEvents
        get() = navigationViewModel.eventHandler
    val sharedState: SoundManager
        get() = navigationViewModel.soundManager
    protected open fun onDialogTouch(motionEvent: MotionEvent) {}
    protected var disposables: a_2 = a_2()
    open fun onBackPressedDismiss() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaced on each creation, so a recreated fragment starts with a new a_2 rather than the
        // one handled in onDestroyView.
        disposables = a_2()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), themeResId) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                onDialogTouch(ev)
                return super.dispatchTouchEvent(ev)
            }

            /**
             * super is not called, so back does nothing unless a subclass overrides
             * onBackPressedDismiss.
             */
            override fun onBackPressed() {
                onBackPressedDismiss()
            }
        }.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView, while the view still exists.
        clearBinding()
        a1_2.disposeIfRunning(disposables)
        super.onDestroyView()
    }

    protected abstract fun clearBinding()

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists; this makes the dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
