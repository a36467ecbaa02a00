/*
 * Restarts the app after a crash: when an uncaught exception reaches this handler, it asks
 * AlarmManager to relaunch the splash screen, finishes the current activity and ends the process
 * with status 2. uncaughtException calls restartApp only when AppContext reports a current
 * activity, so with no activity the process just exits and nothing is scheduled.
 */
package app.injection

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.synorio.norbevex.ui.main.SplashScreenActivity
import application.AppContext
import kotlin.system.exitProcess

class CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(paramThread: Thread, paramThrowable: Throwable) {
        try {
            val activity = AppContext.getApp().currentActivity
            if (activity != null) {
                restartApp(activity)
                activity.finish()
            }
        } catch (ex: Exception) {
            // The process is terminated below in any case.
        } finally {
            // This runs after success, after a swallowed Exception, and also when an Error escapes
            // the try block, so every path out of the try ends the process.
            exitProcess(2)
        }
    }

    // Schedules the splash screen to be launched again shortly after the process dies.
    private fun restartApp(activity: Activity) {
        val context = AppContext.getApp()
        val intent = Intent(activity, SplashScreenActivity::class.java).apply {
            putExtra("crash", true)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        // The alarm fires at wall-clock time now plus 100 ms (for example 5000 gives 5100), after
        // the process has died. RTC does not wake a sleeping device. FLAG_ONE_SHOT lets this
        // PendingIntent be sent only once.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        (AppContext.getApp().getSystemService(Context.ALARM_SERVICE) as AlarmManager).apply {
            set(AlarmManager.RTC, System.currentTimeMillis() + 100L, pendingIntent)
        }
    }
}
