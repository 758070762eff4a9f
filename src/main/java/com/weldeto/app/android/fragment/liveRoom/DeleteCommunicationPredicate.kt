/*
 * Returns true only for a UserVo whose id matches the id passed at construction.
 */
package com.weldeto.app.android.fragment.liveRoom

import com.weldeto.app.android.vo.UserVo

internal class DeleteCommunicationPredicate(private val id: String) : (UserVo) -> Boolean{

    override fun invoke(user: UserVo): Boolean {
        return user.id == id
    }

}
