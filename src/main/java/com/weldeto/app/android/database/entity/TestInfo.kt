/*
 * Room entity for the test table, a row keyed by pk that holds a mutable liveId.
 */
package com.weldeto.app.android.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "test")
data class TestInfo(
    @PrimaryKey
    @ColumnInfo(name = "pk")
    val thePk: Int,

    @ColumnInfo(name = "liveId")
    var liveId: String
)
