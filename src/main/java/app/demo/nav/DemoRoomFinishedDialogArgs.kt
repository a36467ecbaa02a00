/*
 * Rebuilds the finished-dialog arguments from a navigation Bundle: fromBundle reads the optional
 * currentPrizeInfo entry and wraps it, with null as the default.
 */
package app.demo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import java.io.Serializable

data class DemoRoomFinishedDialogArgs(
    val currentPrizeInfo: ReceivedPrizeModel? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DemoRoomFinishedDialogArgs {
            // The class loader is set first so the stored prize object can be read back with this
            // app's classes.
            bundle.setClassLoader(DemoRoomFinishedDialogArgs::class.java.classLoader)
            val __currentPrizeInfo: ReceivedPrizeModel?
            if (bundle.containsKey("currentPrizeInfo")) {
                // This checks the model class itself, not the stored value; if the class is
                // neither Parcelable nor Serializable, every call throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ReceivedPrizeModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReceivedPrizeModel::class.java)
                ) {
                    // A key that is present but holds null still gives a null prize, because the
                    // cast is to a nullable type.
                    __currentPrizeInfo = bundle.get("currentPrizeInfo") as ReceivedPrizeModel?
                } else {
                    throw UnsupportedOperationException(ReceivedPrizeModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __currentPrizeInfo = null
            }
            return DemoRoomFinishedDialogArgs(__currentPrizeInfo)
        }
    }
}
