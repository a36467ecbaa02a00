/*
 * Singleton holding a lock-state subject that has no value until its first emission.
 */
package app.xp

import io.reactivex.rxjava3.subjects.BehaviorSubject

object XpLockHolder {
    val lockState: BehaviorSubject<Boolean> = BehaviorSubject.create()
}
