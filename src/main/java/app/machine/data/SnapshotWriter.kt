package app.machine.data

class SnapshotWriter(
    private val repo: ConfigRepository<Any>
) : Function1<List<Any>, Unit> {

    /**
     * The list contents are not used; each call only attaches snapshotListener to the store again,
     * so the child events that follow the loaded list reach the subjects.
     */
    override fun invoke(list: List<Any>) {
        repo.snapshotStore().addChildEventListener(repo.snapshotListener)
    }
}
