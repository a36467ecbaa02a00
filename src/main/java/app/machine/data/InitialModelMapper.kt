/*
 * Maps an added child's snapshot to a model with the repository's toModel.
 */
package app.machine.data

import com.google.firebase.database.DataSnapshot

class InitialModelMapper(
    private val repo: ConfigRepository<Any>
) : Function1<DataSnapshot, Any> {

    override fun invoke(model: DataSnapshot): Any = repo.toModel(model)
}
