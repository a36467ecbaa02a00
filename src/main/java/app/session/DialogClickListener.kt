/*
 * Handles a dialog button click by kind. Kind 0 calls the target's onConfirm. Any other kind sets
 * the DeviceAuthDialog's content view from i(false) and passes m to p when m is not null.
 */
package app.session

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog

class DialogClickListener(private val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
       when (kind) {
           0 -> (target as SessionDialogs.OnConfirmListener).onConfirm()
           else -> {
               (target as DeviceAuthDialog).run {
                   val contentView = i(false)
                   dialog?.setContentView(contentView)
                   m?.let { p(it) }
               }
           }
       }
    }
}
