/*
 * Wraps a CalendarApiDataModel as the calendarModel argument for R.id.to_selnoZoDialog. It is
 * stored as Parcelable when its class implements Parcelable, and as Serializable otherwise.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import java.io.Serializable

data class ToSelnoZoDialog(
    val calendarModel: CalendarApiDataModel
) : NavDirections {
    override val actionId: Int = R.id.to_selnoZoDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Because calendarModel is non-null, the Parcelable? cast only serves the
            // putParcelable signature. If the class implements neither interface, building the
            // arguments throws instead of navigating.
            if (Parcelable::class.java.isAssignableFrom(CalendarApiDataModel::class.java)) {
                result.putParcelable("calendarModel", this.calendarModel as Parcelable?)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CalendarApiDataModel::class.java)) {
                    throw UnsupportedOperationException(CalendarApiDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("calendarModel", this.calendarModel as Serializable)
            }
            return result
        }
}
