package app.prefs

/** Progress of the claim flow through its steps (implemented by app.prefs3.ClaimPrefs). */
interface StepTracker {
    var step: Int
    val completed: Boolean
    val active: Boolean
    fun startTask()
    fun stopTask()
}
