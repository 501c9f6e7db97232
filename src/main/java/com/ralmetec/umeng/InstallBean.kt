/*
 * Carries the channel, invite code and scene strings as a Parcelable, so an instance can be put
 * into an Intent or Bundle and rebuilt on the other side.
 */
package com.ralmetec.umeng

import android.os.Parcel
import android.os.Parcelable

data class InstallBean(var channel: String? = null, var invite_code: String? = null, var scene: String? = null) :
    Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The three strings are written in a fixed order that createFromParcel reads back by position,
     * so reordering either side swaps the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channel)
        dest.writeString(invite_code)
        dest.writeString(scene)
    }

    class Creator : Parcelable.Creator<InstallBean> {
        override fun createFromParcel(parcel: Parcel): InstallBean = InstallBean(
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<InstallBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallBean> = Creator()
    }
}
