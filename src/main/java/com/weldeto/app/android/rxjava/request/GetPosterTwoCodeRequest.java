/*
 * Jackson request body with a url string and a needPic flag.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetPosterTwoCodeRequest {
    @JsonProperty("url")
    public String url;
    /**
     * A boxed Boolean, so it stays null rather than false when unset.
     */
    @JsonProperty("needPic")
    public Boolean needPic;

    public Boolean getNeedPic() {
        return needPic;
    }

    public void setNeedPic(Boolean needPic) {
        this.needPic = needPic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
