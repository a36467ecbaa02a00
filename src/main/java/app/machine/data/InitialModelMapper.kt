package app.machine.data

import un.c_2

/**
 * Maps an initial snapshot through the repository's own toModel.
 */
class InitialModelMapper(
    private val repo: ConfigRepository<Any>
) : Function1<c_2, Any> {

    override fun invoke(model: c_2): Any = repo.toModel(model)
}
