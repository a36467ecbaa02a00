/*
 * Holds an id, defaulting to 0, with named popups and a strings model.
 */
package com.synorio.norbevex.model.firebase.game.localization

import com.synorio.norbevex.model.firebase.game.StringsModel

data class LocalizationLocalModel(
  val id: Int = 0,
  val popups: Map<String, PopupModel>,
  val strings: StringsModel
)
