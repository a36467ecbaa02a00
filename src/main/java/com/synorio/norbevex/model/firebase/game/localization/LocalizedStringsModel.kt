/*
 * Parses a Firebase DataSnapshot into a LocalizedStringsModel: one timestamp plus a list of
 * Localized entries, one for each child under the values key.
 */
package com.synorio.norbevex.model.firebase.game.localization

import app.common.util.extensions.get
import app.common.util.extensions.getLong
import com.synorio.norbevex.core_data.Localized
import com.google.firebase.database.DataSnapshot

data class LocalizedStringsModel(
  val lastSynchronisation: Long,
  val values: List<Localized>
) {

    companion object {

        fun fromDataSnapshot(dataSnapshot: DataSnapshot): LocalizedStringsModel {
            val lastSynchronisation = dataSnapshot[LAST_SYNCHRONIZATION_KEY]
              .getLong()
            // Null keys and non-string texts become empty strings, and a repeated language key
            // keeps its last text; e.g. children en="Hi" and fr=5 give {en=Hi, fr=}.
            val values = dataSnapshot[STRING_VALUES_KEY]
              .children
              .map { child ->
                  // Each child is one string: its key, with one text per language under it.
                  Localized(
                      child.key.orEmpty(),
                      HashMap(child.children.associate { it.key.orEmpty() to (it.value as? String).orEmpty() })
                  )
              }

            return LocalizedStringsModel(
              lastSynchronisation,
              values
            )
        }
    }
}

/**
 * Names of the snapshot children read above.
 */
private const val LAST_SYNCHRONIZATION_KEY = "lastSynchronisation"
private const val STRING_VALUES_KEY = "values"
