/*
 * Represents one image or video attached to a chat message. For locally picked media it fills the
 * group, token and file path, and leaves id and url empty. For a received image or video payload
 * it fills id and url, and leaves path and token empty. The media constructor passes duration
 * divided by 1000.
 */
package com.weldeto.app.android.bean.im

import com.luck.picture.lib.entity.LocalMedia

data class ImMsgFileBean(
    var id: String,
    val groupId: String,
    val userToken: String,
    val path: String,
    var url: String,
    val width: Int,
    val height: Int,
    val duration: Long
) {

    /**
     * The path prefers the compressed file, then the sandbox copy, and falls back to the original
     * path.
     */
    constructor(_media: LocalMedia, _groupId: String, _userToken: String): this(
        "",
        _groupId,
        _userToken,
        if(_media.isCompressed) _media.compressPath
        else if (_media.isToSandboxPath) _media.sandboxPath
        else _media.path,
        "",
        _media.width,
        _media.height,
        _media.duration / 1000
    )

    constructor(_bean: ImCustomMsgBean.ImageDTO): this(
        _bean.imageId,
        "",
        "",
        "",
        _bean.imageUrl,
        _bean.width,
        _bean.height,
        0
    )
    constructor(_bean: ImCustomMsgBean.VideoDTO): this(
        _bean.videoId,
        "",
        "",
        "",
        _bean.videoUrl,
        _bean.width,
        _bean.height,
        _bean.duration
    )

    /**
     * Keeps the text after the last slash, so "a/b/c.jpg" gives "c.jpg"; a key without a slash is
     * used whole.
     */
    fun setIdFromKey(key: String) {
        val i = key.lastIndexOf("/")
        if(i >= 0) {
            this.id = key.substring(i + 1)
        } else {
            this.id = key
        }
    }
}
