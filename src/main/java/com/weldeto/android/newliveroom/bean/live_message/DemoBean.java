/*
 * Carries one demo board entry whose type selects both its meaning and its list row; which fields
 * are set depends on that type. It implements the multi-item contract of
 * BaseRecyclerViewAdapterHelper, so a multi-type adapter can pick a layout per entry.
 */
package com.weldeto.android.newliveroom.bean.live_message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A message of the live room's demo board: text (type 1), image (2), video (3) or document (4).
 * The type is also the item type of the demo lists.
 */
public class DemoBean implements MultiItemEntity {
    private String msgId;
    private int type;
    /**
     * Set for type 1; type 2 uses imageUrl with its size, type 3 videoUrl, and type 4 fileName and
     * fileUrl.
     */
    private String text;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private String videoUrl;
    private String fileName;
    private String fileUrl;

    @Override
    public int getItemType() {
        // Returns type unchanged; an unset entry reports 0, which none of the four kinds uses.
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The image size is write-only here; no getter returns it.
     */
    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
