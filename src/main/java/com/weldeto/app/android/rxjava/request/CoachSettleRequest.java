/*
 * Collects a coach application: contact details, price, photo fields, label and certification
 * lists, work history, introduction and a level. Jackson reads the annotated public fields. Each
 * getter maps to the same property name as its field, so the getters add no extra keys. Callers
 * fill everything through the setters before posting.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * JSON body of POST coach/applyForLicense (提交教练申请).
 */
public class CoachSettleRequest {
    @JsonProperty("name")
    public String name;
    @JsonProperty("email")
    public String email;
    @JsonProperty("cellphone")
    public String cellphone;
    /**
     * price is a string, so the amount goes out as the text it was given, e.g. "199".
     */
    @JsonProperty("price")
    public String price;
    @JsonProperty("coverUrl")
    public String coverUrl;
    /**
     * The two identity photo fields and coverUrl are plain strings. The request itself carries no
     * image data, only these values.
     */
    @JsonProperty("identityFrontPhoto")
    public String identityFrontPhoto;
    @JsonProperty("identityBackPhoto")
    public String identityBackPhoto;
    /**
     * labels and certifications serialize as JSON arrays of strings. An empty list gives [], while
     * an unset one stays null.
     */
    @JsonProperty("labels")
    public List<String> labels;
    @JsonProperty("certifications")
    public List<String> certifications;
    @JsonProperty("workHistory")
    public String workHistory;
    @JsonProperty("introduction")
    public String introduction;
    /**
     * level is a primitive int, so it is 0 until setLevel is called and can never be null.
     */
    @JsonProperty("level")
    public int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getIdentityFrontPhoto() {
        return identityFrontPhoto;
    }

    public void setIdentityFrontPhoto(String identityFrontPhoto) {
        this.identityFrontPhoto = identityFrontPhoto;
    }

    public String getIdentityBackPhoto() {
        return identityBackPhoto;
    }

    public void setIdentityBackPhoto(String identityBackPhoto) {
        this.identityBackPhoto = identityBackPhoto;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<String> getCertifications() {
        return certifications;
    }

    public void setCertifications(List<String> certifications) {
        this.certifications = certifications;
    }

    public String getWorkHistory() {
        return workHistory;
    }

    public void setWorkHistory(String workHistory) {
        this.workHistory = workHistory;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * level has a setter but no getter. Jackson still writes it, from the annotated public field.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
