/*
 * Maps one page of a client's requests: code and message, then data.items. Each item gives a
 * request id, a title, a reply time and the linked salon as a nested id-and-name pair. All levels
 * skip unknown keys, so extra server fields never break parsing.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of a client's requests (my_customer/request/page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DemandDetailsPageRespone {
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO {
        private List<ItemsDTO> items;

        /**
         * The list is null, not empty, when the page JSON has no items key.
         */
        public List<ItemsDTO> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsDTO {
            private String id;
            private String title;
            private String answerAt;
            /**
             * This is null when the JSON has no salon entry, so reading its id or name needs a
             * null check first.
             */
            private SharonDTO sharon;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAnswerAt() {
                return answerAt;
            }

            public SharonDTO getSharon() {
                return sharon;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class SharonDTO {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
