/*
 * Stores the application context in a static field when the system creates this provider, so other
 * code can read FirebaseInitializer.applicationContext without being handed a Context. It holds
 * and serves no data: query, getType and insert return null, and delete and update return 0.
 */
package com.synorio.norbevex.firebasesettings

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Content provider that only captures the application context on creation.
 */
class FirebaseInitializer : ContentProvider() {
    override fun onCreate(): Boolean {
        // The !! throws if the provider has no context yet; onCreate has to run before anything
        // reads applicationContext.
        Companion.applicationContext = this@FirebaseInitializer.context!!
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    companion object {
        /**
         * lateinit, so reading it before onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var applicationContext: Context
    }
}
