/*
 * Whatever the throwable, sets the owner's bonus count to zero.
 */
package app.calls

class ResetOnErrorLambda(private val owner: RewardsInteractor) : (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) {
		owner.updateBonusCount(0)
	}
}
