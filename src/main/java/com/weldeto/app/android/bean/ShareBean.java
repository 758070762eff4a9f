package com.weldeto.app.android.bean;

import android.graphics.Bitmap;

/**
 * What a detail screen shares to WeChat (see WeChatShareLink): a picture when bitmap is set
 * (a poster or QR card), otherwise a link to webpageUrl with title, description and the cover
 * img_url.
 */
public class ShareBean {
    /** "1": a detail page of the app (salon, square, course, ground post). */
    private String type;
    private String sharon_id;
    private String title;
    private String description;
    private String img_url;
    private String webpageUrl;
    /** The rendered poster; never part of the JSON form of the bean. */
    private transient Bitmap bitmap;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSharon_id() {
        return sharon_id;
    }

    public void setSharon_id(String sharon_id) {
        this.sharon_id = sharon_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
