/*
 * Room entity for the logged-in user, stored in the user table and keyed by id, holding the login
 * token, profile fields and account flags. Non-null columns without defaults must be supplied at
 * construction, while name and avatar default to empty strings.
 */
package com.weldeto.app.android.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.weldeto.app.android.vo.UserVo

/**
 * @description 本地数据库-用户
 */
@Entity(tableName = "user")
data class UserInfo(
    @ColumnInfo(name = "token")
    var token: String, // 用户登录口令
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String, // 用户id
    @ColumnInfo(name = "login_username")
    var name: String = "", // 昵称
    @ColumnInfo(name = "avatar")
    var avatar: String = "", // 头像
    @ColumnInfo(name = "tls_sign")
    var tlsSign: String, // 腾讯Tls
    @ColumnInfo(name = "email")
    var email: String?, // 邮箱
    @ColumnInfo(name = "is_coach")
    var isCoach: Boolean, // 是否是导师
    @ColumnInfo(name = "is_wx")
    var isPublicBenefitCoach: Boolean, // 是否公益导师
    @ColumnInfo(name = "has_genre")
    var hasGenre: Boolean, // 是否添加了运动偏好
    @ColumnInfo(name = "bind_apple")
    var bindApple: Boolean, // 是否绑定苹果
    @ColumnInfo(name = "bind_wechat")
    var bindWechat: Boolean, // 是否绑定微信
) {
    /**
     * Maps to UserVo with only id, name and avatar filled; the second and fifth arguments are
     * passed as empty strings.
     */
    fun toVo(): UserVo = UserVo(id, "", name, avatar, "")
}
