/*
 * Holds one machine's state as returned by the API, and lets it pass through an Android Parcel.
 * Gson fills the queue and watching counts from the annotated names. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, or every later value
 * is read into the wrong field. The lastWinner fields sit inline in the middle of that stream.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Fields marked SerializedName take their serialized names from the annotation rather than the property name.
 */
data class SagaMachineApiModel(
	val machineId: String,
	val lastWinner: UserLastWinnerAPIModel,
	val lastWinVideo: String,
	val lastWinTimestamp: Long,
	val snapshot: String,
	@SerializedName("queue") val usersInQueueCount: Int,
	@SerializedName("watching") val usersWatchingCount: Int,
	val serverUrlApi: String,
	val urlDirect1: String,
	val urlDirect2: String,
	val urlIndirect1: String,
	val urlIndirect2: String,
	val sideCameraPosition: Int,
	val isForLatencyMonitoring: Boolean
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(machineId)
		// Writes lastWinner's own fields directly into this parcel, with no class name or marker,
		// so the reader must call UserLastWinnerAPIModel.CREATOR at this exact point.
		lastWinner.writeToParcel(out, flags)
		out.writeString(lastWinVideo)
		out.writeLong(lastWinTimestamp)
		out.writeString(snapshot)
		out.writeInt(usersInQueueCount)
		out.writeInt(usersWatchingCount)
		out.writeString(serverUrlApi)
		out.writeString(urlDirect1)
		out.writeString(urlDirect2)
		out.writeString(urlIndirect1)
		out.writeString(urlIndirect2)
		out.writeInt(sideCameraPosition)
		// Parcel stores the Boolean as an Int: true becomes 1 and false becomes 0.
		out.writeInt(if (isForLatencyMonitoring) 1 else 0)
	}

	companion object {

		@JvmField
		val CREATOR = object : Parcelable.Creator<SagaMachineApiModel> {
			override fun createFromParcel(parcel: Parcel): SagaMachineApiModel {
				// Reads in the same order as writeToParcel. Each readString()!! throws if the
				// parcel holds null at that position. Any non-zero final Int reads back as true.
				return SagaMachineApiModel(
					machineId = parcel.readString()!!,
					lastWinner = UserLastWinnerAPIModel.CREATOR.createFromParcel(parcel),
					lastWinVideo = parcel.readString()!!,
					lastWinTimestamp = parcel.readLong(),
					snapshot = parcel.readString()!!,
					usersInQueueCount = parcel.readInt(),
					usersWatchingCount = parcel.readInt(),
					serverUrlApi = parcel.readString()!!,
					urlDirect1 = parcel.readString()!!,
					urlDirect2 = parcel.readString()!!,
					urlIndirect1 = parcel.readString()!!,
					urlIndirect2 = parcel.readString()!!,
					sideCameraPosition = parcel.readInt(),
					isForLatencyMonitoring = parcel.readInt() != 0
				)
			}

			// Returns an array of the requested size with every slot null.
			override fun newArray(size: Int): Array<SagaMachineApiModel?> {
				return arrayOfNulls(size)
			}
		}
	}

}
