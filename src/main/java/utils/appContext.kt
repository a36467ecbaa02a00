package utils

import android.content.Context
import application.AppContext

/** The application context the app is running with. */
fun appContext(): Context = AppContext.getCurrentContext()
