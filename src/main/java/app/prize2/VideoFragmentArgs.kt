/*
 * Holds the single required argument of the video screen and rebuilds it from a Bundle. fromBundle
 * reads "userVideoModel" and throws IllegalArgumentException when the key is absent or holds null.
 * It throws UnsupportedOperationException when the model class is neither Parcelable nor
 * Serializable.
 */
package app.prize2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import java.io.Serializable

public data class NorbevexVideoFragmentArgs(
  public val userVideoModel: NorbevexUserVideoModel
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NorbevexVideoFragmentArgs {
      // The class loader is set before reading so that model classes stored in the Bundle can be
      // resolved when it is unparceled.
      bundle.classLoader = NorbevexVideoFragmentArgs::class.java.classLoader
      val __userVideoModel : NorbevexUserVideoModel?
      if (bundle.containsKey("userVideoModel")) {
        if (Parcelable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(NorbevexUserVideoModel::class.java)) {
          __userVideoModel = bundle.get("userVideoModel") as NorbevexUserVideoModel?
        } else {
          throw UnsupportedOperationException(NorbevexUserVideoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userVideoModel == null) {
          throw IllegalArgumentException("Argument \"userVideoModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userVideoModel\" is missing and does not have an android:defaultValue")
      }
      return NorbevexVideoFragmentArgs(__userVideoModel)
    }
  }
}
