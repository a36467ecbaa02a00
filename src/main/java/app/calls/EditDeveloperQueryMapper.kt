/*
 * Function object that sends the stored EditDeveloperModel to updateDeveloperUser and returns the
 * call's result.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.user.EditDeveloperModel

class EditDeveloperQueryMapper(private val editDeveloperModel: EditDeveloperModel) :
    (NorbevexApi) -> Any {
    override fun invoke(api: NorbevexApi): Any = api.updateDeveloperUser(editDeveloperModel)
}
