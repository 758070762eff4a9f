/*
 * Adds a video's address and frame size to the common message fields. It mirrors the image
 * message, so both can be laid out from width and height alone.
 */
package com.weldeto.android.newliveroom.bean.live_message;

/**
 * A video message (CustomVideoMsg): the uploaded video and its frame size in pixels, which sizes
 * the thumbnail in the chat.
 */
public class SendVideoInfoBean extends BaseMessageBean {
    private String videoUrl;
    private int imageWidth;
    private int imageHeight;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
