package app.xp

import jt.ValueRelay

/**
 * Process-wide relay, separate from the lockState each XpLock instance holds.
 */
object XpLockHolder {
    val lockState: ValueRelay<Boolean> = ValueRelay()
}
