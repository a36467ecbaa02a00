package appcontext

import android.content.Context

/** The app component's source of the application context. */
class ContextModule(val context: Context)
