/*
 * Room database over the user and test tables, handed out as one process-wide instance;
 * getInstance builds it on first use, and callers reach the tables through getLocalDatabaseDao.
 */
package com.weldeto.app.android.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.weldeto.app.android.database.entity.TestInfo
import com.weldeto.app.android.database.entity.UserInfo

/**
 * @description 本地数据库
 */
@Database(entities = [UserInfo::class, TestInfo::class], version = 7)
abstract class LocalDatabase: RoomDatabase() {

    companion object{
        @Volatile
        private var INSTANCE: LocalDatabase? = null

        fun getInstance(context: Context): LocalDatabase{
            // The check-and-build runs entirely under the lock, so concurrent first calls create
            // only one database.
            synchronized(this){
                var tempInstance = INSTANCE
                if (tempInstance == null){
                    // The application context keeps the singleton from holding an Activity;
                    // destructive fallback recreates the tables on a version change that has no
                    // migration, losing saved rows.
                    tempInstance = Room.databaseBuilder(
                        context.applicationContext,
                        LocalDatabase::class.java,
                        "local_database")
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = tempInstance
                }
                return tempInstance
            }
        }
    }

    abstract fun getLocalDatabaseDao(): LocalDatabaseDao

}
