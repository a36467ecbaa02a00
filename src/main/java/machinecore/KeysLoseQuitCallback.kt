package machinecore

/**
 * Nothing more to do once a user without enough keys for another key game has left the queue.
 */
object KeysLoseQuitCallback : () -> Unit {
    override fun invoke() = Unit
}
