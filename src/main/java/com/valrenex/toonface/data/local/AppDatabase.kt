/*
 * Declares the Room database for the app, holding the image table at schema version 1.
 */
package com.valrenex.toonface.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.media.ImageEntity

@Database(entities = [ImageEntity::class], version = 1, exportSchema = false)

abstract class AppDatabase : RoomDatabase()
