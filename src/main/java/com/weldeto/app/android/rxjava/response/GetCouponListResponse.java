/*
 * Maps the coupon page reply, which nests one level deeper than most here: data holds result, and
 * result holds items. Each ItemsBean is a full coupon record with ids, scope and rule ints, a
 * discount, names, times and flags. Nearly every field has a setter, so a coupon can be made or
 * changed in code as well as filled by Jackson. The item-level code is a separate field from the
 * envelope's code.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of the user's coupons (coupon/page). Given coupons are copied in with history set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCouponListResponse {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * The extra result layer means callers reach coupons through
         * getData().getResult().getItems(). Any of those three steps may return null if its key is
         * absent.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ResultBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ItemsBean {
                private String typeId;
                private String id;
                private String objectId;
                /**
                 * useScope and useRule are raw ints with no meaning decoded here; absent keys read
                 * 0.
                 */
                private int useScope;
                private int useRule;
                /**
                 * history and hasGiven are Boolean wrappers, so each has three states: true,
                 * false, or null when the key is missing or null. Unboxing a null one throws
                 * NullPointerException.
                 */
                private Boolean history;
                private String typeName;
                private String description;
                /**
                 * The discount is a double, so a fraction such as 8.5 survives. This class does
                 * not fix whether it is an amount or a rate, and a missing key gives 0.0.
                 */
                private double discount;
                private String givenTime;
                /**
                 * The snake_case name matches the JSON key as is, since Jackson derives the name
                 * head_img from getHead_img.
                 */
                private String head_img;
                private String name;
                private Boolean hasGiven;
                /**
                 * This is a raw int status; it reads 0 when absent, which cannot be told from a
                 * sent 0.
                 */
                private int status;
                /**
                 * The times here are Strings taken as sent, with no date parsing or time zone
                 * handling.
                 */
                private String expireAt;
                private String useAt;
                private String typeTail;
                /**
                 * This is the coupon-level code, distinct from the envelope's code int, and it has
                 * a setter but no getter in this class.
                 */
                private String code;
                private String title;

                public String getTypeId() {
                    return typeId;
                }

                public void setTypeId(String typeId) {
                    this.typeId = typeId;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getObjectId() {
                    return objectId;
                }

                public void setObjectId(String objectId) {
                    this.objectId = objectId;
                }

                public int getUseScope() {
                    return useScope;
                }

                public void setUseScope(int useScope) {
                    this.useScope = useScope;
                }

                public int getUseRule() {
                    return useRule;
                }

                public void setUseRule(int useRule) {
                    this.useRule = useRule;
                }

                public Boolean getHistory() {
                    return history;
                }

                public void setHistory(Boolean history) {
                    this.history = history;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public double getDiscount() {
                    return discount;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }

                public String getGivenTime() {
                    return givenTime;
                }

                public void setGivenTime(String givenTime) {
                    this.givenTime = givenTime;
                }

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public Boolean getHasGiven() {
                    return hasGiven;
                }

                public void setHasGiven(Boolean hasGiven) {
                    this.hasGiven = hasGiven;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getExpireAt() {
                    return expireAt;
                }

                public void setExpireAt(String expireAt) {
                    this.expireAt = expireAt;
                }

                public String getUseAt() {
                    return useAt;
                }

                public void setUseAt(String useAt) {
                    this.useAt = useAt;
                }

                public String getTypeTail() {
                    return typeTail;
                }

                public void setTypeTail(String typeTail) {
                    this.typeTail = typeTail;
                }

                /**
                 * Jackson binds the JSON code key on each item through this setter, because the
                 * field has no getter to infer it from.
                 */
                public void setCode(String code) {
                    this.code = code;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
