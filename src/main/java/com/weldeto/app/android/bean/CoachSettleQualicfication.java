package com.weldeto.app.android.bean;

/**
 * One qualification image of the coach application: its URL, and whether it was picked on this
 * device in this session (true) or came back from the saved application (false).
 */
public class CoachSettleQualicfication {
    private String url;
    private boolean localPic;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLocalPic() {
        return localPic;
    }

    public void setLocalPic(boolean localPic) {
        this.localPic = localPic;
    }
}
