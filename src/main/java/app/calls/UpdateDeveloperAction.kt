package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.user.EditDeveloperModel

/** Saves the developer's edits to their own user. */
class UpdateDeveloperAction(private val model: EditDeveloperModel?) : (NorbevexApi) -> Any? {
    override fun invoke(api: NorbevexApi): Any? =
        api.updateDeveloperUser(checkNotNull(model) { "No developer edits to save" })
}
