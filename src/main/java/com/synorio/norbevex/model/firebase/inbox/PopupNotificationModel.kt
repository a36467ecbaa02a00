/*
 * Holds one inbox popup notification read from a Firebase Realtime Database node, and is
 * parcelable and diffable. fromDataSnapshot reads each field from a child whose key is one of the
 * private constants below. Identity rests on id alone: equals and hashCode use only id. The public
 * integer constants are the codes stored in type.
 */
package com.synorio.norbevex.model.firebase.inbox

import android.os.Parcelable
import com.google.firebase.database.DataSnapshot
import diff.DiffItem
import extensions.asBoolean
import extensions.asInt
import extensions.asLong
import extensions.asString
import extensions.childAt
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopupNotificationModel(
	val id: String = "",
	val date: Long = 0,
	val expiration: Long = 0,
	val isRead: Boolean = false,
	val isVisible: Boolean = false,
	val message: String = "",
	val title: String = "",
	@InboxType
	val type: Int = OTHER,
	val loyaltyBonus: Int = 0
) : Parcelable, DiffItem<PopupNotificationModel> {

	companion object {
		// Builds a notification from its database node; the node key is the id.
		fun fromDataSnapshot(dataSnapshot: DataSnapshot): com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel {
			// A node with a null key gets an empty id.
			return com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel(
				id = dataSnapshot.key ?: "",
				date = dataSnapshot.childAt(DATE_KEY).asLong(),
				expiration = dataSnapshot.childAt(EXPERATION_KEY).asLong(),
				isRead = dataSnapshot.childAt(IS_READ_KEY).asBoolean(),
				isVisible = dataSnapshot.childAt(IS_VISIBLE_KEY).asBoolean(),
				message = dataSnapshot.childAt(MESSAGE_KEY).asString(),
				title = dataSnapshot.childAt(TITLE_KEY).asString(),
				type = dataSnapshot.childAt(TYPE_KEY).asInt(0),
				loyaltyBonus = dataSnapshot.childAt(EXTRA_LOYALTY_BONUS_KEY).asInt(0)
			)
		}
	}

	/**
	 * Date, title and loyaltyBonus are left out, so a change to only those fields reports the
	 * contents as unchanged.
	 */
	override fun areContentsTheSame(other: com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel) =
		isRead == other.isRead && id == other.id
			&& expiration == other.expiration
			&& isVisible == other.isVisible
			&& message == other.message
			&& type == other.type

	/**
	 * Because equals is overridden, this compares ids only. For example, two models with id "a"
	 * but different messages count as the same item whose contents differ.
	 */
	override fun areItemsTheSame(other: com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel) =
		this == other


	/**
	 * No partial-change payload is offered, so any content change is treated as a whole-item
	 * change.
	 */
	override fun getChangePayload(model: com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel) = null

	// Two notifications are equal when their ids match.
	override fun equals(other: Any?): Boolean {
		return when (other) {
			is com.synorio.norbevex.model.firebase.inbox.PopupNotificationModel -> id == other.id
			else -> false
		}
	}

	/**
	 * Hashing on id matches equals, so a hash set keeps only one model per id.
	 */
	override fun hashCode(): Int {
		return id.hashCode()
	}
}


private const val DATE_KEY = "date"

private const val EXPERATION_KEY = "expiration"

private const val IS_READ_KEY = "isRead"

private const val IS_VISIBLE_KEY = "isVisible"

private const val MESSAGE_KEY = "message"

private const val TITLE_KEY = "title"

private const val TYPE_KEY = "type"

/**
 * Unlike the other keys, this is a path into an extras node.
 */
private const val EXTRA_LOYALTY_BONUS_KEY = "extras/loyaltyBonus"

/**
 * Codes for the type field, read from the node's type child.
 */
const val PERSONAL_COUPON_REDEEMED = 1

const val ADMIN = 2

const val OOPS = 3

const val KICKED_FROM_GAME = 5

const val KICKED_FROM_QUEUE = 6

const val KICKED_FROM_WATCHING = 7

const val NEW_GIFT_BOX = 8

const val SURPRISE_GIFT_BOX = 9

/**
 * The default type when a model is built without one.
 */
const val OTHER = 1000
