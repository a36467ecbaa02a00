package application

import android.app.Application
import android.content.Context
import com.synorio.norbevex.NorbevexApp

/**
 * The running app, for code that has no context of its own: the Application the system (or the
 * test host) created for this process.
 */
object AppContext {
    private fun application(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    fun getApp(): NorbevexApp = application() as NorbevexApp

    @JvmStatic
    fun instance(): NorbevexApp = getApp()

    @JvmStatic
    fun getInstance(): NorbevexApp = getApp()

    @JvmStatic
    fun get(): Context = application()

    @JvmStatic
    fun getContext(): Context = application()

    @JvmStatic
    fun getCurrentContext(): Context = application()

    @get:JvmName("appContext")
    val context: Context get() = application()
}
