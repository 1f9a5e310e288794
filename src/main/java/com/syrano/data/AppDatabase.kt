/*
 * Holds the app's single Room database for the Profile and Queue entities, created lazily the
 * first time getDatabase is called and reused afterwards.
 */
package com.syrano.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ProfileDao
import app.data.dao.QueueDao
import com.syrano.data.model.Profile
import com.syrano.data.model.Queue

@Database(
    entities = [
        Profile::class,
        Queue::class
              ], version = 1, exportSchema = true
)
abstract class AppDatabase: RoomDatabase() {

    abstract fun queueDao(): ProfileDao
    abstract fun profileDao(): QueueDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {

            if (instance == null)
                // Re-checking under the lock stops two racing threads from each building a
                // database, and @Volatile makes the stored instance visible to other threads.
                synchronized(this) {
                    if (instance == null)
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "calicutuniversity.db"
                        ).build()
                }

            return instance!!
        }
    }

}
