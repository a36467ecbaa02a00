package machineui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.synorio.norbevex.saga.map.model.MapLevelModel
import java.io.Serializable

/**
 * Navigation arguments of the saga machine screen: the map level to play (required), the machine
 * id (may be absent) and whether the level is replayed.
 */
data class MachineFragmentArgs(
    val machineLevelModel: MapLevelModel,
    val machineId: String? = null,
    val isReplay: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MapLevelModel::class.java)) {
            result.putParcelable("machineLevelModel", machineLevelModel as Parcelable)
        } else {
            result.putSerializable("machineLevelModel", machineLevelModel as Serializable)
        }
        result.putString("machineId", machineId)
        result.putBoolean("isReplay", isReplay)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MachineFragmentArgs {
            bundle.setClassLoader(MachineFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("machineLevelModel")) {
                throw IllegalArgumentException("Required argument \"machineLevelModel\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MapLevelModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(MapLevelModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    MapLevelModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            @Suppress("DEPRECATION")
            val machineLevelModel = bundle.get("machineLevelModel") as MapLevelModel?
                ?: throw IllegalArgumentException("Argument \"machineLevelModel\" is marked as non-null but was passed a null value.")
            val machineId = if (bundle.containsKey("machineId")) bundle.getString("machineId") else null
            val isReplay = if (bundle.containsKey("isReplay")) bundle.getBoolean("isReplay") else false
            return MachineFragmentArgs(machineLevelModel, machineId, isReplay)
        }
    }
}
