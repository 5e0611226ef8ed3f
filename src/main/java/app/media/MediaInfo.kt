/*
 * Describes one media item as a Room row in media_info, keyed by its path, and lets it be passed
 * through a Parcel. writeToParcel writes the nine fields in constructor order, and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "media_info")
data class MediaInfo(
    @ColumnInfo(name = "name")
    var name : String,
    @PrimaryKey
    @ColumnInfo(name = "path")
    var path: String,
    @ColumnInfo(name = "dataAdded")
    var dataAdded: Long,
    @ColumnInfo(name = "dataModified")
    var dataModified: Long,
    @ColumnInfo(name = "type")
    var type: String,

    @ColumnInfo(name = "index")
    var index : Int = 0,
    @ColumnInfo(name = "media_type")
    var mediaType: MediaType = MediaType.IMAGE,
    @ColumnInfo(name = "size") var size : Long = 0,
    @ColumnInfo(name = "duration") var duration : Long = 0
): Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(name)
                out.writeString(path)
                out.writeLong(dataAdded)
                out.writeLong(dataModified)
                out.writeString(type)
                out.writeInt(index)
                // The enum travels by its constant name and is restored with valueOf, which throws
                // if the name matches no MediaType constant.
                out.writeString(mediaType.name)
                out.writeLong(size)
                out.writeLong(duration)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MediaInfo> {
                override fun createFromParcel(parcel: Parcel): MediaInfo {
                        // The three string reads use !!, so a null name, path or type in the
                        // parcel throws instead of building a MediaInfo.
                        return MediaInfo(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readLong(),
                            parcel.readLong(),
                            parcel.readString()!!,
                            parcel.readInt(),
                            MediaType.valueOf(parcel.readString()!!),
                            parcel.readLong(),
                            parcel.readLong()
                        )
                }

                /**
                 * Lets the Parcelable framework allocate typed arrays, filled with nulls until
                 * entries are read.
                 */
                override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)
        }


}
