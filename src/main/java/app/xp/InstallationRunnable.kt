/*
 * Runnable with two behaviours picked by kind: kind 0 sets an ImageView to visible or invisible
 * according to force, and any other kind runs one refresh pass for an InstallationTask. That pass
 * reads the stored entry under both an in-process lock and a ProcessLock. It then builds a new
 * entry through registerInstallation or generateAuthToken, saves it and calls notifyStateChanged.
 * It reports one outcome through onAuthToken, onException or onSuccess.
 */
package app.xp

import android.view.View
import android.widget.ImageView
import com.google.firebase.installations.FirebaseInstallationsException
import dp.InstallationTask
import fp.a_2
import hz.ProcessLock
import java.io.IOException

/**
 * Kind 0 toggles the visibility of an ImageView; any other kind refreshes the installation
 * entry of an [InstallationTask].
 */
class InstallationRunnable(private val kind: Int, private val target: Any, private val force: Boolean) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                (target as ImageView).visibility = if (force) View.VISIBLE else View.INVISIBLE
            }
            else -> {
                (target as InstallationTask).run {
                    val entryToProcess: a_2 = synchronized(InstallationTask.lock) {
                        app.checkState()
                        val processLock = ProcessLock.acquire(app.context)
                        // The ProcessLock may be null, hence the safe-call release, which still
                        // runs if reading the store throws.
                        try {
                            store.read()
                        } finally {
                            processLock?.release()
                        }
                    }

                    val newEntry: a_2 = try {
                        // Entries whose f() is 5 or 3 go to registerInstallation; others get a new
                        // auth token, unless force is false and the validator accepts the entry,
                        // in which case nothing is saved or reported.
                        if (entryToProcess.f() != 5 && entryToProcess.f() != 3) {
                            if (!force && validator.isValid(entryToProcess)) {
                                return
                            }
                            generateAuthToken(entryToProcess)
                        } else {
                            registerInstallation(entryToProcess)
                        }
                    } catch (e: FirebaseInstallationsException) {
                        onException(e)
                        return
                    }

                    saveEntry(newEntry)
                    notifyStateChanged(entryToProcess, newEntry)
                    if (newEntry.f() == 4) {
                        onAuthToken(newEntry.b)
                    }
                    if (newEntry.f() == 5) {
                        onException(FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG))
                    } else {
                        // When f() is not 5, a c of 1 or 2 is reported as an IOException instead
                        // of success.
                        val status = newEntry.c
                        if (status == 2 || status == 1) {
                            onException(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                        } else {
                            onSuccess(newEntry)
                        }
                    }
                }
            }
        }
    }
}
