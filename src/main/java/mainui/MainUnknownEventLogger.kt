package mainui

import com.synorio.norbevex.ui.main.StartupStage

/**
 * Takes a startup stage it does not otherwise handle.
 */
object MainUnknownEventLogger : (StartupStage) -> Unit {
    override fun invoke(p1: StartupStage) {
        // The message is built but not written anywhere.
        val msg = "${p1::class.java.simpleName}\n$p1"
    }
}
