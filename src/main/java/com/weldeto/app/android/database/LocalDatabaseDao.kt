/*
 * Room DAO for the user and test tables, with plain insert and update calls and queries that
 * return one row or null. Two helpers each keep a single row current: setTestLiveId writes the
 * test row at key 0, and setOne replaces the stored user.
 */
package com.weldeto.app.android.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.weldeto.app.android.database.entity.TestInfo
import com.weldeto.app.android.database.entity.UserInfo

/**
 * @description 本地数据库操作类
 */
@Dao
interface LocalDatabaseDao {

    @Insert()
    suspend fun insertUser(userInfo: UserInfo)

    @Insert()
    suspend fun insertTest(userInfo: TestInfo)

    @Update()
    suspend fun updateUser(userInfo: UserInfo)

    @Update()
    suspend fun updateTest(userInfo: TestInfo)

    /**
     * 删除user表中数据
     */
    @Query("DELETE FROM user")
    suspend fun clearUser()

    /**
     * Null when the table is empty: before any login and after clearUser.
     */
    @Query("SELECT * FROM user limit 1")
    suspend fun findUser(): UserInfo?

    @Query("SELECT * FROM test WHERE pk = 0 limit 1")
    suspend fun findTest(): TestInfo?

    suspend fun setTestLiveId(liveId: String){
        // Upsert on key 0: the first call inserts TestInfo(0, liveId), and later calls change that
        // row's liveId in place.
        var userInfo = findTest()

        if (userInfo == null){
            userInfo = TestInfo(0, liveId)
            insertTest(userInfo)
        }else{
            userInfo.liveId = liveId
            updateTest(userInfo)
        }

    }

    /**
     * 新账号登录，清除之前的账号
     */
    suspend fun setOne(userInfo: UserInfo){
        // Clearing first leaves only the new account and avoids the conflict that Room's default
        // @Insert strategy raises when the same id is stored again.
        clearUser()
        insertUser(userInfo)
    }
}
