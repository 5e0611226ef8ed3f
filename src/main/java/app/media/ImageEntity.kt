/*
 * Maps a class with no fields to the Room table temp_data.
 */
package app.media

import androidx.room.Entity

@Entity(tableName = "temp_data")
class ImageEntity
