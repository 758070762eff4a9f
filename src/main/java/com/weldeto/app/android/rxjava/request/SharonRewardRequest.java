/*
 * Carries the fields of a reward or payment call: a sharonId, trade, mp and pay type strings, two
 * integer amounts and recipients given either as one toId or as a toIds list. Jackson writes every
 * field under its annotated key, so unset strings and the list go out as null while the ints go
 * out as 0.
 */
package com.weldeto.app.android.rxjava.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SharonRewardRequest {
    @JsonProperty("sharonId")
    public String sharonId;
    @JsonProperty("tradeType")
    public String tradeType;
    @JsonProperty("mpType")
    public String mpType;
    /**
     * Primitive int, so an unset money value is sent as 0; any unit or scale is left to the
     * caller.
     */
    @JsonProperty("money")
    public int money;
    /**
     * A single recipient id; toIds below holds a list form, and both are sent independently.
     */
    @JsonProperty("toId")
    public String toId;

    /**
     * Primitive int like money, so it also defaults to 0 when not set.
     */
    @JsonProperty("reward")
    public int reward;

    @JsonProperty("payType")
    public String payType;
    /**
     * Null until setToIds is called; the setter keeps the caller's list reference rather than a
     * copy.
     */
    @JsonProperty("toIds")
    public List<String> toIds;

    public List<String> getToIds() {
        return toIds;
    }

    public void setToIds(List<String> toIds) {
        this.toIds = toIds;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getMpType() {
        return mpType;
    }

    public void setMpType(String mpType) {
        this.mpType = mpType;
    }

    public String getSharonId() {
        return sharonId;
    }

    public void setSharonId(String sharonId) {
        this.sharonId = sharonId;
    }
}
