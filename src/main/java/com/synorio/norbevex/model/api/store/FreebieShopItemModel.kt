/*
 * Models the rows of the freebie shop list: a singleton bottom progress row and a data item per
 * shop entry. Both implement the ProgressAdapter.ProgressItem comparison methods and take itemType
 * from the enum ordinal. Each subtype writes its own parcel layout with no type tag, so a reader
 * must already know which subtype to create, as FreebieShopItemListModel does when it reads list
 * items through their CREATOR.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

import app.ui.list.ProgressAdapter

sealed class FreebieShopItemModel : ProgressAdapter.ProgressItem, Parcelable {
    /**
     * The ordinal of each constant feeds itemType, so reordering the constants changes the values
     * each subtype reports.
     */
    enum class FreebieShopItemModelType : Parcelable {
        FREEBIE, FREEBIE_BOTTOM_PROGRESS;

        /**
         * Parcels the constant by name, so the value survives reordering; valueOf in
         * createFromParcel throws on a name that is not a constant, and !! throws on null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FreebieShopItemModelType> {
            override fun createFromParcel(parcel: Parcel): FreebieShopItemModelType {
                return FreebieShopItemModelType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FreebieShopItemModelType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Neither subtype overrides this, so every item reports a null change payload.
     */
    override fun getChangePayload(other: ProgressAdapter.ProgressItem): Any? = null

    object FreebieBottomProgressItem : FreebieShopItemModel() {
        override val itemType: Int = FreebieShopItemModelType.FREEBIE_BOTTOM_PROGRESS.ordinal

        /**
         * Identity comparison: equal only to this same object.
         */
        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
            other == this

        override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
            areItemsTheSame(other)

        /**
         * Writes one int that CREATOR reads and discards, and CREATOR returns the singleton rather
         * than a new instance.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FreebieBottomProgressItem> {
            override fun createFromParcel(parcel: Parcel): FreebieBottomProgressItem {
                parcel.readInt()
                return FreebieBottomProgressItem
            }

            override fun newArray(size: Int): Array<FreebieBottomProgressItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FreebieShopListItemModel(
        val id: String,
        val costInTickets: Int,
        val fromUserLevel: Int,
        val machineImage: String,
        val position: Int,
        val shortName: String
    ) : FreebieShopItemModel() {
        override val itemType: Int = FreebieShopItemModelType.FREEBIE.ordinal

        /**
         * Two items count as the same when their ids match, even if other fields differ;
         * areContentsTheSame then uses data-class equality over all six fields.
         */
        override fun areItemsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
            other is FreebieShopListItemModel && other.id == id

        override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
            other == this

        /**
         * The field order here must match the reads in CREATOR.createFromParcel: id,
         * costInTickets, fromUserLevel, machineImage, position, shortName.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(costInTickets)
            parcel.writeInt(fromUserLevel)
            parcel.writeString(machineImage)
            parcel.writeInt(position)
            parcel.writeString(shortName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FreebieShopListItemModel> {
            /**
             * The !! calls throw if a string reads back as null; writeToParcel only writes the
             * non-null constructor values.
             */
            override fun createFromParcel(parcel: Parcel): FreebieShopListItemModel {
                return FreebieShopListItemModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<FreebieShopListItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
