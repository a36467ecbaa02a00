package com.synorio.norbevex.feature.machine.api

import diff.DiffItem

/**
 * Equality ignores every field but userId; areContentsTheSame compares every field so changed
 * names, avatars or levels are redrawn.
 */
data class MachineUserListItemModel(
  val userId: String? = null,
  val userNameText: String = "",
  val avatar: String? = null,
  val level: Int? = null,
  val countryCode: String? = null,
  val realName: String? = null
) : DiffItem<MachineUserListItemModel> {

  /**
   * Items with a null userId all count as the same item.
   */
  override fun areItemsTheSame(other: MachineUserListItemModel): Boolean =
    other.userId == this.userId

  override fun areContentsTheSame(other: MachineUserListItemModel): Boolean =
    other.userId == userId && other.userNameText == userNameText && other.avatar == avatar &&
      other.level == level && other.countryCode == countryCode && other.realName == realName

  override fun getChangePayload(model: MachineUserListItemModel): Any? = null

  // Equality is based on the user id only
  override fun equals(other: Any?): Boolean = other is MachineUserListItemModel &&
      other.userId == this.userId

  override fun hashCode(): Int = userId?.hashCode() ?: 0
}
