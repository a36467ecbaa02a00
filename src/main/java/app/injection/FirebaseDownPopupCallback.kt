package app.injection

import com.synorio.norbevex.NorbevexApp

/**
 * Result callback of the "Firebase is down" popup: whatever the button, the program starts over
 * from the splash, which loads the remote settings again.
 */
object FirebaseDownPopupCallback : (Int) -> Unit {
    override fun invoke(result: Int) {
        NorbevexApp.ServiceLocator.getInstance().start()
    }
}
