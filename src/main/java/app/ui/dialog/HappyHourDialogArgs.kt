/*
 * Restores the non-null HappyHourDialogModel argument from a navigation Bundle. fromBundle sets
 * the class loader and requires the "model" key. It then checks that the model type is Parcelable
 * or Serializable, casts the stored value and rejects null.
 */
package app.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.HappyHourDialogModel
import java.io.Serializable

data class HappyHourDialogArgs(val model: HappyHourDialogModel) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HappyHourDialogArgs {
            // Lets the bundle resolve the model's class when the Parcelable or Serializable value
            // is unpacked.
            bundle.classLoader = HappyHourDialogArgs::class
                    .java
                    .classLoader
            val model: HappyHourDialogModel?
            if (!bundle.containsKey("model")) {
                throw IllegalArgumentException(
                        "Required argument \"model\" is missing " +
                                "and does not have an android:defaultValue")
            }
            // The check is made on the class, not on the stored value, so if HappyHourDialogModel
            // implements neither interface, every call throws UnsupportedOperationException.
            if (Parcelable::class
                            .java
                            .isAssignableFrom(HappyHourDialogModel::class.java) ||
                    Serializable::class
                            .java
                            .isAssignableFrom(HappyHourDialogModel::class.java)
            ) {
                model = bundle.get("model") as HappyHourDialogModel?
            } else {
                throw UnsupportedOperationException(
                        HappyHourDialogModel::class.java.name + " must implement" +
                                " Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that exists but holds null makes get return null, so this separate check is
            // needed after the presence test.
            if (model == null) {
                throw IllegalArgumentException(
                        "Argument \"model\" is marked as non-null but was passed a null value.")
            }
            return HappyHourDialogArgs(model)
        }

    }
}
