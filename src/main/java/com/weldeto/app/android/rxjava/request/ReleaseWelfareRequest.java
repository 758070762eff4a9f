/*
 * Carries label ids, a count as text and the chosen session. The session is nested as an object
 * holding only its id, so the JSON has chosenSharon as an object with one "id" key.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST public_benefit/apply/join (公益申请).
 */
public class ReleaseWelfareRequest {
    @JsonProperty("labelIds")
    public List<String> labelIds;
    @JsonProperty("num")
    public String num;
    @JsonProperty("chosenSharon")
    public ChosenSharon chosenSharon;

    /**
     * Wraps the id in its own object. If setChosenSharon is never called, chosenSharon stays null.
     */
    public static class ChosenSharon {
        @JsonProperty("id")
        public String id;

        public void setId(String id) {
            this.id = id;
        }
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setChosenSharon(ChosenSharon chosenSharon) {
        this.chosenSharon = chosenSharon;
    }
}
