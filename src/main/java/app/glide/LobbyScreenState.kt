package app.glide

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock

/**
 * The lock ImageLoader uses on devices that need no locking around bitmap drawing: every call
 * succeeds at once and nothing is held.
 */
class LobbyScreenState : Lock {
    override fun lock() {}

    override fun lockInterruptibly() {}

    override fun tryLock(): Boolean = true

    override fun tryLock(time: Long, unit: TimeUnit): Boolean = true

    override fun unlock() {}

    override fun newCondition(): Condition =
        throw UnsupportedOperationException("This lock holds nothing to wait on")
}
