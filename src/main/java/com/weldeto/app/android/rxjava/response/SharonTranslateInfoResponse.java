/*
 * Models a JSON reply whose data holds three time amounts (wallet, convert and record), each split
 * into fractional hours and whole minutes, plus an isEnough flag. No field has @JsonProperty, so
 * Jackson matches JSON keys through the getter and setter names, and ignoreUnknown on every class
 * makes it skip keys that have no matching property at any level.
 */
package com.weldeto.app.android.rxjava.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SharonTranslateInfoResponse {

    /**
     * Primitive int, so a reply without "code" reads as 0, and a caller cannot tell a missing code
     * from a code of 0 that was actually sent.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {

        private WalletBean wallet;
        private ConvertBean convert;
        /**
         * setIsEnough and isIsEnough both reduce to the property name "isEnough", so the JSON key
         * "isEnough" lands here and an absent key leaves false; renaming either accessor changes
         * which key is read.
         */
        private boolean isEnough;

        private RecordBean record;

        public RecordBean getRecord() {
            return record;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public boolean isIsEnough() {
            return isEnough;
        }

        public void setIsEnough(boolean isEnough) {
            this.isEnough = isEnough;
        }

        public WalletBean getWallet() {
            return wallet;
        }

        public void setWallet(WalletBean wallet) {
            this.wallet = wallet;
        }

        public ConvertBean getConvert() {
            return convert;
        }

        public void setConvert(ConvertBean convert) {
            this.convert = convert;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class WalletBean {

            /**
             * Hours are a double and minutes an int, so a value such as 1.5 fits in amountHour
             * while amountMinute holds only whole numbers; a missing key leaves 0.
             */
            private double amountHour;
            private int amountMinute;

            public double getAmountHour() {
                return amountHour;
            }

            public void setAmountHour(double amountHour) {
                this.amountHour = amountHour;
            }

            public int getAmountMinute() {
                return amountMinute;
            }

            public void setAmountMinute(int amountMinute) {
                this.amountMinute = amountMinute;
            }
        }

        /**
         * Same shape as WalletBean, but filled from the "convert" key that getConvert/setConvert
         * map to.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ConvertBean {

            private double amountHour;
            private int amountMinute;

            public double getAmountHour() {
                return amountHour;
            }

            public void setAmountHour(double amountHour) {
                this.amountHour = amountHour;
            }

            public int getAmountMinute() {
                return amountMinute;
            }

            public void setAmountMinute(int amountMinute) {
                this.amountMinute = amountMinute;
            }
        }

        /**
         * Same shape again, filled from the "record" key.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecordBean {

            private double amountHour;
            private int amountMinute;

            public double getAmountHour() {
                return amountHour;
            }

            public void setAmountHour(double amountHour) {
                this.amountHour = amountHour;
            }

            public int getAmountMinute() {
                return amountMinute;
            }

            public void setAmountMinute(int amountMinute) {
                this.amountMinute = amountMinute;
            }
        }
    }
}
