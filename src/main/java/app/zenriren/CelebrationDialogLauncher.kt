/*
 * Creates a ZenriRenDialog, puts the store bundle reward model into its arguments, and shows it;
 * the caller's onNext runs when the dialog calls its dismiss callback.
 */
package app.zenriren

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenDialog

object CelebrationDialogLauncher {

    /**
     * Every dialog shown here uses the same fragment tag, the dialog's simple class name.
     */
    val TAG = ZenriRenDialog::class.java.simpleName

    fun show(
        fragmentManager: FragmentManager,
        models: StoreBundleRewardApiModel,
        onNext: () -> Unit,
    ) {
        val dialog = ZenriRenDialog()
        dialog.dismissCallback = { onNext() }

        val args = Bundle()
        args.putParcelable("PURCHASE_CELEBRATION_MODEL_KEY", models)
        dialog.arguments = args

        dialog.show(fragmentManager, TAG)
    }
}
