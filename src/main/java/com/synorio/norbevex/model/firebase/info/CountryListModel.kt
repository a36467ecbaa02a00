/*
 * Turns a snapshot's children into a map from country name to flag.
 */
package com.synorio.norbevex.model.firebase.info

import com.google.firebase.database.DataSnapshot

data class CountryListModel(

  val countries: HashMap<String, Boolean>
)

fun DataSnapshot.toCountryList(): CountryListModel {
  return CountryListModel(
    HashMap(children.associate {
      // A missing or non-Boolean value makes this cast throw.
      it.key.orEmpty() to it.value as Boolean
    })
  )
}
