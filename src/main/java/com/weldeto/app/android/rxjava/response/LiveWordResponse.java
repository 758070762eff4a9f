/*
 * Decodes one page of dialog words: code, message and data with a list of items. Each item has a
 * sharon object, a dialog url and a hasDialog flag. The sharon object holds a live time and an
 * info object with the space's name and id. Unknown keys are skipped at every level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of the dialog words of a live space.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveWordResponse {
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
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ItemsBean {
            private SharonBean sharon;
            /**
             * dialogUrl and hasDialog decode independently; a missing url stays null and a missing
             * flag stays false.
             */
            private String dialogUrl;
            private boolean hasDialog;

            public SharonBean getSharon() {
                return sharon;
            }

            public String getDialogUrl() {
                return dialogUrl;
            }

            public boolean isHasDialog() {
                return hasDialog;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class SharonBean {
                private InfoBean info;
                /**
                 * Kept as text; this class does no date parsing.
                 */
                private String liveTime;

                public InfoBean getInfo() {
                    return info;
                }

                public String getLiveTime() {
                    return liveTime;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InfoBean {
                    /**
                     * name and id belong to the space and are reached through
                     * getSharon().getInfo(), where each step may be null.
                     */
                    private String name;
                    private String id;

                    public String getName() {
                        return name;
                    }

                    public String getId() {
                        return id;
                    }
                }
            }
        }
    }
}
