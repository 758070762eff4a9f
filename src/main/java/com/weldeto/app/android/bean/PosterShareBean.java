package com.weldeto.app.android.bean;

/**
 * What the poster dialog draws: the cover picture, the sharer's name and avatar, the item's
 * title, and the QR code picture (two_code_url) the backend made for the share link.
 */
public class PosterShareBean {
    /** "1" salon or square poster, "2" course poster. */
    private String type;
    private String sharon_id;
    private String cover_url;
    /** The sharing user's name. */
    private String title;
    /** The shared item's name. */
    private String description;
    /** The sharing user's avatar. */
    private String img_url;
    private String two_code_url;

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

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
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

    public String getTwo_code_url() {
        return two_code_url;
    }

    public void setTwo_code_url(String two_code_url) {
        this.two_code_url = two_code_url;
    }
}
