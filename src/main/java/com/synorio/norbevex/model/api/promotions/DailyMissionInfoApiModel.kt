/*
 * Hand-written Parcelable for mission display info. writeToParcel emits the text, then a 0/1
 * presence flag before the nested color, then a flag, a count and each attribute.
 * CREATOR.createFromParcel reads the same fields in the same order to rebuild the object, because
 * the parcel holds no field names.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class DailyMissionInfoApiModel(
    val text: String?,
    val color: DailyMissionColorARGBApiModel?,
    val attributes: List<DailyMissionAttributeApiModel>?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        // A null color writes only the 0 flag, so the reader must skip the nested read whenever it
        // sees 0.
        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            color.writeToParcel(out, flags)
        }
        if (attributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements so the reader knows how many to read. An empty
            // list writes flag 1 and count 0, and it reads back as an empty list, not as null.
            out.writeInt(attributes.size)
            for (modelValue in attributes) {
                modelValue.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DailyMissionInfoApiModel> {
        override fun createFromParcel(parcel: Parcel): DailyMissionInfoApiModel {
            val textValue = parcel.readString()
            val colorExists = parcel.readInt() != 0
            val colorValue = if (colorExists) DailyMissionColorARGBApiModel.CREATOR.createFromParcel(parcel) else null
            val attributesExists = parcel.readInt() != 0
            val attributesValue = if (attributesExists) {
                val n = parcel.readInt()
                val array = ArrayList<DailyMissionAttributeApiModel>(n)
                repeat(n) { array.add(DailyMissionAttributeApiModel.CREATOR.createFromParcel(parcel)) }
                array
            } else {
                null
            }
            return DailyMissionInfoApiModel(textValue, colorValue, attributesValue)
        }

        override fun newArray(size: Int): Array<DailyMissionInfoApiModel?> = arrayOfNulls(size)
    }
}
