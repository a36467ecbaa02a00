/*
 * Forwards each integer it receives into the menu model's int setting LiveData through the shared
 * setLiveDataValue helper.
 */
package app.developer

import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Sets an int value. */
class DeveloperIntSetter(private val model: DeveloperMenuViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        setLiveDataValue(model.intSettingLiveData, p1)
    }
}
