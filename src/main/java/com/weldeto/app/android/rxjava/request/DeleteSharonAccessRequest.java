/*
 * Body removing users from a sharon's white list. userIds goes out as a JSON array of strings next
 * to sharonId.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST sharon/v2/white_list/delete_list (放课白名单删除).
 */
public class DeleteSharonAccessRequest {
    @JsonProperty("sharonId")
    public String sharonId;
    @JsonProperty("userIds")
    public List<String> userIds;

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
