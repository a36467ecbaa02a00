package app.skins

/**
 * The Int argument is ignored; every call returns the repository's current skins.
 */
class SkinsCountMapper(private val repository: SkinsMakeoverRepositoryImpl) : (Int) -> List<SkinData> {
    override fun invoke(it: Int): List<SkinData> {
        return repository.observeSkins().items
    }
}
