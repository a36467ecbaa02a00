package ixnodor.dialog

/**
 * What the great claw dialog has shown so far: the end of the current great claw period and the
 * last stage whose rewards were reached while the dialog was open.
 */
class ProgressionTracker {

    /** The end of the period (a time in milliseconds) as the intro last showed it; 0 before. */
    var availableTill: Long = 0L
        private set

    /** The last stage reached; 0 while none has been. */
    var lastReachedStage: Int = 0
        private set

    fun updateAvailableTill(availableTill: Long) {
        this.availableTill = availableTill
    }

    fun onStageReached(stage: Int) {
        lastReachedStage = stage
    }
}
