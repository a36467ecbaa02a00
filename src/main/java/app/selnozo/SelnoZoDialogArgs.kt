/*
 * Navigation arguments for the calendar dialog, holding one required calendar model read from a
 * Bundle under the key calendarModel.
 */
package app.selnozo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import java.io.Serializable

internal data class SelnoZoDialogArgs(
    val calendarModel: CalendarApiDataModel,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelnoZoDialogArgs {
            // The class loader is set before reading so the stored model can be rebuilt with this
            // app's classes.
            bundle.setClassLoader(SelnoZoDialogArgs::class.java.classLoader)
            return when {
                bundle.containsKey("calendarModel") -> return when {
                    // The type check is on the class, not the value; a present key holding null
                    // throws IllegalArgumentException, and a missing key throws from the outer
                    // branch.
                    Parcelable::class.java.isAssignableFrom(CalendarApiDataModel::class.java) || Serializable::class.java.isAssignableFrom(CalendarApiDataModel::class.java) -> {
                        SelnoZoDialogArgs(bundle["calendarModel"] as CalendarApiDataModel? ?: throw IllegalArgumentException("Argument \"calendarModel\" is marked as non-null but was passed a null value."))
                    }
                    else -> throw UnsupportedOperationException(CalendarApiDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                else -> throw IllegalArgumentException("Required argument \"calendarModel\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
