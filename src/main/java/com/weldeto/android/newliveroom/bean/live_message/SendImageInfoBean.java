/*
 * Adds an image's address and pixel size to the common message fields; the same shape serves both
 * image and banner messages.
 */
package com.weldeto.android.newliveroom.bean.live_message;

/**
 * An image message (CustomImageMsg) or banner advert (CustomAdMsg): the uploaded image and its
 * size in pixels, which sizes the picture in the chat.
 */
public class SendImageInfoBean extends BaseMessageBean {
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * This is the pixel size of the uploaded file, not of the view: 1080 by 720 keeps a 3:2 ratio
     * at any display width.
     */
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
