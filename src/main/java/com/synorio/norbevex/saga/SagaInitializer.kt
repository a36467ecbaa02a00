/*
 * Uses a ContentProvider for its early startup hook: onCreate publishes the application context
 * and this instance through companion fields that the factories and other callers read later.
 * initSdks resets caches, stores and session tokens when called, and onTrimMemory applies a trim
 * policy once the UI is hidden.
 */
package com.synorio.norbevex.saga

import android.content.ComponentCallbacks2
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import cache.CacheManager
import cache.InitPolicy
import cache.TrimPolicy

import stores.Stores

import com.google.android.play.core.assetpacks.u0_2
import com.google.firebase.analytics.FirebaseAnalytics

import config.ConfigHolder

import session.UserSession

import service.ServiceHolder

class SagaInitializer : ContentProvider() {

    companion object {
        /**
         * Both lateinit fields throw if read before onCreate has assigned them.
         */
        lateinit var applicationContext: Context
        lateinit var sagaApp: SagaInitializer
        @JvmField
        var sagaVersion: Int = 2
        @JvmField
        var configHolder: ConfigHolder? = null
    }

    /**
     * Each factory object runs only on first access and reads applicationContext, so touching
     * these holders before onCreate fails.
     */
    private val analyticsHolder by lazy(AnalyticsFactory)
    private val serviceHolder by lazy(ServiceFactory)

    override fun onCreate(): Boolean {
        sagaApp = this@SagaInitializer
        // The !! throws if the provider has no context attached; returning true reports a
        // successful start.
        applicationContext = context!!

        return true
    }

    fun initSdks() {
        CacheManager.applyPolicy(InitPolicy)

        Stores.cache.refresh()
        Stores.memory.refresh()
        UserSession.authToken = ""
        UserSession.refreshToken = ""
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Release cached data once the UI is no longer visible
        when (level) {
            // Other trim levels fall through the when and change nothing.
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> CacheManager.applyPolicy(TrimPolicy)
        }
    }

    /**
     * Every data operation is a no-op: query and getType return null, insert returns no Uri, and
     * delete or update report zero rows.
     */
    override fun query(p0: Uri, p1: Array<out String>?, p2: String?, p3: Array<out String>?, p4: String?): Cursor? =
        null
    override fun getType(p0: Uri): String? = null
    override fun insert(p0: Uri, p1: ContentValues?): Uri? = null
    override fun delete(p0: Uri, p1: String?, p2: Array<out String>?): Int = 0
    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<out String>?): Int = 0

    //region Factories
    private object AnalyticsFactory : () -> Any {
        override fun invoke() = FirebaseAnalytics.getInstance(applicationContext)
    }
    private object ServiceFactory : () -> Any {
        override fun invoke() = ServiceHolder(
            applicationContext,
            u0_2.c(
                NetworkOption,
                CacheOption,
                RetryOption
            )
        )
    }
    //endregion

}
