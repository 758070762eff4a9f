/*
 * Flattens chat message groups into display rows for a message list. Each group becomes one
 * time-notice row followed by one row per message, and a revoked message is swapped for a notice
 * row. The secondary constructors turn source beans into this row's display flags. Time rows draw
 * their negative seq values from the shared companion counter GROUP_SEQ.
 */
package com.weldeto.app.android.bean.im

import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.constant.ImConstant
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.vo.contract.ContractVo

data class ImMsgShowBean(
    val id: String?,
    val seq: Long,
    val isSelf: Boolean,
    val time: Long,
    val name: String?,
    val avatar: String,
    val content: String?,
    val type: Int,
    val origin: ImMsgBean?,
    val isShowText: Boolean = false,
    val isShowNotice: Boolean = false,
    val isCreator: Boolean? = null,
    val isAtMe: Boolean = false,
    val isImg: Boolean = false,
    val isVideo: Boolean = false,
    var file: ImMsgFileBean? = null,
    var isRevoke: Boolean = false,//是否为当前自己或别人撤回通知节点
    var isTime: Boolean = false,
    var isPeerRead: Boolean = false,//单人聊天，对方是否阅读消息
    var isContract: Boolean = false,
    var isContractFinished: Boolean = false,
    var customBean: ImCustomMsgBean? = null,
    var contractVo: ContractVo? = null,
    var isTextRevoke: Boolean = false,//原始消息为撤回的文字消息
    var textRevoke: String = "",
    var pushBean: MainApplication.BizBean? = null
) {
    /**
     * Time header row: seq takes the current GROUP_SEQ and then decrements it, so successive
     * groups get -1, -2 and so on. Content is bean.timeStr, and the final positional arguments set
     * isShowNotice and isTime to true.
     */
    constructor(bean: ImMsgGroupBean) : this(
        "",
        GROUP_SEQ--,
        false, bean.time, "", "", bean.timeStr, ImConstant.BeanType.NOTICE_TIME.value, null, false, true, null, false,false,false,null,false,true
    )

    /**
     * Each display flag is worked out from bean.type. isCreator becomes true or null, never false.
     * isRevoke, isTime and isTextRevoke keep their defaults.
     */
    constructor(bean: ImMsgBean) : this(
        bean.user.id,
        bean.seq,
        bean.isSelf,
        bean.time,
        bean.user.name,
        bean.user.avatarUrl,
        bean.text,
        bean.type.value,
        bean,
        ImConstant.BeanType.TEXT == bean.type,
        ImConstant.BeanType.NOTICE == bean.type || ImConstant.BeanType.NOTICE_LEAVE == bean.type,
        if (bean.isCreator) true else null,
        bean.isAtMe,
        ImConstant.BeanType.IMG == bean.type,
        ImConstant.BeanType.VIDEO == bean.type,
        bean.file,
        isPeerRead = bean.isPeerRead,
        isContract = ImConstant.BeanType.CONTRACT == bean.type,
        isContractFinished = ImConstant.BeanType.CONTRACT_FINISHED == bean.type,
        customBean = bean.customBean,
        pushBean = bean.pushBean
    )

    /**
     * 是否显示附件
     */
    fun isShowFile(): Boolean {
        // Only image and video rows show an attachment, so file is ignored for every other type.
        return isVideo || isImg
    }

    companion object {
        /**
         * Shared mutable counter that is never reset here, so values keep falling across calls to
         * of and across direct constructor calls.
         */
        var GROUP_SEQ: Long = -1L

        /**
         * A null or empty input returns an empty list. Output order follows the input order, with
         * each group's time row placed ahead of its messages.
         */
        fun of(list: List<ImMsgGroupBean>?): List<ImMsgShowBean> {
            val data: ArrayList<ImMsgShowBean> = ArrayList<ImMsgShowBean>()
            if (list != null) {
                for (bean in list) {
                    data.add(ImMsgShowBean(bean))
                    for (bean2 in bean.dataList) {
                        if (bean2.isRevoke) {
                            // 撤回通知
                            val name = if (bean2.isSelf) {
                                "您"
                            } else {
                                "“" + bean2.user.name + "”"
                            }
                            // A revoke notice keeps the original text only for the user's own text
                            // messages. For other types, or for other senders, textRevoke stays
                            // empty.
                            val isText = bean2.isSelf && ImConstant.BeanType.TEXT == bean2.type
                            data.add(
                                ImMsgShowBean(
                                    "",
                                    bean2.seq,
                                    false,
                                    bean2.time,
                                    "",
                                    "",
                                    String.format(ResourceUtil.readString(R.string.live_room_revoke), name),
                                    ImConstant.BeanType.NOTICE.value,
                                    bean2,
                                    isShowNotice = true,
                                    isAtMe = false,
                                    isImg = false,
                                    isVideo = false,
                                    file = null,
                                    isRevoke = true,
                                    isTextRevoke = isText,
                                    textRevoke = if (isText) bean2.text else "",
                                    customBean = null
                                )
                            )
                        } else {
                            // A message that is not revoked maps directly through the ImMsgBean
                            // constructor.
                            data.add(ImMsgShowBean(bean2))
                        }
                    }
                }
            }
            // Returns a new ArrayList built on this call.
            return data
        }
    }
}
