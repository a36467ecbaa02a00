package missions

import android.os.Bundle
import androidx.navigation.NavArgs
import com.synorio.norbevex.util.dialogs.dailymission.model.DailyMissionCompleteModel

/**
 * Navigation arguments of the all-daily-missions-completed dialog: the completed pack, whose next
 * missions it counts down to.
 */
data class DailyMissionViewModel(val dailyMissions: DailyMissionCompleteModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyMissionViewModel {
            bundle.classLoader = DailyMissionViewModel::class.java.classLoader
            if (!bundle.containsKey("dailyMissions")) {
                throw IllegalArgumentException("Required argument \"dailyMissions\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val dailyMissions = bundle.get("dailyMissions") as DailyMissionCompleteModel?
                ?: throw IllegalArgumentException("Argument \"dailyMissions\" is marked as non-null but was passed a null value.")
            return DailyMissionViewModel(dailyMissions)
        }
    }
}
