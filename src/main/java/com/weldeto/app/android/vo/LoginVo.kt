/*
 * Login result that bundles the user, a signature, role flags and account bindings.
 */
package com.weldeto.app.android.vo

data class LoginVo(
    val info: UserVo,
    val tlsSign: String,
    val hasGenre: Boolean,
    val isCoach: Boolean,
    val isPublicBenefitCoach: Boolean,
    val bindApple: Boolean,
    val bindWechat: Boolean,
    val publicRemainNum: Int = 0,
) {
    /**
     * True only for a public-benefit coach with a remaining count above zero.
     */
    fun checkIsPublic(): Boolean {
        return isPublicBenefitCoach && publicRemainNum > 0
    }
}
