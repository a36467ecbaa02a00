package app.machine.data

import un.c_2

/**
 * Maps a changed snapshot through the repository's own toModel.
 */
class ChangedModelMapper(
    private val repo: ConfigRepository<Any>
) : Function1<c_2, Any> {

    override fun invoke(model: c_2): Any = repo.toModel(model)
}
