/*
 * Models a custom instant-messaging message: messageType holds one of the string constants in the
 * companion object, and each nested DTO holds the payload for one kind of message. Every payload
 * field is nullable and defaults to null, so a message can fill in just the field its type needs.
 * The isMedia, isImage and isText checks classify a message only by comparing messageType with
 * those constants. Link-mic and record actions are stored as plain strings, with label enums
 * supplying the allowed values.
 */
package com.weldeto.app.android.bean.im

import com.weldeto.app.android.vo.live.LiveDemoVo
import com.weldeto.app.android.vo.live.LiveQuestionVo

/**
 * messageType defaults to TYPE_TEXT, so a bean built with no arguments counts as text; ad reuses
 * ImageDTO rather than having its own payload type.
 */
data class ImCustomMsgBean(
    val messageType: String = TYPE_TEXT,
    val text: TextDTO? = null,
    val image: ImageDTO? = null,
    val video: VideoDTO? = null,
    val voice: VoiceDTO? = null,
    val file: FileDTO? = null,
    val linkmic: LinkmicDTO? = null,
    val record: RecordDTO? = null,
    val contract: ContractDTO? = null,
    val salon: SalonDTO? = null,
    val speak: SpeakDTO? = null,
    val group: GroupDTO? = null,
    val reward: RewardDTO? = null,
    val ad: ImageDTO? = null,
    val announcement: AnnouncementDTO? = null,
    val question: LiveQuestionVo? = null,
    val demo: LiveDemoVo? = null,
) {
    /**
     * Only the video and image types count as media, so voice and file messages return false here.
     */
    fun isMedia() = messageType == TYPE_VIDEO || messageType == TYPE_IMAGE
    fun isImage() = messageType == TYPE_IMAGE
    fun isText() = messageType == TYPE_TEXT
    data class TextDTO(
        val content: String? = null
    )

    /**
     * imageUrl is the only parameter without a default, so every image or ad payload must supply
     * it.
     */
    data class ImageDTO(
        val imageId: String = "",
        val imageUrl: String,
        val width: Int = 0,
        val height: Int = 0,
        val path: String? = null,
    )

    data class VideoDTO(
        val videoId: String,
        val videoUrl: String,
        val width: Int,
        val height: Int,
        val duration: Long = 0,
        val path: String? = null,
    )

    /**
     * All four fields have private setters and there are no constructor parameters, so code
     * outside this class can read them but never assign them.
     */
    class VoiceDTO {
        var duration: Int? = null
            private set

        var path: String? = null
            private set

        var voiceId: String? = null
            private set

        var voiceUrl: String? = null
            private set
    }

    class FileDTO(
        val fileId: String? = null,
        val fileName: String? = null,
        val fileUrl: String? = null,
        val size: Int? = null,
        val type: String? = null,
        val path: String? = null,
    )

    /**
     * action is a free string; the nested ACTION labels give the expected values, for example
     * KICK_OUT gives "kickout".
     */
    data class LinkmicDTO(
        val action: String,
        val agree: Boolean? = null,
        val reason: String? = null,
        val recordTime: Long? = null,
        val receiver: String,
    ) {

        enum class ACTION(val label: String) {
            REQUEST("request"),
            CANCEL("cancel"),
            RESPONSE("response"),
            KICK_OUT("kickout")
        }
    }

    data class RecordDTO(
        val action: String,
        val agree: Boolean? = null,
        val reason: String? = null,
        val receiver: List<String>
    ) {

        /**
         * Converts the outer ACTION enum to its label, so ACTION.START is stored as "start";
         * status and _reason map to agree and reason, and toUser maps to receiver.
         */
        constructor(
            action: ACTION,
            status: Boolean? = null,
            _reason: String? = null,
            toUser: List<String>
        ) : this(action.label, status, _reason, toUser)
    }

    data class ContractDTO(
        val contractId: String = ""
    )

    class SalonDTO(
        val salonId: String = "",
        val salonName: String = "",
        val imageUrl: String = "",
        val liveTime: Long = 0,
        val isPaid: Boolean = false,
        val price: Int = 0
    )

    data class SpeakDTO(
        val text: String? = null
    )

    data class GroupDTO(
        val text: String
    )

    /**
     * text and receiver are var and can change after construction, while sender is fixed.
     */
    data class RewardDTO(
        val sender: String = "",
        var text: String = "",
        var receiver: String = ""
    )

    data class AnnouncementDTO(
        val text: String = "",
    )


    /**
     * These are plain vals rather than const, and the type checks above compare them with string
     * equality.
     */
    companion object {

        val TYPE_LIVE_START = "CustomLiveStart"
        val TYPE_TEXT = "CustomTextMsg"
        val TYPE_IMAGE = "CustomImageMsg"
        val TYPE_VIDEO = "CustomVideoMsg"
        val TYPE_VOICE = "CustomVoiceMsg"
        val TYPE_FILE = "CustomFileMsg"
        val TYPE_LINK = "CustomLinkMicMsg"
        val TYPE_RECORD = "CustomRecordMsg"

        val TYPE_SPEAK = "CustomSpeakMsg"
        val TYPE_AD = "CustomAdMsg"
        val TYPE_REWARD = "CustomRewardMsg"
        val TYPE_SALON_ORDER = "CustomSalonOrderMsg"
        val TYPE_SALON_UPDATE = "CustomSalonUpdateMsg"
        val TYPE_SALON_PAY = "CustomSalonPayMsg"
        val TYPE_ANNOUNCEMENT = "CustomLiveAnnouncementMsg"

        val TYPE_ENTER = "CustomJoinGroupMsg"
        val TYPE_QUIT = "CustomQuitGroupMsg"
        val TYPE_KICK = "CustomKickGroupMsg"

        val TYPE_QUESTION_ADD = "CustomLiveAddQuestionMsg"
        val TYPE_QUESTION_UPDATE = "CustomLiveUpdateQuestionMsg"
        val TYPE_QUESTION_DELETE = "CustomLiveDeleteQuestionMsg"

        val TYPE_DEMO_ADD = "CustomLiveAddDemoMsg"
        val TYPE_DEMO_DELETE = "CustomLiveDeleteDemoMsg"
    }

    /**
     * Adds START and END to the link-mic actions; RecordDTO's secondary constructor resolves to
     * this enum, not LinkmicDTO.ACTION.
     */
    enum class ACTION(val label: String) {
        REQUEST("request"),
        CANCEL("cancel"),
        RESPONSE("response"),
        KICK_OUT("kickout"),
        START("start"),
        END("end"),
    }
}
