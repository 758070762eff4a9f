/*
 * Holds a JSON reply as an envelope of code, message and data, where data carries one page of
 * items plus totals, and each item nests a record with info, a live time and a report status.
 * Jackson binds each private field by the key named in its @JsonProperty, so the nested classes
 * need no setters to be filled; callers read the result through the getters after deserialization.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SelectOnlineSpaceRespone {

    /**
     * Boxed Integer, so a reply without a "code" key leaves null here rather than 0, and unboxing
     * getCode() straight into an int would then throw a NullPointerException.
     */
    @JsonProperty("code")
    private Integer code;
    @JsonProperty("data")
    private DataDTO data;
    @JsonProperty("message")
    private String message;

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One page of results; items keep the order of the JSON array, and getItems() returns the held
     * list itself, so changes made through it change this object.
     */
    public static class DataDTO {

        @JsonProperty("items")
        private List<ItemsDTO> items;
        /**
         * Both totals are Double, so a whole count such as 12 arrives as 12.0 and a missing key
         * leaves null; check for null before calling intValue().
         */
        @JsonProperty("totalElement")
        private Double totalElement;
        @JsonProperty("totalPage")
        private Double totalPage;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public Double getTotalElement() {
            return totalElement;
        }

        public Double getTotalPage() {
            return totalPage;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        public void setTotalElement(Double totalElement) {
            this.totalElement = totalElement;
        }

        public void setTotalPage(Double totalPage) {
            this.totalPage = totalPage;
        }

        public static class ItemsDTO {

            @JsonProperty("creatorId")
            private String creatorId;
            /**
             * The "isItemDTo" key is bound directly to this primitive field through its
             * annotation, so an absent key leaves false; setItemDTo and getisItemDTo both work on
             * this same field.
             */
            @JsonProperty("isItemDTo")
            private boolean isItemDTo;
            @JsonProperty("requestId")
            private String requestId;
            @JsonProperty("sharon")
            private SharonDTO sharon;

            public void setItemDTo(boolean itemDTo) {
                isItemDTo = itemDTo;
            }

            public boolean getisItemDTo() {
                return isItemDTo;
            }

            public void setRequestId(String requestId) {
                this.requestId = requestId;
            }

            public void setSharon(SharonDTO sharon) {
                this.sharon = sharon;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getRequestId() {
                return requestId;
            }

            public SharonDTO getSharon() {
                return sharon;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public static class SharonDTO {

                @JsonProperty("info")
                private InfoDTO info;
                @JsonProperty("liveTime")
                private String liveTime;
                @JsonProperty("reportStatus")
                private ReportStatusDTO reportStatus;

                public ReportStatusDTO getReportStatus() {
                    return reportStatus;
                }

                public InfoDTO getInfo() {
                    return info;
                }

                public String getLiveTime() {
                    return liveTime;
                }

                /**
                 * Describes the record through an id, an image URL, a name and a nested type whose
                 * value is numeric.
                 */
                public static class InfoDTO {

                    @JsonProperty("id")
                    private String id;
                    @JsonProperty("imageUrl")
                    private String imageUrl;
                    @JsonProperty("name")
                    private String name;
                    @JsonProperty("type")
                    private TypeDTO type;

                    public String getId() {
                        return id;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public String getName() {
                        return name;
                    }

                    public TypeDTO getType() {
                        return type;
                    }

                    /**
                     * Pairs a display label with an Integer value, which is null when the key is
                     * absent from the reply.
                     */
                    public static class TypeDTO {

                        @JsonProperty("label")
                        private String label;
                        @JsonProperty("value")
                        private Integer value;

                        public String getLabel() {
                            return label;
                        }

                        public Integer getValue() {
                            return value;
                        }
                    }
                }

                /**
                 * Unlike TypeDTO, the value here is a String, so report statuses are compared as
                 * text, not as numbers.
                 */
                public static class ReportStatusDTO {

                    @JsonProperty("label")
                    private String label;
                    @JsonProperty("value")
                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public String getLabel() {
                        return label;
                    }
                }
            }
        }
    }
}
