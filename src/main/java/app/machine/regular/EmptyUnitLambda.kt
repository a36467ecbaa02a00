package app.machine.regular

/**
 * A callback with nothing to do, for exits that need no follow-up.
 */
class EmptyUnitLambda private constructor() : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val instance = EmptyUnitLambda()
    }
}
