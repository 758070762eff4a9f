/*
 * Checks under Robolectric that the local database's DAO reads back the second of two writes, both
 * for the test live id and for the user.
 */
package com.weldeto.app.android.database

import org.robolectric.RuntimeEnvironment
import com.weldeto.app.android.database.entity.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {
    private val dao = LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).getLocalDatabaseDao()

    /**
     * Builds a UserInfo whose token comes from the id, so user("u1") has token "token-u1"; every
     * flag is false, so two users differ only in id and token.
     */
    private fun user(id: String) = UserInfo("token-$id", id, tlsSign = "", email = null, isCoach = false,
        isPublicBenefitCoach = false, hasGenre = false, bindApple = false, bindWechat = false)

    @Test
    fun keepsOneTestLiveIdAndOneUser() = runBlocking {
        dao.setTestLiveId("room-1")
        dao.setTestLiveId("room-2")
        assertEquals("room-2", dao.findTest()!!.liveId)
        dao.setOne(user("u1"))
        dao.setOne(user("u2"))
        assertEquals("u2", dao.findUser()!!.id)
    }
}
