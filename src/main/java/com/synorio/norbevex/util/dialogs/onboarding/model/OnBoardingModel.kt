/*
 * Models the onboarding slides as a sealed hierarchy that can be written to and rebuilt from an
 * Android Parcel. FirstPage is a single shared object whose view type is FIRST_PAGE. Each RestPage
 * subclass is a data class with the view type REST_PAGE and a fixed drawable. Each type has its
 * own CREATOR, which reads values in the same order that its writeToParcel writes them. Default
 * texts come from StringResources when an instance is built without arguments, while FirstPage's
 * texts are resolved only once, when the object is first initialized.
 */
package com.synorio.norbevex.util.dialogs.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.R
import app.norbevex.StringResources
import onboarding.OnBoardingViewType

/**
 * titleText and descriptionText are open so that RestPage subclasses can redeclare them as
 * constructor properties, and the same values are still passed up to this constructor.
 */
sealed class OnBoardingModel(
    val viewType: OnBoardingViewType,
    open val titleText: String,
    open val descriptionText: String
) : Parcelable {

    object FirstPage : OnBoardingModel(
        OnBoardingViewType.FIRST_PAGE,
        titleText = StringResources.getString("new_welcome_tutorial_slide_01_title"),
        descriptionText = StringResources.getString("new_welcome_tutorial_slide_01_subtitle")
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FirstPage> {
            override fun createFromParcel(parcel: Parcel): FirstPage {
                // Reads and discards the int written by writeToParcel so the parcel position stays
                // aligned, then returns the existing singleton.
                parcel.readInt()
                return FirstPage
            }

            override fun newArray(size: Int) = arrayOfNulls<FirstPage>(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only this constant is written because the object carries no per-instance state, and
            // createFromParcel consumes exactly one int to match.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * drawableRes is fixed by each subclass and is not a constructor property of the data classes,
     * so it plays no part in their equals or copy.
     */
    sealed class RestPage(
        val drawableRes: Int,
        override val titleText: String,
        override val descriptionText: String
    ) : OnBoardingModel(
        OnBoardingViewType.REST_PAGE,
        titleText,
        descriptionText
    ) {
        data class SecondPage(
            override val titleText: String = StringResources.getString("new_welcome_tutorial_slide_02_title"),
            override val descriptionText: String = ""
        ) : RestPage(
            drawableRes = R.drawable.slide_2,
            titleText = titleText,
            descriptionText = descriptionText
        ) {
            /**
             * A companion object named CREATOR compiles to the static CREATOR field that Android
             * requires.
             */
            companion object CREATOR : Parcelable.Creator<SecondPage> {
                /**
                 * The two reads must follow writeToParcel's order, title then description, and the
                 * !! throws if a null string was written.
                 */
                override fun createFromParcel(parcel: Parcel) = SecondPage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<SecondPage>(size)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(titleText)
                parcel.writeString(descriptionText)
            }

            override fun describeContents() = 0
        }

        data class ThirdPage(
            override val titleText: String = StringResources.getString("new_welcome_tutorial_slide_03_title"),
            override val descriptionText: String = ""
        ) : RestPage(
            drawableRes = R.drawable.slide_3,
            titleText = titleText,
            descriptionText = descriptionText
        ) {
            companion object CREATOR : Parcelable.Creator<ThirdPage> {
                override fun createFromParcel(parcel: Parcel) = ThirdPage(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<ThirdPage>(size)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(titleText)
                parcel.writeString(descriptionText)
            }

            override fun describeContents() = 0
        }

        /**
         * coinsAmount has no default, so every caller must supply it even when the texts use their
         * defaults.
         */
        data class FourthPage(
            override val titleText: String = StringResources.getString("new_welcome_tutorial_slide_04_title"),
            override val descriptionText: String = StringResources.getString("new_welcome_tutorial_slide_04_subtitle"),
            val coinsAmount: Int
        ) : RestPage(
            drawableRes = R.drawable.slide_4,
            titleText = titleText,
            descriptionText = descriptionText
        ) {
            companion object CREATOR : Parcelable.Creator<FourthPage> {
                /**
                 * The int is read third, after both strings, matching the write order below.
                 */
                override fun createFromParcel(parcel: Parcel) = FourthPage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                )

                override fun newArray(size: Int) = arrayOfNulls<FourthPage>(size)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(titleText)
                parcel.writeString(descriptionText)
                parcel.writeInt(coinsAmount)
            }

            override fun describeContents(): Int = 0
        }
    }
}
