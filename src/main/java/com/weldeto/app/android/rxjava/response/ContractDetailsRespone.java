/*
 * Parses a page of contracts as DataDTO.items, each ItemsDTO giving only the id, creation time and
 * a confirmation flag.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A page of a client's contracts (my_customer/contract/page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractDetailsRespone {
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

        public List<ItemsDTO> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsDTO {
            private String id;
            private String createAt;
            /**
             * hasConfirm is a boxed Boolean, so it is null when the key is missing; unboxing it,
             * as in if (item.getHasConfirm()), then throws NullPointerException, while
             * Boolean.TRUE.equals(item.getHasConfirm()) does not.
             */
            private Boolean hasConfirm;

            public String getId() {
                return id;
            }

            public String getCreateAt() {
                return createAt;
            }

            public Boolean getHasConfirm() {
                return hasConfirm;
            }
        }
    }
}
